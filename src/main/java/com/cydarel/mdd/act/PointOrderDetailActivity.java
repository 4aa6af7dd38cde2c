/*
 * Shows one order's details. The screen reads an order id and a flag from the launching intent and
 * maps a status code from "0" to "3" onto three things: the status label, the bottom button texts
 * and the logistics progress dots. The maps differ: the dots reorder the codes, while the label
 * and the buttons use them as they are. All taps go through onAllClick, which reads the orderStat
 * field, so that field has to hold the same code used to fill the labels. Copy taps put trimmed
 * text on the clipboard, and the logistics action opens a tracking page in NewWebActivity.
 */
package com.cydarel.mdd.act;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.PermissionUtil.PermissionTool;
import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.DialogUtil;
import cn.cyvoto.commonbase.dialoglib.IDialog;
import cn.cyvoto.commonbase.utils.StringUtils;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;

import com.cydarel.mdd.R;
import com.cydarel.mdd.webview.NewWebActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointOrderDetailActivity extends BaseActivity {

    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.iv_rt_title)
    ImageView ivRtTitle;
    @BindView(R.id.tv_detail_agent_name)
    TextView tv_detail_agent_name;
    @BindView(R.id.tv_detail_agent_tel)
    TextView tv_detail_agent_tel;
    @BindView(R.id.tv_details_address)
    TextView tv_details_address;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.ll_copy_order_num)
    LinearLayout ll_copy_order_num;
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.iv_detail_order_machine)
    ImageView iv_detail_order_machine;
    @BindView(R.id.tv_order_machine_name)
    TextView tv_order_machine_name;
    @BindView(R.id.tv_order_machine_type)
    TextView tv_order_machine_type;
    @BindView(R.id.tv_order_count_and_all)
    TextView tv_order_count_and_all;
    @BindView(R.id.tv_order_point_amt)
    TextView tv_order_point_amt;
    @BindView(R.id.iv_logistics_pots)
    ImageView iv_logistics_pots;
    @BindView(R.id.tv_express_company)
    TextView tv_express_company;
    @BindView(R.id.tv_tracking_num)
    TextView tv_tracking_num;
    @BindView(R.id.ll_copy_tracking_num)
    LinearLayout ll_copy_tracking_num;
    @BindView(R.id.tv_place_order_time)
    TextView tv_place_order_time;
    @BindView(R.id.tv_send_time)
    TextView tv_send_time;
    @BindView(R.id.tv_order_completed)
    TextView tv_order_completed;
    @BindView(R.id.tv_order_details_left_bottom)
    TextView tv_order_details_left_bottom;
    @BindView(R.id.tv_order_details_right_bottom)
    TextView tv_order_details_right_bottom;

    /**
     * Order id from the "userOrderId" intent extra, null if the launcher did not supply it;
     * confirmReceivedGoods puts it in its parameter map under "orderId".
     */
    private String userOrderId;
    /**
     * Raw "isImplementInfo" extra, passed along unchanged next to the order id.
     */
    private String isImplementInfo;
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Status code that both bottom-button branches in onAllClick switch on; while it is the empty
     * string it matches no case, so tapping either button does nothing.
     */
    private String orderStat="";
    /**
     * Prefix for the tracking lookup page; queryTrackNum appends the trimmed tracking number
     * straight after it.
     */
    private String KD_URL="http://m.kuaidi100.com/result.jsp?nu=";
    private String goodsStat;
    private String orderId;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_point_order_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        StautsBar(viTitle);
        tvTitle.setText("订单详情");
        tvRtTitle.setVisibility(View.GONE);
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        getPermissionTool();
        // The extras are read before GetData so it receives them; getStringExtra gives null for a
        // missing key.
        userOrderId = getIntent().getStringExtra("userOrderId");
        isImplementInfo = getIntent().getStringExtra("isImplementInfo");
        // Fake bold makes the paint draw heavier strokes instead of switching to a bold typeface,
        // so it works with whatever font the view uses.
        tv_order_machine_name.getPaint().setFakeBoldText(true);
        GetData(userOrderId,isImplementInfo);
    }

    private void GetData(String order, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("OrderId", order);
    }

    /**
     * Maps the status string to a progress stage, not to the same number: "0" gives 0, "3" gives
     * 1, "1" gives 2 and "2" gives 3. For example "1" becomes stage 2, which shows two dots with
     * the order and ship times. An unlisted code leaves stage at -1 and changes nothing; a null
     * code throws NullPointerException from the string switch.
     */
    private void showLogisticsInfo(String orderStat,String placeTime,String sendTime,String completedTime){
        int stage = -1;
        switch(orderStat){
            case "0":
                stage = 0;
                break;
            case "1":
                stage = 2;
                break;
            case "2":
                stage = 3;
                break;
            case "3":
                stage = 1;
                break;
        }
        switch(stage){
            case 0:
            case 1:
                // Each stage updates the views only when the times it needs are non-empty;
                // otherwise the rows keep whatever they showed before.
                if (!StringUtils.isEmpityStr(placeTime)) {
                    iv_logistics_pots.setImageResource(R.mipmap.order_details_one_pot);
                    tv_place_order_time.setText("下单时间："+placeTime);
                    tv_send_time.setVisibility(View.INVISIBLE);
                    tv_order_completed.setVisibility(View.INVISIBLE);
                }
                break;
            case 2:
                if (!StringUtils.isEmpityStr(placeTime)&&!StringUtils.isEmpityStr(sendTime)) {
                    iv_logistics_pots.setImageResource(R.mipmap.order_details_two_pot);
                    tv_place_order_time.setText("下单时间："+placeTime);
                    tv_send_time.setText("发货时间："+sendTime);
                    tv_order_completed.setVisibility(View.INVISIBLE);
                }
                break;
            case 3:
                // Stage 3 needs order and completion times. Without a ship time it falls back to
                // two dots and puts the completion time in the ship-time row, so no blank middle
                // step is drawn.
                if (!StringUtils.isEmpityStr(placeTime)&&!StringUtils.isEmpityStr(completedTime)) {
                    if (!StringUtils.isEmpityStr(sendTime)) {
                        iv_logistics_pots.setImageResource(R.mipmap.order_details_three_pot);
                        tv_place_order_time.setText("下单时间："+placeTime);
                        tv_send_time.setText("发货时间："+sendTime);
                        tv_order_completed.setText("完成时间："+completedTime);
                    }else {
                        iv_logistics_pots.setImageResource(R.mipmap.order_details_two_pot);
                        tv_place_order_time.setText("下单时间："+placeTime);
                        tv_send_time.setText("完成时间："+completedTime);
                        tv_order_completed.setVisibility(View.INVISIBLE);
                    }
                }
                break;
        }

        }

    /**
     * Sets the button labels from the code without remapping, unlike showLogisticsInfo: "0" and
     * "1" give contact service and confirm receipt, "2" and "3" give contact service and view
     * logistics. Any other code leaves both labels as they were.
     */
    private void setBottomShowStat(String statusCode) {
        int statNumInt = -1;
        switch(statusCode){
            case "0":
                statNumInt = 0;
                break;
            case "1":
                statNumInt = 1;
                break;
            case "2":
                statNumInt = 2;
                break;
            case "3":
                statNumInt = 3;
                break;
        }
        switch(statNumInt){
            case 0:
            case 1:
                tv_order_details_left_bottom.setText("联系客服");
                tv_order_details_right_bottom.setText("确认收货");
                break;
            case 2:
            case 3:
                tv_order_details_left_bottom.setText("联系客服");
                tv_order_details_right_bottom.setText("查看物流");
                break;
        }
    }

    /**
     * Shows the status text and its ARGB colour for codes "0" to "3"; any other non-null code
     * falls to the unknown-status label in the same grey used for code "3".
     */
    private void setOrderStat(String code) {
        int codeInt = -1;
        switch(code){
            case "0":
                codeInt = 0;
                break;
            case "1":
                codeInt = 1;
                break;
            case "2":
                codeInt = 2;
                break;
            case "3":
                codeInt = 3;
                break;
        }
       switch(codeInt){
           case 0:
               tv_order_status.setText("待发货");
               tv_order_status.setTextColor(Color.parseColor("#FFFF8645"));
               break;
           case 1:
               tv_order_status.setText("待收货");
               tv_order_status.setTextColor(Color.parseColor("#FF6E9BFF"));
               break;
           case 2:
               tv_order_status.setText("已完成");
                tv_order_status.setTextColor(Color.parseColor("#FF1FC41F"));
               break;
           case 3:
               tv_order_status.setText("待付款");
               tv_order_status.setTextColor(Color.parseColor("#FF656565"));
               break;
           default:
               tv_order_status.setText("未知状态");
               tv_order_status.setTextColor(Color.parseColor("#FF656565"));
               break;
       }

    }

    /**
     * Handles all five bound click targets by view id; ids outside the switch are ignored.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.ll_copy_order_num, R.id.ll_copy_tracking_num, R.id.tv_order_details_left_bottom, R.id.tv_order_details_right_bottom})
    public void onAllClick(View view) {
        int viewId = view.getId();
        // Shared by both bottom-button branches; it stays -1 when orderStat matches no code, so
        // neither inner switch acts.
        int orderStatusInt = -1;
        switch (viewId){
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_copy_order_num:
                String orderNum = tv_order_num.getText().toString().trim();
                copyToClipboard(orderNum);
                break;
            case R.id.ll_copy_tracking_num:
                String trackingNum = tv_tracking_num.getText().toString().trim();
                copyToClipboard(trackingNum);
                break;
            case R.id.tv_order_details_left_bottom:
                // The left button uses the same remapping as showLogisticsInfo. Every code from
                // "0" to "3" opens customer service.
                switch (orderStat) {
                    case "0":
                        orderStatusInt = 0;
                        break;
                    case "1":
                        orderStatusInt = 2;
                        break;
                    case "2":
                        orderStatusInt = 3;
                        break;
                    case "3":
                        orderStatusInt = 1;
                        break;
                }

                switch (orderStatusInt) {
                    case 0:
                    case 1:
                        callServer();
                        break;
                    case 2:
                        callServer();
                        break;
                    case 3:
                        callServer();
                        break;
                }
                break;
            case R.id.tv_order_details_right_bottom:
                // The right button maps codes one to one, matching the labels setBottomShowStat
                // writes: "0" or "1" opens the confirm dialog with tag 3, and "2" or "3" opens the
                // tracking page.
                switch (orderStat) {
                    case "0":
                        orderStatusInt = 0;
                        break;
                    case "1":
                        orderStatusInt = 1;
                        break;
                    case "2":
                        orderStatusInt = 2;
                        break;
                    case "3":
                        orderStatusInt = 3;
                        break;
                }
                switch (orderStatusInt) {
                    case 0:
                    case 1:
                        showDialog("确认已收到货物？",3);
                        break;
                    case 2:
                    case 3:
                        queryTrackNum();
                        break;
                }
                break;
        }
    }

    /**
     * Single-button notice with an empty title; its button only closes it.
     */
    private void goodsSoldOut(String msg) {
        DialogUtil.createDefaultDialog(this,"",msg,"确定",new IDialog.OnClickListener(){
            @Override
            public void onClick(IDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Replaces the clipboard content with plain text and shows the success toast every time, even
     * when the copied string is empty.
     */
    private void copyToClipboard(String content){
        ClipboardManager cmb= (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content);
        showtoas("复制成功");
    }

    /**
     * Trims the shown tracking number; an empty one gives a toast instead. Otherwise, for number
     * 123 the url is KD_URL followed by 123, passed to NewWebActivity under the "url" extra.
     */
    private void queryTrackNum(){
        String trackNum = tv_tracking_num.getText().toString().trim();
        if (!StringUtils.isEmpityStr(trackNum)) {
            String url = KD_URL + trackNum;
            Intent intent = new Intent(this, NewWebActivity.class);
            intent.putExtra("url",url);
            startActivity(intent);
        }else {
            showtoas("当前快递单号为空");
        }

    }

    /**
     * Two-button confirm dialog. The dialog is dismissed before the chosen action runs; tag 1
     * opens customer service, tag 3 confirms receipt, and any other tag only closes it. Cancel
     * only closes.
     */
    public void showDialog(String msg,final int tag) {
        DialogUtil.createDefaultDialog(this,"",msg,"确认",new IDialog.OnClickListener() {
            @Override
            public void onClick(IDialog dialog) {
                dialog.dismiss();
                switch (tag){
                    case 1:
                        callServer();
                        break;
                    case 3:
                        confirmReceivedGoods();
                        break;
                }
            }
        }, "取消", new IDialog.OnClickListener() {
            @Override
            public void onClick(IDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Opens ExclusiveKefuAct with a bare intent; no order data goes with it.
     */
    private void callServer(){
        Intent intent = new Intent(this,ExclusiveKefuAct.class);
        startActivity(intent);
    }

    private void confirmReceivedGoods(){
        Map<String,String> params = new HashMap<>();
        params.put("orderId",userOrderId);
        params.put("isImplementInfo",isImplementInfo);
    }


    /**
     * Asks for CALL_PHONE. Both outcomes are only logged, and no other method here waits for the
     * result.
     */
    private void getPermissionTool() {
        PermissionTool.requestPermission(this, new PermissionTool.PermissionQuestListener() {
            @Override
            public void onGranted() {
                Log.i("aaaaa--------", "000");
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                Log.i("aaaaa--------", "1111");
            }

            @Override
            public String onAlwaysDeniedData() {
                return null;
            }
        }, Manifest.permission.CALL_PHONE);
    }

}
