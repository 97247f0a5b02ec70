/*
 * Concrete binding for dialog_more that turns the bindable position into colors. setPosition, or
 * setVariable with id 30, stores the value and sets dirty bit 0x1, then requestRebind schedules
 * executeBindings. executeBindings recomputes the text color and background of the three option
 * views. Bit 0x2 is set by invalidateAll, so the first rebind after construction also paints the
 * options. The flags are written by the setters and read and cleared by executeBindings, always
 * under synchronized(this).
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torvador.lvnuo.R;

public class MoreDialogBindingImpl extends MoreDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fontSize, 4);
        sViewsWithIds.put(R.id.like, 5);
        sViewsWithIds.put(R.id.unLike, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public MoreDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MoreDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find these views.
        this.optionTwo.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.optionOne.setTag(null);
        this.optionZero.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules the first rebind; position is still 0 then, so optionZero is
        // highlighted.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 30 is accepted, the same id that setPosition notifies. The value is
            // unboxed, so it must be a non-null Integer; any other id returns false and stores
            // nothing.
            if (30 == variableId) {
                setPosition((int) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

        @Override
        public void setPosition(int Position) {
            this.position = Position;
            synchronized(this) {
                // Bit 0x1 means the position changed; executeBindings tests 0x3, so either this
                // bit or the invalidateAll bit triggers a repaint.
                mDirtyFlags |= 0x1L;
            }
            // Observers of property 30 are told before the rebind is scheduled, and they can read
            // the new value through getPosition.
            notifyPropertyChanged(30);
            super.requestRebind();
        }
        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                // Copies and clears the flags in one locked step, so a setPosition arriving during
                // the rebind sets a fresh bit and causes another pass instead of being lost.
                mDirtyFlags = 0;
            }
        int viewHolderPosition = position;
        int optionTwoTextColor = 0;
        int optionTwoBgTint = 0;
        int optionOneTextColor = 0;
        int optionOneBgTint = 0;
        int optionZeroTextColor = 0;
        int optionZeroBgTint = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            boolean viewHolderPositionEqualsZero = viewHolderPosition == 0;
            boolean viewHolderPositionEqualsTwo = viewHolderPosition == 2;
            boolean viewHolderPositionEqualsOne = viewHolderPosition == 1;
        if(viewHolderPositionEqualsZero){
            dirtyFlags |= 0x20L;
                dirtyFlags |= 0x200L;
        }
        else{
            dirtyFlags |= 0x10L;
                dirtyFlags |= 0x100L;
        }
        if(viewHolderPositionEqualsTwo){
            dirtyFlags |= 0x80L;
                dirtyFlags |= 0x800L;
        }
        else{
            dirtyFlags |= 0x40L;
                dirtyFlags |= 0x400L;
        }
        if(viewHolderPositionEqualsOne){
            dirtyFlags |= 0x8L;
                dirtyFlags |= 0x2000L;
        }
        else{
            dirtyFlags |= 0x4L;
                dirtyFlags |= 0x1000L;
        }
            // the selected option gets white text on a primary-colored background
            optionZeroTextColor = ((viewHolderPositionEqualsZero) ? (getColorFromResource(optionZero, R.color.white)) : (getColorFromResource(optionZero, R.color.colorPrimary)));
            optionZeroBgTint = ((viewHolderPositionEqualsZero) ? (getColorFromResource(optionZero, R.color.colorPrimary)) : (getColorFromResource(optionZero, R.color.white)));
            // Example: position 2 gives optionTwo white text on colorPrimary, while optionZero and
            // optionOne get colorPrimary text on white; position 3 or -1 matches none, so all
            // three look unselected.
            optionTwoTextColor = ((viewHolderPositionEqualsTwo) ? (getColorFromResource(optionTwo, R.color.white)) : (getColorFromResource(optionTwo, R.color.colorPrimary)));
            optionTwoBgTint = ((viewHolderPositionEqualsTwo) ? (getColorFromResource(optionTwo, R.color.colorPrimary)) : (getColorFromResource(optionTwo, R.color.white)));
            optionOneBgTint = ((viewHolderPositionEqualsOne) ? (getColorFromResource(optionOne, R.color.colorPrimary)) : (getColorFromResource(optionOne, R.color.white)));
            optionOneTextColor = ((viewHolderPositionEqualsOne) ? (getColorFromResource(optionOne, R.color.white)) : (getColorFromResource(optionOne, R.color.colorPrimary)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.optionTwo.setTextColor(optionTwoTextColor);
            // The color is converted to a ColorDrawable that replaces the view's whole background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.optionTwo, android.databinding.adapters.Converters.convertColorToDrawable(optionTwoBgTint));
            this.optionOne.setTextColor(optionOneTextColor);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.optionOne, android.databinding.adapters.Converters.convertColorToDrawable(optionOneBgTint));
            this.optionZero.setTextColor(optionZeroTextColor);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.optionZero, android.databinding.adapters.Converters.convertColorToDrawable(optionZeroBgTint));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never cause a rebind here.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): null
    flag mapping end*/
}
