/*
 * Shows one points-exchange order and lets the user confirm that it was received. init reads the
 * order id from the launching Intent and attaches a BaseAllPresenterImpl to this activity. Each
 * onResume then calls btPointProductOrderId, whose callback fills the bound views, shows or hides
 * the express block and the confirm bar, and keeps the tracking number in expressNoStr for the
 * copy button. Tapping ok_tv opens a dialog whose confirm side calls confirmReceipt, and a
 * successful confirmation fetches the order again. PointsProductDetailsActivity_ViewBinding
 * assigns the view fields and routes the three clickable views to onAllClick.
 */
package com.cydarel.mdd.act;

import android.content.ClipboardManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSONObject;
import com.gyf.barlibrary.ImmersionBar;
import com.mxy.fpshadowlayout.FpShadowLayout;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.ykutils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/*
* 商品兑换详情
* */
public class PointsProductDetailsActivity extends BaseActivity {
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
   @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.ok_tv)
    TextView ok_tv;
    @BindView(R.id.productName_tv)
    TextView productName_tv;
    @BindView(R.id.productCategoryName_tv)
    TextView productCategoryName_tv;
    @BindView(R.id.consumePointNum_tv)
    TextView consumePointNum_tv;
    @BindView(R.id.productNum_tv)
    TextView productNum_tv;
    @BindView(R.id.orderNo_tv)
    TextView orderNo_tv;
    @BindView(R.id.expressCompany_tv)
    TextView expressCompany_tv;
    @BindView(R.id.expressNo_tv)
    TextView expressNo_tv;
    @BindView(R.id.createTime_tv)
    TextView createTime_tv;
    @BindView(R.id.status_tv)
    TextView status_tv;
    @BindView(R.id.copy_tv)
    TextView copy_tv;
    @BindView(R.id.picture_img)
    ImageView picture_img;
    @BindView(R.id.fpsh)
    FpShadowLayout fpsh;
    @BindView(R.id.express_lin)
    LinearLayout express_lin;


    /**
     * Every request in this class goes through this presenter; it is set only in init, so it is
     * null until init has run.
     */
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Taken from the "orderId" Intent extra, so it is null when the extra is absent; it is sent as
     * "id" when fetching and as "orderId" when confirming receipt.
     */
    private String orderId;
    @Override
    public void init(Bundle savedInstanceState) {
        // Moves the title bar down by the status bar's height and switches to dark status-bar
        // icons, because the title bar sits at the top of the screen.
        ImmersionBar.with(this)
                .titleBarMarginTop(rlyTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("商品详情");
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_points_product_details;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in init reloads the order each time the screen returns to the
        // foreground, so the status shown is refreshed.
        btPointProductOrderId(orderId);
    }

    @OnClick({R.id.iv_back,R.id.ok_tv,R.id.copy_tv})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.ok_tv:
                // Type 2 keeps both dialog buttons and colour code 0 makes the confirm text blue;
                // the left label reads "wait a bit" and the right one reads "confirm".
                settip("请确认是否已收到货物？",2,"再等等","确认",0);
                break;
            case R.id.copy_tv:
                // Copies the tracking number from the last successful fetch; it is null if no
                // fetch has completed yet.
                ClipboardManager cmb = (ClipboardManager) this.getSystemService(this.CLIPBOARD_SERVICE);
                cmb.setText(expressNoStr);//复制快递单号
                showtoas("复制成功");
                break;
        }
    }
    /**
     * Tracking number from the latest order response; only the fetch callback writes it and only
     * the copy button reads it.
     */
    private String expressNoStr;
    /**
     * Builds a dialog from dialog_fugou. An isShowType other than 2 hides the cancel button and
     * its divider, which leaves a single button. An isRed of 0 gives blue confirm text, 1 gives
     * red, and any other value keeps the layout's colour. Whatever its label, the confirm button
     * calls confirmReceipt with the activity's orderId and then dismisses the dialog.
     */
    private void settip(String tipsStr,  int isShowType,  String left, String rigth, int isRed) {
        new ZZDialog.Builder(PointsProductDetailsActivity.this)
                .setDialogView(R.layout.dialog_fugou)//自定义布局
                .setWindowBackgroundP(0.5f)//弹窗背景
                .setCancelableOutSide(true)//点击外部允许取消
                .setAnimStyle(R.style.AnimUp)//动画
                .setBuildChildListener((z, view, index) -> {
                    TextView tips_tv = view.findViewById(R.id.tips_tv);
                    TextView cancelname_tv = view.findViewById(R.id.cancelname_tv);
                    // This local shadows the activity's ok_tv field and refers to the dialog's own
                    // button.
                    TextView ok_tv = view.findViewById(R.id.ok_tv);
                    LinearLayout no_lin = view.findViewById(R.id.no_lin);
                    LinearLayout yes_lin = view.findViewById(R.id.yes_lin);
                    View xian_view = view.findViewById(R.id.xian_view);
                    switch (isRed){
                        case 0:
                            ok_tv.setTextColor(Color.parseColor("#3A64DD"));
                            break;
                        case 1:
                            ok_tv.setTextColor(Color.parseColor("#FA1424"));
                            break;
                    }
                    //内容
                    tips_tv.setText(tipsStr);
                    cancelname_tv.setText(left);
                    ok_tv.setText(rigth);
                    if (isShowType!=2){
                        no_lin.setVisibility(View.GONE);
                        xian_view.setVisibility(View.GONE);
                    }
                    //取消
                    no_lin.setOnClickListener(v -> {
                        z.dismiss();
                    });
                    yes_lin.setOnClickListener(v -> {
                        confirmReceipt(orderId);
                        z.dismiss();
                    });
                })
                .setScreenWidthP(1f)//屏幕宽度百分比
                .setGravity(Gravity.CENTER)
                .show();
    }
    /**
     * Requests one order by id, sending the stored token as Authorization. The response's data
     * object is turned into a string and parsed as a fastjson JSONObject, and each field is then
     * copied into its TextView.
     */
    private void btPointProductOrderId(String id){
        Map<String, Object> map = new HashMap<>();
        map.put("id",id);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.btPointProductOrderId(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object bean = loginModel.getData();
                JSONObject jsonObject =JSONObject.parseObject(bean.toString());
                // The express block shows only when expressNo is non-empty, so an order without a
                // tracking number hides the courier and number rows.
                if (StringUtils.isEmpty(jsonObject.getString("expressNo"))){
                    express_lin.setVisibility(View.GONE);
                }else {
                    express_lin.setVisibility(View.VISIBLE);
                }
                GlideUtil.GlideUtils(PointsProductDetailsActivity.this,jsonObject.getString("picture"),picture_img);
                productName_tv.setText(jsonObject.getString("productName"));
                productCategoryName_tv.setText(jsonObject.getString("productCategoryName"));
                consumePointNum_tv.setText(jsonObject.getString("consumePointNum"));
                productNum_tv.setText(jsonObject.getString("productNum"));
                orderNo_tv.setText(jsonObject.getString("orderNo"));
                expressCompany_tv.setText(jsonObject.getString("expressCompany"));
                expressNo_tv.setText(jsonObject.getString("expressNo"));
                createTime_tv.setText(jsonObject.getString("createTime"));
                expressNoStr =jsonObject.getString("expressNo");
                // Only three statuses are mapped. The confirm bar fpsh is visible only for
                // DELIVERED (shipped), so receipt can be confirmed only after shipping. FINISHED
                // means completed and TO_DELIVER means awaiting shipment. For any other value, the
                // status text and fpsh keep whatever they showed before.
                switch (jsonObject.getString("status")){
                    case "FINISHED":
                        status_tv.setText("已完成");
                        fpsh.setVisibility(View.GONE);
                        break;
                    case "TO_DELIVER":
                        status_tv.setText("待发货");
                        fpsh.setVisibility(View.GONE);
                        break;
                    case "DELIVERED":
                        status_tv.setText("已发货");
                        fpsh.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }
    /**
     * Posts the receipt confirmation and shows any error message as a toast. On success it fetches
     * the details again using the field orderId, so the status text and the confirm bar follow the
     * state the server now reports.
     */
    private void confirmReceipt(String orderId){
        Map<String, Object> map = new HashMap<>();
        map.put("orderId",orderId);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.confirmReceipt(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void error(String msg) {
                super.error(msg);
                showtoas(msg);
            }

            @Override
            public void Success(LoginModel loginModel) {
                Object bean = loginModel.getData();
                String.valueOf(bean);
                btPointProductOrderId(PointsProductDetailsActivity.this.orderId);
            }
        });
    }
}
