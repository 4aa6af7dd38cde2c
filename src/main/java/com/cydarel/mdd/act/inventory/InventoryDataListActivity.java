/*
 * Runs the stock-count screen for one count, whose id arrives in the launching intent. It loads
 * brands, the categories of the chosen brand and the stock items that match the current keyword,
 * category and brand. The user marks items as counted one at a time, all at once, or through an
 * edit dialog, and each mark or unmark becomes a create or delete call on the presenter. Each
 * successful change reloads the already-counted items into the list adapter through
 * existInventory. The brand, category and search handlers update the shared filter fields brandId,
 * categoryId and keyword before each channelBrand reload. Submitting, saving for later and
 * discarding each post an EventMessage with code 1036 and close the screen, and discarding first
 * calls inventoryDelete.
 */
package com.cydarel.mdd.act.inventory;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.eventbus.EventBusUtils;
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
import com.cydarel.mdd.adapter.HxBrandListAdapter;
import com.cydarel.mdd.adapter.HxTypeListAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.BrandListModle;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.InventoryListBean;
import com.cydarel.mdd.mymodel.SpleixingModel;
import com.cydarel.mdd.mymodel.StockInventoryItemsBean;
import com.cydarel.mdd.mymodel.salesUnitNumberModel;
import com.cydarel.mdd.ykutils.CenterLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The item adapter reports checkbox changes through select(), which this class implements;
 * addAction, reduceGood and editor are implemented with empty bodies.
 */
