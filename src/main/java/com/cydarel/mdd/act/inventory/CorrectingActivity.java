/*
 * Shows the check-inventory screen: a four-tab indicator picks a status, and an expandable list
 * shows the inventory lines for that status. Each tab click or tab load goes through setSID, which
 * calls stockInventoryDetail. That request fills checkbBeanList and rebuilds the adapter. Checking
 * a child row calls getSingleStock, then singleItemDialog, where the user enters counted
 * quantities. Confirming posts them through createInventoryItem, whose success reloads the current
 * tab. The shared field position holds the current tab's status slot and drives both the indicator
 * and each reload.
 */
package com.cydarel.mdd.act.inventory;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.CheckbBean;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.StockInventoryItemsBean;
import com.cydarel.mdd.mymodel.salesUnitNumberModel;
import com.cydarel.mdd.view.ScaleTransitionPagerTitleView;
import com.cydarel.mdd.ykutils.DialogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 核对盘点
 * */
public class CorrectingActivity extends BaseActivity {
    @BindView(R.id.no_data_layout_lin)
    LinearLayout no_data_layout_lin;
    @BindView(R.id.exlistview)
    ExpandableListView expandableListView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.rly_title)
    RelativeLayout rly_title;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.tv_rt_title)
    TextView tv_rt_title;
    /**
     * Presenter that carries all network calls here; it is attached to this activity in init
     * before any request is made.
     */
    private BaseAllPresenterImpl mBaseAllPresenter;
    private StudentExpandableAdapter studentExpandableAdapter;
    /**
     * Group rows for the list, refilled in place by each detail load, so the adapter and the
     * checkbox listener read the same list.
     */
    private List<CheckbBean> checkbBeanList = new ArrayList<>();
    private AssetManager mgr;
    /**
     * Holds the single item to submit; it is cleared and rebuilt on each dialog confirm before
     * being passed to createInventoryItem.
     */
    private List<StockInventoryItemsBean> beanList=new ArrayList<>();
    /**
     * Loading dialog opened by stockInventoryDetail and closed on success, on a caught exception,
     * on error, or by the server-error event.
     */
    private Dialog mDialog;
    /**
     * Inventory id from the intent (default 0), sent as "id" when loading details and as
     * "stockInventoryId" when submitting.
     */
    private int id;
    private String remarksStr;
    private  String goodsId;
    /**
     * Status slot 0 to 3, mapped to a request status by setSID; tab index and slot are swapped for
     * 0 and 2, so tab 0 gives slot 2 and slot 0 gives tab 2.
     */
    private int position;
    private Integer groupPositions=null;
    /**
     * Sales-unit number from the last entry of the item's salesUnitNumber list, set while the
     * dialog is built and sent in the multi-unit submit.
     */
    private int numbers;

    /**
     * Returning true registers this activity for event-bus delivery, so onReceiveEvent can react
     * to the server-error message.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }
    @Override
    public int getContentViewResId() {
        return R.layout.activity_correcting;
    }

    /**
     * Font loaded once in init and applied to both price texts in the item dialog.
     */
    private Typeface tf;
    /**
     * Sets up the status bar over the title bar, attaches the presenter and loads the font. It
     * then reads the starting slot and inventory id, builds the tabs and loads the data for that
     * slot.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBarMarginTop(rly_title)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("核对盘点表");
        mBaseAllPresenter=new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);

        mgr=getAssets();//得到AssetManager
        tf=Typeface.createFromAsset(mgr,"font/DINCond-Bold.otf");//根据路径得到Typeface
        position = getIntent().getIntExtra("position", 0);
        id = getIntent().getIntExtra("id", 0);
        initMagicIndicator();
        // Starts the first detail request; with no "position" extra this is slot 0, which setSID
        // maps to status 0.
        setSID(position);
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onAllClick(View view){
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * Builds a four-tab indicator that spreads the tabs across the width (adjust mode). Each tab's
     * click switches the status and reloads the list.
     */
    private void initMagicIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_corr);
        magicIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                // Selects the tab that matches the current slot. Slots 0 and 2 are swapped to tabs
                // 2 and 0, and 1 and 3 stay in place, so a slot of 2 from the intent highlights
                // tab 0. This runs once per tab view built, with the same result each time.
                switch (position){
                    case 0:
                        magicIndicator.onPageSelected(2);
                        magicIndicator.onPageScrolled(2, 0f, 0);
                        break;
                    case 1:
                        magicIndicator.onPageSelected(1);
                        magicIndicator.onPageScrolled(1, 0f, 0);
                        break;
                    case 2:
                        magicIndicator.onPageSelected(0);
                        magicIndicator.onPageScrolled(0, 0f, 0);
                        break;
                    case 3:
                        magicIndicator.onPageSelected(3);
                        magicIndicator.onPageScrolled(3, 0f, 0);
                        break;
                }
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_999999));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.blue3a));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves the highlight to the clicked tab, then converts the tab index back
                        // to a slot with the same 0/2 swap before reloading.
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0f, 0);
                        switch (index){
                            case 0:
                                position=2;
                                break;
                            case 1:
                                position=1;
                                break;
                            case 2:
                                position=0;
                                break;
                            case 3:
                                position=3;
                                break;
                        }
                        // Reloads the list for the new slot; for example, tab 0 sets slot 2, and
                        // setSID then requests status 4.
                        setSID(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(120f);
                indicator.setLineHeight(10f);
                indicator.setColors(ContextCompat.getColor(context, R.color.blue3a));
                indicator.setRoundRadius(20f);
                indicator.setMode(2);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * Tab titles, in display order; getCount returns 4 from this list.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private static final String[] CHANNELS = new String[]{"盘亏", "盘盈", "无差异", "未盘点"};

    /**
     * Loads the inventory lines of inventory i that have the given status, replaces the list
     * contents and rebuilds the adapter. It shows the empty layout when the server returns no
     * rows.
     */
    private void stockInventoryDetail(int i,int status){
        mDialog = DialogUtil.createLoadingDialog(this, "数据加载中...");
        Map<String,Object> map=new HashMap<>();
        map.put("id",i);
        map.put("status",status);
        // The token comes from shared preferences and travels in the same map as the query fields.
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.stockInventoryDetail(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel resultBase) {
                Object data=resultBase.getData();
                Gson gson=new Gson();
                String json=data.toString();

                // The old rows are dropped before parsing, so a reload never appends to the
                // previous tab's rows.
                checkbBeanList.clear();
                // The payload's string form is parsed as a JSON array; each element is then
                // re-parsed into a CheckbBean.
                JSONArray jsonarr = JSONObject.parseArray(json);
                try {
                    if(jsonarr.size()>0){
                        expandableListView.setVisibility(View.VISIBLE);
                        no_data_layout_lin.setVisibility(View.GONE);
                        for (int i=0;i<jsonarr.size();i++) {

                            JSONObject jsonObject = (JSONObject)jsonarr.get(i);
                            CheckbBean inventoryBean = JSON.parseObject(jsonObject.toJSONString(), CheckbBean.class);
                            checkbBeanList.add(inventoryBean);
                        }
                    }else{
                        expandableListView.setVisibility(View.GONE);
                        no_data_layout_lin.setVisibility(View.VISIBLE);
                    }

                    // A new adapter is made on every load and given the current slot, so the
                    // adapter knows which status tab it is drawing.
                    studentExpandableAdapter=new StudentExpandableAdapter(CorrectingActivity.this,checkbBeanList,position);
                    expandableListView.setAdapter(studentExpandableAdapter);
                    expandableListView.setDivider(null);
                    DialogUtil.closeDialog(mDialog);
                    // Registered after the adapter is set; the rows it indexes into are the ones
                    // just loaded into checkbBeanList.
                    studentExpandableAdapter.setCheckBoxListener(new StudentExpandableAdapter.CheckBoxListener() {
                        @Override
                        public void checkStateListener(int groupPosition, int childPosition,String id) {
                            // The id from the adapter is used for the stock lookup. The child
                            // item's own id is kept for the submit, along with the group index.
                            getSingleStock(id,checkbBeanList.get(groupPosition).getItemList().get(childPosition).getId(),groupPosition);
                        }
                    });
                } catch (Exception e) {
                    // A parse or binding failure leaves the list as it stood but still closes the
                    // loading dialog.
                    e.printStackTrace();
                    DialogUtil.closeDialog(mDialog);

                }
            }

            @Override
            public void error(String mess) {
                // On a failed request, the message is shown as a toast and the loading dialog is
                // closed.
                super.error(mess);
                showtoas(mess);
                DialogUtil.closeDialog(mDialog);
            }
        });
    }
    /**
     * Fetches one stock record and opens the count dialog for it. id is the inventory line's id,
     * passed through unchanged for the submit.
     */
    private void getSingleStock(String goodsId,Integer id,Integer positions){
        Map<String,Object> map=new HashMap<>();
        // The request key is "id", but the value is the goods id from the adapter, not the
        // inventory id.
        map.put("id",goodsId);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        mBaseAllPresenter.getSingleStock(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel resultBase) {
                Object data= resultBase.getData();
                Gson gson=new Gson();
                String json=data.toString();
                singleItemDialog(json,id,positions);
            }

            @Override
            public void error(String mess) {
                showtoas(mess);
            }
        });
    }
    /**
     * Opens a full-width dialog at the bottom of the screen. It fills the dialog from the stock
     * JSON and, on confirm, builds one StockInventoryItemsBean and submits it.
     */
    private void singleItemDialog(String itemData,Integer id,Integer groupPosition){
        new  ZZDialog.Builder(CorrectingActivity.this)
                .setDialogView(R.layout.dialog_itemsingle)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, _v, position1) -> {
                    JSONObject itemJson= JSONObject.parseObject(itemData);

                    LinearLayout heLin=_v.findViewById(R.id.he_lin);
                    LinearLayout okbtnLin=_v.findViewById(R.id.okbtn_lin);
                    LinearLayout keLin=_v.findViewById(R.id.ke_lin);
                    EditText heEdit=_v.findViewById(R.id.he_edit);
                    EditText keEdit=_v.findViewById(R.id.ke_edit);
                    EditText remarksEdi=_v.findViewById(R.id.remarks_edit);
                    ImageView goods_img=_v.findViewById(R.id.goods_img);
                    TextView productName=_v.findViewById(R.id.productName);
                    TextView kucuntv=_v.findViewById(R.id.kucunnum_txt);
                    TextView kucun_tv=_v.findViewById(R.id.kucun_tv);
                    TextView salesUnitPrice=_v.findViewById(R.id.salesUnitPrice);
                    TextView price=_v.findViewById(R.id.price);
                    price.setTypeface(tf);
                    salesUnitPrice.setTypeface(tf);
                    String costPrice=itemJson.getString("costPrice");
                    // Shows the cost price followed by the unit string, for example "¥12.5" plus
                    // the unit.
                    price.setText("¥"+costPrice+itemJson.getString("unit"));
                    // With sales units, the loop writes every view on each pass, so only the last
                    // entry's number, unit and price remain shown. That last number is also left
                    // in numbers.
                    if(itemJson.getString("salesUnitNumber")!=null){
                        String salesUnitNumber=itemJson.getString("salesUnitNumber");
                        salesUnitNumberModel[] salesUnitNumberArray=new Gson().fromJson(salesUnitNumber, salesUnitNumberModel[].class);
                        if (salesUnitNumberArray!=null&&salesUnitNumberArray.length>0){
                            List<salesUnitNumberModel> salesUnitNumberModelList= Arrays.asList(salesUnitNumberArray);
                            if (salesUnitNumberModelList!=null&&salesUnitNumberModelList.size()>0){
                                for (int s=0;s<salesUnitNumberModelList.size();s++){
                                    numbers=salesUnitNumberModelList.get(s).getNumber();
                                    kucuntv.setText("库存数："+itemJson.getString("currentNumber")+itemJson.getString("unit")+numbers+salesUnitNumberModelList.get(s).getSalesUnit());
                                    kucun_tv.setText(itemJson.getString("currentNumber")+itemJson.getString("unit")+numbers+salesUnitNumberModelList.get(s).getSalesUnit());
                                    salesUnitPrice.setText("¥"+salesUnitNumberModelList.get(s).getSalesChannelPrice()+salesUnitNumberModelList.get(s).getSalesUnit());
                                    heEdit.setText(itemJson.getString("currentNumber"));
                                    keEdit.setText(String.valueOf(numbers));
                                }
                            }
                        }
                    }else{
                        kucuntv.setText(itemJson.getString("currentNumber")+itemJson.getString("unit"));
                        kucun_tv.setText(itemJson.getString("currentNumber")+itemJson.getString("unit"));
                        heEdit.setText(itemJson.getString("currentNumber"));
                    }
                    TextView leixing_txt=_v.findViewById(R.id.leixing_txt);
                    leixing_txt.setText(itemJson.getString("categoryName"));
                    TextView tv_color1=_v.findViewById(R.id.tv_color);
                    String specData=itemJson.getString("specData");
                    Gson gson=new Gson();
                    if(specData!=null&&!specData.isEmpty()){
                        List<CurrentInventoryColor> specDataList=Arrays.asList(gson.fromJson(specData, CurrentInventoryColor[].class));
                        if(specDataList!=null&&specDataList.size()>0){
                            for(int j=0;j<specDataList.size();j++){
                                // colorText is reset on every pass, so tv_color shows only the last
                                // spec's value. It becomes "" if that last value is null.
                                String colorText="";
                                String color=specDataList.get(j).getValue();
                                if(color!=null){
                                    colorText+=color;
                                }
                                tv_color1.setText(colorText);
                            }
                        }
                    }
                    productName.setText(itemJson.getString("productName"));
                    // Images are center-cropped with 20-pixel rounded corners. The same drawable
                    // is shown when loading fails or the URL is null.
                    RequestOptions requestOptions=new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)).error(R.drawable.meiyoula).fallback(R.drawable.meiyoula);
                    Glide.with(this).load(itemJson.getString("productPicture")).apply(requestOptions).into(goods_img);
                    // The second quantity row is shown only for multi-unit goods; the "0" flag
                    // marks goods with a single unit.
                    if(itemJson.getString("isMultipleUnit").equals("0")){
                        keLin.setVisibility(View.GONE);
                    }else{
                        keLin.setVisibility(View.VISIBLE);
                    }
                    // On confirm, the remark is stored and the single-item list is rebuilt. Both
                    // edit texts must hold integers, or Integer.parseInt throws before anything is
                    // sent.
                    okbtnLin.setOnClickListener(view -> {
                        groupPositions=groupPosition;
                        remarksStr= remarksEdi.getText().toString();
                        beanList.clear();
                        if(itemJson.getString("isMultipleUnit").equals("0")){
                            // Single-unit form: line id, product, SKU and brand ids, stock count,
                            // counted quantity, 0, remark.
                            beanList.add(new StockInventoryItemsBean(String.valueOf(id),itemJson.getString("productId"),itemJson.getString("skuId"),itemJson.getString("brandId"),
                                    itemJson.getIntValue("currentNumber"),Integer.parseInt(heEdit.getText().toString()),0,remarksStr));

                        }else{
                            // Multi-unit form: also carries the stored sales-unit number and the
                            // counted quantities in both units.
                            beanList.add(new StockInventoryItemsBean(String.valueOf(id),itemJson.getString("productId"),itemJson.getString("skuId"),itemJson.getString("brandId"),
                                    itemJson.getIntValue("currentNumber"),numbers,Integer.parseInt(heEdit.getText().toString()),Integer.parseInt(keEdit.getText().toString()),0,remarksStr));
                        }
                        // this.id is the activity's inventory id, not the line id captured in the
                        // lambda. The page string is empty.
                        createInventoryItem(this.id,"",beanList);
                        dialog.dismiss();
                    });

                }).setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * Submits counted items for inventory id. On success, it reloads the current tab so the
     * submitted line can leave it or change its shown values.
     */
    private void createInventoryItem(int id,String account,List<StockInventoryItemsBean> beanList){
        Map<String,Object> map=new HashMap<>();
        map.put("stockInventoryId",id);
        map.put("inventoryPage",account);
        map.put("stockInventoryItems",beanList);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.createInventoryItem(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel resultBase) {
                Object data = resultBase.getData();
                Gson gson=new Gson();
                String json=data.toString();
                // Uses the field position, so the reload stays on whichever tab is currently
                // selected.
                setSID(position);
            }
            @Override
            public void error(String mess) {
                showtoas(mess);
            }
        });

    }

    /**
     * 根据当前位置请求对应状态的盘点明细
     * */
    private void setSID(int position){
        // Slot to status: 0 gives 0, 1 gives 3, 2 gives 4, 3 gives 2; any other slot sends no
        // request. For example, tab 2 sets slot 0, which requests status 0.
        switch (position){
            case 0:
                stockInventoryDetail(id,0);
                break;
            case 1:
                stockInventoryDetail(id,3);
                break;
            case 2:
                stockInventoryDetail(id,4);
                break;
            case 3:
                stockInventoryDetail(id,2);
                break;
        }
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        // Ignores every event except code 1006, whose data must be a String.
        if (1006 != event.getCode()) return;
        String message = (String) event.getData();
        // Only "isServerError" acts. It closes any loading dialog, shows a toast and switches to
        // the empty layout.
        switch (message) {
            case "isServerError":
                DialogUtil.closeDialog(mDialog);
                showtoas("数据获取失败，请稍后重试");
                expandableListView.setVisibility(View.GONE);
                no_data_layout_lin.setVisibility(View.VISIBLE);
                break;
        }
    }
}
