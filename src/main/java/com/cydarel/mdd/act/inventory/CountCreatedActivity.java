/*
 * Shows one stock count, picked by the id and page mode in the launching Intent, and lets the user
 * join or continue it, open reconciliation, confirm it as finished, or void it. init reads the
 * extras and builds the two RecyclerView adapters. setInventoryPage then switches between the
 * in-progress panel and the reconciliation panel; in "check" mode it also calls checkInventory,
 * whose callback fills couProBeanList and summaryBeanList and hands them to the adapters. The mode
 * is applied again on every onResume and whenever an event with code 1036 carries a new mode.
 * Finishing and voiding both pass through settip's confirmation dialog, then send a presenter
 * request that closes the screen on success.
 */
package com.cydarel.mdd.act.inventory;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.CheckBean;
import com.cydarel.mdd.mymodel.CountingProgressBean;
import com.cydarel.mdd.mymodel.SummaryBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述  创建盘点的主页面
 * 建立盘点以及参与盘点
 */
public class CountCreatedActivity extends BaseActivity {
        @BindView(R.id.vi_title)
        View viTitle;
        @BindView(R.id.iv_back)
        ImageView ivBack;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_rt_title)
        ImageView iv_rt_title;
        @BindView(R.id.rly_title)
        RelativeLayout rly_title;
        @BindView(R.id.tv_rt_title)
        TextView tv_rt_title;
        @BindView(R.id.checkinventory_recy)
        RecyclerView rlvLevel;//确认库存
        @BindView(R.id.brandlist_recy)
        RecyclerView brandlistRecy;//品牌分类列表
        @BindView(R.id.confirmstaking_tv)
        TextView confirmstaking_tv;//确认盘点（结束盘点）
        @BindView(R.id.stocktaking_lin)
        LinearLayout stocktaking_lin;//正在盘点（盘点中和未盘点）
        @BindView(R.id.check_rel)
        RelativeLayout check_rel;//待对账（未对账）
        @BindView(R.id.circle_two_tv)
        TextView circle_two_tv;//圆
        @BindView(R.id.check_tv)
        TextView check_tv;//待对账
        @BindView(R.id.title_tv)
        TextView title_tv;//盘点的名字
        @BindView(R.id.type_tv)
        TextView type_tv;//盘点类型（盘点中，未盘点）
        @BindView(R.id.taking_btn)//继续盘点
                TextView taking_btn;
        @BindView(R.id.correcting_tv)//去对账
                TextView correcting_tv;
        /**
         * Built in initNewAdapter and given new data by checkInventory's callback.
         */
        private CheckinventoryAdapter checkinventoryAdapter;//无差异，盘盈，盘亏，未盘点
        private BaseAllPresenterImpl mBaseAllPresenter;
        private SummaryAdapter summaryAdapter;
        private List<CheckBean> checkBeanList = new ArrayList<>();
        /**
         * Cleared and refilled on each checkInventory response before being handed to
         * checkinventoryAdapter.
         */
        private List<CountingProgressBean> couProBeanList = new ArrayList<>();
        private List<SummaryBean> summaryBeanList = new ArrayList<>();
        /**
         * inventoryPage holds the mode string ("participate", "check" or "continue") that
         * setInventoryPage switches on, and onReceiveEvent can replace it; inventoryTitle fills
         * title_tv.
         */
        private String inventoryPage, inventoryTitle, inventoryName;
        /**
         * Count id from the "id" extra, 0 when the extra is absent. It is sent with every request
         * and forwarded to each screen opened from here.
         */
        private int id;

        //改变盘点状态，继续盘点，参与盘点和确认盘点
        @Override
        protected boolean isRegisteredEventBus() {
                return true;
        }

        @Override
        public int getContentViewResId() {
                return R.layout.activity_count_created;
        }


        @Override
        public void init(Bundle savedInstanceState) {
                // Pushes the title bar below the status bar and switches the status bar to dark
                // text for the light header.
                ImmersionBar.with(this).titleBarMarginTop(rly_title).statusBarDarkFont(true).init();
                tvTitle.setText("库存盘点");
                // The right-hand title text becomes the void action, which onAllClick routes to
                // the confirmation dialog.
                tv_rt_title.setVisibility(View.VISIBLE);
                tv_rt_title.setText("作废");
                // The presenter is attached before setInventoryPage runs, because "check" mode
                // sends a request through it straight away.
                mBaseAllPresenter = new BaseAllPresenterImpl();
                mBaseAllPresenter.attachView(this);

                inventoryPage = getIntent().getStringExtra("inventoryPage");
                inventoryTitle = getIntent().getStringExtra("inventoryTitle");
                inventoryName = getIntent().getStringExtra("inventoryName");
                id = getIntent().getIntExtra("id",0);
                // The mode is applied before the adapters exist. In "check" mode this already
                // starts the request whose callback writes into those adapters.
                setInventoryPage(inventoryPage);
                initNewAdapter();
                initAdapter();

        }

        @Override
        protected void onResume() {
                super.onResume();
                // Applies the current mode again each time the screen returns. In "check" mode
                // this fetches the progress and brand lists again, for example after coming back
                // from CorrectingActivity.
                setInventoryPage(inventoryPage);
        }


        @Override
        @OnClick({R.id.iv_back, R.id.tv_rt_title,R.id.confirmstaking_tv, R.id.taking_btn,R.id.correcting_tv})
        public void onAllClick(View view) {
                super.onAllClick(view);
                switch (view.getId()) {
                        case R.id.iv_back:
                                finish();
                                break;
                        case R.id.tv_rt_title:
                                // state 2 keeps the cancel button. type 1 gives a red confirm
                                // button that voids the count.
                                settip("确认作废盘点吗？",2,"再等等","确认",1);
                                break;
                        case R.id.correcting_tv://去对账
                                // Opens the data list with "type" 1. The join/continue button
                                // below opens the same screen without a "type" extra.
                                Intent intent1 = new Intent(this, InventoryDataListActivity.class);
                                intent1.putExtra("id", id);
                                intent1.putExtra("type", 1);
                                startActivity(intent1);
                                break;
                        case R.id.confirmstaking_tv://确认完成盘点
                                // type 0 gives a blue confirm button that marks the count
                                // finished.
                                settip("确认完成盘点吗？",2,"再等等","确认",0);
                                break;
                        case R.id.taking_btn://参与盘点(继续库存)
                                Intent intent = new Intent(this, InventoryDataListActivity.class);
                                intent.putExtra("id", id);
                                startActivity(intent);
                                break;

                }
        }

        /**
         * Progress list. The no-data layout is placed in the RecyclerView's parent and shows while
         * the adapter holds no items.
         */
        private void initNewAdapter() {
                checkinventoryAdapter = new CheckinventoryAdapter(R.layout.item_check_layout, this);
                checkinventoryAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
                rlvLevel.setLayoutManager(new LinearLayoutManager(this));
                rlvLevel.setAdapter(checkinventoryAdapter);

        }

        /**
         * Brand summary list, with the same no-data handling as the progress list.
         */
        private void initAdapter() {
                summaryAdapter = new SummaryAdapter(R.layout.item_summarytext_layout, this);
                summaryAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) brandlistRecy.getParent());
                brandlistRecy.setLayoutManager(new LinearLayoutManager(this));
                brandlistRecy.setAdapter(summaryAdapter);
        }

        /**
         * Shows a full-width, centred dialog over a half-dimmed window that closes on an outside
         * touch. state 2 keeps the cancel button and its divider; any other value hides both. type
         * sets the confirm colour and action: 0 is blue and calls finishInventory, 1 is red and
         * calls stockInventoryCancnle, and any other value keeps the layout's colour and only
         * dismisses.
         */
        private void settip(String name,int state,String cancelName,String enter,int type) {
              // Read both when the dialog views are set up and later inside the confirm click
              // listener.
              int n=type;
                new ZZDialog.Builder(this)
                        .setDialogView(R.layout.dialog_fugou)
                        .setWindowBackgroundP(0.5f)
                        .setCancelableOutSide(true)
                        .setAnimStyle(R.style.AnimUp)
                        .setBuildChildListener(new IDialog.OnBuildListener() {

                                @Override
                                public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                                        TextView tips_tv = view.findViewById(R.id.tips_tv);
                                        TextView cancelname_tv = view.findViewById(R.id.cancelname_tv);
                                        TextView ok_tv = view.findViewById(R.id.ok_tv);
                                        LinearLayout no_lin = view.findViewById(R.id.no_lin);
                                        LinearLayout yes_lin = view.findViewById(R.id.yes_lin);
                                        View xian_view = view.findViewById(R.id.xian_view);
                                        switch (n){
                                                case 0:
                                                        ok_tv.setTextColor(Color.parseColor("#3A64DD"));
                                                        break;
                                                case 1:
                                                        ok_tv.setTextColor(Color.parseColor("#FA1424"));
                                                        break;
                                        }
                                        tips_tv.setText(name);
                                        cancelname_tv.setText(cancelName);
                                        ok_tv.setText(enter);
                                        if (state != 2) {
                                                no_lin.setVisibility(View.GONE);
                                                xian_view.setVisibility(View.GONE);
                                        }
                                        no_lin.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                        // Cancel only closes the dialog; nothing is sent.
                                                        dialog.dismiss();
                                                }
                                        });
                                        yes_lin.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                        // The request is started before the dialog closes.
                                                        // Its own callback closes the activity later, on
                                                        // success.
                                                        switch (n){
                                                                case 0:
                                                                        finishInventory(id);
                                                                        break;
                                                                case 1:
                                                                        stockInventoryCancnle(id);
                                                                        break;
                                                        }
                                                        dialog.dismiss();
                                                }
                                        });
                                }
                        })
                        .setScreenWidthP(1.0f)
                        .setGravity(Gravity.CENTER).show();
        }
        //完成盘点
