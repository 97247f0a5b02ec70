/*
 * Image carousel: onFinishInflate adds the view_slider layout, takes its ViewPager and wires a
 * SliderAdapter, a PagePaddingTransformer and a repeating countdown timer. The public methods use
 * pager, adapter and timer, which are null until inflation from XML has finished. setPics feeds
 * URLs to the adapter and jumps to its middle start position; the timer advances one page whenever
 * its tick counter passes interval, and touches on the pager pause and resume it.
 */
package com.dorriza.uicomponents.slider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.dorriza.uicomponents.AppResources;
import com.dorriza.uicomponents.theme.DensityUtils;

import java.util.Collection;

/**
 * 幻灯片
 */

public class Slider extends FrameLayout {

    private ViewPager pager;
    private CountDownTimer autoScrollTimer;
    /**
     * Counted in timer ticks, not milliseconds; 0 marks auto-scroll as stopped, which the touch
     * listener checks before resuming.
     */
    private int interval;
    private SliderAdapter adapter;

    public Slider(@NonNull Context context) {
        super(context);
    }

    public Slider(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Slider(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置显示的图片
     */
    public void setPics(@Nullable Collection<String> pics) {
        adapter.setData(pics);
        adapter.notifyDataSetChanged();
        // Without this the pager would stay at position 0, from which no swipe to the left is
        // possible.
        pager.setCurrentItem(adapter.getStartPosition());
    }

    /**
     * 启动幻灯片播放
     */
    public void startAutoScroll(int interval) {
        this.interval = interval;
        // The tick counter inside the timer is not reset here, so the first advance can come after
        // fewer than interval ticks.
        autoScrollTimer.start();
    }

    /**
     * 停止自动播放
     */
    public void stopAutoScroll() {
        this.interval = 0;
        autoScrollTimer.cancel();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.pager = inflate(getContext(), AppResources.Layout.view_slider, this).findViewById(AppResources.Id.view_pager);
        initTimer();
        setupPager();
    }

    private void initTimer() {
        // A one-second countdown that restarts itself in onFinish, so onTick keeps firing until
        // cancel is called.
        autoScrollTimer = new CountDownTimer(1000, 1000) {

            private int tickCount = 0;

            @Override
            public void onTick(long millisUntilFinished) {
                // The page advances on every (interval + 1)-th tick: with interval 3 the counter
                // goes 1, 2, 3, then the fourth tick scrolls and resets it; with interval 0 every
                // tick scrolls.
                if (tickCount < interval)
                    tickCount += 1;
                else {
                    // Relies on the adapter's Integer.MAX_VALUE page count to keep a next page
                    // available.
                    pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                    tickCount = 0;
                }
            }

            @Override
            public void onFinish() {
                start();
            }
        };

    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupPager() {
        setupPadding();
        //设置页间间距
        pager.setPageMargin(DensityUtils.dpToPx(getContext(), 12));
        adapter = new SliderAdapter(pager);
        pager.setAdapter(adapter);
        //设置动画
        pager.setPageTransformer(true, new PagePaddingTransformer());
       pager.setOnTouchListener(new OnTouchListener() {
           @Override
           public boolean onTouch(View v, MotionEvent event) {
               switch (event.getAction()) {
                   case MotionEvent.ACTION_DOWN:
                       // Pauses auto-scroll while a finger is down so the timer does not move the
                       // page during a manual swipe.
                       autoScrollTimer.cancel();
                       break;
                   case MotionEvent.ACTION_UP:
                   case MotionEvent.ACTION_CANCEL:
                       // Resumes only while interval is non-zero, i.e. after startAutoScroll with
                       // a non-zero value and before stopAutoScroll.
                       if (interval != 0)
                           autoScrollTimer.start();
                       break;
               }
               // Returning false leaves the event to the pager, so swiping still works.
               return false;
           }
       });
    }

    private void setupPadding() {
        int padding = DensityUtils.dpToPx(getContext(), 32);
        // With clipToPadding off, the side padding lets the edges of neighbouring pages show
        // beside the current one.
        pager.setClipToPadding(false);
        pager.setPadding(padding, 0, padding, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The timer exists only after onFinishInflate, so a Slider built in code has none to
        // cancel.
        if (autoScrollTimer != null)
            autoScrollTimer.cancel();
    }

}
