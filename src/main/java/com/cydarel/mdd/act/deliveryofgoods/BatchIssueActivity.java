/*
 * Lists the channel's products page by page, lets the user pick rows, and sends a batch stock-out
 * request for the picked rows. Pull-to-refresh and load-more fill mList through initData. The
 * commit button checks stock and opens the quantity dialog (showdialog and getFooterView). In that
 * dialog an address found by phone through GetData and chosen in the bottomwindow popup sets
 * mAccountId and mAddressId, and submit sends them to batchDelivery with either one common count
 * or per-row counts gathered through SaveEdit. Tapping a row's number link opens a second dialog
 * that pages through the product's SN list 100 at a time.
 */
package com.cydarel.mdd.act.deliveryofgoods;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.IDialog;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.AddressModel;
import cn.cyvoto.networkrequest.model.LoginModel;
import cn.cyvoto.networkrequest.model.SnModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cydarel.mdd.R;
import com.cydarel.mdd.adapter.Homeadapter;
import com.cydarel.mdd.adapter.MyRecyclerViewAdapter;
import com.cydarel.mdd.adapter.inventorymanagement.BatchDeliveryAdatper;
import com.cydarel.mdd.adapter.inventorymanagement.BatchDeliveryAdatper1;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.fragment.inventorymanagement.adapter.CurrentSnAdapter;
import com.cydarel.mdd.myinerface.MyOnItemClickListener;
import com.cydarel.mdd.myinerface.SaveEditListener;
import com.cydarel.mdd.mymodel.BatchIssueModel;
import com.cydarel.mdd.mymodel.BatchModel;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Implements SaveEditListener so the per-row count fields in PinpaiListAdapter can report edits
 * back by casting their context to this listener.
 */
