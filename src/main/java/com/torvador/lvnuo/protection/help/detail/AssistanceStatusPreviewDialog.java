/*
 * Shows a title-less dialog, inflated from dialog_assistance_statues_preview through data binding,
 * that closes when its confirm button is tapped. onStart resizes the window every time the dialog
 * becomes visible, using the activity's display width, and makes the window background
 * transparent.
 */
package com.torvador.lvnuo.protection.help.detail;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dorriza.base.util.DensityUtils;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.AssistanceStatusPreviewDialogBinding;

import java.util.Objects;

public class AssistanceStatusPreviewDialog extends DialogFragment {
    private AssistanceStatusPreviewDialogBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE with theme 0 keeps the default dialog theme but removes the title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, so sizing is skipped then.
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Width is the screen width minus DensityUtils.dpToPx(activity, 36) pixels: if that
            // returns 108 on a 1080-pixel screen, the dialog is 972 pixels wide, with height
            // wrapping the content.
            Objects.requireNonNull(dialog.getWindow()).setLayout(displayMetrics.widthPixels - DensityUtils.dpToPx(getActivity(), 36), WindowManager.LayoutParams.WRAP_CONTENT);
            // A transparent window background lets the layout's own background define the visible
            // shape.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_assistance_statues_preview, container, false);
        binding.confirm.setOnClickListener(this::onCloseClick);
        return binding.getRoot();
    }

    private void onCloseClick(View view) {
        dismiss();
    }
}
