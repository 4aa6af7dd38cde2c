/*
 * Binds inventory rows of CurrentInventoryModel.ListBean to a quick-adapter layout. Each row shows
 * the product name, an optional price in a custom font, a chosen quantity taken from the
 * IntentionSheetModel list matched by SKU, the category with its first spec value, stock and
 * recent-sales text, and a rounded product image. The plus and minus buttons read the quantity
 * back out of number_tv, change it in place and report the SKU to the OnBrandClickListener, which
 * must be set through setOnClickListener before any tap. The function flag turns on the seven-day
 * sales line (0) or the stock ceiling on increments (1).
 */
package com.cydarel.mdd.fragment.inventorymanagement.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyvoto.networkrequest.model.IntentionSheetModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.CurrentInventoryModel;
import com.cydarel.mdd.mymodel.salesUnitNumberModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SetDataViewAdapter1 extends BaseQuickAdapter<CurrentInventoryModel.ListBean, BaseViewHolder> {
    /**
     * Receives every row event from the click handlers bound in convert, so it has to be set
     * before any row is tapped.
     */
    private OnBrandClickListener onClickListener;

    private Context mContext;
    private AssetManager mgr;
    private Typeface tf;
    private FoodActionCallback callback;
    private String subUnitStr;
    private String orderPlaceTime;
    private List<IntentionSheetModel> list1 = new ArrayList<>();
    private List<IntentionSheetModel> list;
    /**
     * Scratch quantity shared by every row: each plus or minus click overwrites it with the value
     * parsed from that row's number_tv, so it only ever holds the last clicked row's count.
     */
    private int number;
    /**
     * 0 shows the seven-day sales line on each row; 1 caps increments at the row's current stock.
     */
    private int function;
    /**
     * 0 hides the price view, unless the tenant is OP27, where the price is hidden anyway.
     */
    private int isHasmoney;

    public SetDataViewAdapter1(Context context, int textViewResId, List<IntentionSheetModel> list, int isHasmoney, int function) {
        super(textViewResId);
        mContext = context;
        if (this.list != null) {
            this.list.clear();
        }
        this.list = list;
        this.isHasmoney = isHasmoney;
        this.function = function;
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrentInventoryModel.ListBean dateMode) {
        // Keeps this holder out of recycling: number_tv is written only when a sheet entry matches
        // the SKU, so a reused view could otherwise keep another row's count.
        helper.setIsRecyclable(false);
        helper.setText(R.id.tv_order_machine_name, dateMode.getProductName() != null ? dateMode.getProductName() : "");
        TextView tv_daigou_money = helper.getView(R.id.price_tv);
        // With no stored tenantId, the price view's visibility is left as the layout sets it.
        if (MainApplication.mSpUtils.getString("tenantId") != null) {
            if (MainApplication.mSpUtils.getString("tenantId").equals("OP27")) {
                helper.setVisible(R.id.price_tv, false);
            } else {
                if (isHasmoney == 0) {
                    tv_daigou_money.setVisibility(View.GONE);
                } else {
                    tv_daigou_money.setVisibility(View.VISIBLE);
                }
            }
        }

        mgr = mContext.getAssets();//得到AssetManager
        tf = Typeface.createFromAsset(mgr, "font/DINCond-Bold.otf");//根据路径得到Typeface
        tv_daigou_money.setTypeface(tf);

        helper.setText(R.id.price_tv, dateMode.getShowPrice() != null ? "¥" + dateMode.getShowPrice() : "");
        // Every sheet entry whose product SKU equals this row's SKU writes number_tv, so with
        // duplicates the last match wins; if none matches, number_tv keeps its layout text.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (  list.get(i).getProductSkuId().equals(dateMode.getSkuId())) {
                    String larger = list.get(i).getSalesUnitNumber()+"" ;
                    String  salesUu = "0";
                    if (larger != null){
                        salesUu = list.get(i).getSalesUnitNumber()+"" ;
                    }
                    String primaryU = (list.get(i).getNumber()+"") != null ? list.get(i).getNumber()+"" : "0";
                    // A sales-unit count of 0 shows the plain count; otherwise count and sales
                    // units are joined, e.g. number 4 and salesUnitNumber 2 give "4/2".
                    if (salesUu.equals("0")){
                        String  number = "0";
                        if ((list.get(i).getNumber()+"") != null){
                            number = (list.get(i).getNumber()+"") ;
                        }
                            helper.setText(R.id.number_tv, number);

                    }else {
                        helper.setText(R.id.number_tv, primaryU+"/"+salesUu );
                    }


                }
            }
        }

        String specData = dateMode.getSpecData();
        Gson gson = new Gson();
        // Gson returns null for a null specData, so rows without spec JSON leave tv_leixing
        // untouched; otherwise it shows the category and the first spec value, e.g. "Drinks |
        // Red".
        CurrentInventoryColor[] inventoryColors = gson.fromJson(specData, CurrentInventoryColor[].class);
        if (inventoryColors != null && inventoryColors.length > 0) {
            List<CurrentInventoryColor> beanIds = Arrays.asList(inventoryColors);
            if (beanIds != null && beanIds.size() > 0) {
                String color = beanIds.get(0).getValue();
                helper.setText(R.id.tv_leixing, dateMode.getCategoryName() + " | " + color);
            }
        }
        // Reset for each row because the recent-sales line below appends whatever unit the stock
        // loop leaves here.
        subUnitStr = "";
        if (dateMode.getSalesUnitNumber()!= null&&!dateMode.getSalesUnitNumber().equals("") ){
            String salesUnit = dateMode.getSalesUnitNumber();
            Gson gson1 = new Gson();
            salesUnitNumberModel[] salesUnitNumberModels = gson1.fromJson(salesUnit, salesUnitNumberModel[].class);
            if (salesUnitNumberModels != null && salesUnitNumberModels.length > 0) {
                List<salesUnitNumberModel> salesUnitNumberModels1 = Arrays.asList(salesUnitNumberModels);
                if (salesUnitNumberModels1 != null && salesUnitNumberModels1.size() > 0) {
                    // Each pass overwrites tv_color and subUnitStr, so the last entry wins: with
                    // current stock 10, unit "box" and last entry {number 3, salesUnit "pc"}, the
                    // text ends "10box3pc".
                    for (int j = 0; j < salesUnitNumberModels1.size(); j++) {
                        int smallernumber = salesUnitNumberModels1.get(j).getNumber();
                        subUnitStr = salesUnitNumberModels1.get(j).getSalesUnit();
                        helper.setText(R.id.tv_color, "库存 " + dateMode.getCurrentNumber() + dateMode.getUnit() + smallernumber + salesUnitNumberModels1.get(j).getSalesUnit());
                    }
                }
            }else {
                helper.setText(R.id.tv_color, "库存 " + dateMode.getCurrentNumber() + dateMode.getUnit() );
            }


        }else {
            helper.setText(R.id.tv_color, "库存 " + dateMode.getCurrentNumber() + dateMode.getUnit() );
        }


        ImageView order_img = helper.getView(R.id.order_img);
        // Center-cropped with 10px rounded corners; a failed load and a null picture both fall
        // back to the same drawable.
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(10))
                .error(R.drawable.meiyoula)
                .fallback(R.drawable.meiyoula);
        Glide.with(mContext).load(dateMode.getProductPicture()).apply(requestOptions).into(order_img);
        // The sales line shows only in function 0; when isMultipleUnit is "1" it adds the sub-unit
        // sale count with the sales unit left by the stock loop.
        if (function == 0) {
            helper.getView(R.id.recentsales_tv).setVisibility(View.VISIBLE);
            if (dateMode.getIsMultipleUnit().equals("1")){
                helper.setText(R.id.recentsales_tv, "近7天销售  " + dateMode.getPrimaryUnitSaleNumber() + dateMode.getUnit() + "｜" + dateMode.getSubUnitSaleNumber() + subUnitStr);
            }else {
                helper.setText(R.id.recentsales_tv, "近7天销售  " + dateMode.getPrimaryUnitSaleNumber() + dateMode.getUnit() );
            }

        }
        TextView numtext = helper.getView(R.id.number_tv);
        helper.setOnClickListener(R.id.ll_buhuo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the text before "/" is the count, e.g. "4/2" parses to 4; the new text
                // written below drops the sales-unit part.
                String number = numtext.getText().toString();
                String[] split = number.split("/");
                String s = split[0];
                SetDataViewAdapter1.this.number = Integer.parseInt(s);

                // In function 1, a count already at or above current stock is refused with a
                // toast, so with stock 5 the count stops at 5.
                if (function == 1 && SetDataViewAdapter1.this.number >= dateMode.getCurrentNumber()) {
                    Toast.makeText(mContext, "不能超过库存盒数", Toast.LENGTH_LONG).show();
                    return;
                }
                numtext.setText(String.valueOf(SetDataViewAdapter1.this.number + 1));
                // The listener gets the SKU and the row's image view but not the new count.
                SetDataViewAdapter1.this.onClickListener.showMine(dateMode.getSkuId(), order_img);


            }
        });

        helper.setOnClickListener(R.id.reducemine_lin, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = numtext.getText().toString();
                String[] split = number.split("/");
                String s = split[0];
                SetDataViewAdapter1.this.number = Integer.parseInt(s);


                // At 0 nothing changes and the listener is not told; otherwise the reduced count
                // goes to reduceMine.
                if (SetDataViewAdapter1.this.number > 0) {
                    SetDataViewAdapter1.this.number -= 1;
                    numtext.setText(String.valueOf(SetDataViewAdapter1.this.number));
                    onClickListener.reduceMine(dateMode.getSkuId(), SetDataViewAdapter1.this.number);
                }

            }
        });
        // Tapping anywhere on the row passes the whole row bean to showDiaLog.
        helper.setOnClickListener(R.id.rl_orders_item, v -> {
            onClickListener.showDiaLog(dateMode);
        });

    }

    public void setOnClickListener(OnBrandClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnBrandClickListener {
        void showMine(String productSkuId, View view);

        void reduceMine(String productSkuId, int number);

        void showDiaLog(CurrentInventoryModel.ListBean dateMode);
    }

    public interface FoodActionCallback {
        void addAction(View view, int position);

        void reduceGood(int position);
    }

    /**
     * Replaces the matched list without notifying the adapter, so rows show the new counts only
     * when they are bound again.
     */
    public void setData(List<IntentionSheetModel> list) {
        this.list = list;
    }
}
