/*
 * Screen shell that shows activity_custom_scan and returns true from isRegisteredEventBus. Its
 * init does nothing, and onAllClick, bound to the entry and back rows, reads the clicked view's ID
 * without branching on it.
 */
package com.cydarel.mdd.act;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;

import com.cydarel.mdd.R;

public class CustomScanActivity extends BaseActivity {
	@BindView(R.id.entry_lin)
	LinearLayout entry_lin;
	@BindView(R.id.li_fanhui)
	LinearLayout li_fanhui;
	@BindView(R.id.no_data_layout_lin)
	LinearLayout no_data_layout_lin;
	@BindView(R.id.code_list_lin)
	LinearLayout code_list_lin;
	@BindView(R.id.scan_list_rela)
	RelativeLayout scan_list_rela;
	@BindView(R.id.scan_list_recy)
	RecyclerView scan_list_recy;

	@Override
	public int getContentViewResId() {
		return R.layout.activity_custom_scan;
	}

	@Override
	protected boolean isRegisteredEventBus() {
		return true;
	}

	@Override
	public void init(Bundle savedInstanceState) {

	}

	@Override
	@OnClick({R.id.entry_lin,R.id.li_fanhui})
	public void onAllClick(View view) {
		view.getId();
	}
}
