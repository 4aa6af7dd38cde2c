package com.cydarel.mdd.fragment.inventorymanagement.adapter;

import android.content.Context;
import android.view.View;

import cn.cyvoto.networkrequest.model.MessageModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydarel.mdd.R;
import com.cydarel.mdd.ykutils.DataUtils;

public class MessageDataViewAdapter extends BaseQuickAdapter<MessageModel.ListBean, BaseViewHolder> {
    private String orderPlaceTime;
    private Context mContext;
    private OnBrandClickListener onClickListener;
    private String mFormattedTime;
    private FoodActionCallback callback;

    public MessageDataViewAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.mContext = context;
    }

    /**
     * Fills the note text, time, unread marker and row click for one message.
     */
    @Override
    protected void convert(BaseViewHolder helper, MessageModel.ListBean dateMode) {
        helper.setText(R.id.tv_msg_xt_content, dateMode.getNewNote() != null ? dateMode.getNewNote() : "");
        // A null createTime is passed on as an empty string.
        String currentTime = DataUtils.getActivityStartTime(dateMode.getCreateTime() != null ? dateMode.getCreateTime() : "");
        // Formatting failures are only logged, and the time text is cleared in that case.
        try {
            mFormattedTime = DataUtils.formatTimeEight(currentTime);
            helper.setText(R.id.tv_msg_xt_time, mFormattedTime);
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.tv_msg_xt_time, "");
        }
        // Status "0" shows the unread marker and "1" hides it. Any other value leaves its
        // visibility as it was.
        if (dateMode.getStatus().equals("0")) {
            helper.setVisible(R.id.tv_isread, true);
        } else if (dateMode.getStatus().equals("1")) {
            helper.setVisible(R.id.tv_isread, false);
        }
        helper.setOnClickListener(R.id.rl_detailmessage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.showMine(((android.widget.TextView) helper.getView(R.id.tv_msg_xt_time)).getText().toString(), dateMode.getNewNote(), dateMode.getId());
            }
        });


    }

    public void setOnClickListener(OnBrandClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnBrandClickListener {
        void showMine(String time, String newNote, String id);
    }

    public interface FoodActionCallback {
        void reduceGood(int position);

        void addAction(View view, int position);
    }

}
