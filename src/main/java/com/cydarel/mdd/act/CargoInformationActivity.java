/*
 * Lets the user pick a goods type from a grid loaded from the server and set a whole-number
 * weight, then returns both to the caller. init reads the preselected type id and the weight from
 * the launching intent, requests the type list and builds a three-column grid adapter. The
 * response fills goodTypeModelList, preselects the type whose id matches and wires item clicks.
 * Taps change mposition or the weight text. The confirm button joins id, value and weight with
 * commas into one string and returns it with result code 1.
 */
package com.cydarel.mdd.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.adapter.CargAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.GoodTypeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CargoInformationActivity extends BaseActivity {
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
    @BindView(R.id.cargoPrice_tv)
    EditText cargoPrice_tv;
    @BindView(R.id.worecord_recy)
    RecyclerView rlvLevel;

    @BindView(R.id.weight_tv)
    TextView weight_tv;
    @BindView(R.id.weight_plus_tv)
    TextView weight_plus_tv;
    @BindView(R.id.weight_reduce_tv)
    TextView weight_reduce_tv;

    @BindView(R.id.setAddress_btn_lin)
    LinearLayout setAddress_btn_lin;
    @BindView(R.id.cargoPrice_lin)
    LinearLayout cargoPrice_lin;
    private BaseAllPresenterImpl baseAllPresenter;
    private int isPrice;
    private CargAdapter cargListAdapter;
    private String value;
    /**
     * Index into goodTypeModelList. It stays -1 unless a loaded type's id equals goodType or the
     * user picks a type; the confirm button returns nothing while it is out of range.
     */
    private int mposition = -1;
    /**
     * Working copy of the weight. Each button re-parses weight_tv, and the confirm button returns
     * that text, not this field.
     */
    private int weightInt = 0;
    /**
     * Type id passed in by the caller (0 if absent); the last loaded type whose id matches it
     * becomes the initial selection.
     */
    private int goodType = 0;

    /**
     * The adapter gets this same list and the goodType response fills it, so mposition indexes
     * into it.
     */
    private List<GoodTypeModel> goodTypeModelList = new ArrayList<>();


    @Override
    public int getContentViewResId() {
        return R.layout.activity_cargo_information;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("货物信息");
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        Intent intent = getIntent();
        // Missing extras default to 0, so a screen opened with no weight starts by showing 0.
        isPrice = intent.getIntExtra("isPrice", 0);
        goodType = intent.getIntExtra("goodType", 0);
        weightInt = intent.getIntExtra("weight", 0);
        weight_tv.setText(String.valueOf(weightInt));

        // The request is sent before initAdapter runs, but Success uses cargListAdapter, so the
        // adapter must exist by the time the response arrives.
        goodType();
        initAdapter();
    }

    @OnClick({R.id.iv_back, R.id.setAddress_btn_lin, R.id.weight_plus_tv, R.id.weight_reduce_tv})
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.setAddress_btn_lin:
                // Rejects no selection (-1) and any index past the loaded list, for example while
                // the type request has not yet returned.
                if (mposition < 0 || mposition >= goodTypeModelList.size()) {
                    showtoas("请选择货物类型");
                    break;
                }
                int id = goodTypeModelList.get(mposition).getId();
                String value = goodTypeModelList.get(mposition).getValue();
                String weight = weight_tv.getText().toString();
                String priceStr = cargoPrice_tv.getText().toString();
                // For example, id 3, value Box and weight text 5 give 3,Box,5; the caller receives
                // it as the codedContent extra on the launching intent, with result code 1.
                this.value = id + "," + value + "," + weight;
                Intent intent = getIntent();
                intent.putExtra("codedContent", this.value);
                setResult(1, intent);
                finish();
                break;
            case R.id.weight_plus_tv:
                // Re-reads the shown weight each time, so the parse throws if the text is not an
                // integer. Trace: 0 becomes 1 and shows 1; 20 becomes 21, which shows the limit
                // message and leaves the text at 20.
                weightInt = Integer.parseInt(weight_tv.getText().toString());
                weightInt++;
                if (weightInt <= 1) {
                    weight_tv.setText("1");
                } else if (weightInt > 20) {
                    showtoas("货物重量不可超过20kg");
                } else {
                    weight_tv.setText("" + weightInt);
                }
                break;
            case R.id.weight_reduce_tv:
                weightInt = Integer.parseInt(weight_tv.getText().toString());
                weightInt--;
                // Floors the weight at 1: text 1 becomes 0 and is reset to 1, and 6 becomes 5.
                // This button checks only the lower bound.
                if (weightInt <= 1) {
                    weight_tv.setText("1");
                } else {
                    weight_tv.setText("" + weightInt);
                }
                break;
        }
    }

    private CargAdapter.OnItemClickListener bgclick = new CargAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, CargAdapter.ViewName viewName, int position) {

            // Only taps on the cargoinfo_lin view change the selection. The adapter is given the
            // new index and then refreshed so that it redraws with it.
            if (view.getId() == R.id.cargoinfo_lin) {
                mposition = position;
                cargListAdapter.setpositon(mposition);
                cargListAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemLongClick(View view) {
        }
    };

    private void initAdapter() {
        cargListAdapter = new CargAdapter(CargoInformationActivity.this, goodTypeModelList);
        GridLayoutManager mLayoutManager = new GridLayoutManager(CargoInformationActivity.this, 3);
        rlvLevel.setLayoutManager(mLayoutManager);
        rlvLevel.setAdapter(cargListAdapter);
    }

    private void goodType() {
        Map<String, Object> mMap = new HashMap<String, Object>();
        mMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.goodType(mMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {

                Object payload = data.getData();
                String objectStr = payload.toString();

                Log.i("sssssss", objectStr);
                // Each array element is re-serialized and parsed into a GoodTypeModel. An empty
                // array leaves the list empty and mposition unchanged.
                JSONArray contentArr = JSONArray.parseArray(objectStr);
                if (contentArr.size() > 0) {
                    for (int i = 0; i < contentArr.size(); i++) {
                        JSONObject json = (JSONObject) contentArr.get(i);
                        String json_s = json.toJSONString();
                        GoodTypeModel goodTypeModel = JSON.parseObject(json_s, GoodTypeModel.class);
                        goodTypeModelList.add(goodTypeModel);
                        // If several loaded types share the requested id, the last one wins,
                        // because each later match overwrites mposition.
                        if (goodTypeModel.getId() == goodType) {
                            mposition = i;
                        }
                    }
                }

                // Item clicks are wired only after the list is filled. The adapter also gets the
                // preselected index, which is -1 when no id matched.
                cargListAdapter.setData(goodTypeModelList);
                cargListAdapter.notifyDataSetChanged();
                cargListAdapter.setOnItemClickListener(bgclick);
                cargListAdapter.setpositon(mposition);
            }
        });
    }

}
