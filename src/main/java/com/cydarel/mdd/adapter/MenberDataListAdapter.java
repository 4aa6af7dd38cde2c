/*
 * Binds member records into a BaseQuickAdapter row layout. Each row loads the avatar through
 * GlideUtil with rounded, size-limited options and fills the text fields with fixed labels
 * prepended. A click on the row container starts the member details screen with the member's id.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.NewMemberDetailsActivity;
import com.cydarel.mdd.mymodel.VipUserHomeModel;

import cn.cyvoto.commonbase.imageUtil.GlideUtil;

/**
 * Member rows (avatar, name, phone, registration time, level, nickname) of the member list and
 * member search; a tap opens the member's details.
 */
public class MenberDataListAdapter extends BaseQuickAdapter<VipUserHomeModel.ListBean, BaseViewHolder> {
    private final Context mContext;

    public MenberDataListAdapter(Context context) {
        super(R.layout.item_menberdata_list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final VipUserHomeModel.ListBean item) {
        ImageView titleImg = helper.getView(R.id.title_img);
        // Corners are rounded with a 2-pixel radius, and the image is decoded at 60 by 60 pixels.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(2)).override(60, 60);
        options.placeholder(R.mipmap.tx);
        // Avatars are not written to the disk cache, so a changed avatar at the same address is
        // fetched again rather than read from disk.
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        GlideUtil.GlideUtils(mContext, item.getAvatar(), titleImg, options);
        helper.setText(R.id.userName, item.getUserNames());
        helper.setText(R.id.loginPhone, "联系:" + item.getLoginPhone());
        helper.setText(R.id.lastPayTime, "注册:" + item.getCreateTime());
        helper.setText(R.id.memberLevelName, item.getMemberLevelName());
        // Only a null nickname gets the placeholder; an empty string shows the label alone.
        helper.setText(R.id.nickname_txt, "昵称：" + (item.getNickname() != null ? item.getNickname() : "未备注"));
        helper.getView(R.id.vip_lin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewMemberDetailsActivity.class);
                intent.putExtra("id", item.getId());
                // Starts the screen through the context passed to the constructor.
                mContext.startActivity(intent);
            }
        });
    }
}