public class BatchIssueActivity extends BaseActivity implements SaveEditListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recycler_view_list)
    RecyclerView recyclerViewList;
    @BindView(R.id.iv_select_cancle)
    ImageView ivSelectCancle;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.selectall_lin)
    LinearLayout selectall_lin;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Product list page to request next. It is reset to 1 on refresh and after a successful
     * stock-out, and load-more increments it before comparing against pages.
     */
    private int mNextRequestPage = 1;
    /**
     * Page size for both the product list and the address lookup, so the address popup shows at
     * most the first 10 matches.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Page size for SN requests, also used in setData1 as the threshold that decides whether
     * another SN page may exist.
     */
    private static final int PAGE_SIZE1 = 100;
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Backing rows of the main list. Index i must line up with entry i of the adapter's boolean
     * list, because commit reads both by the same index.
     */
    private List<BatchIssueModel> mList = new ArrayList<>();
    private MyRecyclerViewAdapter myRecyclerViewAdapter;

    /**
     * Rebuilt on every commit with copies of just the selected rows; it becomes the data of the
     * quantity dialog.
     */
    private List<BatchIssueModel> mListBeans = new ArrayList<>();
    /**
     * Select-all toggle state; initData resets it to false on refresh so the label and icon match
     * a fresh list.
     */
    private boolean choose = false;
    /**
     * Fill mode sent to the server: "1" means one shared count for every row, "0" means each row
     * carries its own count. getFooterView resets it to "1" for each new dialog.
     */
    private String isBatchFill = "1";
    private ImageView mEt_name;
    private EditText mEt_phone;
    private TextView mTv_name;
    /**
     * Id of the chosen delivery address; stays 0 until a row in the address popup is tapped.
     */
    private int mAddressId;

    private RecyclerView mRlv_level;
    private List<AddressModel.ListBean> mList1;   //地址
    /**
     * Total page count from the latest product response; load-more stops requesting once the page
     * counter exceeds it.
     */
    private int pages;  //总页数
    private BatchDeliveryAdatper mInventoryAdapter;

    /**
     * Shared count typed in et_zidong, read at submit time in both fill modes.
     */
    private String mCommonNum;
    private PopupWindow popupWindow;
    /**
     * Account of the chosen address, sent as channelId in batchDelivery.
     */
    private String mAccountId;
    private Homeadapter mHomeadapter;
    private String mRecName;
    private EditText mEt_zidong;
    private BatchDeliveryAdatper1 mBatchDeliveryAdatper1;
    private PinpaiListAdapter pinpaiListAdapter;
    private String mZidong;
    private SetDataViewAdapter mSetDataViewAdapter1;
    private CurrentSnAdapter mSetDataViewAdapter2;
    private RecyclerView mRele_sn;
    private SwipeRefreshLayout mSwipeLayout1;
    /**
     * SN page counter. refresh1 sets it to 1 and setData1 increments it after each successful
     * response.
     */
    private int mNextRequestPage1;
    /**
     * Sku whose SN list is showing; getSn reads this field, so gethomedialog sets it before the
     * first request.
     */
    private String mSkuId = "";
    private List<Boolean> booleans = new ArrayList<>();

    @Override
    public int getContentViewResId() {
        return R.layout.activity_batch_issue;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("商品出库");
        tvRtTitle.setVisibility(View.GONE);
        tvRtTitle.setText("取消");
        tvCommit.setText("出库");
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        tvRtTitle.setTextColor(Color.parseColor("#DAD7DB"));
        StautsBar(viTitle);
        setPullRefresher();
        initNewAdapter();
        initData(true, mNextRequestPage);
    }

    /**
     * The adapter is handed mList itself, and initData later passes the same list again through
     * setData.
     */
    private void initNewAdapter() {
        recyclerViewList.setLayoutManager(new LinearLayoutManager(this));
        myRecyclerViewAdapter = new MyRecyclerViewAdapter(this, mList);
        recyclerViewList.setAdapter(myRecyclerViewAdapter);
    }


    /**
     * Refresh reloads page 1 and replaces the rows. Load-more moves to the next page only while it
     * is within pages; for example, with pages = 3 and page 3 shown, the next pull makes the
     * counter 4 and only shows a toast. Both indicators are closed after a fixed 1000 ms rather
     * than when the response arrives.
     */
    private void setPullRefresher() {
        refreshLayout.setRefreshHeader(new MaterialHeader(this));/*设置上拉刷新和加载更多*/
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                BatchIssueActivity.this.refreshLayout.finishRefresh(1000);
                mNextRequestPage = 1;
                initData(true, mNextRequestPage);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                mNextRequestPage++;
                if (mNextRequestPage <= pages) {
                    initData(false, mNextRequestPage);
                } else {
                    Toast.makeText(BatchIssueActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @OnClick({R.id.selectall_lin, R.id.tv_commit})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            // Toggles between selecting and clearing every row, and swaps the label, icon and
            // title colour to match.
            case R.id.selectall_lin://全选
                if (!choose) {
                    choose = true;
                    myRecyclerViewAdapter.selectAll();
                    ivSelectCancle.setImageResource(R.mipmap.choose);
                    tvSelectAll.setText("取消全选");
                    tvRtTitle.setTextColor(Color.parseColor("#999999"));
                } else {
                    choose = false;
                    myRecyclerViewAdapter.unSelectAll();
                    tvSelectAll.setText("全选");
                    ivSelectCancle.setImageResource(R.mipmap.all_choose);
                    tvRtTitle.setTextColor(Color.parseColor("#333333"));
                }
                break;


            case R.id.tv_commit:
                // Takes the adapter's per-row selection flags; flag i refers to mList.get(i).
                booleans = myRecyclerViewAdapter.getBooleanlist();
                Log.i("booleanlist-------3------", booleans.toString());
                mListBeans.clear();
                for (int i = 0; i < booleans.size(); i++) {
                    if (booleans.get(i)) {

                        // Copies the selected row's fields into a new model; these copies are what
                        // the dialog shows and submits.
                        mListBeans.add(new BatchIssueModel(mList.get(i).getSkuId(), mList.get(i).getProductName(), mList.get(i).getPrice(), mList.get(i).getUnit(), mList.get(i).getCurrentNumber(), mList.get(i).getCountSold(), mList.get(i).getCountAllocated(), mList.get(i).getCategoryName(), mList.get(i).getSpecData(), mList.get(i).getIsEnableSn()));
                    }
                }
                if (mListBeans != null && mListBeans.size() > 0) {

                    // Holds the product name for each selected row whose current stock is 0, and
                    // an empty string for the others, keeping the same order.
                    String[] strings = new String[mListBeans.size()];
                    for (int i = 0; i < mListBeans.size(); i++) {
                        if (mListBeans.get(i).getCurrentNumber() == 0) {
                            strings[i] = mListBeans.get(i).getProductName();
                        } else {
                            strings[i] = "";
                        }
                    }

                    // Joins the names with commas, so the result is never empty when two or more
                    // rows are selected, even if no name was stored.
                    StringBuilder sb = new StringBuilder();
                    if (strings.length > 0) {
                        for (int i = 0; i < strings.length; i++) {
                            if (i < strings.length - 1) {
                                sb.append(strings[i] + ",");//写入
                            } else {
                                sb.append(strings[i]);
                            }
                        }
                    }

                    String mZiDong = sb.toString();
                    // Removing the commas leaves text only if some row had zero stock. For
                    // example, A (stock 0) and B (stock 5) give "A," and then "A", which blocks
                    // the stock-out; two rows in stock give "," and then "", which lets it
                    // proceed.
                    String s = mZiDong.replace(",", "");
                    if (s.length() > 0) {
                        showtoas("当前" + mZiDong + "商品库存为0，不可以出库");
                    } else {

                        // If any selected row has an SN flag other than "0", a notice about
                        // automatic SN assignment is shown first. The return stops the dialog from
                        // opening a second time after the loop.
                        for (int i = 0; i < mListBeans.size(); i++) {
                            if (!mListBeans.get(i).getIsEnableSn().equals("0")) {
                                showtoas("当前包含SN商品，批量出库将自动分配SN");
                                showdialog(mListBeans);
                                return;
                            }
                        }
                        showdialog(mListBeans);

                    }
                } else {
                    showtoas("请先选择商品");
                }
                break;
        }
    }

    //商品列表数据
    private void initData(boolean isFush, int pager) {

        Map<String, Object> params = new HashMap<String, Object>();
        {
            params.put("pageNum", pager);
            params.put("pageSize", PAGE_SIZE);
            params.put("keyword", "");
            params.put("brandId", "");
            params.put("categoryId", "");
            params.put("skuCode", "");
            params.put("status", "");
            params.put("channelId", "");
            params.put("productCode", "");
            params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        }

        baseAllPresenter.channelProduct(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                // The payload is parsed by re-reading its toString() as JSON; "pages" and "list"
                // are the only fields used.
                Object model = loginModel.getData();
                Gson mGson = new Gson();
                JSONObject jsonObjec = JSONObject.parseObject(model.toString());
                pages = jsonObjec.getIntValue("pages");
                JSONArray list = jsonObjec.getJSONArray("list");
                // On refresh the rows and every selection flag are cleared before anything is
                // added, so positions start at 0 again and stay aligned with the selection flags.
                if (isFush) {
                    if (mList.size() > 0) {
                        mList.clear();
                    }
                    booleans.clear();
                    myRecyclerViewAdapter.unSelectAll();
                    choose = false;
                    tvSelectAll.setText("全选");
                    ivSelectCancle.setImageResource(R.mipmap.all_choose);
                    tvRtTitle.setTextColor(Color.parseColor("#333333"));
                }

                // Each list entry is mapped to a BatchIssueModel and appended. The adapter is only
                // updated when the page holds at least one row.
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        JSONObject jsonObject = (JSONObject) list.get(i);
                        BatchIssueModel batchIssueModel = JSON.parseObject(jsonObject.toJSONString(), BatchIssueModel.class);
                        mList.add(batchIssueModel);
                    }
                    myRecyclerViewAdapter.setData(mList);
                    myRecyclerViewAdapter.unSelectAll();
                    myRecyclerViewAdapter.setOnItemClickListener(myClick);
                    myRecyclerViewAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void error(String errorCode) {
                showtoas(errorCode);
            }
        });

    }

    /**
     * Only clicks on the tv_chankanbianhao view react; they open the SN dialog for that row,
     * passing its sku and the stored "id" value.
     */
    public MyRecyclerViewAdapter.OnItemClickListener myClick = new MyRecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, MyRecyclerViewAdapter.ViewName viewName, int position) {
            if (v.getId() == R.id.tv_chankanbianhao) {
                gethomedialog(mList.get(position), mList.get(position).getSkuId(), MainApplication.mSpUtils.getString("id"));
                Log.i("-------1----------", "0000");
            }

        }


        @Override
        public void onItemLongClick(View v) {

        }
    };

    /*
    *
    * 填充数量
    * */
    private void showdialog(List<BatchIssueModel> beans) {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.yk_batchdelivery)
                .setCancelableOutSide(true)
                .setWindowBackgroundP(0.5f)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((iDialog, view, i) -> {

                    TextView mTv_quxiao = view.findViewById(R.id.tv_takephoto);

                    // mRlv_level must be assigned before getFooterView runs, because that method
                    // inflates the form against this view's parent.
                    mRlv_level = view.findViewById(R.id.rlv_level);

                    mRlv_level.setLayoutManager(new LinearLayoutManager(this));//条目
                    mRlv_level.getItemAnimator().setChangeDuration(0);
                    // 创建 adapter 并配置
                    mHomeadapter = new Homeadapter(this);
                    mHomeadapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                    mHomeadapter.isFirstOnly(true);
                    mRlv_level.setAdapter(mHomeadapter);
                    mRlv_level.setFocusableInTouchMode(false);

                    mHomeadapter.addHeaderView(getFooterView(iDialog, beans));
                    mRlv_level.setAdapter(mHomeadapter);

                })

                .setCancelableOutSide(true)
                .setCancelable(true)
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * Builds the quantity form for the selected rows and wires its controls. It resets the fill
     * mode to shared and clears the per-row counts left from any earlier dialog, then on submit
     * turns the current mode into the list of BatchModel entries sent by batchDelivery.
     */
    public View getFooterView(IDialog iDialog, List<BatchIssueModel> beans) {
        View mLayout = getLayoutInflater().inflate(R.layout.batch_delivery_header, (ViewGroup) mRlv_level.getParent(), false);

        ImageView mTv_quxiao = mLayout.findViewById(R.id.tv_cancel);
        ImageView mIv_tongyi = mLayout.findViewById(R.id.iv_tongyi);
        ImageView mIv_dandu = mLayout.findViewById(R.id.iv_dandu);
        TextView mTv_login = mLayout.findViewById(R.id.tv_login);
        LinearLayout mLl_tongyi = mLayout.findViewById(R.id.ll_tongyi);
        LinearLayout mLl_dandu = mLayout.findViewById(R.id.ll_dandu);
        RecyclerView mRlv_tongyi = mLayout.findViewById(R.id.rlv_pinpai);
        RelativeLayout mRl_tongyi = mLayout.findViewById(R.id.rl_tongyi);
        mEt_zidong = mLayout.findViewById(R.id.et_zidong);
        mTv_name = mLayout.findViewById(R.id.tv_name);
        RelativeLayout mRl_select = mLayout.findViewById(R.id.rl_select);
        mEt_phone = mLayout.findViewById(R.id.et_phone);
        mRlv_tongyi.setLayoutManager(new LinearLayoutManager(this));//条目
        isBatchFill = "1";
        mStringMap.clear();

        pinpaiListAdapter = new PinpaiListAdapter(R.layout.item_batch);
        pinpaiListAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        pinpaiListAdapter.isFirstOnly(true);

        mRlv_tongyi.setAdapter(pinpaiListAdapter);
        // The rows are shown in the same order as beans, so the positions stored in mStringMap
        // match the indices of beans.
        pinpaiListAdapter.setNewData(beans);

        // Shared mode hides the per-row list and shows the single count field.
        mLl_tongyi.setOnClickListener((v) -> {
            mRlv_tongyi.setVisibility(View.GONE);
            mRl_tongyi.setVisibility(View.VISIBLE);
            mIv_dandu.setImageResource(R.mipmap.all_choose);
            mIv_tongyi.setImageResource(R.mipmap.choose);
            isBatchFill = "1";

        });
        // Per-row mode shows the list of count fields and hides the shared field.
        mLl_dandu.setOnClickListener((v) -> {
            mRlv_tongyi.setVisibility(View.VISIBLE);
            mRl_tongyi.setVisibility(View.GONE);
            mIv_dandu.setImageResource(R.mipmap.choose);
            mIv_tongyi.setImageResource(R.mipmap.all_choose);
            isBatchFill = "0";

        });
        // Looks up addresses by the phone number typed so far and anchors the result popup to this
        // row.
        mRl_select.setOnClickListener((v)->{
            String trim = mEt_phone.getText().toString();
            GetData(trim, mRl_select);
        });

        mTv_quxiao.setOnClickListener((v) -> iDialog.dismiss());


        mTv_login.setOnClickListener((v) -> {
            mBatchModels.clear();
            if (isBatchFill.equals("0")) {
                // Keys are row positions; every row is read and rows with no edit are skipped.
                for (int i = 0; i < beans.size(); i++) {
                    BatchModel mapS = mStringMap.get(i);
                    if (mapS != null) {
                        mBatchModels.add(mapS);
                    }
                }
            } else {
                // In shared mode every row gets an entry with an empty count; the number typed in
                // et_zidong travels separately as commonNum.
                for (int i = 0; i < beans.size(); i++) {
                    BatchModel batchModel = new BatchModel("", beans.get(i).getSkuId());
                    mBatchModels.add(batchModel);
                }
            }

            mCommonNum = mEt_zidong.getText().toString();

            batchDelivery(iDialog, mBatchModels);


        });
        return mLayout;
    }

    /**
     * Entries sent as paramList; cleared and rebuilt on every submit tap.
     */
    private ArrayList<BatchModel> mBatchModels = new ArrayList<>();
    /**
     * Maps a row position to the latest count typed for that row. getFooterView clears it for
     * each new dialog.
     */
    private Map<Integer, BatchModel> mStringMap = new HashMap<>();

    /**
     * Called from a row's text watcher on every edit. Each call replaces the entry for that
     * position, so the last text wins: typing "1" then "12" in row 2 leaves {2 → count "12"}, and
     * clearing the field stores an empty count.
     */
    @Override
    public void SaveEdit(int i, BatchModel mBatchModel) {
        mStringMap.put(i, mBatchModel);
    }

    //地址获取
    private void GetData(String trim, View mRl_select) {
        Map<String, Object> params = new HashMap<String, Object>();
        {
            params.put("page", 1);
            params.put("size", PAGE_SIZE);
            params.put("phone", trim);
            params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        }
        baseAllPresenter.address(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {

                Object model = loginModel.getData();
                Gson mGson = new Gson();
                // The payload is converted back to JSON text with toString() and read by Gson into
                // AddressModel; mList1 keeps the result for the popup's click handler.
                AddressModel addressModel = mGson.fromJson(model.toString(), AddressModel.class);
                mList1 = addressModel.getList();
                if (mList1 != null && mList1.size() > 0) {
                    bottomwindow(mRl_select, mList1);

                } else {
                    Toast.makeText(BatchIssueActivity.this, "暂无下级或者下级未添加地址，无法出库", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void error(String errorCode) {
                showtoas(errorCode);
            }
        });

    }



    //批量出库接口
    private void batchDelivery(IDialog iDialog, ArrayList<BatchModel> batchDeliveryModels) {

        Map<String, Object> params = new HashMap<String, Object>();

        params.put("channelId", mAccountId);
        params.put("addressId", mAddressId);
        params.put("commonNum", mCommonNum);
        params.put("isBatchFill", isBatchFill);
        params.put("paramList", batchDeliveryModels);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));


        baseAllPresenter.batchOut(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {

                // After a success the product list reloads from page 1, which also clears the
                // selection, and then the dialog closes.
                Object model = loginModel.getData();
                Gson mGson = new Gson();
                String s = model.toString();
                showtoas("出库成功");
                mNextRequestPage = 1;
                initData(true, mNextRequestPage);
                iDialog.dismiss();
            }

        });

    }


    /**
     * Opens the product detail dialog with the row's picture, name, stock and category, and the
     * paged SN list for the sku.
     */
    private void gethomedialog(BatchIssueModel batchIssueModel, String mSkuId, String mId) {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.view_number_dialog)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.dialog_animation)
                .setBuildChildListener((iDialog, view, i) -> {
                    ImageView mTv_quxiao = view.findViewById(R.id.iv_close);
                    ImageView mIv_productima = view.findViewById(R.id.iv_productima);
                    TextView mTv_productname = view.findViewById(R.id.tv_productname);
                    TextView mTv_number = view.findViewById(R.id.tv_number);
                    TextView mTv_leixing = view.findViewById(R.id.tv_leixing);
                    TextView mTv_color = view.findViewById(R.id.tv_color);
                    TextView mTv_co = view.findViewById(R.id.tv_co);
                    mSwipeLayout1 = view.findViewById(R.id.swipeLayout1);
                    mRele_sn = view.findViewById(R.id.rele_sn);
                    // The field must be set before initAdapter1, whose first refresh reads mSkuId
                    // in getSn; mSwipeLayout1 and mRele_sn above must also be bound first.
                    this.mSkuId = mSkuId;
                    initAdapter1(mSkuId);
                    CardView mCard_dialog = view.findViewById(R.id.card_dialog);
                    mTv_quxiao.setOnClickListener((v) -> iDialog.dismiss());

                    GlideUtil.GlideUtils(this, batchIssueModel.getProductPicture() != null ? batchIssueModel.getProductPicture() : "", mIv_productima);
                    mTv_productname.setText(batchIssueModel.getProductName());
                    mTv_number.setText(batchIssueModel.getCurrentNumber() + "");
                    mTv_leixing.setText(batchIssueModel.getCategoryName());
                    String specData = batchIssueModel.getSpecData();
                    Gson mGson = new Gson();
                    // specData is a JSON array of key/value pairs. Each pass overwrites the same
                    // two views, so only the last pair shows; for example, [{Color, Red}, {Size,
                    // L}] shows "Size：" and "L".
                    if (specData != null && !specData.isEmpty()) {
                        List<CurrentInventoryColor> bean = Arrays.asList(mGson.fromJson(specData, CurrentInventoryColor[].class));
                        if (bean != null && bean.size() > 0) {
                            for (int j = 0; j < bean.size(); j++) {
                                String key = bean.get(j).getKey();
                                String value = bean.get(j).getValue();
                                mTv_color.setText(value != null ? value + "" : "");
                                mTv_co.setText(key != null ? key + "：" : "");
                            }
                        }
                    }
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    /**
     * Creates a fresh SN adapter for each dialog, with an empty-state view and a load-more hook.
     * It then attaches the swipe handler and requests page 1.
     */
    private void initAdapter1(String Id) {

        mRele_sn.setLayoutManager(new LinearLayoutManager(this));//条目

        mSetDataViewAdapter2 = new CurrentSnAdapter(this, R.layout.sn_layout_item);
        mSetDataViewAdapter2.setEmptyView(R.layout.public_list_no_data, (ViewGroup) mRele_sn.getParent());
        mRele_sn.setAdapter(mSetDataViewAdapter2);
        mSetDataViewAdapter2.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore1();
            }
        });

        initRefreshLayout1();
        refresh1();
    }


    private void initRefreshLayout1() {

        mSwipeLayout1.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh1();
            }
        });
    }

    /**
     * Load-more is switched off while the first page is in flight, so a scroll cannot request the
     * same page in parallel; setData1 switches it back on.
     */
    private void refresh1() {

        mNextRequestPage1 = 1;
        mSetDataViewAdapter2.setEnableLoadMore(false);
        getSn(true);
    }

    /**
     * Load-more only becomes possible after setData1 has raised the counter to at least 2, so this
     * passes false and the page is appended.
     */
    private void loadMore1() {
        getSn(mNextRequestPage1 == 0);

    }


    /**
     * Requests one page of SNs for mSkuId. The channel here is the stored "id" value, not the
     * address account chosen for stock-out, and the TreeMap sends the parameters in sorted key
     * order.
     */
    private void getSn(boolean isRefresh) {
        Map<String, Object> params = new TreeMap<>();
        params.put("skuId", mSkuId);
        params.put("channelId", MainApplication.mSpUtils.getString("id"));
        params.put("pageNum", mNextRequestPage1);
        params.put("pageSize", PAGE_SIZE1);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        baseAllPresenter.getSn(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object model = loginModel.getData();
                Gson mGson = new Gson();
                SnModel mModel = mGson.fromJson(model.toString(), SnModel.class);

                List<SnModel.ListBean> list = mModel.getList();


                if (isRefresh) {

                    // On a refresh the adapter is also re-enabled and the spinner stopped here,
                    // which setData1 repeats.
                    setData1(isRefresh, list);
                    mSetDataViewAdapter2.setEnableLoadMore(true);
                    mSwipeLayout1.setRefreshing(false);

                } else {

                    setData1(isRefresh, list);
                }

            }

            @Override
            public void error(String errorCode) {
                showtoas(errorCode);
            }
        });

    }


    /**
     * Advances the page counter after each response, then replaces or appends the rows. A page
     * shorter than PAGE_SIZE1 ends load-more: for example, a refresh returning 40 rows sets the
     * counter to 2 and calls loadMoreEnd(true), while 100 rows calls loadMoreComplete so the next
     * scroll fetches page 2. A null list counts as 0 rows.
     */
    private void setData1(boolean isRefresh, List<SnModel.ListBean> data) {

        mNextRequestPage1++;

        final int size = data == null ? 0 : data.size();

        if (isRefresh) {

            mSetDataViewAdapter2.setNewData(data);
        } else {
            if (size > 0) {
                mSetDataViewAdapter2.addData(data);
            }
        }

        if (size < PAGE_SIZE1) {

            //没有更多数据
            mSetDataViewAdapter2.loadMoreEnd(isRefresh);
        } else {

            mSetDataViewAdapter2.loadMoreComplete();
        }

        mSetDataViewAdapter2.setEnableLoadMore(true);
        mSwipeLayout1.setRefreshing(false);

    }


    /**
     * Shows address rows for the picker popup and marks one as selected.
     */
    private class SetDataViewAdapter extends BaseQuickAdapter<AddressModel.ListBean, BaseViewHolder> {

        private Context mContext;
        /**
         * Starts at 0, so the first row shows the check mark until a row is tapped.
         */
        private int selected = 0;
        private String orderPlaceTime;
        private MyOnItemClickListener onItemClickListener;


        private SetDataViewAdapter(Context context, int layoutResId) {
            super(layoutResId);
            this.mContext = context;
        }

        @Override
        protected void convert(final BaseViewHolder helper, AddressModel.ListBean item) {
            RequestOptions mOptions = new RequestOptions();
            mOptions.skipMemoryCache(true);
            mOptions.placeholder(R.mipmap.goods_orders_placeholder);
            mOptions.diskCacheStrategy(DiskCacheStrategy.NONE);

            helper.setText(R.id.tv_order_place_time, item.getRecName() != null ? item.getRecName() + "" : "");
            helper.setText(R.id.tv_phone, item.getRecMobile() != null ? item.getRecMobile() + "" : "");
            helper.setText(R.id.tv_order_machine_name, item.getRecAddr() != null ? item.getRecAddr() + "" : "");

            helper.addOnClickListener(R.id.rl_orders_item);
            helper.addOnClickListener(R.id.tv_orders_status);
            helper.addOnClickListener(R.id.tv_ck);

            // Marks the row whose layout position equals selected; setSelection redraws every row
            // so the previous mark is cleared.
            if (selected == helper.getLayoutPosition()) {
                helper.setImageResource(R.id.iv_ck, R.mipmap.choose);
            } else {
                helper.setImageResource(R.id.iv_ck, R.mipmap.all_choose);
            }

            // Clicks on the row container go to the listener with the adapter position, which
            // indexes into mList1.
            helper.setOnClickListener(R.id.rl_orders_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, helper.getAdapterPosition());
                    }
                }
            });


        }


        public void setSelection(int position) {
            this.selected = position;
            notifyDataSetChanged();
        }

        public void setMyOnItemClickListener(MyOnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

    }

    //地址弹出窗口
    private void bottomwindow(View view, List<AddressModel.ListBean> mMList1) {
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.yk_select, null);
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A background drawable together with focus lets a touch outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0, -location[1]);

        setButtonListeners(layout);
    }

    /**
     * Fills the popup with the latest lookup result. Tapping a row copies its name and phone into
     * the form, stores its account and address id for batchDelivery, and closes the popup.
     */
    private void setButtonListeners(LinearLayout layout) {
        RecyclerView mRv_select = layout.findViewById(R.id.rv_select);
        final TextView cancel_text = layout.findViewById(R.id.tv_cancel);

        //地址
        mRv_select.setLayoutManager(new LinearLayoutManager(this));//条目

        mSetDataViewAdapter1 = new SetDataViewAdapter(this, R.layout.delivery_address_item);

        mRv_select.setAdapter(mSetDataViewAdapter1);

        mSetDataViewAdapter1.setNewData(mList1);

        mSetDataViewAdapter1.setMyOnItemClickListener(new MyOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mSetDataViewAdapter1.setSelection(position);
                mRecName = mList1.get(position).getRecName();
                mTv_name.setText(mRecName);
                mEt_phone.setText(mList1.get(position).getRecMobile());
                mAccountId = mList1.get(position).getAccountId();
                mAddressId = mList1.get(position).getId();

                popupWindow.dismiss();
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        });

        cancel_text.setOnClickListener((v) -> popupWindow.dismiss());
    }


    //dialog下拉列表数据
    public class PinpaiListAdapter extends BaseQuickAdapter<BatchIssueModel, BaseViewHolder> {
        private int mposinon;

        public PinpaiListAdapter(int item_batch) {
            super(item_batch);
        }

        @Override
        protected void convert(BaseViewHolder helper, BatchIssueModel item) {

            helper.setText(R.id.tv_count_item, "(库存：" + item.getCurrentNumber() + ")");
            String specData = item.getSpecData();
            Gson mGson = new Gson();

            // Gson returns null for a null spec string, which falls through to showing the plain
            // product name. With several specs the loop overwrites the label, so only the last
            // value appears after the name.
            CurrentInventoryColor[] bean = mGson.fromJson(specData, CurrentInventoryColor[].class);
            if (bean != null && bean.length > 0) {
                List<CurrentInventoryColor> specList = Arrays.asList(bean);

                if (specList != null && specList.size() > 0) {
                    for (int i = 0; i < specList.size(); i++) {
                        String value = specList.get(i).getValue();
                        helper.setText(R.id.tv_name_color, item.getProductName() + "-" + value);

                    }
                }
            } else {

                helper.setText(R.id.tv_name_color, item.getProductName());
            }

            ((EditText) helper.getView(R.id.et_count)).addTextChangedListener(new TextSwitch(helper, item));
            helper.getView(R.id.et_count).setTag(helper.getLayoutPosition());

        }

        public void getchange(int position) {
            this.mposinon = position;
            notifyDataSetChanged();
        }

        /**
         * Only afterTextChanged acts, pairing the field's full text with the row's sku.
         */
        class TextSwitch implements TextWatcher {

            private BaseViewHolder mHolder;
            private BatchIssueModel item;


            public TextSwitch(BaseViewHolder helper, BatchIssueModel item) {
                this.mHolder = helper;
                this.item = item;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // mContext is the adapter's context, which must implement SaveEditListener; here
                // it is this activity.
                SaveEditListener mContext = (SaveEditListener) PinpaiListAdapter.this.mContext;
                if (s != null) {
                    mContext.SaveEdit(Integer.parseInt(mHolder.getView(R.id.et_count).getTag().toString()),
                            new BatchModel(s.toString(), item.getSkuId()));
                }
            }


        }
    }


}
