/*
 * Base fragment for a paged RecyclerView with pull-to-refresh and load-more. It follows the same
 * loader wiring as the list variant, but the layout manager comes from the subclass. The displayed
 * adapter switches between the subclass's adapter and a placeholder. A pull-to-refresh sets
 * clearOnNextLoad and calls the loader's refresh. Each result reaches onPageLoaded, which resets
 * state on page 1, picks the adapter to show, merges the items and calls the onItemsChanged and
 * onPageAppended hooks. setAdapter must be called after onCreateView, because it uses the recycler
 * view and refresh layout created there.
 */
package com.dorriza.base.ui.fragment;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.dorriza.base.BaseApp;
import com.dorriza.base.R;
import com.dorriza.base.binding.RecyclerBinding;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.net.ApiClient;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.network.result.ApiError;
import com.dorriza.base.ui.PagedListLoader;
import com.dorriza.base.ui.adapter.HeaderFooterAdapter;
import com.dorriza.base.ui.adapter.binding.BindingRecyclerAdapter;
import com.dorriza.base.util.EmptyViewFactory;

import java.util.List;

/**
 * Paged RecyclerView fragment. When the list is empty and no header exists, it swaps in a one-row
 * placeholder adapter.
 */
public abstract class BaseRecyclerFragment<T> extends BaseFragment {


  private PagedListLoader<T> pageLoader;
  private RecyclerView recyclerView;
  private PtrFrameLayout refreshLayout;


  // Set by pull-to-refresh so the next loaded page replaces the current items.
  public boolean clearOnNextLoad = false;


  private RecyclerBinding binding;
  private BindingRecyclerAdapter<T> adapter;

