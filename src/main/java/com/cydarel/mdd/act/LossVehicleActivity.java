/*
 * Loads the order-type-6 cart from the server and shows its rows in a sliding recycler list. Rows
 * can have their counts changed or be swiped away, and every listed row can be submitted as one
 * loss report. init creates the presenter and calls initData, whose success callback builds a new
 * adapter from the returned JSON. Count changes and deletes each make a server call and then call
 * initData again, so the list always shows what the server returned last. Submitting goes through
 * the settip confirmation to pasBill, which locks the commit button until success, error or a 1006
 * "isServerError" event.
 */
package com.cydarel.mdd.act;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.IntentionSheetModel;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.adapter.LossVentoryAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.ykutils.DialogUtil;
import com.cydarel.mdd.ykutils.sliderecyclerview.SlideRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the adapter's row callback, so plus, minus and edit actions on a row come back here
 * with the row position and its count TextView.
 */
public class LossVehicleActivity extends BaseActivity  implements LossVentoryAdapter.FoodActionCallback {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.iv_rt_title)
    ImageView ivRtTitle;
    @BindView(R.id.recycler_view_list)
    SlideRecyclerView recyclerViewList;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Created in init, and every server call in this class goes through it, so no request may be
     * made before init has run.
     */
    private BaseAllPresenterImpl baseAllPresenter;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    /**
     * Reused holder for one delete request; it is cleared before each swipe-delete, so only the
     * tapped row's id is sent.
     */
    private ArrayList<String> deleteS = new ArrayList<>();
    private LossVentoryAdapter lossAdapter;
    /**
     * Rows from the last successful load, built with Arrays.asList and replaced on every reload;
     * adapter positions index straight into it.
     */
    private List<IntentionSheetModel> mIntentionSheetModels1;
    private String mId="";
    /**
     * Ids gathered for submission; the confirm button clears it first, so repeated confirms do not
     * pile up ids.
     */
    private ArrayList<String> listDatas = new ArrayList<>();
    /**
     * Loading dialog opened by pasBill and closed on success, on error, or on a 1006
     * "isServerError" event.
     */
    private Dialog mDialog;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_loss_vehicle;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }
    @Override
    public void onReceiveEvent(EventMessage event) {
        if (1006 == event.getCode()) {
            // The payload is cast to String, so 1006 events are expected to carry a String; the
            // "delete" payloads this class posts fall to the default branch.
            String data = (String) event.getData();
            switch (data) {
                case "isServerError":
                    // Unlocks commit after a failed submission so the user can retry.
                    tvCommit.setEnabled(true);
                    DialogUtil.closeDialog(mDialog);
                    break;
                default:
                    break;
            }
        }

    }
    @Override
    protected void onPause() {
        super.onPause();
        // Applies the same transition animation as the back button every time the screen pauses.
        overridePendingTransition(R.anim.tran_pre_enter,R.anim.tran_pre_exit);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Moves the title bar below the status bar and uses dark status bar icons over the light
        // title.
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("报损清单");
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);

        recyclerViewList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        initData();
    }

    private void initData() {
        Map<String, Object> params = new HashMap<String, Object>();
        // Order type 6 is also sent by the count, delete and load calls, so all of them act on the
        // same cart; the stored "tokenId" goes with each as Authorization.
        params.put("orderType", 6);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.pmsCart(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Gson gson = new Gson();
                String result = response.getData().toString();
                // The response data is turned into a string and parsed as a JSON array, so this
                // relies on that data's toString giving JSON text.
                IntentionSheetModel[] intentionSheetModels = gson.fromJson(result, IntentionSheetModel[].class);
                mIntentionSheetModels1 = Arrays.asList(intentionSheetModels);
                try {
                    // finish only asks for the screen to close, so execution carries on and an
                    // empty adapter is still attached.
                    if (mIntentionSheetModels1.size()==0){
                        showtoas("暂无商品，自动返回");
                        finish();
                    }
                    // A new adapter is built on every load, replacing the one the delete listener
                    // and pmsCartCount used before.
                    lossAdapter = new LossVentoryAdapter(LossVehicleActivity.this, mIntentionSheetModels1,LossVehicleActivity.this);
                    recyclerViewList.setAdapter(lossAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The listener is set again on each new adapter; a swipe-delete sends only that
                // row's id, then closes the open slide menu.
                lossAdapter.setOnDeleteClickListener(new LossVentoryAdapter.OnDeleteClickLister() {
                    @Override
                    public void onDeleteClick(View v, int position) {
                        deleteS.clear();
                        deleteS.add(mIntentionSheetModels1.get(position).getId());
                        deletePmsCart(deleteS);
                        recyclerViewList.closeMenu();
                    }
                });
            }

            @Override
            public void error(String resultCode) {
                showtoas(resultCode);
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    @Override
    public void onAllClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                // Passing 2 keeps both the cancel and confirm buttons visible.
                settip("确定提交报损？",2,"取消","确认");
                break;
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.tran_pre_enter,R.anim.tran_pre_exit);
                break;
        }
    }

    @Override
    public void addke(View item, int position, TextView tv_num) {
        // Sends whatever number the row's TextView shows when this is called, so plus and minus
        // behave the same here; both use the "salesNum" key.
        pmsCartCount(tv_num.getText().toString(), mIntentionSheetModels1.get(position).getProductSkuId(), position, "salesNum");
    }


    @Override
    public void reduceke(int position, TextView tv_num) {
        pmsCartCount(tv_num.getText().toString(), mIntentionSheetModels1.get(position).getProductSkuId(), position, "salesNum");
    }

    @Override
    public void editorke(int position) {

    }

    @Override
    public void addAction(View item, int position, TextView tv_num) {
        // Same as addke but under the "num" key, e.g. a TextView showing "3" sends num "3" for
        // that row's SKU.
        pmsCartCount(tv_num.getText().toString(), mIntentionSheetModels1.get(position).getProductSkuId(), position, "num");
    }



    @Override
    public void reduceGood(int position, TextView tv_num) {
        pmsCartCount(tv_num.getText().toString(), mIntentionSheetModels1.get(position).getProductSkuId(), position, "num");
    }

    @Override
    public void editor(int position) {

    }

    /**
     * Sends the new count for one SKU under the given key. On success it reloads the list and posts
     * 1006 "delete".
     */
    private void pmsCartCount(String count, String skuId, int position, String key) {
        // The count goes as a string under the caller's key, alongside the SKU, order type 6 and
        // the token.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(key, count);
        params.put("skuId", skuId);
        params.put("orderType", 6);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.pmsCartCount2(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                String result = response.getData().toString();
                result = result.toString();
                // Reloads the whole list from the server, then marks the tapped position as
                // changed on the adapter held at this moment.
                initData();
                lossAdapter.notifyItemChanged(position);
                // Tells other listeners the cart changed; this screen's own handler ignores the
                // "delete" payload.
                EventBusUtils.post(new EventMessage<>(1006, "delete"));
            }

            @Override
            public void error(String resultCode) {
                showtoas(resultCode);
            }
        });
    }

    @Override
    public void select(HashMap<Integer,
                Boolean> mapSelect) {
    }

    private void deletePmsCart(ArrayList<String> mDatas) {
        StringBuilder Ids=new StringBuilder();
        // Joins the ids with commas, e.g. ["a","b"] gives "a,b"; a swipe-delete passes one id, so
        // the result is just that id.
        for (int i = 0; i < mDatas.size(); i++) {
            if (Ids.length() > 0) {
                Ids.append(",");
            }
            Ids.append(mDatas.get (i));
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("idList ", Ids.toString());
        params.put("orderType",6);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.deletePmsCart(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                String result = response.getData().toString();
                result = result.toString();
                initData();
                EventBusUtils.post(new EventMessage<>(1006, "delete"));
            }

            @Override
            public void error(String resultCode) {
                showtoas(resultCode);
            }
        });
    }

    private void pasBill(ArrayList<String> listDatas) {
        // Locked before the request to block double submission; success, error and the 1006
        // server-error event unlock it.
        tvCommit.setEnabled(false);
        mDialog = DialogUtil.createLoadingDialog(LossVehicleActivity.this, "提交中...");
        Map<String, Object> params = new HashMap<String, Object>();
        // Here the ids go as a list, not as the comma string deletePmsCart builds, and no order
        // type is sent.
        params.put("cartIds", listDatas);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.pasLOSS(params, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel response) {
                String result = response.getData().toString();
                result = result.toString();
                showtoas("提交成功");
                EventBusUtils.post(new EventMessage<>(1006, "delete"));
                // A second event, code 1027, is posted for other listeners as well as the 1006
                // one.
                EventBusUtils.post(new EventMessage<>(1027, "gxmendian"));
                tvCommit.setEnabled(true);
                DialogUtil.closeDialog(mDialog);
                // The success dialog closes this screen after one second.
                successful();

            }


            @Override
            public void error(String resultCode) {
                showtoas(resultCode);
                tvCommit.setEnabled(true);
                DialogUtil.closeDialog(mDialog);
            }
        });
    }



    private void settip(String tip, int which, String left, String right) {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_fugou)//设置dialog布局文件
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, timestamp) -> {

                    TextView tvTip = view.findViewById(R.id.tips_tv);
                    TextView cancelname_tv = view.findViewById(R.id.cancelname_tv);
                    TextView ok_tv = view.findViewById(R.id.ok_tv);
                    LinearLayout no_lin = view.findViewById(R.id.no_lin);
                    LinearLayout yes_lin = view.findViewById(R.id.yes_lin);
                    View xian_view = view.findViewById(R.id.xian_view);
                    tvTip.setText(tip);
                    cancelname_tv.setText(left);
                    ok_tv.setText(right);
                    // Any value other than 2 hides the cancel button and its divider, leaving only
                    // the confirm button.
                    if (which != 2) {
                        no_lin.setVisibility(View.GONE);
                        xian_view.setVisibility(View.GONE);
                    }
                    no_lin.setOnClickListener(view1 -> {
                                dialog.dismiss();
                    });
                    yes_lin.setOnClickListener(view1 -> {
                        listDatas.clear();
                        ArrayList<String> list = new ArrayList<>();
                        lossAdapter.getMap();
                        // every item in the list is submitted
                        for (int i = 0; i < mIntentionSheetModels1.size(); i++) {
                            listDatas.add(mIntentionSheetModels1.get(i).getId());
                        }
                        // An empty cart shows a toast and leaves the dialog open.
                        if (listDatas.size()==0){
                            showtoas("请选择商品");
                                return;
                        }
                        // The request starts before the dialog is dismissed.
                        pasBill(listDatas);
                        dialog.dismiss();

                    });
                })
                .setScreenWidthP(1.0f)//占屏幕宽度比0-1.0f
                .setGravity(Gravity.CENTER)//显示位置
                .show();
    }

    private void successful() {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_hxpaysuccess)//设置dialog布局文件
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, timestamp) -> {
                    // Hides the buttons and the divider so the dialog only shows the success text.
                    view.findViewById(R.id.yes_lin).setVisibility(View.GONE);
                    view.findViewById(R.id.view_xian).setVisibility(View.GONE);
                    view.findViewById(R.id.btn_lin).setVisibility(View.GONE);
                    ((TextView) view.findViewById(R.id.tips_tv)).setText("提交成功");
                    // After 1000 ms the screen finishes and the dialog is dismissed, so the user
                    // does not have to tap anything.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                            dialog.dismiss();

                        }
                    }, 1000);
                })
                .setScreenWidthP(1.0f)//占屏幕宽度比0-1.0f
                .setGravity(Gravity.CENTER)//显示位置
                .show();
    }


}
