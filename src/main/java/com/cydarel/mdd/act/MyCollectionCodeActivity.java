/*
 * Shows the store name saved at login and loads the store's collection QR code into qrcode_img.
 * init finds the views by id, sets up the status bar and attaches the presenter. It then sends one
 * collectionCode request with the saved token, and the reply fills the image.
 */
package com.cydarel.mdd.act;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSONObject;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 门店收款码: the store's collection QR code, opened once the code is open (isOpen 1). The code
 * comes from the same collectionCode reply, as a base64 image like the app's other QR codes.
 */
public class MyCollectionCodeActivity extends BaseActivity {
    private RelativeLayout rlyTitle;
    private TextView tvTitle;
    private TextView storeName_tv;
    private ImageView qrcode_img;

    private BaseAllPresenterImpl baseAllPresenter;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_my_collection_code;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        rlyTitle = findViewById(R.id.rly_title);
        tvTitle = findViewById(R.id.tv_title);
        storeName_tv = findViewById(R.id.storeName_tv);
        qrcode_img = findViewById(R.id.qrcode_img);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        // The title bar gets a top margin the height of the status bar, and the status-bar icons
        // turn dark.
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("门店收款码");
        storeName_tv.setText(MainApplication.mSpUtils.getString("storeName"));
        baseAllPresenter = new BaseAllPresenterImpl();
        // The presenter must be attached before collectionCode runs, since the request goes
        // through it.
        baseAllPresenter.attachView(this);
        collectionCode();
    }

    //收款码
    private void collectionCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.collectionCode(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                // The data object is printed to JSON text and reparsed with fastjson to read
                // base64QrCode, which ShareImgActivity.stringToBitmap decodes.
                JSONObject jsonObject = JSONObject.parseObject(model.getData().toString());
                qrcode_img.setImageBitmap(ShareImgActivity.stringToBitmap(jsonObject.getString("base64QrCode")));
            }

            @Override
            public void error(String msg) {
                // On failure only a toast shows; the QR image stays empty and nothing retries.
                showtoas(msg);
            }
        });
    }
}
