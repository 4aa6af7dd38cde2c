/*
 * Builds a stock transfer request that moves goods from another chosen store into the current
 * store. init reads the current store and staff from shared preferences and loads the store list
 * once. Each onResume reloads the transfer cart (orderType 5), its totals and the backlog badge.
 * The transfer button's label, set by those callbacks, decides whether a click opens the goods
 * picker or submits. A bottom dialog lists the stores, and its row clicks set warestoreId and
 * mposition. Submitting checks the inputs, posts the request and, on success, shows a dialog that
 * leads to the transfer records.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import cn.cyvoto.networkrequest.model.IntentionSheetModel;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.stockAllocate.NewTransferRecordActivity;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.StoreListModel;
import com.cydarel.mdd.ykutils.ButtonDelayUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewAllocationActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tv_rt_title;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rly_title;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.xitong_numtv)
    TextView xitong_numtv;
    /**
     * Its text doubles as the mode flag: onAllClick compares it with the two labels written by
     * initData and countAndPrice.
     */
    @BindView(R.id.transfer_button)
    TextView transferButton;
    /**
     * Handler name sent as nickName; prefilled from the saved staffName but editable.
     */
    @BindView(R.id.tvUserName)
    EditText tvUserName;
    @BindView(R.id.warestore_tv)
    TextView warestore_tv;
    @BindView(R.id.storeName_tv)
    TextView storeName_tv;
    @BindView(R.id.transferDesc_tv)
    EditText transferDesc_tv;
    @BindView(R.id.whetherdata_lin)
    LinearLayout whetherdata_lin;
    @BindView(R.id.count_tv)
    TextView count_tv;
    @BindView(R.id.continue_tv)
    TextView continue_tv;

    /**
     * Rebuilt each time the store dialog opens; see initAdapter.
     */
    private StoreAdapter storeAdapter;
    /**
     * Cart items from the last initData response; only its size is used.
     */
    private List<IntentionSheetModel> goodsList;
    private BaseAllPresenterImpl mBaseAllPresenter;
    /**
     * Filled by the storeSwitchList callback and handed to each new dialog adapter; it is cleared
     * and refilled in place, so the same instance is reused.
     */
    private List<StoreListModel> storeListModelList = new ArrayList<>();
    /**
     * Index of the row that shows the check mark. It starts at 0, so the first row looks checked
     * even while warestoreId is still null.
     */
    private int mposition = 0;
    /**
     * The store dialog currently shown, set in its build listener so that an adapter row click can
     * dismiss it.
     */
    private IDialog iDialog;
    /**
     * warestoreId stays null until a store row is clicked; storeId comes from preferences and is
     * compared with it on submit.
     */
    private String storeId, warestoreId, allocationId, transferDesc;//店铺id，出库店铺id


    @Override
    protected boolean isRegisteredEventBus () {
        return true;
    }

    @Override
    public int getContentViewResId () {
        return R.layout.activity_new_allocation;
    }

    @Override
    public void init (Bundle savedInstanceState) {
        // titleBarMarginTop pushes the title bar below the status bar, and statusBarDarkFont(true)
        // uses dark status bar icons on a light bar.
        ImmersionBar.with(this).titleBarMarginTop(rly_title).statusBarDarkFont(true).init();
        tvTitle.setText("门店调拨");
        tv_rt_title.setVisibility(View.VISIBLE);
        tv_rt_title.setText("调拨记录");
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        storeId = MainApplication.mSpUtils.getString("storeId");
        // Falls back to empty text when the preference is missing.
        storeName_tv.setText(MainApplication.mSpUtils.getString("storeName") != null ? MainApplication.mSpUtils.getString("storeName") : "");
        tvUserName.setText(MainApplication.mSpUtils.getString("staffName") != null ? MainApplication.mSpUtils.getString("staffName") : "");
        // The store list is fetched once here, not on resume, so the dialog shows whatever this
        // call last stored.
        storeSwitchList();
    }

    @Override
    protected void onResume () {
        super.onResume();
        // Runs on every resume, so returning from the goods picker refreshes the button label and
        // totals.
        initData();
        backlog();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.transfer_button, R.id.warestore_tv, R.id.tv_rt_title,
            R.id.continue_tv})
    public void onAllClick (View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rt_title://调拨记录
                startActivity(new Intent(this, NewTransferRecordActivity.class));
                break;
            case R.id.warestore_tv:
                setwarestore();
                break;
            case R.id.transfer_button:
                // Only the two labels set by the cart callbacks trigger anything; any other text
                // makes the click do nothing.
                String transferBun = transferButton.getText().toString();
                if (transferBun.equals("添加商品")) {
                    Intent goodIntent = new Intent(NewAllocationActivity.this, NewAllocationGoodListAct.class);
                    startActivity(goodIntent);
                } else if (transferBun.equals("提交调拨")) {
                    String nickName = tvUserName.getText().toString();
                    transferDesc = transferDesc_tv.getText().toString();
                    // Checks run in this order: an outbound store was picked, it differs from the
                    // current store, a handler name is given, then the click throttle. The first
                    // failing check shows a toast and stops.
                    if (warestoreId == null) {
                        showtoas("请选择出库门店");
                        return;
                    }
                    if (warestoreId.equals(storeId)) {
                        showtoas("不能相同门店调拨");
                        return;
                    }
                    if (nickName.equals("") || nickName == null) {
                        showtoas("请输入经手人");
                        return;
                    }
                    // Submits only when isFastClick returns true; otherwise the user gets a toast
                    // and nothing is sent.
                    if (ButtonDelayUtil.isFastClick()) {
                        submitTransfer(warestoreId, transferDesc, nickName);
                    } else {
                        showtoas("不可重复点击");
                        return;
                    }
                }
                break;
            case R.id.continue_tv:
                Intent goodIntent = new Intent(this, NewAllocationGoodListAct.class);
                // Opens the same goods picker as the add-goods branch, but flags it with
                // isContinue = 1.
                goodIntent.putExtra("isContinue", 1);
                startActivity(goodIntent);
                break;
            default:
                break;
        }
    }

    /*
     * 选择仓库
     * */
    private void setwarestore () {

        // Full-width sheet shown at the bottom, with a 50% dim behind it; tapping outside closes
        // it.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_warestore)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, position) -> {
                    RecyclerView store_address_recy = view.findViewById(R.id.store_address_recy);
                    // A fresh adapter is created over the shared storeListModelList each time the
                    // dialog opens.
                    initAdapter(store_address_recy);
                    iDialog = dialog;
                    View guanbi_img = view.findViewById(R.id.guanbi_img);
                    guanbi_img.setOnClickListener(view1 -> dialog.dismiss());
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)//底部弹出
                .show();

    }

    //切换店铺列表
    private void storeSwitchList () {
        Map<String, Object> requestmap = new HashMap<>();
        requestmap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.getStoreListByTenantId(requestmap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success (LoginModel loginModel) {
                // data is parsed as a JSON array of store objects; each element is turned back
                // into a JSON string and parsed into a StoreListModel.
                Object data = loginModel.getData();
                String result1 = data.toString();
                // Cleared before the refill so that repeated calls do not add duplicate rows.
                storeListModelList.clear();
                JSONArray jsonArray = JSONArray.parseArray(result1);
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
                        String jsonObject1String = jsonObject1.toJSONString();
                        StoreListModel storeListModel = JSON.parseObject(jsonObject1String, StoreListModel.class);
                        storeListModelList.add(storeListModel);
                    }

                }
            }

            @Override
            public void error (String error) {
                showtoas(error);
            }
        });
    }


    private void initAdapter (RecyclerView store_address_recy) {
        storeAdapter = new StoreAdapter(R.layout.item_store_layout, this);
        // The empty-state layout is attached to the RecyclerView's parent and shown when the list
        // has no rows.
        storeAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) store_address_recy.getParent());
        store_address_recy.setLayoutManager(new LinearLayoutManager(this));
        store_address_recy.setAdapter(storeAdapter);
        storeAdapter.setNewData(storeListModelList);
    }

    @Override
    public void onReceiveEvent (EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 1038:
                String type = (String) eventMessage.getData();
                switch (type) {
                    case "nodata":
                        break;
                }
                break;
        }
    }

    class StoreAdapter extends BaseQuickAdapter<StoreListModel, BaseViewHolder> {

        private Context mContext;

        public StoreAdapter (int layoutResId, Context context) {
            super(layoutResId);
            this.mContext = context;
        }

        @Override
        protected void convert (BaseViewHolder helper, StoreListModel item) {
            // The position is read at bind time and captured by the click lambda below.
            int position = helper.getLayoutPosition();
            helper.setText(R.id.storename_tv, item.getStoreName());
            // Only the row at mposition shows the check image; all other rows hide it.
            if (position == mposition) {
                helper.getView(R.id.xuanze_img).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.xuanze_img).setVisibility(View.GONE);
            }
            helper.getView(R.id.store_rel).setOnClickListener(view -> {
                // Stores the index and id, shows the store name, then closes the dialog; the next
                // opening draws the check mark at the new index.
                mposition = position;
                warestoreId = item.getId();
                warestore_tv.setText(item.getStoreName());
                iDialog.dismiss();
            });
        }
    }

    /*
     * 提交调拨申请
     * */
    private void submitTransfer (String warestoreId, String transferdesc, String nickName) {
        Map<String, Object> requestmap = new HashMap<>();
        // The request carries the outbound store id, the description, the handler name and the
        // saved token.
        requestmap.put("outStoreId", warestoreId);
        requestmap.put("transferDesc", transferdesc);
        requestmap.put("nickName", nickName);
        requestmap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.submitTransfer(requestmap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success (LoginModel loginModel) {
                Object data = loginModel.getData();
                String result1 = data.toString();
                // Only the exact data string "success" leads to the success dialog. Any other
                // value opens the tip dialog with one blue confirm button, because flagonCli 1
                // hides the cancel side and yanse 0 picks blue.
                if (result1.equals("success")) {

                    getConfirmJump();

                } else
                    settip("出库门店库存不足，无法入库，请联系补货后再次确认", 1, "", "确认", 0);

            }

            @Override
            public void error (String error) {
                showtoas(error);

            }
        });

    }

    /*
     * 确认调拨申请跳转成功
     * */
    private void getConfirmJump () {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_jump_layout)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(false)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, position) -> {
                    view.findViewById(R.id.iknow_tv).setOnClickListener(view1 -> {
                        startActivity(new Intent(this, NewTransferRecordActivity.class));
                        finish();
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)//底部弹出
                .show();
    }


    /**
     * flagonCli values other than 2 hide the cancel area and divider. yanse 0 colours the confirm
     * text blue and 1 red; other values keep the layout's colour. Both buttons only dismiss the
     * dialog.
     */
    private void settip (String title, int flagonCli, String quxiao, String okstr, int yanse) {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_fugou)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, i) -> {
                    TextView tips_tv = view.findViewById(R.id.tips_tv);
                    TextView cancelname_tv = view.findViewById(R.id.cancelname_tv);
                    TextView ok_tv = view.findViewById(R.id.ok_tv);
                    LinearLayout no_lin = view.findViewById(R.id.no_lin);
                    LinearLayout yes_lin = view.findViewById(R.id.yes_lin);
                    View xian_view = view.findViewById(R.id.xian_view);

                    switch (yanse) {
                        case 0:
                            ok_tv.setTextColor(Color.parseColor("#3A64DD"));
                            break;
                        case 1:
                            ok_tv.setTextColor(Color.parseColor("#FA1424"));
                            break;
                    }

                    tips_tv.setText(title);
                    cancelname_tv.setText(quxiao);
                    ok_tv.setText(okstr);
                    // For example, submitTransfer passes flagonCli 1, so only the confirm button
                    // is shown.
                    if (flagonCli != 2) {
                        no_lin.setVisibility(View.GONE);
                        xian_view.setVisibility(View.GONE);
                    }
                    no_lin.setOnClickListener(view1 -> {
                        dialog.dismiss();
                    });
                    yes_lin.setOnClickListener(view1 -> {
                        dialog.dismiss();
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();

    }

    /*
     * 获取商品信息，商品选择完成后回显，在当前页面
     * */
    private void initData () {
        Map<String, Object> requestmap = new HashMap<>();
        // Same orderType as countAndPrice, so both calls read the same cart.
        requestmap.put("orderType", 5);
        requestmap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.pmsCart(requestmap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success (LoginModel loginModel) {
                Object data = loginModel.getData();
                Gson gson = new Gson();
                // Gson parses data.toString() into an array; Arrays.asList wraps it in a
                // fixed-size list.
                IntentionSheetModel[] goodLoginModels = gson.fromJson(data.toString(), IntentionSheetModel[].class);
                goodsList = Arrays.asList(goodLoginModels);
                // With a non-empty cart, countAndPrice decides the label. With an empty cart, the
                // summary is hidden and the button switches to add-goods mode.
                if (goodsList.size() > 0) {
                    countAndPrice();
                } else {
                    //没有商品
                    whetherdata_lin.setVisibility(View.GONE);
                    transferButton.setText("添加商品");
                }
            }

            @Override
            public void error (String error) {
                showtoas(error);

            }
        });


    }

    /*
     * 查询结算相关数据
     * */
    private void countAndPrice () {
        Map<String, Object> requestmap = new HashMap<>();
        requestmap.put("orderType", 5);
        requestmap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.countAndPrice(requestmap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success (LoginModel loginModel) {
                Object data = loginModel.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                // The counts arrive as strings and go through Integer.parseInt, so a missing or
                // non-numeric value throws here. With count > 0 the summary is shown: basicCount 2
                // and unitCount 5 display as 2 boxes and 5 pieces. When count is 0, only the label
                // changes and the summary's visibility is left alone.
                int count = Integer.parseInt(jsonObject.getString("count"));
                int basicCount = Integer.parseInt(jsonObject.getString("basicCount"));
                int unitCount = Integer.parseInt(jsonObject.getString("unitCount"));
                if (count > 0) {
                    transferButton.setText("提交调拨");
                    whetherdata_lin.setVisibility(View.VISIBLE);
                    count_tv.setText(basicCount + "盒" + unitCount + "颗");
                } else {
                    //没有商品
                    transferButton.setText("添加商品");
                }
            }

            @Override
            public void error (String error) {
                showtoas(error);

            }
        });
    }

    //查询是否有待办事项
    private void backlog () {

        Map<String, Object> requestmap = new HashMap<>();
        requestmap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.backlog(requestmap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success (LoginModel loginModel) {
                Object data = loginModel.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                // fastjson's getIntValue gives 0 when allNum is absent, which hides the badge; for
                // example allNum 3 shows "3".
                int something = jsonObject.getIntValue("allNum");
                if (something > 0) {
                    xitong_numtv.setVisibility(View.VISIBLE);
                    xitong_numtv.setText("" + something);
                } else {
                    xitong_numtv.setVisibility(View.GONE);
                }
            }

            @Override
            public void error (String error) {
                showtoas(error);

            }
        });

    }


}
