/*
 * Lists the channel's current inventory products and ships a chosen set of them out in one batch
 * request. init attaches the presenter and initData loads up to 100 products into
 * BatchDeliveryAdatper. The commit click copies the checked rows and opens a bottom dialog whose
 * form comes from getFooterView. There the user picks shared-count or per-row mode, types counts,
 * and picks a recipient from an address popup that bottomwindow opens and GetData fills.
 * Submitting gathers BatchModels and calls batchDelivery. That call reads activity fields the
 * dialog sets: mAccountId and mAddressId from the address pick, mCommonNum, isBatchFill, and
 * mStringMap, which PinpaiListAdapter fills through SaveEdit.
 */
package com.cydarel.mdd.act.deliveryofgoods;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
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

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.IDialog;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.AddressModel;
import cn.cyvoto.networkrequest.model.BrandsDefaultModel;
import cn.cyvoto.networkrequest.model.IntentionSheetModel;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.adapter.Homeadapter;
import com.cydarel.mdd.adapter.inventorymanagement.BatchDeliveryAdatper;
import com.cydarel.mdd.adapter.inventorymanagement.InventoryAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.myinerface.MyOnItemClickListener;
import com.cydarel.mdd.myinerface.SaveEditListener;
import com.cydarel.mdd.mymodel.BatchModel;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.CurrentInventoryModel;
import com.cydarel.mdd.mymodel.ParamListModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Of the adapter and edit callbacks this class implements, only SaveEdit has a body; the other
 * callback methods are empty.
 */
