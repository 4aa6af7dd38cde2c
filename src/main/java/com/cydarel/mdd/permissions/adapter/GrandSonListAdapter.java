/*
 * Shows grandchild permission entries as a check box with a name, and writes each box's user
 * toggles back into its model entry. The list is held by reference, so ticks land in the caller's
 * own model objects. setData swaps the list without notifying, so rows keep the old data until
 * something rebinds them. onClick reads a row position from the clicked view's tag and forwards
 * it, with a ViewName chosen by view id, to a listener set through setOnItemClickListener.
 */
package com.cydarel.mdd.permissions.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.PermissionsModel;

import java.util.List;

public class GrandSonListAdapter extends RecyclerView.Adapter<GrandSonListAdapter.ViewHolder> implements View.OnClickListener {


    private int mposition = 0;          //选中的位置
    private Context context;                 //上下文
    /**
     * Not copied: the check listener writes straight into these shared objects, which
     * PrimaryListAdapter also updates.
     */
    private List<PermissionsModel.ChildrenBeanX.ChildrenBean> list;

    /**
     * 创建ViewHolder
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.grandson_cbx) CheckBox grandson_cbx;
        @BindView(R.id.grandson_name_tv) TextView grandson_name_tv;
        View myView;
        public ViewHolder(View myView) {
            super(myView);
            this.myView = myView;
            ButterKnife.bind(this, myView);
        }
    }

    /**
     * 构造函数
     * @param context
     * @param list
     */
    public GrandSonListAdapter(Context context, List<PermissionsModel.ChildrenBeanX.ChildrenBean> list) {
        this.context=context;
        this.list=list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View  view= LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_grandson_layout,null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {

        viewHolder.grandson_name_tv.setText(list.get(position).getName());
        // The listener is detached first so the setChecked below, which only restores the model's
        // value on a recycled holder, fires no change callback; user toggles alone should reach
        // the model.
        viewHolder.grandson_cbx.setOnCheckedChangeListener(null);
        viewHolder.grandson_cbx.setChecked(list.get(position).isChecked());
        viewHolder.grandson_cbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position is read at toggle time, not taken from the bind parameter, so a row
                // that moved still writes to its current entry; NO_POSITION (-1) means the holder
                // is no longer tied to an item, and the change is dropped.
                int pos = viewHolder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    list.get(pos).setChecked(isChecked);
                }
            }
        });

    }

    public void setpositon(int mposition){
        this.mposition=mposition;
    }
    @Override
    public int getItemCount() {
        // Throws if list is null, since neither the constructor nor setData checks what it is
        // given.
        return list.size();
    }

    /**
     * Unlike SonListAdapter.setData, this does not call notifyDataSetChanged, so the caller must
     * refresh the view after swapping the list.
     */
    public void setData(List<PermissionsModel.ChildrenBeanX.ChildrenBean> list) {
        this.list = list;
    }
    /**
     * 条目点击监听器的定义
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);

        void onItemLongClick(View view);
    }

    public enum ViewName {
        ITEM,
        PRACTISE
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * 重写OnClickListener接口中点击监听器
     */
    @Override
    public void onClick(View v) {
        // The clicked view must carry an Integer tag; a missing tag unboxes null and throws, and
        // this happens even when no listener is set.
        int position = (Integer) v.getTag();
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            switch (v.getId()){
                // A click on the view with id grandson_recy reports PRACTISE; any other id reports
                // ITEM.
                case R.id.grandson_recy:
                    mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);
                    break;
                default:
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
                    break;
            }
        }
    }
}
