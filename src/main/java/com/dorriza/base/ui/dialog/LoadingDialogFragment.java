/*
 * A title-less dialog fragment from BaseDialogFragment that shows the fragment_dialog_loading
 * layout, plus a check for whether its dialog is on screen.
 */
package com.dorriza.base.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.AppResources;

public class LoadingDialogFragment extends BaseDialogFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(AppResources.Layout.fragment_dialog_loading, container, false);
    }

    public boolean isShowing() {
        // getDialog is null until the fragment creates its dialog, so the null check makes this
        // return false before showing instead of throwing.
        return getDialog() != null && getDialog().isShowing();
    }
}
