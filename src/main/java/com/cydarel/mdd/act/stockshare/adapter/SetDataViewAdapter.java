/*
 * Binds one stock row per CurrentInventoryModel.ListBean into a BaseQuickAdapter item: the product
 * name, the current count, and a "|"-joined string built from the JSON array in specData. Each row
 * carries a CheckBox whose state is restored from getIsxuan() and whose user toggles are posted on
 * the event bus as "skuId,checked" text. convert runs on every bind, including recycled rows, so
 * each view it touches is rewritten there. startConvert lets outside code run the same binding on
 * a holder it supplies.
 */
package com.cydarel.mdd.act.stockshare.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.networkrequest.model.IntentionSheetModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.CurrentInventoryModel;

import java.util.Arrays;
import java.util.List;

public class SetDataViewAdapter  extends BaseQuickAdapter<CurrentInventoryModel.ListBean,BaseViewHolder> {
    private FoodActionCallback callback;
    private List<IntentionSheetModel> list;
    private OnBrandClickListener onClickListener;
    private String orderPlaceTime;
    private Context mContext;
    private int isxs;
    /**
     * layoutResId goes to BaseQuickAdapter as the layout inflated for each row; i is stored as
     * isxs.
     */
    public SetDataViewAdapter(Context mContext, int layoutResId ,int i) {
        super(layoutResId);
        this.mContext = mContext;
        this.isxs =i;
    }

    @Override
    protected void convert(BaseViewHolder helper,  CurrentInventoryModel.ListBean dateMode) {
        helper.setText(R.id.name_tv,dateMode.getProductName());

        String kcshu;
        // Both branches give the count as decimal text, e.g. 12 gives "12" and 0 gives "0".
        if(dateMode.getCurrentNumber()!=0){
            kcshu =dateMode.getCurrentNumber()+"";
        }else {
            kcshu = 0+"";
        }
        helper.setText(R.id.tv_kc,kcshu);

         String specData = dateMode.getSpecData();
         // Gson returns null for a null or empty specData, which falls to the else branch;
         // malformed JSON throws here and aborts the bind.
         CurrentInventoryColor[] listColor  =new Gson().fromJson(specData, CurrentInventoryColor[].class);
            if(listColor!=null&&listColor.length>0){
                List<CurrentInventoryColor> listbase =Arrays.asList(listColor);
                if(listbase!=null&&listbase.size()>0){
                    // The values are joined by "|", e.g. "Red" and "XL" give "Red|XL". A null
                    // value adds nothing.
                    String co = "";
                    for (int i=0; i<listbase.size();i++) {
                        //颜色
                        String stockValue = listbase.get(i).getValue();
                        String value;
                        if (stockValue != null) {
                            value = stockValue + "";
                        } else {
                            value = "";
                        }
                        co += (co.equals("") || value.equals("") ? "" : "|") + value;
                        // tv_co is rewritten on every pass, so the text left showing is the full
                        // join after the last element.
                        helper.setText(R.id.tv_co, co);
                    }
                }

            }else {
                // Clearing the text matters for recycled rows, which would otherwise keep the
                // previous item's spec string.
                helper.setText(R.id.tv_co,"");
            }

        CheckBox isxuan = helper.getView(R.id.rbutton);
        // The old listener is detached first because setChecked below would otherwise fire the
        // listener left from the item this view last showed, posting an event for the wrong SKU.
        isxuan.setOnCheckedChangeListener(null);

        if(dateMode.getIsxuan()){
            isxuan.setChecked(true);
        }else {
            isxuan.setChecked(false);
        }

        // The listener posts the change but does not modify dateMode; the next bind shows whatever
        // getIsxuan() returns.
        isxuan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                   // CompoundButton.setChecked returns without notifying when the state already
                   // equals isChecked, so this call does not re-enter the listener.
                   isxuan.setChecked(isChecked);
                   // For skuId 1001 checked on, s is "1001,true"; unchecking gives "1001,false".
                   String s = dateMode.getSkuId()+","+isChecked;
                   EventBusUtils.post(new EventMessage<>(0x0406,s));
            }
        });

    }




    public interface FoodActionCallback {
        void reduceGood(int position);
        void addAction(View v, int position);
    }


    /**
     * Exposes the protected convert so code holding its own BaseViewHolder can bind an item by the
     * same rules as the adapter's rows.
     */
    public void startConvert(BaseViewHolder helper,  CurrentInventoryModel.ListBean item) {
        convert(helper, item);
    }


    /**
     * Replaces any listener set earlier; passing null clears it.
     */
    public void setOnClickListener(OnBrandClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnBrandClickListener {
        void detail(String itemid,String productid);
        void showDiaLog(CurrentInventoryModel.ListBean productDetailsModel, String dialogtxt);
        void showMine(String updatetxt, View image);

    }
}
