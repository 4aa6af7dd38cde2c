/*
 * Drives a cart-style screen of goods waiting to be booked into stock. It loads the cart rows from
 * the server, lets the user change quantities, prices and row selection, delete rows, and submit
 * the checked rows as one stock-in bill. Startup calls priceStatus(), whose reply sets isHasmoney
 * and then triggers initData() and countAndPrice(); most later edits repeat that reload pair once
 * the server accepts the change. Row data lives in mIntentionSheetModels1 and selection in the
 * adapter's index-keyed map, which setCommit() and the clear action read back by index. Submitting
 * goes through a purchase-type sheet, optionally a supplier sheet, then pasBill(), and other
 * screens hear of cart changes through EventBus codes 1006 and 1027.
 */
package com.cydarel.mdd.act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.IDialog;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.httpbase.API;
import cn.cyvoto.networkrequest.model.IntentionSheetModel;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.kcmanager.SubmitRecordsActivity;
import com.cydarel.mdd.act.mine.ReceivingAddressActivity;
import com.cydarel.mdd.adapter.inventorymanagement.InventoryAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.SupplierModel;
import com.cydarel.mdd.ykutils.DialogUtil;
import com.cydarel.mdd.ykutils.GetWqqPermissionUtils;
import com.cydarel.mdd.ykutils.StringUtils;
import com.cydarel.mdd.ykutils.sliderecyclerview.SlideRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the adapter's row callbacks (quantity steps, editors, selection, price notes); each
 * one maps the row position onto mIntentionSheetModels1 and then calls the server.
 */
