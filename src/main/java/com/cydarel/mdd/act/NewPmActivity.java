/*
 * Shows a paged, filterable product list with per-row actions for listing status, price, editing
 * and deletion, plus a batch-delete mode. The filters (brand, category, listing state, and a
 * keyword from the search box or a scan result) live in fields that refresh and loadMore pass to
 * product. The product callback hands each page to setData, which replaces or appends the adapter
 * data and advances mNextRequestPage. onResume rebuilds the adapter, reloads page 1 and refetches
 * the brand and category lists that the dropdown menus read from. Row checkboxes write into
 * goodsMaps by position, product resets those flags after every page, and the delete button reads
 * them; every server call sends the stored token as Authorization.
 */
package com.cydarel.mdd.act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.norbevex.dropdownmenu.DropdownMenu;
import com.norbevex.dropdownmenu.listener.OnChooseListener;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.custom.AnimatedHeader;
import com.cydarel.mdd.custom.CustomListContent;
import com.cydarel.mdd.custom.CustomListType;
import com.cydarel.mdd.mymodel.BrandListModle;
import com.cydarel.mdd.mymodel.ProductModel;
import com.cydarel.mdd.mymodel.SpleixingModel;
import com.cydarel.mdd.view.SlideLayout;
import com.cydarel.mdd.ykutils.DialogUtil;
import com.cydarel.mdd.ykutils.GetWqqPermissionUtils;
import com.cydarel.mdd.ykutils.SlideHelper;
import com.cydarel.mdd.ykutils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One-time setup lives in init, while the adapter and the list data are rebuilt in onResume every
 * time the screen returns to the foreground.
 */
