/*
 * Shows a list of unavailable coupons in a RecyclerView, one row per bean, with one row marked as
 * picked. A full bind fills the texts and then chooses the picked or normal look by comparing the
 * position with mposition, which setpositon changes. Every row container carries its position as a
 * tag, so the shared onClick can read it back and pass it, with a ViewName, to the listener
 * registered through setOnItemClickListener.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.CouponDeliveryModel;

import java.util.List;

/**
 * 优惠券待派送的不可选优惠券
 */
public class CouponListdapter extends RecyclerView.Adapter<CouponListdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<CouponDeliveryModel.UnavailableBean> list;
    /**
     * Index of the row drawn as picked; it starts at 0, so the first row shows the picked look
     * until setpositon sets another index.
     */
    private int mposition = 0;

    /**
     * 构造函数传递数据
     *
     * @param context
     * @param list
     */
    public CouponListdapter(Context context, List<CouponDeliveryModel.UnavailableBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public CouponListdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_layout, parent, false);
        return new CouponListdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CouponListdapter.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // An empty payload list means a full rebind; any payload instead applies only the picked
        // background and label to this row.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // The first payload must be a String, otherwise this cast throws ClassCastException.
            String statues = (String) payloads.get(0);
            //如果条目被选中执行以下代码

            holder.coupon_lin.setBackgroundResource(R.drawable.shape_5dp_cpupon_3a);

            holder.yixuan_txt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(CouponListdapter.ViewHolder holder, int position) {
        int type = list.get(position).getType();

        // Type 1 shows the amount; any other type shows the discount, turned into text.
        holder.amountOrdiscount_tv.setText(type == 1 ? list.get(position).getAmount() : list.get(position).getDiscount() + "");
        holder.typeDesc_tv.setText(list.get(position).getTypeDesc());
        holder.name.setText(list.get(position).getName());
        holder.description.setText(list.get(position).getDescription());

        // A null end time leaves the time line empty rather than printing the suffix after null.
        String uset = "";
        if (list.get(position).getUsableEndTime() != null) {
            uset = list.get(position).getUsableEndTime() + "有效期内可用";
        }
        holder.time_tv.setText(uset);
        // Both branches set the background and the label visibility, since a recycled holder may
        // still carry the look of the row it showed before.
        if (position == mposition) {
            //如果条目被选中执行以下代码
            holder.coupon_lin.setBackgroundResource(R.drawable.shape_5dp_cpupon_3a);

            holder.yixuan_txt.setVisibility(View.VISIBLE);
        } else {
            //其他条目恢复原始状态
            holder.coupon_lin.setBackgroundResource(R.color.f5);
            holder.yixuan_txt.setVisibility(View.GONE);
        }
        holder.coupon_lin.setTag(position);
        holder.coupon_lin.setOnClickListener(this);
    }

    public void setpositon(int position) {
        this.mposition = position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<CouponDeliveryModel.UnavailableBean> list) {
        this.list = list;
    }

    /**
     * 添加点击接口
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * 定义点击枚举
     */
    public enum ViewName {
        ITEM,
        PRACTISE;
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer position stored at bind time and is unboxed here; clicks that
        // arrive before a listener is set are dropped.
        int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            // A view with the id coupon_recy reports PRACTISE; any other view, such as the
            // coupon_lin row container given this listener in binding, reports ITEM.
            if (v.getId() == R.id.coupon_recy) {
                mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);
            } else {
                mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
            }

        }
    }

    /**
     * 条目点击接口
     */
    public interface OnItemClickListener {

        void onItemClick(View view, ViewName viewName, int position);

        void onItemLongClick(View view);
    }


    /**
     * 内部类ViewHolder
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        View myView;
        //优惠券整体布局
        @BindView(R.id.coupon_lin)
        LinearLayout coupon_lin;
        //已选择
        @BindView(R.id.yixuan_txt)
        TextView yixuan_txt;
        //金额/折扣
        @BindView(R.id.amountOrdiscount_tv)
        TextView amountOrdiscount_tv;
        //类型
        @BindView(R.id.typeDesc_tv)
        TextView typeDesc_tv;
        //名字
        @BindView(R.id.name)
        TextView name;
        //描述
        @BindView(R.id.description)
        TextView description;
        //时间
        @BindView(R.id.time_tv)
        TextView time_tv;

        /**
         * ButterKnife.bind fills the annotated fields from itemView, so they are set once this
         * constructor returns.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            this.myView = itemView;
            //绑定布局控件id
            ButterKnife.bind(this, itemView);

        }
    }
}
