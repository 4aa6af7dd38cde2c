/*
 * Shows the store's customer service contacts and acts on taps: copy the WeChat id, open WeChat,
 * dial the service phone, or show a notice that online chat is unavailable. init shows the WeChat
 * id from the saved preferences once, and the copy button copies whatever that text view holds.
 * The ButterKnife annotations name the views and send every listed tap to onAllClick, which picks
 * the action from the view id.
 */
package com.cydarel.mdd.act;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.ykutils.StringUtils;

/**
 * 专属客服: the service WeChat id (copy it, open WeChat), the service phone and the online chat.
 * The WeChat id and phone are the ones MainAct stores from the login-status reply ("appweichat",
 * "telephone").
 */
public class ExclusiveKefuAct extends BaseActivity {
    @BindView(R.id.iv_exclusivskefu_top)
    ImageView ivExclusivskefuTop;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.iv_exclusivskefu_kf)
    ImageView ivExclusivskefuKf;
    @BindView(R.id.iv_exclusivskefu_df)
    ImageView ivExclusivskefuDf;
    @BindView(R.id.tv_kefu_wx_num)
    TextView tv_kefu_wx_num;
    @BindView(R.id.tv_kefu_copy)
    TextView tv_kefu_copy;
    @BindView(R.id.tv_kefu_wx)
    TextView tv_kefu_wx;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_exclusive_kefu;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("专属客服");
        tv_kefu_wx_num.setText(MainApplication.mSpUtils.getString("appweichat"));
        tv_kefu_copy.setText("复制");
        tv_kefu_wx.setText("打开微信");
    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_exclusivskefu_kf, R.id.iv_exclusivskefu_df, R.id.tv_kefu_copy, R.id.tv_kefu_wx})
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_exclusivskefu_kf://在线客服
                // The online chat service (Meiqia) is not part of this build.
                showtoas("在线客服暂不可用，请添加客服微信或拨打客服电话");
                break;
            case R.id.iv_exclusivskefu_df://客服电话
                // The phone is read from preferences when tapped; an empty value stops here with a
                // toast.
                String telephone = MainApplication.mSpUtils.getString("telephone");
                if (StringUtils.isEmpty(telephone)) {
                    showtoas("暂无客服电话");
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in and leaves the call to
                // the user, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephone)));
                break;
            case R.id.tv_kefu_copy://复制微信号
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the shown id with surrounding spaces trimmed, so an empty preference
                // copies an empty string.
                cm.setText(tv_kefu_wx_num.getText().toString().trim());
                showtoas("复制成功");
                break;
            case R.id.tv_kefu_wx://打开微信
                // getLaunchIntentForPackage returns null when the package isn't installed or has
                // no launch activity, and the next check reports that case.
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                if (intent == null) {
                    showtoas("您需要安装微信客户端");
                    return;
                }
                startActivity(intent);
                break;
        }
    }
}
