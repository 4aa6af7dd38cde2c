/*
 * Edits one sub-unit for a product: its name, retail price, cost price and quantity relation to
 * the main unit, and hands the result back to the screen that opened it. When the launching intent
 * carries a "multipleUnitJSON" extra, init fills the four fields from it and locks the name and
 * quantity relation. onAllClick handles back, which closes with no result, and confirm. Confirm
 * validates the four fields, packs them into JSON under the same keys and returns that string as
 * "REQUEST_MULTUNIT" with RESULT_OK.
 */
package com.cydarel.mdd.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.ykutils.StringUtils;

/**
 * 多单位设置
 */
public class MultipleUnitActivity extends BaseActivity {
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tv_rt_title;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.salesUnit_edit)
    EditText salesUnit_edit; //子单位名称
    @BindView(R.id.price_edit)
    EditText price_edit; //子单位零售价
    @BindView(R.id.costPrice_edit)
    EditText costPrice_edit;//子单位成本价
    @BindView(R.id.convertRules_edit)
    EditText convertRules_edit; //与主单位的数量关系
    /**
     * These four fields hold the trimmed input as of the last confirm click and are overwritten on
     * each click.
     */
    private String salesUnit;
    private String price;
    private String costPrice;
    private String convertRules;
    private String multipleUnitJSON;
    private BaseAllPresenterImpl mBaseAllPresenter;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_multiple_unit;
    }

    @Override
    public void init(Bundle bundle) {
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("单位设置");
        tv_rt_title.setVisibility(View.VISIBLE);
        tv_rt_title.setText("确认");
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        multipleUnitJSON = getIntent().getStringExtra("multipleUnitJSON");

        // Edit mode: the caller passed an existing unit, so the form is filled instead of starting
        // blank.
        if (!StringUtils.isEmpty(multipleUnitJSON)) {
            // The keys read here are the ones confirm writes, so a "REQUEST_MULTUNIT" result can
            // be passed back in as "multipleUnitJSON" unchanged.
            JSONObject jsonObject = JSONObject.parseObject(multipleUnitJSON);
            salesUnit_edit.setText(jsonObject.getString("salesUnit"));
            price_edit.setText(jsonObject.getString("price"));
            costPrice_edit.setText(jsonObject.getString("costPrice"));
            convertRules_edit.setText(jsonObject.getString("convertRules"));


            salesUnit_edit.setTextColor(getResources().getColor(R.color.color_bb));
            // A null key listener blocks keyboard input, so the name and quantity relation of an
            // existing unit keep their values while both prices stay editable; the grey colour
            // marks them as fixed.
            salesUnit_edit.setKeyListener(null);
            convertRules_edit.setTextColor(getResources().getColor(R.color.color_bb));
            convertRules_edit.setKeyListener(null);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_rt_title})
    @Override
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rt_title:
                JSONObject jsonObject = null;
                salesUnit = salesUnit_edit.getText().toString().trim();
                price = price_edit.getText().toString().trim();
                costPrice = costPrice_edit.getText().toString().trim();
                convertRules = convertRules_edit.getText().toString().trim();
                // Checks run in field order and stop at the first empty one, e.g. a name with an
                // empty price shows only the price prompt and no result is set.
                if (StringUtils.isEmpty(salesUnit)) {
                    showtoas("请输入子单位名称");
                    return;
                } else if (StringUtils.isEmpty(price)) {
                    showtoas("请输入子单位零售价");
                    return;
                } else if (StringUtils.isEmpty(costPrice)) {
                    showtoas("请输入子单位成本价");
                    return;
                } else if (StringUtils.isEmpty(convertRules)) {
                    showtoas("请输入子单位数量");
                    return;
                }


                try {
                    jsonObject = new JSONObject();
                    jsonObject.put("salesUnit", salesUnit);
                    jsonObject.put("price", price);
                    jsonObject.put("costPrice", costPrice);
                    jsonObject.put("convertRules", convertRules);

                    // The launching intent is reused as the result, so any extras the caller sent
                    // come back alongside "REQUEST_MULTUNIT".
                    Intent intent = getIntent();
                    intent.putExtra("REQUEST_MULTUNIT", jsonObject.toString());
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                break;
        }
    }
}
