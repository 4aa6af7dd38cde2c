/*
 * Hands a list of BrandListEntity items and the yk_fragment_personal_item layout to
 * BaseQuickAdapter, which builds one row per item. Its convert method sets no per-item content.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;

import cn.cyvoto.networkrequest.model.MyDetailModel1;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydarel.mdd.R;

import java.util.List;

/**
 *  订单费率 外层
 * */
public class PersonalAdapter extends BaseQuickAdapter<MyDetailModel1.DataEntity.BrandListEntity,BaseViewHolder> {
    private PresonalItemadapter mPersonalAdapter;
    private Context mContext;
    private List mlist;
    /**
     * The same list goes to the base class and is also kept in mlist.
     */
    public PersonalAdapter( Context context,List list) {
        super(R.layout.yk_fragment_personal_item,list);
        mContext=context;
        mlist=list;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDetailModel1.DataEntity.BrandListEntity item) {
    }
}
