// Stand-in for BannerViewPager (com.zhpan.bannerview), which no registry here serves: only the members the app uses.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;
import com.zhpan.bannerview.indicator.IIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pager configured fluently and filled by create(list). With auto play it turns a page
 * every interval between startLoop() and stopLoop(). Without a custom indicator it draws dots in
 * the two indicator colours. Indicator gravity: 0 centre, 2 start, 4 end.
 */
public class BannerViewPager<T, VH extends ViewHolder<T>> extends FrameLayout {

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    private final ViewPager pager;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<T> list = new ArrayList<>();
    private HolderCreator<VH> holderCreator;
    private OnPageClickListener pageClickListener;
    private IIndicator indicator;
    private boolean showIndicator = true;
    private int indicatorVisibility = VISIBLE;
    private int indicatorGravity;
    private int normalColor = 0x88FFFFFF;
    private int checkedColor = 0xFFFFFFFF;
    private long interval = 3000;
    private boolean autoPlay = true;
    private boolean canLoop = true;
    private boolean looping;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int next = pager.getCurrentItem() + 1;
            if (next >= list.size()) {
                next = canLoop ? 0 : -1;
            }
            if (next >= 0 && list.size() > 1) {
                pager.setCurrentItem(next, next != 0);
            }
            postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.onPageSelected(position);
                }
                invalidate();
            }
        });
    }

    public BannerViewPager<T, VH> showIndicator(boolean show) {
        showIndicator = show;
        return this;
    }

    public BannerViewPager<T, VH> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T, VH> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        return this;
    }

    /** Pages move with the ViewPager's own scroll speed. */
    public BannerViewPager<T, VH> setScrollDuration(int duration) {
        // The duration argument is ignored in this stub, unlike the library, which applies it to
        // the pager's page scroll.
        return this;
    }

    public BannerViewPager<T, VH> setHolderCreator(HolderCreator<VH> holderCreator) {
        this.holderCreator = holderCreator;
        return this;
    }

    /** The indicator jumps from page to page; there is no sliding animation. */
    public BannerViewPager<T, VH> setIndicatorSlideMode(int mode) {
        // The mode argument is ignored in this stub, unlike the library, which uses it to choose
        // how the indicator moves between pages.
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorVisibility(int visibility) {
        indicatorVisibility = visibility;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorView(IIndicator indicator) {
        this.indicator = indicator;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
        return this;
    }

    public List<T> getList() {
        return list;
    }

    public void create(List<T> data) {
        list = data == null ? new ArrayList<T>() : data;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                VH holder = holderCreator.createViewHolder();
                View view = holder.createView(container, container.getContext(), position);
                holder.onBind(container.getContext(), list.get(position), position, list.size());
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pageClickListener != null) {
                            pageClickListener.onPageClick(position);
                        }
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (indicator instanceof View) {
            View view = (View) indicator;
            if (view.getParent() == null) {
                int horizontal = indicatorGravity == 2 ? Gravity.START : indicatorGravity == 4 ? Gravity.END : Gravity.CENTER_HORIZONTAL;
                int margin = (int) (10 * getResources().getDisplayMetrics().density);
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | horizontal);
                lp.setMargins(margin, margin, margin, margin);
                addView(view, lp);
            }
            view.setVisibility(showIndicator ? indicatorVisibility : GONE);
        }
        if (indicator != null) {
            indicator.setPageSize(list.size());
            indicator.onPageSelected(0);
        }
        startLoop();
    }

    public void startLoop() {
        looping = autoPlay && list.size() > 1;
        removeCallbacks(turn);
        if (looping) {
            postDelayed(turn, interval);
        }
    }

    public void stopLoop() {
        looping = false;
        removeCallbacks(turn);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (looping) {
            startLoop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = list.size();
        if (indicator != null || !showIndicator || indicatorVisibility != VISIBLE || count < 2) {
            return;
        }
        float d = getResources().getDisplayMetrics().density;
        float gap = 12 * d;
        float width = gap * (count - 1);
        float x = indicatorGravity == 2 ? 16 * d : indicatorGravity == 4 ? getWidth() - 16 * d - width : (getWidth() - width) / 2;
        for (int i = 0; i < count; i++) {
            dotPaint.setColor(i == pager.getCurrentItem() ? checkedColor : normalColor);
            canvas.drawCircle(x + gap * i, getHeight() - 10 * d, 3 * d, dotPaint);
        }
    }
}