public class InventoryDataListActivity extends BaseActivity implements InventoryListAdapter.FoodActionCallback{
    @BindView(R.id.finsh_lin)
    LinearLayout finsh_lin;
    @BindView(R.id.search_edit)
    EditText search_edit;
    @BindView(R.id.brandlist_recy)
    RecyclerView brandlistRecy;
    @BindView(R.id.recyclerView_recy)
    RecyclerView recyclerView_recy;
    @BindView(R.id.recycler_goods_orders1)
    RecyclerView recycler_goods_orders;
    @BindView(R.id.isXieyi_cbx)
    CheckBox isXieyi_cbx;
    @BindView(R.id.ok_lin)
    RelativeLayout ok_lin;
    @BindView(R.id.title_rel)
    RelativeLayout title_rel;
    private Dialog mDialog;
    private AssetManager mgr;
    private Typeface tf;
    /**
     * Sales-unit count from the last entry of the dialog's salesUnitNumber array; it is sent again
     * when that dialog submits a multi-unit item.
     */
    private int numbers;
    private String remarksStr;
    private String goodsId;
    /**
     * Count id read from the intent extra "id", default 0; it is sent as stockInventoryId and as
     * the id for existInventory and inventoryDelete.
     */
    private int id;
    /**
     * Read from the intent extra "type". A value of 1 makes back close the screen at once and
     * makes every list load also fetch the counted items; any other value asks first through the
     * return dialog.
     */
    private int type;
    private SpleixingModel[] mSpleixingModel;
    private BrandListModle[] mBrandListModles;
    private HxTypeListAdapter mTextAdapter;
    private HxBrandListAdapter brandAdapter;
    private CenterLayoutManager centerLayoutManager;
    private List<SpleixingModel> spleixingModels1 = new ArrayList<>();
    private List<BrandListModle> brandListModleList = new ArrayList<>();
    private InventoryListAdapter inventoryListAdapter;
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Highlighted rows in the brand and category lists; index 0 is the "全部" entry each list puts
     * first.
     */
    private int brandposition = 0;
    private int typeposition = 0;
    /**
     * Filters sent by every channelBrand call. They start empty and keep their last values, so a
     * brand or category change still applies the last searched keyword.
     */
    private String brandId = "";
    private String categoryId = "";
    private String keyword = "";
    private List<InventoryListBean> inventoryListBeanList=new ArrayList<>();
    /**
     * Maps a list position to whether that item already has an isDifference value. The same map
     * object is handed to every adapter instance and is rebuilt after each list load.
     */
    private HashMap<Integer,Boolean> maps=new HashMap<>();
    /**
     * Shared request buffer. Every sender clears it before filling it, so it only ever holds the
     * items of the request being built.
     */
    private List<StockInventoryItemsBean> beanList=new ArrayList<>();
    private List<String> ids=new ArrayList<>();
    /**
     * Items already in the count. This list is handed to each new adapter and later becomes the
     * adapter's data in existInventory.
     */
    private List<InventoryListBean> existInventoryList=new ArrayList<>();
    @Override
    public int getContentViewResId() {
        return R.layout.activity_inventory_data_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBarMarginTop(title_rel).statusBarColor(R.color.blue3a).init();
        // The presenter is created and attached before the requests below use it.
        baseAllPresenter=new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        id=getIntent().getIntExtra("id",0);
        type=getIntent().getIntExtra("type",0);
        // This must run before brandList and initRe1, because their callbacks call setData on
        // brandAdapter and mTextAdapter, which stay null until initBrandAdapter creates them.
        initBrandAdapter();
        brandList();
        // Categories are first loaded with an empty brand id, to match the "全部" brand that is
        // highlighted at index 0.
        initRe1("");
        channelBrand(id,keyword,categoryId,brandId);

        mgr = getAssets();
        // The bold font is only applied to the price texts in singleItemDialog, so loading it
        // after the requests have started is early enough.
        tf = Typeface.createFromAsset(mgr, "font/DINCond-Bold.otf");

        isXieyi_cbx.setOnCheckedChangeListener(checkedChangeListener);

        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event)
            {
                // Only the search key is handled. Returning false for other actions leaves them to
                // the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    View view= getCurrentFocus();
                    InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The soft keyboard is hidden through the focused view's window token before
                    // the list reloads.
                    if (view.getWindowToken() != null) {
                        im.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    String keyword=search_edit.getText().toString();
                    // The keyword goes into the field rather than only into this call, so later
                    // brand and category reloads keep filtering by it.
                    InventoryDataListActivity.this.keyword=search_edit.getText().toString();
                    channelBrand(id,InventoryDataListActivity.this.keyword,categoryId,brandId);
                    return true;
                }
                return false;
            }
        });


    }

    @OnClick({R.id.finsh_lin,R.id.ok_lin})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()){
            case R.id.finsh_lin:
                // The title-bar back button follows the same rule as the hardware back key in
                // onKeyDown.
                if (type==1){
                    finish();
                }else {
                    setReturnEvent();
                }
                break;
            case R.id.ok_lin:
                // State 0 makes the confirm button submit the whole count with inventoryPage
                // "check".
                settip("是否提交盘点", 2, "再等等", "确认", 0);
                break;
        }
    }

    private void initBrandAdapter() {
        // Brands are listed vertically and categories horizontally through CenterLayoutManager.
        // The goods list only gets its layout manager here; channelBrand attaches its adapter.
        brandlistRecy.setLayoutManager(new LinearLayoutManager(this));
        brandAdapter = new HxBrandListAdapter(this, brandListModleList);
        brandAdapter.setOnItemClickListener(brandClick);
        brandAdapter.setpositon(0);
        brandlistRecy.setAdapter(brandAdapter);

        centerLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView_recy.setLayoutManager(centerLayoutManager);
        mTextAdapter = new HxTypeListAdapter(this, spleixingModels1);
        mTextAdapter.setOnItemClickListener(typeClick);
        mTextAdapter.setpositon(0);
        recyclerView_recy.setAdapter(mTextAdapter);
        recycler_goods_orders.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    //品牌
    private void brandList(){
        Map<String, Object> params = new HashMap<>();
        // Each request in this class sends the stored tokenId as the Authorization parameter.
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.brandList(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel baseModel) {
                Object data = baseModel.getData();
                Gson gson = new Gson();
                String json = data.toString();
                // The response data is turned into a string and parsed by Gson as a JSON array of
                // brands.
                mBrandListModles = gson.fromJson(json, BrandListModle[].class);

                brandListModleList.clear();

                // The leading "全部" entry has an empty id, so tapping it sends an empty brandId to
                // channelBrand and initRe1.
                brandListModleList.add(new BrandListModle("", "全部"));
                brandListModleList.addAll(Arrays.asList(mBrandListModles));
                // Two entries with empty id and name follow the fetched brands. Tapping either one
                // also clears the brand filter.
                brandListModleList.add(new BrandListModle("", ""));
                brandListModleList.add(new BrandListModle("", ""));

                brandAdapter.setData(brandListModleList);
                // The current brandposition is applied again so the highlight survives a reload of
                // the list.
                brandAdapter.setpositon(brandposition);
                brandAdapter.notifyDataSetChanged();

            }
        });
    }
    //类型
    private void initRe1(String branId) {
        Map<String, Object> params = new HashMap<>();
        // The brand id is sent under the key "branId"; init passes an empty string and brandClick
        // passes the chosen brand's id.
        params.put("branId", branId);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getListOfCate(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel baseModel) {
                Object data = baseModel.getData();
                Gson gson = new Gson();
                String json = data.toString();
                // The list is cleared before parsing, so a reload replaces the categories instead
                // of adding to them.
                spleixingModels1.clear();
                mSpleixingModel = gson.fromJson(json, SpleixingModel[].class);

                List<SpleixingModel> spleixingModels = Arrays.asList(mSpleixingModel);
                SpleixingModel spleixingModel = new SpleixingModel("", "全部");
                // "全部" is inserted at index 0 so that typeposition 0 lines up with an empty
                // categoryId, the state brandClick resets to.
                spleixingModels1.add(0, spleixingModel);
                spleixingModels1.addAll(spleixingModels);

                mTextAdapter.setData(spleixingModels1);
                mTextAdapter.notifyDataSetChanged();


            }
        });
    }
    //库存列表
    private void channelBrand(int id,String keyword,String categoryId,String brandId){
        Map<String, Object> params = new HashMap<>();
        params.put("queryStatus",1);
        params.put("stockInventoryId",id);
        params.put("keyword",keyword);
        params.put("categoryId",categoryId);
        params.put("brandId",brandId);
        params.put("sortRule",2);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getInventoryList(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel baseModel) {
                Object data = baseModel.getData();
                Gson gson=new Gson();
                String s = data.toString();
                // The old items are cleared and each array element is parsed with fastjson into an
                // InventoryListBean, in server order.
                inventoryListBeanList.clear();
                JSONArray jsonArray= JSONArray.parseArray(s);
                if (jsonArray.size()>0){
                    for (int j = 0; j < jsonArray.size(); j++) {
                        JSONObject jsonObject= (JSONObject) jsonArray.get(j);
                        InventoryListBean cart= JSON.parseObject(jsonObject.toJSONString(),InventoryListBean.class);
                        inventoryListBeanList.add(cart);
                    }
                }

                // Each load builds a new adapter around the shared item list, counted list and
                // map, with this activity as its select callback, and the new adapter replaces the
                // previous one.
                inventoryListAdapter = new InventoryListAdapter(InventoryDataListActivity.this,inventoryListBeanList,existInventoryList,InventoryDataListActivity.this,maps);
                recycler_goods_orders.setAdapter(inventoryListAdapter);
                inventoryListAdapter.notifyDataSetChanged();

                // Tapping an item's edit control passes its skuId and Integer id to
                // getSingleStock, which opens the edit dialog.
                inventoryListAdapter.setOnClickListener(new InventoryListAdapter.OnClickListener() {
                    @Override
                    public void showMine(String skuId, Integer id) {
                        getSingleStock(skuId,id);
                    }
                });

                // The map object the adapter already holds is rebuilt here, after the adapter was
                // created. Example: items with isDifference set, missing and set give {0:true,
                // 1:false, 2:true}.
                maps.clear();
                for (int l = 0; l < inventoryListBeanList.size(); l++) {
                    if (inventoryListBeanList.get(l).getIsDifference()!=null){
                        maps.put(l,true);
                    }else {
                        maps.put(l,false);
                    }
                }
                //初始值为false,空列表不算全选
                Boolean state = false ;
                //遍历Map集合
                for (Integer mapKey : maps.keySet()) {
                    //如果有一个值为false,则结果就是false
                    if (maps.get(mapKey)) {
                        state = true;
                    } else {
                        state = false;
                        break;
                    }
                }
                if (state){
                    // This setChecked happens without a press, so checkedChangeListener ignores it
                    // and sends no request.
                    isXieyi_cbx.setChecked(true);
                    setImage(isXieyi_cbx);
                }else {
                    isXieyi_cbx.setChecked(false);
                    setImage1(isXieyi_cbx);
                }

                // For type 1 the counted items are also fetched, and existInventory then swaps
                // them into the adapter.
                if (type==1){
                    existInventory(id);
                }

            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Log.i("aaa-------", "aaaaa11111");
            // Only a checkbox change the user pressed triggers requests. Programmatic setChecked
            // calls from channelBrand and onReceiveEvent fall through.
            if (isXieyi_cbx.isPressed()) {
                if (isChecked) {
                    beanList.clear();
                    for (int i = 0; i < inventoryListBeanList.size(); i++) {
                        // For single-unit items ("0") the stock number is passed in both quantity
                        // slots. Multi-unit items pass stock and sales-unit numbers twice in the
                        // ten-argument form, so every counted amount equals the recorded one.
                        if(inventoryListBeanList.get(i).getIsMultipleUnit().equals("0")){
                            beanList.add(new StockInventoryItemsBean(String.valueOf(inventoryListBeanList.get(i).getId()),inventoryListBeanList.get(i).getProductId(),
                                    inventoryListBeanList.get(i).getSkuId(), inventoryListBeanList.get(i).getBrandId(),inventoryListBeanList.get(i).getNumber(),
                                    inventoryListBeanList.get(i).getNumber(),0, ""));
                        }else {
                            beanList.add(new StockInventoryItemsBean(String.valueOf(inventoryListBeanList.get(i).getId()),inventoryListBeanList.get(i).getProductId(),
                                    inventoryListBeanList.get(i).getSkuId(), inventoryListBeanList.get(i).getBrandId(),inventoryListBeanList.get(i).getNumber(),
                                    inventoryListBeanList.get(i).getSalesUnitNumber(),inventoryListBeanList.get(i).getNumber(),
                                    inventoryListBeanList.get(i).getSalesUnitNumber(), 0, ""));
                        }
                    }
                    // An empty inventoryPage is not "check", so success refreshes the counted
                    // list.
                    createInventoryItem(id,"",beanList);
                } else {
                    //全不选
                    ids.clear();
                    // Unselecting all sends the id of every loaded item, whether or not it was
                    // counted.
                    for (int i = 0; i < inventoryListBeanList.size(); i++) {
                        ids.add(String.valueOf(inventoryListBeanList.get(i).getId()));
                    }
                    deleteInventoryItem(ids);
                }
            }
        }
    };

    /**
     * 品牌点击
     */
    private HxBrandListAdapter.OnItemClickListener brandClick = new HxBrandListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, HxBrandListAdapter.ViewName viewname, int posi) {
            switch (view.getId()) {
                case R.id.bg_brand_img:
                    // Categories depend on the brand, so the category selection is reset to "全部"
                    // and categories and items are reloaded for the new brand.
                    brandposition = posi;
                    brandAdapter.setpositon(brandposition);
                    brandAdapter.notifyDataSetChanged();
                    // posi indexes brandListModleList, which includes the leading "全部" entry and
                    // the two trailing blank entries.
                    brandId = brandListModleList.get(posi).getId();
                    categoryId="";
                    typeposition = 0;
                    mTextAdapter.setpositon(typeposition);
                    mTextAdapter.notifyDataSetChanged();
                    initRe1(brandId);
                    channelBrand(id,keyword,categoryId,brandId);
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };
    /**
     * 类型点击
     */
    private HxTypeListAdapter.OnItemClickListener typeClick = new HxTypeListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, HxTypeListAdapter.ViewName viewname, int posi) {
            switch (view.getId()) {
                case R.id.textView:
                    // Only the category filter changes; brand and keyword keep their current
                    // values.
                    typeposition = posi;
                    mTextAdapter.setpositon(typeposition);
                    mTextAdapter.notifyDataSetChanged();
                    categoryId = spleixingModels1.get(posi).getId();
                    channelBrand(id,keyword,categoryId,brandId);
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view) {
        }
    };

    //修改单个
    private void getSingleStock(String id, Integer position){
        Map<String, Object> params = new HashMap<>();
        params.put("id",id);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getSingleStock(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel baseModel) {
                Object data = baseModel.getData();
                Gson gson=new Gson();
                // The raw response string goes to the dialog, which parses it itself with
                // fastjson.
                singleItemDialog(data.toString(),position);
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * Bottom sheet over the full width that shows one stock item and sends its counted quantities
     * through createInventoryItem.
     */
    private void singleItemDialog(String json, Integer position) {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_itemsingle)
                .setWindowBackgroundP(0.5f)//背景透明度 0-1f
                .setCancelableOutSide(true)//点击外部关闭
                .setAnimStyle(R.style.AnimUp)//动画
                .setBuildChildListener((dialog1, view,index) -> {
                    // All fields below are read from this single parse of the response.
                    JSONObject jsonObject=JSONObject.parseObject(json);

                    LinearLayout he_lin=view.findViewById(R.id.he_lin);
                    LinearLayout okbtn_lin=view.findViewById(R.id.okbtn_lin);
                    LinearLayout ke_lin=view.findViewById(R.id.ke_lin);
                    EditText he_edit=view.findViewById(R.id.he_edit);
                    EditText ke_edit=view.findViewById(R.id.ke_edit);
                    EditText remarks_edit=view.findViewById(R.id.remarks_edit);
                    ImageView goods_img=view.findViewById(R.id.goods_img);
                    TextView productName=view.findViewById(R.id.productName);
                    TextView kucunnum_txt=view.findViewById(R.id.kucunnum_txt);
                    TextView kucun_tv=view.findViewById(R.id.kucun_tv);
                    TextView salesUnitPrice=view.findViewById(R.id.salesUnitPrice);
                    TextView price=view.findViewById(R.id.price);
                    TextView primaryunit_tv=view.findViewById(R.id.primaryunit_tv);
                    TextView salesunit_tv=view.findViewById(R.id.salesunit_tv);

                    primaryunit_tv.setText(jsonObject.getString("unit"));
                    price.setTypeface(tf);
                    salesUnitPrice.setTypeface(tf);
                    price.setText("¥"+jsonObject.getString("costPrice")+jsonObject.getString("unit"));

                    // A salesUnitNumber value marks a multi-unit item. The loop rewrites the
                    // labels and the numbers field for each entry, so the last entry wins: for
                    // numbers 12 then 24, numbers ends as 24 and the texts use the second entry's
                    // unit.
                    if (jsonObject.getString("salesUnitNumber")!=null){
                        String salesUnitNumber = jsonObject.getString("salesUnitNumber");
                        Gson gson = new Gson();
                        salesUnitNumberModel[] mSalesUnitModels = gson.fromJson(salesUnitNumber, salesUnitNumberModel[].class);
                        if (mSalesUnitModels !=null && mSalesUnitModels.length>0) {
                            List<salesUnitNumberModel> mSalesUnitModel = Arrays.asList(mSalesUnitModels);
                            if (mSalesUnitModel != null && mSalesUnitModel.size() > 0) {
                                for (int i = 0; i < mSalesUnitModel.size(); i++) {
                                numbers = mSalesUnitModel.get(i).getNumber();
                                salesunit_tv.setText(mSalesUnitModel.get(i).getSalesUnit());
                                kucunnum_txt.setText("库存数："+jsonObject.getString("currentNumber")+jsonObject.getString("unit")+numbers+mSalesUnitModel.get(i).getSalesUnit());
                                kucun_tv.setText(jsonObject.getString("currentNumber")+jsonObject.getString("unit")+numbers+mSalesUnitModel.get(i).getSalesUnit());
                                salesUnitPrice.setText("¥"+mSalesUnitModel.get(i).getSalesChannelPrice()+mSalesUnitModel.get(i).getSalesUnit());
                                he_edit.setText(jsonObject.getString("currentNumber"));
                                ke_edit.setText(String.valueOf(numbers));
                                }
                            }
                        }
                    }else {
                        // Without sales units only the primary stock number and unit are shown and
                        // prefilled.
                        kucunnum_txt.setText(jsonObject.getString("currentNumber")+jsonObject.getString("unit"));
                        kucun_tv.setText(jsonObject.getString("currentNumber")+jsonObject.getString("unit"));
                        he_edit.setText(jsonObject.getString("currentNumber"));
                    }

                    TextView leixing_txt=view.findViewById(R.id.leixing_txt);
                    leixing_txt.setText(jsonObject.getString("categoryName"));
                    TextView tv_color=view.findViewById(R.id.tv_color);
                    String specData = jsonObject.getString("specData");
                    Gson gson = new Gson();
                    // color is reset on every pass, so the text ends as the last spec's value.
                    // Specs with values "A" then "B" show "B", and a null last value shows an
                    // empty text.
                    if (specData!=null && !specData.isEmpty()){
                        CurrentInventoryColor[] mSpecDatas = gson.fromJson(specData, CurrentInventoryColor[].class);
                        List<CurrentInventoryColor> mSpecData = Arrays.asList(mSpecDatas);
                        if(mSpecData!=null && mSpecData.size()>0){
                            for (int i = 0; i < mSpecData.size(); i++) {
                                String value = mSpecData.get(i).getValue();
                                String color="";
                                if (value!=null){
                                    color+=value;
                                }
                                tv_color.setText(color);
                            }
                        }
                    }

                    productName.setText(jsonObject.getString("productName"));
                    // The picture is center-cropped, then rounded by 20 pixels. The same
                    // placeholder is shown when loading fails or the URL is null.
                    RequestOptions options = new RequestOptions()
                            .transforms(new CenterCrop(), new RoundedCorners(20))
                            .error(R.drawable.meiyoula)
                            .fallback(R.drawable.meiyoula);
                    Glide.with(this)
                            .load(jsonObject.getString("productPicture"))
                            .apply(options)
                            .into(goods_img);
                    // The sales-unit input row is only visible for multi-unit items, matching the
                    // two bean forms built on submit.
                    if (jsonObject.getString("isMultipleUnit").equals("0")){
                        ke_lin.setVisibility(View.GONE);
                    }else{
                        ke_lin.setVisibility(View.VISIBLE);
                    }
                    okbtn_lin.setOnClickListener(v->{
                        remarksStr=remarks_edit.getText().toString();
                        // Empty inputs become "0" so the parseInt calls below get a number.
                        if(ke_edit.getText().length()==0||ke_edit.getText().equals("")){
                            ke_edit.setText("0");
                        }
                        if(he_edit.getText().length()==0||he_edit.getText().equals("")){
                            he_edit.setText("0");
                        }
                        beanList.clear();
                        // Single-unit items send the stock number and the edited primary amount.
                        // Multi-unit items add the stock sales-unit count numbers and the edited
                        // sales-unit amount.
                        if(jsonObject.getString("isMultipleUnit").equals("0")){
                            beanList.add(new StockInventoryItemsBean(String.valueOf(position),jsonObject.getString("productId"),
                                    jsonObject.getString("skuId"), jsonObject.getString("brandId"),jsonObject.getIntValue("currentNumber"),
                                    Integer.parseInt(he_edit.getText().toString()),0,remarksStr));
                        }else {
                            beanList.add(new StockInventoryItemsBean(String.valueOf(position),jsonObject.getString("productId"),
                                    jsonObject.getString("skuId"), jsonObject.getString("brandId"),jsonObject.getIntValue("currentNumber"),
                                    numbers,Integer.parseInt(he_edit.getText().toString()),Integer.parseInt(ke_edit.getText().toString()),0,remarksStr));

                        }
                        // Sent with an empty inventoryPage, so success refreshes the counted list.
                        // The dialog closes without waiting for the request.
                        createInventoryItem(id,"",beanList);
                        dialog1.dismiss();
                    });

                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    @Override
    public void select(Boolean select, int position) {
        // Called by the adapter with an item's new checked state and its position in
        // inventoryListBeanList.
        Log.i("aaaaaa",select+"  -----  "+position);
        beanList.clear();
        // An item without an id yields a null goodsId, which is then sent as the bean id or as the
        // only id to delete.
        if(inventoryListBeanList.get(position).getId()==null){
            goodsId=null;
        }else {
            goodsId=String.valueOf(inventoryListBeanList.get(position).getId());
        }
        if (select){
            // Checking one item builds the same bean as select-all, with counted amounts equal to
            // the recorded ones.
            if(inventoryListBeanList.get(position).getIsMultipleUnit().equals("0")){
                beanList.add(new StockInventoryItemsBean(goodsId,inventoryListBeanList.get(position).getProductId(),
                        inventoryListBeanList.get(position).getSkuId(), inventoryListBeanList.get(position).getBrandId(),inventoryListBeanList.get(position).getNumber(),
                        inventoryListBeanList.get(position).getNumber(),0, ""));
            }else {
                beanList.add(new StockInventoryItemsBean(goodsId,inventoryListBeanList.get(position).getProductId(),
                        inventoryListBeanList.get(position).getSkuId(), inventoryListBeanList.get(position).getBrandId(),inventoryListBeanList.get(position).getNumber(),
                        inventoryListBeanList.get(position).getSalesUnitNumber(),inventoryListBeanList.get(position).getNumber(),
                        inventoryListBeanList.get(position).getSalesUnitNumber(), 0, ""));
            }
            // "continue" is not "check", so this request also refreshes the counted list on
            // success.
            createInventoryItem(id,"continue",beanList);
        }else {
            // Unchecking deletes just this item's id.
            ids.clear();
            ids.add(goodsId);
            deleteInventoryItem(ids);
        }
    }

    @Override
    public void addAction(View view, int position) {

    }

    @Override
    public void reduceGood(int position) {

    }

    @Override
    public void editor(int position) {

    }

    //创建库存盘点
    private void createInventoryItem(int stockInventoryId,String inventoryPage,List<StockInventoryItemsBean> stockInventoryItems){
        // An inventoryPage of "check" submits the count: success posts event 1036 with "check" and
        // closes the screen. Any other value only refreshes the counted items.
        Map<String, Object> params = new HashMap<>();
        params.put("stockInventoryId",stockInventoryId);
        params.put("inventoryPage",inventoryPage);
        params.put("stockInventoryItems",stockInventoryItems);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.createInventoryItem(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel baseModel) {
                Object data = baseModel.getData();
                Gson gson=new Gson();
                String s = data.toString();
                if(!inventoryPage.equals("check")){
                    existInventory(stockInventoryId);
                }else{
                    EventBusUtils.post(new EventMessage(1036,"check"));
                    finish();
                }
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }


    //提交盘点
    private void settip(String tips, int type, String cancelname, String okname,int state) {
        // Confirm dialog whose yes action depends on state: 0 submits the count and 1 discards it
        // through inventoryDelete.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_fugou)
                .setWindowBackgroundP(0.5f)//背景透明度 0-1f
                .setCancelableOutSide(true)//点击外部关闭
                .setAnimStyle(R.style.AnimUp)//动画
                .setBuildChildListener((dialog1, view,index) -> {
                    TextView tips_tv=view.findViewById(R.id.tips_tv);
                    TextView cancelname_tv=view.findViewById(R.id.cancelname_tv);
                    TextView ok_tv=view.findViewById(R.id.ok_tv);
                    LinearLayout no_lin=view.findViewById(R.id.no_lin);
                    LinearLayout yes_lin=view.findViewById(R.id.yes_lin);
                    View xian_view=view.findViewById(R.id.xian_view);

                    tips_tv.setText(tips);
                    cancelname_tv.setText(cancelname);
                    ok_tv.setText(okname);
                    // Any type other than 2 hides the cancel button and its divider, leaving one
                    // button. Both calls in this class pass 2.
                    if (type!=2){
                        no_lin.setVisibility(View.GONE);
                        xian_view.setVisibility(View.GONE);
                    }

                    no_lin.setOnClickListener(v->{
                        dialog1.dismiss();
                    });

                    yes_lin.setOnClickListener(v->{
                        switch (state){
                            case 0:
                                beanList.clear();
                                // The submit request carries an empty item list and inventoryPage
                                // "check".
                                createInventoryItem(id, "check", beanList);
                                break;
                            case 1:
                                inventoryDelete(id, "participate");
                                break;
                        }
                        dialog1.dismiss();
                    });

                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)//默认居中
                .show();
    }

    //返回拦截
    private void setReturnEvent() {
        // Return dialog with three choices: save and leave, discard and leave, or stay on the
        // screen.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_returnevent)
                .setWindowBackgroundP(0.5f)//背景透明度 0-1f
                .setCancelableOutSide(true)//点击外部关闭
                .setAnimStyle(R.style.AnimUp)//动画
                .setBuildChildListener((dialog1, view,index) -> {
                    view.findViewById(R.id.savereturn_tv).setOnClickListener(v -> {
                        // Saving sends no request; it posts event 1036 with "continue" and closes
                        // the screen.
                        EventBusUtils.post(new EventMessage(1036,"continue"));
                        finish();
                        dialog1.dismiss();
                    });
                    view.findViewById(R.id.deletereturn_tv).setOnClickListener(v -> {
                        // Discarding opens a second confirm dialog with state 1, and this return
                        // dialog stays open behind it.
                        settip("不保存盘点数据退出，将清除\n本次所有未提交的盘点数据", 2, "取消", "确认", 1);
                    });
                    view.findViewById(R.id.continue_tv).setOnClickListener(v -> {
                        dialog1.dismiss();
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }
    //后退
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled, so holding the key does not stack dialogs.
        // Returning true keeps the default back action from closing the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0 ) {
            if (type==1){
                finish();
            }else {
                setReturnEvent();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setImage(CheckBox isXieyi_cbx) {
        // The checked icon is set as the checkbox's right drawable, with 10 pixels between text
        // and icon.
        Drawable drawable = getResources().getDrawable(R.mipmap.xuanz);
        isXieyi_cbx.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        isXieyi_cbx.setCompoundDrawablePadding(10);//设置图片和text之间的间距
    }

    private void setImage1(CheckBox isXieyi_cbx) {
        // The unchecked icon, set the same way as in setImage.
        Drawable drawable = getResources().getDrawable(R.drawable.wdaaaa);
        isXieyi_cbx.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        isXieyi_cbx.setCompoundDrawablePadding(10);//设置图片和text之间的间距
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Registering with the event bus is what routes posted messages to onReceiveEvent.
        return true;
    }

    //收到eventbus消息
    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // An "isServerError" message unchecks select-all without a press, so no request follows.
        String message = event.getData().toString();
        switch (message){
            case "isServerError":
                isXieyi_cbx.setChecked(false);
                setImage1(isXieyi_cbx);
                break;
        }
    }

    //删除数据
    private void deleteInventoryItem(List<String> list){
        Map<String, Object> params = new HashMap<>();
        // All given ids go in one request; success refreshes the counted list using the activity's
        // count id.
        params.put("ids",list);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.deleteInventoryItem(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel baseModel) {
                Object data = baseModel.getData();
                Gson gson=new Gson();
                String s = data.toString();
                existInventory(id);
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    //结束
    private void inventoryDelete(int id,String inventoryPage){
        // Sends the count id with inventoryPage "participate". Success posts event 1036 with
        // "participate" and closes the screen.
        Map<String, Object> params = new HashMap<>();
        params.put("id",id);
        params.put("inventoryPage",inventoryPage);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.inventoryDelete(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel baseModel) {
                Object data = baseModel.getData();
                Gson gson=new Gson();
                String s = data.toString();
                EventBusUtils.post(new EventMessage(1036,"participate"));
                finish();
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    //已存在的盘点商品列表
    private void existInventory(int id){
        Map<String, Object> params = new HashMap<>();
        // Fetches the items already in the count; create, delete and type-1 list loads all end
        // here.
        params.put("id",id);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.existInventory(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel baseModel) {
                Object data = baseModel.getData();
                Gson gson=new Gson();
                String s = data.toString();
                // The counted list is cleared before refilling, so it only holds this response's
                // items.
                existInventoryList.clear();
                JSONArray jsonArray= JSONArray.parseArray(s);
                if (jsonArray.size()>0){
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject= (JSONObject) jsonArray.get(i);
                        InventoryListBean cart= JSON.parseObject(jsonObject.toJSONString(),InventoryListBean.class);
                        existInventoryList.add(cart);
                    }
                }

                // The adapter is replaced with the already-counted items. This is skipped until
                // a list load in channelBrand has created inventoryListAdapter.
                if (inventoryListAdapter != null) {
                    inventoryListAdapter.setData(existInventoryList);
                    inventoryListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }
}
