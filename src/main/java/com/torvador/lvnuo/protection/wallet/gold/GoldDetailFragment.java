/*
 * Shows the gold balance above a paged list of redeem records. BaseRecyclerFragment drives the
 * list, and this class gives it a linear layout, a one-row-type adapter, a header view, a
 * disk-cache key and loadPage, which asks GoldDetailViewModel for each page. The header binding
 * made in createHeaderView receives the gold count whenever the view model's coin data emits.
 * getViewModel stores the view model in a field, so it must have run before loadPage or
 * onViewCreated use it.
 */
package com.torvador.lvnuo.protection.wallet.gold;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.dorriza.base.observer.ResourceObservers;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.ui.adapter.HeaderFooterAdapter;
import com.dorriza.base.ui.adapter.binding.BindingRecyclerAdapter;
import com.dorriza.base.ui.fragment.BaseRecyclerFragment;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.ViewHeaderGoldDetailBinding;
import com.torvador.lvnuo.components.ToolbarBinder;
import com.torvador.lvnuo.model.RedeemInfo;
import com.torvador.lvnuo.protection.wallet.ItemSpaceDecoration;

import java.lang.reflect.Type;
import java.util.List;

public class GoldDetailFragment extends BaseRecyclerFragment<RedeemInfo> {

    /**
     * Set by createHeaderView. showBalance writes into it, so the header must exist before the
     * first balance arrives.
     */
    private ViewHeaderGoldDetailBinding headerBinding;

    private GoldDetailViewModel viewModel;

    private BindingRecyclerAdapter<RedeemInfo> adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Adds the 12 dp bottom gap under every row.
        getRecyclerView().addItemDecoration(new ItemSpaceDecoration());
        adapter = new HeaderFooterAdapter<RedeemInfo>() {
            @Override
            protected int getItemType(int position) {
                // Every position maps to the same coin detail row layout, so the list has a single
                // row type.
                return R.layout.view_item_coin_detail;
            }
        };
        setAdapter(adapter);
        // Runs after setAdapter so the first load has an adapter to fill.
        refresh();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribes in onViewCreated, which runs right after onCreateView has returned the list
        // view. The header then shows the gold count mapped from the wallet refresh.
        viewModel.getCoinData().observe(this, ResourceObservers.unwrap(this::showBalance));
    }

    private void showBalance(Integer balance){
        headerBinding.setGold(balance);
    }

    @Override
    protected List<RedeemInfo> getLocalData() {
        // The anonymous TypeToken subclass keeps the List<RedeemInfo> element type at runtime, so
        // the cache can rebuild typed records despite erasure.
        Type type = new TypeToken<List<RedeemInfo>>() {
        }.getType();

        // Reads the cached list under the key from getCacheKey. The raw List cast is unchecked.
        return (List) getApp().getDiskCache().getObjectByType(getCacheKey(), type);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected LiveData<ApiResult<PagedResponse<RedeemInfo>>> loadPage(int page) {
        // Delegates to the view model, which requests fifteen records per page.
        return viewModel.loadPage(page);
    }

    @Override
    public UIViewModel getViewModel() {
        // Also sets the viewModel field that loadPage and onViewCreated read.
        viewModel = ViewModelProviders.of(this).get(GoldDetailViewModel.class);

        return viewModel;
    }

    @Override
    public View createTopView(ViewGroup parent){

        // Supplies a toolbar with a fixed title above the list.
        return ToolbarBinder.builder(parent).setTitle("金币明细").build();
    }

    @Override
    protected View createHeaderView(ViewGroup viewGroup) {
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),R.layout.view_header_gold_detail,viewGroup,false);
        return headerBinding.getRoot();
    }

    @Override
    protected String getCacheKey() {
        // Differs from the crystal list's key, so the two screens cache their records separately.
        return "gold_detail";
    }

}