public class NewPmActivity extends BaseActivity {
    /**
     * Used both as the pageSize sent to the server and as the threshold in setData: a page with
     * fewer than 20 items ends load-more, while a full page of 20 keeps it open.
     */
    private static final int PAGE_SIZE = 20;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.brand_tv)
    TextView brand_tv;
    @BindView(R.id.type_tv)
    TextView type_tv;
    @BindView(R.id.state_tv)
    TextView state_tv;
    @BindView(R.id.recycler)
    RecyclerView rlvLevel;
    @BindView(R.id.tv_rt_title)
    TextView tv_rt_title;
    @BindView(R.id.batch_lin)
    LinearLayout batch_lin;
    @BindView(R.id.batch_rel)
    RelativeLayout batch_rel;

    @BindView(R.id.delete_tv)
    TextView delete_tv;
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.search_edit)
    EditText search_edit;
    @BindView(R.id.iv_select_cancle)
    ImageView iv_select_cancle;
    @BindView(R.id.tv_select_all)
    TextView tv_select_all;

    @BindView(R.id.newlyadded_tv)
    TextView newlyadded_tv;
    @BindView(R.id.saoysao_img)
    ImageView saoysao_img;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;

    /**
     * Replaced with a new instance on every onResume, so anything held by the old one, such as its
     * SlideHelper, is dropped.
     */
    private GoodsListdapter adapter;
    private BaseAllPresenterImpl mBaseAllPresenter;
    /**
     * Raw Gson result of the brand request; mbrandList is what the brand menu actually reads.
     */
    private BrandListModle[] mBrandListModles;
    /**
     * Filled in place by brandList with a leading "全部" entry whose id is empty, so index 0 of the
     * brand menu clears the brand filter.
     */
    private ArrayList<BrandListModle> mbrandList = new ArrayList<>();
    private ArrayList<SpleixingModel> productCategorylist = new ArrayList<>();
    /**
     * Holds three fixed entries added in onResume; their ids "", "0" and "1" become the status
     * filter.
     */
    private ArrayList<BrandListModle> stateList = new ArrayList<>();
    /**
     * Next page number to request. refresh asks for page 1 and setData then sets this to 2; each
     * appended page adds 1, so after a refresh and two load-more calls it reads 4.
     */
    private int mNextRequestPage = 1;
    /**
     * These filter values are sent with every product request. The dropdown handlers and the
     * search box overwrite them, and an empty string is what the "全部" entries set.
     */
    private String brandId = "";
    private String categoryId = "";
    private String status = "";
    private String keyword = "";
    /**
     * Request code matched in onActivityResult to recognise the scanner's reply.
     */
    private final int REQUEST_OBO_SCAN = 103;
    /**
     * Shared by batch delete and the per-row delete button. Both clear it before filling it, and
     * its contents are handed to deleteproductbatch.
     */
    private List<String> productIds = new ArrayList<>();
    /**
     * Loading dialog shown during deletion. It is closed either by the delayed toast after success
     * or by an "isServerError" event.
     */
    private Dialog mDialog;
    /**
     * Last page received, overwritten on each product response.
     */
    private List<ProductModel.ListBean> mList;
    /**
     * True while batch mode is on. convert reads it to show or hide each row's checkbox, and the
     * popup reads it for its toggle label.
     */
    private boolean batchDeletion = false;
    /**
     * Select-all state for batch_lin; refresh and loadMore reset it to false along with its icon.
     */
    private boolean selectAll = false;
    private PopupWindow mPopWindow;
    /**
     * Checked flag per adapter position. product resets every entry to false after each response,
     * batch_lin sets them all at once, row checkboxes update single entries, and the delete button
     * collects the ids whose flag is true.
     */
    private HashMap<Integer, Boolean> goodsMaps = new HashMap<>();


    /**
     * Sets the title bar, attaches the presenter, builds the dropdown menus over lists that are
     * still empty, and wires the search box. No list data is requested here; onResume does that.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("商品管理");
        tv_rt_title.setVisibility(View.VISIBLE);
        tv_rt_title.setText("更多管理");
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        DropdownMenuList();
        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including a setText from code, replaces the keyword and reloads page
                // 1, so typing a word sends one request per keystroke.
                keyword = s.toString();
                refresh();
            }
        });
    }

    /**
     * Single handler for the bound clickable views; the base onAllClick runs first, then the view
     * id picks the action.
     */
    @OnClick({R.id.iv_back, R.id.tv_rt_title, R.id.batch_lin, R.id.cancel_tv, R.id.delete_tv, R.id.newlyadded_tv, R.id.saoysao_img})
    @Override
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rt_title:
                showListPopupWindow(tv_rt_title);
                break;
            case R.id.batch_lin:
                // Select-all toggle: the map is rebuilt for every loaded row with a single value,
                // the icon and label flip, and notifyDataSetChanged makes convert re-read the
                // flags into each checkbox. For example, with 40 rows loaded and selectAll false,
                // all 40 positions become true and the label becomes "反选".
                goodsMaps.clear();
                if (selectAll) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        goodsMaps.put(i, false);
                    }
                    selectAll = false;
                    iv_select_cancle.setBackgroundResource(R.drawable.wdaaaa);
                    tv_select_all.setText("全选");
                } else {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        goodsMaps.put(i, true);
                    }
                    selectAll = true;
                    iv_select_cancle.setBackgroundResource(R.mipmap.xuanz);
                    tv_select_all.setText("反选");
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.cancel_tv:
                // Leaving batch mode drops pending ids and reloads, which rebinds the rows with
                // batchDeletion false so their checkboxes disappear.
                batchDeletion = false;
                productIds.clear();
                batch_rel.setVisibility(View.GONE);
                newlyadded_tv.setVisibility(View.VISIBLE);
                refresh();
                break;
            case R.id.delete_tv:
                // Collects the id of each row whose flag is true; if none is set, a toast asks for
                // a selection and no request is sent.
                productIds.clear();
                List<ProductModel.ListBean> goods = new ArrayList<>();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (goodsMaps.get(i)) {
                        productIds.add(adapter.getData().get(i).getId());
                    }
                }
                if (productIds.size() == 0) {
                    showtoas("请选择商品");
                    return;
                }
                deleteproductbatch(productIds);
                break;
            case R.id.newlyadded_tv:
                // When the permission check returns true, the action is refused with a toast; the
                // same pattern guards the brand, category, status, price and edit actions.
                if (GetWqqPermissionUtils.getWqqPermissionUtils("product:management:update")) {
                    showtoas(getString(R.string.no_permission));
                    return;
                }
                Intent intent = new Intent(this, NewProductsActivity.class);
                // Sends type 0 with no id, whereas tapping a row sends type 1 together with the
                // product id.
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.saoysao_img:
                Intent scanIntent = new Intent(this, WarehousingScanActivity.class);
                // The scanner's reply comes back through onActivityResult with request code
                // REQUEST_OBO_SCAN.
                startActivityForResult(scanIntent, REQUEST_OBO_SCAN);
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the scan request with non-null data is used; its "codedContent"
        // extra becomes the keyword.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_OBO_SCAN) {
                if (data != null) {
                    String sacnlistStr = data.getStringExtra("codedContent");
                    Log.i("sacnlistStr-------", sacnlistStr);
                    keyword = sacnlistStr;
                    // Setting the search box text also fires the watcher, which calls refresh on
                    // its own, so the scanned code is requested both through that path and by the
                    // next line.
                    search_edit.setText(keyword);
                    refresh();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initAdapter();
        // Requests categories with an empty brand id rather than the current brandId field, even
        // if a brand filter is still set.
        initRe1("");
        brandList();
        // Clearing first keeps the three entries from piling up across repeated resumes.
        stateList.clear();
        stateList.add(new BrandListModle("", "全部"));
        stateList.add(new BrandListModle("0", "下架"));
        stateList.add(new BrandListModle("1", "已上架"));
    }

    /**
     * Builds a fresh popup on each call and wires four actions: sync, brand management, category
     * management and the batch-mode toggle. mPopWindow always points at the latest popup, and each
     * listener dismisses it after acting.
     */
    public void showListPopupWindow(View view) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.pop_pm, null);
        mPopWindow = new PopupWindow(popupView);
        popupView.findViewById(R.id.sync_tv).setOnClickListener((v) -> {
            Intent intent = new Intent(this, SyncActivity.class);
            startActivity(intent);
            mPopWindow.dismiss();
        });
        popupView.findViewById(R.id.brand_tv).setOnClickListener((v) -> {
            if (GetWqqPermissionUtils.getWqqPermissionUtils("product:brand")) {
                showtoas(getString(R.string.no_permission));
                return;
            }
            Intent intent = new Intent(this, BrandActivity.class);
            startActivity(intent);
            mPopWindow.dismiss();
        });
        popupView.findViewById(R.id.type_tv).setOnClickListener((v) -> {
            if (GetWqqPermissionUtils.getWqqPermissionUtils("product:category")) {
                showtoas(getString(R.string.no_permission));
                return;
            }
            Intent intent = new Intent(this, ClassificationActivity.class);
            startActivity(intent);
            mPopWindow.dismiss();
        });
        // This local view inside the popup shadows the bound state_tv field; its label reflects
        // whether batch mode is currently on.
        TextView state_tv = popupView.findViewById(R.id.state_tv);
        if (batchDeletion) {
            state_tv.setText("取消批量操作");
        } else {
            state_tv.setText("批量操作");
        }
        // Toggles batch mode and swaps the batch bar with the add button. It then clears pending
        // ids and reloads, so every row rebinds with or without its checkbox.
        popupView.findViewById(R.id.state_tv).setOnClickListener((v) -> {
            if (batchDeletion) {
                batchDeletion = false;
                batch_rel.setVisibility(View.GONE);
                newlyadded_tv.setVisibility(View.VISIBLE);
            } else {
                batchDeletion = true;
                batch_rel.setVisibility(View.VISIBLE);
                newlyadded_tv.setVisibility(View.GONE);
            }
            productIds.clear();
            refresh();
            mPopWindow.dismiss();
        });
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setFocusable(true);
        // Anchored below the "更多管理" title with an offset of -10 and -16 pixels.
        mPopWindow.showAsDropDown(view, -10, -16);
    }


    /**
     * Builds the brand, category and state menus. Each menu receives the field list itself, and
     * later loads clear and refill those lists in place instead of replacing them. Each listener
     * treats the chosen text as an index into its list, parsed with Integer.parseInt.
     */
    private void DropdownMenuList() {
        final DropdownMenu brand_menu = new DropdownMenu.Builder<String>()
                .header(new AnimatedHeader((ViewGroup) findViewById(R.id.layout_brand_header)))
                .content(new CustomListContent(this, mbrandList))
                .build();
        brand_menu.setOnChooseListener(new OnChooseListener<String>() {
            @Override
            public void onChoose(String positionText) {
                brand_tv.setTextColor(getResources().getColor(R.color.black));
                brand_tv.setText(mbrandList.get(Integer.parseInt(positionText)).getBrandName());
                type_tv.setText("品牌类型");
                categoryId = "";
                // Choosing "0" selects the leading "全部" entry and so sets brandId to its empty id.
                brandId = mbrandList.get(Integer.parseInt(positionText)).getId();
                // Picking a brand reloads the category list for that brand and resets the category
                // label and categoryId.
                initRe1(mbrandList.get(Integer.parseInt(positionText)).getId());
                mNextRequestPage = 1;
                refresh();
            }
        });

        final DropdownMenu type_menu = new DropdownMenu.Builder<String>()
                .header(new AnimatedHeader((ViewGroup) findViewById(R.id.layout_type_header)))
                .content(new CustomListType(this, productCategorylist))
                .build();
        type_menu.setOnChooseListener(new OnChooseListener<String>() {
            @Override
            public void onChoose(String positionText) {
                type_tv.setTextColor(getResources().getColor(R.color.black));
                type_tv.setText(productCategorylist.get(Integer.parseInt(positionText)).getCategoryName());
                // Indices refer to the list from the last initRe1 response, so after a brand
                // change they point into that brand's categories.
                categoryId = productCategorylist.get(Integer.parseInt(positionText)).getId();
                mNextRequestPage = 1;
                refresh();
            }
        });

        final DropdownMenu state_menu = new DropdownMenu.Builder<String>()
                .header(new AnimatedHeader((ViewGroup) findViewById(R.id.layout_state_header)))
                .content(new CustomListContent(this, stateList))
                .build();
        state_menu.setOnChooseListener(new OnChooseListener<String>() {
            @Override
            public void onChoose(String positionText) {
                state_tv.setTextColor(getResources().getColor(R.color.black));
                state_tv.setText(stateList.get(Integer.parseInt(positionText)).getBrandName());
                // Yields "", "0" or "1" from the list built in onResume.
                status = stateList.get(Integer.parseInt(positionText)).getId();
                mNextRequestPage = 1;
                refresh();
            }
        });
    }


    /**
     * Fetches all brands. On success, Gson parses the string form of the response data into an
     * array, and the list is rebuilt with "全部" first. No error callback is overridden here.
     */
    private void brandList() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.brandList(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                Gson gson = new Gson();
                String jsonString = data.toString();
                mBrandListModles = gson.fromJson(jsonString, BrandListModle[].class);
                mbrandList.clear();
                mbrandList.add(new BrandListModle("", "全部"));
                mbrandList.addAll(Arrays.asList(mBrandListModles));
            }
        });
    }

    /**
     * Follows the same parse-and-rebuild pattern as brandList, for categories filtered by the
     * given brand id. The result is only stored for the category menu; nothing is redrawn here.
     */
    private void initRe1(String brandId) {
        Map<String, Object> map = new HashMap<>();
        map.put("brandId", brandId);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.category(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                Gson gson = new Gson();
                String jsonString = data.toString();
                SpleixingModel[] mSpleixingModels = gson.fromJson(jsonString, SpleixingModel[].class);
                productCategorylist.clear();
                productCategorylist.add(new SpleixingModel("", "全部"));
                productCategorylist.addAll(Arrays.asList(mSpleixingModels));
            }
        });
    }

    /**
     * Requests one page with the given filters. On success the response data is parsed as a
     * ProductModel and its list passed to setData; a refresh also re-enables load-more and stops
     * the pull-to-refresh spinner.
     */
    private void product(boolean isrefresh, String brandId, String categoryId, int pageNum, int pageSize, String keyword, String status) {
        Map<String, Object> map = new HashMap<>();
        map.put("brandId", brandId);
        map.put("categoryId", categoryId);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("keyword", keyword);
        map.put("status", status);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.product(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                Gson gson = new Gson();
                String jsonString = data.toString();
                ProductModel mMatchResultModel = gson.fromJson(jsonString, ProductModel.class);
                mList = mMatchResultModel.getList();
                if (isrefresh) {
                    setData(isrefresh, mList);
                    adapter.setEnableLoadMore(true);
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                } else {
                    setData(isrefresh, mList);
                }

                // Flags are reset for every row the adapter now holds, not just the new page. Any
                // checked boxes are therefore cleared whenever a page arrives, including an
                // appended one.
                goodsMaps.clear();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    goodsMaps.put(i, false);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * The empty view shows when the list has no items, and the load-more listener calls loadMore
     * when the list end is reached. The method ends by loading page 1, so each call both rebuilds
     * and fills the list.
     */
    private void initAdapter() {
        adapter = new GoodsListdapter(R.layout.item_goods_pm, this);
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


    /**
     * Pull-to-refresh goes through the same refresh path as the filters and the search box.
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void loadMore() {
        // The page counter never drops below 1, so this is false here and
        // the loaded page is appended.
        boolean isRefresh = mNextRequestPage == 0;
        // Newly appended rows start unchecked once product resets the flags, so the select-all
        // state is cleared to match.
        selectAll = false;
        iv_select_cancle.setBackgroundResource(R.drawable.wdaaaa);
        product(isRefresh, brandId, categoryId, mNextRequestPage, PAGE_SIZE, keyword, status);
    }


    /**
     * Always restarts at page 1 with all current filters and clears the select-all state; setData
     * then replaces the adapter contents.
     */
    private void refresh() {
        mNextRequestPage = 1;
        selectAll = false;
        iv_select_cancle.setBackgroundResource(R.drawable.wdaaaa);
        product(true, brandId, categoryId, mNextRequestPage, PAGE_SIZE, keyword, status);
    }

    /**
     * Advances the page counter and hands the data to the adapter. A refresh replaces the list
     * with whatever arrived, even null, while an append adds only a non-empty page. A null list
     * counts as size 0.
     */
    private void setData(boolean isRefresh, List<ProductModel.ListBean> data) {
        mNextRequestPage = isRefresh ? 2 : mNextRequestPage + 1;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        // For example, a refresh returning 7 items calls loadMoreEnd(true). An append of 20 calls
        // loadMoreComplete and leaves loading enabled for page 3.
        if (size < PAGE_SIZE) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }


    /**
     * Binds one product row: slide-to-reveal delete, batch checkbox, image, text, listing switch,
     * price dialog and edit tap. It reads and writes activity state directly, including
     * batchDeletion, goodsMaps and productIds.
     */
    class GoodsListdapter extends BaseQuickAdapter<ProductModel.ListBean, BaseViewHolder> {
        private Context mContext;
        public final SlideHelper mSlideHelper = new SlideHelper();

        public GoodsListdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }


        /**
         * Only delegates to the base getData; the activity loops over it to index goodsMaps.
         */
        public List<ProductModel.ListBean> getData() {
            return super.getData();
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductModel.ListBean item) {
            // Row holders are not reused, so the listeners and views set here stay tied to one
            // item.
            helper.setIsRecyclable(false);
            // The adapter position is the key into goodsMaps, matching the data-index loops in
            // onAllClick and product.
            int position = helper.getAdapterPosition();
            SlideLayout sl_slide = helper.getView(R.id.sl_slide);
            //设置状态改变监听，通过SlideHelper控制侧滑item的状态，使之同一时间只有一个item是处于打开的
            sl_slide.setOpen(false, false);
            sl_slide.setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {
                @Override
                public boolean onInterceptTouchEvent(SlideLayout slideLayout) {
                    mSlideHelper.closeAll(slideLayout);
                    return false;
                }

                @Override
                public void onStateChanged(SlideLayout slideLayout, boolean isOpen) {
                    mSlideHelper.onStateChanged(slideLayout, isOpen);
                }
            });
            LinearLayout check_lin = helper.getView(R.id.check_lin);
            if (batchDeletion) {
                check_lin.setVisibility(View.VISIBLE);
            } else {
                check_lin.setVisibility(View.GONE);
            }

            // The bold DIN font is loaded from assets on every bind and applied to the price text.
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/DINCond-Bold.otf");
            TextView price_tv = helper.getView(R.id.price_tv);
            price_tv.setTypeface(typeface);

            ImageView icon_goods_img = helper.getView(R.id.icon_goods_img);
            // Applies a center crop and then rounded corners of radius 20; a failed load shows the
            // same placeholder as the fallback.
            RequestOptions options = new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(20))
                    .error(R.drawable.meiyoula)
                    .fallback(R.drawable.meiyoula) //请求 url 为空则显示该图片。
                    ;
            Glide.with(mContext).load(item.getPicture()).apply(options).into(icon_goods_img);
            helper.setText(R.id.productName_tv, item.getProductName());
            helper.setText(R.id.type_tv, item.getProductName() + " | " + item.getCategoryName());
            helper.setText(R.id.productCode_tv, "商品编码：" + item.getProductCode());
            helper.setText(R.id.price_tv, "¥" + item.getPrice());
            Switch switch_state = helper.getView(R.id.switch_state);

            // Status "1" turns the switch on and hides the halted-sales label, and "0" does the
            // opposite. Any other value leaves those views as inflated.
            if (item.getStatus().equals("1")) {
                helper.getView(R.id.haltsales_tv).setVisibility(View.GONE);
                switch_state.setChecked(true);
                helper.setText(R.id.state_name_tv, "已上架");
            } else if (item.getStatus().equals("0")) {
                helper.getView(R.id.haltsales_tv).setVisibility(View.VISIBLE);
                switch_state.setChecked(false);
                helper.setText(R.id.state_name_tv, "未上架");
            }

            // Single-row delete reuses the batch endpoint with a one-element list, clearing any
            // earlier ids first.
            helper.getView(R.id.tv_delete).setOnClickListener((v) -> {
                productIds.clear();
                productIds.add(item.getId());
                deleteproductbatch(productIds);
            });

            switch_state.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // Code also changes the switch, during binding and when a refused change is
                    // reverted. Checking isPressed keeps those programmatic changes from sending a
                    // request.
                    if (!switch_state.isPressed()) {
                        return;
                    }
                    if (GetWqqPermissionUtils.getWqqPermissionUtils("product:management:status")) {
                        // Reverts the switch to the item's stored status; the isPressed guard then
                        // ignores this change.
                        switch_state.setChecked(item.getStatus().equals("1"));
                        showtoas(getString(R.string.no_permission));
                        return;
                    }

                    // On becomes status "1" and off becomes "0"; productstatus reloads the list
                    // once the server answers.
                    if (isChecked) {
                        productstatus(item.getId(), "1");
                    } else {
                        productstatus(item.getId(), "0");
                    }
                }
            });

            CheckBox cbox = helper.getView(R.id.cbox);
            // Registered before the setChecked below, so if that call changes the box, it writes
            // the same stored value back into goodsMaps.
            cbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    goodsMaps.put(position, isChecked);
                }
            });
            cbox.setChecked(goodsMaps.get(position));

            helper.getView(R.id.pricechange_lin).setOnClickListener((v) -> {
                if (GetWqqPermissionUtils.getWqqPermissionUtils("product:management:price")) {
                    showtoas(getString(R.string.no_permission));
                    return;
                }
                // Passes the item's unit flag and both current prices so the dialog can prefill
                // them.
                getPricechange(item.getIsMultipleUnit(), item.getId(), item.getPrice(), item.getSubUnitPrice());
            });

            helper.getView(R.id.goodspm_rel).setOnClickListener((v) -> {
                if (GetWqqPermissionUtils.getWqqPermissionUtils("product:management:update")) {
                    showtoas(getString(R.string.no_permission));
                    return;
                }
                // Uses the adapter's context, which initAdapter sets to this activity.
                Intent intent = new Intent(mContext, NewProductsActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("id", item.getId());
                mContext.startActivity(intent);
            });
        }
    }

    /**
     * Shows a loading dialog and posts the ids, and on success the list reloads at once. 2000 ms
     * later, fastjson parses the response data for its deleteSuccessNum and deleteFailNum counts,
     * a toast shows them, and the dialog closes. An error only shows a toast, leaving the dialog
     * to onReceiveEvent.
     */
    private void deleteproductbatch(List<String> productIds) {
        mDialog = DialogUtil.createLoadingDialog(this, "删除中...");
        Map<String, Object> map = new HashMap<>();
        map.put("productIds", productIds);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.deleteproductbatch(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                String jsonString = data.toString();
                refresh();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        JSONObject jsonObject = JSONObject.parseObject(jsonString);
                        // For data {"deleteSuccessNum":3,"deleteFailNum":1}, the toast reads the
                        // server message followed by ",删除成功3,删除失败1".
                        showtoas(result.getMessage() + ",删除成功" + jsonObject.getString("deleteSuccessNum") + ",删除失败" + jsonObject.getString("deleteFailNum"));
                        DialogUtil.closeDialog(mDialog);
                    }
                }, 2000);
            }

            @Override
            public void error(String errorMessage) {
                super.error(errorMessage);
                showtoas(errorMessage);
            }
        });
    }

    /**
     * Sends the new listing status for one product. Success shows the server message and reloads
     * page 1; an error shows the error text.
     */
    private void productstatus(String productId, String status) {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("status", status);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.productstatus(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                String jsonString = data.toString();
                showtoas(result.getMessage());
                refresh();
            }

            @Override
            public void error(String errorMessage) {
                super.error(errorMessage);
                showtoas(errorMessage);
            }
        });
    }


    /**
     * Opens a centered, full-width dialog that closes on an outside tap, prefilled with the
     * current prices through String.valueOf, so 12.0 shows as "12.0". The sub-unit row is visible
     * only when isMultipleUnit is "1".
     */
    private void getPricechange(String isMultipleUnit, String productId, double price, double subUnitPrice) {
        new ZZDialog.Builder(NewPmActivity.this)
                .setDialogView(R.layout.dialog_pricechange)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, dialogView, position) -> {
                    LinearLayout zhuPrice_lin = dialogView.findViewById(R.id.zhuPrice_lin);
                    LinearLayout ziPrice_tv = dialogView.findViewById(R.id.ziPrice_tv);
                    EditText price_tv = dialogView.findViewById(R.id.price_tv);
                    EditText subUnitPrice_tv = dialogView.findViewById(R.id.subUnitPrice_tv);
                    price_tv.setText(String.valueOf(price));
                    subUnitPrice_tv.setText(String.valueOf(subUnitPrice));
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "font/DINCond-Bold.otf");
                    price_tv.setTypeface(typeface);
                    subUnitPrice_tv.setTypeface(typeface);
                    if (isMultipleUnit.equals("1")) {
                        ziPrice_tv.setVisibility(View.VISIBLE);
                    } else {
                        ziPrice_tv.setVisibility(View.GONE);
                    }

                    dialogView.findViewById(R.id.no_lin).setOnClickListener(view -> {
                        dialog.dismiss();
                    });

                    dialogView.findViewById(R.id.yes_lin).setOnClickListener(view -> {
                        // Values are validated but sent as the trimmed strings, not as parsed
                        // numbers.
                        String price_st = price_tv.getText().toString().trim();
                        String subUnitPrice_st = subUnitPrice_tv.getText().toString().trim();
                        // Multi-unit products need both prices non-empty and non-zero. Otherwise
                        // only the main price is checked, and the sub-unit text is still sent as
                        // it stands in its hidden field.
                        if (isMultipleUnit.equals("1")) {
                            if (StringUtils.isEmpty(price_st)) {
                                showtoas("请输入主商品价格");
                                return;
                            }
                            if (StringUtils.isEmpty(subUnitPrice_st)) {
                                showtoas("请输入子商品价格");
                                return;
                            }
                            // Text that is not a number parses as 0 and is rejected with the same
                            // zero-price toast; for example "1,5" is refused while "1.5" passes.
                            if (parsePriceOrZero(price_st) == 0) {
                                showtoas("商品价格不能为0");
                                return;
                            }
                            if (parsePriceOrZero(subUnitPrice_st) == 0) {
                                showtoas("商品价格不能为0");
                                return;
                            }
                        } else {
                            if (StringUtils.isEmpty(price_st)) {
                                showtoas("请输入主商品价格");
                                return;
                            }
                            if (parsePriceOrZero(price_st) == 0) {
                                showtoas("商品价格不能为0");
                                return;
                            }
                        }
                        productprice(productId, price_st, subUnitPrice_st);
                        // The dialog closes as soon as the request is sent, before any answer
                        // arrives; the outcome shows later as a toast from productprice.
                        dialog.dismiss();
                    });
                }).setScreenWidthP(1).setGravity(Gravity.CENTER).show();
    }


    /**
     * Returns the parsed value, or 0 when Double.parseDouble throws; "12.50" gives 12.5 and "abc"
     * gives 0.
     */
    private double parsePriceOrZero(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Sends the price strings for one product. Success shows the server message and reloads page
     * 1.
     */
    private void productprice(String productId, String price, String subUnitPrice) {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("price", price);
        map.put("subUnitPrice", subUnitPrice);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.productprice(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                String jsonString = data.toString();
                showtoas(result.getMessage());
                refresh();
            }

            @Override
            public void error(String errorMessage) {
                super.error(errorMessage);
                showtoas(errorMessage);
            }
        });
    }

    /**
     * Handles only the "isServerError" message, which closes the deletion loading dialog; other
     * messages are ignored.
     */
    @Override
    public void onReceiveEvent(EventMessage event) {
        String msg = event.getData().toString();
        switch (msg) {
            case "isServerError":
                DialogUtil.closeDialog(mDialog);
                break;
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_new_pm;
    }
}
