/*
 * Cashier start screen. init sets the title to "收银", hides the back arrow and attaches a
 * presenter. onAllClick opens one of three screens depending on which tile was tapped, and clicks
 * reach it through the bindings for the three tile ids.
 */
package com.cydarel.mdd.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseFragment;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;

import com.cydarel.mdd.R;
import com.cydarel.mdd.act.MemberHxScanActivity;
import com.cydarel.mdd.act.writeoff.NewAddAtemActivity;
import com.cydarel.mdd.act.writeoff.WriteOffRecordAct;

public class WriteOffLatestFragment extends BaseFragment {

    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.hexiaojilu_lin)
    LinearLayout hexiaojilu_lin;
    @BindView(R.id.manualwriteoff_lin)
    LinearLayout manualwriteoff_lin;
    @BindView(R.id.scancode_lin)
    LinearLayout scancode_lin;
    private BaseAllPresenterImpl baseAllPresenter;

    @Override
    public int getLayoutResId() {
        return R.layout.writeoff_layout;
    }

    /**
     * Does nothing; all setup happens in init.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("收银");
        ivBack.setVisibility(View.GONE);
        StautsBar(viTitle);
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
    }

    @Override
    @OnClick({R.id.hexiaojilu_lin, R.id.manualwriteoff_lin, R.id.scancode_lin})
    public void onAllClick(View view) {
        // The base class handling runs first, before this screen picks a destination.
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.hexiaojilu_lin://核销记录
                startActivity(new Intent(getActivity(), WriteOffRecordAct.class));
                // The record and manual screens open with the tran_next slide pair; the scan
                // screen below uses the default transition.
                getActivity().overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);

                break;
            case R.id.manualwriteoff_lin://手动核销
                Intent i = new Intent(getActivity(), NewAddAtemActivity.class);
                // The extra is always sent, empty here, so NewAddAtemActivity receives
                // codedContent with no code in it.
                i.putExtra("codedContent", "");
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.scancode_lin://扫码核销
                Intent intent = new Intent(getActivity(), MemberHxScanActivity.class);
                startActivity(intent);

                break;
        }
    }
}