  // Placeholder adapter with a single empty-state row.
  private final BindingRecyclerAdapter<Integer> emptyAdapter = new BindingRecyclerAdapter<Integer>() {
    @Override
    public Integer getItem(int posotion) {
      // Every position yields 0; the row's look comes only from getItemType.
      return 0;
    }

    @Override
    public int getItemCount() {
      return 1;
    }

    @Override
    protected int getItemType(int position) {
      // The layout resource id itself serves as the view type.
      return R.layout.view_item_empty;
    }
  };

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.view_recycler, container, false);
    binding.pullRefresh.disableWhenHorizontalMove(true);
    setupViews(binding);
    setupPageLoader();
    return binding.getRoot();
  }

  private void setupPageLoader() {

    pageLoader = new PagedListLoader<T>(getApp()) {
      @Override
      protected LiveData<ApiResult<PagedResponse<T>>> request() {
        return loadPage(nextPage());
      }

      @Override
      protected String cacheKey() {
        return getCacheKey();
      }

      @Override
      protected LiveData<List<T>> localData() {

        List<T> items = getLocalData();
        MutableLiveData<List<T>> liveData = new MutableLiveData<>();
        if (items != null) {
          liveData.setValue(items);
        }
        return liveData;
      }

      @Override
      protected void onFailed(ApiError error) {
        refreshLayout.refreshComplete();
        // Subclasses are told there is no data for this load before the error is handled.
        onItemsChanged(null);
        ApiClient.handleApiError(getContext(), error);
      }
    };

    pageLoader.getResult().observe(this, this::onPageLoaded);
  }

  private void onPageLoaded(@Nullable List<T> items) {

    if (pageLoader.getPage() == 1) {
      refreshLayout.setLoadMoreEnable(isLoadMoreEnabled());
      refreshLayout.refreshComplete();
      // Each first page starts by reporting no items, then reports the page's items if it has any.
      onItemsChanged(null);
    }

    refreshLayout.loadMoreComplete(pageLoader.hasMore());


    if (items == null) return;


    if (pageLoader.getPage() == 1) {
      adapter.getItems().clear();
      // The adapter is cleared and refreshed on page 1, so old rows vanish even when the new page
      // is empty.
      adapter.refresh();
    }
    if (items.size() == 0) {
      // The placeholder is used only when there is no header and nothing is listed; a header keeps
      // the real adapter on screen.
      if (adapter.getHeaderView() == null && adapter.getItems().isEmpty()) {
        setRecyclerAdapter(emptyAdapter);
      }

      refreshLayout.refreshComplete();
      onItemsChanged(null);
    } else {
      // A non-empty page swaps the real adapter back in after the placeholder. Example: an empty
      // first page shows the placeholder, and a later page with 5 items restores the adapter.
      setRecyclerAdapter(adapter);

      // The flag is cleared only once a non-empty page has been applied, so after an empty refresh
      // the next non-empty page still clears first.
      if (clearOnNextLoad) {
        adapter.getItems().clear();
        clearOnNextLoad = false;
      }
      adapter.getItems().addAll(items);
      adapter.refresh();
      // Only this page's items are passed, not the whole accumulated list.
      onItemsChanged(items);
      onPageAppended();
    }
  }

  public void onPageAppended() {

  }

  private void setRecyclerAdapter(RecyclerView.Adapter adapter) {
    // Re-setting the same adapter would make RecyclerView drop and rebind all its views, so an
    // identical adapter is skipped.
    if (recyclerView.getAdapter() == adapter) return;
    recyclerView.setAdapter(adapter);
  }

  public void onItemsChanged(List<T> items) {

  }


  private void setupViews(RecyclerBinding binding) {
    attachTopView(binding);
    attachBottomView(binding);
    attachFooterView(binding);
    recyclerView = binding.recyclerView;
    refreshLayout = binding.pullRefresh;
    recyclerView.setHasFixedSize(hasFixedSize());
    recyclerView.setLayoutManager(createLayoutManager());

    refreshLayout.setPtrHandler(new PtrDefaultHandler() {
      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {
        // The flag is set before the loader refresh starts, so the resulting page replaces the
        // current items.
        clearOnNextLoad = true;
        pageLoader.refresh();
      }
    });
    refreshLayout.setOnLoadMoreListener(() -> loadNextPage());

  }

  private void loadNextPage() {
    pageLoader.load();
  }

  public boolean isIdle() {
    return !refreshLayout.isRefreshing();
  }

  public boolean hasFixedSize() {
    return true;
  }

  private void attachTopView(RecyclerBinding binding) {
    View topView = createTopView(binding.flTop);
    if (topView != null) {
      binding.flTop.addView(topView);
      binding.flTop.setVisibility(View.VISIBLE);
    }
  }

  public View createTopView(ViewGroup parent) {
    return null;
  }

  private void attachBottomView(RecyclerBinding binding) {
    View bottomView = createBottomView(binding.flBottom);
    if (bottomView != null) {
      binding.flBottom.addView(bottomView);
      binding.flBottom.setVisibility(View.VISIBLE);
    }
  }

  public View createBottomView(ViewGroup parent) {
    return null;
  }

  private void attachFooterView(RecyclerBinding binding) {
    // The container named order holds the sticky view from createStickyView; createFooterView is
    // not used here.
    View footerView = createStickyView(binding.order);
    if (footerView != null) {
      binding.order.addView(footerView);
      binding.order.setVisibility(View.VISIBLE);
    }
  }

  protected View createHeaderView(ViewGroup parent) {
    return null;
  }

  protected View createFooterView(ViewGroup parent) {
    return null;
  }

  protected View createStickyView(ViewGroup parent) {
    return null;
  }

  public void refresh() {
    if (refreshLayout != null)
      refreshLayout.autoRefresh();
  }

  public void setAdapter(BindingRecyclerAdapter<T> adapter) {
    this.adapter = adapter;
    recyclerView.setAdapter(adapter);

    // The initial load-more setting is applied when the adapter is set; the first page then
    // applies isLoadMoreEnabled.
    refreshLayout.setLoadMoreEnable(isInitialLoadMoreEnabled());

    // A header can only be set on a HeaderFooterAdapter; other adapters get no header row.
    if (adapter instanceof HeaderFooterAdapter) {
      HeaderFooterAdapter headerFooterAdapter = (HeaderFooterAdapter) adapter;

      View headerView = createHeaderView(recyclerView);
      if (headerView != null) {
        headerFooterAdapter.setHeaderView(headerView);
      }
    }
  }


  protected abstract LiveData<ApiResult<PagedResponse<T>>> loadPage(int page);

  protected abstract List<T> getLocalData();

  protected boolean isLoadMoreEnabled() {
    return true;
  }

  protected boolean isInitialLoadMoreEnabled() {
    return true;
  }

  protected abstract RecyclerView.LayoutManager createLayoutManager();

  protected abstract String getCacheKey();

  @Override
  public BaseApp getApp() {
    return (BaseApp) getActivity().getApplication();
  }

  public View createEmptyView(ViewGroup parent) {
    return EmptyViewFactory.createDefaultView(parent);
  }

  public boolean hasMoreData() {
    // pageLoader is created in onCreateView, so this needs the view to exist.
    return pageLoader.hasMore();
  }

  public void setPullToRefresh(boolean pullToRefresh) {
    refreshLayout.setmPullToRefresh(pullToRefresh);
  }

  public RecyclerView getRecyclerView() {
    return recyclerView;
  }

  public PtrFrameLayout getRefreshLayout() {
    return refreshLayout;
  }
}
