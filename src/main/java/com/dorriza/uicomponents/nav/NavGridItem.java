/*
 * Shows a title and an icon from the view_item_nav_grid layout, which bindViews inflates into this
 * FrameLayout. The XML constructors only store the title, icon and text size attributes in fields;
 * onFinishInflate then binds the inner views and applies those fields. The context-only
 * constructor binds views at once and applies no attributes. The public accessors read and write
 * the inner views rather than the fields, so they need bindViews to have run.
 */
package com.dorriza.uicomponents.nav;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorriza.uicomponents.AppResources;
import com.dorriza.uicomponents.theme.DensityUtils;

/**
 * 宫格滑动单元
 */

public class NavGridItem extends FrameLayout {
    /**
     * Created in onFinishInflate, or directly by the context-only constructor.
     */
    private TextView titleView;
    private ImageView iconView;
    // 基本属性 /////////////////////////////////////////////////////////////
    private String title;
    private Drawable icon;
    private int textSize;

    /**
     * Reads no attributes, and since onFinishInflate runs only for XML inflation, the inner layout
     * is added here.
     */
    public NavGridItem(Context context) {
        super(context);
        bindViews();
    }

    public NavGridItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public NavGridItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.Styleable.NavGridItem);

        title = ta.getString(AppResources.Styleable.NavGridItem_navGridItemTitle);
        icon = ta.getDrawable(AppResources.Styleable.NavGridItem_navGridItemIcon);
        // Read as whole pixels; when unset, 14sp is converted to pixels, which is why setTextSize
        // uses the pixel unit.
        textSize = ta.getDimensionPixelOffset(AppResources.Styleable.NavGridItem_navGridItemTextSize, DensityUtils.spToPx(context, 14));
        ta.recycle();

    }

    // 访问器 ///////////////////////////////////////////////////////
    public CharSequence getTitle() {
        // Reads the shown text, so it reflects setTitle calls rather than the title field read
        // from XML.
        return titleView.getText();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public Drawable getIcon() {
        return iconView.getDrawable();
    }

    public void setIcon(Drawable drawable) {
        this.iconView.setImageDrawable(drawable);
    }

    private void setTextSize(int textSize) {
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        // applyAttributes dereferences titleView and iconView, so it must follow bindViews.
        applyAttributes();
    }

    private void bindViews() {
        // With this item as root the layout's views are attached to it and the returned view is
        // this item, so the lookups search the inner layout.
        View parent = LayoutInflater.from(getContext()).inflate(AppResources.Layout.view_item_nav_grid, this);
        titleView = parent.findViewById(AppResources.Id.title);
        iconView = parent.findViewById(AppResources.Id.icon);
    }

    private void applyAttributes() {
        setTitle(title);
        setIcon(icon);
        setTextSize(textSize);
    }

}
