/*
 * Shows the delivery service rules. In init it requests them once with the stored token, and the
 * reply's cancellation rules and damaged-cargo compensation entries are parsed into two lists,
 * while the damage section's title goes straight into cargoTitle_tv. Once both lists are filled,
 * initAdapter attaches a fresh adapter to each RecyclerView and hands it its list. Each inner
 * adapter reads its outer list's size to hide the divider under the last row, so each list must be
 * the same one given to that adapter.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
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
import com.cydarel.mdd.mymodel.GuizeModel;
import com.cydarel.mdd.mymodel.RuleModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RunningRulesActivity extends BaseActivity {


    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.cargoTitle_tv)
    TextView cargoTitle_tv;
    @BindView(R.id.cancelrule_recy)
    RecyclerView cancelrule_recy;
    @BindView(R.id.damage_recy)
    RecyclerView damage_recy;

    private BaseAllPresenterImpl baseAllPresenter;

    private CancelruleAdapter cancelruleAdapter;
    private DamageAdapter damageAdapter;

    /**
     * Both lists are filled in place by the request callback and passed to the adapters as these
     * same instances.
     */
    private List<RuleModel> ruleModelList=new ArrayList<>();
    private List<GuizeModel> descResList=new ArrayList<>();
    private String deliveryDamageCargoTitle;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_running_rules;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // Pads the title bar below the status bar and switches to dark status-bar icons.
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();

        tvTitle.setText("送货服务说明");

        // The presenter must be attached before cancelrule runs, since that call goes through it.
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);

        cancelrule();
    }
    @OnClick({R.id.iv_back})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void cancelrule() {
        Map<String, Object> loginValuesMap = new HashMap<>();
        // The token saved under tokenId is sent as the Authorization value; the request carries no
        // other parameters.
        loginValuesMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.cancelrule(loginValuesMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel baseModel) {
                Object data = baseModel.getData();
                // data is turned back into text and reparsed, so its toString must yield JSON with
                // the keys read below.
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                JSONArray cancelRuleResList = JSONArray.parseArray(jsonObject.getString("cancelRuleResList"));

                // Clearing first means a repeated reply replaces the rules instead of adding to
                // them.
                ruleModelList.clear();
                if (cancelRuleResList.size()>0) {
                    for (int i = 0; i <cancelRuleResList.size() ; i++) {
                        JSONObject res = (JSONObject)cancelRuleResList.get(i);
                        // Each array element is serialised again and mapped onto a RuleModel by
                        // property name.
                        RuleModel ruleModel=JSON.parseObject(res.toJSONString(), RuleModel.class);
                        ruleModelList.add(ruleModel);
                    }
                }
                deliveryDamageCargoTitle = jsonObject.getString("deliveryDamageCargoTitle");

                JSONArray deliveryDamageCargoDesc = JSONArray.parseArray(jsonObject.getString("deliveryDamageCargoDescResList"));

                // The title is read from the reply a second time rather than from
                // deliveryDamageCargoTitle; both hold the same value.
                cargoTitle_tv.setText(jsonObject.getString("deliveryDamageCargoTitle"));

                descResList.clear();
                if (deliveryDamageCargoDesc.size()>0) {
                    for (int i = 0; i <deliveryDamageCargoDesc.size() ; i++) {
                        JSONObject res = (JSONObject)deliveryDamageCargoDesc.get(i);
                        GuizeModel ruleModel=JSON.parseObject(res.toJSONString(), GuizeModel.class);
                        descResList.add(ruleModel);
                    }
                }

                // Adapters are built only after both lists are complete, so each one first shows
                // the full data.
                initAdapter();

            }
        });
    }

    /**
     * Each RecyclerView gets its own vertical, non-reversed layout manager, since one manager
     * cannot be attached to two lists.
     */
    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        cancelruleAdapter = new CancelruleAdapter(R.layout.item_cance_layout, this);
        cancelrule_recy.setLayoutManager(manager);
        cancelrule_recy.setAdapter(cancelruleAdapter);
        cancelruleAdapter.setNewData(ruleModelList);

        LinearLayoutManager manager1 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        damageAdapter = new DamageAdapter(R.layout.item_damage_layout, this);
        damage_recy.setLayoutManager(manager1);
        damage_recy.setAdapter(damageAdapter);
        damageAdapter.setNewData(descResList);
    }


    class CancelruleAdapter extends BaseQuickAdapter<RuleModel, BaseViewHolder> {

        private Context mContext;

        public CancelruleAdapter(int layoutResId, Context context) {
            super(layoutResId);
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, RuleModel item) {
            // Hides the divider xian_v under the last row and shows it on every other row. With 3
            // rules, row 2 hides it and rows 0 and 1 show it. The explicit else matters because
            // rows are recycled.
            if (helper.getLayoutPosition()==ruleModelList.size()-1) {
                View v=helper.getView(R.id.xian_v);
                v.setVisibility(View.GONE);
            } else {
                helper.getView(R.id.xian_v).setVisibility(View.VISIBLE);
            }

            // The order type line joins the delivery name and the order type text with no
            // separator.
            helper.setText(R.id.orderTypeDesc_tv, item.getDeliveryName()+item.getOrderTypeDesc());
            helper.setText(R.id.timeNodeDesc_tv, item.getTimeNodeDesc());
            helper.setText(R.id.deductionMoneyDesc_tv, item.getDeductionMoneyDesc());


        }
    }

    class DamageAdapter extends BaseQuickAdapter<GuizeModel, BaseViewHolder> {

        private Context mContext;

        public DamageAdapter(int layoutResId, Context context) {
            super(layoutResId);
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, GuizeModel item) {
            // Compares the row position with descResList's size to hide the divider under the last
            // damage entry; for 4 entries, row 3 hides it.
            if (helper.getLayoutPosition()==descResList.size()-1) {
                View v=helper.getView(R.id.xian_v);
                v.setVisibility(View.GONE);
            }

            // Each damage row shows the supplier and its compensation text.
            helper.setText(R.id.deliverySupplier_tv, item.getDeliverySupplier());
            helper.setText(R.id.compensateDesc_tv, item.getCompensateDesc());

        }
    }
}
