/*
 * Paged list of publicity entries built on BaseRecyclerFragment. The base class loads pages
 * through the loadPage override, which uses the view model that getViewModel creates, and reads
 * cached entries through getLocalData under getCacheKey. onCreateView sets the formatter and lets
 * the base inflate its layout. It then installs a binding adapter, row spacing and a click handler
 * before calling refresh. Tapping an entry opens HelpPublicityDetailFragment with that entry's id.
 */
package com.torvador.lvnuo.protection.help.publicity;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.ui.adapter.binding.BindingRecyclerAdapter;
import com.dorriza.base.ui.fragment.BaseRecyclerFragment;
import com.dorriza.base.util.DensityUtils;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.HelpPublicityBinding;
import com.torvador.lvnuo.components.ToolbarBinder;
import com.torvador.lvnuo.components.navigation.FragmentHelper;
import com.torvador.lvnuo.model.EventInfo;

import java.lang.reflect.Type;
import java.util.List;

public class HelpPublicityListFragment extends BaseRecyclerFragment<EventInfo> {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set before any row binds, because bindItem hands this formatter to every row.
        formatter = new HelpPublicityFormatter();
        // The base inflates its layout first; getRecyclerView below works on that inflated view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        final BindingRecyclerAdapter<EventInfo> recyclerAdapter = new BindingRecyclerAdapter<EventInfo>() {
            @Override
            protected void bindItem(ViewDataBinding binding, EventInfo data, int position) {
                // After the base binds the row, the cast to HelpPublicityBinding relies on every
                // row using the single layout from getItemType.
                super.bindItem(binding, data, position);
                ((HelpPublicityBinding) binding).setFormatter(formatter);
            }

            @Override
            protected int getItemType(int position) {
                return R.layout.view_item_help_publicity;
            }
        };
        // The listener ignores the generic adapter argument and looks the entry up in the typed
        // recyclerAdapter instead.
        recyclerAdapter.setOnItemClickListener((adapter, itemView, position) ->
                onItemClick(recyclerAdapter, adapter, itemView, position));
        getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // 16dp above each row, and for the last row only, 16dp below as well.
                int margin = DensityUtils.dpToPx(parent.getContext(), 16.0F);
                outRect.set(0, margin, 0, 0);
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = margin;
                }
            }
        });
        setAdapter(recyclerAdapter);
        // Starts loading only after the adapter and decoration are in place.
        refresh();
        return view;
    }

    /**
     * 帮助详情
     */
    private void onItemClick(BindingRecyclerAdapter<EventInfo> recyclerAdapter, BindingRecyclerAdapter<?> adapter, View itemView, int position) {
        // Only the entry id is passed on; the detail screen loads everything else itself.
        EventInfo data = recyclerAdapter.getItems().get(position);
        FragmentHelper.navigateTo(this, HelpPublicityDetailFragment.class,
                HelpPublicityDetailFragment.createArguments(data.id));
    }

    private AssistancePublicityListViewModel listViewModel;
    private HelpPublicityFormatter formatter;

    @Override
    protected List<EventInfo> getLocalData() {
        Type type = new TypeToken<List<EventInfo>>() {
        }.getType();
        // The TypeToken keeps the List<EventInfo> element type for the disk cache lookup; the raw
        // List cast returns the result unchecked.
        return (List) getApp().getDiskCache().getObjectByType(getCacheKey(), type);
    }

    @Override
    public View createTopView(ViewGroup top) {
        // setElevation exists only from API 21, so older devices show the bar without elevation.
        if (Build.VERSION.SDK_INT >= 21) {
            top.findViewById(R.id.flTop).setElevation(8f);
        }
        return ToolbarBinder.builder(top).setTitle("五十万大病加抗癌互助计划互助会员公示").build();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected LiveData<ApiResult<PagedResponse<EventInfo>>> loadPage(int page) {
        return listViewModel.loadPage(page);
    }

    @Override
    public UIViewModel getViewModel() {
        // loadPage reads listViewModel, which only this method assigns, so it must run before the
        // first page load.
        listViewModel = ViewModelProviders.of(this).get(AssistancePublicityListViewModel.class);
        return listViewModel;
    }

    @Override
    protected String getCacheKey() {
        // getLocalData reads under this same key, so both must stay in step.
        return "help_infos";
    }


}
