/*
 * Displays the user's help record: onCreateView binds a HelpDetailFormatter for the layout's
 * formatting, and onActivityCreated observes the record LiveData from HelpDetailViewModel and
 * binds each emitted record. Tapping the top divider opens AssistanceStatusPreviewDialog as a
 * child dialog. viewModel is assigned only in observeViewModel, which getViewModel calls, so that
 * must happen before onActivityCreated.
 */
package com.torvador.lvnuo.protection.help.detail;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.observer.ResourceObservers;
import com.dorriza.base.ui.fragment.BaseFragment;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.HelpDetailFragmentBinding;
import com.torvador.lvnuo.components.navigation.FragmentHelper;
import com.torvador.lvnuo.model.VerificationRecord;

public class HelpDetailFragment extends BaseFragment {
    private HelpDetailFragmentBinding binding;
    private HelpDetailViewModel viewModel;

    @Override
    public UIViewModel getViewModel() {
        return observeViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_help_detail, container, false);
        // The setter is named for a view model but receives the stateless formatter used by the
        // layout's expressions.
        binding.setHelpDetailViewModel(new HelpDetailFormatter());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // bindHelp receives the VerificationRecord taken out of each Resource, and each new record
        // replaces the one bound to the layout.
        viewModel.helpDetail.observe(getViewLifecycleOwner(), ResourceObservers.unwrap(this::bindHelp));
        binding.topDivider.setOnClickListener(this::onPreviewClick);
    }

    private void bindHelp(VerificationRecord help) {
        binding.setHelpInfo(help);
    }

    private void onPreviewClick(View view) {
        FragmentHelper.showChildDialog(this, AssistanceStatusPreviewDialog.class);
    }

    public HelpDetailViewModel observeViewModel() {
        // Scoped to this fragment, so the record loaded in the view model's constructor survives
        // configuration changes without loading again.
        viewModel = ViewModelProviders.of(this).get(HelpDetailViewModel.class);
        return viewModel;
    }
}
