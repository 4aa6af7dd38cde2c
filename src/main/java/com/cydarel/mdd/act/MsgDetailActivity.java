package com.cydarel.mdd.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;

import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;

public class MsgDetailActivity extends BaseActivity {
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
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.tv_newtime)
    TextView tv_newtime;
    @BindView(R.id.tv_newTote)
    TextView tv_newTote;

    private BaseAllPresenterImpl baseAllPresenter;

    @Override
    public void init(Bundle state) {
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("消息详情");
        tvRtTitle.setVisibility(View.GONE);

        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);

        Intent intent = getIntent();
        String time = intent.getStringExtra("time");
        String newTote = intent.getStringExtra("newNote");
        if(time !=null){
            tv_newtime.setText(time);
        }
        if(newTote !=null){
            tv_newTote.setText(newTote);
        }
    }


    @Override
    @OnClick({R.id.iv_back})
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_msg_detail;
    }


}
