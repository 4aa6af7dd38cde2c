/*
 * Lists HomeIconModel backgrounds as rounded thumbnails with titles, and highlights the row at the
 * stored selection index. onBindViewHolder loads each image, sets the title, tags the tap area
 * with the row index and routes taps through onClick to the listener. getLetterPosition finds the
 * first entry whose pageSubtitle starts with a given letter. setpositon and setData only store
 * values, so callers must notify the adapter afterwards.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.HomeIconModel;

import java.util.List;

public class ChangeBgAdapter extends RecyclerView.Adapter<ChangeBgAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * ButterKnife.bind fills these fields through ChangeBgAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_duigou)
        ImageView iv_duigou;
        @BindView(R.id.rel_status)
        RelativeLayout rel_status;
        @BindView(R.id.xuanzhong_lin)
        LinearLayout xuanzhong_lin;
        @BindView(R.id.bg_img)
        ImageView bg_img;
        @BindView(R.id.imgbg_lin)
        LinearLayout imgbg_lin;
        @BindView(R.id.pictureTittle)
        TextView pictureTittle;
        View myView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.myView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    private Context context;
    private List<HomeIconModel> list;
    private OnItemClickListener mOnItemClickListener;//单击，长按监听的实例
    /**
     * -1 highlights nothing, since indices start at 0.
     */
    private int mposition=-1;
    public ChangeBgAdapter(Context context, List<HomeIconModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ChangeBgAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_bg_layout, null);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ChangeBgAdapter.ViewHolder holder, final int position) {
        // CenterCrop runs before RoundedCorners, so the 10-pixel corners are cut from the already
        // cropped image.
        Glide.with(context).load(list.get(position).getPictureImg()).apply(
                new RequestOptions() .transforms(new CenterCrop(),new RoundedCorners(10))
             ).into(holder.bg_img);
        holder.pictureTittle.setText(list.get(position).getPictureTittle());
        holder.rel_status.setTag(position);
        holder.rel_status.setOnClickListener(ChangeBgAdapter.this);
        // The selected row gets the check mark and the framed background. All other rows get the
        // empty background, which resets recycled rows that were highlighted before.
        if (position==mposition){
            holder.iv_duigou.setVisibility(View.VISIBLE);
            holder.imgbg_lin.setBackgroundResource(R.drawable.shape_5dp_sharebg);
        }else {
            holder.iv_duigou.setVisibility(View.INVISIBLE);
            holder.imgbg_lin.setBackgroundResource(R.drawable.shape_5dp_sharebg_null);
        }

    }
    /**
     * Returns the first index whose subtitle starts with letter, or -1 when none does. With
     * subtitles "beach" and "Bridge", letter "B" gives 0.
     */
    public int getLetterPosition(String letter) {
        for (int i = 0; i < list.size(); i++) {
            // Only the subtitle is upper-cased, so letter must be passed in upper case to match.
            // Each pageSubtitle needs at least one character for substring(0,1).
            String letterSource = list.get(i).pageSubtitle.substring(0,1).toUpperCase();
            if (letterSource.equals(letter)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The new index takes effect when rows are bound again.
     */
    public void setpositon(int position){
        this.mposition=position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<HomeIconModel> lists){
        this.list=lists;

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer index set in onBindViewHolder.
        int position = (int) v.getTag();
            if (mOnItemClickListener != null) {
            if(v.getId() == R.id.paystatus_recy){
                mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);
            } else {
                mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
            }
        }
    }

    /**
     * 暴露两个接口，一个点击接口，一个长按接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);
        void onItemLongClick(View view);
    }

    /**
     * 枚举，多种点击区域-->可定位控件
     */
    public enum ViewName {
        ITEM,
        PRACTISE
    }
}
