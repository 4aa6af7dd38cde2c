/*
 * Shows a web page whose URL comes from the launching Intent, and sets the header, right-hand
 * title and share button from substrings of that URL. The WebView runs with JavaScript and DOM
 * storage on, and exposes this activity to page script as "android" for SaveImage. Same-host links
 * stay in the WebView; Alipay, weixin and other-host links go to other apps. Page file-input
 * requests are kept as pending callbacks and completed in onActivityResult. When isCCP is set, a
 * base64 QR image is fetched into analysisImg, shown in a share dialog, and on long press rendered
 * to an image and saved on a worker thread.
 */
package com.cydarel.mdd.webview;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.commonbase.utils.Utils;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSONObject;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.ExclusiveKefuAct;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.ykutils.DialogUtil;
import com.cydarel.mdd.ykutils.DownPicUtil;
import com.cydarel.mdd.ykutils.PlatformUtil;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

public class NewWebActivity extends BaseActivity {


    /**
     * Request code for the single-Uri openFileChooser path used before Lollipop;
     * REQUEST_SELECT_FILE serves the Lollipop+ onShowFileChooser path.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.iv_back)
    ImageView btnBack;
    @BindView(R.id.ll_head)
    View ll_head;
    /**
     * mNewUrl is the URL actually loaded, and its host decides which links stay in the WebView;
     * analysisImg holds the comma-separated base64 string set by generationQrCode.
     */
    private String mNewUrl, analysisImg, url;
    /**
     * Pending Lollipop+ file-chooser callback; it is answered once and then cleared, in
     * onShowFileChooser or onActivityResult.
     */
    public ValueCallback<Uri[]> uploadMessage;
    public static final int REQUEST_SELECT_FILE = 100;
    private ValueCallback<Uri> mUploadMessage;
    private int isCCP, purchase;
    @BindView(R.id.share_wsbk)
    LinearLayout share_wsbk;
    Dialog mDialog;

    @BindView(R.id.tv_rt_title)
    TextView tvRightTitle;

    @BindView(R.id.rly_title)
    RelativeLayout rly_title;

    @BindView(R.id.vi_title)
    View viTitle;

    private RelativeLayout share_rel;
    private String imaUrl = "https://storage.example/share/sharebg%202.png";
    private BaseAllPresenterImpl allPresenter;

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBarMarginTop(rly_title)
                .statusBarDarkFont(true)
                .init();
        // The presenter must be attached before generationQrCode runs below, because that call
        // goes through it.
        allPresenter = new BaseAllPresenterImpl();
        allPresenter.attachView(this);
        isCCP = getIntent().getIntExtra("isCCP", 0);
        purchase = getIntent().getIntExtra("purchase", 0);

        // 传入isDian为true时记录标记
        boolean isDian = getIntent().getBooleanExtra("isDian", false);
        // Only a true extra is stored; a false or absent extra leaves any previously stored flag
        // untouched.
        if (isDian) {
            MainApplication.mSpUtils.putBoolean("isDian", true);
        }

        if (isCCP != 0) {
            share_wsbk.setVisibility(View.VISIBLE);
            // The fetch is asynchronous, so analysisImg stays null until Success runs; a dialog
            // opened earlier gets a null bitmap from stringToBitmap.
            generationQrCode();
        } else {
            share_wsbk.setVisibility(View.GONE);
        }

        // The Intent must carry "url"; without it getStringExtra returns null and the contains
        // call below throws.
        url = getIntent().getStringExtra("url");

        //分享链接去掉前7个字符后加载
        if (url.contains("h5share")) {
            tvRightTitle.setText("分享");
            // Any url containing "h5share" is at least 7 characters long, so substring(7) stays in
            // range; a url of exactly "h5share" would load an empty string.
            mNewUrl = url.substring(7);
        } else {
            mNewUrl = url;
            tvRightTitle.setVisibility(View.GONE);
        }

        // The branches are tested in order, so a URL with both "isAPP=1" and "wqq-agent" gets the
        // customer-service icon but not the "协议" title; every branch shows the header.
        if (url.contains("isAPP=1")) {
            ll_head.setVisibility(View.VISIBLE);
            iv_rt_title.setVisibility(View.VISIBLE);
            iv_rt_title.setBackgroundResource(R.mipmap.kefufnew);
        } else if (url.contains("wqq-agent")) {
            ll_head.setVisibility(View.VISIBLE);
            tvTitle.setText("协议");
        } else if (url.contains("wqq-user")) {
            ll_head.setVisibility(View.VISIBLE);
            tvTitle.setText("协议");
        } else if (url.contains("weimob")) {
            ll_head.setVisibility(View.VISIBLE);
        } else {
            ll_head.setVisibility(View.VISIBLE);
        }

