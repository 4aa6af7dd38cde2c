/*
 * Holds brand items for a BaseQuickAdapter list with the row layout data_list_cen_item and can cap
 * the number of rows it reports.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.BrandListModle;

public class DataGridAdapter extends BaseQuickAdapter<BrandListModle , BaseViewHolder> {

    private Context mContext;
    private int mCount = 4;//默认显示前4行
    private boolean mIsShowOnlyCount;//是否只显示前mCount行


    public DataGridAdapter(Context context) {
        super(R.layout.data_list_cen_item);
        this.mContext = context;
    }


    /**
     * 只显示前三行
     * @param isShow
     */
    public void setShowOnlyThree(boolean isShow){
        setShowOnlyCount( isShow,3);
    }

    public void setShowOnlyCount( boolean isShow,int count){
        mIsShowOnlyCount = isShow;
        mCount = count;
        // Refreshes the whole list, so the new row count is applied at once.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The cap applies only when it is enabled and the data is larger: with 10 items and
        // setShowOnlyThree(true) the count is 3, while with 2 items it stays 2.
        if(mIsShowOnlyCount&&super.getItemCount()>mCount){
            return  mCount;
        }
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BrandListModle category) {

    }
}
