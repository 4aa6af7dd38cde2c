/*
 * Shows one points exchange, with the user and the goods, and lets the user confirm it. init takes
 * the "resultTxt" extra, pulls the key out of it and calls getByKey. When that request succeeds,
 * the views are filled and id is stored. A duihuan tap then sends id to confirm. A result of "1"
 * opens ExchangeRecordActivity and closes this screen. Both requests pass the saved "tokenId" as
 * the Authorization parameter, and every error message is shown with showtoas.
 */
package com.cydarel.mdd.act;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.BykeyModel;

import java.util.HashMap;
import java.util.Map;

public class ExchangeInformationActivity extends BaseActivity {

    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.loginPhone)
    TextView loginPhone;
    @BindView(R.id.picture)
    ImageView picture;
    @BindView(R.id.goodsTypeName)
    TextView goodsTypeName;
    @BindView(R.id.goodsName)
    TextView goodsName;
    @BindView(R.id.goodsNote)
    TextView goodsNote;
    @BindView(R.id.pointGetNum)
    TextView pointGetNum;
    @BindView(R.id.quxiao)
    LinearLayout quxiao;
    @BindView(R.id.duihuan)
    LinearLayout duihuan;
    /**
     * Created and attached in init; getByKey and confirm both go through it.
     */
    private BaseAllPresenterImpl baseAllPresenter;
    private String resultTxt;
    /**
     * Holds the '&'-separated parts of resultTxt; only index 1 is ever read.
     */
    private String[] GoodsStr;
    /**
     * Stays null until the getByKey response arrives. A duihuan tap before then does nothing.
     */
    private String id;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_exchange_information;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("积分兑换");

        StautsBar(viTitle);
        baseAllPresenter = new BaseAllPresenterImpl();
        // Attached before getByKey below sends the first request.
        baseAllPresenter.attachView(this);
        //the second '&'-separated part of the passed text holds the key
        resultTxt = getIntent().getStringExtra("resultTxt");
        // Example: "abc&key=123" splits into ["abc", "key=123"] and gives key "123". With no '&'
        // the index 1 read throws, and a missing extra fails on split. replace removes every
        // "key=" in the part, not only a leading one.
        GoodsStr = resultTxt.split("&");
        String key = GoodsStr[1].replace("key=", "");
        getByKey(key);
        // The font is read from assets on each init and applied only to the points text.
        Typeface typeFace =Typeface.createFromAsset(getAssets(),"font/DINCond-Bold.otf");
        pointGetNum.setTypeface(typeFace);
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @OnClick({R.id.quxiao, R.id.duihuan, R.id.iv_back})
    @Override
    public void onAllClick(View v) {
        // The base handling runs before this screen's switch.
        super.onAllClick(v);
        switch (v.getId()) {
            // Cancel and back both just close the screen without sending any request.
            case R.id.quxiao:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.duihuan:
                if (id != null) {
                    confirm(id);
                }
                break;
        }
    }

    /**
     * Sends the key together with the saved token. On success, the callback fills the screen and
     * sets id, which makes duihuan usable.
     */
    private void getByKey(String key) {

        Map<String, Object> params = new HashMap<>();
        params.put("key", key);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getByKey(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                Object loginModelString = data.getData();
                Gson gson = new Gson();
                // The payload object is turned into text with toString and then parsed into
                // BykeyModel by Gson.
                BykeyModel bykeyModel = gson.fromJson(loginModelString.toString(), BykeyModel.class);
                // Set before the views are filled, so duihuan works even if a later line fails.
                id = bykeyModel.getId();
                // Images are center-cropped and then given rounded corners of radius 20. meiyoula
                // is shown when loading fails or the URL is null.
                RequestOptions options = new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(20))
                        .error(R.drawable.meiyoula)
                        .fallback(R.drawable.meiyoula);
                Glide.with(ExchangeInformationActivity.this).load(bykeyModel.getUser().getAvatar()).apply(options).into(avatar);

                userName.setText(bykeyModel.getUser().getUserName());
                loginPhone.setText(bykeyModel.getUser().getLoginPhone());
                Glide.with(ExchangeInformationActivity.this).load(bykeyModel.getGoods().getPicture()).apply(options).into(picture);
                goodsName.setText(bykeyModel.getGoods().getGoodsName());
                goodsTypeName.setText(bykeyModel.getGoods().getGoodsTypeName());
                goodsNote.setText(bykeyModel.getGoods().getGoodsNote());
                // Example: a goods value of 500 shows as "-500积分".
                pointGetNum.setText("-"+ bykeyModel.getGoods().getPointGetNum() + "积分");

            }

            @Override
            public void error(String msg) {
                // The message goes to a toast; id stays null, so duihuan stays inert.
                showtoas(msg);
            }
        });
    }

    /**
     * Sends the exchange id with the token and reads the result as text.
     */
    private void confirm(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.confirm(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                Object loginModelString = data.getData();
                String result=loginModelString.toString();
                // Only the exact text "1" counts as success; "1.0" or "true" would show the
                // failure toast.
                if (result.equals("1")) {
                    showtoas("兑换成功");
                    // The record screen opens first, and finish then removes this screen so back
                    // does not return to an exchange that is already done.
                    startActivity(new Intent(ExchangeInformationActivity.this,ExchangeRecordActivity.class));
                    finish();
                } else {
                    showtoas("兑换失败");
                }
            }

            @Override
            public void error(String msg) {
                // On a request error the screen stays open, so the user can tap duihuan again.
                showtoas(msg);
            }
        });
    }
}