private void finishInventory(int ids){
        // Sends the count id, plus the stored token under "Authorization". Only the success path
        // is handled here, and it closes the screen.
        Map<String, Object> map = new HashMap<>();
        map.put("id",ids);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));//添加Authorization信息
        mBaseAllPresenter.finishInventory(map, new BaseViewCallback<LoginModel>() {
                @Override
                public void Success(LoginModel result) {
                        Object resData = result.getData();
                        Gson gson=new Gson();
                        String strJson=resData.toString();
                        finish();
                }
        });
}
        //作废盘点
        private void stockInventoryCancnle(int ids){
                // Same request shape as finishInventory but through the void endpoint; on success
                // the screen closes.
                Map<String, Object> map = new HashMap<>();
                map.put("id",ids);
                map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));//添加Authorization信息
                mBaseAllPresenter.stockInventoryCancnle(map, new BaseViewCallback<LoginModel>() {
                        @Override
                        public void Success(LoginModel result) {
                                Object resData = result.getData();
                                Gson gson=new Gson();
                                String strJson=resData.toString();
                                finish();
                        }
                });
        }

        //盘点进度及品牌分类列表
        private void checkInventory(int ids) {

                // Same id and token as the other requests, plus rqeType "1". The response data is
                // parsed as JSON holding a "list" array of progress categories and a "brandList"
                // array of per-brand totals.
                Map<String, Object> map = new HashMap<>();
                map.put("id", ids);
                map.put("rqeType", "1");
                map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));//添加Authorization信息
                mBaseAllPresenter.checkInventory(map, new BaseViewCallback<LoginModel>() {
                        @Override
                        public void Success(LoginModel result) {
                                Object resData = result.getData();
                                Gson gson=new Gson();
                                JSONObject json = JSONObject.parseObject(resData.toString());
                                //进度圈
                                couProBeanList.clear();
                                JSONArray progressArray = JSONArray.parseArray(json.getString("list"));
                                if (progressArray.size() > 0) {
                                        for (int i = 0; i < progressArray.size(); i++) {
                                                CountingProgressBean checkinventory = JSON.parseObject((((JSONObject) progressArray.get(i)).toJSONString()), CountingProgressBean.class);
                                                couProBeanList.add(checkinventory);
                                        }
                                        // Reorders the categories. For server order [A,B,C,D],
                                        // moving index 2 to the front gives [C,A,B,D]; moving the
                                        // new index 2 to position 1 then gives [C,B,A,D]. The
                                        // server's items 2, 1 and 0 therefore lead, in that order,
                                        // and the step needs at least three entries.
                                        CountingProgressBean countingProgressBean = couProBeanList.get(2);
                                        couProBeanList.remove(countingProgressBean);
                                        couProBeanList.add(0, countingProgressBean);

                                        CountingProgressBean countingProgressBea = couProBeanList.get(2);
                                        couProBeanList.remove(countingProgressBea);
                                        couProBeanList.add(1, countingProgressBea);
                                }
                                // convert colours rows by position, so the reordering above
                                // decides which category gets which colour.
                                checkinventoryAdapter.setNewData(couProBeanList);

                                //品牌总结
                                summaryBeanList.clear();
                                // Each brand object is converted to a SummaryBean. An empty array
                                // leaves the list empty, so the no-data view shows.
                                JSONArray brandArray = JSONArray.parseArray(json.getString("brandList"));
                                if (brandArray.size() > 0) {
                                        for (int j = 0; j < brandArray.size(); j++) {
                                                SummaryBean countinsummary = JSON.parseObject((((JSONObject) brandArray.get(j)).toJSONString()), SummaryBean.class);//转换实体bean
                                                summaryBeanList.add(countinsummary);
                                        }
                                }
                                summaryAdapter.setNewData(summaryBeanList);

                        }
                });
        }

        /**
         * One row per progress category showing its name and quantity. Tapping a row opens
         * CorrectingActivity for that category.
         */
        class CheckinventoryAdapter extends BaseQuickAdapter<CountingProgressBean, BaseViewHolder> {
                private Context mContext;

                public CheckinventoryAdapter(int layoutResId, Context ctx) {
                        super(layoutResId);
                        this.mContext = ctx;
                }

                @Override
                protected void convert(BaseViewHolder helper, final CountingProgressBean item) {
                        // Colours depend on row position, not on the category name: rows 0 and 1
                        // are red, row 2 has a dark name with a grey quantity, and row 3 is
                        // orange. Other positions get no colour call here.
                        int numberType = helper.getAdapterPosition();
                        helper.setText(R.id.nodifference_tv, item.getName());
                        // Quantity joins boxes and units. For example, number 3 and
                        // salesUnitNumber 5 give "3盒5颗".
                        helper.setText(R.id.quantity_tv, item.getNumber()+"盒"+item.getSalesUnitNumber()+"颗");
                        if (numberType == 0) {
                                helper.setTextColor(R.id.nodifference_tv, Color.parseColor("#FF4E4E"));
                                helper.setTextColor(R.id.quantity_tv, Color.parseColor("#FF4E4E"));
                        } else if (numberType == 1) {
                                helper.setTextColor(R.id.nodifference_tv, Color.parseColor("#FF4E4E"));
                                helper.setTextColor(R.id.quantity_tv, Color.parseColor("#FF4E4E"));
                        } else if (numberType == 2) {
                                helper.setTextColor(R.id.nodifference_tv, Color.parseColor("#333333"));
                                helper.setTextColor(R.id.quantity_tv, Color.parseColor("#999999"));
                        } else if (numberType == 3) {
                                helper.setTextColor(R.id.nodifference_tv, Color.parseColor("#FF8728"));
                                helper.setTextColor(R.id.quantity_tv, Color.parseColor("#FF8728"));
                        }
                        helper.getView(R.id.details_rel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                        // Maps the category name to the "position" extra: 盘亏 gives
                                        // 2, 盘盈 gives 1, 无差异 gives 0, and 未盘点 gives 3. Any other
                                        // name stays at 0.
                                        int type = 0;
                                        if (item.getName().equals("盘亏")) {
                                                type = 2;
                                        } else if (item.getName().equals("盘盈")) {
                                                type = 1;
                                        } else if (item.getName().equals("无差异")) {
                                                type = 0;
                                        } else if (item.getName().equals("未盘点")) {
                                                type = 3;
                                        }
                                        Intent intent = new Intent(mContext, CorrectingActivity.class);
                                        intent.putExtra("position", type);
                                        intent.putExtra("id", id);
                                        startActivity(intent);
                                }
                        });

                }
        }

        /**
         * inventoryPage must be non-null, since switching on a null String throws
         * NullPointerException. Unknown values leave every view as it is.
         */
        private void setInventoryPage(String inventoryPage) {
                switch (inventoryPage) {
                        // Shows the progress panel with status 未盘点 and button label 参与盘点; no
                        // request is made.
                        case "participate"://参与中
                                stocktaking_lin.setVisibility(View.VISIBLE);
                                check_rel.setVisibility(View.GONE);

                                title_tv.setText(inventoryTitle);
                                type_tv.setText("未盘点");
                                taking_btn.setText("参与盘点");
                                break;
                        case "check"://查看中
                                // The only mode that loads data. It hides the progress panel,
                                // shows the reconciliation panel, and marks the step circle and
                                // its label blue.
                                checkInventory(id);
                                stocktaking_lin.setVisibility(View.GONE);
                                check_rel.setVisibility(View.VISIBLE);
                                circle_two_tv.setBackgroundResource(R.drawable.shape_ph_steep_blue);
                                check_tv.setTextColor(getResources().getColor(R.color.blue3a));
                                break;
                        case "continue"://继续盘点

                                // Same panel as "participate" but labelled as already in progress,
                                // with a continue button.
                                stocktaking_lin.setVisibility(View.VISIBLE);
                                check_rel.setVisibility(View.GONE);
                                title_tv.setText(inventoryTitle);
                                type_tv.setText("盘点中");
                                taking_btn.setText("继续盘点");
                                break;
                }
        }

        /**
         * One text line per brand. For example, brand X with number 2 and salesUnitNumber 4 reads
         * "X  盘点合计:  2盒4颗".
         */
        class SummaryAdapter extends BaseQuickAdapter<SummaryBean, BaseViewHolder> {
                private Context mContext;

                public SummaryAdapter(int layoutResId, Context ctx) {
                        super(layoutResId);
                        this.mContext = ctx;
                }

                @Override
                protected void convert(BaseViewHolder helper, final SummaryBean item) {
                        helper.setText(R.id.sunname_tv, "" + item.getBrandName() + "  盘点合计:  " + item.getNumber() + "盒"+item.getSalesUnitNumber()+"颗");

                }
        }

        @Override
        public void onReceiveEvent(EventMessage event) {
                super.onReceiveEvent(event);
                // Only code 1036 is handled. Its data is cast to String and becomes the new mode,
                // so a non-String payload would throw ClassCastException; other codes are ignored
                // here.
                switch (event.getCode()) {
                        case 1036://盘点状态变更
                                inventoryPage = (String) event.getData();
                                setInventoryPage(inventoryPage);
                                break;
                }
        }
}
