/*
 * Renders ProductStockModel category rows with a count, an optional "/number", the category name
 * and a progress bar, with the numbers in a DIN font loaded from assets. The bar's maximum is the
 * int stored under "totalCategoryCount" in MainApplication.mSpUtils, so that value has to be saved
 * before rows bind. setShowOnlyCount limits the visible rows through getItemCount and refreshes
 * the list.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.ProductStockModel;

public class HomeKucunTypeAdapter extends BaseQuickAdapter<ProductStockModel, BaseViewHolder> {
    private Context mContext;

    public HomeKucunTypeAdapter(Context context) {
        super(R.layout.homekucuntype_item);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductStockModel item) {
        //设置自定义字体文件
        AssetManager mgr = mContext.getAssets();//得到AssetManager
        Typeface tf = Typeface.createFromAsset(mgr, "font/DINCond-Bold.otf");//根据路径得到Typeface
        TextView countTV = helper.getView(R.id.count);
        TextView numberTV = helper.getView(R.id.number);
        countTV.setTypeface(tf);
        numberTV.setTypeface(tf);

        helper.setText(R.id.count, item.getCount() + "");
        if (item.getNumber() == 0) {
            helper.setVisible(R.id.number, false);
        } else {
            helper.setVisible(R.id.number, true);
            helper.setText(R.id.number, "/" + item.getNumber());
        }
        helper.setText(R.id.categoryName, item.getGoodsName());
        ProgressBar bar = helper.getView(R.id.probar);
        int pro = MainApplication.mSpUtils.getInt("totalCategoryCount");
        // The bar fills by count plus number against the stored total; for example, count 3 and
        // number 2 against a total of 10 show it half full.
        bar.setMax(pro);
        bar.setProgress(item.getCount() + item.getNumber());
    }

    private boolean mIsShowOnlyCount;
    /**
     * Default cap used by setShowOnlyThree; setShowOnlyCount can replace it with any n.
     */
    private int mCount = 3;

    public void setShowOnlyThree(boolean isShowOnlyCount) {
        setShowOnlyCount(isShowOnlyCount, 3);
    }

    public void setShowOnlyCount(boolean isShowOnlyCount,int count) {
        mIsShowOnlyCount = isShowOnlyCount;
        mCount = count;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The cap applies only when it is enabled and the data is longer than mCount; with 2 items
        // and a cap of 3, this returns 2.
        if (mIsShowOnlyCount&&super.getItemCount()>mCount) {
            return mCount;
        } else {
            return super.getItemCount();
        }
    }

}
