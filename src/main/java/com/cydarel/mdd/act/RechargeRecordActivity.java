/*
 * Shows a list of order records fetched once on start-up, under a title bar whose back icon
 * behaves according to the stuta extra. init sets up the status bar, then attaches the presenter
 * and reads stuta. Next it builds the adapter, and only then requests data, because the success
 * callback fills that adapter. The request sends the stored token as Authorization. Each JSON
 * object in the returned array becomes a SysOrderBean, is appended to sysOrderBeans and is handed
 * to SysOrderAdapter. The adapter renders one row per bean and lets the order number be copied to
 * the clipboard.
 */
package com.cydarel.mdd.act;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.eventbus.EventBusUtils;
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
import com.cydarel.mdd.mymodel.SysOrderBean;
import com.cydarel.mdd.ykutils.DataUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeRecordActivity extends BaseActivity {

    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;

    private static final int PAGE_SIZE = 10;
    /**
     * Holds the beans parsed from the response, in the order the array returned them.
     */
    private List<SysOrderBean> sysOrderBeans = new ArrayList<>();
    private int mNextRequestPage = 1;
    @BindView(R.id.worecord_recy)
    RecyclerView rlvLevel;
    private SysOrderAdapter sysOrderAdapter;
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Read from the launching intent's "stuta" extra, default 0. With 0 the back icon only closes
     * this screen; any other value also makes it post events and open MainAct.
     */
    private int stuta = 0;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_recharge_record2;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Pushes the title bar below the status bar and makes the status bar icons dark.
        ImmersionBar.with(this)
                .titleBarMarginTop(rlyTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("充值记录");
        baseAllPresenter = new BaseAllPresenterImpl();
        // The presenter must have this activity attached before getsysOrder runs, since the
        // request goes through it.
        baseAllPresenter.attachView(this);

        stuta = getIntent().getIntExtra("stuta", 0);

        // The adapter exists before the request starts, so the success callback always has one to
        // fill.
        initAdapter();

        getsysOrder();



    }

    @OnClick({R.id.iv_back})
    @Override
    public void onAllClick(View v) {
        // The base handler runs first, then the id-specific branch.
        super.onAllClick(v);
        switch (v.getId()){
            case R.id.iv_back:
                if (stuta == 0){
                    finish();
                }else {
                    // With a non-zero stuta, two events are posted and MainAct is started before
                    // this screen finishes, instead of just returning to the previous screen.
                    EventBusUtils.post(new EventMessage<String>(1037, "ok"));
                    EventBusUtils.post(new EventMessage<String>(1006, "loginSuccess"));
                    startActivity(new Intent(RechargeRecordActivity.this,MainAct.class));
                    finish();
                }
                break;
        }
    }

    /**
     * list 列表
     */
    private void initAdapter() {
        sysOrderAdapter = new SysOrderAdapter(R.layout.item_xfcz_layout, this);
        // The empty view is placed in the RecyclerView's parent and shows while the adapter has no
        // data, for example before the response arrives or after an empty array.
        sysOrderAdapter.setEmptyView(R.layout.public_list_no_data, ((ViewGroup) rlvLevel.getParent()));
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(sysOrderAdapter);
    }

    /**
     *获取充值记录
     */
    private void getsysOrder() {
        Map<String, Object> netMap = new HashMap<>();
        // The saved token goes to the presenter under the Authorization key.
        String token = MainApplication.mSpUtils.getString("tokenId");
        netMap.put("Authorization", token);
        baseAllPresenter.getsysOrder(netMap, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel baseJavaBean) {
                Object data = baseJavaBean.getData();

                // The data payload is turned into text and parsed as a JSON array; each element is
                // cast to a JSON object below.
                JSONArray jsonArray = JSONArray.parseArray(data.toString());
                // An empty array leaves the adapter untouched, so the empty view stays visible.
                if (jsonArray.size() > 0){
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject dataList = (JSONObject)jsonArray.get(i);
                        // Each object is serialized again and mapped onto SysOrderBean by property
                        // name.
                        SysOrderBean sysOrderBean = JSON.parseObject(dataList.toJSONString(), SysOrderBean.class);
                        sysOrderBeans.add(sysOrderBean);
                    }
                    sysOrderAdapter.setNewData(sysOrderBeans);
                }

            }

            @Override
            public void error(String error) {
                // A failure only shows the message; the list keeps what it already had.
                showtoas(error);
            }
        });
    }

    /**
     * Binds one SysOrderBean per row of item_xfcz_layout. As an inner class it calls the
     * activity's getSystemService and showtoas directly.
     */
    class SysOrderAdapter extends BaseQuickAdapter<SysOrderBean, BaseViewHolder> {

        private Context mContext;

        public SysOrderAdapter(int layoutResId, Context context) {
            super(layoutResId);
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, SysOrderBean item) {
            helper.setText(R.id.storeName,"支付门店 - "+item.getStoreName());
            helper.setText(R.id.productTitles,item.getProductTitles());
            helper.setText(R.id.money_tv,"¥"+item.getPayAmountYuan());
            // The label also serves as the copy button set up below.
            helper.setText(R.id.orderid_tv,"订单号："+item.getOrderNo()+"    复制");
            helper.getView(R.id.orderid_tv).setOnClickListener(v -> {
                // The listener captures this row's item, so a tap copies the order number of the
                // row that was tapped.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(item.getOrderNo()); //将内容放入粘贴管理器,在别的地方长按选择"粘贴"即可
                showtoas("复制成功");
            });
            // The raw pay time first goes through getActivityStartTime; that result is formatted
            // again below for display, with a success suffix.
            String payTime = DataUtils.getActivityStartTime(item.getPayTime());
            // If formatting throws, the payTime text is cleared for this row.
            try {
                helper.setText(R.id.payTime,DataUtils.formatTimeEight(payTime)+" 支付成功");
            } catch (Exception e) {
                e.printStackTrace();
                helper.setText(R.id.payTime, "");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first press of the back key is handled (repeat count 0). It posts one event and
        // closes the screen whatever stuta is, and returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            EventBusUtils.post(new EventMessage<String>(1037, "ok"));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
