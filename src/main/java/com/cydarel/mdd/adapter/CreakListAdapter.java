/*
 * Lists store staff names in a RecyclerView, with at most one row showing a check image. The row
 * at mposition gets the image; mposition starts at -1, which matches no position, so no row is
 * checked until setpositon is called. Each row background carries its position as a tag and routes
 * clicks through onClick to the listener set with setOnItemClickListener.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.StorestaffModel;

import java.util.ArrayList;
import java.util.List;

public class CreakListAdapter extends RecyclerView.Adapter<CreakListAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * This empty list is replaced by the constructor argument, so a null argument would make
     * getItemCount throw.
     */
    private List<StorestaffModel.ListBean> list = new ArrayList<>();

    /**
     * 构造函数传递数据
     *
     * @param context
     * @param list
     */
    public CreakListAdapter(Context context, List<StorestaffModel.ListBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with a null parent drops the root layout parameters of the row item.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_creal_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.creal_name.setText(list.get(position).getStaffName());

        // The tag stores the bound position for onClick; it is set on every bind, so a reused
        // holder reports its current row.
        holder.rl_xz_bj.setTag(position);
        holder.rl_xz_bj.setOnClickListener(this);
        // Both branches set the image visibility, so a reused holder never keeps the check image
        // of its earlier row.
        if (position == mposition) {
            //如果条目被选中执行以下代码
            holder.xuanzhong_img.setVisibility(View.VISIBLE);
        } else {
            //其他条目恢复原始状态
            holder.xuanzhong_img.setVisibility(View.GONE);
        }
    }

    private int mposition = -1;

    public void setpositon(int position) {
        this.mposition = position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<StorestaffModel.ListBean> list) {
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
        // Unboxes the stored Integer position; nothing is dispatched while no listener is set.
        int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            // A view with the id clerk_recy reports PRACTISE; rl_xz_bj and any other view report
            // ITEM.
            if (v.getId() == R.id.clerk_recy) {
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

        void onItemClick(View view, CreakListAdapter.ViewName viewName, int position);

        void onItemLongClick(View view);
    }


    /**
     * 内部类ViewHolder
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        View myView;
        //姓名
        @BindView(R.id.tv_item_xz)
        TextView creal_name;
        //选择
        @BindView(R.id.iv_xuanze)
        ImageView xuanzhong_img;
        //整体背景
        @BindView(R.id.rl_xz_bj)
        RelativeLayout rl_xz_bj;

        public ViewHolder(View itemView) {
            super(itemView);
            this.myView = itemView;
            //绑定布局控件id
            ButterKnife.bind(this, itemView);

        }
    }
}
