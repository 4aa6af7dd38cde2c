/*
 * Shows a store's roles in a pull-to-refresh, paged list and lets the user add, edit, configure
 * permissions for or delete a role. Every resume rebuilds the adapter and reloads page 1.
 * Scrolling to the end or pulling down calls getStorerole, whose callback passes the parsed page
 * to setData; setData advances mNextRequestPage and tells the adapter whether more pages remain.
 * Row buttons open the add/edit or permissions screens, or confirm a delete through settip; a
 * successful delete reloads from page 1.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.RoleModel;
import com.cydarel.mdd.view.SlideLayout;
import com.cydarel.mdd.ykutils.SlideHelper;
import com.cydarel.mdd.ykutils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//角色管理
public class RoleManagementActivity extends BaseActivity {

    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.addclerk)
    LinearLayout addclerk;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView rlvLevel;
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Holds only the most recently received page, because each successful response replaces it.
     */
    private List<RoleModel.ListBean> mlist = new ArrayList();
    private RoleListdapter adapter;
    /**
     * Serves both as the page size sent to the server and as the threshold below which the list
     * counts as finished.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * One-based server page to request next; it is reset to 1 on refresh and advanced once per
     * successful response in setData.
     */
    private int mNextRequestPage = 1;
    /**
     * Name filter sent with every list request; it stays empty here, so the request is unfiltered.
     */
    private String name = "";

    @Override
    public int getContentViewResId() {
        return R.layout.activity_role_management;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBarMarginTop(rlyTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("角色管理");
        baseAllPresenter = new BaseAllPresenterImpl();
        // The presenter must be attached before any request, because getStorerole and
        // deleteStoreroleId both call through it.
        baseAllPresenter.attachView(this);
    }

    @Override
    @OnClick({R.id.iv_back, R.id.addclerk})
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Opens AddRoleActivity with no extras, unlike the row edit action, which passes id,
            // name and description.
            case R.id.addclerk:
                Intent intent = new Intent(RoleManagementActivity.this, AddRoleActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding and reloading on every resume means the list shows roles added or edited on
        // the screens started from here once the user returns.
        initAdapter();
    }

    private void initAdapter() {
        adapter = new RoleListdapter(R.layout.item_role_layout, this);
        // Puts the no-data layout into the recycler's parent, so it appears in place of an empty
        // list.
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(adapter);
        initRefreshLayout();
        refresh();
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void loadMore() {
        // Appends the next page using the current page counter.
        getStorerole(mNextRequestPage == 0, name, mNextRequestPage, PAGE_SIZE);
    }

    private void refresh() {
        mNextRequestPage = 1;
        // Load-more is disabled while page 1 loads, so a scroll-to-end cannot request page 2
        // before the refreshed first page arrives.
        adapter.setEnableLoadMore(false);
        getStorerole(true, name, mNextRequestPage, PAGE_SIZE);
    }

    private void setData(boolean isRefresh, List<RoleModel.ListBean> data) {
        // The counter advances before the size check, even when the page is empty or short.
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();

        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }

        // If a refresh returns 7 rows, setNewData shows them, the counter becomes 2 and
        // loadMoreEnd(true) ends paging. If it returns 10 rows, loadMoreComplete lets the next
        // scroll request page 2.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
        adapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);

    }

    //获取信息
    private void getStorerole(final boolean isRefresh, String name, int pageNum, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // The token is read from MainApplication.mSpUtils under "tokenId" and sent as an
        // "Authorization" entry alongside the paging parameters.
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getStorerole(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                Gson gson = new Gson();
                // Re-parses the string form of the response payload into RoleModel, whose list
                // holds the rows of this page.
                RoleModel roleModel = gson.fromJson(data.toString(), RoleModel.class);
                mlist = roleModel.getList();
                if (isRefresh) {
                    setData(isRefresh, mlist);
                    adapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, mlist);
                }

            }

            @Override
            public void error(String error) {
                showtoas(error);
                if (isRefresh) {
                    // The refresh reset the page; the rows shown still need the page after them.
                    mNextRequestPage = adapter.getData().size() / PAGE_SIZE + 1;
                    adapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    // A failed append leaves the counter unchanged, so the adapter's retry
                    // requests the same page again.
                    adapter.loadMoreFail();
                }
            }
        });
    }

    //删除角色
    private void deleteStoreroleId(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.deleteStoreroleId(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                data.toString();
                showtoas(model.getMessage());
                // Reloads from page 1 so the deleted role disappears and paging restarts.
                refresh();
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }
    /**
     * Binds one role per row and attaches its edit, permission and delete actions. Each action
     * checks the matching permission flag on the row first, and a value of 0 blocks it with a
     * toast.
     */
    class RoleListdapter extends BaseQuickAdapter<RoleModel.ListBean, BaseViewHolder> {
        private Context mContext;

        public RoleListdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        /**
         * Shared by all rows of this adapter, so they can coordinate their slide state through it.
         */
        public final SlideHelper mSlideHelper = new SlideHelper();
        @Override
        protected void convert(BaseViewHolder helper, final RoleModel.ListBean item) {
            // Holders are not reused for other rows, and each bind also resets the slide layout to
            // closed so a row never appears already open.
            helper.setIsRecyclable(false);
            SlideLayout slideLayout = helper.getView(R.id.sl_slide);
            slideLayout.setOpen(false, false);
            slideLayout.setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {
                @Override
                public boolean onInterceptTouchEvent(SlideLayout slideLayout) {
                    // 当打开一个 Item 时需要关闭其他 Item
                    RoleListdapter.this.mSlideHelper.closeAll(slideLayout);
                    return false;
                }

                @Override
                public void onStateChanged(SlideLayout slideLayout, boolean isOpen) {
                    // 需要实现 Item 互斥打开，单独开启就无需实现此逻辑
                    RoleListdapter.this.mSlideHelper.onStateChanged(slideLayout, isOpen);
                }

            });
            TextView description_tv = helper.getView(R.id.description_tv);
            helper.setText(R.id.name_tv, item.getName());

            if (!StringUtils.isEmpty(item.getDescription())) {
                description_tv.setVisibility(View.VISIBLE);
                helper.setText(R.id.description_tv, item.getDescription());
            } else {
                description_tv.setVisibility(View.GONE);
            }
            //编辑角色
            helper.getView(R.id.role_item_lin).setOnClickListener(v -> {
                if(item.getCanUpdate() ==0){
                    showtoas("不可编辑修改");
                }else {
                    Intent intent = new Intent(mContext, AddRoleActivity.class);
                    // The edit screen receives the id as a String, while the permissions screen
                    // below receives it as an int, so each receiver must read the matching type.
                    intent.putExtra("id", String.valueOf(item.getId()));
                    intent.putExtra("name", item.getName());
                    intent.putExtra("description", item.getDescription());
                    mContext.startActivity(intent);
                    overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                }
            });
            //配置权限
            helper.getView(R.id.setpermissions_tv).setOnClickListener(v -> {
                if(item.getCanPermissions() ==0){
                    showtoas("不可修改配置权限");
                }else {
                    Intent intent = new Intent(mContext, PermissionsActivity.class);
                    intent.putExtra("id", item.getId());
                    mContext.startActivity(intent);
                    overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                }
            });
            //删除
            helper.getView(R.id.tv_delete).setOnClickListener(v -> {
                if(item.getCanDelete() ==0){
                    showtoas("不可删除角色");
                }else {
                    // Type 2 makes the dialog show both the cancel and confirm buttons; the id is
                    // carried through to the confirm handler.
                    settip("删除角色后，所有使用该角色的账号都会失去对应的管理权限", 2, "取消", "确认删除", item.getId());
                }
            });

        }
    }

    //提示框
    private void settip(String tip, int type, String ncacel, String yescacle, int id) {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_fugou)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, position) -> {
                    TextView tips_tv = view.findViewById(R.id.tips_tv);
                    TextView cancelname_tv = view.findViewById(R.id.cancelname_tv);
                    TextView ok_tv = view.findViewById(R.id.ok_tv);
                    ok_tv.setTextColor(getResources().getColor(R.color.red));

                    LinearLayout no_lin = view.findViewById(R.id.no_lin);
                    LinearLayout yes_lin = view.findViewById(R.id.yes_lin);
                    View xian_view = view.findViewById(R.id.xian_view);

                    tips_tv.setText(tip);
                    cancelname_tv.setText(ncacel);
                    ok_tv.setText(yescacle);
                    // For any type other than 2, the cancel button and its divider are hidden,
                    // leaving only the confirm button.
                    if (type != 2) {
                        no_lin.setVisibility(View.GONE);
                        xian_view.setVisibility(View.GONE);
                    }

                    no_lin.setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                    yes_lin.setOnClickListener(v -> {
                        // The delete is requested first and the dialog then closes; the list
                        // reloads only after the server reports success.
                        deleteStoreroleId(id);
                        dialog.dismiss();
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();

    }
}
