/*
 * Binds ProductCategoryModel rows into kucuntype_item, showing each category's name, its count and
 * an optional "/number" suffix in a font loaded from assets. Each row also has a progress bar
 * scaled against a total read from the app's shared preferences under "totalCategoryCount".
 * setShowOnlyCount stores a cap and a flag and refreshes, after which getItemCount reports at most
 * that many rows.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.ProductCategoryModel;

/**
 * description 首页数据统计
 */
public class KucunTypeAdapter extends BaseQuickAdapter<ProductCategoryModel, BaseViewHolder> {
    private Context mContext;
    /**
     * Default row cap of 3, the same value setShowOnlyThree passes.
     */
    private int mCount=3;
    private boolean mIsShowOnlyCount;

    public KucunTypeAdapter(Context mContext) {
        super(R.layout.kucuntype_item);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCategoryModel model) {

        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/DINCond-Bold.otf");
        TextView textViewcount=helper.getView(R.id.count);
        TextView textViewnumber=helper.getView(R.id.number);
        textViewcount.setTypeface(typeface);
        textViewnumber.setTypeface(typeface);
        helper.setText(R.id.count,""+model.getCount());
        // A number of 0 hides the suffix view, otherwise it shows as "/number" beside the count.
        if (model.getNumber()==0){
            helper.setVisible(R.id.number,false);
        }else{
            helper.setVisible(R.id.number,true);
            helper.setText(R.id.number,"/"+model.getNumber());
        }
        helper.setText(R.id.categoryName,model.getCategoryName());


        ProgressBar progressBar = helper.getView(R.id.probar);
        // The bar maximum is the stored total and the progress is count plus number, e.g. count 3
        // and number 2 against a total of 20 fill a quarter of the bar.
        progressBar.setMax(MainApplication.mSpUtils.getInt("totalCategoryCount"));
        progressBar.setProgress(model.getCount()+model.getNumber());

    }

    public void setShowOnlyThree(boolean isShowOnlyThree) {
        setShowOnlyCount(isShowOnlyThree, 3);
    }

    /**
     * 设置展示item
     * @param isShowOnlyCount
     * @param count
     */
    public void setShowOnlyCount(boolean isShowOnlyCount, int count) {
        mIsShowOnlyCount = isShowOnlyCount;
        this.mCount=count;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Capping only shortens what RecyclerView sees; the adapter's data list still holds every
        // row.
        if (mIsShowOnlyCount && super.getItemCount()>mCount) {
            return mCount;
        } else {
            return super.getItemCount();
        }
    }
}
