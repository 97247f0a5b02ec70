/*
 * A dialog fragment base whose window gravity, animation and cancel-on-outside-touch can be set by
 * chained setters before it is shown. The values live in fields. They are saved to and restored
 * from the instance state bundle. They are applied to the dialog window in onStart, every time the
 * fragment starts.
 */
package com.dorriza.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.StyleRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.dorriza.base.AppResources;

public abstract class ConfigurableDialogFragment extends DialogFragment {
    /**
     * Bundle keys for the three settings. Saving and restoring must use the same keys.
     */
    private static String KEY_GRAVITY = "GRAVITY";
    private static String KEY_OUT_CANCEL = "OUT_CANCEL";
    private static String KEY_ANIM_STYLE = "ANIMSTYLE";
    @StyleRes
    private int animStyle;
    /**
     * Defaults: the dialog sits at the bottom, an outside touch cancels it, and animStyle 0 keeps
     * the theme's animation.
     */
    private int gravity = Gravity.BOTTOM;
    private boolean outCancel = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restore, the saved values replace whatever the setters set. A bundle without a
        // key gives 0 or false.
        if (savedInstanceState != null) {
            gravity = savedInstanceState.getInt(KEY_GRAVITY);
            outCancel = savedInstanceState.getBoolean(KEY_OUT_CANCEL);
            animStyle = savedInstanceState.getInt(KEY_ANIM_STYLE);
        }
        setStyle(DialogFragment.STYLE_NO_TITLE, AppResources.Style.MyDialogFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart because the dialog and its window exist by then. Changes made later
        // through the setters take effect at the next start.
        applyWindowParams();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_GRAVITY, gravity);
        outState.putInt(KEY_ANIM_STYLE, animStyle);
        outState.putBoolean(KEY_OUT_CANCEL, outCancel);
        super.onSaveInstanceState(outState);
    }

    private void applyWindowParams() {
        Dialog dialog =  getDialog();
        Window window = dialog.getWindow();
        if(window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = gravity;
            // A zero animStyle leaves the window animation from the dialog style untouched.
            if(animStyle != 0) {
                window.setWindowAnimations(animStyle);
            }

            window.setAttributes(params);
        }
        // The dialog is always cancelable with back. outCancel only controls whether a touch
        // outside cancels it.
        setCancelable(true);
        getDialog().setCanceledOnTouchOutside(outCancel);
    }

    public ConfigurableDialogFragment setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public ConfigurableDialogFragment setOutCancel(boolean cancel) {
        this.outCancel = cancel;
        return this;
    }

    public ConfigurableDialogFragment setAnimStyle(@StyleRes int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    @Deprecated
    public ConfigurableDialogFragment withContext(Context context) {
        return this;
    }

    public ConfigurableDialogFragment show(FragmentManager fragmentManager) {
        // All instances use the same fragment tag, "Dialog".
        super.show(fragmentManager, "Dialog");
        return this;
    }
}
