/*
 * Supplies one banner page: createView builds a full-size, centre-cropped ImageView and keeps it
 * in mImageView, and onBind loads the item's picture URL into it with Glide.
 */
package com.cydarel.mdd.ykutils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cydarel.mdd.mymodel.BannerData;
import com.zhpan.bannerview.holder.ViewHolder;

/**
 * A banner page of the task goods screen: the product picture, loaded from its URL.
 */
public class NetViewHolder implements ViewHolder<BannerData> {
    private ImageView mImageView;

    @Override
    public View createView(ViewGroup parent, Context context, int position) {
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return mImageView;
    }

    @Override
    public void onBind(Context context, BannerData data, int position, int size) {
        // Relies on createView having run first on this same holder; otherwise mImageView is still
        // null.
        Glide.with(context).load(data.getPicture()).into(mImageView);
    }
}
