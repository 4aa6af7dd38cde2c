/*
 * Screen for creating a product or editing an existing one. It gathers a picture, brand, category,
 * spec SKUs, prices, stock unit, multi-unit setting, on-shelf status, selling point and sort
 * order, checks them, and sends them through BaseAllPresenterImpl. The "type" intent extra picks
 * the mode: 0 submits with postPRODUCTID, and 1 first fills the form through productinfo and later
 * submits with putPRODUCTID. Brand, category, spec, multi-unit and photo choices come back from
 * other activities into onActivityResult, keyed by the REQUEST_* codes. Those results, the detail
 * load and the save handler all share fields such as brandId, categoryId, ishascatefory,
 * skusModels, multipleUnit and imageUrl. An "isServerError" event closes the loading dialog that a
 * submit opened.
 */
package com.cydarel.mdd.act;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.AliYunModel;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.SkusModel;
import com.cydarel.mdd.view.ClearEditText;
import com.cydarel.mdd.view.SoftHideKeyBoardUtil;
import com.cydarel.mdd.ykutils.DialogUtil;
import com.cydarel.mdd.ykutils.GlideEngine;
import com.cydarel.mdd.ykutils.StringUtils;
import com.cydarel.mdd.ykutils.UploadHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

//商品信息
public class NewProductsActivity extends BaseActivity {

