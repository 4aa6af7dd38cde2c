/*
 * Shows a paged list of brand stores fetched through the presenter, with pull-to-refresh,
 * load-more on scroll, an empty-state layout and a dialog for joining a brand by invite code. init
 * attaches the presenter and reads the stored contact value, and every onResume rebuilds the
 * adapter and calls refresh, which requests page 1. Each reply flows from brandstore through a
 * Gson parse into setData, which replaces or appends rows, advances mNextRequestPage and decides
 * whether more pages may load. A successful invite-code submission also ends in refresh, and
 * tapping a row opens TaskListActivity for that brand.
 */
package com.cydarel.mdd.act;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.mxy.fpshadowlayout.FpShadowLayout;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.BtBrandStoreModel;
import com.cydarel.mdd.ykutils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrandZoneActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.fpsh)
    FpShadowLayout fpsh;
    @BindView(R.id.recycler_Brand)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.no_data_layout_lin)
    LinearLayout no_data_layout_lin;
    @BindView(R.id.add_brand_tv)
    TextView add_brand_tv;
    @BindView(R.id.rl_botton)
    RelativeLayout rl_botton;
    @BindView(R.id.copy_wx_tv)
    TextView copy_wx_tv;
    /**
     * Recreated on every onResume, so the rows and load-more state start fresh each time the
     * screen is shown again.
     */
    private BrandListdapter adapter;
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Holds only the rows of the latest reply, not the whole list on screen.
     */
    private List<BtBrandStoreModel.ListBean> btBrandStoreModels;
    /**
     * Read once in init from shared preferences under the key appweichat, then copied to the
     * clipboard when copy_wx_tv is tapped.
     */
    private String appCusWx;


    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("品牌专区");
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        appCusWx = MainApplication.mSpUtils.getString("appweichat");
    }


    @Override
    public int getContentViewResId() {
        return R.layout.activity_brand_zone;
    }

    @Override
    @OnClick({R.id.iv_back, R.id.copy_wx_tv, R.id.add_brand_tv,R.id.rl_botton})
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.add_brand_tv:
            // The text and the bottom bar both open the same invite-code dialog.
            case R.id.rl_botton:
                addBrand();
                break;
            case R.id.copy_wx_tv:
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cm.setText(appCusWx);
                showtoas("复制成功");
                break;
            default:
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, the list is fetched from page 1 on first show and
        // again after returning from any other activity.
        initAdapter();
    }

    /**
     * Number of rows asked for per request; a reply with fewer rows than this is taken as the last
     * page.
     */
    private static final int PAGE_SIZE = 50;
    /**
     * Number of the next page to request; refresh sets it to 1 and setData adds one after each
     * reply.
     */
    private int mNextRequestPage = 1;

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BrandListdapter(R.layout.layout_brand_item, this);
        mRecyclerView.setAdapter(adapter);
        // The listener is tied to mRecyclerView so the adapter can ask for the next page when the
        // list is scrolled to its end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);
        initRefreshLayout();
        // Starts the page-1 load only after the adapter and both listeners exist, because refresh
        // and setData use the adapter.
        refresh();
    }

    private void initRefreshLayout() {
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refresh();
            }
        });


    }

    private void refresh() {
        mNextRequestPage = 1;
        // Load-more is switched off while page 1 is in flight, so scrolling cannot request page 2
        // before the rows are replaced; setData switches it back on.
        adapter.setEnableLoadMore(false);
        brandstore(true, mNextRequestPage, PAGE_SIZE);
    }

    private void loadMore() {
        // isRefresh is true only when the counter is 0; refresh resets the counter to 1 and
        // setData only increments it, so here the reply is appended as a later page.
        brandstore(mNextRequestPage == 0, mNextRequestPage, PAGE_SIZE);
    }

    private void setData(boolean isRefresh, List<BtBrandStoreModel.ListBean> data) {
        // Counted for every reply, empty or not: after page 1 returns, the next request asks for
        // page 2.
        mNextRequestPage++;
        // A null list is treated as empty.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);

        } else {
            if (size > 0) {
                adapter.addData(data);
            }

        }
        // Example: page 1 with 30 rows gives 30 < 50, so loadMoreEnd(true) ends paging without the
        // end footer; a later page with 50 rows calls loadMoreComplete and allows another request,
        // and one with 12 shows the end footer.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
        adapter.setEnableLoadMore(true);
        // Stops the pull-to-refresh spinner after both refresh and load-more replies.
        swipeLayout.setRefreshing(false);
    }


    //品牌商城接口
    private void brandstore(boolean isRefresh, int mNextRequestPage, int pagesize) {
        // The page parameter shadows the field, so the request sends the page value taken when the
        // call was made; the token travels as an Authorization entry in the same map as the paging
        // values.
        Map<String, Object> data = new HashMap<>();
        data.put("pageNum", mNextRequestPage);
        data.put("pageSize", pagesize);
        data.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.brandstore(data, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                Gson gson = new Gson();
                // The reply's data object is turned back into text and parsed into
                // BtBrandStoreModel, so its string form has to be that model's JSON.
                BtBrandStoreModel btBrandStoreModel = gson.fromJson(data.toString(), BtBrandStoreModel.class);
                btBrandStoreModels = btBrandStoreModel.getList();
                // An empty first page hides the list and shadow layout and shows the empty-state
                // layout; an empty later page only ends load-more.
                if (btBrandStoreModels.size() > 0 || !isRefresh) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    fpsh.setVisibility(View.VISIBLE);
                    no_data_layout_lin.setVisibility(View.GONE);
                    if (isRefresh) {
                        setData(isRefresh, btBrandStoreModels);
                        adapter.setEnableLoadMore(true);
                        swipeLayout.setRefreshing(false);
                    } else {
                        setData(isRefresh, btBrandStoreModels);
                    }
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    fpsh.setVisibility(View.GONE);
                    no_data_layout_lin.setVisibility(View.VISIBLE);
                    // setData still runs here, so the adapter is emptied, the page counter
                    // advances and loadMoreEnd(true) ends paging.
                    setData(isRefresh, btBrandStoreModels);
                }

            }
        });
    }

    //加入品牌dialog
    public void addBrand() {
        // The dialog closes only on a non-empty invite code or on the close button; an empty code
        // shows a toast and leaves the dialog open.
        new ZZDialog.Builder(BrandZoneActivity.this)
                .setDialogView(R.layout.layout_addbrand_dialog)
                .setWindowBackgroundP(0.5f)
                .setAnimStyle(R.style.dialog_animation)
                .setBuildChildListener((dialog, view, position) -> {
                    EditText editText = view.findViewById(R.id.inviteCode_edit);
                    view.findViewById(R.id.ok_tv).setOnClickListener(v -> {
                        if (StringUtils.isEmpty(editText.getText().toString())) {
                            showtoas("请输入邀请码");
                        } else {
                            // The request is sent before dismissing, and its result arrives later
                            // through brandstorerelate's callback.
                            brandstorerelate(editText.getText().toString());
                            dialog.dismiss();
                        }
                    });
                    view.findViewById(R.id.close_tv).setOnClickListener(v -> {
                        dialog.dismiss();
                    });

                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();

    }


    //填写邀请码关联品牌
    private void brandstorerelate(String inviteCode) {
        // On success the list is reloaded from page 1 through refresh, so a newly joined brand can
        // appear.
        Map<String, Object> data = new HashMap<>();
        data.put("inviteCode", inviteCode);
        data.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.brandstorerelate(data, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                String s = data.toString();
                refresh();
            }
        });
    }

    //适配器
    class BrandListdapter extends BaseQuickAdapter<BtBrandStoreModel.ListBean, BaseViewHolder> {
        /**
         * The activity passed in initAdapter, used for string resources and as the Intent source.
         */
        private Context mContext;

        public BrandListdapter(int layoutResId, Context context) {
            super(layoutResId);
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, BtBrandStoreModel.ListBean item) {
            // Keeps RecyclerView from putting this holder into its reuse pool, so it is not
            // rebound to another brand's image and listener.
            helper.setIsRecyclable(false);
            int adapterPosition = helper.getAdapterPosition();
            ImageView imageView = helper.getView(R.id.brand_img);
            helper.setText(R.id.name, item.getName());
            helper.setText(R.id.introduction, item.getIntroduction());
            // The brandphone string resource is a format that takes the login phone as its
            // argument, and the result is rendered as HTML.
            helper.setText(R.id.loginPhone_tv, Html.fromHtml(String.format(mContext.getResources().
                    getString(R.string.brandphone), item.getLoginPhone())));
            // Logos are center-cropped and then given 20-pixel rounded corners; the meiyoula
            // drawable shows when loading fails or the logo is null.
            RequestOptions requestoptions = new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(20))
                    .error(R.drawable.meiyoula)
                    .fallback(R.drawable.meiyoula);
            Glide
                    .with(BrandZoneActivity.this)
                    .load(item.getLogo())
                    .apply(requestoptions)
                    .into(imageView);
            // Opens the task list for this brand, passing poster, the id converted to a string,
            // and name as extras.
            helper.getView(R.id.item_lin).setOnClickListener(v -> {
                Intent intent = new Intent(mContext, TaskListActivity.class);
                intent.putExtra("poster",item.getPoster());
                intent.putExtra("id", String.valueOf(item.getId()));
                intent.putExtra("name",item.getName());
                startActivity(intent);
            });

        }

    }
}
