/*
 * Renders ProductStockModel sales rows in one of three modes chosen by setIsMoneyOrNum: quantity,
 * amount or real sales amount. Each mode sets the count text, the "/number" view, the progress
 * drawable and the bar's maximum. The maximum is a string read from MainApplication.mSpUtils under
 * "totalNum", "totalAmt" or "totalRealAmt" and then parsed. setIsMoneyOrNum only stores the mode,
 * and rows pick it up on their next bind. getItemCount caps the row count as set by
 * setShowOnlyCount.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.ProductStockModel;

public class HomeKucunTypeAdapter2 extends BaseQuickAdapter<ProductStockModel, BaseViewHolder> {
    private Context mContext;
    /**
     * A value other than 1, 2 or 3 skips every mode block in convert, so count, number and bar
     * keep whatever the recycled row showed.
     */
    private int type = 1;//显示类型：1数量 2金额 3实际销售金额

    public HomeKucunTypeAdapter2(Context context) {
        super(R.layout.homekucuntypexskc_item);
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
        helper.setText(R.id.categoryName, item.getProductName());
        ProgressBar bar = helper.getView(R.id.probar);
        if (type == 1) {
            helper.setText(R.id.count, item.getCount() + "");
            if (item.getNumber() == 0) {
                helper.getView(R.id.number).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.number).setVisibility(View.VISIBLE);
                helper.setText(R.id.number, "/" + item.getNumber());
            }
            bar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.homeprogress_xsxq3a));
            // The stored "totalNum" string must parse as an int, or parseInt throws while binding.
            int pro = Integer.parseInt(MainApplication.mSpUtils.getString("totalNum"));
            int count = item.getCount();
            bar.setMax(pro);
            bar.setProgress(count);
        } else if (type == 2){//金额
            helper.getView(R.id.number).setVisibility(View.VISIBLE);
            // Shows the amount after a currency sign. The number view stays visible but is
            // emptied, so it takes space and shows nothing.
            helper.setText(R.id.count, "\u00a5"+item.getAmt());
            helper.getView(R.id.number).setVisibility(View.VISIBLE);
            helper.setText(R.id.number, "");
            bar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.homeprogress_xsxq));
            // Amounts are rounded to whole units for the bar; a stored total of "250.6" gives a
            // max of 251, and an amount of 99.5 gives a progress of 100.
            int pro = Math.round(Float.parseFloat(MainApplication.mSpUtils.getString("totalAmt")));
            int count = Math.round(item.getAmt().floatValue());
            bar.setMax(pro);
            bar.setProgress(count);
        }else if(type == 3){//实际销售金额
            // The number view is made visible here and then set to GONE below, so in mode 3 it
            // ends up hidden.
            helper.getView(R.id.number).setVisibility(View.VISIBLE);
            helper.setText(R.id.count, "\u00a5"+item.getRealAmt());
            helper.getView(R.id.number).setVisibility(View.GONE);
            bar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.homeprogress_xsxq));
            int pro = Math.round(Float.parseFloat(MainApplication.mSpUtils.getString("totalRealAmt")));
            // getRealAmt is parsed as a string here, while mode 2 reads getAmt as a number through
            // floatValue.
            int count = Math.round(Float.parseFloat(item.getRealAmt()));
            bar.setMax(pro);
            bar.setProgress(count);

        }
    }

    private boolean mIsShowOnlyCount;
    private int mCount = 3;

    public void setShowOnlyThree(boolean isShowOnlyCount) {
        setShowOnlyCount(isShowOnlyCount, 3);
    }
    //设置类型
    public void setIsMoneyOrNum(int isMOrC) {
        this.type = isMOrC;
    }
    public void setShowOnlyCount(boolean isShowOnlyCount,int count) {
        mIsShowOnlyCount = isShowOnlyCount;
        mCount = count;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (mIsShowOnlyCount&&super.getItemCount()>mCount) {
            return mCount;
        } else {
            return super.getItemCount();
        }
    }

}
