package com.dorriza.uicomponents.cell;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * A cell that can be checked. Inside a CellGroup a tap goes to the group, which checks this cell and
 * unchecks the others; elsewhere the cell handles its own clicks.
 */
public abstract class CheckedCell extends FrameLayout implements Checkable {

    public CheckedCell(@NonNull Context context) {
        super(context);
    }

    public CheckedCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckedCell(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        if (getParent() instanceof CellGroup) {
            ((CellGroup) getParent()).checkCell(this, true);
            playSoundEffect(SoundEffectConstants.CLICK);
            return true;
        }
        return super.performClick();
    }
}
