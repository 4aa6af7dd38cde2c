/*
 * Lists the current store's staff ten rows at a time in a pull-to-refresh list that loads more
 * pages as the user scrolls, and lets the user add, edit or delete a clerk. Every load goes
 * through storestaffPage, which sends the page number in mNextRequestPage with the storeId and
 * tokenId saved in MainApplication.mSpUtils; refresh first resets that page to 1. Its callback
 * either replaces or appends rows, then sets the load-more footer from how many rows came back.
 * The list reloads on each resume and after each successful delete, and a delete only starts from
 * a confirm dialog.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.StorestaffModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//店员管理: the store's staff, paged; add or edit a clerk in ClerkAddedActivity, delete after a confirm.
public class ClerkMgtActivity extends BaseActivity {
    private RelativeLayout rlyTitle;
    private TextView tvTitle;
    private TextView tvRtTitle;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView rlvLevel;

    private BaseAllPresenterImpl baseAllPresenter;
    private ClerkListAdapter adapter;
    /**
     * Rows asked for per request; a reply shorter than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * 1-based number of the next page to ask for; refresh sets it to 1 and each successful reply
     * adds one.
     */
    private int mNextRequestPage = 1;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_clerk_mgt;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        rlyTitle = findViewById(R.id.rly_title);
        tvTitle = findViewById(R.id.tv_title);
        tvRtTitle = findViewById(R.id.tv_rt_title);
        mSwipeRefreshLayout = findViewById(R.id.refreshLayout);
        rlvLevel = findViewById(R.id.recycler);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvRtTitle.setOnClickListener(this::onAllClick);

        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("店员管理");
        tvRtTitle.setText("新增店员");
        // One presenter sends both the list and the delete requests; attachView ties it to this
        // activity.
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);

        adapter = new ClerkListAdapter(R.layout.item_clerk_layout, this);
        // The empty view goes into the RecyclerView's parent and shows while the adapter holds no
        // rows.
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        // Reaching the end of the list asks for the page in mNextRequestPage and appends it.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                storestaffPage(false);
            }
        });
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Reloads on every resume, so a clerk added or edited in ClerkAddedActivity shows on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onAllClick(View view) {
        super.onAllClick(view);
        // Only the right title text, 新增店员, opens the add screen, and it passes no id extra, unlike
        // a row tap.
        if (view.getId() == R.id.tv_rt_title) {
            startActivity(new Intent(this, ClerkAddedActivity.class));
            overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
        }
    }

    /**
     * Load-more is switched off before page 1 is requested, so a scroll can't start a second
     * request on a page number that is about to change; both callback paths turn it back on.
     */
    private void refresh() {
        mNextRequestPage = 1;
        adapter.setEnableLoadMore(false);
        storestaffPage(true);
    }

    //店员列表
    private void storestaffPage(final boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", mNextRequestPage);
        map.put("pageSize", PAGE_SIZE);
        map.put("storeId", MainApplication.mSpUtils.getString("storeId"));
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.storestaffPage(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                // The data object's string form is parsed again with Gson into the page model;
                // list may be null, which size treats as 0 rows.
                StorestaffModel model = new Gson().fromJson(loginModel.getData().toString(), StorestaffModel.class);
                List<StorestaffModel.ListBean> list = model.getList();
                // The page counts as fetched even when it is empty, e.g. after a refresh the next
                // load-more asks for page 2.
                mNextRequestPage++;
                int size = list == null ? 0 : list.size();
                // A refresh replaces all rows, even with an empty or null list, which brings up
                // the empty view; a load-more with no rows leaves the list as it is.
                if (isRefresh) {
                    adapter.setNewData(list);
                } else if (size > 0) {
                    adapter.addData(list);
                }
                // Fewer than PAGE_SIZE rows, e.g. 7, ends paging, and on a refresh isRefresh is
                // passed as the gone flag so the end footer is hidden; a full page of 10 only
                // closes the current load so scrolling can ask again.
                if (size < PAGE_SIZE) {
                    adapter.loadMoreEnd(isRefresh);
                } else {
                    adapter.loadMoreComplete();
                }
                adapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void error(String message) {
                // A failed refresh keeps the old rows, so the page number is rebuilt from them: 20
                // rows shown gives 20 / 10 + 1 = 3.
                if (isRefresh) {
                    // The refresh reset the page; the rows shown still need the page after them.
                    mNextRequestPage = adapter.getData().size() / PAGE_SIZE + 1;
                    adapter.setEnableLoadMore(true);
                } else {
                    // A failed load-more shows the retry footer and leaves mNextRequestPage
                    // unchanged, so a retry asks for the same page.
                    adapter.loadMoreFail();
                }
                mSwipeRefreshLayout.setRefreshing(false);
                showtoas(message);
            }
        });
    }

    //删除店员
    private void deleteStaffId(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.deleteStaffId(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                showtoas("删除成功");
                // Reloads from page 1 so the deleted clerk disappears and paging starts over.
                refresh();
            }

            @Override
            public void error(String message) {
                showtoas(message);
            }
        });
    }

    //删除确认
    private void deleteTip(String id) {
        // The dialog spans the full screen width; the delete request only goes out from its
        // confirm button.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_fugou)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, position) -> {
                    TextView tips_tv = view.findViewById(R.id.tips_tv);
                    TextView cancelname_tv = view.findViewById(R.id.cancelname_tv);
                    TextView ok_tv = view.findViewById(R.id.ok_tv);
                    LinearLayout no_lin = view.findViewById(R.id.no_lin);
                    LinearLayout yes_lin = view.findViewById(R.id.yes_lin);
                    tips_tv.setText("删除店员后，该账号将无法登录本门店");
                    cancelname_tv.setText("取消");
                    ok_tv.setText("确认删除");
                    ok_tv.setTextColor(getResources().getColor(R.color.red));
                    no_lin.setOnClickListener(v -> dialog.dismiss());
                    yes_lin.setOnClickListener(v -> {
                        // The dialog closes as soon as the request is sent; the result arrives
                        // later as a toast from deleteStaffId's callback.
                        deleteStaffId(id);
                        dialog.dismiss();
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    /**
     * A row per clerk: name, phone and role. A tap edits the clerk, 删除 asks before deleting.
     */
    class ClerkListAdapter extends BaseQuickAdapter<StorestaffModel.ListBean, BaseViewHolder> {
        /**
         * Context used to start the edit screen; the list passes the activity itself.
         */
        private Context mContext;

        public ClerkListAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        @Override
        protected void convert(BaseViewHolder helper, final StorestaffModel.ListBean item) {
            helper.setText(R.id.staffName_tv, item.getStaffName());
            helper.setText(R.id.loginPhone_tv, item.getLoginPhone());
            helper.setText(R.id.roleName_tv, item.getRoleName());
            helper.setText(R.id.tv_delete, "删除");
            // Tapping the row opens ClerkAddedActivity with the clerk's id under "id"; the
            // transition is applied through the enclosing activity.
            helper.getView(R.id.clerk_item_lin).setOnClickListener(v -> {
                Intent intent = new Intent(mContext, ClerkAddedActivity.class);
                intent.putExtra("id", item.getId());
                mContext.startActivity(intent);
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
            });
            // The delete text first asks for confirmation, with the same id.
            helper.getView(R.id.tv_delete).setOnClickListener(v -> deleteTip(item.getId()));
        }
    }
}
