/*
 * Runs a screen that cancels a delivery order and also lets the user file one complaint against
 * it. init reads the order fields from Intent extras, and each onResume reloads the cancel types
 * into a three-column grid and fetches the cancel tip. Taps on the grid store the chosen type in
 * deliveryCancelTypeEnum and typeName, and the submit button checks those fields and the typed
 * reason before ordercancelv2 posts them and closes the screen on success. The complaint dialog
 * builds its own grid, fills it through complainttype and submits through complaint, whose result
 * dialog refreshes the tip through cancelmessage. Every request carries the stored tokenId as
 * Authorization.
 */
package com.cydarel.mdd.act;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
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
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.adapter.CancelListAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.CancelTypeModel;
import com.cydarel.mdd.mymodel.GuizeModel;
import com.cydarel.mdd.mymodel.RuleModel;
import com.cydarel.mdd.ykutils.DialogUtil;
import com.cydarel.mdd.ykutils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers with the event bus, since isRegisteredEventBus returns true, so that onReceiveEvent
 * can close the loading dialog when an isServerError event arrives while a cancel request is
 * pending.
 */
public class CancelOrderActivity extends BaseActivity {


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
    @BindView(R.id.tip_lin)
    LinearLayout tip_lin;
    @BindView(R.id.tip_tv)
    TextView tip_tv;
    @BindView(R.id.danhao_txt)
    TextView danhao_txt;
    @BindView(R.id.cope_txt)
    TextView cope_txt;
    @BindView(R.id.guize_tv)
    TextView guize_tv;
    @BindView(R.id.worecord_recy)
    RecyclerView worecord_recy;
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.complaint_lin)
    LinearLayout complaint_lin;
    @BindView(R.id.cancelreason_edit)
    EditText cancelreason_edit;
    @BindView(R.id.cancelreason_tv)
    TextView cancelreason_tv;
    @BindView(R.id.outto_lin)
    LinearLayout outto_lin;
    @BindView(R.id.phone_tv)
    LinearLayout phone_tv;

    /**
     * Created and attached in init, and every request method goes through it, so no request may
     * start before init has run.
     */
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Backing list for the cancel grid. The adapter is built on this same list object, and
     * canceltype clears and refills it in place rather than replacing it.
     */
    private List<CancelTypeModel> typeModels = new ArrayList<>();
    /**
     * Backing list for the complaint dialog's grid, refilled in place by complainttype each time
     * the dialog opens.
     */
    private List<CancelTypeModel> complaintModel = new ArrayList<>();
    private CancelListAdapter cancelListAdapter;
    private CancelListAdapter complaintAdapter;
    /**
     * isComplaint set to any nonzero value blocks a new complaint, and getDialog sets it to 2
     * after a successful one. isMultipleAndNoTakeOrder equal to 1 hides the tip row. Each of these
     * defaults to 0 when its extra is absent.
     */
    private int orderId, deliveryChannel, isComplaint,isMultipleAndNoTakeOrder,parentOrderId;
    /**
     * The selection and text fields stay null until a tap or typing sets them, and the submit
     * checks in onAllClick and in the complaint dialog rely on that.
     */
    private String thirdPartyOrderNo, deliveryCancelTypeEnum, cancelMessage,typeName,deliveryDamageCargoTitle,complainttypeName,orderNo,phonekefu,complaintContent, deliveryComplaintType;
    /**
     * mposition starts at 0, so after the first type load the first type is preselected and would
     * be sent even if the user taps nothing. complaintposition is only ever set by a tap.
     */
    private int mposition = 0,complaintposition;
    /**
     * Kept so that the dialog's close button and a successful complaint can both dismiss the same
     * dialog instance.
     */
    private IDialog complaintdialog;
    /**
     * Loading dialog created by ordercancelv2. It is closed on success, on error, or by the
     * isServerError event.
     */
    private Dialog mDialog;
    private  List<RuleModel> ruleModelList = new ArrayList<>();
    private  List<GuizeModel> deliveryDamageCargoDescResList = new ArrayList<>();

    @Override
    public void init(Bundle savedInstanceState) {
        // Moves the title bar below the status bar and switches the status bar to dark icons to
        // suit a light title background.
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("取消订单");
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        // A missing extra gives 0 for ints and null for strings. An orderId of 0 is still sent to
        // the server unchanged.
        orderId = getIntent().getIntExtra("orderId", 0);
        thirdPartyOrderNo = getIntent().getStringExtra("thirdPartyOrderNo");
        orderNo = getIntent().getStringExtra("orderNo");
        phonekefu = getIntent().getStringExtra("phonekefu");
        isComplaint = getIntent().getIntExtra("isComplaint", 0);
        deliveryChannel = getIntent().getIntExtra("deliveryChannel", 0);
        parentOrderId = getIntent().getIntExtra("parentOrderId", 0);
        isMultipleAndNoTakeOrder = getIntent().getIntExtra("isMultipleAndNoTakeOrder", 0);
        // For an order where isMultipleAndNoTakeOrder is 1, the cancel tip is hidden, although
        // cancelmessage still fills it on every resume.
        tip_lin.setVisibility(isMultipleAndNoTakeOrder == 1 ? View.GONE : View.VISIBLE);
        danhao_txt.setText(thirdPartyOrderNo);
        cancelreason_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Once the text passes 200 characters, only the toast appears: the counter and
            // cancelMessage stop updating, so cancelMessage keeps the last value of at most 200
            // characters. This watcher does not shorten the text in the field.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 200) {
                    showtoas("最多输入200个字");
                } else {
                    cancelreason_tv.setText(s.length() + "/200");
                    cancelMessage = s.toString();
                }
            }
        });
        // Binds the grid to the still-empty typeModels list. The list is filled later by
        // canceltype from onResume.
        initAdapter();
    }


    @Override
    public int getContentViewResId() {
        return R.layout.activity_cancel_order;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, for example from the rules screen or the dialer.
        // canceltype reapplies mposition, so the highlighted type survives the reload.
        canceltype();

        cancelmessage(orderId);
    }

    @OnClick({R.id.iv_back,R.id.guize_tv,R.id.cope_txt,R.id.cancel_tv, R.id.complaint_lin,R.id.outto_lin,R.id.phone_tv})
    @Override
    public void onAllClick(View v) {
        // The base class handles the click first, then the switch picks the action by view id.
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The cancel button only closes the screen, just like back; nothing is sent.
            case R.id.cancel_tv:
                finish();
                break;
            case R.id.complaint_lin:
                // Example: the screen is opened with isComplaint 1, or getDialog has set it to 2
                // after a success, so a tap shows the toast and the dialog never opens.
                if (isComplaint !=0){
                    showtoas("已投诉，不可再次投诉");
                    return;
                }
                getComplaintDialog();
                break;
            case R.id.cope_txt://复制
                // Copies the third-party order number to the clipboard only when one was passed
                // in.
                if (!StringUtils.isEmpty(thirdPartyOrderNo)){
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(thirdPartyOrderNo);
                    showtoas("复制成功");
                }else{
                    showtoas("无运力单号");
                }
                break;
            case R.id.guize_tv:
                Intent guizeint = new Intent(this,RunningRulesActivity.class);
                startActivity(guizeint);
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.outto_lin:
                // Checks run in order: a type must be chosen, and the type "其他" also needs a typed
                // reason. A failed check shows a toast and returns before any request.
                if (StringUtils.isEmpty(typeName)){
                    showtoas("请输入取消类型");
                    return;
                }
                if (typeName.equals("其他")&&StringUtils.isEmpty(cancelMessage)){
                    showtoas("请输入取消原因");
                    return;
                }
                // cancelMessage may still be null when nothing was typed for a type other than
                // "其他", and it is sent as it is.
                ordercancelv2(cancelMessage, deliveryCancelTypeEnum, orderId);
                break;
            case R.id.phone_tv:
                // Only a null number is skipped; any other value, empty included, opens the dialer
                // with "tel:" plus that value.
                if (phonekefu!=null){
                    callPhone(phonekefu);
                }
                break;
        }
    }

    private void initAdapter() {
        // Three columns per row for the cancel types.
        GridLayoutManager gdm = new GridLayoutManager(this, 3);
        worecord_recy.setLayoutManager(gdm);
        cancelListAdapter = new CancelListAdapter(this, typeModels);
        cancelListAdapter.setOnItemClickListener(bgclick);
        worecord_recy.setAdapter(cancelListAdapter);
    }
    /**
     * Stores the tapped index, the type code as a string from getType and the label from getDesc.
     * A negative index clears both fields to empty strings.
     */
    private CancelListAdapter.OnItemClickListener bgclick = new CancelListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, CancelListAdapter.ViewName viewName, int position) {
            switch (view.getId()) {
                case R.id.cargoinfo_lin:
                    mposition = position;
                    if (mposition >-1){
                    deliveryCancelTypeEnum = String.valueOf(typeModels.get(mposition).getType());
                     typeName = typeModels.get(mposition).getDesc();
                    }else{
                        deliveryCancelTypeEnum = "";
                        typeName = "";
                    }
                    // Hands the index to the adapter for highlighting, then redraws the whole grid
                    // so the old highlight also updates.
                    cancelListAdapter.setpositon(mposition);
                    cancelListAdapter.notifyDataSetChanged();
                    break;
            }

        }

        @Override
        public void onItemLongClick(View view) {

        }
    };


    /**
     * 取消类型接口
     */
    private void canceltype() {
        // The token is read from storage at call time, so a token saved after init is still used.
        Map<String, Object> paramsmap = new HashMap<>();
        paramsmap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.canceltype(paramsmap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                Object res = data.getData();
                // The reply's data is turned back into text and parsed as a JSON array. Each
                // element is converted to a JSON string again and mapped onto CancelTypeModel.
                JSONArray iteArry = JSONArray.parseArray(res.toString());
                // Clearing first keeps repeated onResume loads from stacking duplicate entries
                // into the grid.
                typeModels.clear();
                if (iteArry.size() > 0) {
                    for (int i = 0; i < iteArry.size(); i++) {
                        JSONObject jsonObject = (JSONObject) iteArry.get(i);
                        CancelTypeModel typeModel = JSON.parseObject(jsonObject.toJSONString(), CancelTypeModel.class);
                        typeModels.add(typeModel);
                    }
                }
                cancelListAdapter.setData(typeModels);
                // The highlight follows mposition. The type sent with the request comes from
                // mposition below, and only when it still lies inside the new list.
                cancelListAdapter.setpositon(mposition);
                cancelListAdapter.notifyDataSetChanged();
                if (mposition > -1 && mposition < typeModels.size()) {
                    deliveryCancelTypeEnum = String.valueOf(typeModels.get(mposition).getType());
                    typeName = typeModels.get(mposition).getDesc();
                }
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }
    private void ordercancelv2(String cancelMessage, String deliveryCancelType, Integer orderId) {
        // The loading dialog appears before the request is sent. Both callbacks close it before
        // anything else happens on screen.
        mDialog = DialogUtil.createLoadingDialog(this, "取消订单中...");
        Map<String, Object> paramsmap = new HashMap<>();
        paramsmap.put("cancelMessage", cancelMessage);
        paramsmap.put("deliveryCancelTypeEnum", deliveryCancelType);
        // parentOrderId goes along with orderId. It is 0 when the opener passed none.
        paramsmap.put("orderId", orderId);
        paramsmap.put("parentOrderId", parentOrderId);
        paramsmap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.ordercancelv2(paramsmap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                Object res = data.getData();
                res.toString();
                showtoas(data.getMessage());
                DialogUtil.closeDialog(mDialog);
                // Closes the screen only after a successful cancel. On error the user stays here
                // to try again.
                finish();
            }

            @Override
            public void error(String error) {
                DialogUtil.closeDialog(mDialog);
                showtoas(error);
            }
        });
    }
    @Override
    public void onReceiveEvent(EventMessage event) {
        // The event's data is compared as a string. Only "isServerError" is handled, and it closes
        // any pending loading dialog.
        switch (event.getData().toString()) {
            case "isServerError":
                DialogUtil.closeDialog(mDialog);
                break;
        }
    }
    /**
     * Each open inflates a fresh dialog view. The complaint fields are cleared first so that a
     * choice or text from an earlier open is not sent again, then the types are requested and the
     * grid, counter and buttons are wired.
     */
    private void getComplaintDialog() {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.layout_complaint_dialog)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((REDialog, view, i) -> {
                    complaintdialog = REDialog;
                    complainttypeName = null;
                    deliveryComplaintType = null;
                    complaintContent = null;
                    complainttype();
                    // This local grid comes from the dialog's view and hides the activity's grid
                    // field of the same name.
                    RecyclerView worecord_recy = view.findViewById(R.id.worecord_recy);
                    GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
                    worecord_recy.setLayoutManager(layoutManager);
                    complaintAdapter = new CancelListAdapter(this,complaintModel);
                    complaintAdapter.setOnItemClickListener(complaintclick);
                    worecord_recy.setAdapter(complaintAdapter);
                    EditText complaint_edit = view.findViewById(R.id.complaint_edit);
                    // Counter inside the dialog, not the activity's cancel-reason counter of the
                    // same name.
                    TextView cancelreason_tv = view.findViewById(R.id.cancelreason_tv);
                    complaint_edit.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Same 200-character rule as the cancel reason. Text beyond 200
                            // characters leaves complaintContent at its last shorter value.
                            if (s.length() > 200) {
                                showtoas("最多输入200个字");
                            } else {
                                cancelreason_tv.setText(s.length() + "/200");
                                complaintContent = s.toString();
                            }
                        }
                    });
                    // Closes the dialog without sending anything.
                    view.findViewById(R.id.finish_tv).setOnClickListener(listener -> {
                        complaintdialog.dismiss();
                    });
                    // Requires a complaint type, and for "其他" also a reason. The dialog stays open
                    // until complaint succeeds.
                    view.findViewById(R.id.ok_tv).setOnClickListener(listener -> {
                        if (StringUtils.isEmpty(complainttypeName)){
                            showtoas("请选择投诉类型");
                            return;
                        }
                        if (complainttypeName.equals("其他")&& StringUtils.isEmpty(complaintContent)) {
                            showtoas("请输入投诉原因");
                            return;
                        }
                        complaint(complaintContent, deliveryComplaintType, orderId);
                    });
                })
                .setScreenWidthP(1.00f)
                .setGravity(Gravity.CENTER)
                .show();
    }
    /**
     * Works like bgclick, but for the complaint grid and the complaint fields.
     */
    private CancelListAdapter.OnItemClickListener complaintclick = new CancelListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, CancelListAdapter.ViewName viewName, int position) {
            switch (view.getId()) {
                case R.id.cargoinfo_lin:
                    complaintposition = position;
                    if (complaintposition >-1){
                        deliveryComplaintType = String.valueOf(complaintModel.get(complaintposition).getType());
                        complainttypeName = complaintModel.get(complaintposition).getDesc();
                    }else{
                        deliveryComplaintType = "";
                        complainttypeName = "";
                    }
                    complaintAdapter.setpositon(complaintposition);
                    complaintAdapter.notifyDataSetChanged();
                    break;
            }

        }

        @Override
        public void onItemLongClick(View view) {

        }
    };
    /**
     * 投诉类型接口
     */
    private void complainttype() {
        Map<String, Object> paramsmap = new HashMap<>();
        paramsmap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.complainttype(paramsmap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                Object res = data.getData();
                JSONArray iteArry = JSONArray.parseArray(res.toString());
                complaintModel.clear();
                if (iteArry.size() > 0) {
                    for (int i = 0; i < iteArry.size(); i++) {
                        JSONObject jsonObject = (JSONObject) iteArry.get(i);
                        CancelTypeModel typeModel = JSON.parseObject(jsonObject.toJSONString(), CancelTypeModel.class);
                        complaintModel.add(typeModel);
                    }
                }
                complaintAdapter.setData(complaintModel);
                // Passes -1, the value complaintclick treats as no selection, so no type is shown
                // chosen; this matches the fields cleared when the dialog opened.
                complaintAdapter.setpositon(-1);
                complaintAdapter.notifyDataSetChanged();

            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }
    /**
     * 订单投诉接口
     */
    private void complaint(String complaintContent, String deliveryComplaintType, Integer orderId) {
        Map<String, Object> paramsmap = new HashMap<>();
        paramsmap.put("complaintContent", complaintContent);
        paramsmap.put("deliveryComplaintType", deliveryComplaintType);
        paramsmap.put("orderId", orderId);
        paramsmap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.complaint(paramsmap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                Object res = data.getData();
                res.toString();
                getDialog(data.getMessage(),0);
                complaintdialog.dismiss();
            }

            @Override
            public void error(String error) {
                getDialog(error,1);
            }
        });
    }
    /**
     * 订单取消提示语
     */
    private void cancelmessage(Integer orderId) {
        Map<String, Object> paramsmap = new HashMap<>();
        paramsmap.put("orderId", orderId);
        paramsmap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.cancelmessage(paramsmap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                Object res = data.getData();
                JSONObject jsonObject= JSONObject.parseObject(res.toString());
                Integer price = jsonObject.getInteger("price");
                String message = jsonObject.getString("message");
                tip_tv.setText(message);
                // Example: price 0 gives a green background, green text and the inff_new icon; any
                // other value, such as 5, gives the red background, red text and the inff2_new
                // icon.
                if (price == 0) {
                    tip_tv.setBackgroundResource(R.drawable.shape_5_green);
                    tip_tv.setTextColor(Color.parseColor("#ff1cc940"));
                    Drawable drawable = getResources().getDrawable(R.mipmap.inff_new);
                    // setCompoundDrawables draws with the drawable's own bounds, so the bounds are
                    // set to its minimum size first; otherwise the icon has no size to draw at.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tip_tv.setCompoundDrawables(drawable, null, null, null);
                } else {
                    tip_tv.setBackgroundResource(R.drawable.shape_5_red);
                    tip_tv.setTextColor(Color.parseColor("#FF1010"));
                    Drawable drawable = getResources().getDrawable(R.mipmap.inff2_new);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tip_tv.setCompoundDrawables(drawable, null, null, null);
                }
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }
    public void callPhone(String phoneNum){
        // ACTION_DIAL only opens the dialer with the number filled in. The user still places the
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
    /**
     * Shows the complaint result at the bottom of the screen. type 0 means success and type 1
     * means failure, where message explains why.
     */
    private void getDialog(String message,int type) {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_tousuwc)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((REDialog, view, i) -> {
                    ImageView tousu_img = view.findViewById(R.id.tousu_img);
                    TextView type_desc = view.findViewById(R.id.type_desc);
                    TextView desc_tv = view.findViewById(R.id.desc_tv);
                    if (type==0){
                        tousu_img.setBackgroundResource(R.mipmap.sccess);
                        type_desc.setText("投诉成功");
                        // Marks the order as complained, so the complaint row refuses to open the
                        // dialog again on this screen.
                        isComplaint = 2;
                        desc_tv.setVisibility(View.GONE);
                    }else{
                        tousu_img.setBackgroundResource(R.mipmap.deft);
                        type_desc.setText("投诉失败");
                        desc_tv.setVisibility(View.VISIBLE);
                        desc_tv.setText(message);
                    }
                    view.findViewById(R.id.ok_tv).setOnClickListener(listener -> {
                        // Both buttons fetch the tip again before closing, so the tip reflects the
                        // order's state after the complaint.
                        cancelmessage(orderId);
                        REDialog.dismiss();
                    });
                    view.findViewById(R.id.finish_tv).setOnClickListener(listener -> {
                        cancelmessage(orderId);
                        REDialog.dismiss();
                    });

                })
                .setScreenWidthP(1.00f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

}
