/*
 * Shows one product's details for editing and sends the edited values back to the server. init
 * reads the "skuid" extra and calls getIdProductedit, whose callback fills the text views and
 * stores productId, imageUrl and the editable strings in fields. The edit rows open
 * showModifydialog, which writes an accepted value into both the field and its text view. The
 * picture row opens showdialog; the camera or album result returns through onActivityResult to
 * getAutograph, which uploads the file and stores the new URL in imageUrl. The save button in the
 * title bar passes all these fields to postProductedit, which closes the screen on success.
 */
package com.cydarel.mdd.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.AliYunModel;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.ykutils.GlideEngine;
import com.cydarel.mdd.ykutils.StringUtils;
import com.cydarel.mdd.ykutils.UploadHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品编辑
 */
public class ProductEditingActivity extends BaseActivity {

    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Right-hand title text. init turns it into the save button, and its clicks reach the save
     * branch of onAllClick.
     */
    @BindView(R.id.tv_rt_title)
    TextView tv_rt_title;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.picture_img)
    ImageView pictureImg;
    @BindView(R.id.productCode_tv)
    TextView productCodeTv;
    @BindView(R.id.productName_tv)
    TextView productNameTv;
    @BindView(R.id.brandName_tv)
    TextView brandNameTv;
    @BindView(R.id.categoryName_tv)
    TextView categoryNameTv;
    @BindView(R.id.specData_tv)
    TextView specDataTv;
    @BindView(R.id.unit_tv)
    TextView unitTv;
    @BindView(R.id.price_tv)
    TextView priceTv;


    /**
     * Created and attached in init. Every request in this class goes through it, so it must exist
     * before getIdProductedit runs.
     */
    private BaseAllPresenterImpl mBaseAllPresenter;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_product_editing;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // Pads the title bar below the status bar and switches the status bar to dark text.
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).
                statusBarDarkFont(true).init();
        tvTitle.setText("商品编辑");
        tv_rt_title.setVisibility(View.VISIBLE);
        tv_rt_title.setText("保存");

        // Must be set up before the detail request below, which calls it directly.
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);

        // Without the "skuid" extra this is null, and null is still put in the request as "id".
        skuId = getIntent().getStringExtra("skuid");
        getIdProductedit(skuId);

    }

    /**
     * Routes all eight bound clicks. Each edit row passes a display label, the field's current
     * value and a type code from 0 to 4; showModifydialog uses that code both to choose the
     * keyboard and to pick which field to write. Save sends whatever the fields hold at that
     * moment, so a field that was never loaded is put in the map as null.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.modify_lin, R.id.modify_proname_lin,
            R.id.modify_unit_lin, R.id.modify_price_lin, R.id.tv_rt_title,
            R.id.modift_salesunit_lin, R.id.modift_salesunitprice_lin})
    public void onAllClick(View view) {
        // The base class handles each click before the switch runs.
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.modify_lin:
                showdialog();
                break;
            case R.id.modify_proname_lin:
                showModifydialog("商品名称", productName, 0);
                break;
            case R.id.modify_unit_lin:
                showModifydialog("主库存单位", unit, 1);
                break;
            case R.id.modify_price_lin:
                showModifydialog("主库存零售价", price, 2);
                break;
            case R.id.modift_salesunit_lin:
                showModifydialog("子库存单位", salesUnit, 3);
                break;
            case R.id.modift_salesunitprice_lin:
                showModifydialog("子库存零售价", salesUnitPrice, 4);
                break;
            case R.id.tv_rt_title:
                postProductedit(imageUrl, price, productId, productName, salesUnit, salesUnitPrice, unit);
                break;
        }
    }

    /**
     * Working copies of the editable values. The detail response loads them, showModifydialog
     * replaces them, and the save branch reads them. salesUnit and salesUnitPrice are loaded only
     * when the product has multiple units.
     */
    private String price;
    private String productName;
    private String unit;
    private String salesUnit;
    private String salesUnitPrice;

    /**
     * 商品id查询详情
     */
    private void getIdProductedit(String id) {
        // The token stored in shared preferences is sent as the "Authorization" entry alongside
        // the product id.
        Map<String, Object> params = new HashMap();
        params.put("id", id);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.getIdProductedit(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                // The data object is turned back into text and reparsed with fastjson so that its
                // fields can be read by key.
                Object data = model.getData();
                Gson gson = new Gson();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                productId = jsonObject.getString("productId");

                // getIntValue yields 0 for a missing key. So a response without isMultipleUnit
                // hides the three sales-unit rows, and salesUnit and salesUnitPrice keep their
                // earlier values.
                int isMultipleUnit = jsonObject.getIntValue("isMultipleUnit");
                if (isMultipleUnit == 0) {
                    modift_salesunit_lin.setVisibility(View.GONE);
                    convertRule_lin.setVisibility(View.GONE);
                    modift_salesunitprice_lin.setVisibility(View.GONE);
                } else {
                    modift_salesunit_lin.setVisibility(View.VISIBLE);
                    convertRule_lin.setVisibility(View.VISIBLE);
                    modift_salesunitprice_lin.setVisibility(View.VISIBLE);

                    salesUnitPrice = jsonObject.getString("salesUnitPrice");
                    salesUnitPrice_tv.setText(jsonObject.getString("salesUnitPrice"));
                    salesUnit = jsonObject.getString("salesUnit");
                    salesUnitTv.setText(jsonObject.getString("salesUnit"));
                    convertRule_tv.setText(jsonObject.getString("convertRule"));
                }

                // Kept so that saving without picking a new picture resends the current picture
                // URL.
                imageUrl = jsonObject.getString("picture");

                // Center-crops the image to fill the view and rounds its corners by 20 px. The
                // same placeholder is shown on a load error and when the URL is null.
                RequestOptions options = new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(20))
                        .error(R.drawable.meiyoula)
                        .fallback(R.drawable.meiyoula);

                Glide.with(ProductEditingActivity.this).load(jsonObject.getString("picture")).
                        apply(options).into(pictureImg);
                productCodeTv.setText(jsonObject.getString("productCode"));
                productName = jsonObject.getString("productName");
                productNameTv.setText(jsonObject.getString("productName"));
                brandNameTv.setText(jsonObject.getString("brandName"));
                categoryNameTv.setText(jsonObject.getString("categoryName"));

                // specData arrives as a JSON string inside the detail object and is parsed
                // separately. Its values show joined with commas, e.g. "Red,XL"; a null or empty
                // array shows "无".
                CurrentInventoryColor[] se = gson.fromJson(jsonObject.getString("specData"), CurrentInventoryColor[].class);
                if (se != null && se.length > 0) {
                    List<CurrentInventoryColor> list = Arrays.asList(se);
                    if (list != null && list.size() > 0) {
                        String colorText = "";
                        for (int x = 0; x < list.size(); x++) {
                            list.get(x).getKey();
                            String value = list.get(x).getValue();
                            if (value != null) {
                                // The comma is added only once some text exists, so a null value
                                // leaves no stray separator: values "A", null, "B" give "A,B".
                                colorText = colorText + (colorText.isEmpty() ? "" : ",") + value;
                            }
                            // The view is set on every pass and ends with the full joined text. If
                            // every value is null, the view shows an empty string, not "无".
                            specDataTv.setText(colorText);
                        }
                    }
                } else {
                    specDataTv.setText("无");
                }

                // unit and price are kept as the raw strings so the edit dialogs can prefill them
                // unchanged.
                unit = jsonObject.getString("unit");
                unitTv.setText(jsonObject.getString("unit"));
                price = jsonObject.getString("price");
                priceTv.setText(jsonObject.getString("price"));


            }

        });
    }

    /**
     * Bottom sheet with three choices. Both photo choices start the picker with request code 101,
     * the code onActivityResult checks, and dismiss the sheet as soon as the picker starts.
     */
    private void showdialog() {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.yk_dialog_upload_img)
                .setWindowBackgroundP(0.5f).setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dlg, view, position) -> {
                    TextView m_TextView_Btn_Take = view.findViewById(R.id.tv_takephoto);
                    TextView m_TextView_Btn_Camera = view.findViewById(R.id.tv_phone);
                    TextView m_TextView_Btn_Cancel = view.findViewById(R.id.tv_cancel);
                    m_TextView_Btn_Take.setOnClickListener(v -> {
                        // The authority must match a FileProvider declared for the app, or the
                        // camera gets no file to write to.
                        EasyPhotos.createCamera(this)
                                .setFileProviderAuthority("com.cydarel.mdd.FileProvider")
                                .start(101);
                        dlg.dismiss();
                    });

                    m_TextView_Btn_Camera.setOnClickListener(v -> {
                        // The album is limited to one image, which matches onActivityResult
                        // reading only the first path.
                        EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                                .setCount(1)//参数说明：选择照片时的最大数
                                .setGif(false)//参数说明：是否显示gif图片
                                .setPuzzleMenu(false)//参数说明：是否显示拼图
                                .setCleanMenu(false)//参数说明：底部弹窗中是否显示清除按钮
                                .start(101);
                        dlg.dismiss();
                    });
                    m_TextView_Btn_Cancel.setOnClickListener(v -> dlg.dismiss());

                })
                .setCancelableOutSide(true)
                .setCancelable(true)
                .setScreenWidthP(1.0f).setGravity(Gravity.BOTTOM)
                .show();
    }


    private String imageUrl;

    /**
     * Only a successful result for request 101 starts an upload, and only the first picked path is
     * passed to getAutograph. Other request codes and cancelled picks change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
              /*如果返回码正常*/
        if (Activity.RESULT_OK == resultCode && requestCode == 101) {
            data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            // EasyPhotos returns the file paths under this key; one path is expected because both
            // pickers stop at one image.
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
            data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
            getAutograph(stringArrayListExtra.get(0).toString());
        }
    }

    //获取阿里云签名
    private void getAutograph(String data) {
        // The server's OSS credentials are requested first; the upload itself starts only inside
        // the success callback.
        Map<String, Object> params = new HashMap();
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.aliYunOss(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object responseData = model.getData();
                Gson gson = new Gson();
                AliYunModel model1 = gson.fromJson(responseData.toString(), AliYunModel.class);
                // imageUrl takes the upload result even when it is null, and a later save sends
                // that value. The preview is reloaded only for a non-null URL.
                imageUrl = UploadHelper.uploadImage(data);
                if (imageUrl != null) {

                    RequestOptions options = new RequestOptions()
                            .transforms(new CenterCrop(), new RoundedCorners(20))
                            .error(R.drawable.meiyoula)
                            .fallback(R.drawable.meiyoula);

                    Glide.with(ProductEditingActivity.this).load(imageUrl).
                            apply(options).into(pictureImg);
                }
            }

            @Override
            public void error(String err) {
                // The server or network message is shown as a toast, and imageUrl is left as it
                // was.
                showtoas(err);
            }
        });

    }

    //修改资料
    private void showModifydialog(String fieldName, String currentValue, int type) {
        //type: 0商品名称 1主库存单位 2主库存零售价 3子库存单位 4子库存零售价
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_edit)
                .setWindowBackgroundP(0.5f).setAnimStyle(R.style.AnimUp)
                .setCancelableOutSide(false)
                .setBuildChildListener((dlg, view, position) -> {
                    // The title reads "修改" followed by the label that onAllClick passed in.
                    TextView title_tv = view.findViewById(R.id.title_tv);
                    title_tv.setText("修改" + fieldName);
                    EditText et_data = view.findViewById(R.id.et_data);
                    et_data.setText(currentValue);
                    // Types 2 and 4 are prices, so they get a decimal number keyboard; every other
                    // type gets plain text.
                    if (type == 2 || type == 4) {
                        et_data.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    } else {
                        et_data.setInputType(InputType.TYPE_CLASS_TEXT);
                    }
                    // Cancelling discards the typed text, and the field keeps its value.
                    view.findViewById(R.id.no_lin).setOnClickListener(v -> {
                        dlg.dismiss();

                    });
                    view.findViewById(R.id.yes_lin).setOnClickListener(v -> {
                        String etString = et_data.getText().toString();
                        // Empty input keeps the dialog open and shows a toast instead of blanking
                        // the field. Otherwise the type code picks the field and view to update;
                        // for example, type 2 with "12.5" sets price to "12.5" and priceTv shows
                        // it. Nothing reaches the server until the save button is pressed.
                        if (!StringUtils.isEmpty(etString)){
                            if (type == 0) {
                                productName = et_data.getText().toString();
                                productNameTv.setText(productName);
                            } else if (type == 1) {
                                unit = et_data.getText().toString();
                                unitTv.setText(unit);
                            } else if (type == 2) {
                                price = et_data.getText().toString();
                                priceTv.setText(price);
                            } else if (type == 3) {
                                salesUnit = et_data.getText().toString();
                                salesUnitTv.setText(salesUnit);
                            } else if (type == 4) {
                                salesUnitPrice = et_data.getText().toString();
                                salesUnitPrice_tv.setText(salesUnitPrice);
                            }
                            // The dialog closes only after a non-empty value has been stored.
                            dlg.dismiss();
                        }else {
                            showtoas("请输入" + fieldName+"后，再保存");
                        }
                    });
                })
                .setScreenWidthP(1.0f).setGravity(Gravity.CENTER)
                .show();
    }

    /**
     * Filled from the detail response and sent on save as the product to update.
     */
    private String productId;

    //保存商品修改
    private void postProductedit(String imageUrl, String price, String productId, String productName, String salesUnit, String salesUnitPrice, String unit) {
        // The parameters shadow the fields of the same names. onAllClick passes the fields in, so
        // the request carries the current edits, including imageUrl from the latest upload.
        Map<String, Object> params = new HashMap();
        params.put("picture", imageUrl);
        params.put("price", price);
        params.put("productId", productId);
        params.put("productName", productName);
        params.put("salesUnit", salesUnit);
        params.put("salesUnitPrice", salesUnitPrice);
        params.put("unit", unit);
        // The same stored token authorizes the save as it did the detail request.
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.postProductedit(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                data.toString();
                // A toast confirms the save, and then the activity finishes.
                showtoas("修改成功");
                finish();
            }
        });
    }

    /**
     * Sales-unit views. They are filled, and can be edited, only when the product has multiple
     * units.
     */
    @BindView(R.id.salesUnit_tv)
    TextView salesUnitTv;
    @BindView(R.id.salesUnitPrice_tv)
    TextView salesUnitPrice_tv;
    @BindView(R.id.convertRule_tv)
    TextView convertRule_tv;

    @BindView(R.id.modify_lin)
    LinearLayout modify_lin;
    @BindView(R.id.modify_proname_lin)
    LinearLayout modify_proname_lin;
    @BindView(R.id.modify_unit_lin)
    LinearLayout modify_unit_lin;
    @BindView(R.id.modify_price_lin)
    LinearLayout modify_price_lin;
    /**
     * These rows and convertRule_lin are hidden or shown together by the isMultipleUnit check.
     */
    @BindView(R.id.modift_salesunit_lin)
    LinearLayout modift_salesunit_lin;
    @BindView(R.id.modift_salesunitprice_lin)
    LinearLayout modift_salesunitprice_lin;
    @BindView(R.id.convertRule_lin)
    LinearLayout convertRule_lin;

    /**
     * Read from the launching intent in init and used only for the detail request.
     */
    private String skuId;

}
