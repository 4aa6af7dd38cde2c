/*
 * Lists loss categories as selectable chips. The chip at mposition gets white text on the "ok"
 * background, and the rest get black text on the item background. Each chip's container stores its
 * position as a tag and sends clicks to this adapter's onClick. onClick passes them to an optional
 * OnItemClickListener as ITEM or PRACTISE, depending on the clicked view's id. setpositon and
 * setData only store values, so the caller must refresh the adapter to redraw.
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
import com.cydarel.mdd.mymodel.SpleixingModel;

import java.util.List;

public class LossTypeListAdapter extends RecyclerView.Adapter<LossTypeListAdapter.ViewHolder> implements View.OnClickListener {




    private Context context;

    private List<SpleixingModel> list;

    private SpleixingModel brandListModle;

    private OnItemClickListener mOnItemClickListener;

    private int mposition=0;




    public enum ViewName {
        ITEM,
        PRACTISE
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);

        void onItemLongClick(View view);
    }

    public LossTypeListAdapter(Context context, List<SpleixingModel> list) {
        this.context = context;
        this.list = list;
    }




    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Inflated with a null parent, so the layout params on the item's XML root are not applied
        // at this point.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_screen_item, null);//layout是xml格式的
        return new ViewHolder(v);

    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {



            // Concatenation turns the name into text whatever its value, and a null name shows as
            // "null".
            holder.textView.setText(""+list.get(position).getCategoryName());
            //将position保存在Tag中，以便点击时进行获取
        holder.screen_item_lin.setTag(position);

        // Setting the tag before the listener pairs each click with this bind's position.
        holder.screen_item_lin.setOnClickListener(this);

        // E.g. with mposition 1, only row 1 is drawn white on the "ok" background, and every other
        // row is black on the item background.
        if (position==mposition){
            holder.textView.setTextColor(context.getResources().getColor(R.color.white));
            holder.screen_item_lin.setBackgroundResource(R.drawable.shape_screem_ok_bg);
        }else{
            holder.textView.setTextColor(context.getResources().getColor(R.color.black));
            holder.screen_item_lin.setBackgroundResource(R.drawable.shape_screem_item_bg);
        }




    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    public void setData(List<SpleixingModel> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Only stores the highlighted index; rows redraw after the caller notifies the adapter.
     */
    public void setpositon(int position){
        this.mposition=position;
    }


    @Override
    public void onClick(View v) {

        // Reads the position set as the tag in onBindViewHolder; clicks are ignored while no
        // listener is set.
        int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            switch (v.getId()) {

                // Only a view with id recyclerView_recy reports PRACTISE; the chip container falls
                // to default and reports ITEM.
                case R.id.recyclerView_recy:
                    mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);
                    break;
                default:
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
                    break;

            }
        }


    }


    /**
     * The views are filled through ButterKnife.bind by the matching _ViewBinding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View myView;
        @BindView(R.id.textView)
        TextView textView;

        @BindView(R.id.screen_item_lin)
        LinearLayout screen_item_lin;
        public ViewHolder(View view) {
            super(view);
            myView=view;
            ButterKnife.bind(this, view);


        }
    }




}
