/*
 * Shows a selectable list of option names from DateBean items, with payment icons when there are
 * at least three entries. The adapter highlights one stored position but never changes it itself.
 * Clicks are forwarded with their position to an OnItemClickListener, so the host decides what to
 * select and when to refresh.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.DateBean;

import java.util.List;

public class ModeAdapter extends RecyclerView.Adapter<ModeAdapter.ViewHolder> implements View.OnClickListener {
    private List<DateBean> list;
    /**
     * Index of the highlighted row; starts at the first row.
     */
    private int mposition = 0;
    private Context context;

    public ModeAdapter(Context context,List<DateBean> list) {//定义构造器，此处list是传过来的数据
        this.context = context;
        this.list = list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {//此方法用于创建ViewHolder，如果没有可复用的ViewHolder则会调用此方法
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {//调用onCreateViewHolder方法之后，便可对ViewHolder进行设置
        viewHolder.xuanzhong_tv.setText(list.get(position).getName());
        viewHolder.xuanzhong_tv.setTextColor(Color.parseColor("#111111"));


        // Icons are set only when the list has more than two entries, and then only for the first
        // three rows, in the fixed order WeChat Pay, Alipay, cash.
        if (list.size()>2){
            if (position == 0){//微信支付
                Drawable drawable = context.getResources().getDrawable(R.mipmap.wechatpay_sy);
                /// 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.xuanzhong_tv.setCompoundDrawables(drawable, null, null, null);
            }else if (position == 1){//支付宝
                Drawable drawable = context.getResources().getDrawable(R.mipmap.alipaytp_sy);
                /// 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.xuanzhong_tv.setCompoundDrawables(drawable, null, null, null);
            }else if (position == 2){//现金
                Drawable drawable = context.getResources().getDrawable(R.mipmap.xianjin_sy);
                /// 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.xuanzhong_tv.setCompoundDrawables(drawable, null, null, null);
            }
        }

        // Every other row gets the unselected background, so moving the highlight needs both the
        // old and new rows to be rebound.
        if (position == mposition) {
            viewHolder.xuanzhong_tv.setBackgroundResource(R.drawable.shape_yi_date);
        } else {
            viewHolder.xuanzhong_tv.setBackgroundResource(R.drawable.shape_wei_date);
        }

        //将position保存在itemView的Tag中，以便点击时进行获取
        viewHolder.xuanzhong_tv.setTag(position);

        viewHolder.xuanzhong_tv.setOnClickListener(this);

    }

    /**
     * Only records the index; callers must refresh the adapter, for example with
     * notifyDataSetChanged, before the highlight moves.
     */
    public void setpositon(int position) {//此方法用于刷新被选中的position
        this.mposition = position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the list reference without notifying; refresh afterwards so the item count and rows
     * match.
     */
    public void setData(List<DateBean> list_1) {
        this.list = list_1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View myView;

        @BindView(R.id.xuanzhong_tv)
        TextView xuanzhong_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            myView = itemView;

            // Fills xuanzhong_tv through the generated ModeAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the adapter position stored during binding.
        int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            // A view with id rele_storelist is reported as PRACTISE; any other clicked view is
            // reported as ITEM.
            if (v.getId() == R.id.rele_storelist) {
                mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);
            } else {
                mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
            }
        }
    }

    public interface OnItemClickListener {//Item的点击方法
        void onItemClick(View view, ViewName viewName, int itemPosition);
        void onItemLongClick(View view);
    }

    //用于标识RecyclerView内部的View
    public enum ViewName {
        ITEM,
        PRACTISE
    }
}
