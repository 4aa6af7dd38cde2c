/*
 * Shows BatchIssueModel rows in a RecyclerView with a checkbox on each row, and supports selecting
 * all, clearing all and deleting the checked rows. Check states live in booleanlist, which runs
 * parallel to list by index. The methods that change list keep it the same length,
 * onBindViewHolder restores each checkbox from it, and the checkbox listener writes changes back
 * into it. Clicks on a row's serial-number view go to an OnItemClickListener, with the row
 * position read from the view's tag.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyvoto.commonbase.imageUtil.GlideUtil;

import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.BatchIssueModel;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> implements View.OnClickListener{
    private Context context;
    private List<BatchIssueModel> list;
    private BatchIssueModel batchIssueModel;
    /**
     * Index i holds whether row i is checked; any change to list must be mirrored here, or
     * booleanlist.get(position) in onBindViewHolder can go out of range.
     */
    private List<Boolean> booleanlist = new ArrayList<Boolean>();
    public MyRecyclerViewAdapter(Context context){
        this.context=context;
        list=new ArrayList<BatchIssueModel>();
    }

    /**
     * Every supplied item starts unchecked, and the passed list itself is kept, so later edits go
     * straight into it.
     */
    public MyRecyclerViewAdapter(Context context, List<BatchIssueModel> list){
        this.context=context;
        this.list=list;
        booleanlist.clear();
        for(int i=0;i<list.size();i++){
            booleanlist.add(false);
        }
    }

    /**
     * Replaces the rows and resets every flag to false, but does not call notifyDataSetChanged, so
     * the caller must refresh the view.
     */
    public void setData(List<BatchIssueModel> list){
        this.list=list;
        booleanlist.clear();
        for(int i=0;i<this.list.size();i++){
            booleanlist.add(false);
        }
    }

    /**
     * Adds one false flag per new item so indexes stay aligned; e.g. 3 rows plus 2 new ones gives
     * 5 rows and 5 flags, the last two false.
     */
    public void addData(List<BatchIssueModel> list){
        this.list.addAll(list);
        for(int i=0;i<list.size();i++){
            booleanlist.add(false);
        }
        notifyDataSetChanged();
    }
    /**
     * Overwrites the first list.size() flags without refreshing; selectAll and unSelectAll call
     * notifyDataSetChanged afterwards.
     */
    public void initCheck(boolean checked){
        for(int i=0;i<list.size();i++){
            booleanlist.set(i,checked);
        }
        Log.i("booleanlist-------------",booleanlist.toString());
    }
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.cbox)
        CheckBox cb;
        @BindView(R.id.tv_item_desc)
        TextView tv;
        @BindView(R.id.iv_image1)
        ImageView imageViewtitle;
        @BindView(R.id.tv_detail)
        TextView tv_detail;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_ck)
        TextView tv_ck;
        @BindView(R.id.tv_chankanbianhao)
        TextView tv_chankanbianhao;

        View myView;
        public ViewHolder(View itemView) {
            super(itemView);
            myView = itemView;
            //绑定 ButterKnife
            ButterKnife.bind(this, itemView);
        }

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_batchdevlivery, parent, false);
        ViewHolder viewHoler = new ViewHolder(view);
        return viewHoler;
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder,final int position){
        // A shared field, so it only ever holds the item bound most recently.
        batchIssueModel = list.get(position);
        holder.tv.setText(batchIssueModel.getProductName()!=null?batchIssueModel.getProductName():"");
        GlideUtil.GlideUtils(context,batchIssueModel.getProductPicture(),holder.imageViewtitle);
        holder.tv_price.setText(batchIssueModel.getCostPrice()!=null?"￥"+batchIssueModel.getCostPrice():"");
        holder.tv_ck.setText("库存："+batchIssueModel.getCurrentNumber());
        // Any value other than "0" shows the view; a null value would throw here.
        if(batchIssueModel.getIsEnableSn().equals("0")){ // 货品开启SN管理 0关 1开
            holder.tv_chankanbianhao.setVisibility(View.GONE);
        }else {
            holder.tv_chankanbianhao.setVisibility(View.VISIBLE);
        }
        // The tag carries the row position into onClick, which casts it back to int.
        holder.tv_chankanbianhao.setTag(position);
        holder.tv_chankanbianhao.setOnClickListener(this);


        String specDatastr = batchIssueModel.getSpecData();
        Gson gson = new Gson();
        // Gson returns null for a null or empty string, so such rows fall through to the category
        // name.
        CurrentInventoryColor[] specArray = gson.fromJson(specDatastr, CurrentInventoryColor[].class);
        if(specArray!=null && specArray.length>0){
            List<CurrentInventoryColor> specList =  Arrays.asList(specArray);
            if(specList!=null && specList.size()>0){
                // Each pass overwrites tv_detail, so only the last spec value stays; e.g. values
                // "Red" then "XL" display "XL".
                for(int i=0;i<specList.size();i++){
                    String specValue = specList.get(i).getValue();
                    holder.tv_detail.setText(specValue!=null?specValue+"":"");
                }
            }
        }else {
            holder.tv_detail.setText(batchIssueModel.getCategoryName());
        }

        // The listener is replaced before setChecked. A recycled checkbox's old listener would
        // otherwise write this row's state into the previous row's slot; the new one just stores
        // the same value again.
        holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                booleanlist.set(position,isChecked);
                Log.i("booleanlist-------------",booleanlist.toString());
            }
        });
        holder.cb.setChecked(booleanlist.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //删除列表所有数据
    public void deleteAllData(){
        list.clear();
        booleanlist.clear();
        notifyDataSetChanged();
    }
    //删除列表所选中的数据
    public void deletingData(){
        // Removes each checked row together with its flag. The i-- re-examines the slot the next
        // item slid into; e.g. flags [true, true, false] remove both true rows and leave one row.
        int removed=0;
        for(int i=0;i<list.size();i++){
            if(booleanlist.get(i)!=null && booleanlist.get(i)){
                list.remove(i);
                booleanlist.remove(i);
                i--;
                removed++;
            }
        }
        notifyDataSetChanged();
        // The toast appears only when nothing was checked.
        if(removed==0){
            Toast.makeText(context,"没有选中的要删除的数据",Toast.LENGTH_SHORT).show();
        }
    }
    //全选
    public void selectAll(){
        initCheck(true);
        notifyDataSetChanged();
    }
    //全不选
    public void unSelectAll(){
        initCheck(false);
        notifyDataSetChanged();
    }
    //获取按钮状态
    public List<Boolean> getBooleanlist(){
        return booleanlist;
    }
    //把功能抽离成接口，供外界调用
    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName , int position);

        void onItemLongClick(View view);
    }
    public   enum ViewName{
        ITEM,
        PRACTISE
    }

    private OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    @Override
    public void onClick(View v) {
        // The tag must be an Integer; only tv_chankanbianhao gets this listener, and it is tagged
        // with its position in onBindViewHolder.
        int mposition = (int) v.getTag();

        if (mOnItemClickListener != null) {
            switch (v.getId()) {
                // Every view whose id is not recycler_view_list is reported as ITEM.
                case R.id.recycler_view_list:
                    mOnItemClickListener.onItemClick(v,ViewName.PRACTISE, mposition);
                    break;
                default:
                    mOnItemClickListener.onItemClick(v,ViewName.ITEM, mposition);
                    break;
            }
        }
    }
}
