/*
 * Makes a list of picture URLs look endless to a ViewPager: the count is Integer.MAX_VALUE
 * whenever the list is non-empty, and each position maps to a picture by modulo. Every page is a
 * freshly inflated view_item_slider view, added to the container, loaded with Glide, and used as
 * the key object the pager tracks. Slider drives it by calling setData, notifyDataSetChanged and
 * then setCurrentItem with getStartPosition.
 */
package com.dorriza.uicomponents.slider;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorriza.uicomponents.AppResources;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 处理数据源
 */

class SliderAdapter extends PagerAdapter {

    private ViewPager viewPager;
    /**
     * Never null: setData substitutes an empty list for null.
     */
    private List<String> pics = Collections.emptyList();

    SliderAdapter(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // An empty list reports no pages, so instantiateItem and the modulo in toRealPosition
        // never run with size 0.
        return pics.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false and the view is added by hand, so the inflated item itself can be
        // returned as the page object.
        final View view = LayoutInflater.from(container.getContext()).inflate(AppResources.Layout.view_item_slider, container, false);
        container.addView(view);
        // 加载图片
        Glide.with(container.getContext())
                .load(getPicUrl(position))
                .into((ImageView) view.findViewById(AppResources.Id.pic));
        return view;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // New pictures can keep the count, so every page is made again on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    private String getPicUrl(int position) {
        return pics.get(toRealPosition(position));
    }

    private int toRealPosition(int position) {
        // E.g. position 7 with 5 pictures maps to index 2.
        return position % pics.size();
    }

    /**
     * 设置数据源
     */
    void setData(@Nullable Collection<String> pics) {
        if (pics == null)
            this.pics = Collections.emptyList();
        else
            this.pics = new ArrayList<>(pics);
    }

    public int getStartPosition() {
        // Starts far from 0 to allow swiping left. With 5 pictures: 2147483647 / 2 / 5 * 5 =
        // 1073741820, real index 0.
        return pics.size() == 0 ? 0 : Integer.MAX_VALUE / 2 / pics.size() * pics.size();
    }
}
