/*
 * Lets the user pick one of three text-scale levels and open a like or unlike list. It uses a
 * MoreDialogViewModel scoped to the activity. onCreateContentView sets binding and viewModel, and
 * onActivityCreated then reads both to wire observers and clicks. A level click posts 0, 2 or 4 to
 * the view model, which passes it to the article repository's setTextScale. The stored scale comes
 * back through getCountResult and picks the highlighted option. The list entries open a
 * ChooseDialogFragment and close this dialog, keeping the chooser in selectionDialog.
 */
package com.torvador.lvnuo.dialog.more;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.observer.ResourceObservers;
import com.dorriza.base.data.Resource;
import com.dorriza.uicomponents.fragment.BaseDialog;
import com.dorriza.uicomponents.fragment.FragmentHelper;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.MoreDialogBinding;
import com.torvador.lvnuo.components.loading.LoadingDialogs;
import com.torvador.lvnuo.dialog.ChooseDialogFragment;

import java.util.Arrays;

public class MoreDialogFragment extends BaseDialog {

    private static final int LIKE_LEVEL_NONE = 0;
    private static final int LIKE_LEVEL_LOW = 2;
    private static final int LIKE_LEVEL_HIGH = 4;
    private MoreDialogBinding binding;
    private MoreDialogViewModel viewModel;
    private ChooseDialogFragment selectionDialog;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_more, container, false);
        // Scoped to the activity rather than this fragment, so the same instance outlives this
        // dialog and is shared with anything else in that activity asking for it.
        viewModel = ViewModelProviders.of(getActivity()).get(MoreDialogViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LoadingDialogs.observeMessages(this)
                .observe(viewModel.getLikeResult(), "正在修改字体");
        // An empty observer keeps the like result observed while the view exists; the loading
        // messages above are the only visible reaction to it.
        viewModel.getLikeResult().observe(this.getViewLifecycleOwner(), MoreDialogFragment::ignoreResult);
        viewModel.getCountResult().observe(this, ResourceObservers.nonNullValue(this::updateLikeLevel));

        binding.optionZero.setOnClickListener(this::onLevelNoneClick);
        binding.optionOne.setOnClickListener(this::onLevelLowClick);
        binding.optionTwo.setOnClickListener(this::onLevelHighClick);

        binding.like.setOnClickListener(this::onLikeListClick);
        binding.unLike.setOnClickListener(this::onUnlikeListClick);
    }

    private static void ignoreResult(Resource resource) {

    }


    /**
     * Buckets the stored value into an option: at most 0 gives 0, 1 to 2 gives 1, above 2 gives 2.
     * For example, 4 from the high option gives 2, and so does 3.
     */
    private void updateLikeLevel(Integer i) {
        if (i <= LIKE_LEVEL_NONE) {
            binding.setPosition(0);
        } else if (i <= LIKE_LEVEL_LOW) {
            binding.setPosition(1);
        } else {
            binding.setPosition(2);
        }
    }

    private void onLevelNoneClick(View view) {
        viewModel.postLikeLevel(LIKE_LEVEL_NONE);
    }

    private void onLevelLowClick(View view) {
        viewModel.postLikeLevel(LIKE_LEVEL_LOW);
    }

    private void onLevelHighClick(View view) {
        viewModel.postLikeLevel(LIKE_LEVEL_HIGH);
    }

    private void onLikeListClick(View view) {
        selectionDialog = new ChooseDialogFragment();
        selectionDialog.setTitle(getString(R.string.like));
        selectionDialog.setOptions(Arrays.asList(getResources().getStringArray(R.array.likes)));
        FragmentHelper.showDialog(selectionDialog, getActivity(), 104);

        // The dialog closes right after showing the chooser, but selectionDialog still points at
        // the chooser for dismissSelectionDialog.
        this.dismiss();
    }

    private void onUnlikeListClick(View view) {
        selectionDialog = new ChooseDialogFragment();
        selectionDialog.setTitle(getString(R.string.unLike));
        selectionDialog.setOptions(Arrays.asList(getResources().getStringArray(R.array.unlikes)));
        FragmentHelper.showDialog(selectionDialog, getActivity(), 105);
        this.dismiss();
    }

    /**
     * Closes the chooser opened last; does nothing if neither list was tapped.
     */
    public void dismissSelectionDialog() {
        if (selectionDialog != null) {
            selectionDialog.dismiss();
        }
    }
}
