/*
 * A checkable tab cell that swaps its icon and title colour between a normal and a selected look.
 * XML attributes supply the title, the icon and an optional selected icon; when the selected icon
 * is absent, both looks are tinted copies of the one icon, gray and theme primary. Once inflation
 * finishes, it builds its child layout, applies the title, starts unchecked and sends clicks to a
 * parent TabBar's selectItem. Both setChecked and toggle end in refreshState, which picks the look
 * from the checked flag.
 */
package com.dorriza.uicomponents.tabbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorriza.uicomponents.AppResources;
import com.dorriza.uicomponents.badge.Badge;
import com.dorriza.uicomponents.theme.ThemeAttrs;

public class TabBarItem extends FrameLayout implements Checkable {

    /**
     * Field initialisers run right after the FrameLayout constructor returns, so getContext() is
     * already usable here.
     */
    @ColorInt
    private int textColorSelected = getContext().getResources().getColor(AppResources.Color2.colorTextDark);
    private int textColorNormal = getContext().getResources().getColor(AppResources.Color2.colorTextGray);
    private Drawable icon;
    private Drawable selectedIcon;
    private String title;

    private TextView titleView;
    private ImageView iconView;
    private Badge badge;
    private View itemView;

    /**
     * setupListeners sets this to false again after the views exist, so the normal look gets
     * painted.
     */
    private boolean checked = false;


    /**
     * Reads no attributes, so title, icon and selectedIcon stay null with this constructor.
     */
    public TabBarItem(@NonNull Context context) {
        super(context);
    }

    public TabBarItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context,attrs);
    }

    public TabBarItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context,attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources.Styleable.TabBarItem);

        title = typedArray.getString(AppResources.Styleable.TabBarItem_tabBarItemTitle);
        icon = typedArray.getDrawable(AppResources.Styleable.TabBarItem_tabBarItemIcon);
        selectedIcon = typedArray.getDrawable(AppResources.Styleable.TabBarItem_tabBarItemSelectedIcon);
        if(selectedIcon == null){
            //手动进行图标的着色
            icon.mutate();

            // A second getDrawable call gives a separate drawable, and mutate() on each stops them
            // sharing state, so the gray tint on icon does not also recolour selectedIcon.
            selectedIcon = typedArray.getDrawable(AppResources.Styleable.TabBarItem_tabBarItemIcon).mutate();
            DrawableCompat.setTint(icon,context.getResources().getColor(AppResources.Color2.colorTextGray));
            DrawableCompat.setTint(selectedIcon,ThemeAttrs.getPrimaryColor(context));
        }

        // Recycling hands the TypedArray back for reuse, so it must come after every read above.
        typedArray.recycle();
    }



    /**
     * The child views are created only here, so getTitle, setTitle, setChecked and toggle depend
     * on inflation having finished first.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        setupListeners();
    }

    private void bindViews() {
        // With this as the root, the layout is attached to this item and the returned view is the
        // item itself, so the lookups below search the new children.
        itemView = inflate(getContext(), AppResources.Layout.view_item_tab_bar,this);

        titleView = itemView.findViewById(AppResources.Id.title);
        iconView = itemView.findViewById(AppResources.Id.icon);
        badge = itemView.findViewById(AppResources.Id.badge);
    }

    private void setupListeners() {
        setTitle(title);
        setChecked(false);

        // Clicks do nothing unless the direct parent is a TabBar.
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getParent() instanceof TabBar)
                {
                    ((TabBar)getParent()).selectItem(TabBarItem.this,true);
                }
            }
        });
    }


    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        refreshState();
    }

    /**
     * checked true shows selectedIcon with textColorSelected; false shows icon with
     * textColorNormal.
     */
    private void refreshState() {

        if(checked)
        {
            iconView.setImageDrawable(selectedIcon);
            titleView.setTextColor(textColorSelected);
        }
        else {
            iconView.setImageDrawable(icon);
            titleView.setTextColor(textColorNormal);
        }
    }

    @Override
    public void toggle() {
        this.checked = !checked;
        refreshState();
    }


    /**
     * Null until onFinishInflate has run.
     */
    public Badge getBadge() {
        return badge;
    }
}
