/*
 * Lists the red envelopes the user has sent, page by page, and shares a chosen one to WeChat.
 * refresh and loadMore both go through sendList, whose success callback updates the totals line
 * and hands the page to setData, which fills the adapter and advances mNextRequestPage;
 * pull-to-refresh and onResume restart from page 1. Each row offers three share actions: two ask
 * the server for the cover as Base64 text and send a mini program card to a chat, and one asks for
 * a QR code image and shows it in a dialog that can post a screenshot to Moments. Tapping the row
 * opens its receiving details.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.EnvelopeSendListModel;
import com.cydarel.mdd.ykutils.GlideUtils;
import com.cydarel.mdd.ykutils.PlatformUtil;
import com.cydarel.mdd.ykutils.ScreenShoot;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RedEnvelopesActivity extends BaseActivity {
    @BindView(R.id.redenve_text)
    TextView redenve_text;

    @BindView(R.id.redenve_lin)
    LinearLayout redenve_lin;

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
    private BaseAllPresenterImpl mBaseAllPresenter;
    @BindView(R.id.recordlist_recy)
    RecyclerView rlvLevel;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Rows requested per page; a page shorter than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Page the next request asks for; refresh resets it to 1, and each successful page leaves it
     * one past the page just shown.
     */
    private int mNextRequestPage = 1;
    private RedEnvelopesAdapter redEnvelopesAdapter;
    /**
     * Holds only the latest page from the server, replaced on each successful response.
     */
    private List<EnvelopeSendListModel.ListBean> mlist = new ArrayList<>();
    /**
     * WeChat API handle created in init and used by toBase64 to send the share request.
     */
    private IWXAPI api;

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("发红包");
        ImmersionBar.with(this).titleBarMarginTop(rly_title).statusBarDarkFont(true).init();
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the activity resumes, so the list and totals come from the
        // server again after returning from another screen.
        refresh();
    }

    @OnClick({R.id.iv_back, R.id.redenve_lin})
    @Override
    public void onAllClick(View view) {
        // The base handler runs first; this switch only adds the back and send-envelope cases.
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.redenve_lin:
                startActivity(new Intent(this, ContractAwardingActivity.class));
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
        }
    }


    @Override
    public int getContentViewResId() {
        return R.layout.activity_red_envelopes;
    }

    private void initAdapter() {

        redEnvelopesAdapter = new RedEnvelopesAdapter(R.layout.layout_redenve_item, this);

        // The empty view is added under the RecyclerView's parent and is shown while the adapter
        // has no rows.
        redEnvelopesAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());

        redEnvelopesAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                RedEnvelopesActivity.this.loadMore();
            }
        });

        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(redEnvelopesAdapter);

        initRefreshLayout();

        // The first load runs here, after the adapter exists, since refresh turns off its
        // load-more.
        refresh();
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                RedEnvelopesActivity.this.refresh();
            }
        });

    }

    private void loadMore() {
        // After a successful first page the counter is 2, so this asks for page 2 as an append.
        sendList(mNextRequestPage == 0, mNextRequestPage, PAGE_SIZE);
    }

    private void sendList(boolean isRefresh, final int page, int pageCount) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", pageCount);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.sendList(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                // The payload is turned back into text and parsed with Gson into the page model
                // that holds the list, the total count and the total amount.
                EnvelopeSendListModel envelopeSendListModel = new Gson().fromJson(data.toString(), EnvelopeSendListModel.class);
                mlist = envelopeSendListModel.getList();
                redenve_text.setText("共发出" + envelopeSendListModel.getTotal() + "个红包，" + envelopeSendListModel.getTotalAmount() + "元");
                // The recorded page is then incremented inside setData; e.g. page 3 succeeding
                // leaves mNextRequestPage at 4.
                mNextRequestPage = page;
                // A refresh also re-enables load-more, which refresh turned off, and stops the
                // spinner; an append only needs setData to close its load-more state.
                if (isRefresh) {
                    setData(isRefresh, mlist);
                    redEnvelopesAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, mlist);
                }
            }

            @Override
            public void error(String msg) {
                RedEnvelopesActivity.this.showtoas(msg);
                // On a failed refresh the earlier rows stay; e.g. 25 rows give 25 / 10 + 1 = 3, so
                // the next scroll asks for page 3.
                if (isRefresh) {
                    // The refresh reset the page; the rows shown still need the page after them.
                    mNextRequestPage = redEnvelopesAdapter.getData().size() / PAGE_SIZE + 1;
                    redEnvelopesAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    // A failed append marks the load-more footer as failed rather than ended, so
                    // more can still be requested.
                    redEnvelopesAdapter.loadMoreFail();
                }
            }
        });
    }

    private void refresh() {
        mNextRequestPage = 1;
        // Load-more is off during the refresh so the adapter cannot ask for a later page while
        // page 1 is reloading; both callback branches turn it back on.
        redEnvelopesAdapter.setEnableLoadMore(false);
        sendList(true, mNextRequestPage, PAGE_SIZE);

    }

    private void setData(boolean isRefresh, List data) {
        // The counter moves past the page just delivered, even when that page is empty.
        mNextRequestPage++;
        // A null list counts as size 0, which on an append adds nothing and ends loading.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            redEnvelopesAdapter.setNewData(data);
        } else {
            if (size > 0) {
                redEnvelopesAdapter.addData(data);
            }
        }
        // Fewer than PAGE_SIZE rows ends loading: 7 rows after a refresh call loadMoreEnd(true),
        // while exactly 10 rows leave loading open for another page.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            redEnvelopesAdapter.loadMoreEnd(isRefresh);
        } else {
            redEnvelopesAdapter.loadMoreComplete();
        }
    }

    class RedEnvelopesAdapter extends BaseQuickAdapter<EnvelopeSendListModel.ListBean, BaseViewHolder> {
        private Context mContext;

        public RedEnvelopesAdapter(int layoutResId, Context context) {
            super(layoutResId);
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, EnvelopeSendListModel.ListBean item) {
            ImageView redenve_img = helper.getView(R.id.redenve_img);
            GlideUtil.GlideUtils(mContext, item.getAvatarUrl(), redenve_img);
            // Type 1 is shown as an ordinary envelope; any other value as a lucky-draw one.
            if (item.getType() == 1) {
                helper.setText(R.id.text_type, "普通红包");
            } else {
                helper.setText(R.id.text_type, "拼手气红包");
            }
            helper.setText(R.id.totalAmt, item.getTotalAmt() + "元");
            helper.setText(R.id.redenve_date, item.getCreateTime());
            // Listeners are set on every bind, replacing those of the previous item when a row is
            // recycled, so each click acts on the item now shown; the friend and group buttons
            // take the same toBase64 path.
            helper.getView(R.id.sendfriends_lin).setOnClickListener(v -> {
                RedEnvelopesActivity.this.toBase64(item);
            });
            helper.getView(R.id.groupchat_lin).setOnClickListener(v -> {
                RedEnvelopesActivity.this.toBase64(item);
            });
            helper.getView(R.id.wechatmoments_lin).setOnClickListener(v -> {
                RedEnvelopesActivity.this.cenerateTheQrCode(item.getId(), item.getCoverUrl(), item);
            });
            helper.getView(R.id.redenve_lin).setOnClickListener(v -> {
                // The id travels as a string extra because it is joined with an empty string.
                startActivity(new Intent(RedEnvelopesActivity.this, ReceivingSituationActivity.class).putExtra("id", item.getId() + ""));
            });
        }
    }


    //显示红包二维码弹窗，分享到朋友圈
    private void setWechatMoments(String value, String url, EnvelopeSendListModel.ListBean item) {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_wechat_moments)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog1, view, position) -> {
                    RelativeLayout hn_cover_rel = view.findViewById(R.id.hn_cover_rel);
                    ImageView applet_qr = view.findViewById(R.id.applet_qr);
                    ImageView touxiang = view.findViewById(R.id.touxiang);
                    // A value that fails to decode gives null, which leaves the QR view empty
                    // instead of throwing.
                    applet_qr.setImageBitmap(stringToBitmap(value));
                    TextView name_tv = view.findViewById(R.id.name_tv);
                    name_tv.setText(item.getNickName() + "    送你一个红包");
                    GlideUtils.loadImage(this, MainApplication.mSpUtils.getString("avatar"), touxiang, 50, "#FFFFFF", 2);

                    GlideUtil.GlideUtils(this, url, view.findViewById(R.id.fengmian_img));

                    view.findViewById(R.id.iv_close).setOnClickListener(v -> dialog1.dismiss());
                    view.findViewById(R.id.shiyong_lin).setOnClickListener(v -> {
                        // The cover block is captured, saved and shared before dismiss, while the
                        // dialog's views are still shown.
                        Bitmap cacheBitmapFromView = ScreenShoot.getCacheBitmapFromView(hn_cover_rel);
                        ScreenShoot.saveHbBitmap(cacheBitmapFromView);
                        PlatformUtil.shareWechatMoment(RedEnvelopesActivity.this, cacheBitmapFromView);
                        dialog1.dismiss();
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    //将base64字符解码为Bitmap
    public static Bitmap stringToBitmap(String string) {
        // 将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            // Only the text after the first comma is decoded, so the input must carry a prefix
            // such as a data URI header; with no comma the index is out of range, which the catch
            // turns into a null result, as it does for null or invalid Base64.
            bitmapArray = Base64.decode(string.split(",")[1], Base64.DEFAULT);
            // decodeByteArray returns null for bytes that are not an image.
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    //领取红包二维码
    private void cenerateTheQrCode(int id, String coverUrl, EnvelopeSendListModel.ListBean item) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.cenerateTheQrCode(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                // The QR image comes back as the same comma-prefixed Base64 text that
                // stringToBitmap expects.
                String value = data.toString();
                setWechatMoments(value, coverUrl, item);
            }

            @Override
            public void error(String msg) {
                RedEnvelopesActivity.this.showtoas(msg);
            }
        });
    }

    /**
     * Preview image bytes from the latest successful toBase64 response, overwritten on each share.
     */
    private byte[] thumbData;
    //生成唯一id
    private String buildTransaction(final String type) {
        // Type followed by the current time in milliseconds, so "miniProgram" becomes miniProgram
        // plus the millisecond count; two calls in the same millisecond give equal strings.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    //调起微信显示红包
    private void toBase64(EnvelopeSendListModel.ListBean item) {
        Map<String, Object> map = new HashMap<>();
        map.put("url", item.getCoverUrl());
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.toBase64(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                String value = data.toString();
                Log.i("base64====", value);
                //将base64字符解码为预览图数据

                // 初始化一个 WXMiniProgramObject 对象，填写小程序原始id
                thumbData = base64String2ByteFun(value);
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();

                miniProgramObj.webpageUrl = "http://www.qq.com";
                // 低版本微信打开的h5地址
                miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE; // 正式版:0，测试版:1，体验版:2
                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
                // 小程序原始id
                miniProgramObj.path = "/pages/CollarBag/CollarBag?id=" + item.getId();//跳小程序所带参数

                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                // 小程序消息title
                msg.title = item.getNickName() + "给您发了一个定制红包，快收下吧！";
                // 小程序消息desc
                msg.description = "";

                msg.thumbData = thumbData;//小程序预览图

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("miniProgram");
                req.message = msg;
                // The session scene sends the card to a chat picked in WeChat, for both the friend
                // and the group buttons.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            }

            @Override
            public void error(String msg) {
                RedEnvelopesActivity.this.showtoas(msg);
            }
        });
    }

    public byte[] base64String2ByteFun(String base64Str) {
        // Decodes the text after the first comma; nothing is caught here, so a missing comma or
        // invalid Base64 throws to the caller.
        return Base64.decode(base64Str.split(",")[1], Base64.DEFAULT);
    }

    /**
     * Downloads an image with a 5 second connect timeout; any status other than 200, or any
     * exception, returns the bundled default cover instead, and once opened the connection is
     * disconnected in finally.
     */
    public static Bitmap getBitmap(String url,Context mContext) {
        HttpURLConnection conn = null;
        try {
            URL imageUser = new URL(url);
            conn = (HttpURLConnection)imageUser.openConnection();
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                try (InputStream is = conn.getInputStream()) {
                    return BitmapFactory.decodeStream(is);
                }
            } else {
                Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.hbmrfm);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                return bitmap;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.hbmrfm);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            return bitmap;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
