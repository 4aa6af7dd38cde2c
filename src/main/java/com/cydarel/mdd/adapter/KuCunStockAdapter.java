/*
 * Binds a list of ProductStockModel rows into the homedata_list_cen_item layout through
 * BaseQuickAdapter. Each row shows its count, an optional "/number" suffix and the goods name,
 * with the numbers in a font loaded from assets. The caller must hand the full list to getModel
 * before rows bind, because convert compares each row's goods name with that list's first element
 * to decide whether no_one_rel shows. setShowOnlyCount stores a row cap and a flag, then redraws,
 * and getItemCount applies the cap.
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

/**
 * description 首页数据统计
 */
public class KuCunStockAdapter extends BaseQuickAdapter<ProductStockModel, BaseViewHolder> {
    private Context mContext;
    /**
     * Row cap, used only while mIsShowOnlyCount is true; its default of 4 is the same value
     * setShowOnlyThree passes.
     */
    private int mCount=4;
    private boolean mIsShowOnlyCount;
    private List<ProductStockModel> modelList;
    public KuCunStockAdapter(Context mContext) {
        super(R.layout.homedata_list_cen_item);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductStockModel model) {

        // The typeface is built from the asset file on each bind and applied to both the count
        // view and the suffix view.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/DINCond-Bold.otf");
        TextView textViewnum=helper.getView(R.id.tv_num);
        TextView textViewke=helper.getView(R.id.ke);
        textViewnum.setTypeface(typeface);
        textViewke.setTypeface(typeface);
        // Rows whose goods name equals the first list entry's name show no_one_rel and all others
        // hide it; with an empty list the visibility stays as the recycled holder left it.
        if (modelList.size()>0){
            if (modelList.get(0).getGoodsName().equals(model.getGoodsName())){
                helper.setVisible(R.id.no_one_rel,true);
            }else{
                helper.setVisible(R.id.no_one_rel,false);
            }
        }

        helper.setText(R.id.tv_num,""+model.getCount());
        // A number of 0 hides the suffix, otherwise the row reads count/number, e.g. count 5 and
        // number 2 show "5" and "/2".
        if (model.getNumber()==0){
            helper.setVisible(R.id.ke,false);
        }else{
            helper.setVisible(R.id.ke,true);
            helper.setText(R.id.ke,"/"+model.getNumber());
        }

        helper.setText(R.id.tv_name,model.getGoodsName());
    }



    /**
     * Despite the name, the cap passed here is 4 rows.
     */
    public void setShowOnlyThree(boolean isShowOnlyThree) {
        setShowOnlyCount(isShowOnlyThree, 4);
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
    /**
     * Only stores the list reference that convert reads; it does not refresh the adapter.
     */
    public void getModel(List<ProductStockModel> modelList){
        this.modelList =modelList;
    }
    @Override
    public int getItemCount() {
        // While capping, reports the smaller of the adapter size and mCount, e.g. 10 items with
        // cap 4 show 4 rows and 2 items show 2.
        if (mIsShowOnlyCount && super.getItemCount()>mCount) {
            return mCount;
        } else {
            return super.getItemCount();
        }
    }
}
