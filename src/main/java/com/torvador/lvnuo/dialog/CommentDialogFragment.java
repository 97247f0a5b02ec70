/*
 * Shows a comment input dialog bound to a CommentDialogViewModel taken at activity scope, so the
 * host activity reads the same state the dialog edits. On creation it focuses the input, puts the
 * cursor after any existing text and keeps the soft keyboard visible. Tapping the title clears the
 * text and sets a false result but leaves the dialog open, while submit sets a true result and
 * dismisses.
 */
package com.torvador.lvnuo.dialog;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dorriza.uicomponents.fragment.BaseDialog;
import com.dorriza.uicomponents.fragment.FragmentHelper;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.DialogViewCommentBinding;

public class CommentDialogFragment extends BaseDialog {


    public DialogViewCommentBinding binding;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_view_comment, container, false);
        // Activity scope keeps a draft in the shared view model across dialog instances, which is
        // why the cursor is moved to the end of existing text.
        CommentDialogViewModel viewModel = ViewModelProviders.of(getActivity()).get(CommentDialogViewModel.class);
        binding.setViewModel(viewModel);
        binding.commentInput.requestFocus();
        binding.commentInput.setSelection(binding.commentInput.getText().length());
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        binding.titleText.setOnClickListener(this::onClearClicked);
        binding.submitButton.setOnClickListener(this::onSubmitClicked);
        return binding.getRoot();
    }

    private void onClearClicked(View v) {
        binding.commentInput.setText("");
        FragmentHelper.setResult(this, false);
    }

    private void onSubmitClicked(View v) {
        FragmentHelper.setResult(this, true);
        dismiss();
    }
}