public class BatchDeliveryActivity extends BaseActivity implements      
        InventoryAdapter.FoodActionCallback, BatchDeliveryAdatper.FoodActionCallback,SaveEditListener {
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.iv_rt_title)
    ImageView ivRtTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view_list)
    RecyclerView recyclerViewList;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.iv_select_cancle)
    ImageView ivSelectCancle;
    @BindView(R.id.ll_botton)
    LinearLayout llBotton;
    @BindView(R.id.vi_title)
    View viTitle;


    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Select-all toggle state; tv_select_all flips it and picks whether the adapter is told All or
     * neverall.
     */
    private boolean choose = false;
    private BatchDeliveryAdatper mInventoryAdapter;
    /**
     * Count and skuId of each checked row, rebuilt on every commit click.
     */
    private List<ParamListModel> listDatas = new ArrayList<>();
    private ArrayList deleteS = new ArrayList<>();
    /**
     * Sent as pageNum for the inventory request and as page for the address request.
     */
    private int mNextRequestPage = 1;
    /**
     * List handed to BatchDeliveryAdatper; every load clears it and refills it from mList.
     */
    private List<CurrentInventoryModel.ListBean> mList3 = new ArrayList<>();
    /**
     * Row count asked for in one request, for both the inventory list and the address list.
     */
    private static final int PAGE_SIZE = 100;
    /**
     * Rows from the latest inventory load; the commit click indexes it by adapter position, so its
     * order must match the rows on screen.
     */
    private List<CurrentInventoryModel.ListBean> mList;
    /**
     * Addresses from the latest GetData call; item clicks in the popup index it by the clicked
     * position.
     */
    private List<AddressModel.ListBean> mList1;
    /**
     * Copies of the checked rows, built on commit and passed to the dialog as its product list.
     */
    private List<CurrentInventoryModel.ListBean> mListBeans = new ArrayList<>();
    private BaseAllPresenterImpl baseAllPresenter;
    private PopupWindow popupWindow;
    private SetDataViewAdapter mSetDataViewAdapter1;
    /**
     * The field outlives the dialog, so getFooterView resets it to the shared-count mode each
     * time a dialog is built.
     */
    private String isBatchFill = "1";
    /**
     * Account id of the picked address, sent as channelId; null until a popup row is picked.
     */
    private String mAccountId;
    /**
     * Id of the picked address, sent as addressId; 0 until a popup row is picked.
     */
    private int mAddressId;
    private TextView mTv_name;
    private EditText mEt_phone;
    private String mZidong;
    private String mRecName;
    private RecyclerView mRlv_level;
    private Homeadapter mHomeadapter;
    private EditText mEt_zidong;
    /**
     * Per-row counts keyed by row position in the per-row list; a later edit to the same row
     * replaces the earlier one.
     */
    private Map<Integer, BatchModel> mStringMap = new HashMap<>();
    /**
     * Shared count sent as commonNum, copied from mEt_zidong just before each submit.
     */
    private String mCommonNum;
    private List<String> list;
    private ImageView mEt_name;
    /**
     * Reused request list: cleared on every submit, then passed to batchDelivery as paramList.
     */
    private ArrayList<BatchModel> mBatchModels = new ArrayList<>();
    private PinpaiListAdapter pinpaiListAdapter;
    private List<BrandsDefaultModel.DataBean> brandLists;
    private List<IntentionSheetModel> mIntentionSheetModels1;
    /**
     * Kept across loads so the divider is added only once; adding a new decoration on every reload
     * would stack dividers.
     */
    private DividerItemDecoration mItemDecoration;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_batch_delivery;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("商品出库");
        tvRtTitle.setVisibility(View.VISIBLE);
        tvRtTitle.setText("取消");
        tvCommit.setText("出库");
        // The presenter must be created and have this view attached before initData runs, because
        // the load goes through it.
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        tvRtTitle.setTextColor(Color.parseColor("#DAD7DB"));

        StautsBar(viTitle);
        initData(false);
    }

    /**
     * Requests page mNextRequestPage with every filter left empty, so all products come back, with
     * the stored tokenId sent as Authorization.
     */
    private void initData(boolean isShow) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", mNextRequestPage);
        params.put("pageSize", PAGE_SIZE);
        params.put("keyword", "");
        params.put("brandId", "");
        params.put("categoryId", "");
        params.put("skuCode","");
        params.put("status","");
        params.put("channelId","");
        params.put("productCode","");
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.channelProduct(params,new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                Gson gson = new Gson();

                // The payload is turned back into text with toString and parsed again with Gson,
                // so that text must be JSON in the CurrentInventoryModel shape.
                String json = data.toString();
                CurrentInventoryModel currentInventoryModel = gson.fromJson(json, CurrentInventoryModel.class);
                mList = currentInventoryModel.getList();


                // the list is reloaded from the first page, so drop the previous entries
                mList3.clear();
                mList3.addAll(mList);

                // A new layout manager and adapter are set on every load, so checks made in the
                // previous adapter do not carry over to the reloaded list.
                mLinearLayoutManager = new LinearLayoutManager(BatchDeliveryActivity.this, LinearLayoutManager.VERTICAL, false);
                recyclerViewList.setLayoutManager(mLinearLayoutManager);
                if (mItemDecoration == null) {
                    mItemDecoration = new DividerItemDecoration(BatchDeliveryActivity.this, DividerItemDecoration.VERTICAL);
                    mItemDecoration.setDrawable(ContextCompat.getDrawable(BatchDeliveryActivity.this, R.drawable.divider_inset));
                    recyclerViewList.addItemDecoration(mItemDecoration);
                }
                // The activity is passed as the adapter's callback, which is why it implements the
                // FoodActionCallback methods.
                mInventoryAdapter = new BatchDeliveryAdatper(BatchDeliveryActivity.this, mList3, BatchDeliveryActivity.this); // 创建Adapter
                mInventoryAdapter.setOnDeleteClickListener(new BatchDeliveryAdatper.OnDeleteClickLister() {
                    @Override
                    public void onDeleteClick(View view, int position) {

                    }
                });
                recyclerViewList.setAdapter(mInventoryAdapter);
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });

    }

    //删除购物车的购物的方法
    private void  deletePmsCart(View view ,ArrayList<String> idlist){
        // On success the inventory is reloaded through initData, so the list shows the server's
        // state after the delete.
        Map<String, Object> params1 = new HashMap<>();
        for (int i = 0; i <idlist.size() ; i++) {
            params1.put("idList ", idlist.get(i));
        }
        Log.i("fsdfasdf", "idList: "+idlist);
        params1.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.deletePmsCart(params1, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();

                String json = data.toString();
                initData(true);

            }

            @Override
            public void error(String msg) {
                showtoas(msg);

            }
        });



    }

    @Override
    public void addAction(View view, int position) {

    }

    @Override
    public void reduceGood(int position) {

    }

    @Override
    public void editor(int position) {

    }

    @Override
    public void addke(View view, int position) {

    }

    @Override
    public void reduceke(int position) {

    }

    @Override
    public void editorke(int position) {

    }

    @Override
    public void geteditNote(int position) {

    }


    //返回的数据
    @Override
    public void select(HashMap<Integer, Boolean> map) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    @OnClick({R.id.iv_back, R.id.tv_select_all, R.id.tv_commit, R.id.tv_rt_title})
    @Override
    public void onAllClick(View v) {
        // Back closes the screen; tv_select_all toggles selection; tv_commit opens the delivery
        // dialog.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select_all:
                //全选
                if (!choose) {
                    // All() checks every row in the adapter and neverall() clears them; the label,
                    // the icon and the title color change to match the new state.
                    choose = true;
                    mInventoryAdapter.All();
                    ivSelectCancle.setImageResource(R.mipmap.choose);
                    tvSelectAll.setText("取消");
                    tvRtTitle.setTextColor(Color.parseColor("#999999"));
                } else {
                    choose = false;
                    mInventoryAdapter.neverall();
                    tvSelectAll.setText("全选");
                    ivSelectCancle.setImageResource(R.mipmap.all_choose);
                    tvRtTitle.setTextColor(Color.parseColor("#333333"));
                }
                break;
            case R.id.tv_commit:
                // Both lists are cleared first so that a second commit does not add the same rows
                // again.
                listDatas.clear();
                mListBeans.clear();

                //显示确定出库的对话框
                List<CurrentInventoryModel.ListBean> currentLists = new ArrayList<>();


                // The map goes from adapter position to checked flag. The loop reads keys 0 to
                // size-1 and takes mList at each index. For example, {0:false, 1:true, 2:true}
                // copies rows 1 and 2.
                Map<Integer, Boolean> map = mInventoryAdapter.getMap();

                for (int i = 0; i < map.size(); i++) {
                    if (map.get(i)) {
                        listDatas.add(new ParamListModel(mList.get(i).getCurrentNumber(), mList.get(i).getSkuId()));
                        // Copies only the fields the dialog rows and the request use: sku, name,
                        // price, unit, counts, category, spec JSON and the SN flag.
                        mListBeans.add(new CurrentInventoryModel.ListBean(mList.get(i).getSkuId(), mList.get(i).getProductName(), mList.get(i).getPrice(), mList.get(i).getUnit(), mList.get(i).getCurrentNumber(), mList.get(i).getCountSold(), mList.get(i).getCountAllocated(),
                                mList.get(i).getCategoryName(), mList.get(i).getSpecData(), mList.get(i).getIsEnableSn()));

                    }
                }

                // With nothing checked, a toast appears instead of the dialog.
                if (mListBeans != null && mListBeans.size() > 0) {
                    showdialog(mListBeans);
                } else {
                    showtoas("请先选择商品");
                }

                break;

        }

    }

    /**
     * Builds a full-width dialog anchored to the bottom, with the window behind it dimmed to 0.5.
     * The form from getFooterView is added as a header of Homeadapter, so it scrolls inside
     * mRlv_level.
     */
    private void showdialog(List<CurrentInventoryModel.ListBean> mCurrentLists) {
        ZZDialog.Builder builder = new ZZDialog.Builder(this);
        builder.setDialogView(R.layout.yk_batchdelivery)
                .setCancelableOutSide(true)
                .setWindowBackgroundP(0.5f)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, dialogView, dialogLayoutRes) -> {

                    TextView tvTakephoto = dialogView.findViewById(R.id.tv_takephoto);
                    mRlv_level = dialogView.findViewById(R.id.rlv_level);
                    mRlv_level.setLayoutManager(new LinearLayoutManager(this));
                    // A change duration of zero stops the fade animation on rows when the adapter
                    // notifies changes.
                    mRlv_level.getItemAnimator().setChangeDuration(0);
                    mHomeadapter = new Homeadapter(this);
                    mHomeadapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                    mHomeadapter.isFirstOnly(true);
                    mRlv_level.setAdapter(mHomeadapter);
                    mRlv_level.setFocusableInTouchMode(false);
                    // mRlv_level must already be assigned here, because getFooterView inflates its
                    // layout against mRlv_level's parent.
                    View footerView = getFooterView(dialog, mCurrentLists);
                    mHomeadapter.addHeaderView(footerView);
                    mRlv_level.setAdapter(mHomeadapter);
                })
                .setCancelableOutSide(true)
                .setCancelable(true)
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * Opens the recipient picker popup at the bottom of the screen; while one is showing, further
     * calls return at once, so only one popup exists at a time.
     */
    private void bottomwindow(View view) {
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }

        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.yk_select, null);
        popupWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置外部可点击
        popupWindow.setFocusable(true);
        // 设置弹出窗体可点击
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 获取位置
        int[] location = new int[2];
        // The anchor's on-screen position is read so the popup can be offset by it.
        view.getLocationOnScreen(location);
        // 显示位置
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0, -location[1]);
        // 对弹窗内部的控件进行设置
        setButtonListeners(layout);

    }



    /**
     * Wires the popup list and its cancel button, then loads addresses that match the phone field.
     * mEt_phone must already be set by getFooterView before this runs.
     */
    private void setButtonListeners(LinearLayout layout) {

        RecyclerView rv_select = layout.findViewById(R.id.rv_select);
        TextView tv_cancel = layout.findViewById(R.id.tv_cancel);
        rv_select.setLayoutManager(new LinearLayoutManager(this));
        // 获取并加载数据
        mSetDataViewAdapter1 = new SetDataViewAdapter(this, R.layout.delivery_address_item);
        rv_select.setAdapter(mSetDataViewAdapter1);
        mSetDataViewAdapter1.setMyOnItemClickListener(new MyOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A pick marks the row, writes the recipient name and mobile into the dialog,
                // stores the account and address ids for batchDelivery, and closes the popup.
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
        tv_cancel.setOnClickListener(v -> {

            popupWindow.dismiss();

        });
        // The phone currently typed in the dialog filters the address list, so an empty field
        // sends an empty phone filter.
        GetData(mEt_phone.getText().toString());
    }

    /**
     * Requests addresses matching phone and replaces the popup list with the result.
     */
    private void GetData(String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", mNextRequestPage);
        params.put("size", PAGE_SIZE);
        params.put("phone", phone);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.address(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                Gson gson = new Gson();

                String json = data.toString();
                AddressModel AddressModel = gson.fromJson(json, AddressModel.class);
                Log.i("fsdfasdf", "address11111: " + json);
                mList1 = AddressModel.getList();

                // mList1 and the adapter are given the same list, so a click position in the popup
                // indexes mList1 directly.
                mSetDataViewAdapter1.setNewData(mList1);


            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });

    }

    /**
     * Sends the outbound batch. commonNum comes from mCommonNum and paramList from the models built
     * on submit.
     */
    private void batchDelivery(IDialog dialog, ArrayList<BatchModel> batchModels) {
        // channelId and addressId come from the last address picked in the popup.
        Map<String, Object> params = new HashMap<>();
        params.put("channelId", mAccountId);
        params.put("addressId", mAddressId);
        params.put("commonNum", mCommonNum);
        params.put("isBatchFill", isBatchFill);

        params.put("paramList", batchModels);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.batchOut(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();

                String json = data.toString();
                // On success the inventory is reloaded first, then the dialog is closed.
                initData(true);
                dialog.dismiss();
                Log.i("fasdff", "Success: "+json);
            }
        });

    }

    @Override
    public void SaveEdit(int position, BatchModel batchModel) {
        mStringMap.put(position, batchModel);
    }

    /**
     * Shows the checked products in per-row mode, each with its stock and a count field whose
     * edits go back to the activity.
     */
    public class PinpaiListAdapter extends BaseQuickAdapter<CurrentInventoryModel.ListBean, BaseViewHolder> {

        public PinpaiListAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Row position stored by getchange.
         */
        private int mposinon;

        @Override
        protected void convert(BaseViewHolder helper, CurrentInventoryModel.ListBean item) {
            // Shows the row's current stock beside the count field.
            helper.setText(R.id.tv_count_item, "(库存：" + item.getCurrentNumber() + ")");

            String spec = item.getSpecData();//获取规格数据
            Gson gsons = new Gson();
            //转为数组
            CurrentInventoryColor[] arrays = gsons.fromJson(spec, CurrentInventoryColor[].class);
            if (arrays != null && arrays.length > 0) {
                List<CurrentInventoryColor> listPro = Arrays.asList(arrays);
                if (listPro != null && listPro.size() > 0) {
                    // Each pass overwrites the label, so it ends with the last entry's value. For
                    // example, values Red then L give "name-L".
                    for (int j = 0; j < listPro.size(); j++) {
                        String key = listPro.get(j).getKey();
                        String value = listPro.get(j).getValue();
                        helper.setText(R.id.tv_name_color, item.getProductName() + "-" + value);
                    }
                }
            } else {//规格数据为空
                helper.setText(R.id.tv_name_color, item.getProductName());
            }
            ((EditText) helper.getView(R.id.et_count)).addTextChangedListener(new BatchDeliveryActivity.PinpaiListAdapter.TextSwitch(helper, item));
            helper.getView(R.id.et_count).setTag(helper.getLayoutPosition());

        }

        /**
         * Stores the position and rebinds every row.
         */
        public void getchange(int position) {
            mposinon = position;

            notifyDataSetChanged();
        }

        /**
         * Forwards each finished edit of a row's count field to the activity as a BatchModel of
         * the typed text and the row's skuId.
         */
        class TextSwitch implements TextWatcher {
            private BaseViewHolder mHolder;
            private CurrentInventoryModel.ListBean item;

            public TextSwitch(BaseViewHolder helper, CurrentInventoryModel.ListBean item) {
                mHolder = helper;
                this.item = item;
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This cast works only while the adapter's context implements SaveEditListener, as
                // BatchDeliveryActivity does.
                SaveEditListener listener = (SaveEditListener) mContext;
                if (editable != null) {
                    // An empty field still saves a BatchModel with an empty count for that row.
                    listener.SaveEdit(Integer.parseInt(mHolder.getView(R.id.et_count).getTag().toString()), new BatchModel(editable.toString(), item.getSkuId()));

                }
            }


        }
    }

    /**
     * Shows addresses as a single-choice list; the checked row is the one whose position equals
     * selected.
     */
    private class SetDataViewAdapter extends BaseQuickAdapter<AddressModel.ListBean, BaseViewHolder> {
        private Context mContext;
        /**
         * Starts at 0, so the first row shows as checked before any click.
         */
        private int selected = 0;
        private String orderPlaceTime;
        private MyOnItemClickListener onItemClickListener;

        private SetDataViewAdapter(Context context, int viewId) {
            super(viewId);
            mContext = context;
        }

        @Override
        protected void convert(final BaseViewHolder helper, AddressModel.ListBean item) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.skipMemoryCache(true);
            requestOptions.placeholder(R.mipmap.goods_orders_placeholder);
            requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
            // A null name, mobile or address shows as empty text rather than "null".
            helper.setText(R.id.tv_order_place_time,item.getRecName() != null ? item.getRecName() + "" : "");
            helper.setText(R.id.tv_phone,item.getRecMobile() != null ? item.getRecMobile() + "" : "");
            helper.setText(R.id.tv_order_machine_name,item.getRecAddr() != null ? item.getRecAddr() + "" : "");
            helper.addOnClickListener(R.id.rl_orders_item);
            helper.addOnClickListener(R.id.tv_orders_status);
            helper.addOnClickListener(R.id.tv_ck);
            if (selected == helper.getLayoutPosition()) {
                helper.setImageResource(R.id.iv_ck, R.mipmap.choose);
            } else {
                helper.setImageResource(R.id.iv_ck, R.mipmap.all_choose);
            }
            // Only the check icon forwards clicks to the listener, and it passes the adapter
            // position at click time.
            helper.setOnClickListener(R.id.iv_ck, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(v, helper.getAdapterPosition());
                }
            });
        }
        /**
         * Rebinds every row so the old check mark clears and the new one shows.
         */
        public void setSelection(int position) {
            selected = position;
            notifyDataSetChanged();
        }

        public void setMyOnItemClickListener(MyOnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }
    }
    /**
     * Builds the dialog form. It holds a shared-count and per-row mode switch, the per-row product
     * list, the shared count field, the recipient fields, and cancel and submit buttons. It also
     * resets the mode and any saved per-row counts for this dialog.
     */
    public View getFooterView(IDialog dialog, List<CurrentInventoryModel.ListBean> mCurrentLists) {

        // The parent is passed only for layout params; attach is false because the view is added
        // later as an adapter header.
        View view = getLayoutInflater().inflate(R.layout.batch_delivery_header, (ViewGroup) mRlv_level.getParent(), false);
        ImageView tv_cancel = view.findViewById(R.id.tv_cancel);
        ImageView iv_tongyi = view.findViewById(R.id.iv_tongyi);
        ImageView iv_dandu = view.findViewById(R.id.iv_dandu);
        TextView tv_login = view.findViewById(R.id.tv_login);
        LinearLayout ll_tongyi = view.findViewById(R.id.ll_tongyi);
        LinearLayout ll_dandu = view.findViewById(R.id.ll_dandu);
        RecyclerView rlv_pinpai = view.findViewById(R.id.rlv_pinpai);
        RelativeLayout rl_tongyi = view.findViewById(R.id.rl_tongyi);
        mEt_zidong = view.findViewById(R.id.et_zidong);
        mTv_name = view.findViewById(R.id.tv_name);
        RelativeLayout rl_select = view.findViewById(R.id.rl_select);
        mEt_phone = view.findViewById(R.id.et_phone);


        rlv_pinpai.setLayoutManager(new LinearLayoutManager(this));
        pinpaiListAdapter = new PinpaiListAdapter(R.layout.item_batch);
        pinpaiListAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        pinpaiListAdapter.isFirstOnly(true);
        rlv_pinpai.setAdapter(pinpaiListAdapter);
        // The rows checked on the main list become the per-row list, in the same order.
        pinpaiListAdapter.setNewData(mCurrentLists);
        isBatchFill = "1";
        // Counts typed in an earlier dialog are dropped so they cannot be sent with this one.
        mStringMap.clear();

        // Shared mode hides the per-row list and shows the single count field.
        ll_tongyi.setOnClickListener(v -> {
            rlv_pinpai.setVisibility(View.GONE);
            rl_tongyi.setVisibility(View.VISIBLE);
            iv_tongyi.setImageResource(R.mipmap.choose);
            iv_dandu.setImageResource(R.mipmap.all_choose);
            isBatchFill = "1";
        });
        // Per-row mode shows the per-row list and hides the single count field.
        ll_dandu.setOnClickListener(v ->{
            rlv_pinpai.setVisibility(View.VISIBLE);
            rl_tongyi.setVisibility(View.GONE);
            iv_dandu.setImageResource(R.mipmap.choose);
            iv_tongyi.setImageResource(R.mipmap.all_choose);
            isBatchFill = "0";
        });
        // Opens the address popup anchored to the select row.
        rl_select.setOnClickListener(v -> {
            bottomwindow(rl_select);
        });
        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // Builds the request list for the chosen mode and sends it through batchDelivery.
        tv_login.setOnClickListener(v -> {
            //发送请求的数据集合
            mBatchModels.clear();
            if (isBatchFill.equals("0")) {
                // Reads the key of every row in the dialog and skips rows with no saved entry,
                // so the typed rows are collected in row order.
                for (int i = 0; i < mCurrentLists.size(); i++) {
                    // For example, with three rows and counts typed only in rows 0 and 2, two
                    // models are sent, for rows 0 and 2.
                    BatchModel batchModel = mStringMap.get(i);
                    if (batchModel != null) {
                        mBatchModels.add(batchModel);
                    }
                }
            } else {
                for (int i = 0; i < mCurrentLists.size(); i++) {
                    // In shared mode each row is sent with an empty count and its skuId, and the
                    // count goes in commonNum instead.
                    BatchModel batchModel =new BatchModel("",mCurrentLists.get(i).getSkuId());

                    mBatchModels.add(batchModel);
                }
            }
            Log.i("fsdfasdf", "getFooterView: "+mBatchModels);
            // The shared count is copied into mCommonNum before the call because batchDelivery
            // reads the field, not a parameter. Setting it after the call would send the previous
            // dialog's value.
            mCommonNum = mEt_zidong.getText().toString();
            batchDelivery(dialog, mBatchModels);



        });
        return view;
    }
}
