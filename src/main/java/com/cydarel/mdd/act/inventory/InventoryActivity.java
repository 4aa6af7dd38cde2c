/*
 * Stock-count menu screen that routes taps to other inventory screens and starts a full count
 * based on a status returned by the server. init sets the title texts and creates the presenter.
 * InventoryActivity_ViewBinding forwards every listed click to onAllClick. The full-count tap goes
 * through getInventoryStatus, which uses that presenter and, from the returned status code, opens
 * the existing count, opens count creation, or shows a notice dialog through settip.
 */
package com.cydarel.mdd.act.inventory;

import android.content.Intent;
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
import cn.cyvoto.commonbase.utils.ToastUtils;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.ykutils.GetWqqPermissionUtils;

import java.util.HashMap;
import java.util.Map;

//库存盘点页面
public class InventoryActivity extends BaseActivity {
    /**
     * Filled in by InventoryActivity_ViewBinding from these ids; they are null again after that
     * binding is unbound.
     */
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.rly_title)
    RelativeLayout rly_title;

    @BindView(R.id.tv_rt_title)
    TextView tv_rt_title;
    @BindView(R.id.allcounts_lin)
    LinearLayout allcounts_lin;
    @BindView(R.id.examineset_lin)
    LinearLayout examineset_lin;
    @BindView(R.id.examine_rel)
    RelativeLayout examine_rel;


    @Override
    public int getContentViewResId() {
        // This layout must contain every @BindView id of this class, or the binding throws while
        // looking the views up.
        return R.layout.activity_inventory;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Pushes the title bar below the status bar and switches to dark status-bar icons.
        ImmersionBar.with(this).titleBarMarginTop(rly_title).statusBarDarkFont(true).init();
        tvTitle.setText("库存盘点");
        // The right-hand title text is made visible here because it acts as the entry to the count
        // records.
        tv_rt_title.setVisibility(View.VISIBLE);
        tv_rt_title.setText("盘点记录");

        // getInventoryStatus calls this presenter, so it has to exist before the full-count row
        // can be handled.
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);

    }

    /**
     * Each id listed here must also appear in the binding class, which is what actually attaches
     * the click listeners.
     */
    @OnClick({R.id.iv_back, R.id.tv_rt_title, R.id.allcounts_lin, R.id.examine_rel, R.id.examineset_lin})
    @Override
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rt_title://盘点记录
                startActivity(new Intent(InventoryActivity.this, RecordActivity.class));
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.allcounts_lin://全盘
                getInventoryStatus();
                break;
            case R.id.examineset_lin://审核设置
                // When the permission check returns true, a no-permission toast is shown and the
                // method returns before navigating; the review-record branch below follows the
                // same rule with a different permission key.
                if (GetWqqPermissionUtils.getWqqPermissionUtils("stock:counting:setting")) {
                    ToastUtils.showShortToast(getString(R.string.no_permission));
                    return;
                }
                startActivity(new Intent(InventoryActivity.this, AuditSettingsActivity.class));
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.examine_rel://审核记录
                if (GetWqqPermissionUtils.getWqqPermissionUtils("stock:counting:review")) {
                    ToastUtils.showShortToast(getString(R.string.no_permission));
                    return;
                }
                startActivity(new Intent(InventoryActivity.this, ExamineActivity.class));
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
        }
    }

    /**
     * Created and attached in init; shared by every status request from this screen.
     */
    private BaseAllPresenterImpl mBaseAllPresenter;

    //获取盘点状态
    private void getInventoryStatus() {
        Map<String, Object> requestBody = new HashMap<>();
        // The stored token travels in the request map under the key "Authorization"; the presenter
        // receives it together with the body.
        requestBody.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.getInventoryStatus(requestBody, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                Gson gs = new Gson();
                // The payload is turned back into text and reparsed with fastjson so its fields
                // can be read by name.
                JSONObject result = JSONObject.parseObject(data.toString());

                /* status
                 * 0-已有等待盘点任务（跳转已创建盘点页面）
                 * 1-可盘点（跳转创建盘点页面）
                 * 2-有待审核盘点任务（弹框提示审核后方可创单）*/
                int statue = result.getIntValue("status");
                // Only 0, 1 and 2 lead anywhere; any other status leaves the screen unchanged
                // without a message.
                switch (statue) {
                    case 0:
                        // For status 0 the nested stockInventory string is parsed again, and its
                        // page, title, name and id are handed to CountCreatedActivity.
                        JSONObject stockPdjy = JSONObject.parseObject(result.getString("stockInventory"));
                        Intent intent = new Intent(InventoryActivity.this, CountCreatedActivity.class);
                        intent.putExtra("inventoryPage", stockPdjy.getString("inventoryPage"));
                        intent.putExtra("inventoryTitle", stockPdjy.getString("inventoryTitle"));
                        intent.putExtra("inventoryName", stockPdjy.getString("inventoryName"));
                        // fastjson's getIntValue yields 0 when "id" is missing, so the next screen
                        // would receive id 0.
                        intent.putExtra("id", stockPdjy.getIntValue("id"));
                        startActivity(intent);
                        overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                        break;
                    case 1:
                        startActivity(new Intent(InventoryActivity.this, CreateCountActivity.class));
                        overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                        break;
                    case 2:
                        // Type 1 with an empty cancel label gives a dialog with a single confirm
                        // button.
                        settip("您有未审核的盘点记录，请\n审核后才可创建盘点", 1, "", "我知道了");
                        break;
                }
            }
        });
    }

    //提示弹框，type 不为 2 时只显示确认按钮
    private void settip(String tip, int type, String cancelname, String okname) {
        // Shows a centered full-width dialog that can be closed by tapping outside it; tip is the
        // message and okname the confirm label.
        new ZZDialog.Builder(InventoryActivity.this)
                .setDialogView(R.layout.dialog_fugou)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, ppp) -> {
                    TextView tips_tv = view.findViewById(R.id.tips_tv);
                    TextView cancelname_tv = view.findViewById(R.id.cancelname_tv);
                    TextView ok_tv = view.findViewById(R.id.ok_tv);
                    LinearLayout no_lin = view.findViewById(R.id.no_lin);
                    LinearLayout yes_lin = view.findViewById(R.id.yes_lin);
                    View xian_view = view.findViewById(R.id.xian_view);

                    tips_tv.setText(tip);
                    cancelname_tv.setText(cancelname);
                    ok_tv.setText(okname);
                    // Any type other than 2 hides the cancel button and its divider; for example
                    // type 1 leaves only the confirm button.
                    if (type != 2) {
                        no_lin.setVisibility(View.GONE);
                        xian_view.setVisibility(View.GONE);
                    }
                    // Both buttons only close the dialog; neither one starts any further action.
                    no_lin.setOnClickListener(v -> dialog.dismiss());
                    yes_lin.setOnClickListener(v -> dialog.dismiss());
                })
                .setScreenWidthP(1)
                .setGravity(Gravity.CENTER)
                .show();
    }
}