        initView();
    }

    public void initView() {
        //获取web页面
        //启用支持JavaScript
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(false);
        webView.loadUrl(mNewUrl);
        // Every @JavascriptInterface method on this activity, here SaveImage, becomes callable
        // from page script as window.android.
        webView.addJavascriptInterface(this, "android");
        //浏览器重置
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // After this reload the method keeps going, so the same link still passes through
                // the Alipay, weixin and host checks below.
                if (url.contains("?cardbk=1")) {
                    try {
                        webView.loadUrl(mNewUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                        e.getMessage().toString();
                    }
                }

                // The second condition also matches URLs that contain both words apart, so it
                // covers everything the first one does; neither branch returns, so the host check
                // below still runs.
                if (url.contains("platformapi/startapp")) {//支付宝支付
                    startAlipayActivity(url);

                } else if (url.contains("platformapi") && url.contains("startapp")) {//支付宝h5页
                    startAlipayActivity(url);

                }
                // Returning true keeps the WebView from trying to load a weixin: link itself, even
                // when no app could take it.
                if (url.startsWith("weixin:")) {//微信链接
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // 其他站点的链接不在本页打开，JS桥（android）只留在本站页面：
                // 支付宝链接已在上面交给系统，其余交给系统浏览器
                if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(mNewUrl).getHost())) {
                    // Alipay links were already handed to startAlipayActivity above, so they are
                    // not opened a second time here; returning true still keeps every other-host
                    // link out of the WebView.
                    if (!(url.contains("platformapi") && url.contains("startapp"))) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }
                // Links whose host equals mNewUrl's host fall through to the default, which lets
                // the WebView load them.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            // These overloads are not part of the current WebChromeClient API; each stores the
            // single-Uri callback in mUploadMessage and asks only for images, and onActivityResult
            // answers it on pre-Lollipop devices.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                mUploadMessage = valueCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILECHOOSER_RESULTCODE);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                openFileChooser(valueCallback);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                openFileChooser(valueCallback);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // An earlier request still pending is answered with null first, so that chooser
                // completes before its callback is replaced.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }

                uploadMessage = filePathCallback;
                // createIntent builds the chooser Intent from the page's file-input settings, such
                // as accepted types.
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, REQUEST_SELECT_FILE);
                } catch (ActivityNotFoundException e) {
                    // Clearing the callback and returning false tells WebView that no chooser was
                    // shown, so the activity must not answer it later.
                    uploadMessage = null;
                    return false;
                }
                return true;
            }
        });
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_new_web;
    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_rt_title, R.id.share_wsbk})
    public void onAllClick(View view) {
        // The base class handles the click first for all three ids, then the switch adds this
        // screen's actions.
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.share_wsbk:
                shareWSImg();
                break;
            case R.id.iv_back:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.iv_rt_title:

                startActivity(new Intent(NewWebActivity.this, ExclusiveKefuAct.class));

                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
        }
    }

    private void shareWSImg() {
        new ZZDialog
                .Builder(this)
                .setDialogView(R.layout.dialog_sharewsimg)                  //设置自定义的dialogView
                .setWindowBackgroundP(0.5f)                         //背景透明度
                .setCancelableOutSide(true)                         //点击外部允许取消
                .setAnimStyle(R.style.AnimUp)                       //进出动画
                .setBuildChildListener((dialog, view, viewId) -> {       //在这里对dialog中的子视图进行操作
                    //分享bg
                    ImageView shareBgView = view.findViewById(R.id.share_bgws);
                    GlideUtil.GlideUtils(NewWebActivity.this, imaUrl, shareBgView);

                    ImageView analysisImgView = view.findViewById(R.id.analysisImg);
                    // Decoded each time the dialog is built, so a QR code that arrives later shows
                    // on the next opening.
                    Bitmap bitmap = stringToBitmap(analysisImg);
                    analysisImgView.setImageBitmap(bitmap);   //显示二维码

                    // The field is replaced on every build, so merge renders whichever share view
                    // was built last.
                    share_rel = view.findViewById(R.id.share_rel);
                    share_rel.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            // merge closes this loading dialog on the UI thread after the save
                            // attempt; returning false leaves the long click unconsumed.
                            mDialog = DialogUtil.createLoadingDialog(NewWebActivity.this, "生成图片并保存中...");
                            merge();
                            return false;
                        }
                    });

                    View iv_close = view.findViewById(R.id.iv_close);
                    iv_close.setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                })
                .setScreenWidthP(1.0f)                              //屏幕宽度比例
                .setGravity(Gravity.CENTER)                         //居中
                .show();
    }


    /**
     * The share view is rendered and saved on a new thread. The toast text is chosen by whether
     * any exception was thrown, and the toast and closing of mDialog are posted back to the UI
     * thread. The Math.random suffix gives each save a different file name.
     */
    final void merge() {
        // 在子线程中把分享视图保存为本地图片
        new Thread(new Runnable() {
            @Override
            public void run() {
                String msg = "图片保存成功，请到相册查看！";
                try {
                    Bitmap bitmapS = Utils.loadBitmapFromView(share_rel);

                    PlatformUtil.saveToLocal(NewWebActivity.this, bitmapS, "wsbkshare" + Math.random());
                } catch (Exception e) {
                    e.printStackTrace();
                    msg = "图片保存失败";
                }
                // msg is reassigned above, so an effectively final copy is needed for the lambda.
                final String toast = msg;
                runOnUiThread(() -> {
                    showtoas(toast);
                    DialogUtil.closeDialog(mDialog);
                });
            }
        }).start();
    }


    //base64转bitmap
    public static Bitmap stringToBitmap(String string) {
        // 将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            // Only the text between the first and second comma is decoded, e.g. "header,payload"
            // decodes "payload". A null string or one with no comma throws, is caught, and gives
            // null.
            bitmapArray = Base64.decode(string.split(",")[1], Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are not a decodable image.
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private void generationQrCode() {
        Map<String, Object> map = new HashMap<>();
        // storeId and the login token are read from shared preferences and sent in the same
        // request map.
        map.put("storeId", MainApplication.mSpUtils.getString("storeId"));
        map.put("analysisUrl", "https://public.example/door/CreditCardProcessing");
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.generationQrCode(map, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                // Assumes getData() is non-null and its toString() is a JSON object; this is the
                // only place analysisImg is set.
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                analysisImg = jsonObject.getString("analysisImg");
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // On Lollipop+ the result goes to uploadMessage from onShowFileChooser, otherwise to
        // mUploadMessage. Each callback is cleared after use so it is answered only once, and
        // other request codes are ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode != REQUEST_SELECT_FILE){
                return;
            }
            if (null == uploadMessage) {
                return;
            }
            uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            uploadMessage = null;
        } else {
            if (requestCode != FILECHOOSER_RESULTCODE
                    || mUploadMessage == null) {
                return;
            }
            // A cancelled chooser can return a null Intent, and the page then receives null,
            // meaning no file.
            Uri result = intent == null ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
    }

    // 启动支付宝支付页面
    private void startAlipayActivity(String targetUrl) {
        try {
            // URI_INTENT_SCHEME parses intent: URLs, including extras. Clearing component and
            // selector and adding BROWSABLE makes the system resolve the Intent by its action and
            // data rather than a class named in the URL.
            Intent intent = Intent.parseUri(targetUrl, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 点击返回上一页面而不是退出浏览器
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here and walks WebView history first; other keys go to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Called from page script off the UI thread, so the work is moved to it. url must hold at
     * least one comma: the two pieces before and after it are downloaded separately, and anything
     * after a second comma is ignored.
     */
    @JavascriptInterface
    public void SaveImage(String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String[] result = url.split(",");
                DownPicUtil.downPic(result[0], new DownPicUtil.DownFinishListener() {
                    @Override
                    public void getDownPath(String path) {
                        // Each finished download posts its local path to handler, so gallery
                        // insertion happens on the handler's thread, one message per file.
                        Message message = Message.obtain();
                        message.obj = path;
                        handler.sendMessage(message);
                    }
                });
                DownPicUtil.downPic(result[1], new DownPicUtil.DownFinishListener() {
                    @Override
                    public void getDownPath(String path) {
                        Message message = Message.obtain();
                        message.obj = path;
                        handler.sendMessage(message);
                    }
                });
            }
        });
    }

    /**
     * Created during activity construction, so it runs on the main looper. Each message carries
     * one file path: the last "/" segment becomes the title, the file goes into MediaStore, and a
     * toast follows, so one SaveImage call gives two toasts.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String picPath = (String) msg.obj;
            String[] split = picPath.split("/");
            String fileName = split[split.length - 1];
            try {
                MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), picPath, fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // Also asks the media scanner to index the file at picPath; this and the toast run
            // even when insertImage throws.
            getApplicationContext().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + picPath)));
            showtoas("图片保存图库成功");
        }
    };
}
