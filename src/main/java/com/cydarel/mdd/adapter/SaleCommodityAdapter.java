/*
 * Ranks sold products in rows showing amount, count, an optional target number and the name. The
 * row whose product name matches the first entry of the list given to getModel is marked by two
 * extra images. setShowOnlyCount caps how many rows are shown and redraws.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.ProductStockModel;

import java.util.List;

public class SaleCommodityAdapter extends BaseQuickAdapter<ProductStockModel, BaseViewHolder> {
    private boolean mIsShowOnlyCount;
    private Context mContext;
    private List<ProductStockModel> modelList;

    public SaleCommodityAdapter(Context context) {
        super(R.layout.sale_comm_item);
        mContext = context;
    }
    private int mCount = 3;
    @Override
    protected void convert(BaseViewHolder helper, ProductStockModel item) {
        // modelList comes from getModel and must be set before rows bind; an empty list leaves the
        // two images as they are.
        if (modelList.size() > 0) {
            if (modelList.get(0).getProductName().equals(item.getProductName())) {
                helper.setVisible(R.id.oneimg, true);
                helper.setVisible(R.id.bg_img, true);
            } else {
                helper.setVisible(R.id.oneimg, false);
                helper.setVisible(R.id.bg_img, false);
            }
        }

        TextView tvAmount = helper.getView(R.id.amt);
        TextView tvCount = helper.getView(R.id.count);
        TextView tvNumber = helper.getView(R.id.number);
        // Loads the DIN bold font from assets and applies it to the three numeric views.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(),"font/DINCond-Bold.otf");
        tvAmount.setTypeface(typeface);
        tvCount.setTypeface(typeface);
        tvNumber.setTypeface(typeface);
        helper.setText(R.id.count, item.getCount() + "");
        // A number of 0 hides the field; otherwise it follows a slash, e.g. count 12 and number 30
        // read "12" and "/30".
        if (item.getNumber() == 0) {
            helper.setVisible(R.id.number,false);
        } else {
            helper.setVisible(R.id.number,true);
            helper.setText(R.id.number,"/"+item.getNumber());
        }
        helper.setText(R.id.amt, item.getAmt() + "");
        helper.setText(R.id.productName, item.getProductName());
    }


    /**
     * 只展示前3名
     * @param isShowOnlyThree
     */
    public void setShowOnlyThree(boolean isShowOnlyThree) {
        setShowOnlyCount(isShowOnlyThree, 3);
    }

    /**
     * 只展示要求的数量
     * @param isShowOnlyCount
     * @param count
     */
    public void setShowOnlyCount(boolean isShowOnlyCount, int count) {
        mIsShowOnlyCount = isShowOnlyCount;
        mCount = count;
        notifyDataSetChanged();
    }

    public void getModel(List<ProductStockModel> modelList) {
        this.modelList = modelList;
    }

    @Override
    public int getItemCount() {
        // With the cap on, e.g. 10 items and a count of 3 give 3 rows, while 2 items give 2.
        return mIsShowOnlyCount && super.getItemCount() > mCount ? mCount : super.getItemCount();
    }


}
