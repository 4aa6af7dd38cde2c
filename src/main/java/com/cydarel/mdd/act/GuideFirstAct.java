/*
 * Shows a three-page swipe guide with a row of indicator dots. It sends the user to LoginActivity
 * either when the element with id ll is tapped or 1500 ms after the last page is selected. init
 * inflates one view per layout in pics into the pager adapter, registers this activity as page
 * listener and then sets up the dots. onPageSelected moves the selected dot through setCurDot and
 * starts the delayed jump, which the tap path and onDestroy cancel through the shared handler.
 */
package com.cydarel.mdd.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.cyvoto.commonbase.base.BaseActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.adapter.GuideFirstPagerAdapter;
import com.cydarel.mdd.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手指示
 */

public class GuideFirstAct extends BaseActivity implements View.OnClickListener,ViewPager.OnPageChangeListener {

	/**
	 * Carries the delayed jump to login so it can be cancelled before it fires.
	 */
	private Handler handler =new Handler();
	
	@BindView(R.id.vp_guidefirst_img)
	NoScrollViewPager vpGuidefirstImg;
	
	// 底部小点图片
	private ImageView[] dots;
	// 记录当前选中位置
	private int currentIndex;
	private LinearLayout dotsLayout;
	/**
	 * The page count comes from this array's length, which also sizes dots and bounds setCurDot.
	 */
	private static final int[] pics = {
			R.layout.yk_guide_first_lay1,
			R.layout.yk_guide_first_lay2,
			R.layout.yk_guide_first_lay3
			};

	private List<View> views;
    private View zc;

    private GuideFirstPagerAdapter mGuideFirstPagerAdapter;
	
	@Override
	public void init(Bundle savedInstanceState) {
		ImmersionBar.with(this).statusBarDarkFont(true).init();
		views = new ArrayList<View>();
		// 初始化引导图片列表
		LayoutInflater inflater=getLayoutInflater();
        zc = findViewById(R.id.ll);
        zc.setOnClickListener(this);
		for (int i = 0; i < pics.length; i++) {
           views.add(inflater.inflate(pics[i],null));//把每一个资源ID装载到一个View中，然后添加到集合里面
		}
		// 初始化Adapter
		mGuideFirstPagerAdapter = new GuideFirstPagerAdapter(views);
		vpGuidefirstImg.setAdapter(mGuideFirstPagerAdapter);
		vpGuidefirstImg.setOnPageChangeListener(this);
		// 初始化底部小点
		initBottomDots();
	}
	
	@Override
	public int getContentViewResId() {
		return R.layout.yk_activity_guide_first;
	}

	
	private void initBottomDots() {
		dotsLayout = findViewById(R.id.lls);
		dots = new ImageView[pics.length];

		for (int i = 0; i < pics.length; i++) {
			// dotsLayout must contain at least pics.length children, each an ImageView, or the
			// loop fails on a null or a bad cast.
			dots[i] = (ImageView) dotsLayout.getChildAt(i);
			dots[i].setEnabled(true);//默认都设为未选中状态
			dots[i].setOnClickListener(this);//设置点击监听，其实没有用
			dots[i].setTag(i);//设置位置tag，方便取出与当前位置对应
		}
        currentIndex = 0;//设置当前页位置为0，并把当前页的点设置为选中状态
		// An enabled dot means not selected, so disabling dot 0 marks the first page as current.
		dots[currentIndex].setEnabled(false);
	}



	@Override
	public void onClick(View view) {
        // Dot clicks also arrive here but match no branch, so tapping a dot does nothing.
        if (view.getId() == R.id.ll) {
            handler.removeCallbacksAndMessages(null);
            //进入登录界面
            Intent intent=new Intent(GuideFirstAct.this,LoginActivity.class);
            startActivity(intent);
            GuideFirstAct.this.finish();
        }
	}

	
	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		setCurDot(position);
		// Position 2 is the last page; any earlier pending jump is cleared first, so only one is
		// queued at a time.
		if (position == 2) {
			handler.removeCallbacksAndMessages(null);
			handler.postDelayed(new Runnable() {
				//延迟跳转到登陆界面
				@Override
				public void run() {
					Intent intent=new Intent(GuideFirstAct.this,LoginActivity.class);
					startActivity(intent);
					GuideFirstAct.this.finish();
				}
			}, 1500);
		}
	}

    private void setCurDot(int positon) {
        // For example, with currentIndex 0 and position 1, dot 1 is disabled, dot 0 is enabled
        // again and currentIndex becomes 1. Out-of-range or repeated positions leave the dots
        // unchanged.
        if (positon < 0 || positon > pics.length - 1 || currentIndex == positon) {  //边界判断，当position的值不合法，或者与当前位置相同时，不处理
            return;
        }

        dots[positon].setEnabled(false);  //position位置点设置为false，表示展现状态
        dots[currentIndex].setEnabled(true); //表示不展现状态

        currentIndex = positon;  //更新当前位置
    }

}
