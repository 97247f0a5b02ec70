/*
 * A button laid out by hand from a TextView title and an ImageView icon, with the icon before,
 * above, after or below the title. readAttributes fills the colour, size and shape fields from a
 * style preset, then from explicit attributes. createChildViews builds the children after
 * inflation, and updateViews pushes the fields into the title, the icon, the padding and a rippled
 * state background. onMeasure sizes the pair plus padding, onLayout centres them as one group, and
 * enabled state picks the title colour and the icon.
 */
package com.dorriza.uicomponents.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.widget.TextViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorriza.uicomponents.AppResources;
import com.dorriza.uicomponents.theme.DensityUtils;
import com.dorriza.uicomponents.theme.ThemeAttrs;
import com.dorriza.uicomponents.drawable.GradientFactory;

public class JButton extends ViewGroup {

    /**
     * Values of the size attribute; each one picks a padding and text-size preset in
     * readAttributes.
     */
    private static final int SIZE_LARGE = 0x0;
    private static final int SIZE_MEDIUM = 0x1;
    private static final int SIZE_SMALL = 0x2;

    /**
     * Values of the icon gravity attribute, giving where the icon sits relative to the title.
     */
    private static final int GRAVITY_START = 0x0;
    private static final int GRAVITY_TOP = 0x1;
    private static final int GRAVITY_END = 0x2;
    private static final int GRAVITY_BOTTOM = 0x3;

    public static final int STYLE_PLAIN = 0x0;
    public static final int STYLE_SOLID = 0x1;
    public static final int STYLE_OUTLINE = 0x2;

    /**
     * SHAPE_ROUND is an alias of SHAPE_PILL, and both map to an oval drawable.
     */
    private static final int SHAPE_RECTANGLE = 0x0;
    private static final int SHAPE_PILL = 0x1;
    private static final int SHAPE_ROUND = SHAPE_PILL;

    private TextView titleView;
    private ImageView iconView;

    /**
     * Raw values read from attributes; they reach the child views only in updateViews.
     */
    private String title = null;
    private Drawable icon;
    private Drawable disabledIcon;
    private int horizontalPadding;
    private int verticalPadding;
    @ColorInt
    private int textColor;
    @ColorInt
    private int disabledTextColor;
    @ColorInt
    private int defaultDisabledTextColor = getResources().getColor(AppResources.Color.colorTextLightGray);
    /**
     * Defaults of 16 sp and 4 dp apply when no size preset or attribute overrides them.
     */
    private int textSize = DensityUtils.spToPx(getContext(), 16);
    // 边框颜色
    @ColorInt
    private int strokeColor;
    // 边框禁用颜色
    @ColorInt
    private int disabledStrokeColor;
    // 默认背景
    @ColorInt
    private int backgroundColor;
    // 默认背景不可用颜色
    @ColorInt
    private int disabledBackgroundColor;
    private int iconSpacing = DensityUtils.dpToPx(getContext(), 4);
    private int iconGravity = GRAVITY_START;
    private int radius;
    private int shape = SHAPE_RECTANGLE;
    private boolean bold = false;

    /**
     * Skips readAttributes, so the children are built at once from the field initialisers, with
     * the colour fields left at 0 and no title.
     */
    public JButton(Context context) {
        super(context);
        createChildViews();
    }

