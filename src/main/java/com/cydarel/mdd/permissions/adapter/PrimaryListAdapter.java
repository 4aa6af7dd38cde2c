/*
 * Shows top-level permission entries, each with a name, a check box and a vertical list of its
 * children driven by a SonListAdapter built anew on every bind. Tapping a row's layout flips its
 * box and copies the new state into the row's model entry and down through its children and their
 * grandchildren. It then hands the children list to that row's SonListAdapter. That adapter's
 * setData rebinds its rows, which rebuilds the grandchild grids from the updated flags. onClick
 * forwards a tag-stored position and a ViewName to an optional listener.
 */
package com.cydarel.mdd.permissions.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.PermissionsModel;

import java.util.List;

public class PrimaryListAdapter extends RecyclerView.Adapter<PrimaryListAdapter.ViewHolder> implements View.OnClickListener {


    private int mposition = 0;          //选中的位置
    private Context context;                 //上下文
    /**
     * Reassigned on every bind, so it holds only the adapter of the row bound last; click handlers
     * use their own captured copy instead.
     */
    private SonListAdapter sonListAdapter;
    private List<PermissionsModel> list;


    /**
     * 创建ViewHolder
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.primary_lin) LinearLayout primary_lin;
        @BindView(R.id.primary_cbx) CheckBox primary_cbx;
        @BindView(R.id.primary_name_tv) TextView primary_name_tv;
        @BindView(R.id.sonrecy) RecyclerView sonRecycleView;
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
    public PrimaryListAdapter(Context context, List<PermissionsModel> list) {
        this.context = context;
        this.list=list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_primary_layout, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        viewHolder.primary_name_tv.setText(list.get(position).getName());
        // The box mirrors the model here; the row layout's click handler below changes the box and
        // the model together.
        viewHolder.primary_cbx.setChecked(list.get(position).isChecked());
        // A new layout manager and SonListAdapter are made on each bind, so a recycled holder
        // drops the previous row's child list rather than showing it.
        viewHolder.sonRecycleView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        sonListAdapter=new SonListAdapter(context,list.get(position).getChildren());
        viewHolder.sonRecycleView.setAdapter(sonListAdapter);
        // 每个条目刷新自己的子适配器
        final SonListAdapter itemSonAdapter = sonListAdapter;
        viewHolder.primary_lin.setOnClickListener(v -> {
            // The new state is the inverse of what the box shows and is written to the row's own
            // model and pushed to every child and grandchild; a row with 2 children of 3
            // grandchildren each sets 1 + 2 + 6 = 9 model flags.
            boolean state=!viewHolder.primary_cbx.isChecked();
            viewHolder.primary_cbx.setChecked(state);
            list.get(position).setChecked(state);
            for(int i=0;i<list.get(position).getChildren().size();i++){
                list.get(position).getChildren().get(i).setChecked(state);
                // A child with no grandchildren skips the inner loop, but getChildren() on each
                // child must not be null, since size() is called on it.
                if(list.get(position).getChildren().get(i).getChildren().size()>0){
                    for(int j=0;j<list.get(position).getChildren().get(i).getChildren().size();j++){
                        list.get(position).getChildren().get(i).getChildren().get(j).setChecked(state);
                    }

                }
            }
            // Passing the list the adapter already holds still matters: setData calls
            // notifyDataSetChanged, which rebinds the child switches and rebuilds their grandchild
            // grids from the flags just set.
            itemSonAdapter.setData(list.get(position).getChildren());
        });
    }

    public void setpositon(int mposition) {
        this.mposition = mposition;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * No notifyDataSetChanged here; the caller must refresh after swapping the list.
     */
    public void setData(List<PermissionsModel> list) {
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
        // The position comes from an Integer tag on the clicked view and is unboxed before the
        // listener check, so the view must carry the tag.
        int position = (Integer) v.getTag();
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            switch (v.getId()) {
                // The view with id permissions_recy maps to PRACTISE; every other id maps to ITEM.
                case R.id.permissions_recy:
                    mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);
                    break;
                default:
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
                    break;
            }
        }
    }
}
