/*
 * Fills each inventory row from an IntentionSheetModel: product name, unit and pack counts, a
 * price shown or hidden by tenant id and isHasmoney, a Glide image without caching, and spec text.
 * Plus and minus buttons change the bean's count in place and then tell the FoodActionCallback
 * which position was hit; the row's text only changes when it is bound again. Selection lives in
 * the Maps HashMap the caller passes in, keyed by position, which the adapter writes and hands
 * back whole through select. Delete taps go to the OnDeleteClickLister with the position read from
 * the view's tag.
 */
package com.cydarel.mdd.act.stockAllocate.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.model.IntentionSheetModel;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class InventoryAdapter extends BaseRecyclerViewAdapter<IntentionSheetModel>
{
    private FoodActionCallback callback;
    /**
     * Held by reference, so the caller's map and this adapter's writes are the same object; it
     * maps a position to its checked flag.
     */
    private HashMap<Integer, Boolean> Maps;
    private Context mContext;
    private List<IntentionSheetModel> data;
    private AssetManager mgr;
    private Typeface tf;
    /**
     * 0 hides the price; any other value shows it, unless the tenant check hides it first.
     */
    private int isHasmoney;


    public InventoryAdapter(Context context, List<IntentionSheetModel> data, FoodActionCallback
            callback, HashMap<Integer, Boolean> Maps,
                            int isHasmoney)
    {
        super(context, data, R.layout.item_inventroy);
        this.data = data;
        this.callback = callback;
        mContext = context;
        this.Maps = Maps;
        this.isHasmoney = isHasmoney;
    }


    /**
     * 初始化选中状态的数据
     */
    private void initMap()
    {
        // Sets every current position to unchecked, overwriting earlier choices.
        for (int i = 0; i < data.size(); i++)
        {
            Maps.put(i, false);
        }
    }

    @Override
    protected void onBindData(final RecyclerViewHolder holder, final IntentionSheetModel bean, final int position)
    {
        //选择按钮
        final CheckBox checkBox = (CheckBox) holder.getView(R.id.cbox);
        // The box stays hidden; its state is still kept and toggled by tapping the whole row.
        checkBox.setVisibility(View.GONE);

        TextView tv_price = (TextView) holder.getView(R.id.tv_price);
        mgr=mContext.getAssets();//得到AssetManager
        tf= Typeface.createFromAsset(mgr, "font/DINCond-Bold.otf");//根据路径得到Typeface
        tv_price.setTypeface(tf);
        // With no stored tenantId the price visibility is left as it was from the layout or the
        // row's previous binding.
        if (MainApplication.mSpUtils.getString("tenantId")!=null) {
            if (MainApplication.mSpUtils.getString("tenantId").equals("OP27")){
                tv_price.setVisibility(View.GONE);
            }else {
                //isHasmoney为0时不展示价格，其他展示
                if (isHasmoney==0) {
                    tv_price.setVisibility(View.GONE);
                }else {
                    tv_price.setVisibility(View.VISIBLE);
                }
            }
        }
        View tv_delete = holder.getView(R.id.tv_delete);
        tv_delete.setTag(position);
        // The listener is attached only once per recycled view and reads the position from the tag
        // at click time, so the tag set just above keeps it pointing at the current row.
        if (!tv_delete.hasOnClickListeners()){
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mDeleteClickListener!=null){
                        mDeleteClickListener.onDeleteClick(view, (Integer) view.getTag());
                    }
                }
            });
        }

        ((TextView) holder.getView(R.id.tv_item_desc)).setText(bean.getProductName()!=null?bean
                .getProductName():"");
        ((TextView) holder.getView(R.id.item_good_num)).setText(
                ""+bean.getNumber()!=null?""+bean.getNumber():"0");
        ((TextView) holder.getView(R.id.item_ke_num)).setText(
                ""+bean.getSalesUnitNumber()!=null?""+bean.getSalesUnitNumber():"0");
        ((TextView) holder.getView(R.id.tv_price)).setText(
                ""+bean.getPrice()!=null?"￥"+bean.getPrice():"￥0");

        // Images are cropped to 5-pixel rounded corners at 100 by 100 and skip both memory and
        // disk cache, so each bind loads the picture again.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5)).override(100,100);
        options.skipMemoryCache(true);
        options.placeholder(R.mipmap.goods_orders_placeholder);
        options.diskCacheStrategy(DiskCacheStrategy.NONE);

        ImageView image = (ImageView) holder.getView(R.id.iv_image);
        GlideUtil.GlideUtils(mContext, bean.getProductPicture(), image, options);

        // specData is a JSON array of key/value entries. Each loop pass overwrites tv_detail, so
        // only the last value stays. For null or empty input Gson yields null, and tv_detail stays
        // empty.
        ((TextView) holder.getView(R.id.tv_detail)).setText("");
        String s = bean.getSpecData();
        Gson gson = new Gson();
        CurrentInventoryColor[] mccinfo = gson.fromJson(s, CurrentInventoryColor[].class);
        if (mccinfo!=null&&mccinfo.length>0){
            List<CurrentInventoryColor> mccList = Arrays.asList(mccinfo);
            if (mccList!=null&&mccList.size()>0){
                for (int i=0;i<mccList.size();i++){
                    //规格名称
                    String key = mccList.get(i).getKey();
                    //规格值
                    String value = mccList.get(i).getValue();
                    ((TextView) holder.getView(R.id.tv_detail)).setText(
                            value!=null?value:"");

                }
            }
        }
        // A value of "0" hides the pack-count row and any other value shows it; the value must be
        // non-null, since equals is called on it.
        if (bean.getIsMultipleUnit().equals("0")){
            holder.getView(R.id.keshu_lin).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.keshu_lin).setVisibility(View.VISIBLE);
        }
        ImageView item_good_reduce = (ImageView) holder.getView(R.id.item_good_reduce);
        // The count is parsed back from the text just set, so the unit minus button is enabled
        // only above 1: a count of 1 disables it and shows the greyed icon, keeping the count at 1
        // or more through this button.
        if (Integer.parseInt(((TextView) holder.getView(R.id.item_good_num)).getText().toString())>1){
            item_good_reduce.setEnabled(true);
            item_good_reduce.setImageResource(R.mipmap.reducerk);
        }else {
            item_good_reduce.setEnabled(false);
            item_good_reduce.setImageResource(R.mipmap.reducerkwu);
        }
        ImageView item_ke_reduce = (ImageView) holder.getView(R.id.item_ke_reduce);
        // The pack count may drop to 0: its minus button is enabled at 1 or more and disabled at
        // 0.
        if (Integer.parseInt(((TextView) holder.getView(R.id.item_ke_num)).getText().toString())>0){
            item_ke_reduce.setEnabled(true);
            item_ke_reduce.setImageResource(R.mipmap.reducerk);
        }else {
            item_ke_reduce.setEnabled(false);
            item_ke_reduce.setImageResource(R.mipmap.reducerkwu);
        }


        holder.getView(R.id.item_good_add).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The bean changes before the callback, so the caller reads the new count;
                // position is the one captured at this binding.
                bean.setNumber(bean.getNumber()+1);
                callback.addAction(v, position);
            }
        });

        holder.getView(R.id.item_good_reduce).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                bean.setNumber(bean.getNumber()-1);
                callback.reduceGood(position);
            }
        });

        holder.getView(R.id.item_ke_add).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                bean.setSalesUnitNumber(bean.getSalesUnitNumber()+1);
                callback.addke(v, position);
            }
        });

        holder.getView(R.id.item_ke_reduce).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Same order as the unit buttons: the bean first, then the callback.
                bean.setSalesUnitNumber(bean.getSalesUnitNumber()-1);
                callback.reduceke(position);
            }
        });

        // Tapping the count text only asks the caller to edit it; the adapter changes nothing
        // itself.
        holder.getView(R.id.item_ke_count).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                callback.editorke(position);
            }
        });

        holder.getView(R.id.inventroy_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("aaa-------","aaaaa222");
                // Tapping the row flips the selection. Maps and select are updated first;
                // setChecked then fires the checkbox listener below, which writes the same value
                // and calls select again.
                if (checkBox.isChecked()) {
                    Maps.put(position, false);
                    callback.select(Maps);
                    checkBox.setChecked(false);
                } else {
                    Maps.put(position, true);
                    callback.select(Maps);
                    checkBox.setChecked(true);
                }
            }
        });

        holder.getView(R.id.item_good_count).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                callback.editor(position);

            }
        });

        // Set before the setChecked call below, so restoring a recycled box whose state differs
        // also fires this listener and select during binding.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton
                                                 buttonView, boolean isChecked) {
                Log.i("aaa-------","aaaaa11111");
                Maps.put(position,isChecked);
                callback.select(Maps);
            }
        });

        // An absent entry defaults to false; Maps.get would otherwise return null, and unboxing it
        // for setChecked would throw.
        if (Maps.get(position) == null) {
            Maps.put(position, false);
        }
        checkBox.setChecked(Maps.get(position));

    }

    /**
     * The add calls receive the tapped view, the reduce and edit calls only the position, and
     * select gets the shared map itself, not a copy.
     */
    public interface FoodActionCallback {
        void addAction(View view, int position);

        void reduceGood(int position);
        void addke(View view, int position);

        void reduceke(int position);

        void editor(int position);

        void editorke(int position);
        void select(HashMap<Integer, Boolean> Maps);
    }






    public RecyclerViewOnItemClickListener onItemClickListener;

    //创建一个回调接口
    public interface RecyclerViewOnItemClickListener
    {
        void onItemClickListener(View view, int position);

    }

    public void setItemClickListener(RecyclerViewOnItemClickListener onItemClickListener)
    {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * While null, taps on the delete view do nothing.
     */
    private OnDeleteClickLister mDeleteClickListener;

    public interface OnDeleteClickLister
    {
        void onDeleteClick(View v, int position);
    }

    public void setOnDeleteClickListener(OnDeleteClickLister mListener)
    {
        mDeleteClickListener = mListener;
    }
}
