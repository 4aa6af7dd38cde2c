/*
 * Feedback screen for one order. It shows the order number, the customer service phone and the
 * service hours passed in the intent, and lets the user dial the phone, copy the order number or
 * file a complaint. In the complaint flow, getComplaintDialog opens a dialog and requests the
 * complaint types via complainttype, which refills the list shared with the grid adapter. A tap on
 * a grid item sets the chosen type code and name. The confirm button validates the choice, then
 * complaint submits it and reports the result with getDialog. The dialog listeners and the network
 * callbacks share the complaint fields, and the types callback uses complaintAdapter, which the
 * dialog listener assigns right after it issues the request.
 */
package com.cydarel.mdd.act;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.adapter.CancelListAdapter;
import com.cydarel.mdd.adapter.KefuListAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.CancelTypeModel;
import com.cydarel.mdd.ykutils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoubtActivity extends BaseActivity {

    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.outto_lin)
    LinearLayout outto_lin;
    @BindView(R.id.worecord_recy)
    RecyclerView recy;
    @BindView(R.id.phonekefu)
    TextView phonekefu_tv;
    @BindView(R.id.danhao_txt)
    TextView danhao_txt;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.complaint_tv)
    TextView complaint_tv;
    @BindView(R.id.cope_txt)
    TextView cope_txt;
    //获取接口类
    private BaseAllPresenterImpl baseAllPresenter;
    private KefuListAdapter listAdapter;
    private String phonekefu;
    private String supportDate;
    private String thirdPartyOrderNo;
    /**
     * Read with a default of 0, so a missing "orderId" extra is submitted as order 0.
     */
    private int orderId ;

    //投诉弹窗
    private IDialog complaintdialog;
    //投诉
    private CancelListAdapter complaintAdapter;
    /**
     * Index of the tapped complaint type in complaintModel, where -1 means no selection.
     */
    private int complaintposition;
    /**
     * Type code of the selected complaint as a string, sent as deliveryComplaintType on submit. An
     * empty string means no type is chosen.
     */
    private String deliveryComplaintType;
    /**
     * Description of the selected type. When empty, submission is blocked; the value "其他" also
     * requires typed content.
     */
    private String complainttypeName;
    /**
     * Shared with the grid adapter, which is built over this same list, so clearing and refilling
     * it here changes what the grid shows.
     */
    private List<CancelTypeModel> complaintModel = new ArrayList<>();
    private String typeName;
    private String cancelMessage;
    /**
     * Text of the complaint box. It is null until the user types and is updated only while the
     * text is at most 200 characters.
     */
    String complaintContent;


    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle)
                .statusBarDarkFont(true)
                .init();
        //获取接口类
        baseAllPresenter = new BaseAllPresenterImpl();
        //绑定
        baseAllPresenter.attachView(this);
        tvTitle.setText(getIntent().getStringExtra("title")+"反馈");
        phonekefu= getIntent().getStringExtra("phonekefu");
        supportDate= getIntent().getStringExtra("supportDate");
        thirdPartyOrderNo= getIntent().getStringExtra("thirdPartyOrderNo");
        orderId= getIntent().getIntExtra("orderId",0);

        // The copy button is shown only when there is an order number, so the copy branch in
        // onAllClick never copies a null.
        if (thirdPartyOrderNo!=null){
            danhao_txt.setText(thirdPartyOrderNo);
            cope_txt.setVisibility(View.VISIBLE);
        }else{
            danhao_txt.setText("--");
            cope_txt.setVisibility(View.GONE);
        }
        phonekefu_tv.setText("请联系客服电话:  "+phonekefu);
        time_tv.setText("客服服务时间："+supportDate);
    }

    @Override
    @OnClick({R.id.iv_back, R.id.outto_lin, R.id.phonekefu, R.id.complaint_tv,R.id.cope_txt})
    public void onAllClick(View view) {
        // The base class handles the click before the screen-specific branches run.
        super.onAllClick(view);
        switch (view.getId()) {
            // Tapping the outer row and tapping the phone text both open the dialer with the same
            // number.
            case R.id.outto_lin:
                callPhone(phonekefu);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.phonekefu:
                callPhone(phonekefu);
                break;
            case R.id.complaint_tv://投诉
                getComplaintDialog();
                break;
            case R.id.cope_txt://复制
                ClipboardManager clipboard = (ClipboardManager) DoubtActivity.this
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(thirdPartyOrderNo);
                showtoas("复制成功");
                break;
        }
    }
    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still has to place the
     * call.
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Each call builds a new dialog and adapter, and resets the previous selection and text so a
     * reopened dialog starts empty.
     */
    private void getComplaintDialog() {
        new ZZDialog.Builder(this).setDialogView(R.layout.layout_complaint_dialog)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, v, posiction) -> {
                    complaintdialog = dialog;
                    complainttypeName = "";
                    deliveryComplaintType = "";
                    complaintContent = null;
                    //请求投诉类型
                    complainttype();
                    RecyclerView worecord_recy = v.findViewById(R.id.worecord_recy);
                    // Complaint types are laid out three per row.
                    worecord_recy.setLayoutManager(new GridLayoutManager(this, 3));
                    // The adapter wraps the shared complaintModel list, which is still empty or
                    // stale until the types request succeeds and refills it.
                    complaintAdapter = new CancelListAdapter(this, complaintModel);
                    complaintAdapter.setOnItemClickListener(complaintclick);
                    worecord_recy.setAdapter(complaintAdapter);
                    EditText complaint_edit = v.findViewById(R.id.complaint_edit);
                    final TextView cancelreason_tv = v.findViewById(R.id.cancelreason_tv);
                    complaint_edit.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Text longer than 200 characters is not stored. For example, typing a
                            // 201st character only shows the toast, so the counter stays at
                            // "200/200" and complaintContent keeps the 200-character text.
                            if (s.length() > 200) {
                                showtoas("最多输入200个字");
                            } else {
                                cancelreason_tv.setText(s.length() + "/200");
                                complaintContent = s.toString();
                            }
                        }
                    });
                    // Cancelling closes the dialog without submitting and without clearing the
                    // chosen values, which are reset on the next open.
                    v.findViewById(R.id.finish_tv).setOnClickListener(v1 -> {
                        complaintdialog.dismiss();
                    });
                    v.findViewById(R.id.ok_tv).setOnClickListener(v1 -> {
                        // Checks run in order: a type must be chosen, and only the "其他" type also
                        // needs written content. Other types may be submitted with null content.
                        if (StringUtils.isEmpty(complainttypeName)) {
                            showtoas("请选择投诉类型");
                        } else if (complainttypeName.equals("其他") && StringUtils.isEmpty(complaintContent)) {
                            showtoas("请输入投诉原因");
                        } else {
                            // Boxed to match complaint's Integer parameter, which goes straight
                            // into the request map.
                            Integer orderid = orderId;
                            complaint(complaintContent, deliveryComplaintType, orderid);
                        }
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();

    }
    //投诉类型
    private void complainttype() {
        Map<String, Object> params = new HashMap<>();
        // The stored login token is sent as the Authorization parameter, both here and on submit.
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.complainttype(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object dataObj = loginModel.getData();
                // The response data is turned back into text and parsed as a JSON array. Each
                // element must be a JSON object because of the cast below.
                JSONArray data = JSONArray.parseArray(dataObj.toString());
                complaintModel.clear();
                // An empty array leaves the list cleared, so the grid shows no types.
                if (!(data.size() <= 0)) {
                    for (int i = 0; i < data.size(); i++) {
                        String json = ((JSONObject) data.get(i)).toJSONString();
                        CancelTypeModel model = JSON.parseObject(json, CancelTypeModel.class);
                        complaintModel.add(model);
                    }
                }
                complaintAdapter.setData(complaintModel);
                // The list was just replaced, so the highlight and the chosen type are reset,
                // because an old index could point at a different entry.
                complaintAdapter.setpositon(-1);
                complainttypeName = "";
                deliveryComplaintType = "";
                complaintAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(String s) {
                showtoas(s);
            }
        });

    }
    private CancelListAdapter.OnItemClickListener complaintclick = new CancelListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, CancelListAdapter.ViewName viewName, int p) {
            // Only taps on the item's cargoinfo_lin view change the selection. Other views in the
            // item are ignored.
            if (view.getId() == R.id.cargoinfo_lin) {
                complaintposition = p;
                // A non-negative position picks that entry's type code and description. For
                // example, p = 2 selects complaintModel.get(2). A negative position clears both
                // values.
                if (complaintposition > -1) {
                    deliveryComplaintType = String.valueOf(complaintModel.get(complaintposition).getType());
                    complainttypeName = complaintModel.get(complaintposition).getDesc();

                } else {
                    deliveryComplaintType = "";
                    complainttypeName = "";
                }
                complaintAdapter.setpositon(complaintposition);
                complaintAdapter.notifyDataSetChanged();

            }

        }

        @Override
        public void onItemLongClick(View view) {

        }
    };

    //投诉提交
    private void complaint(String complaintcontent, String deliveryComplaintType, Integer orderId) {
        // complaintContent may be null here when the chosen type is not "其他" and nothing was
        // typed.
        Map<String, Object> params = new HashMap<>();
        params.put("complaintContent", complaintcontent);
        params.put("deliveryComplaintType", deliveryComplaintType);
        params.put("orderId", orderId);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.complaint(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object dataObj = loginModel.getData();
                dataObj.toString();
                // On success, the result dialog opens first and the complaint dialog is then
                // closed. On error, only the failure dialog opens and the complaint dialog stays
                // open for another try.
                getDialog(loginModel.getMessage(),0);
                complaintdialog.dismiss();
            }

            @Override
            public void error(String s) {
                getDialog(s,1);
            }
        });

    }

    /**
     * mode == 0 shows the success layout. Any other value shows the failure layout with `message`.
     * ok_tv closes only this dialog, while finish_tv also finishes the activity.
     */
    private void getDialog(String message, int mode) {
        // Each result is shown in a new bottom-aligned dialog built from the same layout.
        new ZZDialog.Builder(this).setDialogView(R.layout.dialog_tousuwc)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, v, posiction) -> {
                    ImageView tousu_img = v.findViewById(R.id.tousu_img);
                    TextView type_desc = v.findViewById(R.id.type_desc);
                    TextView desc_tv = v.findViewById(R.id.desc_tv);
                    if (mode == 0) {
                        tousu_img.setBackgroundResource(R.mipmap.sccess);
                        type_desc.setText("投诉成功");
                        desc_tv.setVisibility(View.GONE);
                    } else {
                        tousu_img.setBackgroundResource(R.mipmap.deft);
                        type_desc.setText("投诉失败");
                        desc_tv.setVisibility(View.VISIBLE);
                        desc_tv.setText(message);
                    }

                    v.findViewById(R.id.ok_tv).setOnClickListener(v1 -> {
                        dialog.dismiss();
                    });
                    v.findViewById(R.id.finish_tv).setOnClickListener(v1 -> {
                        // The activity is finished before the dialog is dismissed, so this button
                        // closes the whole feedback screen.
                        finish();
                        dialog.dismiss();
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();

    }

    @Override
    public int getContentViewResId() {
        // Layout that BaseActivity inflates, which must contain every id bound in the fields
        // above.
        return R.layout.activity_doubt;
    }

}
