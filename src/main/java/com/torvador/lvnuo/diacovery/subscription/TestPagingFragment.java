/*
 * Fragment that inflates its paging layout through data binding. Once the activity exists, it
 * obtains TestPagginViewModel and observes its pagedItems, forwarding each emitted Resource to
 * onDataChanged.
 */
package com.torvador.lvnuo.diacovery.subscription;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.data.Resource;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.FragmentPagingTestBinding;

public class TestPagingFragment extends Fragment {
    private FragmentPagingTestBinding binding;
    private TestPagginViewModel viewModel;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view returned by the base call is dropped; the binding's root is what this fragment
        // shows.
        super.onCreateView(inflater, container, savedInstanceState);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_test_pagging, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(TestPagginViewModel.class);
        // Observing with the view lifecycle owner ties the subscription to the fragment's view, so
        // a recreated view gets a fresh observer instead of stacking old ones.
        viewModel.pagedItems.observe(getViewLifecycleOwner(), data->onDataChanged(data));

    }

    private static void onDataChanged(Resource data) {}
}
