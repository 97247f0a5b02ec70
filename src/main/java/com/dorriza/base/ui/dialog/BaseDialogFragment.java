/*
 * A DialogFragment base that gives every subclass a title-less dialog using the app's MyDialog
 * style.
 */
package com.dorriza.base.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;

import com.dorriza.base.AppResources;

public class BaseDialogFragment extends DialogFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here in onCreate, before the dialog is created, or it has no effect on
        // that dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, AppResources.Style.MyDialog);
    }
}
