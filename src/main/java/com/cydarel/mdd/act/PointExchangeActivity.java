/*
 * Shows the points-exchange menu, a titled screen whose entries open the exchange record list, the
 * exchange scanner and a customer-service screen. init sets the title, shows the right title icon
 * with its image and attaches a presenter to this activity. onAllClick then dispatches on the
 * clicked view's id, and the back icon finishes the screen.
 */
package com.cydarel.mdd.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;

import com.cydarel.mdd.R;

public class PointExchangeActivity extends BaseActivity {
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.exchangerecord_lin)
    LinearLayout exchangerecord_lin;
    @BindView(R.id.pointexchange_lin)
    LinearLayout pointexchange_lin;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    private BaseAllPresenterImpl baseAllPresenter;

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }
    @Override
    public void init(Bundle arg0) {
        tvTitle.setText("积分兑换");
        StautsBar(viTitle);
        // The right title icon is made visible here because it serves as the entry to the
        // customer-service screen handled in onAllClick.
        iv_rt_title.setVisibility(View.VISIBLE);
        iv_rt_title.setBackgroundResource(R.mipmap.kefunew);
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
    }
    @OnClick({R.id.iv_back,R.id.exchangerecord_lin,R.id.pointexchange_lin,R.id.iv_rt_title})
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.exchangerecord_lin:
                /** 积分兑换记录**/
                startActivity(new Intent(this,ExchangeRecordActivity.class));
                break;
            case R.id.pointexchange_lin:
                /** 积分兑换**/
                startActivity(new Intent(this,PointExchangeScanActivity.class));
                break;
            case R.id.iv_rt_title:
                /** 专属客服**/
                startActivity(new Intent(PointExchangeActivity.this, ExclusiveKefuAct.class));
                // Applies the tran_next enter and exit animations to this one transition only; the
                // other entries open with the default animation.
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            // Ids outside the four bound ones are ignored.
            default:
                break;
        }
    }
    @Override
    public int getContentViewResId() {
        return R.layout.activity_point_exchange;
    }
}