public class IntentionSheetActivity extends BaseActivity
        implements InventoryAdapter.FoodActionCallback {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.iv_rt_title)
    ImageView ivRtTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_select_cancle)
    ImageView ivSelectCancle;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.recycler_view_list)
    SlideRecyclerView recyclerViewList;
    @BindView(R.id.tv_clear_all)
    TextView tvClearAll;
    @BindView(R.id.amountto_tv)
    TextView amountto_tv;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_botton)
    LinearLayout llBotton;
    @BindView(R.id.iv_next)
    LinearLayout iv_next;
    @BindView(R.id.tv_name_phone)
    TextView tv_name_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_address_detail)
    TextView tv_address_detail;
    /**
     * True while select-all is on. initData() reads it to re-select every row after a reload, and
     * select() and the two toggle cases keep it in step with the header text and icon.
     */
    private boolean choose = false;
    /**
     * Scratch list of checked cart ids, cleared and rebuilt by the clear action and by setCommit()
     * each time they run.
     */
    private ArrayList<String> listDatas = new ArrayList<>();
    private ArrayList<IntentionSheetModel> mInventories = new ArrayList<>();
    /**
     * Holds the ids for one swipe-delete at a time and is reused between deletes.
     */
    private ArrayList<String> deleteS = new ArrayList<>();
    private InventoryAdapter mInventoryAdapter;
    private String mId = "";
    /**
     * Rows from the latest cart load. Built by Arrays.asList over the parsed array, so it is
     * fixed-size: add or remove would throw UnsupportedOperationException. Positions reported by
     * the adapter index straight into it.
     */
    private List<IntentionSheetModel> mIntentionSheetModels1;
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Selection seed handed to each InventoryAdapter built by initData(); keys are row indexes,
     * and every index of the new list is set to false on each load.
     */
    private HashMap<Integer, Boolean> Maps = new HashMap<>();
    /**
     * Last selection map the adapter reported through select(); initData1() builds its adapter
     * from it.
     */
    private HashMap<Integer, Boolean> Maps1 = new HashMap<>();
    /**
     * Bill type sent with the submit: 1 after the first purchase-type entry, 7 after the second,
     * and only 7 also sends supplierId.
     */
    private int pasBillTypeEnum;
    private List<Boolean> AllBoolean = new ArrayList<>();
    /**
     * Loading dialog shown while pasBill() runs; it is closed on success, on error, or by an
     * "isServerError" event on code 1006.
     */
    private Dialog mDialog;
    private List<String> purchaseTypeList = new ArrayList<>();
    private PurchaseAdapter purchaseAdapter;
    /**
     * Label of the purchase type last tapped. getPurchaseType() compares it as text, and it keeps
     * its value between openings of the sheet.
     */
    private String purchasetype;
    private IDialog typeDialog;
    /**
     * Highlighted row in the purchase-type sheet, -1 until a row is tapped; PurchaseAdapter
     * compares it with each row's layout position.
     */
    private int type_postion = -1;
    /**
     * OK button of the open purchase-type sheet. It is set in getPurchaseType() before the adapter
     * is built, because PurchaseAdapter relabels it on every tap.
     */
    private TextView ok_tv;
    private List<String> list;
    /**
     * Id of the supplier tapped in the supplier sheet. An empty value blocks the OK button there,
     * and pasBill() sends it when the bill type is 7.
     */
    private String id;
    private SupplierAdapter supplierAdapter;
    /**
     * Highlighted supplier row, -1 until a supplier is tapped.
     */
    private int supplier_postion = -1;
    private String name;
    private TextView ok_tv_supplier;
    /**
     * Suppliers loaded once by getSupplier() during init; the supplier sheet's adapter receives
     * this same list object.
     */
    private List<SupplierModel> supplierModelList = new ArrayList<>();
    /**
     * Price flag parsed from the priceStatus() reply and passed to each InventoryAdapter built by
     * initData().
     */
    private int isHasmoney;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_intention_sheet;
    }

    @Override
    protected void onPause() {
        // Plays the same transition pair that the back button uses, each time the screen pauses.
        super.onPause();
        overridePendingTransition(R.anim.tran_pre_enter, R.anim.tran_pre_exit);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("采购入库");
        // The right-hand title is hidden, so its link to the submit-records screen is not
        // reachable from this layout.
        tvRtTitle.setVisibility(View.GONE);
        tvRtTitle.setText("提交记录");
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        StautsBar(viTitle);
        recyclerViewList.setLayoutManager(
                new LinearLayoutManager(IntentionSheetActivity.this, LinearLayoutManager.VERTICAL, false));
        // Loading is chained: priceStatus() sets isHasmoney and only then calls initData() and
        // countAndPrice(), so the list adapter is always built with the price flag from the
        // server.
        priceStatus();
        // Suppliers are fetched up front so the supplier sheet needs no request of its own; if it
        // opens before this reply arrives, it shows its empty view.
        getSupplier();
        // Holding the stock:management:cost permission hides the total amount; without it the
        // total is shown.
        if(GetWqqPermissionUtils.getWqqPermissionUtils("stock:management:cost")){
            amountto_tv.setVisibility(View.GONE);
        }else {
            amountto_tv.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Fetches the cart, replaces mIntentionSheetModels1 and builds a fresh InventoryAdapter on
     * every call, so row views and per-row checks start over after each edit.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        // Every request in this class carries the stored tokenId under the Authorization key of
        // its parameter map.
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.pmsCart(map, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel dataJson) {
                Object data = dataJson.getData();
                // The reply data is turned back into JSON text with toString() and parsed by Gson
                // into an array of rows.
                IntentionSheetModel[] mIntentionSheetModels = new Gson().fromJson(data.toString(), IntentionSheetModel[].class);
                mIntentionSheetModels1 = Arrays.asList(mIntentionSheetModels);


                try {
                    // An empty cart shows a toast and finishes the screen; there is no return, so
                    // the rest of this callback still runs on the empty list before the activity
                    // closes.
                    if (mIntentionSheetModels1.size() == 0) {
                        showtoas("暂无商品，自动返回");
                        finish();
                    }
                    // Each index from 0 to size-1 is set to false, so a reload clears per-row
                    // checks; three rows give {0:false, 1:false, 2:false}.
                    for (int i = 0; i < mIntentionSheetModels1.size(); i++) {
                        Maps.put(i, false);
                    }
                    // The adapter gets this activity as its action callback, so taps on row
                    // controls arrive in addAction(), editor(), select() and the other overrides
                    // below.
                    mInventoryAdapter = new InventoryAdapter(IntentionSheetActivity.this, mIntentionSheetModels1, IntentionSheetActivity.this, Maps, isHasmoney);
                    recyclerViewList.setAdapter(mInventoryAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //删除商品
                mInventoryAdapter.setOnDeleteClickListener(new InventoryAdapter.OnDeleteClickLister() {
                    @Override
                    public void onDeleteClick(View view, int position) {
                        // deleteS is cleared first, so each swipe-delete sends only the id of
                        // the swiped row.
                        deleteS.clear();
                        deleteS.add(mIntentionSheetModels1.get(position).getId());
                        deletePmsCart(deleteS);
                        recyclerViewList.closeMenu();
                    }
                });
                // restore the select-all state on the reloaded list
                if (choose) {
                    choose = true;
                    mInventoryAdapter.All();
                    tvSelectAll.setText("取消");
                    ivSelectCancle.setImageResource(R.mipmap.choose);
                }


            }

            @Override
            public void error(String e) {
                showtoas(e);
            }
        });
    }

    /**
     * Sends the ids as one comma-joined string: ["a","b","c"] becomes "a,b,c", a single id is sent
     * bare, and an empty list sends an empty string.
     */
    private void deletePmsCart(ArrayList<String> list) {

        StringBuilder result = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (result.length() > 0) {
                result.append(",");
            }
            result.append(list.get(i));
        }
        Map<String, Object> map = new HashMap<>();
        map.put("idList ", result.toString());
        Log.i("fsdfasdf", "idList: " + list);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.deletePmsCart(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel dataJson) {
                Object data = dataJson.getData();
                String result = data.toString();
                // After a delete the list and total are reloaded, and code 1006 with "delete"
                // tells listeners elsewhere that the cart changed.
                initData();
                countAndPrice();
                EventBusUtils.post(new EventMessage(1006, "delete"));
            }

            @Override
            public void error(String e) {
                showtoas(e);
            }
        });

    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_clear_all, R.id.tv_select_all, R.id.iv_select_cancle, R.id.iv_next, R.id.tv_rt_title})
    public void onAllClick(View view) {
        // One handler for every bound click, dispatched on the view id.
        switch (view.getId()) {
            case R.id.tv_rt_title:
                Intent intent = new Intent(this, SubmitRecordsActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_next:
                // Opens the receiving-address screen; nothing here reads a result back from it.
                Intent intent1 = new Intent(this, ReceivingAddressActivity.class);
                startActivity(intent1);
                break;
            case R.id.iv_back:
                finish();
                // Leaving through the back icon plays the same transition as onPause().
                overridePendingTransition(R.anim.tran_pre_enter, R.anim.tran_pre_exit);
                break;
//            全选
            case R.id.tv_select_all:
                // The select-all label and the tick icon toggle the same state, so both cases run
                // the same body: turning on calls All(), turning off calls neverall().
                if (!choose) {
                    choose = true;
                    mInventoryAdapter.All();
                    tvSelectAll.setText("取消");
                    ivSelectCancle.setImageResource(R.mipmap.xuanz);
                } else {
                    choose = false;
                    mInventoryAdapter.neverall();
                    tvSelectAll.setText("全选");
                    ivSelectCancle.setImageResource(R.drawable.wdaaaa);
                }
                break;
            case R.id.iv_select_cancle:
                if (!choose) {
                    choose = true;
                    mInventoryAdapter.All();
                    tvSelectAll.setText("取消");
                    ivSelectCancle.setImageResource(R.mipmap.xuanz);
                } else {
                    choose = false;
                    mInventoryAdapter.neverall();
                    tvSelectAll.setText("全选");
                    ivSelectCancle.setImageResource(R.drawable.wdaaaa);
                }
                break;
//            清空购物车
            case R.id.tv_clear_all:
                // Only rows checked in the adapter's map are collected, and the delete waits for
                // the confirm dialog.
                listDatas.clear();
                ArrayList<String> listdelete = new ArrayList<>();
                // The map is read by row index, so it needs an entry for every position of
                // mIntentionSheetModels1; a missing key would unbox null and throw.
                Map<Integer, Boolean> map =  mInventoryAdapter.getMap();
                for (int i = 0; i < mIntentionSheetModels1.size(); i++) {
                    boolean isCheck = map.get(i);
                    if (isCheck) {
                        listDatas.add(mIntentionSheetModels1.get(i).getId());
                    }
                }
                for (int i = 0; i < listDatas.size(); i++) {
                    Log.e("TAG", listDatas.get(i));
                    listdelete.add(listDatas.get(i));
                }

                // With nothing checked, the action stops here with a toast before any dialog
                // opens.
                if (listDatas.size() == 0) {
                    showtoas("请选择商品");
                    return;
                }
                gethomedialog(listDatas);
                break;
            case R.id.tv_commit:
                getPurchaseType();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Confirmation dialog for the clear action. Only the confirm button acts, passing the
     * collected ids to callShoop(); cancel, the close icon and a tap outside only dismiss it.
     */
    private void gethomedialog(ArrayList<String> list) {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.view_view_dialog)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setBuildChildListener((dialog, views, position) -> {
                    ImageView close_img = views.findViewById(R.id.iv_close);
                    CardView card_dialog = views.findViewById(R.id.card_dialog);
                    TextView tv_no = views.findViewById(R.id.tv_no);
                    TextView tv_yes = views.findViewById(R.id.tv_yes);
                    TextView tv_content = views.findViewById(R.id.tv_content);
                    TextView tv_tishi = views.findViewById(R.id.tv_tishi);
                    tv_tishi.setVisibility(View.GONE);
                    tv_content.setText("是否清空购物车？");
                    tv_no.setText("取消");
                    tv_yes.setText("确定清空");
                    tv_no.setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                    close_img.setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                    tv_yes.setOnClickListener(v -> {
                        callShoop(dialog, list);
                    });

                })
                .setScreenWidthP(1f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    /**
     * Dialog for setting the row's number directly. The minus and plus buttons change only the
     * field, and nothing is sent until confirm.
     */
    private void editorDialog(int position) {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.intention_editor_dialog)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setBuildChildListener((dialog, views, position1) -> {
                    ImageView close_img = views.findViewById(R.id.iv_close);
                    CardView card_dialog = views.findViewById(R.id.card_dialog);
                    TextView tv_no = views.findViewById(R.id.tv_no);
                    TextView tv_yes = views.findViewById(R.id.tv_yes);
                    EditText editText = views.findViewById(R.id.item_good_num);
                    TextView reduce = views.findViewById(R.id.item_good_reduce);
                    TextView add = views.findViewById(R.id.item_good_add);
                    tv_no.setText("取消");
                    tv_yes.setText("确定");
                    editText.setText(mIntentionSheetModels1.get(position).getNumber()+"");
                    tv_no.setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                    reduce.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An empty field stops the step with a toast instead of parsing it.
                            if(editText.getText().toString().isEmpty()){
                                showtoas("请输入数量");
                                return;
                            }
                            int i = (Integer.parseInt((editText.getText().toString())));
                            // Minus stops at 1, so stepping never takes the field below one; a
                            // typed value of 1 or less is left as it is.
                            if (i > 1) {
                                i = i - 1;
                                editText.setText(i + "");
                            }
                        }
                    });
                    add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(editText.getText().toString().isEmpty()){
                                showtoas("请输入数量");
                                return;
                            }
                            int i = (Integer.parseInt((editText.getText().toString())));
                            i = i + 1;
                            editText.setText(i + "");
                        }
                    });

                    close_img.setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                    tv_yes.setOnClickListener(v -> {
                        // Confirm sends the field text as entered under the key "num", together
                        // with the row's SKU id.
                        pmsCartCount(dialog, editText.getText().toString(), mIntentionSheetModels1.get(position).getProductSkuId(), position,"num");
                    });

                })
                .setScreenWidthP(1f)
                .setGravity(Gravity.CENTER)
                .show();
    }
    /**
     * Same dialog layout, but for the sales-unit count; on confirm the entry is split into whole
     * units and a remainder before anything is sent.
     */
    private void editorkeDialog(int position) {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.intention_editor_dialog)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setBuildChildListener((dialog, views, position1) -> {
                    ImageView close_img = views.findViewById(R.id.iv_close);
                    CardView card_dialog = views.findViewById(R.id.card_dialog);
                    TextView tv_no = views.findViewById(R.id.tv_no);
                    TextView tv_yes = views.findViewById(R.id.tv_yes);
                    EditText editText = views.findViewById(R.id.item_good_num);
                    TextView reduce = views.findViewById(R.id.item_good_reduce);
                    TextView add = views.findViewById(R.id.item_good_add);
                    tv_no.setText("取消");
                    tv_yes.setText("确定");
                    // Prefilled with the row's current sales-unit number rather than its main
                    // number.
                    editText.setText(mIntentionSheetModels1.get(position).getSalesUnitNumber()+"");
                    tv_no.setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                    reduce.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(editText.getText().toString().isEmpty()){
                                showtoas("请输入数量");
                                return;
                            }
                            int i = (Integer.parseInt((editText.getText().toString())));
                            if (i > 1) {
                                i = i - 1;
                                editText.setText(i + "");
                            }
                        }
                    });
                    add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(editText.getText().toString().isEmpty()){
                                showtoas("请输入数量");
                                return;
                            }
                            int i = (Integer.parseInt((editText.getText().toString())));
                            i = i + 1;
                            editText.setText(i + "");
                        }
                    });

                    close_img.setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                    tv_yes.setOnClickListener(v -> {
                        // Confirm runs the same empty check as the step buttons before parsing.
                        if(editText.getText().toString().isEmpty()){
                            showtoas("请输入数量");
                            return;
                        }
                        int result =  Integer.parseInt(editText.getText().toString());
                        // The entered sales-unit count is split by getConvertRules(), and the whole
                        // units are added to the current number. With convertRules 10, an entry of
                        // 23 and number 2: num = 2, sum = 4, salesNum = 3. A
                        // convertRules of zero throws ArithmeticException here.
                        int  num =  result/ mIntentionSheetModels1.get(position).getConvertRules();

                        int sum = num+  mIntentionSheetModels1.get(position).getNumber();
                        int salesNum  =  result% mIntentionSheetModels1.get(position).getConvertRules();
                        // Both values go in one request: the remainder under "salesNum" and the
                        // new total under "num".
                        setpmsCartCountke(dialog, String.valueOf(salesNum), mIntentionSheetModels1.get(position).getProductSkuId(), position,"salesNum",String.valueOf(sum),"num");
                    });

                })
                .setScreenWidthP(1f)
                .setGravity(Gravity.CENTER)
                .show();
    }


    /**
     * Shows the cleared toast and starts the delete, then resets the select-all state and finishes
     * the screen at once, without waiting for the delete reply.
     */
    private void callShoop(IDialog dialog, ArrayList<String> listdelete) {
        Toast.makeText(IntentionSheetActivity.this, "已清空", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        //               清空购物车
        deletePmsCart(listdelete);
        choose = false;
        tvSelectAll.setText("全选");
        ivSelectCancle.setImageResource(R.drawable.wdaaaa);
        finish();

    }

    /**
     * Submits the checked cart ids as a bill. The commit button stays disabled and a loading
     * dialog stays up until success, error, or an "isServerError" event restores them, so repeated
     * taps cannot send a second bill meanwhile.
     */
    private void pasBill(String s, ArrayList<String> list) {
        tvCommit.setEnabled(false);
        mDialog = DialogUtil.createLoadingDialog(this, "入库中...");
        Map<String, Object> map = new HashMap<>();
        // cartIds is put in as the list itself, not comma-joined as in deletePmsCart().
        map.put("cartIds", list);
        map.put("pasBillTypeEnum", pasBillTypeEnum);
        // Only bill type 7 carries the supplier id picked in the supplier sheet.
        if (pasBillTypeEnum == 7) {
            map.put("supplierId", id);
        }
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.pasBill(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel dataJson) {
                choose = false;
                tvSelectAll.setText("全选");
                ivSelectCancle.setImageResource(R.drawable.wdaaaa);
                Object data = dataJson.getData();
                String result = data.toString();
                showtoas("提交成功");
                // Success posts 1006 "delete" and 1027 "gxmendian" so other screens can refresh,
                // then closes this one.
                EventBusUtils.post(new EventMessage(1006, "delete"));
                EventBusUtils.post(new EventMessage(1027, "gxmendian"));
                tvCommit.setEnabled(true);
                DialogUtil.closeDialog(mDialog);
                finish();
            }

            @Override
            public void error(String e) {
                showtoas(e);
                tvCommit.setEnabled(true);
                DialogUtil.closeDialog(mDialog);
            }
        });

    }

    /**
     * The four step callbacks all go through pmsCart() with a signed step: the main-unit plus and
     * minus send num "1" or "-1" with salesNum "0", and addke()/reduceke() send salesNum "1" or
     * "-1" with num "0".
     */
    @Override
    public void addAction(View view, int position) {
        pmsCart(null, "0", "1", position, mIntentionSheetModels1.get(position).getProductSkuId());
    }

    @Override
    public void reduceGood(int position) {
        pmsCart(null, "0", "-1", position, mIntentionSheetModels1.get(position).getProductSkuId());

    }

    @Override
    public void addke(View view, int position) {
        pmsCart(null, "1", "0", position, mIntentionSheetModels1.get(position).getProductSkuId());
    }

    @Override
    public void reduceke(int position) {
        pmsCart(null, "-1", "0", position, mIntentionSheetModels1.get(position).getProductSkuId());
    }

    @Override
    public void editorke(int position) {
        editorkeDialog(position);
    }

    //单选
    @Override
    public void select(HashMap<Integer, Boolean> result) {
        Maps1 = result;
        Boolean allSelected = false;
        //遍历Map集合
        Map<Integer, Boolean> map = result;
        for (Integer identity : map.keySet()) {
            //hashmap中全是true则全选按钮也选中
            System.out.println("identity:" + map.get(identity));
            if (map.get(identity)) {
                allSelected = true;
            } else {
                allSelected = false;
                choose = false;
                tvSelectAll.setText("全选");
                ivSelectCancle.setImageResource(R.drawable.wdaaaa);
                break;
            }
        }
        //遍历完成后符合要求
        if (allSelected) {
            choose = true;
            tvSelectAll.setText("取消");
            ivSelectCancle.setImageResource(R.mipmap.xuanz);
        }

    }

    @Override
    public void editor(int position) {
        editorDialog(position);
    }

    /**
     * Sets one count field, named by the caller ("num" here), for a SKU through pmsCartCount2. On
     * success the dialog closes and the list and total reload; notifyItemChanged acts on the
     * adapter current at that moment, which the reply to initData() later replaces.
     */
    private void pmsCartCount(IDialog dialog, String numString, String
            productSkuId, int position, String name) {
        Map<String, Object> map = new HashMap<>();
        map.put(name, numString);
        map.put("skuId", productSkuId);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.pmsCartCount2(map, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel dataJson) {
                Object data = dataJson.getData();
                String result = data.toString();
                if (dialog != null) {
                    dialog.dismiss();
                }
                initData();
                countAndPrice();
                mInventoryAdapter.notifyItemChanged(position);
                EventBusUtils.post(new EventMessage(1006, "delete"));
            }

            @Override
            public void error(String e) {
                showtoas(e);
            }
        });

    }

    /**
     * Like pmsCartCount(), but sends two name/value pairs in one request, so the split count from
     * editorkeDialog() updates both fields together.
     */
    private void setpmsCartCountke(IDialog dialog, String numString, String
            productSkuId, int position, String name, String num, String names) {
        Map<String, Object> map = new HashMap<>();
        map.put(name, numString);
        map.put(names, num);
        map.put("skuId", productSkuId);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.pmsCartCount2(map, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel dataJson) {
                Object data = dataJson.getData();
                String result = data.toString();
                if (dialog != null) {
                    dialog.dismiss();
                }
                initData();
                countAndPrice();
                mInventoryAdapter.notifyItemChanged(position);
                EventBusUtils.post(new EventMessage(1006, "delete"));
            }

            @Override
            public void error(String e) {
                showtoas(e);
            }
        });

    }




    /**
     * Cart load that builds the adapter from Maps1, the last selection reported through select(),
     * and passes 0 as the price flag; unlike initData() it neither handles an empty cart nor
     * restores select-all.
     */
    private void initData1() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.pmsCart(map, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel dataJson) {
                Object data = dataJson.getData();
                IntentionSheetModel[] mIntentionSheetModels = new Gson().fromJson(data.toString(), IntentionSheetModel[].class);
                mIntentionSheetModels1 = Arrays.asList(mIntentionSheetModels);
                mInventoryAdapter = new InventoryAdapter(IntentionSheetActivity.this, mIntentionSheetModels1, IntentionSheetActivity.this, Maps1, 0);
                recyclerViewList.setAdapter(mInventoryAdapter);
                // Swipe delete is wired the same way as in initData().
                mInventoryAdapter.setOnDeleteClickListener(new InventoryAdapter.OnDeleteClickLister() {
                    @Override
                    public void onDeleteClick(View view, int position) {
                        deleteS.clear();
                        deleteS.add(mIntentionSheetModels1.get(position).getId());
                        deletePmsCart(deleteS);
                        recyclerViewList.closeMenu();
                    }
                });


            }

            @Override
            public void error(String e) {
                showtoas(e);
            }
        });
    }

    /**
     * Posts a step change for one SKU through pmsCartPost1. Every caller in this class passes a
     * null dialog, so the dismiss branch is skipped; success reloads the list and total and posts
     * 1006.
     */
    private void pmsCart(IDialog dialog, String salesNum, String num, int position, String productSkuId) {
        Map<String, Object> map = new HashMap<>();
        map.put("productSkuId", productSkuId);
        map.put("salesNum", salesNum);
        map.put("num", num);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.pmsCartPost1(map, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel dataJson) {
                Object data = dataJson.getData();
                String result = data.toString();
                if (dialog != null) {
                    dialog.dismiss();
                }
                initData();
                countAndPrice();
                mInventoryAdapter.notifyItemChanged(position);
                EventBusUtils.post(new EventMessage(1006, "delete"));

            }

            @Override
            public void error(String e) {
                showtoas(e);
            }
        });
    }

    /**
     * Reads the price flag; the reply data must be an integer string, because parseInt throws on
     * anything else. Only a success callback is given, and it is what first triggers initData()
     * and countAndPrice(), so the list appears only after this call succeeds.
     */
    private void priceStatus() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.priceStatus(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel dataJson) {
                Object data = dataJson.getData();
                String result = data.toString();
                isHasmoney = Integer.parseInt(result);
                initData();
                countAndPrice();

            }
        });

    }

    @Override
    public void onReceiveEvent(EventMessage msg) {
        switch (msg.getCode()) {
            case 1006:
                String objectMsg = (String) msg.getData();
                switch (objectMsg) {
                    case "isServerError":
                        tvCommit.setEnabled(true);
                        DialogUtil.closeDialog(mDialog);
                        break;
                }
                break;
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true registers the screen with EventBus, which is what routes messages to
        // onReceiveEvent().
        return true;
    }

    /**
     * Bottom sheet offering two purchase types. The list is cleared and refilled on every open,
     * but purchasetype and type_postion are fields, so the previous choice stays highlighted and
     * valid when the sheet reopens.
     */
    private void getPurchaseType() {
        new ZZDialog.Builder(IntentionSheetActivity.this)
                .setDialogView(R.layout.dialog_purchasetype)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, views, position) -> {
                    RecyclerView recy = views.findViewById(R.id.recy);
                    ok_tv = views.findViewById(R.id.ok_tv);
                    typeDialog = dialog;
                    purchaseTypeList.clear();
                    purchaseTypeList.add("向总店采购");
                    purchaseTypeList.add("门店直接入库");
                    initAdapter(recy);

                    views.findViewById(R.id.ok_tv).setOnClickListener(v -> {
                        // OK with no choice yet only shows a toast. The second entry sets bill
                        // type 7 and opens the supplier sheet while leaving this one open; the
                        // first sets type 1, submits and closes the sheet.
                        if (StringUtils.isEmpty(purchasetype)) {
                            showtoas("请选择采购类型");
                            return;
                        }
                        if (purchasetype.equals("门店直接入库")) {
                            pasBillTypeEnum = 7;
                            getSupplierDialog();
                        } else if (purchasetype.equals("向总店采购")) {
                            pasBillTypeEnum = 1;
                            setCommit();
                            dialog.dismiss();
                        }

                    });

                    views.findViewById(R.id.guanbi_img).setOnClickListener(v -> {
                        dialog.dismiss();
                    });

                })
                .setScreenWidthP(1F)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * Builds the type list with an empty view placed in the RecyclerView's parent and gives it
     * purchaseTypeList.
     */
    private void initAdapter(RecyclerView recy) {
        purchaseAdapter = new PurchaseAdapter(R.layout.item_purchasetype_layout, IntentionSheetActivity.this);
        purchaseAdapter.setEmptyView(R.layout.public_list_no_data,
                (ViewGroup) recy.getParent());
        recy.setLayoutManager(new LinearLayoutManager(IntentionSheetActivity.this));
        recy.setAdapter(purchaseAdapter);
        purchaseAdapter.setNewData(purchaseTypeList);
    }

    /**
     * Single-choice list: a row is drawn highlighted, with its tick shown, when its layout
     * position equals type_postion.
     */
    class PurchaseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private Context mContext;

        public PurchaseAdapter(int layoutResId, Context context) {
            super(layoutResId);
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, String s) {
            int layoutPosition = helper.getLayoutPosition();
            if (type_postion == layoutPosition) {
                helper.getView(R.id.type_img).setVisibility(View.VISIBLE);
                helper.getView(R.id.type_rel).setBackgroundColor(Color.parseColor("#FBFBFB"));
            } else {
                helper.getView(R.id.type_img).setVisibility(View.GONE);
                helper.getView(R.id.type_rel).setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            TextView type_tv = helper.getView(R.id.type_tv);
            helper.setText(R.id.type_tv, s);
            // A tap records the position and label, relabels the OK button (continue for the
            // second entry, confirm for the first), then redraws every row so only the new choice
            // is highlighted.
            helper.getView(R.id.type_rel).setOnClickListener(v -> {
                type_postion = helper.getLayoutPosition();
                purchasetype = type_tv.getText().toString();
                if (purchasetype.equals("门店直接入库")) {
                    ok_tv.setText("继续");
                } else if (purchasetype.equals("向总店采购")) {
                    ok_tv.setText("确定");
                }
                notifyDataSetChanged();
            });
        }
    }

    /**
     * Second step for bill type 7, reusing the purchase-type layout with its title and button text
     * changed. The back icon reopens the type sheet and closes this one; OK needs a supplier id
     * and then submits.
     */
    private void getSupplierDialog() {
        new ZZDialog.Builder(IntentionSheetActivity.this)
                .setDialogView(R.layout.dialog_purchasetype)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, views, position) -> {
                    RecyclerView recy = views.findViewById(R.id.recy);
                    initSupplierAdapter(recy);
                    ok_tv_supplier = views.findViewById(R.id.ok_tv);
                    ok_tv_supplier.setText("确定");
                    TextView typeTv = views.findViewById(R.id.type_tv);
                    typeTv.setText("选择供货商");
                    ImageView fanhui_img = views.findViewById(R.id.fanhui_img);
                    fanhui_img.setVisibility(View.VISIBLE);
                    fanhui_img.setOnClickListener(v -> {
                        getPurchaseType();
                        dialog.dismiss();
                    });
                    ok_tv_supplier.setOnClickListener(v -> {
                        if (StringUtils.isEmpty(id)) {
                            showtoas("请选择供应商");
                            return;
                        }
                        setCommit();
                        dialog.dismiss();

                    });

                    views.findViewById(R.id.guanbi_img).setOnClickListener(v -> {
                        dialog.dismiss();
                    });

                })
                .setScreenWidthP(1F)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * Loads suppliers. The list is cleared before it is refilled so a repeated reply does not
     * duplicate rows; only a success callback is given.
     */
    private void getSupplier() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getSupplier(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel dataJson) {
                Object data = dataJson.getData();
                String results = data.toString();
                if (supplierModelList.size() > 0) {
                    supplierModelList.clear();
                }
                JSONArray jsonArray = JSONArray.parseArray(results);
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        // Each element is cast to a JSONObject and reserialized before fastjson
                        // maps it to a SupplierModel, so every entry must be a JSON object.
                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                        SupplierModel supplierModel = JSON.parseObject(jsonObject.toJSONString(), SupplierModel.class);
                        supplierModelList.add(supplierModel);
                    }
                }

            }
        });
    }

    /**
     * The adapter is given supplierModelList itself, as filled by getSupplier().
     */
    private void initSupplierAdapter(RecyclerView recy) {
        supplierAdapter = new SupplierAdapter(R.layout.item_purchasetype_layout, IntentionSheetActivity.this);
        supplierAdapter.setEmptyView(R.layout.public_list_no_data,
                (ViewGroup) recy.getParent());
        recy.setLayoutManager(new LinearLayoutManager(IntentionSheetActivity.this));
        recy.setAdapter(supplierAdapter);
        supplierAdapter.setNewData(supplierModelList);
    }

    /**
     * Same single-choice pattern as PurchaseAdapter, keyed on supplier_postion. A tap stores the
     * supplier's name and id, and that id is what pasBill() sends.
     */
    class SupplierAdapter extends BaseQuickAdapter<SupplierModel, BaseViewHolder> {
        private Context mContext;

        public SupplierAdapter(int layoutResId, Context context) {
            super(layoutResId);
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, SupplierModel s) {
            int layoutPosition = helper.getLayoutPosition();
            if (supplier_postion == layoutPosition) {
                helper.getView(R.id.type_img).setVisibility(View.VISIBLE);
                helper.getView(R.id.type_rel).setBackgroundColor(Color.parseColor("#FBFBFB"));
            } else {
                helper.getView(R.id.type_img).setVisibility(View.GONE);
                helper.getView(R.id.type_rel).setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            TextView type_tv = helper.getView(R.id.type_tv);
            helper.setText(R.id.type_tv, s.getName());
            helper.getView(R.id.type_rel).setOnClickListener(v -> {
                supplier_postion = helper.getLayoutPosition();
                name = type_tv.getText().toString();
                id = s.getId();
                notifyDataSetChanged();
            });
        }
    }
    /**
     * Collects the ids of rows checked in the adapter's map, in row order, and submits them. Like
     * the clear action it reads the map by index and stops with a toast when nothing is checked.
     */
    private void setCommit() {
        listDatas.clear();
        ArrayList<String> listdelete = new ArrayList<>();
        Map<Integer, Boolean> map =  mInventoryAdapter.getMap();

        for (int i = 0; i < mIntentionSheetModels1.size(); i++) {
            boolean isCheck = map.get(i);
            if (isCheck) {
                listDatas.add(mIntentionSheetModels1.get(i).getId());
            }
        }
        for (int i = 0; i < listDatas.size(); i++) {
            Log.e("TAG", listDatas.get(i));
            listdelete.add(listDatas.get(i));
        }
        if (listDatas.size() == 0) {
            showtoas("请选择商品");
            return;
        }
        pasBill(mId,listDatas );
    }

    @Override
    public void geteditNote(int position) {
        editNoteDialog(position);
    }

    /**
     * Price editor for one row, which a tap outside cannot dismiss. The second field is shown only
     * when getIsMultipleUnit() is not "0".
     */
    private void editNoteDialog(int position) {
        new ZZDialog.Builder(IntentionSheetActivity.this)
                .setDialogView(R.layout.setnote_dialog)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(false)
                .setBuildChildListener((dialog, views, postion) -> {
                    LinearLayout ke_lin = views.findViewById(R.id.ke_lin);
                    EditText he_note_ed = views.findViewById(R.id.he_note_ed);
                    EditText ke_note_ed = views.findViewById(R.id.ke_note_ed);
                    TextView he_unit = views.findViewById(R.id.he_unit);
                    TextView ke_unit = views.findViewById(R.id.ke_unit);
                    he_note_ed.setText(mIntentionSheetModels1.get(position).getPrice());
                    he_unit.setText("元/" + mIntentionSheetModels1.get(position).getUnit());
                    if (mIntentionSheetModels1.get(position).getIsMultipleUnit().equals("0")) {
                        ke_lin.setVisibility(View.GONE);
                    } else {
                        ke_lin.setVisibility(View.VISIBLE);
                        // The stored sales-unit price is divided by 100 for display, so "250"
                        // shows as 2.5, while the main price is shown as returned.
                        ke_note_ed.setText(String.valueOf((Double.parseDouble(mIntentionSheetModels1.get(position).getSalesUnitPrice()) / 100)));
                        ke_unit.setText("元/" + mIntentionSheetModels1.get(position).getSalesUnit());
                    }

                    // Confirm sends both fields trimmed, including the sales-unit field when it is
                    // hidden, and closes the dialog before the server replies.
                    views.findViewById(R.id.tv_yes).setOnClickListener(v -> {
                        String he_note = he_note_ed.getText().toString().trim();
                        String ke_note = ke_note_ed.getText().toString().trim();
                        putPmsCartPrice(mIntentionSheetModels1.get(position).getId(), he_note, ke_note);
                        dialog.dismiss();
                    });
                    views.findViewById(R.id.tv_no).setOnClickListener(v -> {
                        dialog.dismiss();
                    });

                })
                .setScreenWidthP(1f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    /**
     * PUTs the row's two prices to API.pmscartprice; on success it shows the server's message and
     * reloads the list and total.
     */
    private void putPmsCartPrice(String id, String he_note, String ke_note) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("price", he_note);
        map.put("salesUnitPrice", ke_note);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.putHttp(map, API.pmscartprice, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel dataJson) {
                Object data = dataJson.getData();
                String result = data.toString();
                showtoas(dataJson.getMessage());
                initData();
                countAndPrice();
            }
            @Override
            public void error(String e) {
                showtoas(e);
            }
        });
    }

    /**
     * Fetches the cart totals and shows totalPrice after a ¥ sign, as the server sends it, with no
     * local formatting.
     */
    private void countAndPrice() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.countAndPrice(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel dataJson) {
                Object data = dataJson.getData();
                String result = data.toString();
                JSONObject jsonObject = JSONObject.parseObject(result);
                amountto_tv.setText("¥"+jsonObject.getString("totalPrice"));

            }

            @Override
            public void error(String e) {
                showtoas(e);
            }
        });
    }
}
