/*
 * Shows a grid of up to nine picked images followed by an add tile. getItemCount adds one slot
 * after the images while fewer than nine are held. onBindViewHolder draws that last slot as the
 * add button and each other slot as an image loaded by Glide with a centre crop and rounded
 * corners. The add tile calls onTakePhotoClick and an image calls onItemLongClick with its
 * position. setmData swaps the list and refreshes.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cydarel.mdd.R;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.MyViewHolder>{
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private List<String> mData;
    private final int mCountLimit =9;

    public ImageAdapter(List<String> data, Context context){
        mData = data;
        mContext = context;
    }
    //公开的接口，向外界提供方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public ImageAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        //通过LayoutInflater获取到item的布局
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_image_layout2, viewGroup, false);
        return new ImageAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The add tile is the last slot only while fewer than nine paths are held. With 3 paths
        // there are 4 slots and slot 3 is the add tile; with 9 there are 9 slots and all of them
        // show images.
        if (position == getItemCount() - 1 && (mData == null || mData.size()<9)) {
            holder.add_img.setVisibility(View.VISIBLE);
            holder.del_tv.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.GONE);
            holder.add_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onTakePhotoClick();
                }
            });
        } else {
            holder.add_img.setVisibility(View.GONE);
            holder.del_tv.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.VISIBLE);
            //绑定数据，赋值
            Glide.with(mContext).load(mData.get(position))
                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(5)))
                    .into(holder.imageView);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A plain tap on an image is reported through onItemLongClick with the bound
                    // position.
                    mOnItemClickListener.onItemLongClick(v,position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Null data gives 1 slot (the add tile alone), 4 paths give 5, and 12 paths are capped at
        // 9, so only the first nine images appear.
        return mData!=null && mData.size()>= mCountLimit ? mCountLimit : (mData!=null ? mData.size()+1 : 1);
    }

    public void setmData(List<String> data){
        mData = data;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener{
        void onItemLongClick(View view, int position);
        void onTakePhotoClick();
    }


    /**
     * 定义我们的ViewHolder，即要滚动的Item布局
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private ImageView del_tv,add_img;

        private MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.goods_img);
            add_img = itemView.findViewById(R.id.add_img);
            del_tv = itemView.findViewById(R.id.del_tv);

        }

    }
}
