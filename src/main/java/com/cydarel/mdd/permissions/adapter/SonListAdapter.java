/*
 * Shows second-level permission entries as a name and a switch. An entry with grandchildren also
 * gets a three-column grid of them, backed by a GrandSonListAdapter made fresh on each bind.
 * Switch toggles write only to the entry's own model flag, not to its grandchildren. setData
 * replaces the list and refreshes every row, which is how PrimaryListAdapter's cascade becomes
 * visible; each rebind rebuilds the grid from the model. onClick turns a tag-stored position and
 * the view id into a ViewName for an optional listener.
 */
package com.cydarel.mdd.permissions.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.PermissionsModel;

import java.util.List;

public class SonListAdapter extends RecyclerView.Adapter<SonListAdapter.ViewHolder> implements View.OnClickListener {


    private int mposition = 0;          //选中的位置
    private Context context;                //上下文
    /**
     * Reassigned on every bind, so only the most recently bound row's grid adapter stays here.
     */
    private GrandSonListAdapter grandSonListAdapter;
    private List<PermissionsModel.ChildrenBeanX> list;

    /**
     * 创建ViewHolder
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.switch_permiss) Switch switch_permiss;
        @BindView(R.id.son_name_tv) TextView son_name_tv;
        @BindView(R.id.grandson_recy) RecyclerView grandson_recy;
        View myView;

        public ViewHolder(View view) {
            super(view);
            this.myView = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 构造函数
     * @param context
     * @param list
     */
    public SonListAdapter(Context context, List<PermissionsModel.ChildrenBeanX> list) {
        this.context=context;
        this.list=list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View  view= LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_son_layout,null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        viewHolder.son_name_tv.setText(list.get(position).getName());
        // Cleared before setChecked so that restoring the model's value on a recycled holder does
        // not fire a change callback.
        viewHolder.switch_permiss.setOnCheckedChangeListener(null);
        viewHolder.switch_permiss.setChecked(list.get(position).isChecked());
        viewHolder.switch_permiss.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position is read when the switch is toggled, not captured at bind time, so a
                // moved row writes to its current entry; NO_POSITION drops the change.
                int pos = viewHolder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    list.get(pos).setChecked(isChecked);
                }
            }
        });
        // Three columns: an entry with 7 grandchildren lays out as rows of 3, 3 and 1.
        viewHolder.grandson_recy.setLayoutManager(new GridLayoutManager(context, 3));
        grandSonListAdapter=new GrandSonListAdapter(context,list.get(position).getChildren());
        // With no grandchildren the grid is hidden and no adapter is set. A recycled holder may
        // keep an older adapter but stays GONE. The else branch restores visibility for entries
        // that have grandchildren.
        if(list.get(position).getChildren().size()==0){
            viewHolder.grandson_recy.setVisibility(View.GONE);
        }else{
            viewHolder.grandson_recy.setVisibility(View.VISIBLE);
            viewHolder.grandson_recy.setAdapter(grandSonListAdapter);
        }

    }

    public void setpositon(int mposition){
        this.mposition=mposition;
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<PermissionsModel.ChildrenBeanX> list) {
        this.list = list;
        // Unlike the setData of the other two adapters, this one notifies, so rows and their grids
        // rebind from the new list at once.
        notifyDataSetChanged();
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
        // The clicked view must carry an Integer tag, read before the listener null check.
        int position = (Integer) v.getTag();
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            switch (v.getId()){
                // The view with id sonrecy reports PRACTISE; any other id reports ITEM.
                case R.id.sonrecy:
                    mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);
                    break;
                default:
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
                    break;
            }
        }
    }
}
