/*
 * Shows ProductStockModel rows with a count, an optional "/number" suffix and the goods name, with
 * both numbers set in a DIN font read from assets. The row whose goods name equals that of the
 * first entry in the list passed to getModel gets no_one_rel made visible, and the other rows get
 * it hidden. getModel must be called before rows bind, since convert reads modelList. getItemCount
 * can cap the rows after setShowOnlyCount(true, n), while the full data stays in the base adapter.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.ProductStockModel;

import java.util.List;

/*
    首页库存条目
 */
public class HomeKuCunStockAdapter extends BaseQuickAdapter<ProductStockModel, BaseViewHolder> {
    private Context mContext;

    public HomeKuCunStockAdapter(Context context) {
        super(R.layout.data_list_cen_item);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductStockModel item) {
        //设置自定义字体文件
        AssetManager mgr = mContext.getAssets();//得到AssetManager
        Typeface tf = Typeface.createFromAsset(mgr, "font/DINCond-Bold.otf");//根据路径得到Typeface
        TextView Count_tv = helper.getView(R.id.tv_num);
        TextView Number_tv = helper.getView(R.id.ke);
        Count_tv.setTypeface(tf);
        Number_tv.setTypeface(tf);
        if (modelList.size() > 0) {
            if (modelList.get(0).getGoodsName().equals(item.getGoodsName())) {
                helper.setVisible(R.id.no_one_rel, true);
            } else {
                helper.setVisible(R.id.no_one_rel, false);
            }
        }
        helper.setText(R.id.tv_num, item.getCount() + "");
        // A number of 0 hides the suffix; for example, count 12 with number 3 shows "12" and "/3".
        if (item.getNumber() == 0) {
            helper.setVisible(R.id.ke, false);
        } else {
            helper.setVisible(R.id.ke, true);
            helper.setText(R.id.ke, "/" + item.getNumber());
        }
        helper.setText(R.id.tv_name, item.getGoodsName());
    }

    private boolean mIsShowOnlyCount;
    private int mCount = 4;
    private List<ProductStockModel> modelList;
    public void setShowOnlyThree(boolean isShowOnlyCount) {
        setShowOnlyCount(isShowOnlyCount, 4);
    }

    public void setShowOnlyCount(boolean isShowOnlyCount,int count) {
        mIsShowOnlyCount = isShowOnlyCount;
        mCount = count;
        notifyDataSetChanged();
    }
    public void getModel(List<ProductStockModel> model){
        modelList = model;
    }

    @Override
    public int getItemCount() {
        // Example: with 10 items and the default cap of 4, 4 rows show when capping is on; with 3
        // items, all 3 show.
        if (mIsShowOnlyCount&&super.getItemCount()>mCount) {
            return mCount;
        } else {
            return super.getItemCount();
        }
    }
}
