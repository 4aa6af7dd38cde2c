/*
 * init reads the url and title extras and builds a WebView in code with JavaScript and DOM storage
 * on. It hooks the view's progress and title callbacks to the ring and the title text, puts the
 * view into the frame and loads the url. The back button and the system back key both step back
 * through the page history before closing the screen. Both share actions send the url with
 * whatever title is showing at the time. onDestroy takes the WebView out of the frame before
 * destroying it.
 */
package com.cydarel.mdd.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.view.CircularProgressView;
import com.cydarel.mdd.ykutils.WxShareUtils;

/**
 * Web page screen: loads the "url" extra in a web view put into fl_x5_webView (the platform
 * WebView stands in for the X5 core), with a loading ring, the page title, back through the page
 * history, customer service, and sharing the page to WeChat.
 */
public class MyX5WebViewAct extends BaseActivity {
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRightTitle;
    @BindView(R.id.ll_head)
    View ll_head;
    @BindView(R.id.rly_title)
    RelativeLayout rly_title;
    @BindView(R.id.fl_x5_webView)
    FrameLayout flX5WebView;
    @BindView(R.id.cpi)
    CircularProgressView cpi;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.share_wsbk)
    LinearLayout share_wsbk;

    private WebView webView;
    private String url;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_my_x5_web_view;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBarMarginTop(rly_title).statusBarDarkFont(true).init();
        url = getIntent().getStringExtra("url");
        // The extra's title shows until the page reports its own, which onReceivedTitle puts in
        // its place.
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvRightTitle.setText("分享");

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient makes links open inside this view instead of being handed to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                cpi.setProgress(newProgress);
                // For example, 60 keeps the ring visible and 100 hides it.
                cpi.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitle.setText(title);
            }
        });
        flX5WebView.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(url);
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_rt_title, R.id.iv_rt_title, R.id.share_wsbk})
    public void onAllClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Goes back one page while history remains and closes only from the first page,
                // the same rule onBackPressed follows.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.iv_rt_title:
                startActivity(new Intent(this, ExclusiveKefuAct.class));
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.tv_rt_title:
            case R.id.share_wsbk:
                // The title sent is the text shown at tap time, which is the page title once it
                // has loaded. The description is empty and no image is passed.
                WxShareUtils.shareWeb(this, "YOUR_WX_APP_ID", url, tvTitle.getText().toString(), "", null);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The view is taken out of its parent before destroy, and both happen before
        // super.onDestroy.
        flX5WebView.removeView(webView);
        webView.destroy();
        super.onDestroy();
    }
}
