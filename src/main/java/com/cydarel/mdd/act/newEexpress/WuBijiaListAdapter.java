/*
 * Shows a list of DeliverySupplierModel rows in a RecyclerView, each with a supplier icon, name, a
 * discount split into number and unit, and an explanation line. onCreateViewHolder inflates
 * item_price_comparison, and the generated ViewHolder binding fills the holder's fields.
 * onBindViewHolder then writes one model into them, tags the row's root view with its position and
 * registers the adapter itself as the click listener. onClick reads that tag back and forwards the
 * view, a ViewName and the position to whatever OnItemClickListener was set through
 * setOnItemClickListener.
 */
package com.cydarel.mdd.act.newEexpress;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyvoto.commonbase.imageUtil.GlideUtil;

import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.DeliverySupplierModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener itself, so one listener instance serves every row, and the
 * position is told apart by the view tag set in onBindViewHolder.
 */
public class WuBijiaListAdapter extends RecyclerView.Adapter<WuBijiaListAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<DeliverySupplierModel> list;
    private List<String> listStr = new ArrayList<>();
    private int mposition = 0;

    public WuBijiaListAdapter(Context context, List<DeliverySupplierModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price_comparison, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Creates the DIN condensed bold typeface from the app's assets on each bind and applies
        // it to the three price text views.
        Typeface song = Typeface.createFromAsset(context.getAssets(), "font/DINCond-Bold.otf");
        holder.yuanjia_tv.setTypeface(song);
        holder.estimate_tv.setTypeface(song);
        holder.subsidy_tv.setTypeface(song);
        // Passes the supplier's icon value and the holder's kd_icon view to GlideUtil.GlideUtils,
        // which puts the image into that view.
        GlideUtil.GlideUtils(context,list.get(position).getDeliveryIcon(),holder.kd_icon);
        holder.kd_name.setText(list.get(position).getDeliveryChannelName());
            // view_bg and isxuanzhong are hidden on every bind, whatever the position, so no row
            // here shows them.
            holder.view_bg.setVisibility(View.GONE);
            holder.isxuanzhong.setVisibility(View.GONE);
        // The discount text is split at "折" into the number and the unit part
        String[] labels=list.get(position).getDeliveryShowDiscount().split("折");
        holder.discount_tv.setText(labels[0]);
        // For example, "8.5折起" splits into ["8.5", "起"] and shows as "8.5" and "折起". "8.5折" gives
        // only ["8.5"] because split drops trailing empty strings, so the unit is just "折". Text
        // with no "折" lands whole in labels[0].
        if(labels.length>1){
            holder.dw_tv.setText("折" + labels[1]);
        }else {
            holder.dw_tv.setText("折" );
        }
        // The explanation text is written straight from the model, with no formatting applied.
        holder.tip_tv.setText(list.get(position).getDeliveryExplain());
            // The check box is hidden for every row as well.
            holder.rbutton.setVisibility(View.GONE);
        // The position is stored as an Integer tag; onClick casts it back to int, so the tag must
        // be set before any click can reach the listener.
        holder.myView.setTag(position);
        holder.myView.setOnClickListener(this);

    }
    /**
     * Only stores the value in mposition.
     */
    public void setpositon(int position){
        this.mposition=position;
    }
    @Override
    public int getItemCount() {
        // Both branches of the conditional give list.size(), so an empty list gives 0 rows.
        return list.size()==0?0:list.size();
    }
    /**
     * Swaps the list reference without any notify call, so the caller has to trigger a
     * RecyclerView refresh for the new data to appear.
     */
    public  void setData(List<DeliverySupplierModel> endList){
        this.list = endList;
    }
    /**
     * Field names and types must match the generated WuBijiaListAdapter$ViewHolder_ViewBinding,
     * which assigns each one by name.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bijia_rel)
        RelativeLayout bijia_rel;
        @BindView(R.id.price_rel)
        RelativeLayout price_rel;
        @BindView(R.id.kd_icon)
        ImageView kd_icon;
        @BindView(R.id.isxuanzhong)
        ImageView isxuanzhong;
        @BindView(R.id.kd_name)
        TextView kd_name;
        @BindView(R.id.discount_tv)
        TextView discount_tv;
        @BindView(R.id.dw_tv)
        TextView dw_tv;
        @BindView(R.id.yuanjia_tv)
        TextView yuanjia_tv;
        @BindView(R.id.estimate_tv)
        TextView estimate_tv;
        @BindView(R.id.subsidy_tv)
        TextView subsidy_tv;
        @BindView(R.id.tips_tv)
        TextView tips_tv;
        @BindView(R.id.staggertip_tv)
        TextView staggertip_tv;
        @BindView(R.id.yue_tv)
        TextView yue_tv;
        @BindView(R.id.tip_tv)
        TextView tip_tv;
        @BindView(R.id.view_bg)
        View view_bg;
        @BindView(R.id.rbutton)
        CheckBox rbutton;
        /**
         * myView keeps the row's root view, which onBindViewHolder tags and makes clickable.
         */
        View myView;
        public ViewHolder(View v) {
            super(v);
            myView = v;
            // Has to run after myView is set and before onBindViewHolder, because binding fills
            // every annotated field that the bind step then reads.
            ButterKnife.bind(this, v);
        }
    }

    //自定义监听器
    private OnItemClickListener mOnItemClickListener = null;

    //定义回调方法
    public interface OnItemClickListener {
        /**
         * viewName tells the listener which part was clicked, and position is the adapter index
         * taken from the view's tag.
         */
        public void onItemClick(View v, ViewName viewName, int position);

        public void onItemLongClick(View v);
    }

    //提供set方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    @Override
    public void onClick(View view) {
        // Unboxes the tag, so any view whose tag is not an Integer causes a ClassCastException,
        // and one with no tag causes a NullPointerException.
        int position = (int) view.getTag();
        // Without a registered listener, clicks are ignored.
        if (mOnItemClickListener != null) {
            // The switch uses the id of the clicked view. Only a view with id rele_storelist maps
            // to PRACTISE; every other view, including the row root, maps to ITEM.
            switch (view.getId()) {
                case R.id.rele_storelist:
                    mOnItemClickListener.onItemClick(view, ViewName.PRACTISE, position);
                    break;
                default:
                    mOnItemClickListener.onItemClick(view, ViewName.ITEM, position);
                    break;
            }
        }
    }

    /**
     * Labels the clicked area for OnItemClickListener.onItemClick: ITEM for the whole row,
     * PRACTISE for the rele_storelist view.
     */
    public enum ViewName {
        ITEM,
        PRACTISE
    }
}
