/*
 * Permission-management menu screen that opens either clerk management or role management. Each
 * menu click is routed through onAllClick. Before starting the next screen, it asks
 * GetWqqPermissionUtils about one permission key. When that call returns true, it shows the
 * no-permission toast and stays on this screen. Otherwise it starts the screen with a slide
 * transition.
 */
package com.cydarel.mdd.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;

import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.ykutils.GetWqqPermissionUtils;

public class AdministrationActivity extends BaseActivity {
    private BaseAllPresenterImpl baseAllPresenter;

    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;

    @BindView(R.id.clerkmgt_lin)
    LinearLayout clerkmgt_lin;
    @BindView(R.id.role_lin)
    LinearLayout role_lin;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_administration;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Adds a status-bar-height top margin to the title bar so the title sits below the status
        // bar.
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("权限管理");
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);

    }

    @OnClick({R.id.iv_back,  R.id.clerkmgt_lin, R.id.role_lin})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.clerkmgt_lin:
                // Checks the "auth:store" key. A true result shows the toast and returns, which
                // skips both the new screen and the transition.
                if(GetWqqPermissionUtils.getWqqPermissionUtils("auth:store")){
                    showtoas(getString(R.string.no_permission));
                    return;
                }
                startActivity(new Intent(this, ClerkMgtActivity.class));
                // The transition is set right after startActivity so it applies to that launch.
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.role_lin:
                // Same gate as above, but for the "auth:role" key and the role screen.
                if(GetWqqPermissionUtils.getWqqPermissionUtils("auth:role")){
                    showtoas(getString(R.string.no_permission));
                    return;
                }
                startActivity(new Intent(this, RoleManagementActivity.class));
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
        }
    }
}
