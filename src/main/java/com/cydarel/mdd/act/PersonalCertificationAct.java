/*
 * Shows a personal-information screen as a pager, where the page index tracked by a page-change
 * listener decides what back does. init fills the pager from a fragment list and installs the
 * listener, and onPageSelected records the current position in pageindex. Both the back icon and
 * the hardware back key read pageindex: on page 0 they finish the screen, and on any other page
 * they return the pager to page 0. An event-bus message whose data reads PersonalCard moves the
 * pager to page 1.
 */
package com.cydarel.mdd.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.eventbus.EventMessage;

import com.cydarel.mdd.R;
import com.cydarel.mdd.adapter.MainFragmentPagerAdapter;
import com.cydarel.mdd.fragment.PersonalEmptyFragment;
import com.cydarel.mdd.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class PersonalCertificationAct extends BaseActivity {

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
    @BindView(R.id.vp_personal_type)
    NoScrollViewPager vpPersonalType;
    private FragmentPagerAdapter mAdapter;
    private List<Fragment> mFragments;

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void init(Bundle arg0) {
        StautsBar(viTitle);
        tvTitle.setText("个人信息");

        mFragments = new ArrayList<>(2);
        mFragments.add(new PersonalEmptyFragment());
        mAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        vpPersonalType.setAdapter(mAdapter);
        vpPersonalType.setNoScroll(true);
        // mPageChangeListener is already set when this runs, because field initializers run before
        // init is called, so the registered listener is never null.
        vpPersonalType.addOnPageChangeListener(mPageChangeListener);
    }

    /**
     * Mirrors the pager's selected position, starting at 0 to match the first page shown.
     */
    private int pageindex = 0;
    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            pageindex = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onReceiveEvent(EventMessage data) {
        super.onReceiveEvent(data);
        // Only the PersonalCard message is acted on; any other data string falls through the
        // switch and changes nothing.
        switch (data.getData().toString()){
            case "PersonalCard":
                vpPersonalType.setCurrentItem(1);
                break;
        }
    }

    @OnClick({R.id.iv_back})
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()){
            case R.id.iv_back:
                // On the first page back leaves the screen, and elsewhere it only returns to page
                // 0. For example, on page 1 one press goes to page 0 and a second press finishes.
                if(pageindex == 0){
                    finish();
                }else {
                    vpPersonalType.setCurrentItem(0);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Same rule as the back icon, so the hardware key and the icon behave alike.
                if(pageindex == 0){
                    finish();
                }else {
                    vpPersonalType.setCurrentItem(0);
                }
                break;
        }
        // Returning true reports the key as handled, so the default back handling, which would
        // also finish the screen, does not run after the pager is moved back to page 0.
        return true;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.yk_activity_personal_certification;
    }


}
