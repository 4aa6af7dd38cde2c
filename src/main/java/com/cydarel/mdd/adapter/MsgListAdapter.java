/*
 * Lists notification messages: it writes the title, send time and content, then chooses an icon by
 * message type and loads it with GlideUtil. Items reach the adapter through the BaseQuickAdapter
 * base class, and the caller supplies the layout id.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.model.MsgListModel;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydarel.mdd.R;

public class MsgListAdapter extends BaseQuickAdapter<MsgListModel.DataBean.ContentBean, BaseViewHolder> {

    private Context mContext;

    public MsgListAdapter(Context context, int layoutResId) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgListModel.DataBean.ContentBean item) {
        helper.setText(R.id.tv_msg_title, item.getNotTitle());
        helper.setText(R.id.tv_msg_time, item.getNotSendtime());
        helper.setText(R.id.tv_msg_content, item.getNotContent());
        //按消息类型显示图标，0和1显示为系统消息
        int type = item.getNotType();
        RequestOptions options = new RequestOptions();

        switch (type) {
            // Types 0 and 1 replace the sent title with "系统消息" and share the system icon. Types 2
            // to 5 keep their own title and each has its own icon. Any other type loads no icon.
            case 0:
            case 1:
                helper.setText(R.id.tv_msg_title, "系统消息");
                GlideUtil.GlideUtils(mContext, R.mipmap.msg_xitong, (ImageView) helper.getView(R.id.iv_xitong), options);
                break;
            case 2:
                GlideUtil.GlideUtils(mContext, R.mipmap.msg_tixian, (ImageView) helper.getView(R.id.iv_xitong), options);
                break;
            case 3:
                GlideUtil.GlideUtils(mContext, R.mipmap.msg_cash, (ImageView) helper.getView(R.id.iv_xitong), options);
                break;
            case 4:
                GlideUtil.GlideUtils(mContext, R.mipmap.msg_jijuhuabo, (ImageView) helper.getView(R.id.iv_xitong), options);
                break;
            case 5:
                GlideUtil.GlideUtils(mContext, R.mipmap.msg_jijuhuibo, (ImageView) helper.getView(R.id.iv_xitong), options);
                break;
        }
    }
}
