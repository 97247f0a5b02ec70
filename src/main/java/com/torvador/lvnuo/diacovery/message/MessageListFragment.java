/*
 * Paged message list built on BaseRecyclerFragment. onCreateView builds a single-layout adapter,
 * wires clicks and a divider, then calls refresh. Pages come from MessagesViewModel through
 * loadPage, and getLocalData reads a cached list from disk under the key that getCacheKey returns.
 * Tapping an item opens CommentDetailsActivity for that message's targetId.
 */
package com.torvador.lvnuo.diacovery.message;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.ui.adapter.HeaderFooterAdapter;
import com.dorriza.base.ui.adapter.binding.BindingRecyclerAdapter;
import com.dorriza.base.ui.fragment.BaseRecyclerFragment;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.MessageItemBinding;
import com.torvador.lvnuo.components.ToolbarBinder;
import com.torvador.lvnuo.components.adapter.DividerItemDecoration2;
import com.torvador.lvnuo.details.comment.CommentDetailsActivity;
import com.torvador.lvnuo.model.MessageInfo;

import java.lang.reflect.Type;
import java.util.List;

public class MessageListFragment extends BaseRecyclerFragment<MessageInfo> {

    private MessagesViewModel viewModel;
    private HeaderFooterAdapter<MessageInfo> adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // One provider instance is shared by every bound row; it has no fields, so sharing it
        // carries no per-row state.
        final MessageIconProvider iconProvider = new MessageIconProvider();
        adapter = new HeaderFooterAdapter<MessageInfo>() {
            @Override
            protected void bindItem(ViewDataBinding binding, MessageInfo messageInfo, int position) {
                // After the base class binds the item, the shared icon provider is handed to the
                // row binding as its message helper.
                super.bindItem(binding, messageInfo, position);
                MessageItemBinding itemBinding = (MessageItemBinding)binding;
                itemBinding.setMessageHelper(iconProvider);
            }

            @Override
            protected int getItemType(int position) {
                // Every position uses the same row layout, so the adapter never mixes view types.
                return R.layout.view_item_messages;
            }
        };

        adapter.setOnItemClickListener((adapter, view1, position) -> {
            onItemClicked(adapter, view1, position);
        });
        // Order matters here: setAdapter and the divider run before refresh, so the first page is
        // requested only after the list has its adapter.
        setAdapter(adapter);
        getRecyclerView().addItemDecoration(new DividerItemDecoration2(getContext()));
        refresh();
        return view;
    }

    private void onItemClicked(BindingRecyclerAdapter adapter, View view, int position) {
        // Looks the item up in the field adapter rather than the listener's parameter, then opens
        // the comment details for its targetId; position indexes getItems directly.
        MessageInfo message = (MessageInfo) this.adapter.getItems().get(position);
        CommentDetailsActivity.start(getActivity(), message.targetId);
    }

    @Override
    public View createTopView(ViewGroup parent) {
        return ToolbarBinder.builder(parent).setTitle("消息")
                .setShowBack(true).build();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected LiveData<ApiResult<PagedResponse<MessageInfo>>> loadPage(int currentPage) {
        return viewModel.loadMessages(currentPage);
    }

    @Override
    public List<MessageInfo> getLocalData() {
        // The TypeToken captures the full generic type List<MessageInfo>, which a plain class
        // literal would lose to erasure.
        Type type = new TypeToken<List<MessageInfo>>() {}.getType();
        return getApp().getDiskCache().getObjectByType(getCacheKey(), type);
    }

    @Override
    public UIViewModel getViewModel() {
        // This is the only place the viewModel field is set. loadPage depends on it.
        viewModel = ViewModelProviders.of(this).get(MessagesViewModel.class);
        return viewModel;
    }

    @Override
    protected String getCacheKey() {
        // Fixed key, so getLocalData always reads the same cached message list.
        return "messages_fragment";
    }
}
