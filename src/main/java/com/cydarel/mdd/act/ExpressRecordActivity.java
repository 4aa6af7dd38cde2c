/*
 * Shows a screen of four delivery-channel rows and opens RunningRecordActivity for the chosen row,
 * passing the channel as an int extra. The layout comes from getContentViewResId, and the title
 * bar is adjusted in init. Clicks on the back arrow and the four rows arrive at one handler that
 * switches on the view id.
 */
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

import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;

public class ExpressRecordActivity extends BaseActivity {
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.vi_title)
  View viTitle;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_rt_title)
  TextView tvRtTitle;
  @BindView(R.id.rly_title)
  RelativeLayout rlyTitle;
  @BindView(R.id.shansong_rel)
  RelativeLayout shansong_rel;
  @BindView(R.id.brid_rel)
  RelativeLayout brid_rel;
  @BindView(R.id.dada_rel)
  RelativeLayout dada_rel;
  @BindView(R.id.meituan_rel)
  RelativeLayout meituan_rel;


  @Override
  public int getContentViewResId() {
    return R.layout.activity_express_record;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    // Adds a top margin to the title bar so it is not drawn under the status bar, and asks for
    // dark status-bar icons.
    ImmersionBar.with(this)
      .titleBarMarginTop(rlyTitle)
      .statusBarDarkFont(true)
      .init();
    tvTitle.setText("快递记录");
  }

  @Override
  @OnClick({R.id.iv_back,R.id.shansong_rel,R.id.brid_rel,R.id.dada_rel,R.id.meituan_rel})
  public void onAllClick(View view) {
    // The base handler runs first for every click, before the id switch.
    super.onAllClick(view);
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      // The extra key deliveryChannel carries 1, 4, 3 and 2 for shansong_rel, brid_rel, dada_rel
      // and meituan_rel respectively, so the numbers do not follow the case order;
      // RunningRecordActivity has to read the same key.
      case R.id.shansong_rel:
        Intent intent = new Intent(this,RunningRecordActivity.class);
        intent.putExtra("deliveryChannel", 1);
        startActivity(intent);
        // Called right after startActivity so the custom slide animation replaces the default
        // transition for this launch.
        overridePendingTransition(R.anim.tran_next_enter,R.anim.tran_next_exit);
        break;
      case R.id.brid_rel:
        Intent intent2 = new Intent(this,RunningRecordActivity.class);
        intent2.putExtra("deliveryChannel", 4);
        startActivity(intent2);
        overridePendingTransition(R.anim.tran_next_enter,R.anim.tran_next_exit);
        break;
      case R.id.dada_rel:
        Intent intent3 = new Intent(this,RunningRecordActivity.class);
        intent3.putExtra("deliveryChannel", 3);
        startActivity(intent3);
        overridePendingTransition(R.anim.tran_next_enter,R.anim.tran_next_exit);
        break;
      case R.id.meituan_rel:
        Intent intent4 = new Intent(this,RunningRecordActivity.class);
        intent4.putExtra("deliveryChannel", 2);
        startActivity(intent4);
        overridePendingTransition(R.anim.tran_next_enter,R.anim.tran_next_exit);
        break;
      // Any other id is ignored.
      default:
        break;
    }
  }
}