    /**
     * Passed to ImmersionBar in init so the title bar gets a top margin and sits below the status
     * bar.
     */
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;        //标题
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.tv_rt_title)
    TextView tv_rt_title;

    /**
     * Tapping this row opens the camera-or-album dialog from showdialog; the picked photo is
     * uploaded and its URL becomes imageUrl.
     */
    @BindView(R.id.image_rel)
    RelativeLayout image_rel;   //商品图片上传
    @BindView(R.id.picture_img)
    ImageView pictureImg;
    @BindView(R.id.replace_tv)
    TextView replace_tv;

    /**
     * Tapping opens ChoiceBrandActivity, but only in new mode; in edit mode the brand is locked.
     */
    @BindView(R.id.brandName_lin)
    LinearLayout brandName_lin;     //商品品牌
    @BindView(R.id.brandName_tv)
    TextView brandName_tv;

    @BindView(R.id.categoryName_lin)
    LinearLayout categoryName_lin;
    @BindView(R.id.categoryName_tv)
    TextView categoryName_tv;

    /**
     * Read at save time as status "1" (checked) or "0"; productinfo checks it when the loaded
     * status equals "1".
     */
    @BindView(R.id.switch_status)
    Switch switch_status;   //上架开关

    @BindView(R.id.productCode_tv)
    TextView productCode_tv;       //选择商品编码

    @BindView(R.id.productName_tv)
    LinearLayout productName_tv;

    @BindView(R.id.price_tv)
    LinearLayout priceTv;

    @BindView(R.id.costPrice_tv)
    LinearLayout costPrice_tv;

    @BindView(R.id.specData_tv)
    TextView specData_tv;

    @BindView(R.id.specData_lin)
    LinearLayout specData_lin;

    @BindView(R.id.unit_tv)
    LinearLayout unitTv;

    @BindView(R.id.sellPoint_tv)
    TextView sellPoint_tv;

    /**
     * Read on save as productCode; unlike name, prices and unit, it is not required.
     */
    @BindView(R.id.productCode_edit)
    ClearEditText productCode_edit;       //选择商品编码

    @BindView(R.id.productName_edit)
    ClearEditText productName_edit;
    @BindView(R.id.price_edit)
    ClearEditText price_edit;

    @BindView(R.id.costPrice_edit)
    ClearEditText costPrice_edit;

    @BindView(R.id.unit_edit)
    ClearEditText unit_edit;

    @BindView(R.id.sellPoint_edit)
    ClearEditText sellPoint_edit;

    @BindView(R.id.sort_edit)
    ClearEditText sort_edit;

    /**
     * Set from the "type" intent extra in init; it selects the title and locks in setType, the
     * brand/category lock in onAllClick, and which request save sends.
     */
    private int type=0;   //0新增  1修改

    @Override
    public int getContentViewResId() {
        return R.layout.activity_new_products;
    }

    /**
     * Returns true so this screen takes part in event delivery; onReceiveEvent depends on that.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Gives dark status-bar icons and pushes the title bar down by the status-bar height.
        ImmersionBar.with(this)
                .titleBarMarginTop(rlyTitle)
                .statusBarDarkFont(true)
                .init();
        // Keeps the keyboard hidden on entry and resizes the window when it opens, so the lower
        // edit boxes stay reachable.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        SoftHideKeyBoardUtil.assistActivity(this);
        tv_rt_title.setVisibility(View.VISIBLE);
        tv_rt_title.setText("保存");

        // The presenter must exist before setType runs, because in edit mode setType calls
        // productinfo, which uses mBaseAllPresenter at once.
        mBaseAllPresenter=new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        // type and id must be read before setType, since the edit path passes id to productinfo.
        type=getIntent().getIntExtra("type",0);
        id=getIntent().getStringExtra("id");
        setType(type);
        // Shows or hides the multi-unit setting row when the user flips the multi-unit switch.
        switch_isMultipleUnit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ignores changes made in code, such as setChecked in productinfo or the forced
                // revert below, so only real taps run this logic.
                if (! switch_isMultipleUnit.isPressed()) return;
                // isMultipleUnits starts as "" in new mode, so toggling is free there. Once it
                // holds "1", loaded from the product or set at save, turning the switch off is
                // refused and the switch is put back on.
                if(isMultipleUnits.equals("1")){
                    showtoas("多单位不能修改为非多单位");
                    switch_isMultipleUnit.setChecked(true);
                    return;
                }

                    // The setting row is visible only while the switch is on.
                    setMultipleUnit_lin.setVisibility(isChecked?View.VISIBLE:View.GONE);
            }

        });
    }
    /**
     * Click dispatcher for every view listed in the annotation; each case either navigates, opens
     * a picker for a result, or runs save.
     */
    @OnClick({R.id.brandName_lin, R.id.categoryName_lin, R.id.image_rel
            , R.id.specData_lin,R.id.iv_back, R.id.tv_rt_title,R.id.setMultipleUnit_lin})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:        //返回
                finish();
                break;
            case R.id.brandName_lin: //选择品牌
                // In edit mode brand and category cannot change; the toast explains why and
                // nothing opens.
                if(type==1){
                    showtoas("商品品牌不能修改");
                    return;
                }
                Intent brandNameintent = new Intent(this, ChoiceBrandActivity.class);
                // The answer comes back in onActivityResult under REQUEST_SETBRAND as an "id,name"
                // string.
                startActivityForResult(brandNameintent, REQUEST_SETBRAND);
                break;
            case R.id.categoryName_lin:  //选择分类
                if(type==1){
                    showtoas("商品分类不能修改");
                    return;
                }
                Intent categoryintent = new Intent(this, ChoiceCategoryActivity.class);
                startActivityForResult(categoryintent, REQUEST_SETTYPE);
                break;
            case R.id.image_rel:   //商品图片
                showdialog();
                break;
            case R.id.setMultipleUnit_lin:   //设置多单位
                Intent intent1 = new Intent(this, MultipleUnitActivity.class);
                // Passes the current multi-unit JSON so the next screen can show it; on a new
                // product multipleUnit is still null and no extra is sent.
                if(multipleUnit!=null){
                    intent1.putExtra("multipleUnitJSON",multipleUnit.toString());
                }
                startActivityForResult(intent1, REQUEST_MULTUNIT);
                break;
            case R.id.specData_lin:  //规格
                // ishascatefory is null until a category is chosen or a product is loaded, and "0"
                // means the category has no specs. Either case blocks the spec picker.
                if(StringUtils.isEmpty(ishascatefory)){
                    showtoas("请选择分类后，再选择规格");
                    return;
                }
                if(ishascatefory.equals("0")){
                    showtoas("暂无规格可以选择");
                    return;
                }
                // Serializes the current SKUs only when there are some; otherwise jsonSku keeps
                // its last value, which a category change resets to null.
                if(skusModels.size()>0){
                    jsonSku= new Gson().toJson(skusModels);
                }
                // Sends the category's spec values and names plus the already chosen SKUs; the
                // reply arrives under REQUEST_SPEC.
                Intent specintent = new Intent(this, ChoiceSpecActivity.class);
                specintent.putExtra("specValues",specValues);  //商品规格值
                specintent.putExtra("specName",specName);  //商品规格属性

                specintent.putExtra("jsonSku",jsonSku);  //已选规格
                startActivityForResult(specintent, REQUEST_SPEC);
                break;
            case R.id.tv_rt_title:  //保存
                // Save first copies every edit box, trimmed, into the fields; values loaded by
                // productinfo are overwritten by what the boxes now hold.
                productCode=productCode_edit.getText().toString().trim();
                productName=productName_edit.getText().toString().trim();
                price=price_edit.getText().toString().trim();
                costPrice=costPrice_edit.getText().toString().trim();
                unit=unit_edit.getText().toString().trim();
                sellPoint=sellPoint_edit.getText().toString().trim();
                sort=sort_edit.getText().toString().trim();
                // Status comes only from the switch, "1" when checked and "0" otherwise.
                status=switch_status.isChecked()?"1":"0";
                // Checks run in this order and stop at the first failure with a toast: picture,
                // name, brand, category, price, cost price, unit, then at least one SKU.
                if(StringUtils.isEmpty(imageUrl)){
                    showtoas("请选择商品图片");
                    return;
                }
                if(StringUtils.isEmpty(productName)){
                    showtoas("请输入商品名称");
                    return;
                }
                if(StringUtils.isEmpty(brandName)){
                    showtoas("请选择商品品牌");
                    return;
                }
                if(StringUtils.isEmpty(categoryName)){
                    showtoas("请选择商品分类");
                    return;
                }
                if(StringUtils.isEmpty(price)){
                    showtoas("请输入主库存单位零售价");
                    return;
                }
                if(StringUtils.isEmpty(costPrice)){
                    showtoas("请输入主库存单位成本价");
                    return;
                }
                if(StringUtils.isEmpty(unit)){
                    showtoas("请输入主库存单位");
                    return;
                }
                // skusModels is filled by productinfo or by a spec result, so a new product needs
                // a spec pick before it can be saved.
                if(skusModels.isEmpty()){
                    showtoas("请选择商品规格");
                    return;
                }
                // The multi-unit flag is taken from the switch at save time, whatever productinfo
                // loaded.
                isMultipleUnits=switch_isMultipleUnit.isChecked()?"1":"0";
                if(type==0){
                    // multipleUnit may still be null here when no multi-unit setting was ever
                    // loaded or returned; it is passed as it is.
                    postPRODUCTID(imageUrl
                            ,brandId
                            ,brandName
                            ,categoryId
                            ,categoryName
                            ,costPrice
                            ,isMultipleUnits
                            ,multipleUnit
                            ,price
                            ,productCode
                            ,productName
                            ,sellPoint
                            ,skusModels
                            ,sort
                            ,status
                            ,unit
                    );
                }else if(type==1){
                    // Same arguments as the create call plus the product id read from the intent.
                    putPRODUCTID(imageUrl
                            ,brandId
                            ,brandName
                            ,categoryId
                            ,categoryName
                            ,costPrice
                            ,isMultipleUnits
                            ,multipleUnit
                            ,price
                            ,productCode
                            ,productName
                            ,sellPoint
                            ,skusModels
                            ,sort
                            ,status
                            ,unit,id
                    );
                }
                break;
        }
    }
    /**
     * 初始化显示数据
     * @param type
     */
    private  void  setType(int type){
        // Edit mode starts the async detail load, turns the editable fields black and makes the
        // product name read-only.
        if (type == 1) {
            tvTitle.setText("商品修改");
            productinfo(id);
            price_edit.setTextColor(getResources().getColor(R.color.black));
            costPrice_edit.setTextColor(getResources().getColor(R.color.black));
            specData_tv.setTextColor(getResources().getColor(R.color.black));
            unit_edit.setTextColor(getResources().getColor(R.color.black));
            unit_setting_tv.setTextColor(getResources().getColor(R.color.black));
            sellPoint_edit.setTextColor(getResources().getColor(R.color.black));
            sort_edit.setTextColor(getResources().getColor(R.color.black));

            replace_tv.setText("更换");
            productName_edit.setTextColor(getResources().getColor(R.color.color_bb));
            // Removing the key listener and focus together stops both typing and the keyboard,
            // while the loaded name stays shown in grey.
            productName_edit.setKeyListener(null);
            productName_edit.setFocusable(false);
            productName_edit.setFocusableInTouchMode(false);
        }else{
            // New mode changes only the title; fields keep their layout defaults.
            tvTitle.setText("商品新增");
        }

    }
    /**
     * Product id from the "id" intent extra; used only in edit mode, by productinfo and
     * putPRODUCTID.
     */
    private String  id;
    /**
     * brandId, brandName, categoryId and categoryName are set either by productinfo or by the
     * picker results, and save requires the two names.
     */
    private String  brandId   ;
    private String  brandName ;
    private String  categoryId;
    private String  categoryName;
    /**
     * Multi-unit rule object holding at least convertRules and salesUnit; replaced as a whole by a
     * MultipleUnitActivity result.
     */
    private JSONObject  multipleUnit ;

    /**
     * specName and specValues come from the chosen category or from the loaded product's spec
     * object, and are passed unchanged to ChoiceSpecActivity.
     */
    private String  specName;//规格名称
    private String  specValues;//规格值
    private  String jsonSku;//传递规格json
    /**
     * Holds null before any category, "0" for no specs, or "1" when specs exist; it gates the spec
     * picker.
     */
    private String  ishascatefory;//是否有规格

    @BindView(R.id.unit_setting_tv)  TextView unit_setting_tv;
    @BindView(R.id.switch_isMultipleUnit) Switch switch_isMultipleUnit;  //是否是多单位

    @BindView(R.id.setMultipleUnit_lin) LinearLayout setMultipleUnit_lin;  //设置多单位

    private BaseAllPresenterImpl mBaseAllPresenter;
    /**
     * Empty until a photo upload or detail load sets it; save refuses an empty value.
     */
    private String  imageUrl = "";
    private String  price = "";
    private String  costPrice = "";
    /**
     * Written only while productinfo walks specData; the save request does not send it.
     */
    private String  specData = "";
    private String  unit = "";
    private String  isMultipleUnits = "";
    private String  status = "";
    private String  sellPoint = "";
    private String  sort = "";
    private String  productCode = "";
    private String  productName = "";

    /**
     * Request codes must stay distinct and match the cases in onActivityResult. REQUEST_PHOTO
     * serves both camera and album.
     */
    private final int REQUEST_SETBRAND = 100;//选择品牌
    private final int REQUEST_SETTYPE = 101;//选择分类
    private final   int REQUEST_PHOTO = 102; //选择商品照片
    private final   int REQUEST_SPEC = 103; //选择规格
    private final   int REQUEST_MULTUNIT = 104; //设置多单位

    /**
     * 获取商品详情信息
     */
    private void productinfo(String id) {
        // Every request here carries the stored "tokenId" under the Authorization key.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.productinfo(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel baseModel) {
                // The response data is turned back into text and parsed with fastjson, so missing
                // keys read as null.
                Object dataObject = baseModel.getData();
                Gson gson = new Gson();
                JSONObject jsonObject  = JSONObject.parseObject(dataObject.toString());
                brandId= jsonObject.getString("brandId");
                brandName= jsonObject.getString("brandName");
                categoryId= jsonObject.getString("categoryId");
                categoryName= jsonObject.getString("categoryName");
                imageUrl= jsonObject.getString("picture");
                // Center-crops with 20-pixel rounded corners and shows the meiyoula drawable on a
                // load error or a null URL; getAutograph uses the same options.
                RequestOptions options = new RequestOptions()
                        .transforms(new CenterCrop(),new RoundedCorners(20))
                        .error(R.drawable.meiyoula)
                        .fallback(R.drawable.meiyoula);
                Glide.with(NewProductsActivity.this)
                        .load(jsonObject.getString("picture"))
                        .apply(options) // 应用配置项
                        .into(pictureImg);
                productCode_edit.setText(jsonObject.getString("productCode"));
                productName_edit.setText(jsonObject.getString("productName"));
                brandName_tv.setText(jsonObject.getString("brandName"));
                categoryName_tv.setText(jsonObject.getString("categoryName"));
                // specData is a JSON array of CurrentInventoryColor. Each pass of the loop
                // overwrites the label, so the last element's value is what shows, unless the skus
                // block below replaces it.
                CurrentInventoryColor[] currentInventoryColors = gson.fromJson(jsonObject.getString("specData")
                        , CurrentInventoryColor[].class);
                if(currentInventoryColors!=null&&currentInventoryColors.length>0){
                    List<CurrentInventoryColor>  currentInventoryColors_list= Arrays.asList(currentInventoryColors);
                    if(currentInventoryColors_list!=null&&currentInventoryColors_list.size()>0){
                        for (int i = 0; i <currentInventoryColors_list.size(); i++) {
                            specData=currentInventoryColors_list.get(i).getValue();
                            specData_tv.setText(specData!=null?(""+specData):"");
                        }
                    }
                }
                // A missing or empty spec object, or one with blank specValues, marks the product
                // as having no specs; otherwise its values and names are kept for the spec picker.
                JSONObject  specJSOBJECT= JSONObject.parseObject(jsonObject.getString("spec"));
                if(specJSOBJECT!=null&&specJSOBJECT.size()>0){
                    if(StringUtils.isEmpty(specJSOBJECT.getString("specValues"))){
                        ishascatefory="0";
                    }else{
                        specValues=specJSOBJECT.getString("specValues");
                        specName=specJSOBJECT.getString("specName");
                        ishascatefory="1";
                    }
                }else{
                    ishascatefory="0";
                }


                // skus replaces skusModels item by item. For example, values "Red" and "Blue" give
                // the label "Red,Blue".
                JSONArray stus = JSONArray.parseArray(jsonObject.getString("skus"));
                skusModels.clear();

                if(stus!=null){
                    for (int i = 0; i <stus.size(); i++) {
                        SkusModel skusModel = JSON.parseObject(((JSONObject)stus.get(i)).toJSONString(), SkusModel.class);
                        skusModels.add(skusModel);
                    }
                    List<String> values = skusModels.stream().map(e -> e.getValue()).collect(Collectors.toList());
                    String[] strings = values.toArray(new String[values.size()]);
                    specData_tv.setText(TextUtils.join(",", strings));
                }

                // Each value is kept both in its field and in its edit box; save later reads the
                // boxes again.
                price= jsonObject.getString("price");
                price_edit.setText(jsonObject.getString("price"));
                costPrice=jsonObject.getString("costPrice");
                costPrice_edit.setText(jsonObject.getString("costPrice"));
                unit=jsonObject.getString("unit");
                unit_edit.setText(jsonObject.getString("unit"));
                // Sets both the switch and the row's visibility, and parses multipleUnit only when
                // the flag is "1".
                isMultipleUnits= jsonObject.getString("isMultipleUnit");
                switch_isMultipleUnit.setChecked((isMultipleUnits.equals("1")));
                setMultipleUnit_lin.setVisibility(isMultipleUnits.equals("1")?View.VISIBLE:View.GONE);
                if(isMultipleUnits.equals("1")){
                    multipleUnit= JSONObject.parseObject(jsonObject.getString("multipleUnit"));
                    if(multipleUnit!=null){

                        // Builds the label "1【盒】= <convertRules>【<salesUnit>】". For example,
                        // convertRules "12" and salesUnit "bottle" give "1【盒】= 12【bottle】".
                        unit_setting_tv.setText("1【盒】= "+multipleUnit.getString("convertRules")+"【"+multipleUnit.getString("salesUnit")+"】");
                    }
                }
                // The switch is checked only when status equals "1".
                status=jsonObject.getString("status");
                switch_status.setChecked((status.equals("1")));
                sellPoint=jsonObject.getString("sellPoint");
                // A null selling point is shown as an empty box.
                sellPoint_edit.setText(jsonObject.getString("sellPoint")!=null?jsonObject.getString("sellPoint"):"");
                sort=jsonObject.getString("sort");
                sort_edit.setText(jsonObject.getString("sort"));

            }
            @Override
            public void error(String msg) {
                super.error(msg);
                showtoas(msg);
            }
        });
    }

    /**
     * 弹出对话框(选择相机还是相册)
     */
    private void showdialog() {
        // Bottom sheet dialog at full screen width, with a 0.5 background dim, that can be closed
        // by tapping outside or by back.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.yk_dialog_upload_img)
                .setWindowBackgroundP(0.5f)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, v, dialogPosition) -> {
                    TextView takePhotoTv = v.findViewById(R.id.tv_takephoto);
                    TextView albumTv=  v.findViewById(R.id.tv_phone);
                    TextView cancelTv=  v.findViewById(R.id.tv_cancel);
                    takePhotoTv.setOnClickListener(view -> {//拍照
                        EasyPhotos.createCamera(this)
                                .setFileProviderAuthority("com.cydarel.mdd.FileProvider")
                                .start(REQUEST_PHOTO);
                        dialog.dismiss();
                    });
                    albumTv.setOnClickListener(v12 -> {
                        // Album mode allows a single non-GIF photo, so the result handler only
                        // needs the first path.
                        EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                                .setCount(1)//选择照片的数量
                                .setGif(false)//是否选择GIF
                                .setPuzzleMenu(false)
                                .setCleanMenu(false)
                                .start(REQUEST_PHOTO);
                        dialog.dismiss();
                    });
                    cancelTv.setOnClickListener(v1 -> {
                        //取消
                        dialog.dismiss();
                    });

                })
                .setCancelableOutSide(true)
                .setCancelable(true)
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns change nothing, whatever their request code.
        if (resultCode== Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SETBRAND:   //选择品牌返回
                    if (data != null) {
                        // The brand picker returns "id,name". For example, "12,Acme" gives brandId
                        // "12" and brandName "Acme".
                        String codedContent = data.getStringExtra("codedContent");
                        brandId = codedContent.split(",")[0];
                        brandName = codedContent.split(",")[1];
                        brandName_tv.setText(brandName);
                        brandName_tv.setTextColor(getResources().getColor(R.color.black));
                    }
                    break;
                case REQUEST_SETTYPE:     //选择分类返回
                    if (data != null) {
                        String codedContent = data.getStringExtra("codedContent");
                        // The category picker returns a JSON string array: id, name, a has-spec
                        // flag, then spec name and spec values, which are read only when the flag
                        // is not "0".
                        List<String> typeList = new ArrayList<>();
                        typeList.clear();
                        if (! StringUtils.isEmpty(codedContent)) {
                            typeList = new Gson().fromJson(codedContent, new TypeToken<List<String>>() {
                            }.getType());
                        }
                        // Choosing a different category drops the chosen SKUs, jsonSku and the
                        // spec label so old specs cannot be saved with it; picking the same one
                        // keeps them.
                        if(!TextUtils.equals(categoryId, typeList.get(0))){
                            skusModels.clear();
                            jsonSku=null;
                            specData_tv.setText("");
                        }
                        // Index 0 is the id, 1 the name and 2 the has-spec flag.
                        categoryId = typeList.get(0);
                        categoryName=typeList.get(1);
                        ishascatefory=typeList.get(2);//是否有规格
                        if(ishascatefory.equals("0")){
                            specName="";
                            specValues="";
                        }else{
                            specName=typeList.get(3);
                            specValues=typeList.get(4);
                        }
                        categoryName_tv.setText(categoryName);
                        categoryName_tv.setTextColor(getResources().getColor(R.color.black));


                    }
                    //继续按规格返回处理
                case REQUEST_SPEC:   //选择规格
                    // Reached for spec results and, by the fall-through above, for category
                    // results. It acts only if the intent carries a non-empty REQUEST_SPEC extra.
                    if (data != null) {
                        String codedContent = data.getStringExtra("REQUEST_SPEC");
                        if (! StringUtils.isEmpty(codedContent)) {
                            // The returned JSON array of SkusModel replaces the whole list rather
                            // than merging with it.
                            skusModels.clear();
                            // 获取JSONArray实例时需要实例化一个TypeToken
                            skusModels = new Gson().fromJson(codedContent, new TypeToken<List<SkusModel>>() {}.getType());
                            // The label shows the SKU values joined by commas, as in productinfo.
                            List<String> values = skusModels.stream().map(e -> e.getValue()).collect(Collectors.toList());
                            String[] strings = values.toArray(new String[values.size()]);
                            specData_tv.setText(TextUtils.join(",", strings));
                            specData_tv.setTextColor(getResources().getColor(R.color.black));
                        }
                    }
                    break;
                case REQUEST_PHOTO://图片返回
                    // Only the path list is used, and only its first entry is uploaded.
                    data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                    data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
                    getAutograph(resultPaths.get(0).toString());
                    break;

                case REQUEST_MULTUNIT://多单位返回

                    if (data != null) {
                        unit_setting_tv.setTextColor(getResources().getColor(R.color.black));
                        if(multipleUnit!=null){
                            multipleUnit= new JSONObject();
                        }
                        // The returned JSON replaces any earlier rule, and the label is rebuilt in
                        // the same "1【盒】= …" format as productinfo.
                        multipleUnit= JSONObject.parseObject(data.getStringExtra("REQUEST_MULTUNIT"));
                        unit_setting_tv.setText("1【盒】= "+multipleUnit.getString("convertRules")+"【"+multipleUnit.getString("salesUnit")+"】");
                    }
                    break;

            }
        }
    }

    /**
     * Selected SKUs: required for save, sent as "skus", and serialized into jsonSku when the spec
     * picker opens.
     */
    private List<SkusModel> skusModels = new ArrayList<SkusModel>();
    private List<SkusModel> skus = new ArrayList<SkusModel>();

    /**
     * Loading dialog opened by postPRODUCTID or putPRODUCTID and closed on success, on error, or
     * by the isServerError event.
     */
    private Dialog mDialog;
    /**
     * @Description  上传图片
     */
    private void getAutograph(final String path) {
        // Fetches upload credentials first; the file at path is uploaded only once that request
        // succeeds.
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.aliYunOss(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel baseModel) {
                Object dataObject = baseModel.getData();
                Gson gson = new Gson();
                AliYunModel aliYunModel = gson.fromJson(dataObject.toString(), AliYunModel.class);
                // imageUrl takes whatever uploadImage returns, and the preview is refreshed only
                // when that is not null.
                imageUrl = UploadHelper.uploadImage( path);
                if(imageUrl!=null){

                    RequestOptions options = new RequestOptions()
                            .transforms(new CenterCrop(),new RoundedCorners(20))
                            .error(R.drawable.meiyoula)
                            .fallback(R.drawable.meiyoula);
                    Glide.with(NewProductsActivity.this)
                            .load(imageUrl)
                            .apply(options) // 应用配置项
                            .into(pictureImg);
                }
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }


    private void postPRODUCTID(final String picture
            ,final String brandId
            ,final String brandName
            ,final String categoryId
            ,final String categoryName
            ,final String costPrice
            ,final String isMultipleUnit
            ,final JSONObject multipleUnit
            ,final String price
            ,final String productCode
            ,final String productName
            ,final String sellPoint
            ,final List<SkusModel> skus
            ,final String sort
            ,final String status
            ,final String unit
    ) {
        // Shows a loading dialog and disables save, so a second tap cannot send a duplicate create
        // until a reply or a server-error event.
        mDialog = DialogUtil.createLoadingDialog(NewProductsActivity.this, "创建商品中...");
        // The button is enabled again on success, on error and in onReceiveEvent.
        tv_rt_title.setEnabled(false);
        Map<String, Object> params = new HashMap<>();
        params.put("picture",picture);
        params.put("brandId",brandId);
        params.put("brandName",brandName);
        params.put("categoryId",categoryId);
        params.put("categoryName",categoryName);
        params.put("costPrice",costPrice);

        params.put("isMultipleUnit",isMultipleUnit);
        // multipleUnit and skus go into the map as objects, not as strings.
        params.put("multipleUnit",multipleUnit);
        params.put("price",price);
        params.put("productCode",productCode);
        params.put("productName",productName);
        params.put("sellPoint",sellPoint);
        params.put("skus",skus);
        params.put("sort",sort);
        params.put("status",status);
        params.put("unit",unit);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.postPRODUCTID(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel baseModel) {
                Object dataObject = baseModel.getData();
                // On success the dialog is closed and the screen finishes, returning to the
                // caller.
                tv_rt_title.setEnabled(true);
                dataObject.toString();
                DialogUtil.closeDialog(mDialog);
                finish();
            }

            @Override
            public void error(String msg) {
                // On failure the message is shown and the form stays open, so the user can edit
                // and tap save again.
                super.error(msg);
                showtoas(msg);
                tv_rt_title.setEnabled(true);
                DialogUtil.closeDialog(mDialog);
            }
        });
    }


    private void putPRODUCTID(final String picture
            ,final String brandId
            ,final String brandName
            ,final String categoryId
            ,final String categoryName
            ,final String costPrice
            ,final String isMultipleUnit
            ,final JSONObject multipleUnit
            ,final String price
            ,final String productCode
            ,final String productName
            ,final String sellPoint
            ,final List<SkusModel> skus
            ,final String sort
            ,final String status
            ,final String unit
            ,final String id
    ) {
        // Shows a loading dialog while the edit request runs.
        mDialog = DialogUtil.createLoadingDialog(NewProductsActivity.this, "修改商品中...");
        Map<String, Object> params = new HashMap<>();
        params.put("picture",picture);
        params.put("brandId",brandId);
        params.put("brandName",brandName);
        params.put("categoryId",categoryId);
        params.put("categoryName",categoryName);
        params.put("costPrice",costPrice);

        params.put("isMultipleUnit",isMultipleUnit);
        params.put("multipleUnit",multipleUnit);
        params.put("price",price);
        params.put("productCode",productCode);
        params.put("productName",productName);
        params.put("sellPoint",sellPoint);

        params.put("skus",skus);
        params.put("sort",sort);
        params.put("status",status);
        params.put("unit",unit);
        // The id tells the request which product to update; it is the only key beyond the create
        // payload.
        params.put("id",id);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.putPRODUCTID(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel baseModel) {
                Object dataObject = baseModel.getData();
                dataObject.toString();
                DialogUtil.closeDialog(mDialog);

                finish();

            }
            @Override
            public void error(String msg) {
                super.error(msg);
                showtoas(msg);
                DialogUtil.closeDialog(mDialog);
            }
        });
    }




    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        // Switches on the text of the event data; events other than "isServerError" are ignored.
        switch (eventMessage.getData().toString()) {
            case "isServerError":  //如果请求错误 关闭掉 对话框
                // Besides closing the dialog and re-enabling save, this resets isMultipleUnits to
                // "0", which lifts the switch lock in init until the next save sets it again.
                isMultipleUnits="0";
                DialogUtil.closeDialog(mDialog);
                tv_rt_title.setEnabled(true);
                break;
        }
    }
}
