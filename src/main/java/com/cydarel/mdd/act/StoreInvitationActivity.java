/*
 * Runs the store-invitation screen: a paged list of invited stores, and a config reply that
 * chooses which task panels and coupon texts appear and supplies the data for a WeChat web share.
 * init sets up the title bar, presenter, list adapter and number font. initAdapter starts the
 * first refresh, and every onResume starts another refresh plus storeinviteconfig, whose reply
 * then calls toBase64 to fetch the share thumbnail. Paging state lives in mNextRequestPage.
 * refresh resets it and turns load-more off, setData advances it from each reply, and loadMore
 * runs when the NestedScrollView reaches its bottom.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.StoreInviteModel;
import com.cydarel.mdd.ykutils.WxShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

public class StoreInvitationActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.invitedCouponMoney_tv)
    TextView invitedCouponMoney_tv;
    @BindView(R.id.verifyTaskQuantity)
    TextView verifyTaskQuantity;
    @BindView(R.id.deliveryTaskQuantity)
    TextView deliveryTaskQuantity;
    @BindView(R.id.inviterCouponQuantity)
    TextView inviterCouponQuantity;
    @BindView(R.id.scene_tv)
    TextView scene_tv;
    @BindView(R.id.zidongfafang)
    TextView zidongfafang;
    @BindView(R.id.invitationNum)
    TextView invitationNum;
    @BindView(R.id.hexiao_lin)
    LinearLayout hexiao_lin;
    @BindView(R.id.peisong_lin)
    LinearLayout peisong_lin;
    @BindView(R.id.recy_list)
    RecyclerView recy_list;
    @BindView(R.id.send_igv)
    GifImageView send_igv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.huo_tv)
    TextView huo_tv;

    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;

    private AssetManager mgr;//资源管理器
    private Typeface tf;//字体样式
    /**
     * Rows asked for per request. A reply with fewer rows than this ends paging in setData.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.animation_view)
    LottieAnimationView animation_view;

    /**
     * Replaced by each list reply's list; on a refresh the same list is handed to the adapter
     * through setNewData.
     */
    private List<StoreInviteModel.ListBean> dataList = new ArrayList<>();

    private ListAdapter adapter;
    /**
     * Page the next loadMore asks for. It is 1 while a refresh is pending, 2 after the page-1
     * reply, and goes up by one with every load-more reply.
     */
    private int mNextRequestPage = 1;
    private BaseAllPresenterImpl baseAllPresenter;
    private String inviteUrl;
    private String shareDesc;
    private String shareImgUrl;
    private String shareTitle;
    /**
     * Last config value; 0 to 3 each select a panel layout in storeinviteconfig.
     */
    private int conditionType;
    //分享的图片缩略图
    private byte[] thumbData;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_store_invitation;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Pushes rlyTitle below the status bar and switches the status bar to dark icons.
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("邀约门店");
        baseAllPresenter = new BaseAllPresenterImpl();
        // The presenter must exist and be attached before initAdapter, because initAdapter calls
        // refresh, which sends storeinvite through it.
        baseAllPresenter.attachView(this);

        initAdapter();
        mgr = getAssets();
        // The font is loaded once from assets and applied only to the two coupon number views.
        tf = Typeface.createFromAsset(mgr, "font/DINCond-Bold.otf");
        inviterCouponQuantity.setTypeface(tf);
        invitedCouponMoney_tv.setTypeface(tf);
    }

    @Override
    @OnClick({R.id.iv_back, R.id.animation_view, R.id.send_igv, R.id.scene_tv})
    public void onAllClick(View view) {
        // The base class handler runs first; then this switch handles only the four ids listed in
        // @OnClick.
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.animation_view:
            case R.id.send_igv:
                // inviteUrl, shareTitle, shareDesc and thumbData are filled only by the
                // storeinviteconfig and toBase64 callbacks, so a tap before the config reply
                // arrives is ignored. The store id is appended after "?", so inviteUrl is expected to carry no
                // query of its own.
                if (inviteUrl == null) {
                    break;
                }
                WxShareUtils.shareWeb(this,"YOUR_WX_APP_ID",inviteUrl+"?inviterStoreId="+MainApplication.mSpUtils.getString("storeId")+"&type=2",shareTitle,shareDesc,thumbData);
                break;
            case R.id.scene_tv:
                // Opens the share-image invitation screen with a slide transition.
                startActivity(new Intent(this, ShareImgInvitationActivity.class));
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, including the first resume after init, which has
        // already started a refresh.
        refresh();
        storeinviteconfig();
    }

    private void initAdapter() {
        adapter = new ListAdapter(R.layout.item_inlist_layout, this);
        // 使用自定义的EmptyView
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) recy_list.getParent());
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Logs the current scrollY next to the largest scrollY the content allows.
                Log.i("TAG", scrollY + "onScrollChange: " + (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()));
                // The largest scroll offset is content height minus viewport height. For example,
                // with content 2400 px and viewport 1800 px, loadMore fires when scrollY reaches
                // exactly 600.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // 加载更多
                    loadMore();
                }
            }
        });
        // The list sits inside the NestedScrollView, so the scroll listener above drives paging.
        // The adapter's load-more flag only acts as the gate checked in loadMore.
        recy_list.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        recy_list.setAdapter(adapter);
        initRefreshLayout();
        refresh();
    }

    private void initRefreshLayout() {
        // 设置下拉时触发SwipeRefreshLayout的下拉动画，动画完毕之后就会回调这个方法
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 刷新数据
                refresh();
            }
        });
    }

    private void loadMore() {
        // refresh turns load-more off until its reply or error turns it back on, so reaching the
        // bottom during a refresh sends no extra page request.
        if (!adapter.isLoadMoreEnable()) {
            return;
        }
        // Requests the page held in mNextRequestPage with PAGE_SIZE rows.
        storeinvite(mNextRequestPage == 0, mNextRequestPage, PAGE_SIZE);
    }

    private void refresh() {
        // Restarts paging from the first page.
        mNextRequestPage = 1;
        // Blocks loadMore while the page-1 request is pending; storeinvite's success and error
        // paths both turn it back on.
        adapter.setEnableLoadMore(false);
        storeinvite(true, mNextRequestPage, PAGE_SIZE);

    }

    private void setData(boolean isRefresh, List<StoreInviteModel.ListBean> data) {
        // A load-more reply advances it, empty ones included. After the page-1 reply of a refresh, the
        // next request is page 2.
        mNextRequestPage = isRefresh ? 2 : mNextRequestPage + 1;
        // A null list counts as zero rows.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // A refresh replaces every shown row with the new page.
            adapter.setNewData(data);
        } else {
            // A load-more reply with no rows adds nothing, but the page number has still advanced.
            if (size > 0) {
                adapter.addData(data);
            }
        }
        // A short page, e.g. 7 rows of 10, ends paging. A full page of 10 calls loadMoreComplete,
        // so the next bottom scroll may ask for more.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * 邀请门店记录
     */
    private void storeinvite(boolean isRefresh, int pageNum, int pageSize) {
        // The token is read from saved preferences and sent in the same map as the paging values.
        Map<String, Object> parmes = new HashMap<>();
        parmes.put("pageNum", pageNum);
        parmes.put("pageSize", pageSize);
        parmes.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.storeinvite(parmes, new BaseViewCallback<LoginModel>() {
            @Override
            public void error(String errorMsg) {
                showtoas(errorMsg);
                // Only a failed refresh restores state. A failed load-more leaves mNextRequestPage
                // unchanged, so the next bottom scroll asks for the same page again.
                if (isRefresh) {
                    // The refresh reset the page; the rows shown still need the page after them.
                    mNextRequestPage = adapter.getData().size() / PAGE_SIZE + 1;
                    adapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void Success(LoginModel data) {
                Object objectData = data.getData();
                Gson gson = new Gson();
                // The reply's data object is turned back into text and parsed with Gson into
                // StoreInviteModel.
                StoreInviteModel storeInviteModel = gson.fromJson(objectData.toString(), StoreInviteModel.class);
                dataList = storeInviteModel.getList();
                // The header count comes from the reply's total, not from the rows loaded so far,
                // and is rewritten on every reply, load-more included.
                invitationNum.setText("邀请列表(" + storeInviteModel.getTotal() + ")");
                if (isRefresh) {
                    // Both branches go through setData. A refresh also turns load-more back on and
                    // stops the pull-to-refresh spinner.
                    setData(isRefresh, dataList);
                    adapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, dataList);
                }
            }
        });
    }

    /**
     * 邀请门店配置
     */
    private void storeinviteconfig() {
        Map<String, Object> parmes = new HashMap<>();
        parmes.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.storeinviteconfig(parmes, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                Object objectData = data.getData();
                JSONObject jsonObject = JSONObject.parseObject(objectData.toString());
                // fastjson's getString returns null for a missing key, so a reply without
                // inviteUrl leaves the share tap ignored.
                inviteUrl = jsonObject.getString("inviteUrl");
                shareDesc = jsonObject.getString("shareDesc");
                shareImgUrl = jsonObject.getString("shareImgUrl");
                shareTitle = jsonObject.getString("shareTitle");
                // The thumbnail is fetched in a separate request, so a share sent before that
                // reply arrives passes null thumbData.
                toBase64(shareImgUrl);

                // getIntValue yields 0 when the key is missing, which selects the first branch
                // below.
                conditionType = jsonObject.getIntValue("conditionType");
                // 0 shows only the verify panel with fixed text, 1 the verify panel with its
                // count, 2 only the delivery panel, and 3 both panels plus huo_tv. Any other value
                // leaves the panels as they were.
                if (conditionType == 0) {
                    peisong_lin.setVisibility(View.GONE);
                    huo_tv.setVisibility(View.GONE);
                    hexiao_lin.setVisibility(View.VISIBLE);
                    verifyTaskQuantity.setText("邀请成功");
                } else if (conditionType == 1) {
                    peisong_lin.setVisibility(View.GONE);
                    huo_tv.setVisibility(View.GONE);
                    hexiao_lin.setVisibility(View.VISIBLE);
                    // The quantity fills the resource template's placeholder, and Html.fromHtml
                    // renders the template's markup; a missing field is formatted as the text
                    // "null".
                    String verifyTaskText = String.format(getResources().getString(R.string.verifyTaskQuantity), jsonObject.getString("verifyTaskQuantity"));
                    verifyTaskQuantity.setText(Html.fromHtml(verifyTaskText));
                } else if (conditionType == 2) {
                    peisong_lin.setVisibility(View.VISIBLE);
                    huo_tv.setVisibility(View.GONE);
                    hexiao_lin.setVisibility(View.GONE);
                    String deliveryTaskText = String.format(getResources().getString(R.string.deliveryTaskQuantity), jsonObject.getString("deliveryTaskQuantity"));
                    deliveryTaskQuantity.setText(Html.fromHtml(deliveryTaskText));
                } else if (conditionType == 3) {
                    peisong_lin.setVisibility(View.VISIBLE);
                    huo_tv.setVisibility(View.VISIBLE);
                    hexiao_lin.setVisibility(View.VISIBLE);
                    String verifyTaskText = String.format(getResources().getString(R.string.verifyTaskQuantity), jsonObject.getString("verifyTaskQuantity"));
                    verifyTaskQuantity.setText(Html.fromHtml(verifyTaskText));
                    String deliveryTaskText = String.format(getResources().getString(R.string.deliveryTaskQuantity), jsonObject.getString("deliveryTaskQuantity"));
                    deliveryTaskQuantity.setText(Html.fromHtml(deliveryTaskText));
                }
                // Runs for every conditionType, after the panel choice above.
                String inviterCouponText = String.format(getResources().getString(R.string.inviterCouponQuantity), jsonObject.getString("inviterCouponQuantity"));
                inviterCouponQuantity.setText(Html.fromHtml(inviterCouponText));
                String zidongfafangText = String.format(getResources().getString(R.string.zidongfafang), "aa");
                zidongfafang.setText(Html.fromHtml(zidongfafangText));
                invitedCouponMoney_tv.setText(jsonObject.getString("invitedCouponMoney"));
            }
        });
    }

    /**
     * Binds one ListBean per row; as an inner class it can reach the activity, and mContext is
     * used for resources.
     */
    class ListAdapter extends BaseQuickAdapter<StoreInviteModel.ListBean, BaseViewHolder> {
        private Context mContext;

        public ListAdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, StoreInviteModel.ListBean item) {
            //邀请任务是否完成
            TextView invitedTaskReachStatusDesc_tv = helper.getView(R.id.invitedTaskReachStatusDesc);
            // A null store name or phone shows as "--".
            helper.setText(R.id.storeName, item.getStoreName() == null ? "--" : item.getStoreName());
            helper.setText(R.id.storePhone, item.getStorePhone() == null ? "--" : item.getStorePhone());

            // Status 1 shows the icon and orange text, and status 0 shows grey text with no icon.
            // Any other value sets none of them, so a recycled row keeps what it showed before.
            if (item.getInvitedTaskReachStatus() == 1) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.cg_in);
                // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
                // drawable's minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                invitedTaskReachStatusDesc_tv.setCompoundDrawables(drawable, null, null, null);
                invitedTaskReachStatusDesc_tv.setTextColor(Color.parseColor("#DE8858"));
                invitedTaskReachStatusDesc_tv.setText(item.getInvitedTaskReachStatusDesc());
            } else if (item.getInvitedTaskReachStatus() == 0) {
                invitedTaskReachStatusDesc_tv.setText(item.getInvitedTaskReachStatusDesc());
                invitedTaskReachStatusDesc_tv.setTextColor(Color.parseColor("#999999"));
                invitedTaskReachStatusDesc_tv.setCompoundDrawables(null, null, null, null);
            }
            // Rows are recycled, so all five views are made visible first and each branch then
            // hides what it does not use. conditionType 3 hides none of them.
            helper.getView(R.id.hexiao_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.hexiao_rw_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.huo_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.paotui_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.paotui_rw_tv).setVisibility(View.VISIBLE);
            // conditionType 0 shows only hexiao_tv, filled with "--".
            if (item.getConditionType() == 0) {
                helper.setText(R.id.hexiao_tv, "--");
                helper.getView(R.id.hexiao_rw_tv).setVisibility(View.GONE);
                helper.getView(R.id.huo_tv).setVisibility(View.GONE);
                helper.getView(R.id.paotui_tv).setVisibility(View.GONE);
                helper.getView(R.id.paotui_rw_tv).setVisibility(View.GONE);
            } else if (item.getConditionType() == 1) {
                String hexiaoText = "";
                String hexiaoTaskText = "";
                // Completed below required picks the hexiaowei and tasknumwei templates, otherwise
                // hexiaoyi and tasknumyi. For example, 3 of 5 takes the first pair, while 5 of 5
                // or 6 of 5 takes the second.
                if (item.getVerificationCompleted() < item.getVerificationQuantity()) {
                    // Concatenating with "" turns the int into text for the template's
                    // placeholder.
                    hexiaoText = String.format(mContext.getResources().getString(R.string.hexiaowei), "" + item.getVerificationCompleted());
                    hexiaoTaskText = String.format(mContext.getResources().getString(R.string.tasknumwei), "" + item.getVerificationQuantity());
                } else {
                    hexiaoText = String.format(mContext.getResources().getString(R.string.hexiaoyi), "" + item.getVerificationCompleted());
                    hexiaoTaskText = String.format(mContext.getResources().getString(R.string.tasknumyi), "" + item.getVerificationQuantity());
                }
                helper.setText(R.id.hexiao_tv, Html.fromHtml(hexiaoText));
                helper.setText(R.id.hexiao_rw_tv, Html.fromHtml(hexiaoTaskText));
                helper.getView(R.id.huo_tv).setVisibility(View.GONE);
                helper.getView(R.id.paotui_tv).setVisibility(View.GONE);
                helper.getView(R.id.paotui_rw_tv).setVisibility(View.GONE);
            } else if (item.getConditionType() == 2) {
                String paotuiText = "";
                String paotuiTaskText = "";
                // The same rule as the verify counts, applied to delivery completed against
                // delivery quantity.
                if (item.getDeliveryCompleted() < item.getDeliveryQuantity()) {
                    paotuiText = String.format(mContext.getResources().getString(R.string.paotuiwei), "" + item.getDeliveryCompleted());
                    paotuiTaskText = String.format(mContext.getResources().getString(R.string.tasknumwei), "" + item.getDeliveryQuantity());
                } else {
                    paotuiText = String.format(mContext.getResources().getString(R.string.paotuiyi), "" + item.getDeliveryCompleted());
                    paotuiTaskText = String.format(mContext.getResources().getString(R.string.tasknumyi), "" + item.getDeliveryQuantity());
                }
                helper.setText(R.id.paotui_tv, Html.fromHtml(paotuiText));
                helper.setText(R.id.paotui_rw_tv, Html.fromHtml(paotuiTaskText));
                helper.getView(R.id.huo_tv).setVisibility(View.GONE);
                helper.getView(R.id.hexiao_tv).setVisibility(View.GONE);
                helper.getView(R.id.hexiao_rw_tv).setVisibility(View.GONE);
            } else if (item.getConditionType() == 3) {
                String hexiaoText = "";
                String hexiaoTaskText = "";
                if (item.getVerificationCompleted() < item.getVerificationQuantity()) {
                    hexiaoText = String.format(mContext.getResources().getString(R.string.hexiaowei), "" + item.getVerificationCompleted());
                    hexiaoTaskText = String.format(mContext.getResources().getString(R.string.tasknumwei), "" + item.getVerificationQuantity());
                } else {
                    hexiaoText = String.format(mContext.getResources().getString(R.string.hexiaoyi), "" + item.getVerificationCompleted());
                    hexiaoTaskText = String.format(mContext.getResources().getString(R.string.tasknumyi), "" + item.getVerificationQuantity());
                }
                String paotuiText = "";
                String paotuiTaskText = "";
                if (item.getDeliveryCompleted() < item.getDeliveryQuantity()) {
                    paotuiText = String.format(mContext.getResources().getString(R.string.paotuiwei), "" + item.getDeliveryCompleted());
                    paotuiTaskText = String.format(mContext.getResources().getString(R.string.tasknumwei), "" + item.getDeliveryQuantity());
                } else {
                    paotuiText = String.format(mContext.getResources().getString(R.string.paotuiyi), "" + item.getDeliveryCompleted());
                    paotuiTaskText = String.format(mContext.getResources().getString(R.string.tasknumyi), "" + item.getDeliveryQuantity());
                }
                helper.setText(R.id.hexiao_tv, Html.fromHtml(hexiaoText));
                helper.setText(R.id.hexiao_rw_tv, Html.fromHtml(hexiaoTaskText));
                helper.setText(R.id.paotui_tv, Html.fromHtml(paotuiText));
                helper.setText(R.id.paotui_rw_tv, Html.fromHtml(paotuiTaskText));
            }
        }
    }

    private void toBase64(String url) {
        Map<String, Object> parmes = new HashMap<>();
        parmes.put("url", url);
        parmes.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.toBase64(parmes, new BaseViewCallback<LoginModel>() {
            @Override
            public void error(String errorMsg) {
                showtoas(errorMsg);
            }

            @Override
            public void Success(LoginModel data) {
                Object objectData = data.getData();
                // The reply's data is decoded here and replaces any earlier thumbnail.
                thumbData = base64String2ByteFun(objectData.toString());
            }
        });
    }


    public byte[] base64String2ByteFun(String base64Str) {
        // Keeps only the text after the first comma, e.g. "header,payload" gives "payload". Text
        // without a comma makes index 1 throw ArrayIndexOutOfBoundsException.
        String img = base64Str.split(",")[1];
        // Android's Base64.DEFAULT decoding; malformed input throws IllegalArgumentException.
        return Base64.decode(img, Base64.DEFAULT);
    }

}
