/*
 * Shows a swipeable list of store staff, each row with avatar, name, role and login phone, backed
 * by an internal list that setList replaces and removeDataByPosition shrinks. Rows are inflated in
 * onCreateViewHolder and filled in onBindViewHolder, which also wires three click targets. The
 * swipe-revealed label forwards the row's position and label text to InvalidItemListener. The
 * punch button opens PunchRecordActivity with the staff member's details, and the row itself opens
 * ClerkAddedActivity with the staff id. Each holder tells the swipe helper how wide the revealed
 * area is, which view slides and which stays on screen.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.we.swipe.helper.WeSwipeHelper;
import cn.we.swipe.helper.WeSwipeProxyAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.ClerkAddedActivity;
import com.cydarel.mdd.act.PunchRecordActivity;
import com.cydarel.mdd.mymodel.StorestaffModel;
import com.cydarel.mdd.ykutils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RecAdapter extends WeSwipeProxyAdapter<RecAdapter.RecViewholder> {
    private LayoutInflater layoutInflater;
    /**
     * Owned by the adapter: setList copies the caller's elements into it, so later changes to the
     * caller's list reach the rows only when setList is called again.
     */
    private List<StorestaffModel.ListBean> data = new ArrayList<>();
    private Context context;
    /**
     * Set through setInvalidItemListener; while it is null, a tap on the swipe label does nothing.
     */
    InvalidItemListener invalidItemListener;

    public void setInvalidItemListener(InvalidItemListener invalidItemListener) {
        this.invalidItemListener = invalidItemListener;
    }

    public interface ModifyItemListener {
        public void modify(int position);
    }

    public interface DeletedItemListener {
        public void deleted(int position);
    }

    /**
     * Receives the adapter position of the tapped row and the text currently shown on its swipe
     * label.
     */
    public interface InvalidItemListener {
        public void invalid(int position, String txt);
    }

    public RecAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Looks up its views once at creation and reuses them across binds; it also implements the
     * swipe helper's callback so each row reports its swipe geometry.
     */
    public class RecViewholder extends RecyclerView.ViewHolder implements WeSwipeHelper.SwipeLayoutTypeCallBack {
        private LinearLayout itemLin;
        public ImageView avatar;
        public TextView staffName;
        public TextView roleName;
        public TextView loginPhone;
        public TextView shixiao;
        public TextView textView;
        public LinearLayout slide;
        public RelativeLayout slideItem;
        public LinearLayout isinvalid_lin;
        public LinearLayout juese_lin;
        public TextView xiugai;
        public TextView jihuo;
        public TextView daka_img;

        public RecViewholder(View itemView) {
            super(itemView);
            itemLin = itemView.findViewById(R.id.item_lin);
            shixiao = itemView.findViewById(R.id.shixiao);
            slide = itemView.findViewById(R.id.slide);
            slideItem = itemView.findViewById(R.id.slide_itemView);
            avatar = itemView.findViewById(R.id.avatar);
            staffName = itemView.findViewById(R.id.staffName);
            roleName = itemView.findViewById(R.id.roleName);
            loginPhone = itemView.findViewById(R.id.loginPhone);
            isinvalid_lin = itemView.findViewById(R.id.isinvalid_lin);
            daka_img = itemView.findViewById(R.id.daka_img);
            juese_lin = itemView.findViewById(R.id.juese_lin);
        }

        @Override
        public float getSwipeWidth() {
            // Converts 70 dp to pixels with this screen's density, e.g. 140 px at density 2.0.
            return dip2px(context, 70);
        }

        @Override
        public View needSwipeLayout() {
            // The slide_itemView layout is the part that moves on swipe; it is also the tap target
            // that opens the staff detail screen.
            return slideItem;
        }

        @Override
        public View onScreenView() {
            // item_lin is reported as the view that stays on screen.
            return itemLin;
        }
    }

    /**
     * Clears before adding so the rows mirror the argument exactly; an empty argument empties the
     * list.
     */
    public void setList(List<StorestaffModel.ListBean> list) {
        data.clear();
        data.addAll(list);
        // Notification goes through the proxy base class method rather than the plain RecyclerView
        // one.
        proxyNotifyDataSetChanged();
    }

    public List<StorestaffModel.ListBean> getData() {
        return data;
    }

    //删除
    public void removeDataByPosition(int position) {
        // Out-of-range positions are ignored, e.g. with 3 rows, position 3 or -1 returns without
        // change.
        if (position < 0 || position >= data.size()) {
            return;
        }
        data.remove(position);
        proxyNotifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public RecViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = layoutInflater.inflate(R.layout.layout_item_twotype, parent, false);
        RecViewholder recViewholder = new RecViewholder(inflate);
        return recViewholder;
    }


    @Override
    public void onBindViewHolder(RecViewholder holder, final int position) {
        // A recycled holder may carry state from another row, so the swipe label is re-enabled and
        // reset to its fixed text on every bind.
        holder.shixiao.setEnabled(true);
        holder.shixiao.setText("删除");
        // The placeholder is solid black while loading, and one drawable covers both load errors
        // and a null avatar. The image is cropped to fill and then given corners of radius 8.
        RequestOptions options = new RequestOptions()
                .placeholder(new ColorDrawable(Color.BLACK))
                .transforms(new CenterCrop(), new RoundedCorners(8))
                .error(R.drawable.meiyoula)
                .fallback(R.drawable.meiyoula);
        // Hides the role row when the role name is empty, so no blank label shows.
        if (StringUtils.isEmpty(data.get(position).getRoleName())) {
            holder.juese_lin.setVisibility(View.GONE);
        } else {
            holder.juese_lin.setVisibility(View.VISIBLE);
        }
        Glide.with(context)
                .load(data.get(position).getAvatar())
                .apply(options)
                .into(holder.avatar);
        holder.staffName.setText(data.get(position).getStaffName());
        holder.roleName.setText(data.get(position).getRoleName());
        holder.loginPhone.setText(data.get(position).getLoginPhone());
        holder.shixiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (invalidItemListener != null) {
                    // The position is read at click time, not taken from the bound position, so it
                    // stays correct after earlier rows were removed.
                    invalidItemListener.invalid(holder.getAdapterPosition(), holder.shixiao.getText().toString());
                }
            }
        });
        holder.daka_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // NO_POSITION is returned for a row that was removed but not yet laid out again;
                // the tap is dropped rather than indexing data with -1.
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                Intent intent = new Intent(context, PunchRecordActivity.class);
                // Sends the staff id, name, phone and avatar as extras keyed userId, staffName,
                // loginPhone and avatar.
                intent.putExtra("userId", data.get(pos).getId());
                intent.putExtra("staffName", data.get(pos).getStaffName());
                intent.putExtra("loginPhone", data.get(pos).getLoginPhone());
                intent.putExtra("avatar", data.get(pos).getAvatar());
                context.startActivity(intent);
            }
        });
        //整个条目的点击事件
        holder.slideItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                Intent intent = new Intent(context, ClerkAddedActivity.class);
                // Only the staff id is passed, under the key "id".
                intent.putExtra("id", data.get(pos).getId());
                context.startActivity(intent);
            }
        });

    }

    /**
     * Adds 0.5 before truncating, so the result rounds to the nearest pixel, e.g. 70 dp at density
     * 1.5 gives 105.5, truncated to 105.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
