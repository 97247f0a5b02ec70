/*
 * Shows the FAQ list from FAQViewModel in a collapsible adapter, plus a feedback button that opens
 * a web form. viewModel is set only by observeViewModel, which getViewModel calls, so that call
 * must happen before onActivityCreated observes faqs.
 */
package com.torvador.lvnuo.protection.qa;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.observer.ResourceObservers;
import com.dorriza.base.ui.activies.WebViewActivity;
import com.dorriza.base.ui.fragment.BaseFragment;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.FragmentQABinding;
import com.torvador.lvnuo.model.FaqGroup;

import java.util.List;

public class FAQFragment extends BaseFragment {

    private FAQViewModel viewModel;
    FragmentQABinding binding;

    @Override
    public UIViewModel getViewModel() {
        return observeViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q_a,container,false);
        binding.feedback.setOnClickListener(this::onFeedbackClick);
        return binding.getRoot();
    }

    private void onFeedbackClick(View view) {
        // Opens the feedback form in WebViewActivity with a title and the form address.
        WebViewActivity.start(requireContext(),"意见反馈","https://biaodan.info/web/formview/FORM_ID");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observed with the view lifecycle, so updates stop when the view is destroyed, and a
        // recreated view receives the latest value.
        viewModel.faqs.observe(getViewLifecycleOwner(), ResourceObservers.unwrap(this::showFaqs));
    }

    private void showFaqs(List<FaqGroup> list) {
        // A new FAQAdapter is built for each list delivered, so expanded and collapsed items reset
        // whenever the data is delivered again.
        binding.container.setAdapter(new FAQAdapter(list));
    }

    public FAQViewModel observeViewModel() {
        viewModel = ViewModelProviders.of(this).get(FAQViewModel.class);
        return viewModel;
    }


}
