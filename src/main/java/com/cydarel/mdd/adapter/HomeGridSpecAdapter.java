/*
 * Loads each AppImageModel.DataBean's page image into the icon view of a home_list_cen_item_spec
 * cell through GlideUtil, using the Context given at construction. No text or click handling is
 * set here.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.model.AppImageModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydarel.mdd.R;

public class HomeGridSpecAdapter extends BaseQuickAdapter<AppImageModel.DataBean, BaseViewHolder> {
    private Context mContext;

    public HomeGridSpecAdapter(Context context) {
        super(R.layout.home_list_cen_item_spec);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppImageModel.DataBean item) {
        GlideUtil.GlideUtils(mContext,item.getPageImg(), (ImageView) helper.getView(R.id.item_spec_icon));
    }
}