    public JButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
        readAttributes(context, attrs);
    }

    public JButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults();
        readAttributes(context, attrs);
    }

    private void initDefaults() {

    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, AppResources.Styleable.JButton);

        // Also serves as the default size index for the size switch below, so plain and solid
        // buttons default to SIZE_LARGE (0).
        int defaultStyle = STYLE_PLAIN;

        @ColorInt int color = a.getColor(AppResources.Styleable.JButton_jButtonColor, ThemeAttrs.getPrimaryColor(context));
        @ColorInt int disableColor = a.getColor(AppResources.Styleable.JButton_jButtonDisableColor, getResources().getColor(AppResources.Color.colorTextLightGray));

        switch (a.getInt(AppResources.Styleable.JButton_jButtonStyle, defaultStyle)) {
            case STYLE_PLAIN:
                textColor = getResources().getColor(AppResources.Color.colorForeground);
                disabledTextColor = getResources().getColor(AppResources.Color.colorForeground);
                backgroundColor = color;
                disabledBackgroundColor = disableColor;
                strokeColor = color;
                disabledStrokeColor = disableColor;
                break;
            case STYLE_SOLID:
                textColor = color;
                disabledTextColor = disableColor;
                backgroundColor = Color.TRANSPARENT;
                disabledBackgroundColor = Color.TRANSPARENT;
                strokeColor = color;
                disabledStrokeColor = disableColor;
                break;
            case STYLE_OUTLINE:
                // An outline button with no size attribute therefore gets SIZE_SMALL: 4 dp
                // vertical padding and 14 sp text.
                defaultStyle = SIZE_SMALL;
                textColor = getResources().getColor(AppResources.Color.colorTextDark);
                disabledTextColor = disableColor;
                backgroundColor = Color.TRANSPARENT;
                disabledBackgroundColor = Color.TRANSPARENT;
                strokeColor = getResources().getColor(AppResources.Color.colorLine);
                disabledStrokeColor = disableColor;
                radius = DensityUtils.dpToPx(context, 15);
                break;
        }

        // A size value outside the three presets leaves the padding at 0 and the text size at 16
        // sp.
        switch (a.getInt(AppResources.Styleable.JButton_jButtonSize, defaultStyle)) {
            case SIZE_LARGE:
                horizontalPadding = DensityUtils.dpToPx(context, 12);
                verticalPadding = DensityUtils.dpToPx(context, 12);
                textSize = DensityUtils.spToPx(context, 16);
                break;
            case SIZE_MEDIUM:
                horizontalPadding = DensityUtils.dpToPx(context, 12);
                verticalPadding = DensityUtils.dpToPx(context, 8);
                textSize = DensityUtils.spToPx(context, 14);
                break;
            case SIZE_SMALL:
                horizontalPadding = DensityUtils.dpToPx(context, 12);
                verticalPadding = DensityUtils.dpToPx(context, 4);
                textSize = DensityUtils.spToPx(context, 14);
                break;
        }

        // Read after the presets so that each explicit attribute overrides its preset value and
        // falls back to that value when absent.
        title = a.getString(AppResources.Styleable.JButton_jButtonTitle);
        icon = a.getDrawable(AppResources.Styleable.JButton_jButtonIcon);
        disabledIcon = a.getDrawable(AppResources.Styleable.JButton_jButtonDisableIcon);
        horizontalPadding = a.getDimensionPixelOffset(AppResources.Styleable.JButton_jButtonHPadding, horizontalPadding);
        verticalPadding = a.getDimensionPixelOffset(AppResources.Styleable.JButton_jButtonVPadding, verticalPadding);
        iconSpacing = a.getDimensionPixelOffset(AppResources.Styleable.JButton_jButtonInsetPadding, iconSpacing);
        textColor = a.getColor(AppResources.Styleable.JButton_jButtonTextColor, textColor);
        disabledTextColor = a.getColor(AppResources.Styleable.JButton_jButtonDisableTextColor, disabledTextColor);
        textSize = a.getDimensionPixelOffset(AppResources.Styleable.JButton_jButtonTextSize, textSize);
        iconGravity = a.getInt(AppResources.Styleable.JButton_jButtonIconGravity, iconGravity);
        radius = a.getDimensionPixelOffset(AppResources.Styleable.JButton_jButtonRadius, radius);
        shape = a.getInt(AppResources.Styleable.JButton_jButtonShape, shape);
        bold = a.getBoolean(AppResources.Styleable.JButton_jButtonBold, bold);
        strokeColor = a.getColor(AppResources.Styleable.JButton_jButtonStrokeColor, strokeColor);
        disabledStrokeColor = a.getColor(AppResources.Styleable.JButton_jButtonDisableStrokeColor, disabledStrokeColor);
        // Runs before the children exist, so only the view's own state is set here; updateViews
        // copies it to the title later.
        setEnabled(a.getBoolean(AppResources.Styleable.JButton_jButtonEnable, true));

        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        createChildViews();
    }

    /**
     * The children are created after inflation, or in the context-only constructor, so titleView
     * and iconView are null before then. Measuring, layout, getTitle and setTitle all need them.
     */
    private void createChildViews() {
        titleView = new TextView(getContext());
        iconView = new ImageView(getContext());

        updateViews();

        // With preventRequestLayout true, adding each child does not trigger a layout pass; the
        // single requestLayout below follows instead.
        addViewInLayout(titleView, -1, generateDefaultLayoutParams(), true);
        addViewInLayout(iconView, -1, generateDefaultLayoutParams(), true);

        requestLayout();
    }

    private void updateViews() {
        // title显示默认文字
        titleView.setText(title);
        // 与button一致不能点击
        titleView.setEnabled(isEnabled());
        updateIcon();
        // text大小
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // Auto-sizing may shrink the title in 1 px steps, from textSize down to 1 px, when the
        // text does not fit.
        int autoSizeMaxTextSizeInPx = textSize;
        int autoSizeMinTextSizeInPx = 1;
        int autoSizeStepGranularityInPx = 1;
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(titleView, autoSizeMinTextSizeInPx, autoSizeMaxTextSizeInPx, autoSizeStepGranularityInPx, TypedValue.COMPLEX_UNIT_PX);

        // The first matching state set wins. An enabled view gets textColor, and the empty set
        // matches every other state, giving disabledTextColor.
        ColorStateList colorStateList = new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_enabled},
                new int[]{},
        }, new int[]{
                textColor,
                disabledTextColor
        });
        titleView.setTextColor(colorStateList);
        // 字体加粗
        if (bold) {
            titleView.setTypeface(null, Typeface.BOLD);
        }
        // 按钮边距
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        // The state background and a mask of the same shape go to ThemeAttrs.createRipple, and its
        // result becomes the button's background.
        setBackground(ThemeAttrs.createRipple(getContext(), getBackgroundDrawable(), getBackgroundMaskDrawable()));
    }

    private Drawable getBackgroundDrawable() {
        StateListDrawable stateDrawable = new StateListDrawable();
        // The enabled entry must be added first, because the empty state set matches any view and
        // would otherwise always win.
        stateDrawable.addState(new int[]{android.R.attr.state_enabled},
            GradientFactory.newBuilder(getContext())
                .setColor(backgroundColor)
                .setStrokeDp(1, strokeColor)
                .setCornerRadius(radius)
                .setShape(mapShape(shape))
                .build());

        stateDrawable.addState(new int[]{},
            GradientFactory.newBuilder(getContext())
                .setColor(disabledBackgroundColor)
                .setStrokeDp(1, disabledStrokeColor)
                .setCornerRadius(radius)
                .setShape(mapShape(shape))
                .build());

        return stateDrawable;
    }

    /**
     * Black fill and stroke with the same radius and shape as the background drawable.
     */
    private Drawable getBackgroundMaskDrawable() {
        return GradientFactory.newBuilder(getContext())
                .setColor(Color.BLACK)
                .setStrokeDp(1, Color.BLACK)
                .setCornerRadius((int) Math.round(radius))
                .setShape(mapShape(shape))
                .build();
    }

    /**
     * Unknown shape values fall back to a rectangle.
     */
    private int mapShape(int shape) {
        switch (shape) {
            case SHAPE_RECTANGLE:
                return GradientDrawable.RECTANGLE;
            case SHAPE_PILL:
                return GradientDrawable.OVAL;
            default:
                return GradientDrawable.RECTANGLE;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = 0;
        int measuredHeight = 0;

        // Spacing counts only when there is both an icon drawable and a non-empty title, so a lone
        // icon or a lone title is not pushed off-centre.
        int measuredSpacing = iconView.getDrawable() != null && titleView.getText().length() != 0 ? iconSpacing : 0;

        // MeasureSpec.UNSPECIFIED is 0, which as a spec means unspecified mode with size 0, so
        // each child reports its natural size.
        titleView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        iconView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);

        switch (iconGravity) {
            case GRAVITY_START:
            case GRAVITY_END:
                // Side by side, with padding 12, a 80 x 20 title, a 24 x 24 icon and spacing 4:
                // width is 12 + 80 + 4 + 24 + 12 = 132, and height is 12 + max(20, 24) + 12 = 48.
                measuredWidth = getPaddingLeft() + titleView.getMeasuredWidth() + measuredSpacing + iconView.getMeasuredWidth() + getPaddingRight();
                measuredHeight = getPaddingTop() + Math.max(titleView.getMeasuredHeight(), iconView.getMeasuredHeight()) + getPaddingBottom();
                break;
            case GRAVITY_TOP:
            case GRAVITY_BOTTOM:
                measuredWidth = getPaddingLeft() + Math.max(titleView.getMeasuredWidth(), iconView.getMeasuredWidth()) + getPaddingRight();
                measuredHeight = getPaddingTop() + titleView.getMeasuredHeight() + measuredSpacing + iconView.getMeasuredHeight() + getPaddingBottom();
                break;
            // An unknown gravity leaves the content size at 0.
            default:
                break;
        }

        int widthSize = measuredWidth;

        int heightSize = measuredHeight;

        // EXACTLY takes the parent's size, AT_MOST takes the smaller of the limit and the content,
        // and UNSPECIFIED keeps the content size.
        switch (MeasureSpec.getMode(widthMeasureSpec)) {
            case MeasureSpec.EXACTLY:
                widthSize = MeasureSpec.getSize(widthMeasureSpec);
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
            case MeasureSpec.AT_MOST:
                widthSize = Math.min(MeasureSpec.getSize(widthMeasureSpec), measuredWidth);
                break;
            default:
                widthSize = 0;
                break;
        }

        switch (MeasureSpec.getMode(heightMeasureSpec)) {
            case MeasureSpec.EXACTLY:
                heightSize = MeasureSpec.getSize(heightMeasureSpec);
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
            case MeasureSpec.AT_MOST:
                heightSize = Math.min(MeasureSpec.getSize(heightMeasureSpec), measuredHeight);
                break;
            default:
                heightSize = 0;
                break;
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int measuredSpacing = iconView.getDrawable() != null && titleView.getText().length() != 0 ? iconSpacing : 0;

        switch (iconGravity) {
            case GRAVITY_START:
            case GRAVITY_END:
                // Left x of the whole group, centred. A 200 px button holding the 24 px icon, the
                // 80 px title and 4 px spacing gives (200 - 24 - 80 - 4) / 2 = 46.
                int left = (getMeasuredWidth() - iconView.getMeasuredWidth() - titleView.getMeasuredWidth() - measuredSpacing) / 2;
                int top = (getMeasuredHeight() - iconView.getMeasuredHeight()) / 2;
                // The title is centred vertically on its own, so the icon and the title share a
                // centre line even when their heights differ.
                int marginTop = (getMeasuredHeight() - titleView.getMeasuredHeight()) / 2;
                if (iconGravity == GRAVITY_START) {
                    iconView.layout(left, top, left + iconView.getMeasuredWidth(), top + iconView.getMeasuredHeight());
                    left = left + iconView.getMeasuredWidth() + measuredSpacing;
                    titleView.layout(left, marginTop, left + titleView.getMeasuredWidth(), marginTop + titleView.getMeasuredHeight());
                } else {
                    titleView.layout(left, marginTop, left + titleView.getMeasuredWidth(), marginTop + titleView.getMeasuredHeight());
                    left = left + titleView.getMeasuredWidth() + measuredSpacing;
                    iconView.layout(left, top, left + iconView.getMeasuredWidth(), top + iconView.getMeasuredHeight());
                }
                break;
            case GRAVITY_TOP:
            case GRAVITY_BOTTOM:
                // These reuse variables declared in the case above, since both cases share the
                // switch's scope. Here marginTop holds the title's horizontal offset, which
                // centres it across the width.
                top = (getMeasuredHeight() - iconView.getMeasuredHeight() - titleView.getMeasuredHeight() - measuredSpacing) / 2;
                left = (getMeasuredWidth() - iconView.getMeasuredWidth()) / 2;
                marginTop = (getMeasuredWidth() - titleView.getMeasuredWidth()) / 2;
                if (iconGravity == GRAVITY_TOP) {
                    iconView.layout(left, top, left + iconView.getMeasuredWidth(), top + iconView.getMeasuredHeight());
                    top = top + iconView.getMeasuredHeight() + measuredSpacing;
                    titleView.layout(marginTop, top, marginTop + titleView.getMeasuredWidth(), top + titleView.getMeasuredHeight());
                } else {
                    titleView.layout(marginTop, top, marginTop + titleView.getMeasuredWidth(), top + titleView.getMeasuredHeight());
                    top = top + titleView.getMeasuredHeight() + measuredSpacing;
                    iconView.layout(left, top, left + iconView.getMeasuredWidth(), top + iconView.getMeasuredHeight());
                }
                break;
        }
    }

    /**
     * The title's colours and the icon follow the button's state; before inflation finishes there
     * is no title yet and updateViews copies the state then.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (titleView != null) {
            titleView.setEnabled(enabled);
            updateIcon();
        }
    }

    /**
     * Called from updateViews and setEnabled. When the current state has no icon, the icon view is
     * hidden.
     */
    private void updateIcon() {
        // icon,存在图标时显示
        if (isEnabled()) {
            if (icon != null) {
                iconView.setVisibility(VISIBLE);
                iconView.setImageDrawable(icon);
            } else {
                iconView.setVisibility(GONE);
            }
        } else {
            if (disabledIcon != null) {
                iconView.setVisibility(VISIBLE);
                iconView.setImageDrawable(disabledIcon);
            } else {
                iconView.setVisibility(GONE);
            }

        }
    }

    /**
     * Returns the title view's text rather than the title field, so it reflects setTitle calls.
     * Both need the children to exist.
     */
    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * Lets data-binding layouts set jButtonTitle from an expression; the value is passed to
     * setTitle.
     */
    @BindingAdapter(value = "jButtonTitle")
    public static void bindTitle(JButton view, CharSequence value) {
        view.setTitle(value);
    }

    /**
     * Sends a bound jButtonEnable value through setEnabled so the title and icon follow it.
     */
    @BindingAdapter(value = "jButtonEnable")
    public static void bindEnabled(JButton view, boolean value) {
        view.setEnabled(value);
    }

}
