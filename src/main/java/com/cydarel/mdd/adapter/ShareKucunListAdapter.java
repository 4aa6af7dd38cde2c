/*
 * Shows inventory items in a RecyclerView, each row with a product name, a spec string, a stock
 * quantity and a checkbox. For each item, onBindViewHolder parses two JSON strings with Gson:
 * salesUnitNumber builds the stock text and specData builds the spec text. setData replaces the
 * list and the checkbox mode, while add and refresh append to it. Clicks on a row's data_lin reach
 * onClick, which reads the row position back from the view's tag and passes it to the listener
 * given to setOnItemClickListener.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.CurrentInventoryModel;
import com.cydarel.mdd.mymodel.salesUnitNumberModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareKucunListAdapter extends RecyclerView.Adapter<ShareKucunListAdapter.ViewHolder>implements View.OnClickListener{

    private Context mContext;
    /**
     * Held by reference, so add and refresh also change the list the caller passed in.
     */
    private List<CurrentInventoryModel.ListBean> mDatas;
    /**
     * Overwritten on every bind, so it only ever holds the item bound most recently.
     */
    CurrentInventoryModel.ListBean welfareBean;
    /**
     * Set only through setData; the value 1 makes each row's checkbox visible.
     */
    private int isxs;
    private Boolean isChecked = false;
    public ShareKucunListAdapter(Context context, List<CurrentInventoryModel.ListBean> welfareBeen) {
        mDatas = welfareBeen;
        mContext = context;

    }


    @Override
    public ShareKucunListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the row layout's root are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sharevcount_layout, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        welfareBean = mDatas.get(position);
        holder.name_tv.setText(welfareBean.getProductName());

        String salesUnitNumber;
        // A null or empty salesUnitNumber skips parsing and shows only the current number and
        // unit.
        if(welfareBean.getSalesUnitNumber() != null && !welfareBean.getSalesUnitNumber().equals("")){
            salesUnitNumber = welfareBean.getSalesUnitNumber();
            //库存按销售单位展示
            Gson son = new Gson();
            //gson转换string部分数据
            salesUnitNumberModel[] son_arr = son.fromJson(salesUnitNumber, salesUnitNumberModel[].class);
            // A JSON array with no entries shows plain number and unit text; malformed JSON makes
            // fromJson throw, and nothing here catches it.
            if(son_arr != null && son_arr.length > 0){
                List<salesUnitNumberModel> son_list = Arrays.asList(son_arr);
                if(son_list != null && son_list.size() > 0){

                    for (int j = 0; j < son_list.size(); j++){
                        int number = son_list.get(j).getNumber();
                        // Each pass overwrites the text, so only the last sales-unit entry shows.
                        // For example, currentNumber 20, unit "pcs", number 12 and salesUnit "box"
                        // give "20pcs/12box".
                        holder.tv_kc.setText(welfareBean.getCurrentNumber()+welfareBean.getUnit()+"/"+number+son_list.get(j).getSalesUnit());
                    }
                }
            }else {
                holder.tv_kc.setText(welfareBean.getCurrentNumber()+welfareBean.getUnit());

            }
        }else {
            holder.tv_kc.setText(welfareBean.getCurrentNumber()+welfareBean.getUnit());
        }

        // A null or empty specData makes Gson return null, which leads to the else branch that
        // clears the spec text.
        String specData = welfareBean.getSpecData();
        //规格尺寸
        Gson colorson = new Gson();
        //gson转换string部分数据
        CurrentInventoryColor[] colorson_arr = colorson.fromJson(specData, CurrentInventoryColor[].class);
        //Lists，把数组转换成list
        if(colorson_arr != null && colorson_arr.length > 0){
            List<CurrentInventoryColor> colorson_list = Arrays.asList(colorson_arr);
            if(colorson_list != null && colorson_list.size() > 0){
                String co = "";
                for (int j = 0; j < colorson_list.size(); j++){
                    String value = colorson_list.get(j).getValue();
                    // The values are joined by "|", e.g. "Red" and "XL" give "Red|XL". A null
                    // value adds nothing rather than "null".
                    if(value != null){
                        co += (co.equals("") ? "" : "|") + value;
                    }
                    // The text is reset on every pass, so it ends as the full joined string, or ""
                    // if every value is null.
                    holder.tv_co.setText(co);

                }
            }
        }else {
            holder.tv_co.setText("");
        }

        // The checkbox is made visible here only when setData was given 1.
        if(isxs==1){
            holder.isxuan.setVisibility(View.VISIBLE);
        }
        // The checked state is taken from the item on every bind, so a recycled row shows its new
        // item's state.
        holder.isxuan.setChecked(mDatas.get(position).getIsxuan());
        // No change listener stays on the box, so ticking it does not update the item's flag here.
        holder.isxuan.setOnCheckedChangeListener(null);
        holder.data_lin.setOnClickListener(this);
        // Stores the bind-time position that onClick reads back.
        holder.data_lin.setTag(position);

    }

    /**
     * Stores the flag and asks for every row to be rebound.
     */
    public void setpositon(Boolean xuan){
        isChecked=xuan;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Inserts at the end and reports only the new range. For example, with 10 items, adding 5
     * reports positions 10 to 14, so existing rows are not rebound.
     */
    public void add(List<CurrentInventoryModel.ListBean> addMessageList){
        int position = mDatas.size();
        mDatas.addAll(position,addMessageList);
        notifyItemRangeInserted(position, addMessageList.size());
    }

    /**
     * Also appends to the end, but rebinds every row instead of only the new ones.
     */
    public void refresh(List<CurrentInventoryModel.ListBean> addMessageList){
        mDatas.addAll(addMessageList);
        notifyDataSetChanged();
    }

    private ArrayList<String> data = new ArrayList<>();
    public ArrayList<String> getData(){
        return data;
    }
    /**
     * Does not notify the adapter, so the caller must trigger a refresh for the new list or mode
     * to show.
     */
    public void setData(List<CurrentInventoryModel.ListBean> list,int issx){
        mDatas=list;
        isxs=issx;
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        View myView;
        @BindView(R.id.name_tv)
        TextView name_tv;
        @BindView(R.id.tv_co)
        TextView tv_co;
        @BindView(R.id.tv_kc)
        TextView tv_kc;
        @BindView(R.id.rbutton)
        CheckBox isxuan;
        @BindView(R.id.data_lin)
        LinearLayout data_lin;

        public ViewHolder(View itemView) {
            super(itemView);
            myView = itemView;
            // Fills the annotated fields from the row view by their ids.
            ButterKnife.bind(this, myView);
        }
    }

    /**
     * 监听器接口，使用接口方式仍然可以保证adapter的可复用性。
     * 每次复用时重新写监听器即可，而不用再重新写一个adapter
     *
     */
    public interface OnItemClickListener{
        void onItemClick(View view, ViewName practise, int integer);
        void onItemLongClick(View view);
    }

    /**
     * 自定义枚举变量
     */
    public enum ViewName{
        ITEM,
        PRACTISE
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * 将监听器暴露给外部
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }


    @Override
    public void onClick(View v) {
        // The tag is the Integer set in onBindViewHolder alongside this listener; unboxing it
        // yields the row position.
        int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            switch (v.getId()) {
                // A view with id share_recy is reported as PRACTISE, and any other view as ITEM.
                case R.id.share_recy:
                    mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);
                    break;
                default:
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
                    break;
            }
        }
    }
}
