/*
 * Renders HomeIconModel items into home_list_cen_item cells with an image through GlideUtil, title
 * text and a count badge. convert shows the badge with the size text only when the title matches
 * the string it checks and the size is non-null and not "0". Other titles always hide it.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.cyvoto.commonbase.imageUtil.GlideUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.HomeIconModel;

public class HomeGridThreeAdapter extends BaseQuickAdapter<HomeIconModel, BaseViewHolder> {
    private Context mContext;

    public HomeGridThreeAdapter(Context context) {
        super(R.layout.home_list_cen_item);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIconModel item) {
        GlideUtil.GlideUtils(mContext, item.getPictureImg(), (ImageView) helper.getView(R.id.list_item_image));
        helper.setText(R.id.list_item_title, item.getPictureTittle());
        if (item.getPictureTittle().equals("待配销订单")) {
            if (item.getSize()!=null){
                // This is a string comparison, so a size of "00" still counts as non-zero and
                // shows the badge.
                if (item.getSize().equals("0")) {
                    helper.getView(R.id.dingdan_numtv).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.dingdan_numtv).setVisibility(View.VISIBLE);
                    helper.setText(R.id.dingdan_numtv, item.getSize());
                }
            }
        } else {
            helper.getView(R.id.dingdan_numtv).setVisibility(View.GONE);
        }
    }
}
