/*
 * Compound row view that reads a title, subject, icon and two flags from XML in its constructors
 * and keeps them in fields. It applies them once onFinishInflate has inflated its child layout
 * into itself. Accessors and data-binding adapters then read and write those child views directly.
 * The action indicator is shown only while a click listener is set and showAction allows it.
 */
package com.dorriza.uicomponents.cell;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorriza.uicomponents.AppResources;

public class Cell extends FrameLayout {

    /**
     * When true, a null icon leaves the icon view visible instead of removing it from layout.
     */
    private boolean fitIcon = false;

    private String title;

    private String subject;

    private TextView subjectView;

    private TextView titleView;

    private ImageView iconView;

    private Drawable icon;

    private ImageView actionView;

    private boolean showAction = true;

    /**
     * Reads no attributes, so title, subject and icon stay null and both flags keep their field
     * defaults.
     */
    public Cell(Context context) {
        super(context);
    }

    public Cell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    /**
     * Must run before onFinishInflate, because bindValues copies these fields into the child
     * views.
     */
    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, AppResources.Styleable.Cell);
        title = a.getString(AppResources.Styleable.Cell_cellTitle);
        subject = a.getString(AppResources.Styleable.Cell_cellSubject);
        fitIcon = a.getBoolean(AppResources.Styleable.Cell_cellFitIcon, false);
        icon = a.getDrawable(AppResources.Styleable.Cell_cellIcon);
        showAction = a.getBoolean(AppResources.Styleable.Cell_cellShowAction,showAction);
        a.recycle();
    }

    public Cell(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    /**
     * The child views stay null until onFinishInflate, so this and the other accessors need
     * inflation to have completed.
     */
    public CharSequence getTitle(){
        return titleView.getText();
    }

    public void setTitle(CharSequence text){
        titleView.setText(text);
    }

    public Drawable getIcon() {
        return iconView.getDrawable();
    }

    /**
     * A null drawable never clears the current image; it only sets visibility. For example, with
     * fitIcon false the view becomes GONE, and with fitIcon true it stays VISIBLE.
     */
    public void setIcon(Drawable drawable) {

        if(drawable == null){
            if(fitIcon){
                iconView.setVisibility(VISIBLE);
            }else{
                iconView.setVisibility(GONE);
            }
        }else{
            iconView.setImageDrawable(drawable);
            iconView.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onFinishInflate() {
        // The views are created here rather than in a constructor, and the stored attribute values
        // are applied only after they exist.
        super.onFinishInflate();
        Context context = getContext();
        inflateViews(context);
        bindValues();
    }

    public CharSequence getSubject(){
        return subjectView.getText();
    }

    public void setSubject(CharSequence text){
        subjectView.setText(text);
    }

    private void inflateViews(Context context) {
        inflate(context, AppResources.Layout.view_cell, this);
        titleView = (TextView) findViewById(AppResources.Id.title);
        subjectView = (TextView) findViewById(AppResources.Id.subject);
        actionView = (ImageView) findViewById(AppResources.Id.ic_action);
        iconView = (ImageView) findViewById(AppResources.Id.icon);
    }

    private void bindValues() {

        //bind initial xml values;
        setTitle(title);
        setSubject(subject);
        setIcon(icon);
        // Passing null hides the action indicator until a real listener is set. A listener from
        // android:onClick, set before the child views existed, is kept and shows it.
        if (!hasOnClickListeners()) setOnClickListener(null);
        else actionView.setVisibility(showAction ? VISIBLE : GONE);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        // android:onClick arrives from the constructor, before onFinishInflate creates the views.
        if (actionView == null) return;
        // Clearing the listener with null, or having showAction false, hides the indicator.
        if(l != null && showAction){
            actionView.setVisibility(VISIBLE);
        }else{
            actionView.setVisibility(GONE);
        }
    }

    /**
     * These data-binding adapters for cellTitle, cellSubject and cellIcon forward to the instance
     * setters, so the same null and inflation rules apply.
     */
    @BindingAdapter("cellTitle")
    public static void setCellTitle(Cell cell,CharSequence title){
        cell.setTitle(title);
    }

    @BindingAdapter("cellSubject")
    public static void setCellSubject(Cell cell,CharSequence subject){
        cell.setSubject(subject);
    }

    @BindingAdapter("cellIcon")
    public static void setCellIcon(Cell cell,Drawable icon){
        cell.setIcon(icon);
    }
}
