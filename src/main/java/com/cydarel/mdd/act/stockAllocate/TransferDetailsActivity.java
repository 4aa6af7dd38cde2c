/*
 * Shows one stock-transfer bill, fetched by the id in the launching intent, and lets the user act
 * on it from the side picked by the queryType extra. init starts the first load. The success
 * callback rebuilds the item list, a parallel list of editable quantity models, and the
 * status-dependent header, labels and buttons, then recomputes the totals. Row steppers in
 * ListAdapter edit those models and re-total them. The bottom buttons dispatch by their current
 * label, mostly through a confirmation dialog, to the withdraw, audit, stock-out and stock-in
 * requests, and each success re-fetches the bill so the screen follows its new status.
 */
package com.cydarel.mdd.act.stockAllocate;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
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
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.DetailBean;
import com.cydarel.mdd.mymodel.SockoutModel;
import com.cydarel.mdd.ykutils.GetWqqPermissionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for one transfer bill; the views below are bound by Butter Knife from the listed ids and
 * are used from init onward.
 */
public class TransferDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.tv_rt_title)
    TextView tv_rt_title;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rly_title;
    @BindView(R.id.button1)
    TextView button1;
    @BindView(R.id.button2)
    TextView button2;
    @BindView(R.id.billcode_tv)
    TextView billcode_tv;
    @BindView(R.id.list_recy)
    RecyclerView list_recy;
    @BindView(R.id.copy_txt)
    LinearLayout copy_txt;
    @BindView(R.id.outStoreName_tv)
    TextView outStoreName_tv;
    @BindView(R.id.inStoreName_tv)
    TextView inStoreName_tv;
    @BindView(R.id.nickName_tv)
    TextView nickName_tv;
    @BindView(R.id.auditName_tv)
    TextView auditName_tv;
    @BindView(R.id.note_tv)
    TextView note_tv;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.data_rel)
    LinearLayout data_rel;
    @BindView(R.id.myfaqi_rel)
    RelativeLayout myfaqi_rel;
    @BindView(R.id.myshoudao_rel)
    LinearLayout myshoudao_rel;
    @BindView(R.id.fpsh)
    FpShadowLayout fpsh;
    @BindView(R.id.num_tv)
    TextView num_tv;
    @BindView(R.id.status_img)
    ImageView status_img;
    @BindView(R.id.diaoru_tv)
    TextView diaoru_tv;
    @BindView(R.id.diaochu_tv)
    TextView diaochu_tv;
    @BindView(R.id.auditTime)
    TextView auditTime;
    @BindView(R.id.dairuku_lin)
    LinearLayout dairuku_lin;
    @BindView(R.id.dairuku_tv2)
    TextView dairuku_tv2;
    @BindView(R.id.dairuku_tv)
    TextView dairuku_tv;
    @BindView(R.id.data_rel1)
    LinearLayout data_rel1;
    @BindView(R.id.rukunum_tv)
    TextView rukunum_tv;
    @BindView(R.id.dairuku1_tv)
    TextView dairuku1_tv;
    @BindView(R.id.rukunum1_tv)
    TextView rukunum1_tv;
    @BindView(R.id.button)
    TextView button;

    /**
     * Starts as the "billId" intent extra, then is overwritten with the bill id from each loaded
     * detail; every request and the clipboard copy use the current value.
     */
    private String billId;
    private Typeface tf;
    private AssetManager mgr;
    private BaseAllPresenterImpl mBaseAllPresenter;
    private ListAdapter adapter;
    /**
     * Rows shown by the adapter; replaced as a whole by each detail load.
     */
    private List<DetailBean.ItemParamListBean> listBeanList = new ArrayList<>();
    /**
     * One editable quantity model per row, in the same order as listBeanList, so a row's position
     * indexes both lists; this is what stock-out and stock-in send as itemReqList.
     */
    private List<SockoutModel> sockoutModelList = new ArrayList<>();
    /**
     * Scratch values shared by every row's stepper listeners; each click re-reads them from that
     * row's text view before changing them, so nothing carries over between rows.
     */
    private Integer heNum, keNum;
    /**
     * Copied from each loaded detail and read by ListAdapter.convert to choose what every row
     * shows.
     */
    private String billStatus;//单据状态
    /**
     * Sums of box and piece counts over sockoutModelList, kept current by setCalculatedQuantity;
     * they stay 0 until the first load.
     */
    private Integer issueTotalBoxes = 0;
    private Integer issueTotalTrees = 0;
    /**
     * "1" selects the initiator views and buttons; any other value selects the receiving side.
     */
    private String queryType;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_transfer_details;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBarMarginTop(rly_title)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("详情");
        mgr = getAssets();//得到AssetManager
        tf = Typeface.createFromAsset(mgr, "font/DINCond-Bold.otf");
        queryType = getIntent().getStringExtra("queryType");
        billId = getIntent().getStringExtra("billId");
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        getTransferDetail(billId);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.button1, R.id.button2, R.id.copy_txt, R.id.button})
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.button:
                if (button.getText().toString().trim().equals("撤回调拨")) {
                    // Withdraw is confirmed first: tag 1 makes the dialog's confirm call
                    // cancelTransferBill with operateType "1".
                    settip("是否撤回此次调拨，确认后不可撤销！", 2,
                            "取消", "确认", 0, 1);
                } else if (button.getText().toString().trim().equals("确认入库")) {
                    // Stock-in skips the dialog: when the permission check for stock:allocation:in
                    // returns true, a no-permission toast appears and nothing is sent; otherwise
                    // the current row models and totals go straight to transferstockin.
                    if (GetWqqPermissionUtils.getWqqPermissionUtils("stock:allocation:in")) {
                        showtoas(getString(R.string.no_permission));
                        return;
                    }
                    transferstockin(billId, sockoutModelList, issueTotalBoxes, issueTotalTrees);
                }
                break;
            case R.id.button1:
                // 拒绝 sends the audit with status 2 at once, with no dialog; 拒绝出库 is confirmed
                // first and maps to tag 3.
                if (button1.getText().equals("拒绝")) {
                    getTransferaudit(billId, 2);
                } else if (button1.getText().equals("拒绝出库")) { //收到待出库时拒绝出库
                    settip("是否拒绝出库，确认后不可撤销！", 2,
                            "取消", "确认", 0, 3);

                }
                break;
            case R.id.button2:
                // Both paths run the same permission check as stock-in, then confirm: 审批 uses tag
                // 2 (audit status 1) and 出库 uses tag 4 (stock-out status 1).
                if (button2.getText().equals("审批")) {
                    if (GetWqqPermissionUtils.getWqqPermissionUtils("stock:allocation:audit")) {
                        showtoas(getString(R.string.no_permission));
                        return;
                    }
                    settip("是否确认审核，确认后不可撤销！", 2,
                            "取消", "确认", 0, 2);
                } else if (button2.getText().equals("出库")) { //收到待出库时出库
                    if (GetWqqPermissionUtils.getWqqPermissionUtils("stock:allocation:out")) {
                        showtoas(getString(R.string.no_permission));
                        return;
                    }
                    settip("是否确认出库，确认后不可撤销！", 2,
                            "取消", "确认", 0, 4);

                }
                break;
            case R.id.copy_txt:
                // Copies the bill id, not the bill code shown in billcode_tv, to the system
                // clipboard.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(billId);
                showtoas("复制成功");
                break;

        }
    }

    /**
     * Sends id and operateType; on success it toasts 撤回成功 and reloads the same id so the header
     * and buttons follow the new status; on failure it only toasts the server message.
     */
    private void cancelTransferBill(String id, String operateType) {

        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("operateType", operateType);
        // Each request in this class carries the token stored under "tokenId" as an Authorization
        // entry in its parameter map.
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.cancelTransferBill(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                String tokenId = data.getData().toString();
                showtoas("撤回成功");
                getTransferDetail(id);
            }

            @Override
            public void error(String str) {
                showtoas(str);
            }
        });
    }

    /**
     * Success here depends on the returned data: only the string "success" counts as stocked in
     * and triggers a reload; any other value opens a one-button tip (checktype 1, so cancel is
     * hidden) saying the out store lacks stock and must be restocked before confirming again.
     */
    private void confirmWarehousing(String id) {

        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.confirmWarehousing(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                String tokenId = data.getData().toString();
                if (tokenId.equals("success")) {
                    showtoas("入库成功");
                    getTransferDetail(id);
                } else {
                    settip("出库门店库存不足，无法入库，请联系补货后再次确认", 1,
                            "", "确认", 0, 0);

                }

            }

            @Override
            public void error(String str) {
                showtoas(str);
            }
        });
    }

    /**
     * Loads the bill and redraws the whole screen from it. The returned data is JSON text parsed
     * with Gson into DetailBean; a new adapter is built around the new item list, and
     * sockoutModelList is rebuilt from that same list in the same order.
     */
    private void getTransferDetail(String id) {

        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.getTransferDetail(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                String tokenId = data.getData().toString();
                Gson gson = new Gson();
                DetailBean detailBean = gson.fromJson(tokenId, DetailBean.class);
                listBeanList = detailBean.getItemParamList();
                // The adapter is created before sockoutModelList and billStatus are refreshed;
                // RecyclerView binds rows on a later layout pass, after this callback returns, by
                // which time both are set.
                initListAdapter();
                billId = detailBean.getBillId();
                // Clearing first keeps the model list exactly as long as the row list, which
                // convert relies on when it indexes by position.
                sockoutModelList.clear();
                // The starting quantities depend on the side. When queryType is "1" they come from
                // what was shipped, auditNum and saleUnitAuditNum; otherwise they come from applyNum and
                // saleUnitAuditNum.
                if (queryType.equals("1")) {
                    for (int i = 0; i < listBeanList.size(); i++) {
                        sockoutModelList.add(new SockoutModel(listBeanList.get(i).getId(), listBeanList.get(i).getAuditNum()
                                , listBeanList.get(i).getSaleUnitAuditNum(),
                                listBeanList.get(i).getSkuId(),
                                listBeanList.get(i).getProductName()));

                    }
                } else {
                    for (int i = 0; i < listBeanList.size(); i++) {
                        sockoutModelList.add(new SockoutModel(listBeanList.get(i).getId(), listBeanList.get(i).getApplyNum()
                                , listBeanList.get(i).getSaleUnitAuditNum(),
                                listBeanList.get(i).getSkuId(),
                                listBeanList.get(i).getProductName()));

                    }
                }

                billcode_tv.setText("订单号：" + detailBean.getBillCode());
                outStoreName_tv.setText(detailBean.getOutStoreName());
                inStoreName_tv.setText(detailBean.getInStoreName());
                nickName_tv.setText("发起经手人：" + detailBean.getNickName());
                // A null auditor or create time leaves just the bare label, and an empty note
                // shows 无.
                auditName_tv.setText(detailBean.getAuditName() != null ? "审核人：" + detailBean.getAuditName() : "审核人：");
                note_tv.setText(!"".equals(detailBean.getNote()) ? detailBean.getNote() : "无");
                createTime.setText(detailBean.getCreateTime() != null ? "发起时间：" + detailBean.getCreateTime() : "发起时间：");
                // Header total from basicCount and unitCount; for example, 5 and 3 give "调拨商品
                // （5盒3颗）".
                num_tv.setText("调拨商品 （" + detailBean.getBasicCount() + "盒" + detailBean.getUnitCount() + "颗）");
                // Sets the status image, the shadow footer fpsh and the auditor line per status;
                // "4" and "2" share the same styling, which also swaps the colours of the out/in
                // tags. A status outside these cases leaves these views as they were.
                switch (detailBean.getBillStatus()) {

                    case "4":
                        status_img.setImageResource(R.mipmap.wsh);
                        fpsh.setVisibility(View.GONE);
                        auditName_tv.setVisibility(View.VISIBLE);
                        diaochu_tv.setTextColor(getResources().getColor(R.color.ff_2a));
                        diaochu_tv.setBackgroundResource(R.drawable.shape_type_redbg);
                        diaoru_tv.setTextColor(getResources().getColor(R.color.white));
                        diaoru_tv.setBackgroundResource(R.drawable.shape_typedb_red);
                        // The time line is shown, with the 完成时间 prefix, only when auditTime is
                        // present.
                        if (detailBean.getAuditTime() == null) {
                            auditTime.setVisibility(View.GONE);
                        } else {
                            auditTime.setVisibility(View.VISIBLE);
                            auditTime.setText(detailBean.getAuditTime() != null ? "完成时间：" + detailBean.getAuditTime() : "");
                        }
                        break;
                    case "1":
                        status_img.setVisibility(View.GONE);
                        fpsh.setVisibility(View.VISIBLE);
                        auditName_tv.setVisibility(View.VISIBLE);
                        break;
                    case "0":
                        // Status "0" changes views here only on the receiving side; on the
                        // initiator side, the button block below handles it.
                        if (!queryType.equals("1")) {
                            status_img.setImageResource(R.mipmap.dsp);
                            fpsh.setVisibility(View.VISIBLE);
                            auditName_tv.setVisibility(View.GONE);
                        }
                        break;
                    case "2":
                        status_img.setImageResource(R.mipmap.wsh);
                        fpsh.setVisibility(View.GONE);
                        auditName_tv.setVisibility(View.VISIBLE);
                        diaochu_tv.setTextColor(getResources().getColor(R.color.ff_2a));
                        diaochu_tv.setBackgroundResource(R.drawable.shape_type_redbg);
                        diaoru_tv.setTextColor(getResources().getColor(R.color.white));
                        diaoru_tv.setBackgroundResource(R.drawable.shape_typedb_red);
                        if (detailBean.getAuditTime() == null) {
                            auditTime.setVisibility(View.GONE);
                        } else {
                            auditTime.setVisibility(View.VISIBLE);
                            auditTime.setText(detailBean.getAuditTime() != null ? "完成时间：" + detailBean.getAuditTime() : "");
                        }
                        break;
                    case "11":
                        status_img.setImageResource(R.mipmap.ywc);
                        fpsh.setVisibility(View.GONE);
                        auditName_tv.setVisibility(View.VISIBLE);
                        if (detailBean.getAuditTime() == null) {
                            auditTime.setVisibility(View.GONE);
                        } else {
                            auditTime.setVisibility(View.VISIBLE);
                            auditTime.setText(detailBean.getAuditTime() != null ? "完成时间：" + detailBean.getAuditTime() : "");
                        }
                        break;
                    case "7":
                        // Shows the pending stock-in total from auditNum and saleUnitAuditNum; for
                        // example, 4 and 2 give "待入库总数：4盒2颗". Initiators see it in data_rel, and
                        // the other side sees it in dairuku_lin.
                        if (queryType.equals("1")) {
                            status_img.setVisibility(View.GONE);
                            fpsh.setVisibility(View.VISIBLE);
                            myfaqi_rel.setVisibility(View.VISIBLE);
                            data_rel.setVisibility(View.VISIBLE);
                            myshoudao_rel.setVisibility(View.GONE);
                            dairuku1_tv.setText("待入库总数：" + detailBean.getAuditNum() + "盒" + detailBean.getSaleUnitAuditNum() + "颗");
                        } else {
                            status_img.setVisibility(View.GONE);
                            fpsh.setVisibility(View.VISIBLE);
                            auditName_tv.setVisibility(View.VISIBLE);
                            dairuku_lin.setVisibility(View.VISIBLE);
                            dairuku_tv2.setText("待入库总数：" + detailBean.getAuditNum() + "盒" + detailBean.getSaleUnitAuditNum() + "颗");
                        }
                        break;
                }
                // Stored here for ListAdapter.convert and the button block that follows.
                billStatus = detailBean.getBillStatus();
                if (queryType.equals("1")) {//发起方按钮
                    // For initiators, statuses "0" and "1" turn the single button into withdraw
                    // and "7" into confirm stock-in; onAllClick matches these labels, and other
                    // statuses leave the button unchanged.
                    if (detailBean.getBillStatus().equals("0") || detailBean.getBillStatus().equals("1")) {
                        tvTitle.setText("发起详情");
                        button.setText("撤回调拨");
                        data_rel.setVisibility(View.GONE);
                        button.setBackgroundResource(R.drawable.yk_nextstepbtn_red);
                    } else if (detailBean.getBillStatus().equals("7")) {
                        tvTitle.setText("商品调拨");
                        button.setText("确认入库");
                        data_rel.setVisibility(View.VISIBLE);
                        button.setBackgroundResource(R.drawable.yk_nextstepbtn_ok);
                    }


                } else {//收货
                    if (billStatus.equals("0")) {
                        tvTitle.setText("审批详情");
                        myfaqi_rel.setVisibility(View.GONE);
                        myshoudao_rel.setVisibility(View.VISIBLE);
                    } else if (billStatus.equals("1")) {//待出库
                        fpsh.setVisibility(View.VISIBLE);
                        tvTitle.setText("出库详情");
                        myfaqi_rel.setVisibility(View.GONE);
                        myshoudao_rel.setVisibility(View.VISIBLE);
                        data_rel1.setVisibility(View.VISIBLE);
                        button1.setText("拒绝出库");
                        button2.setText("出库");
                        // The pending stock-out total reuses the header counts basicCount and
                        // unitCount.
                        dairuku_tv.setText("待出库总数：" + detailBean.getBasicCount() + "盒" + detailBean.getUnitCount() + "颗");
                    } else {//其他状态不显示底部按钮
                        myfaqi_rel.setVisibility(View.GONE);
                        myshoudao_rel.setVisibility(View.GONE);
                    }
                }
                // Totals are recomputed last so the stock-out and stock-in lines match the freshly
                // built models before any stepper is touched.
                setCalculatedQuantity();


            }

            @Override
            public void error(String str) {
                // On failure only a toast is shown; the previous rows and models stay in place.
                showtoas(str);
            }
        });
    }

    /**
     * Builds and shows the shared confirmation dialog. checktype 2 keeps both buttons, and any
     * other value hides cancel and its divider. number 1 colours the confirm text red, 0 colours
     * it blue, and any other value keeps the layout colour. tag picks the action run on confirm; 0
     * or any unlisted tag only closes the dialog.
     */
    private void settip(String content, int checktype, String canceltext, String oktext, int number, int tag) {

        ZZDialog.Builder builder = new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_fugou)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog12, view, position) -> {
                    TextView ju_tv = view.findViewById(R.id.tips_tv);
                    TextView tip_confimtv = view.findViewById(R.id.cancelname_tv);
                    TextView sorok_tv = view.findViewById(R.id.ok_tv);
                    LinearLayout no_lin = view.findViewById(R.id.no_lin);
                    LinearLayout yes_lin = view.findViewById(R.id.yes_lin);
                    View xian_view = view.findViewById(R.id.xian_view);
                    switch (number) {
                        case 1:
                            sorok_tv.setTextColor(Color.parseColor("#FA1424"));
                            break;
                        case 0:
                            sorok_tv.setTextColor(Color.parseColor("#3A64DD"));
                            break;
                    }
                    ju_tv.setText(content);
                    tip_confimtv.setText(canceltext);
                    sorok_tv.setText(oktext);
                    // 只有两个按钮的弹窗才显示取消按钮和分隔线
                    if (checktype != 2) {
                        no_lin.setVisibility(View.GONE);
                        xian_view.setVisibility(View.GONE);
                    }

                    no_lin.setOnClickListener(view31 -> {
                        dialog12.dismiss();
                    });
                    yes_lin.setOnClickListener(view3 -> {
                        // Confirm starts the request and dismisses at once; the result arrives
                        // later through that request's callback, and stock-out sends the row
                        // models and totals as they stand at the click.
                        switch (tag) {
                            case 1:
                                cancelTransferBill(billId, "1");
                                break;
                            case 2:
                                getTransferaudit(billId, 1);
                                break;
                            case 3:
                                // Tag 3 sends outStockStatus 2 (refuse) and tag 4 sends 1 (ship),
                                // matching the toasts in transferstockout.
                                transferstockout(billId, sockoutModelList, 2, issueTotalBoxes, issueTotalTrees);
                                break;
                            case 4:
                                transferstockout(billId, sockoutModelList, 1, issueTotalBoxes, issueTotalTrees);
                                break;

                        }
                        dialog12.dismiss();
                    });
                })
                .setScreenWidthP(1f)
                .setGravity(Gravity.CENTER);
        builder.show();
    }


    /**
     * Builds a fresh adapter on every detail load, with an empty-data view placed in the
     * RecyclerView's parent, and hands it the current listBeanList; the previous adapter and its
     * listeners are dropped.
     */
    private void initListAdapter() {
        adapter = new ListAdapter(R.layout.item_db_layout, this);
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) list_recy.getParent());
        list_recy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list_recy.setAdapter(adapter);
        adapter.setNewData(listBeanList);
    }

    /**
     * Binds one transfer line per row and wires its box and piece steppers to the matching
     * SockoutModel; it reads the activity's queryType, billStatus and sockoutModelList directly,
     * so it only works inside this activity after a load.
     */
    class ListAdapter extends BaseQuickAdapter<DetailBean.ItemParamListBean, BaseViewHolder> {
        private Context mContext;

        public ListAdapter(int layoutResId, Context context) {
            super(layoutResId);
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, DetailBean.ItemParamListBean item) {
            // Used as the index into sockoutModelList; this holds while the adapter has no header
            // rows, since headers would shift layout positions.
            int postion = helper.getLayoutPosition();

            ImageView iv_image = helper.getView(R.id.iv_image);
            // Centre-crop plus 20-pixel rounded corners; a failed load or a null picture both show
            // the meiyoula drawable.
            RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)).error(R.drawable.meiyoula).fallback(R.drawable.meiyoula);//设置圆角效果
            Glide.with(mContext).load(item.getProductPicture()).apply(options).into(iv_image);
            helper.setText(R.id.tv_item_desc, item.getProductName());
            String contact = item.getSpecData();
            Gson gson = new Gson();
            // specData is parsed as a JSON array of key/value pairs. Each pass overwrites
            // tv_detail, so the last pair is the one left showing. A null or empty array clears
            // it.
            helper.setText(R.id.tv_detail, "");
            CurrentInventoryColor[] colorBeans = gson.fromJson(contact, CurrentInventoryColor[].class);
            if (colorBeans != null && colorBeans.length > 0) {
                List<CurrentInventoryColor> appBeanList = Arrays.asList(colorBeans);
                if (appBeanList != null && appBeanList.size() > 0) {
                    for (int i = 0; i < appBeanList.size(); i++) {
                        helper.setText(R.id.tv_detail, appBeanList.get(i).getKey() + "： " + appBeanList.get(i).getValue());

                    }
                }
            }
            // kucun_tv is first chosen by side and status; the block after this one runs later and
            // overrides it for statuses "4", "0", "2" and "7". For example, status "7" on the
            // initiator side ends with the steppers visible and kucun_tv showing 已发 auditNum盒
            // saleUnitAuditNum颗.
            TextView kucun_tv = helper.getView(R.id.kucun_tv);
            if (queryType.equals("1")) {
                if (billStatus.equals("0") || billStatus.equals("1")) {
                    kucun_tv.setVisibility(View.VISIBLE);
                    kucun_tv.setTextColor(Color.parseColor("#999999"));
                    // Applied quantities; for example, applyNum 3 and salesUnitNum 2 give "3盒2颗".
                    kucun_tv.setText(item.getApplyNum() + "盒" + item.getSalesUnitNum() + "颗");
                    helper.getView(R.id.num_rel).setVisibility(View.GONE);
                } else if (billStatus.equals("7")) {
                    helper.getView(R.id.num_rel).setVisibility(View.VISIBLE);
                } else if (billStatus.equals("11")) {
                    kucun_tv.setVisibility(View.VISIBLE);
                    kucun_tv.setTextColor(Color.parseColor("#EB1313"));
                    // Status "11" shows what was received (已入, actualNum and saleUnitActualInNum)
                    // for initiators, and what was sent (已发, auditNum and saleUnitAuditNum) on the
                    // other side.
                    kucun_tv.setText("已入" + item.getActualNum() + "盒" + item.getSaleUnitActualInNum() + "颗");
                    helper.getView(R.id.num_rel).setVisibility(View.GONE);
                }
            } else {
                if (billStatus.equals("0")) {
                    helper.getView(R.id.num_rel).setVisibility(View.GONE);
                } else if (billStatus.equals("1")) {
                    // num_rel holds the steppers; before the override below, the receiving side
                    // shows them only for status "1", and initiators only for "7".
                    helper.getView(R.id.num_rel).setVisibility(View.VISIBLE);
                } else if (billStatus.equals("11")) {
                    kucun_tv.setVisibility(View.VISIBLE);
                    kucun_tv.setTextColor(Color.parseColor("#EB1313"));
                    kucun_tv.setText("已发" + item.getAuditNum() + "盒" + item.getSaleUnitAuditNum() + "颗");
                    helper.getView(R.id.num_rel).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.num_rel).setVisibility(View.GONE);
                }

            }


            if (billStatus.equals("4") || billStatus.equals("0") || billStatus.equals("2")) {
                kucun_tv.setVisibility(View.VISIBLE);
                kucun_tv.setTextColor(Color.parseColor("#999999"));
                kucun_tv.setText(item.getApplyNum() + "盒" + item.getSalesUnitNum() + "颗");
                helper.getView(R.id.num_rel).setVisibility(View.GONE);
            } else if (billStatus.equals("7")) {
                kucun_tv.setVisibility(View.VISIBLE);
                kucun_tv.setTextColor(Color.parseColor("#EB1313"));
                kucun_tv.setText("已发" + item.getAuditNum() + "盒" + item.getSaleUnitAuditNum() + "颗");
            }
            // Lines whose isMultipleUnit is "0" hide the piece stepper row keshu_lin.
            if (item.getIsMultipleUnit().equals("0")) {
                helper.getView(R.id.keshu_lin).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.keshu_lin).setVisibility(View.VISIBLE);
            }
            //数量赋值
            helper.setText(R.id.item_good_num, "" + sockoutModelList.get(postion).getPrimaryUnitNum());
            // Both counts come from the row's model rather than the bean, so edited values survive
            // when the row is rebound.
            helper.setText(R.id.item_ke_num, "" + sockoutModelList.get(postion).getSubNum());
            TextView item_good_num = helper.getView(R.id.item_good_num);
            TextView item_ke_num = helper.getView(R.id.item_ke_num);
            // Each click re-reads the count from the text view, changes it, writes it to this
            // row's model and re-totals; listeners are replaced on every bind and capture that
            // bind's position and item.
            helper.getView(R.id.item_good_add).setOnClickListener(new View.OnClickListener() {//盒数+
                @Override
                public void onClick(View v) {

                    heNum = Integer.parseInt(item_good_num.getText().toString().trim());
                    heNum++;
                    item_good_num.setText("" + String.valueOf(heNum));
                    sockoutModelList.get(postion).setPrimaryUnitNum(heNum);
                    setCalculatedQuantity();
                }
            });
            helper.getView(R.id.item_good_reduce).setOnClickListener(new View.OnClickListener() {//盒数-
                @Override
                public void onClick(View v) {

                    heNum = Integer.parseInt(item_good_num.getText().toString().trim());
                    // Decreasing at 0 shows a toast and leaves the count at 0, but the model is
                    // still written and the totals recomputed.
                    if (heNum == 0) {
                        showtoas("数量不可小于0");
                    } else {
                        heNum--;
                    }
                    item_good_num.setText("" + String.valueOf(heNum));
                    sockoutModelList.get(postion).setPrimaryUnitNum(heNum);
                    setCalculatedQuantity();
                }
            });
            helper.getView(R.id.item_ke_add).setOnClickListener(new View.OnClickListener() {//颗数+
                @Override
                public void onClick(View v) {
                    keNum = Integer.parseInt(item_ke_num.getText().toString().trim());
                    heNum = Integer.parseInt(item_good_num.getText().toString().trim());
                    keNum++;
                    if (!item.getIsMultipleUnit().equals("0")) {
                        // Pieces roll over into boxes on reaching convertRules: with convertRules
                        // 10, 9 pieces plus one gives 0 pieces and one more box, in both the views
                        // and the model.
                        if (keNum == item.getConvertRules()) {//正好等于可拆比例的时候--》   颗数变为0  盒数加1
                            heNum++;
                            keNum = 0;
                            item_ke_num.setText("" + String.valueOf(keNum));
                            item_good_num.setText("" + String.valueOf(heNum));

                        } else {
                            item_ke_num.setText("" + String.valueOf(keNum));
                        }
                    }
                    sockoutModelList.get(postion).setPrimaryUnitNum(heNum);
                    sockoutModelList.get(postion).setSubNum(keNum);
                    setCalculatedQuantity();

                }
            });
            helper.getView(R.id.item_ke_reduce).setOnClickListener(new View.OnClickListener() {//颗数-
                @Override
                public void onClick(View v) {
                    keNum = Integer.parseInt(item_ke_num.getText().toString().trim());
                    // Piece decrement never borrows from boxes: at 0 it toasts and stays at 0.
                    if (keNum == 0) {
                        showtoas("数量不可小于0");
                    } else {
                        keNum--;
                    }
                    item_ke_num.setText("" + String.valueOf(keNum));
                    sockoutModelList.get(postion).setSubNum(keNum);
                    setCalculatedQuantity();
                }
            });
        }
    }

    /**
     * Sends the audit decision: 1 comes from the confirmed 审批 dialog and 2 from 拒绝. The success
     * toast follows that value, any other value gets no toast, and the bill is reloaded in every
     * case.
     */
    private void getTransferaudit(String id, Integer auditStatus) {

        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("auditStatus", auditStatus);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.transferaudit(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                String tokenId = data.getData().toString();
                if (auditStatus == 1) {
                    showtoas("审批已成功");
                } else if (auditStatus == 2) {
                    showtoas("审批已拒绝");
                }


                getTransferDetail(id);
            }

            @Override
            public void error(String str) {
                showtoas(str);
            }
        });
    }

    /**
     * Sums box and piece counts over all row models separately, without converting pieces into
     * boxes: rows of 3盒2颗 and 1盒5颗 give 4盒7颗, and an empty list gives 0 and 0. The same totals
     * fill both the stock-out and stock-in lines and are what the stock requests send.
     */
    private void setCalculatedQuantity() {
        issueTotalBoxes = sockoutModelList.stream().map(x -> x.getPrimaryUnitNum()).reduce(0, Integer::sum);
        issueTotalTrees = sockoutModelList.stream().map(x -> x.getSubNum()).reduce(0, Integer::sum);
        rukunum_tv.setText("出库数量：" + issueTotalBoxes + "盒" + issueTotalTrees + "颗");
        rukunum1_tv.setText("入库数量：" + issueTotalBoxes + "盒" + issueTotalTrees + "颗");

    }


    /**
     * Sends the per-line models as itemReqList along with outStockStatus and the totals passed by
     * settip; 2 toasts a refused stock-out, 1 a shipped one, and both reload the bill.
     */
    private void transferstockout(String id, List<SockoutModel> itemReqList, int outStockStatus, int primaryUnitNum, int subNum) {

        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("itemReqList", itemReqList);
        map.put("outStockStatus", outStockStatus);
        map.put("primaryUnitNum", primaryUnitNum);
        map.put("subNum", subNum);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.transferstockout(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                String tokenId = data.getData().toString();


                if (outStockStatus == 2) {
                    showtoas("出库拒绝成功");
                } else if (outStockStatus == 1) {
                    showtoas("出库成功");
                }
                getTransferDetail(id);
            }

            @Override
            public void error(String str) {
                showtoas(str);
            }
        });
    }

    /**
     * Sends the per-line models and totals for stock-in; any success toasts 入库成功 and reloads,
     * without checking the returned data the way confirmWarehousing does.
     */
    private void transferstockin(String id, List<SockoutModel> itemReqList, int primaryUnitNum, int subNum) {

        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("itemReqList", itemReqList);
        map.put("primaryUnitNum", primaryUnitNum);
        map.put("subNum", subNum);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.transferstockin(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                String tokenId = data.getData().toString();

                showtoas("入库成功");
                getTransferDetail(id);
            }

            @Override
            public void error(String str) {
                showtoas(str);
            }
        });
    }

}
