/*
 * Radio-style row that shows a title and an on/off icon and flips its state on each click.
 * Constructors load and tint the two icon drawables and read the title, on-color and initial state
 * from XML. onFinishInflate then inflates the row layout, applies those values and installs a
 * click listener that toggles the state and notifies the OnRadioChangeListener. Only clicks notify
 * the listener; setChecked and toggle called from code change the icon silently.
 */
package com.dorriza.uicomponents.cell;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorriza.uicomponents.AppResources;
import com.dorriza.uicomponents.theme.ThemeAttrs;

public class RadioCell extends CheckedCell {

    private TextView titleView;

    private ImageView checkedIconView;

    private String title;

    private boolean initialChecked;

    private OnRadioChangeListener changeListener;

    private boolean checked;

    /**
     * Both drawables are mutated so that the tints set in loadAttributes affect only this cell,
     * not other users of the same drawable resources.
     */
    private Drawable checkedDrawable,uncheckedDrawable;

    /**
     * Loads untinted drawables and reads no attributes, so the cell starts unchecked with no
     * title.
     */
    public RadioCell(@NonNull Context context) {
        super(context);
        loadDrawables(context);
    }

    private void loadDrawables(Context context){
        checkedDrawable = context.getResources().getDrawable(AppResources.DrawableRes2.ic_radio_on).mutate();
        uncheckedDrawable = context.getResources().getDrawable(AppResources.DrawableRes2.ic_radio_off).mutate();
    }

    public interface OnRadioChangeListener{
        void onRadioChanged(RadioCell radioCell,boolean checked);
    }

    public OnRadioChangeListener getOnRadioChangeListener() {
        return changeListener;
    }

    @BindingAdapter("onRadioChanged")
    public static void setOnRadioChanged(RadioCell radioCell,OnRadioChangeListener changeListener){
        radioCell.setOnRadioChangeListener(changeListener);
    }

    public void setOnRadioChangeListener(OnRadioChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public RadioCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The drawables must be loaded first because loadAttributes tints them and would otherwise
        // work on null.
        loadDrawables(context);
        loadAttributes(context,attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, AppResources.Styleable.RadioCell);
        title = a.getString(AppResources.Styleable.RadioCell_radioCellTitle);
        // The on-color falls back to the theme primary color from ThemeAttrs; the off-color is
        // always the colorTextGray resource and has no attribute.
        int onColor = a.getColor(AppResources.Styleable.RadioCell_radioCellOnColor, ThemeAttrs.getPrimaryColor(context));
        DrawableCompat.setTint(checkedDrawable,onColor);
        int offColor = context.getResources().getColor(AppResources.Color2.colorTextGray);
        DrawableCompat.setTint(uncheckedDrawable,offColor);
        // Held until bindViews, because the icon view does not exist yet.
        initialChecked = a.getBoolean(AppResources.Styleable.RadioCell_radioCellOn,false);
        a.recycle();
    }

    public RadioCell(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadDrawables(context);
        loadAttributes(context,attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        inflateViews();
        bindViews();
    }

    private void inflateViews() {
        // inflate with this as root attaches view_raido_cell to this cell and returns this, so the
        // lookups below search the whole cell.
        View container = inflate(getContext(), AppResources.Layout.view_raido_cell,this);
        titleView = (TextView) container.findViewById(AppResources.Id.title);
        checkedIconView = (ImageView) container.findViewById(AppResources.Id.ic_checked);
    }

    private void bindViews() {
        checkedIconView.setImageDrawable(uncheckedDrawable);
        setTitle(title);
        // When initialChecked is true, setChecked replaces the unchecked image set just above.
        setChecked(initialChecked);
        // Any click toggles, so a checked cell can be unchecked again. For example, checked true
        // becomes false, and the listener receives false because checked is read after toggle.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
                if(changeListener != null){
                    changeListener.onRadioChanged(RadioCell.this,checked);
                }
            }
        });

    }

    @Override
    public void toggle() {
        // Unlike the click handler, this does not call changeListener.
        checked = !checked;
        updateIcon();
    }

    private void updateIcon() {
        if(checked){
            checkedIconView.setImageDrawable(checkedDrawable);
        }else{
            checkedIconView.setImageDrawable(uncheckedDrawable);
        }
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        updateIcon();
    }

    public void setTitle(CharSequence title) {
        this.titleView.setText(title);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }
}
