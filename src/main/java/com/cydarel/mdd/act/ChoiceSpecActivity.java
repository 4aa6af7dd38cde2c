/*
 * Two lists drive the screen: skus holds the JSON objects passed in, and checked holds the ticked
 * value strings. The checkboxes edit checked directly, and 确定 rebuilds the result from checked by
 * looking each value up in skus. Values keep the order they were added, first from jsonSku and
 * then in tap order, and the returned list follows that order.
 */
package com.cydarel.mdd.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyvoto.commonbase.base.BaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.ykutils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择规格: the category's spec values ("specValues", comma separated, under "specName"), with the
 * product's skus ("jsonSku") ticked. 确定 returns the ticked skus as a JSON list under
 * "REQUEST_SPEC" with RESULT_OK; skus already held keep their other fields, new ones carry "value".
 */
public class ChoiceSpecActivity extends BaseActivity {
    private RelativeLayout rlyTitle;
    private TextView tvTitle;
    private TextView tvRtTitle;
    private TextView specName_tv;
    private RecyclerView spec_recy;

    /**
     * Stays an empty array when jsonSku is missing, so the lookup on confirm finds nothing and
     * every sku is new.
     */
    private JSONArray skus = new JSONArray();
    private List<String> checked = new ArrayList<>();

    @Override
    public int getContentViewResId() {
        return R.layout.activity_choice_spec;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        rlyTitle = findViewById(R.id.rly_title);
        tvTitle = findViewById(R.id.tv_title);
        tvRtTitle = findViewById(R.id.tv_rt_title);
        specName_tv = findViewById(R.id.specName_tv);
        spec_recy = findViewById(R.id.spec_recy);
        // Back leaves without setResult, so the caller gets RESULT_CANCELED and no extra.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvRtTitle.setOnClickListener(this::onAllClick);

        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("选择规格");
        tvRtTitle.setText("确定");
        specName_tv.setText(getIntent().getStringExtra("specName"));

        String jsonSku = getIntent().getStringExtra("jsonSku");
        // Each incoming sku is pre-ticked by its "value"; a value not among specValues stays
        // ticked and is still returned, though no row shows it.
        if (!StringUtils.isEmpty(jsonSku)) {
            skus = JSONArray.parseArray(jsonSku);
            for (int i = 0; i < skus.size(); i++) {
                checked.add(skus.getJSONObject(i).getString("value"));
            }
        }
        List<String> values = new ArrayList<>();
        String specValues = getIntent().getStringExtra("specValues");
        if (!StringUtils.isEmpty(specValues)) {
            // E.g. "S,M,L" gives three rows; split drops trailing empty pieces, so "S,M," gives
            // two.
            values.addAll(Arrays.asList(specValues.split(",")));
        }
        SpecAdapter adapter = new SpecAdapter(R.layout.item_choice_spec);
        spec_recy.setLayoutManager(new LinearLayoutManager(this));
        spec_recy.setAdapter(adapter);
        adapter.setNewData(values);
    }

    @Override
    public void onAllClick(View view) {
        super.onAllClick(view);
        if (view.getId() == R.id.tv_rt_title) {
            // Confirming with nothing ticked keeps the screen open.
            if (checked.isEmpty()) {
                showtoas("请选择商品规格");
                return;
            }
            JSONArray result = new JSONArray();
            for (String value : checked) {
                JSONObject sku = null;
                // There is no break, so if two incoming skus share a value, the later one is
                // returned.
                for (int i = 0; i < skus.size(); i++) {
                    if (value.equals(skus.getJSONObject(i).getString("value"))) {
                        sku = skus.getJSONObject(i);
                    }
                }
                if (sku == null) {
                    // A value the caller never sent becomes a new object holding only "value".
                    sku = new JSONObject();
                    sku.put("value", value);
                }
                result.add(sku);
            }
            Intent intent = new Intent();
            intent.putExtra("REQUEST_SPEC", result.toJSONString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * One checkable row per spec value.
     */
    class SpecAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public SpecAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final String item) {
            CheckBox spec_cb = helper.getView(R.id.spec_cb);
            // Rows are recycled: the old listener, still bound to a previous item, is removed
            // first so that setChecked below does not add or remove that other item.
            spec_cb.setOnCheckedChangeListener(null);
            spec_cb.setText(item);
            spec_cb.setChecked(checked.contains(item));
            spec_cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    // The contains check keeps checked free of duplicates, so each value yields at
                    // most one sku in the result.
                    if (!checked.contains(item)) {
                        checked.add(item);
                    }
                } else {
                    checked.remove(item);
                }
            });
        }
    }
}
