/*
 * Shows a web page in an embedded WebView, loading the address passed in the launching Intent's
 * "url" extra. Substrings of that address decide the header: whether the share label or the
 * customer-service icon appears, which title is shown, and whether the header is visible at all.
 * Links followed inside the page load in the same WebView. The device back key and the back icon
 * both step back through the page history before leaving the screen. Page scripts can call two
 * bridge methods that close the screen, one of which first opens the red envelope list.
 */
package com.cydarel.mdd.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;

public class PayWebActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView   btnBack;
    @BindView(R.id.vi_title)
    View        viTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRightTitle;
    @BindView(R.id.ll_head)
    View ll_head;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    /**
     * Address actually loaded. It is the Intent url, minus its first seven characters when that
     * url contains "h5share".
     */
    private String mNewUrl;

    @BindView(R.id.rly_title)
    RelativeLayout rly_title;//安卓状态栏之上布局
    /**
     * 声明一个 WebView
     */
    private WebView webView;
    private String url="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_web);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBarMarginTop(rly_title).statusBarColor(R.color.blue3a).init();
        /**
         * 获取Intent对象
         */
        Intent intent = getIntent();
        /**
         * 接收Intent传递过来的数据
         */
        this.url = intent.getStringExtra("url");
        // Expects the "url" extra to be present, because contains is called on it directly. An
        // address containing "h5share" keeps the right-hand "分享" label and is loaded from its
        // eighth character on; any other address is loaded as given and the label is hidden.
        if (url.contains("h5share")){
            tvRightTitle.setText("分享");
            mNewUrl = url.substring(7);
        }else {
            mNewUrl = url;
            tvRightTitle.setVisibility(View.GONE);
        }
        // Checked in order, so an address with "isAPP=1" gets the service icon even if it also
        // holds "wqq-agent" or "wqq-user". The agent and user pages share the title "协议", and any
        // other address hides the whole header.
        if (url.contains("isAPP=1")){//客服
            ll_head.setVisibility(View.VISIBLE);
            iv_rt_title.setVisibility(View.VISIBLE);
            iv_rt_title.setBackgroundResource(R.mipmap.kefufnew);
        }else if (url.contains("wqq-agent")){
            ll_head.setVisibility(View.VISIBLE);
            tvTitle.setText("协议");
        }else if (url.contains("wqq-user")){
            ll_head.setVisibility(View.VISIBLE);
            tvTitle.setText("协议");
        }else{
            ll_head.setVisibility(View.GONE);
            tvTitle.setText("");
        }
        /**
         * 通过控件id获得布局中的WebView对象
         */
        webView = findViewById(R.id.webview);
        /**
         * WebView加载web资源
         */
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //在UA末尾追加Android标识
        String newUa = settings.getUserAgentString() + "Android";
        settings.setUserAgentString(newUa);
        webView.loadUrl(mNewUrl);
        /**
         * WebViewClient帮助WebView去处理一些页面控制和请求通知
         */
        webView.setWebViewClient(new WebViewClient(){
            String referer = "pay.example";
            @Override
            //重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //如果 return false ；则代表使用Webview 加载
                //如果 return true；则代表 Webview 不加载，但是需要自己手动加载
                //设置是否使用当前的WebView来加载新页面，如果为false，则使用系统的浏览器或者其他应用
                view.loadUrl(url);
                // Loading the link here and returning true keeps every navigation inside this
                // WebView instead of handing it to another app.
                return true;
            }
        });

        // Handles back while the WebView has key focus. Only the key-down event is consumed;
        // key-up and every other key fall through because false is returned.
        webView.setOnKeyListener(new View.OnKeyListener() { //webview can go back
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                        webView.goBack();   //后退
                        return true;    //已处理
                    }
                }

                return false;
            }
        });

        // The same activity object is exposed under both names, so scripts can reach
        // getRedEnvelopesList and setRedEnvelopes through either one.
        webView.addJavascriptInterface(this, "redEnvelopesList");
        webView.addJavascriptInterface(this, "redEnvelopes");
    }


    /**
     * Called from page script: opens the red envelope list, then finishes this screen so it is not
     * left under the new one.
     */
    @JavascriptInterface
    public void getRedEnvelopesList() {
        startActivity(new Intent(PayWebActivity.this,RedEnvelopesActivity.class));
        finish();
    }

    /**
     * Called from page script to close the screen.
     */
    @JavascriptInterface
    public void setRedEnvelopes() {
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Covers back presses that reach the activity rather than the WebView's key listener. When
        // there is no page history left, the default handling runs and closes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) &&webView.canGoBack()) {   //表示按返回键 时的操作
            webView.goBack();
            return true;  //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_back,R.id.iv_rt_title})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Same rule as the hardware back key: go to the previous page if there is one,
                // otherwise finish.
                if(webView.canGoBack()){
                    //点击返回按钮的时候判断有没有上一页  如果有，则返回上一页
                    webView.goBack();
                }else{
                    finish();
                }
                break;
            case R.id.iv_rt_title:
                //客服
                Intent in =new Intent(PayWebActivity.this, ExclusiveKefuAct.class);
                startActivity(in);
                // Applies the slide animations to the transition into the customer-service screen.
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
        }
    }
}
