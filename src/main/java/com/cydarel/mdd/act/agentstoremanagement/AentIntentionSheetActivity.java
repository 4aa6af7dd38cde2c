/*
 * Shows a channel's distribution cart as a selectable, swipe-to-delete list beside the first
 * receiving address on file, and lets the user change quantities, delete lines, clear the ticked
 * lines or submit them as an order. init attaches the presenter and then fetches the address and
 * the cart. Each request that changes the cart (delete, quantity fix, submit) reloads it on
 * success and posts event 1006 with "xiaji" on the event bus. Selection lives in position-keyed
 * maps: Maps is reset to all-unticked by initData, while Maps1 carries the adapter's last reported
 * selection into initData1 after a quantity change.
 */
package com.cydarel.mdd.act.agentstoremanagement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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
import cn.cyvoto.networkrequest.model.AddressModel;
import cn.cyvoto.networkrequest.model.IntentionSheetModel;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.kcmanager.SubmitRecordsActivity;
import com.cydarel.mdd.act.mine.ReceivingAddressAgentActivity;
import com.cydarel.mdd.adapter.inventorymanagement.InventoryAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.ykutils.sliderecyclerview.SlideRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AentIntentionSheetActivity extends BaseActivity implements InventoryAdapter.FoodActionCallback {

    private List<String> list;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.iv_rt_title)
    ImageView ivRtTitle;
    @BindView(R.id.recycler_view_list)
    SlideRecyclerView recyclerViewList;
    /**
     * Tracks whether the select-all toggle is on. initData resets it to false, but initData1
     * leaves it as it was.
     */
    private boolean choose = false;
    /**
     * Ids collected from ticked rows for clearing or submitting. This same object is passed on to
     * deletePmsCart, whose identity check relies on it.
     */
    private ArrayList<String> listDatas = new ArrayList<>();
    private ArrayList<IntentionSheetModel> mInventories = new ArrayList<>();
    private InventoryAdapter mInventoryAdapter;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.iv_select_cancle)
    ImageView ivSelectCancle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_botton)
    LinearLayout llBotton;
    @BindView(R.id.tv_clear_all)
    TextView tvClearAll;
    /**
     * Holds the single id of a swipe-deleted row. It is cleared before each use so that only one
     * id is sent.
     */
    private ArrayList<String> deleteS = new ArrayList<>();
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Selection map for a full reload. initData sets positions 0 to n-1 to false each time the
     * cart loads.
     */
    private HashMap<Integer, Boolean> Maps = new HashMap<>();
    /**
     * Replaced by whatever map the adapter hands to select(), then filled in by initData1.
     */
    private HashMap<Integer, Boolean> Maps1 = new HashMap<>();

    /**
     * The cart as last loaded. Every position-based handler here (delete, quantity, clear, submit)
     * indexes into it, so positions must match the adapter's rows.
     */
    private List<IntentionSheetModel> mIntentionSheetModels1;
    /**
     * Taken from the "channelId" extra. It is sent as agentId for the address lookup, as channelId
     * for the cart and submit requests, and forwarded to the address picker.
     */
    private String mChannelId;
    @BindView(R.id.tv_name_phone)
    TextView tv_name_phone;
    @BindView(R.id.tv_address_detail)
    TextView tv_address_detail;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.iv_next)
    LinearLayout iv_next;
    /**
     * Address id that submit sends as addressId. It stays null until an address load returns at
     * least one entry.
     */
    private String mId;
    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("出库清单");
        tvRtTitle.setVisibility(View.GONE);
        tvRtTitle.setText("提交记录");
        mChannelId = getIntent().getStringExtra("channelId");

        // The presenter must be attached before getAddress and initData below issue requests
        // through it.
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        StautsBar(viTitle);
        getAddress();
        initAdapter();
        initData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen, for example from the address picker opened by iv_next,
        // reloads the address so the shown first entry and mId follow any change made there.
        getAddress();

    }

    private void getAddress() {
        Map<String, Object> map = new HashMap<>();
        map.put("agentId", mChannelId);
        // Requests only the first page of 10, and only entry 0 of that page is used.
        map.put("pageNum", 1);
        map.put("pageSize", 10);
        // The token travels in the same parameter map as the query values.
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        baseAllPresenter.address(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();

                Gson gson = new Gson();
                // The string form of data is re-parsed by Gson into AddressModel rather than cast.
                String s = data.toString();
                AddressModel addressModel = gson.fromJson(s, AddressModel.class);
                List<AddressModel.ListBean> list = addressModel.getList();

                // A missing or empty list leaves the previous address views and mId unchanged.
                if (list != null
                        && list.size() > 0) {

                    tv_address.setText(list.get(0).getRegion());

                    tv_address_detail.setText(list.get(0).getRecAddr());

                    tv_name_phone.setText(list.get(0).getRecName() + " " + list.get(0).getRecMobile());
                    // Appending "" turns the id into the String that pasBill sends.
                    mId = list.get(0).getId() + "";
                }
                Log.i("fsdfasdf", "getAddress: " + s);
            }

            @Override
            public void error(String s) {
                showtoas(s);
            }
        });
    }

    private void initAdapter() {
        // Vertical, non-reversed list. The adapter is only attached once the cart response
        // arrives.
        recyclerViewList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

    }

    //分销下级物料调货
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("channelId", mChannelId);

        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        baseAllPresenter.distributionCart(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();

                Gson gson = new Gson();
                String s = data.toString();
                IntentionSheetModel[] intentionSheetModels = gson.fromJson(s, IntentionSheetModel[].class);
                // Arrays.asList gives a fixed-size list backed by the parsed array; the code only
                // reads from it by position.
                mIntentionSheetModels1 = Arrays.asList(intentionSheetModels);
                for (int i = 0; i < mIntentionSheetModels1.size(); i++) {
                    Maps.put(i, false);
                }
                mInventoryAdapter = new InventoryAdapter(AentIntentionSheetActivity.this,
                        mIntentionSheetModels1, AentIntentionSheetActivity.this, Maps, 0);
                // Every row starts unticked after this reload, so the select-all control is put
                // back to its off state to match.
                choose = false;
                tvSelectAll.setText("全选");
                ivSelectCancle.setImageResource(R.mipmap.all_choose);
                recyclerViewList.setAdapter(mInventoryAdapter);
                mInventoryAdapter.setOnDeleteClickListener(new InventoryAdapter.OnDeleteClickLister() {
                    @Override
                    public void onDeleteClick(View view, int position) {
                        // Clearing first keeps the list at exactly one id, for example ["42"] for
                        // the swiped row.
                        deleteS.clear();
                        deleteS.add(mIntentionSheetModels1.get(position).getId());
                        deletePmsCart(deleteS);
                        // Closes the swipe menu that exposed the delete button.
                        recyclerViewList.closeMenu();
                    }
                });

                Log.i("fsdfasdf", "distributionCart: " + s);

            }

            @Override
            public void error(String s) {
                showtoas(s);
            }
        });

    }

    private void deletePmsCart(ArrayList<String> deleteS) {
        // Joins the ids with commas, so ["a","b","c"] becomes "a,b,c" and an empty list becomes
        // "".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < deleteS.size(); i++) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(deleteS.get(i));
        }
        Map<String, Object> map = new HashMap<>();

        map.put("idList ", builder.toString());
        Log.i("fsdfasdf", "idList: " + deleteS);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        baseAllPresenter.deleteDisbution(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();

                String s = data.toString();

                // Reference comparison, not content comparison. The clear-all path hands listDatas
                // itself through gethomedialog and callShoop, while swipe delete passes deleteS,
                // so only a clear shows the "已清空" toast.
                if (deleteS == listDatas) {
                    Toast.makeText(AentIntentionSheetActivity.this, "已清空", Toast.LENGTH_SHORT).show();
                }
                // Reloads through initData, which unticks every row, then tells other listeners
                // the cart changed.
                initData();
                EventBusUtils.post(new EventMessage<>(1006, "xiaji"));
            }

            @Override
            public void error(String s) {
                showtoas(s);
            }
        });

    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_intention_sheet;
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_rt_title, R.id.tv_select_all, R.id.iv_select_cancle, R.id.tv_clear_all, R.id.tv_commit, R.id.iv_next})
    public void onAllClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;
            //提交记录
            case R.id.tv_rt_title:
                startActivity(new Intent(AentIntentionSheetActivity.this, SubmitRecordsActivity.class));
                break;
            //全选
            case R.id.tv_select_all:
                // The adapter exists only after the first cart load succeeds, so taps before that
                // do nothing.
                if (mInventoryAdapter == null) break;
                // Flips between ticking every row via All() and unticking via neverall(), keeping
                // the label and icon in step with choose.
                if (!choose) {
                    choose = true;
                    mInventoryAdapter.All();
                    tvSelectAll.setText("取消");
                    ivSelectCancle.setImageResource(R.mipmap.choose);

                } else {
                    choose = false;
                    mInventoryAdapter.neverall();
                    tvSelectAll.setText("全选");
                    ivSelectCancle.setImageResource(R.mipmap.all_choose);
                }
                break;
            //全选
            case R.id.iv_select_cancle:
                // Same toggle as the label, so the label and the icon behave identically.
                if (mInventoryAdapter == null) break;
                if (!choose) {
                    choose = true;
                    mInventoryAdapter.All();
                    tvSelectAll.setText("取消");
                    ivSelectCancle.setImageResource(R.mipmap.choose);

                } else {
                    choose = false;
                    mInventoryAdapter.neverall();
                    tvSelectAll.setText("全选");
                    ivSelectCancle.setImageResource(R.mipmap.all_choose);

                }
                break;
            //清空
            case R.id.tv_clear_all:
                if (mInventoryAdapter == null) break;

                listDatas.clear();
                ArrayList<String> mSelectedKey = new ArrayList<>();
                // Reads the adapter's current selection rather than Maps or Maps1 directly.
                Map<Integer, Boolean> map = mInventoryAdapter.getMap();
                // Collects the id of each ticked position. For example, ticks at 0 and 2 of three
                // rows give the ids of rows 0 and 2, in that order.
                for (int i = 0; i < mIntentionSheetModels1.size(); i++) {
                    if (map.get(i)) {
                        listDatas.add(mIntentionSheetModels1.get(i).getId());
                    }
                }
                for (int i = 0; i < listDatas.size(); i++) {
                    Log.e("TAG", listDatas.get(i));
                    mSelectedKey.add(listDatas.get(i));
                }
                // With nothing ticked, a prompt is shown and no dialog or request follows.
                if (listDatas.size() == 0) {
                    showtoas("请选择商品");
                    return;
                }
                // Passes listDatas itself, not a copy, which is what later triggers the cleared
                // toast in deletePmsCart.
                gethomedialog(listDatas);
                break;
            //提交订单
            case R.id.tv_commit:
                if (mInventoryAdapter == null) break;

                listDatas.clear();
                ArrayList<String> mSelectedKey1 = new ArrayList<>();
                // Same collection as for clearing, but the result is submitted instead of deleted.
                Map<Integer, Boolean> map1 = mInventoryAdapter.getMap();
                for (int i = 0; i < mIntentionSheetModels1.size(); i++) {
                    if (map1.get(i)) {
                        listDatas.add(mIntentionSheetModels1.get(i).getId());
                    }
                }
                for (int i = 0; i < listDatas.size(); i++) {
                    Log.e("TAG", listDatas.get(i));
                    mSelectedKey1.add(listDatas.get(i));
                }
                if (listDatas.size() == 0) {
                    showtoas("请选择商品");
                    return;
                }

                // Sends the address id from the last address load together with the ticked cart
                // ids.
                pasBill(mId,listDatas);
                break;
            case R.id.iv_next:
                // Opens the address picker with request code 1000, forwarding the channel under
                // the "mChannelId" key.
                Intent intent = new Intent(AentIntentionSheetActivity.this, ReceivingAddressAgentActivity.class);
                intent.putExtra("mChannelId",mChannelId);
                startActivityForResult(intent, 1000);
                break;
        }
    }

    private void gethomedialog(ArrayList<String> cartIds) {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.view_view_dialog)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.dialog_animation)
                .setBuildChildListener((dialog, v, position) -> {
                    ImageView iv_close = v.findViewById(R.id.iv_close);
                    CardView card_dialog = v.findViewById(R.id.card_dialog);
                    TextView tv_no = v.findViewById(R.id.tv_no);
                    TextView tv_yes = v.findViewById(R.id.tv_yes);
                    TextView tv_content = v.findViewById(R.id.tv_content);
                    TextView tv_tishi = v.findViewById(R.id.tv_tishi);
                    // The tip line is hidden, so the dialog shows only the clear-cart question and
                    // its two buttons.
                    tv_tishi.setVisibility(View.GONE);
                    tv_content.setText("是否清空购物车？");
                    tv_no.setText("取消");
                    tv_yes.setText("确定清空");
                    // Cancel and close only dismiss the dialog. Only the confirm button reaches
                    // callShoop and the delete request.
                    tv_no.setOnClickListener(v12 -> dialog.dismiss());
                    iv_close.setOnClickListener(v1 -> dialog.dismiss());
                    tv_yes.setOnClickListener(v13 -> {
                        callShoop(dialog,cartIds);
                    });

                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    /**
     * The dismissal happens before the delete request runs; the "已清空" toast appears only once
     * the request succeeds.
     */
    private void callShoop(IDialog dialog, ArrayList<String> cartIds) {
        dialog.dismiss();
        deletePmsCart(cartIds);

    }

    private void pasBill(String mId, ArrayList<String> cartIds) {

        Map<String, Object> map = new HashMap<>();

        map.put("addressId", mId);
        // Unlike deletePmsCart, the cart ids go in as the list itself rather than a comma-joined
        // string.
        map.put("cartIds", cartIds);
        map.put("channelId", mChannelId);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        baseAllPresenter.pasBillDistriBution(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                String s = data.toString();

                // A successful submit is followed by the change event and a full reload that
                // unticks every row.
                showtoas("提交成功");
                EventBusUtils.post(new EventMessage<>(1006, "xiaji"));
                initData();
            }

            @Override
            public void error(String s) {
                showtoas(s);
            }
        });

    }

    @Override
    public void addAction(View btnAdd, int num) {
        //添加购物车
        String gallery = mIntentionSheetModels1.get(num).getNumber()+"";
        pmsCartCount(gallery, mIntentionSheetModels1.get(num).getId());

    }

    @Override
    public void addke(View btnAdd, int num) {

    }

    @Override
    public void reduceGood(int mCount) {
        // Same request as addAction, indexed by the position the adapter reports.
        String gallery = mIntentionSheetModels1.get(mCount).getNumber()+"";
        pmsCartCount(gallery, mIntentionSheetModels1.get(mCount).getId());

    }

    @Override
    public void reduceke(int mCount) {

    }

    @Override
    public void editor(int state) {

    }

    @Override
    public void editorke(int state) {

    }

    @Override
    public void geteditNote(int state) {

    }

    @Override
    public void select(HashMap<Integer, Boolean> map) {
        // Keeps the adapter's map by reference, so initData1 reuses it and adds entries for rows
        // it lacks.
        Maps1 = map;
    }

    private void pmsCartCount(String gallery, String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("cartId", id);
        // The count is sent as a string, built from getNumber in the callers.
        map.put("num", gallery);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        baseAllPresenter.distributionFix(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                String s = data.toString();
                // Reloads through initData1 rather than initData so that ticked rows survive a
                // quantity change.
                initData1();
                EventBusUtils.post(new EventMessage<>(1006, "xiaji"));
            }

            @Override
            public void error(String s) {
                showtoas(s);
            }
        });

    }

    //分销下级物料调货
    private void initData1() {
        Map<String, Object> map = new HashMap<>();
        map.put("channelId", mChannelId);

        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        baseAllPresenter.distributionCart(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();

                Gson gson = new Gson();
                String s = data.toString();
                IntentionSheetModel[] intentionSheetModels = gson.fromJson(s, IntentionSheetModel[].class);
                mIntentionSheetModels1 = Arrays.asList(intentionSheetModels);
                for (int i = 0; i < mIntentionSheetModels1.size(); i++) {
                    // Only absent keys are added, so existing ticks are kept. With three rows and
                    // Maps1 {0=true}, it becomes {0=true, 1=false, 2=false}.
                    if (Maps1.get(i) == null) Maps1.put(i, false);
                }
                // This reload passes Maps1, the last selection the adapter reported through
                // select(), with an unticked entry added for each line it lacks, so 清空购物车 and
                // 提交 find an entry for every line. Checked rows therefore stay checked after a
                // quantity change. Maps1 is keyed by position, so it only matches rows that keep
                // their order.
                mInventoryAdapter = new InventoryAdapter(AentIntentionSheetActivity.this,
                        mIntentionSheetModels1, AentIntentionSheetActivity.this, Maps1, 0);
                // Unlike initData, this leaves choose, the select-all label and its icon as they
                // were.
                recyclerViewList.setAdapter(mInventoryAdapter);
                mInventoryAdapter.setOnDeleteClickListener(new InventoryAdapter.OnDeleteClickLister() {
                    @Override
                    public void onDeleteClick(View view, int position) {
                        // Same swipe-delete wiring as in initData, needed because a new adapter
                        // instance replaces the old one.
                        deleteS.clear();
                        deleteS.add(mIntentionSheetModels1.get(position).getId());
                        deletePmsCart(deleteS);
                        recyclerViewList.closeMenu();
                    }
                });

                Log.i("fsdfasdf", "distributionCart: " + s);

            }

            @Override
            public void error(String s) {
                showtoas(s);
            }
        });

    }
}
