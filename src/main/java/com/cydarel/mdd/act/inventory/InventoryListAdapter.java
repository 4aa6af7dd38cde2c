/*
 * Binds inventory-count rows in a RecyclerView. Each InventoryListBean gets a Glide-loaded
 * picture, a name, a spec line parsed from JSON, and either a stock line or a counted-versus-stock
 * line, with a status icon on its checkbox. Checked state lives in the position-keyed map the
 * caller passes in. All, neverall and MultiSelection rewrite that map before a refresh, and the
 * checkbox listener updates it only when the user presses the box. A second list of already
 * counted lines, supplied through setData, is applied last in each bind and overrides the row's
 * own state. Taps on a row go to the OnClickListener, and checkbox presses go to the
 * FoodActionCallback.
 */
package com.cydarel.mdd.act.inventory;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.InventoryListBean;
import com.cydarel.mdd.mymodel.salesUnitNumberModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InventoryListAdapter extends BaseRecyclerViewAdapter<InventoryListBean> {

    public RecyclerViewOnItemClickListener onItemClickListener;
    private List<InventoryListBean> data;
    private Context mContext;
    private Typeface tf;
    private AssetManager mgr;
    private OnDeleteClickLister mDeleteClickListener;
    private OnClickListener onClickListener;
    /**
     * Counted lines, matched to rows by skuId. It starts as the constructor's list and is replaced
     * whole by setData.
     */
    private List<InventoryListBean> enlist;
    /** Whether setData has given enlist, the count's counted lines, as the server holds them. */
    private boolean enlistLoaded;
    /**
     * The reference is the caller's own map, and getMap returns it unchanged, so both sides see
     * every change. Entries are created lazily as rows are first bound.
     */
    private HashMap<Integer, Boolean> Maps;//点击的position都保存在这里，通过键值对的方式保存
    private FoodActionCallback callback;

    private final int type_zero = 0;
    private final int type_one = 1;
    /**
     * Scratch value shared across binds that holds the sales unit of the row being bound. It is
     * reset before each parse so one row's unit does not carry into the next.
     */
    private String salesUnit="";
    private String salesUnitA="";

    public InventoryListAdapter(Context context, List<InventoryListBean> data, List<InventoryListBean> enlist, FoodActionCallback callback, HashMap<Integer, Boolean> maps) {
        super(context, data, R.layout.item_pdlist_layout);
        this.data = data;
        this.callback = callback;
        this.mContext = context;
        this.enlist = enlist;
        this.Maps = maps;
    }

    //全选功能：有未选中的则全部选中，否则全部取消
    public void All() {
        //首先判断是否存在未选中的
        boolean All = false;
        Set<Map.Entry<Integer, Boolean>> set = Maps.entrySet();
        Iterator<Map.Entry<Integer, Boolean>> it = set.iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, Boolean> me = it.next();
            if (me.getValue() == false) {
                All = true;
                break;
            }
        }
        // Only positions already in the map change, and on an empty map nothing is set. Example:
        // {0=true,1=false} becomes {0=true,1=true}, and calling again gives {0=false,1=false}.
        for (Map.Entry<Integer, Boolean> me : set) {
            me.setValue(All);
        }
        notifyDataSetChanged();
    }

    /**
     * 全部checkbox反选
     */

    public void neverall() {
        // Flips every stored entry, so {0=true,1=false} becomes {0=false,1=true}. As in All,
        // positions without an entry are untouched, and the full refresh rebinds rows from the new
        // values.
        Set<Map.Entry<Integer, Boolean>> set = Maps.entrySet();
        for (Map.Entry<Integer, Boolean> me : set) {
            me.setValue(!me.getValue());
        }
        notifyDataSetChanged();
    }

    /**
     * Toggles one position and rebinds just that row. The position must already have an entry,
     * because the lookup is unboxed to a boolean; onBindData creates that entry the first time the
     * row is bound.
     */
    public void MultiSelection(int integer) {
        //从集合中根据position获取对应键值对并取反
        if (Maps.get(integer)) {
            Maps.put(integer, false);
        } else {
            Maps.put(integer, true);
        }
        notifyItemChanged(integer);
    }


    /**
     * 获取保存全部选中状态的集合
     *
     * @return
     */
    public Map<Integer, Boolean> getMap() {
        return Maps;
    }

    @Override
    protected void onBindData(final RecyclerViewHolder holder, final InventoryListBean shoppingCart, final int position) {
        // Keeps this holder out of the recycled pool, so views set here for one row are not reused
        // for another.
        holder.setIsRecyclable(false);
        TextView titleview = (TextView) holder.getView(R.id.goods_name);
        //规格
        final TextView goodstype = (TextView) holder.getView(R.id.tv_leixing);
        final TextView kucun = (TextView) holder.getView(R.id.kucunnum_txt);
        final ImageView imageview = (ImageView) holder.getView(R.id.goods_img);
        final CheckBox cBox = (CheckBox) holder.getView(R.id.cbox);
        // Pictures are center-cropped with 10-pixel rounded corners. A failed load and a null
        // picture both show the same placeholder.
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(10))
                .error(R.drawable.meiyoula)
                .fallback(R.drawable.meiyoula);

        Glide.with(mContext).load(shoppingCart.getPicture()).apply(options).into(imageview);
        titleview.setText(shoppingCart.getProductName());

        String specData = shoppingCart.getSpecData();
        Gson gson = new Gson();
        // The spec JSON is an array of entries, and only the first one or two are shown. For
        // example, values Red and XL give Red|XL, a single Red gives Red, and further entries are
        // dropped. A null spec string yields a null array, which leaves the label unchanged.
        CurrentInventoryColor[] specDataList = gson.fromJson(specData, CurrentInventoryColor[].class);
        if (specDataList != null && specDataList.length > 0) {
            List<CurrentInventoryColor> specData1 = Arrays.asList(specDataList);
            if (specData1 != null && specData1.size() > 0) {
                String value = specData1.get(0).getValue();
                if (specData1.size() == 1) {
                    goodstype.setText(value);
                } else {
                    goodstype.setText(value + "|" + specData1.get(1).getValue());
                }
            }
        }

        salesUnit = "";
        if (shoppingCart.getSalesUnitMessage() != null) {
            String salesUnitMessage = shoppingCart.getSalesUnitMessage();
            Gson gson3 = new Gson();
            salesUnitNumberModel[] salesUnitMessageList = gson3.fromJson(salesUnitMessage, salesUnitNumberModel[].class);
            // Units are read only when the string flag is "1"; for any other value salesUnit stays
            // empty.
            if (shoppingCart.getIsMultipleUnit().equals("1")) {
                if (salesUnitMessageList != null && salesUnitMessageList.length > 0) {
                    List<salesUnitNumberModel> salesUnitNumberModelList = Arrays.asList(salesUnitMessageList);
                    if (salesUnitNumberModelList != null && salesUnitNumberModelList.size() > 0) {

                        // Each pass overwrites salesUnit, so only the last entry's unit is kept.
                        // The field is cleared at the start of each bind.
                        for (int i = 0; i < salesUnitNumberModelList.size(); i++) {
                            salesUnit = salesUnitNumberModelList.get(i).getSalesUnit() != null
                                    ? "" + salesUnitNumberModelList.get(i).getSalesUnit() : "";
                        }
                    }
                }
            }
        }

        // The row's own fields choose the label. A null isDifference means not yet counted. 0
        // means the count matched stock and gets the tick icon. Any other value means a difference
        // and gets the warning icon, with the counted amount placed before the stock. Example:
        // actual 10, stock 12, unit 箱 gives 已盘 10箱/库存 12箱.
        if(shoppingCart.getIsMultipleUnit().equals("0")){
            if (shoppingCart.getIsDifference() != null) {
                cBox.setChecked(true);
                if (shoppingCart.getIsDifference() == 0) {
                    kucun.setText("库存 " + shoppingCart.getNumber() + shoppingCart.getUnit());
                    setImage(cBox);
                } else {
                    setImage1(cBox);
                    kucun.setText("已盘 " + shoppingCart.getActualNumber() + shoppingCart.getUnit() + "/库存 " + shoppingCart.getNumber() + shoppingCart.getUnit());
                }
            } else {
                if (enlist.size() > 0) {
                    for (int i = 0; i < enlist.size(); i++) {
                        if (enlist.get(i).getSkuId().equals(shoppingCart.getSkuId())) {
                            cBox.setChecked(true);
                        } else {
                            cBox.setChecked(false);
                        }
                    }
                } else {
                    cBox.setChecked(false);
                }
                // Rows not yet counted (no isDifference) show the stock-only line here.
                kucun.setText("库存 " + shoppingCart.getNumber() + shoppingCart.getUnit());
            }
        }else {
            // Multi-unit rows append the sales-unit amount and unit. Example: actual 10箱 with 2
            // sales units, stock 12箱 with 3, and salesUnit 瓶 gives 已盘 10箱2瓶/库存 12箱3瓶.
            if (shoppingCart.getIsDifference() != null) {
                cBox.setChecked(true);
                if (shoppingCart.getIsDifference() == 0) {
                    setImage(cBox);
                    kucun.setText("库存 " + shoppingCart.getNumber() + shoppingCart.getUnit() + shoppingCart.getSalesUnitNumber() + salesUnit);
                } else {
                    setImage1(cBox);
                    kucun.setText("已盘 " + shoppingCart.getActualNumber() + shoppingCart.getUnit() + shoppingCart.getActualSalesUnitNumber() + salesUnit + "/库存 " + shoppingCart.getNumber() + shoppingCart.getUnit() + shoppingCart.getSalesUnitNumber() + salesUnit);
                }
            } else {
                if (enlist.size() > 0) {
                    for (int i = 0; i < enlist.size(); i++) {
                        if (enlist.get(i).getSkuId().equals(shoppingCart.getSkuId())) {
                            cBox.setChecked(true);
                        } else {
                            cBox.setChecked(false);
                        }
                    }
                } else {
                    cBox.setChecked(false);
                }
                kucun.setText("库存 " + shoppingCart.getNumber() + shoppingCart.getUnit() + shoppingCart.getSalesUnitNumber() + salesUnit);
            }
        }

        // 点击跳转到详情
        holder.getView(R.id.inventroy_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("aaa-------", "aaaaa222");
                // Passes the bean's id, which the counted-line pass below may already have
                // replaced. setOnClickListener must have been called before any tap reaches here.
                onClickListener.showMine(shoppingCart.getSkuId(), shoppingCart.getId());
            }
        });


        // The listener is attached before the checked state is restored from Maps and before the
        // counted-line pass runs, so those setChecked calls can also reach it. The isPressed check
        // keeps those programmatic changes away from Maps and the callback.
        cBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.i("aaa-------", "aaaaa11111");
                //刷新页面也会回调
                //通过判断是否手动点击，避免刷新页面加入的数据
                if (!cBox.isPressed()) {
                    return;
                }
                // 把当前点击位置的状态保存起来
                Maps.put(position, isChecked);
                // Maps is keyed by the position given at bind time, while the callback gets the
                // holder's current adapter position. The two match unless rows have moved since
                // the bind.
                callback.select(isChecked, holder.getAdapterPosition());
            }
        });
        // 如果默认集合中没有当前位置的标签的话，则默认是未选中的状态
        if (Maps.get(position) == null) {
            Maps.put(position, false);
        }
        // 当前位置的状态设置为集合中的状态
        cBox.setChecked(Maps.get(position));


        // Runs last, so a counted line with the same skuId overrides the check state, icon and
        // label set above. A row with no matching line keeps them. Example: an enlist holding
        // skuId A with isDifference 0 leaves row A checked, with the tick icon and its stock
        // label, whatever Maps held.
        if(enlist.size() > 0){
            for (int i = 0; i < enlist.size(); i++){

                if(enlist.get(i).getSkuId().equals(shoppingCart.getSkuId())){

                    // Same last-entry parse as salesUnit, but taken from the counted line's own
                    // unit message and used only when that line is multi-unit.
                    salesUnitA = "";
                    String salesUnitMessage = enlist.get(i).getSalesUnitMessage();
                    Gson gson3 = new Gson();
                    salesUnitNumberModel[] salesUnitMessageList = gson3.fromJson(salesUnitMessage, salesUnitNumberModel[].class);
                    if (enlist.get(i).getIsMultipleUnit().equals("1")) {
                 if (salesUnitMessageList != null && salesUnitMessageList.length > 0) {
                     List<salesUnitNumberModel> salesUnitNumberModelList = Arrays.asList(salesUnitMessageList);
                     if (salesUnitNumberModelList != null && salesUnitNumberModelList.size() > 0) {

                         for (int j = 0; j < salesUnitNumberModelList.size(); j++) {
                             salesUnitA = salesUnitNumberModelList.get(j).getSalesUnit() != null
                                     ? ""+salesUnitNumberModelList.get(j).getSalesUnit() : "";
                         }
                     }
                 }
             }

                    cBox.setChecked(true);
                    // Copying the counted line's id onto the row's bean changes what a later row
                    // tap sends to showMine. The change lasts across later binds because the bean
                    // itself is modified.
                    shoppingCart.setId(enlist.get(i).getId());
                    // Here the counted line's isDifference decides. 0 gives the tick icon and the
                    // stock amount only; any other value gives the warning icon with both counted
                    // and stock amounts.
                    if(enlist.get(i).getIsDifference() == 0){

                        setImage(cBox);
                        if(enlist.get(i).getIsMultipleUnit().equals("0")){
                            kucun.setText("库存 "+enlist.get(i).getNumber()+enlist.get(i).getUnit());
                        }else {
                            kucun.setText("库存 "+enlist.get(i).getNumber()+enlist.get(i).getUnit()+enlist.get(i).getSalesUnitNumber()+salesUnitA);
                        }
                    }else {
                        setImage1(cBox);
                        if(enlist.get(i).getIsMultipleUnit().equals("0")){
                            kucun.setText("已盘 "+enlist.get(i).getActualNumber()+enlist.get(i).getUnit()+"/库存 "+enlist.get(i).getNumber()+enlist.get(i).getUnit());
                        }else {
                            kucun.setText("已盘 "+enlist.get(i).getActualNumber()+enlist.get(i).getUnit()+enlist.get(i).getActualSalesUnitNumber()+salesUnitA+"/库存 "+enlist.get(i).getNumber()+enlist.get(i).getUnit()+enlist.get(i).getSalesUnitNumber()+salesUnitA);
                        }
                    }
                }
            }
        }else if (enlistLoaded) {
            // No line is counted any more: clearing isDifference on the bean means later binds of
            // this row take the non-difference branches above. Until the counted lines are loaded,
            // the row keeps the state the list gave it.
            cBox.setChecked(false);
            shoppingCart.setIsDifference(null);
        }
    }


    public void setOnDeleteClickListener(OnDeleteClickLister deleteClickListener) {
        mDeleteClickListener = deleteClickListener;

    }

    public void setItemClickListener(RecyclerViewOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }


    /**
     * Must be set before any row is tapped, because the row click calls it directly.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int position);
    }

    public interface RecyclerViewOnItemClickListener {
        void onItemClickListener(View view, int position);
    }


    /**
     * Supplied at construction. Of its methods, onBindData calls select when the user presses a
     * row's checkbox, passing the new checked state and the adapter position.
     */
    public interface FoodActionCallback {
        void addAction(View view, int position);

        void reduceGood(int position);

        void editor(int position);

        void select(Boolean isSelect, int position);
    }

    //右侧显示提示图标
    private void setImage1(CheckBox kucun) {
        // Used for rows whose isDifference is non-zero, in place of the tick that setImage shows.
        Drawable img_on = mContext.getResources().getDrawable(R.mipmap.tanhao_ph);
        kucun.setCompoundDrawablesWithIntrinsicBounds(null, null, img_on, null);  //setCompoundDrawablesWithIntrinsicBounds(left,top,right,bottom)方法设置图片的位置
        kucun.setCompoundDrawablePadding(10); //设置图片和text之间的间距
    }

    //右侧显示选中图标
    private void setImage(CheckBox kucun) {
        // Used for rows counted with isDifference 0. Each call replaces whichever right-hand icon
        // the checkbox had.
        Drawable img_on = mContext.getResources().getDrawable(R.mipmap.xuanz);
        kucun.setCompoundDrawablesWithIntrinsicBounds(null, null, img_on, null);  //setCompoundDrawablesWithIntrinsicBounds(left,top,right,bottom)方法设置图片的位置
        kucun.setCompoundDrawablePadding(10); //设置图片和text之间的间距
    }


    public interface OnClickListener {
        void showMine(String skuId, Integer id);
    }

    /**
     * Replaces the counted lines and redraws every row. Setting enlistLoaded here is what lets an
     * empty list clear checks and isDifference in onBindData; an empty list given to the
     * constructor does not do that.
     */
    public void setData(List<InventoryListBean> enlist) {
        this.enlist = enlist;
        enlistLoaded = true;
        notifyDataSetChanged();
    }


}
