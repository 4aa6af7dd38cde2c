/*
 * Screen for starting and submitting a stock transfer out of the current store. On start it reads
 * the store id, store name and staff name from saved preferences and requests the list of stores;
 * tapping the target-store field opens a bottom sheet built from that list. The transfer button's
 * label acts as the screen's state: with "添加商品" a tap asks the server for a new bill id and opens
 * the goods list for it, and each later onResume queries the bill's totals, switching the label to
 * "提交调拨" once the bill holds goods. Submitting checks the chosen store and handler name, then
 * posts the bill and shows either a completion dialog or a stock shortage notice.
 */
package com.cydarel.mdd.act.stockAllocate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.IDialog;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.StoreListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建调拨
 */
public class CreateTransferActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rly_title)
    RelativeLayout rly_title;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.tv_rt_title)
    TextView tv_rt_title;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.whetherdata_lin)
    LinearLayout whetherdata_lin;
    @BindView(R.id.storeName_tv)
    TextView storeName_tv;
    @BindView(R.id.tvUserName)
    EditText tvUserName;
    @BindView(R.id.warestore_tv)
    TextView warestore_tv;
    @BindView(R.id.transfer_button)
    TextView transferButton;
    @BindView(R.id.continue_tv)
    TextView continue_tv;
    @BindView(R.id.count_tv)
    TextView count_tv;
    @BindView(R.id.transferDesc_tv)
    EditText transferDesc_tv;
    /**
     * 接口方法
     */
    private BaseAllPresenterImpl mBaseAllPresenter;
    /**
     * allocationId stays null until createTransferBill succeeds, and onResume uses that to decide
     * whether to query totals; warestoreId is set only by a row tap in the store picker.
     */
    private String allocationId, storeId, warestoreId, transferDesc;
    /**
     * Filled by storeSwitchList and handed to each new picker adapter, so the picker shows
     * whatever the last successful response held, or the empty view if none has arrived yet.
     */
    private List<StoreListModel> storeListModelList = new ArrayList<>();
    private StoreAdapter storeAdapter;
    private IDialog iDialog;
    /**
     * Index of the picker row that shows the tick; it starts at 0, so the first row is ticked on
     * first open even though warestoreId is still null until a row is tapped.
     */
    private int mposition = 0;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_create_transfer;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Offsets the title bar by the status bar height and switches status bar icons to dark.
        ImmersionBar.with(this)
                .titleBarMarginTop(rly_title)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("门店调拨");
        tv_rt_title.setVisibility(View.VISIBLE);
        tv_rt_title.setText("调拨记录");
        mBaseAllPresenter = new BaseAllPresenterImpl();
        // The presenter must be attached before storeSwitchList runs below, since that request
        // goes through it.
        mBaseAllPresenter.attachView(this);
        //获取当前店铺id
        storeId = MainApplication.mSpUtils.getString("storeId");
        // Each name falls back to an empty string when the stored value is null; the staff name
        // only pre-fills the editable handler field.
        storeName_tv.setText(MainApplication.mSpUtils.getString("storeName") != null ? MainApplication.mSpUtils.getString("storeName") : "");
        tvUserName.setText(MainApplication.mSpUtils.getString("staffName") != null ? MainApplication.mSpUtils.getString("staffName") : "");
        //获取门店列表信息
        storeSwitchList();
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true opts this screen into the event bus so onReceiveEvent is called.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and again each time the goods list closes; before a bill exists the
        // label is reset to add mode, afterwards the totals query decides the mode.
        if (allocationId != null) {
            //判断该门店是否有调拨未完成的单据
            countAndPrice();
        } else {
            transferButton.setText("添加商品");
        }
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        // Only events with code 1038 are examined, and their payload is read as a String.
        if (event.getCode() == 1038) {
            String data = (String) event.getData();
            switch (data) {
                case "nodata":
                    break;
            }
        }
    }

    /**
     * The binding class routes taps on these five ids here, and the branch is chosen by the tapped
     * view's id.
     */
    @OnClick({R.id.iv_back, R.id.warestore_tv, R.id.transfer_button, R.id.continue_tv, R.id.tv_rt_title,})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rt_title:
                //点击跳转调拨记录
                startActivity(new Intent(this, TransferRecordActivity.class));
                break;
            case R.id.warestore_tv:
                //选择入库门店
                setwarestore();
                break;
            case R.id.transfer_button:
                // The label text is the only record of mode, so these literals must match the ones
                // set in onResume and countAndPrice.
                String transferBut = transferButton.getText().toString();
                if (transferBut.equals("添加商品")) {
                    //创建调拨单据
                    createTransferBill(storeId);
                } else if (transferBut.equals("提交调拨")) {
                    //提交调拨
                    String tvUser = tvUserName.getText().toString();
                    transferDesc = transferDesc_tv.getText().toString();
                    // Checks run in order: target store chosen, target store different from the
                    // current store, then a handler name; for example picking the same store id as
                    // storeId stops at the second toast.
                    if (warestoreId == null) {
                        showtoas("请选择入库门店");
                        return;
                    } else if (warestoreId.equals(storeId)) {
                        showtoas("入库门店不能与出库门店相同");
                        return;
                    }
                    if (tvUser.equals("") || tvUser == null) {
                        showtoas("请输入经手人");
                        return;
                    }
                    // The typed handler name is sent rather than the stored staff name, so edits
                    // to the field take effect.
                    submitTransfer(warestoreId, transferDesc, tvUser);

                }
                break;
            case R.id.continue_tv:
                //继续调拨
                Intent intent = new Intent(this, AllocationGoodListAct.class);
                intent.putExtra("billId", allocationId);
                intent.putExtra("isContinue", 1); //isContinue=1,代表是继续调拨
                startActivity(intent);
                break;
        }
    }

    private void setwarestore() {
        // Bottom sheet at full width with a half-dim background that closes on an outside tap.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_warestore)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog1, eView, mPosition) -> {
                    RecyclerView store_address_rv = eView.findViewById(R.id.store_address_recy);
                    initAdapter(store_address_rv);
                    this.iDialog = dialog1;
                    View guanbi_img = eView.findViewById(R.id.guanbi_img);
                    guanbi_img.setOnClickListener(v -> dialog1.dismiss());

                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * 门店切换列表
     */
    private void storeSwitchList() {
        Map<String, Object> mapBody = new HashMap<>();
        // The session token from preferences is sent in the request map under Authorization, as
        // with every request on this screen.
        mapBody.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.storeSwitchList(mapBody, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel resultModel) {
                Object data = resultModel.getData();
                String s = data.toString();
                // The list is cleared before parsing so a repeated call replaces the stores
                // instead of appending duplicates.
                storeListModelList.clear();
                JSONArray jsonArray = JSONArray.parseArray(s);
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        // Each array element is written back to a JSON string and parsed into a
                        // StoreListModel, so field mapping follows that model's fastjson binding.
                        JSONObject shopInfoModelBean = (JSONObject) jsonArray.get(i);
                        String jsonData = shopInfoModelBean.toJSONString();
                        StoreListModel storeListModel = JSON.parseObject(jsonData, StoreListModel.class);
                        storeListModelList.add(storeListModel);
                    }
                }
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    private void initAdapter(RecyclerView store_address_rv) {
        // Built again on each picker open; when the store list is empty the empty-data layout is
        // shown inside the RecyclerView's parent.
        storeAdapter = new StoreAdapter(R.layout.item_store_layout, this);
        storeAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) store_address_rv.getParent());
        //设置线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        store_address_rv.setLayoutManager(layoutManager);
        store_address_rv.setAdapter(storeAdapter);
        storeAdapter.setNewData(storeListModelList);
    }

    /**
     * Inner class so that row taps can write the activity's mposition, warestoreId, warestore_tv
     * and iDialog directly.
     */
    class StoreAdapter extends BaseQuickAdapter<StoreListModel, BaseViewHolder> {

        private Context mContext;

        public StoreAdapter(@LayoutRes int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        @Override
        protected void convert(BaseViewHolder holder, StoreListModel storeListModel) {
            // The position is read at bind time and captured by the click lambda below, so a row
            // reports the index it had when bound.
            int position = holder.getLayoutPosition();
            holder.setText(R.id.storename_tv, storeListModel.getStoreName());
            // Only the row whose index equals mposition shows the tick; every other row hides it
            // with GONE so recycled rows do not keep an old tick.
            if (position == mposition) {
                holder.getView(R.id.xuanze_img).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.xuanze_img).setVisibility(View.GONE);
            }
            holder.getView(R.id.store_rel).setOnClickListener(v -> {
                // Saving the index means the next open of the sheet, which builds a new adapter,
                // ticks the store chosen here.
                mposition = position;
                warestoreId = storeListModel.getStoreId();
                warestore_tv.setText(storeListModel.getStoreName());
                iDialog.dismiss();
            });
        }
    }

    /**
     * 创建调拨单据并进入选择商品页
     *
     * @param id
     */
    private void createTransferBill(String id) {
        Map<String, Object> mapBody = new HashMap<>();
        // The new bill is requested for the current store id read in init.
        mapBody.put("id", id);
        mapBody.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.createTransferBill(mapBody, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel resultModel) {
                Object data = resultModel.getData();
                // Storing the id here is what makes later onResume calls query totals and lets
                // continue_tv reopen the same bill.
                allocationId = data.toString();
                Intent intent = new Intent(CreateTransferActivity.this, AllocationGoodListAct.class);
                intent.putExtra("billId", allocationId);
                startActivity(intent);
            }
        });

    }

    /**
     * 判断该门店是否有调拨未完成的单据
     */
    private void countAndPrice() {
        Map<String, Object> mapBody = new HashMap<>();
        // Queries totals for the current bill only; it runs solely when allocationId is non-null.
        mapBody.put("billId", allocationId);
        mapBody.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.countAndPrice(mapBody, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel resultModel) {
                Object data = resultModel.getData();
                JSONObject result = JSONObject.parseObject(data.toString());
                // All three values arrive as strings and are parsed with Integer.parseInt, which
                // throws NumberFormatException on a missing or non-numeric value.
                int count = Integer.parseInt(result.getString("count"));
                int basicCount = Integer.parseInt(result.getString("basicCount"));
                int unitCount = Integer.parseInt(result.getString("unitCount"));
                // A bill with goods switches to submit mode and shows the totals; for example
                // basicCount 3 and unitCount 5 display "3盒5颗".
                if (count > 0) {
                    transferButton.setText("提交调拨");
                    whetherdata_lin.setVisibility(View.VISIBLE);
                    count_tv.setText(basicCount + "盒" + unitCount + "颗");
                } else {
                    transferButton.setText("添加商品");
                }
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * 提交调拨
     *
     * @param warestoreId
     * @param transferDesc
     * @param tvUser
     */
    private void submitTransfer(String warestoreId, String transferDesc, String tvUser) {
        Map<String, Object> mapBody = new HashMap<>();
        // The bill id, target store, remark and typed handler name travel together with the token
        // in one request map.
        mapBody.put("billId", allocationId);
        mapBody.put("inStoreId", warestoreId);
        mapBody.put("transferDesc", transferDesc);
        mapBody.put("nickName", tvUser);
        mapBody.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.submitTransfer(mapBody, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel resultModel) {
                Object data = resultModel.getData();
                String s = data.toString();
                // Only the exact string "success" counts as done; any other returned data shows
                // the stock shortage tip with a single blue confirm button.
                if (s.equals("success")) {
                    //提交成功
                    getConfirmJump();
                } else {
                    settip("出库门店库存不足，无法入库，请联系补货后再次确认",
                            1, "", "确认", 0);
                }

            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    private void getConfirmJump() {
        // Outside taps are disabled, so the only way out is the button, which opens the transfer
        // records and finishes this screen.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_jump_layout)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(false)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog1, eView, mPosition) -> {
                    TextView iknow_tv = eView.findViewById(R.id.iknow_tv);
                    iknow_tv.setOnClickListener(v -> {
                        startActivity(new Intent(this, TransferRecordActivity.class));
                        finish();
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * 提示弹框
     *
     * @param msg
     * @param mode          是否弹取消还是确定 1代表只有确认2代表两者兼有
     * @param cancelName
     * @param okName
     * @param okNameCorlou: 0代表蓝 1代表红
     */
    private void settip(String msg, int mode, String cancelName, String okName, int okNameCorlou) {

        // Centred, full-width tip dialog whose layout and button text come from the arguments.
        new ZZDialog.Builder(this).setDialogView(R.layout.dialog_fugou).setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((d, eView, position) -> {
                    TextView tips_tv = eView.findViewById(R.id.tips_tv);
                    TextView cancelname_tv = eView.findViewById(R.id.cancelname_tv);
                    TextView ok_tv = eView.findViewById(R.id.ok_tv);
                    LinearLayout no_lin = eView.findViewById(R.id.no_lin);
                    LinearLayout yes_lin = eView.findViewById(R.id.yes_lin);
                    View xian_view = eView.findViewById(R.id.xian_view);
                    // okNameCorlou 0 sets blue and 1 sets red; any other value leaves the colour
                    // from the layout.
                    switch (okNameCorlou) {
                        case 0:
                            ok_tv.setTextColor(Color.parseColor("#3A64DD"));
                            break;
                        case 1:
                            ok_tv.setTextColor(Color.parseColor("#FA1424"));
                            break;
                    }
                    tips_tv.setText(msg);
                    cancelname_tv.setText(cancelName);
                    ok_tv.setText(okName);
                    // Any mode other than 2 hides the cancel button and its divider, so mode 1
                    // shows just the confirm button.
                    if (mode != 2) {
                        //只显示一个选项
                        no_lin.setVisibility(View.GONE);
                        xian_view.setVisibility(View.GONE);
                    }
                    // Both buttons only close the dialog; neither triggers further work.
                    no_lin.setOnClickListener(v -> {
                        d.dismiss();
                    });
                    yes_lin.setOnClickListener(v -> {
                        d.dismiss();
                    });
                })
                .setScreenWidthP(1f)
                .setGravity(Gravity.CENTER)
                .show();
    }
}
