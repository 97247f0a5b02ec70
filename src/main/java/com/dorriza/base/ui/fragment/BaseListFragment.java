/*
 * Base fragment for a paged ListView with pull-to-refresh and load-more. onCreateView inflates the
 * list layout, attaches any top and bottom views, wires the refresh and load-more gestures to a
 * PagedListLoader, and returns the root. The loader's request, cache key, local data and failure
 * hooks forward to the subclass's abstract methods. Each result goes to onPageLoaded, which
 * replaces the adapter's items on page 1 and appends them on later pages. The subclass must call
 * setAdapter after onCreateView and before the first page arrives, since onPageLoaded writes into
 * that adapter.
 */
package com.dorriza.base.ui.fragment;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.dorriza.base.BaseApp;
import com.dorriza.base.R;
import com.dorriza.base.binding.ListBinding;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.net.ApiClient;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.network.result.ApiError;
import com.dorriza.base.ui.PagedListLoader;
import com.dorriza.base.ui.adapter.binding.BindingListAdapter;
import com.dorriza.base.util.EmptyViewFactory;

import java.util.List;

public abstract class BaseListFragment<T> extends BaseFragment {

  private PagedListLoader<T> pageLoader;
  private ListView listView;
  private PtrFrameLayout refreshLayout;


  private ListBinding binding;
  private BindingListAdapter<T> listAdapter;


  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the framework attaches the returned root itself.
    binding = DataBindingUtil.inflate(inflater, R.layout.view_list, container, false);
    binding.pullRefresh.disableWhenHorizontalMove(true);
    setupViews(binding);
    // The refresh handler and onFailed read pageLoader and refreshLayout, so the views are set up
    // first and the loader immediately after, before any gesture can fire.
    setupPageLoader();
    return binding.getRoot();
  }

  private void setupPageLoader() {

    pageLoader = new PagedListLoader<T>(getApp()) {
      @Override
      protected LiveData<ApiResult<PagedResponse<T>>> request() {
        // The page number comes from the loader's nextPage and is passed to the subclass's
        // loadPage.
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
        // With null local data the LiveData is left without a value, rather than holding null.
        if (items != null) {
          liveData.setValue(items);
        }
        return liveData;
      }

      @Override
      protected void onFailed(ApiError error) {
        // The refresh indicator is stopped on failure, so it does not keep spinning.
        refreshLayout.refreshComplete();
        ApiClient.handleApiError(getContext(), error);
      }
    };

    pageLoader.getResult().observe(this, this::onPageLoaded);
  }


  private void onPageLoaded(@Nullable List<T> items) {
    // Only the first page re-reads isLoadMoreEnabled, which replaces the initial setting from
    // isInitialLoadMoreEnabled.
    if (pageLoader.getPage() == 1) {
      refreshLayout.setLoadMoreEnable(isLoadMoreEnabled());
      refreshLayout.refreshComplete();
    }

    // Load-more is closed out on every result, even a null one, with hasMore telling the layout
    // whether more pages exist.
    refreshLayout.loadMoreComplete(pageLoader.hasMore());


    if (items == null) return;
    if (items.size() == 0)
      refreshLayout.refreshComplete();


    // Example: page 1 with 20 items replaces the list with those 20; page 2 with 20 more appends,
    // giving 40.
    if (pageLoader.getPage() == 1) {
      listAdapter.getItems().clear();
    }

    listAdapter.getItems().addAll(items);
    listAdapter.refresh();
  }


  private void setupViews(ListBinding binding) {
    attachHeader(binding);
    attachFooter(binding);
    listView = binding.listView;
    refreshLayout = binding.pullRefresh;
    // This applies only until the first page loads.
    refreshLayout.setLoadMoreEnable(isInitialLoadMoreEnabled());
    refreshLayout.setPtrHandler(new PtrDefaultHandler() {
      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {
        pageLoader.refresh();
      }
    });
    refreshLayout.setOnLoadMoreListener(() -> loadNextPage());
  }

  private void loadNextPage() {
    pageLoader.load();
  }

  public boolean isIdle() {
    // Only the pull-to-refresh state is checked; a running load-more still counts as idle.
    return !refreshLayout.isRefreshing();
  }

  private void attachHeader(ListBinding binding) {
    // Top and bottom views sit outside the list in their own containers, which stay hidden unless
    // a view is returned.
    View headerView = createTopView(binding.flTop);
    if (headerView != null) {
      binding.flTop.addView(headerView);
      binding.flTop.setVisibility(View.VISIBLE);
    }
  }


  public View createTopView(ViewGroup parent) {
    return null;
  }

  public View createBottomView(ViewGroup parent){
    return null;
  }

  private void attachFooter(ListBinding binding) {
    View footerView = createBottomView(binding.flBottom);
    if (footerView != null) {
      binding.flBottom.addView(footerView);
      binding.flBottom.setVisibility(View.VISIBLE);
    }
  }

  protected View createHeaderView(ViewGroup parent) {
    return null;
  }

  protected View createFooterView(ViewGroup parent) {
    return null;
  }

  public void refresh() {
    // Before onCreateView this does nothing; afterwards autoRefresh leads to the handler set in
    // setupViews, which calls pageLoader.refresh.
    if (refreshLayout != null)
      refreshLayout.autoRefresh();
  }

  public void setAdapter(BindingListAdapter<T> adapter) {
    this.listAdapter = adapter;

    // Header and footer rows are added before ListView.setAdapter, which ListView requires on
    // older platform versions.
    View headerView = createHeaderView(listView);
    if(headerView != null)
      listView.addHeaderView(headerView);

    View footerView = createFooterView(listView);
    if(footerView != null)
      listView.addFooterView(footerView);

    View emptyView = createEmptyView(binding.rootLayout);
    // ListView shows the empty view in place of the list while the adapter has no items.
    if(emptyView != null)
      listView.setEmptyView(emptyView);

    listView.setAdapter(adapter);

  }

  protected abstract LiveData<ApiResult<PagedResponse<T>>> loadPage(int page);

  protected abstract List<T> getLocalData();

  protected boolean isLoadMoreEnabled() {
    return true;
  }

  protected abstract String getCacheKey();


  protected boolean isInitialLoadMoreEnabled(){
    return true;
  }

  @Override
  public BaseApp getApp() {
    // The application is taken from the activity, so this needs an attached activity.
    return (BaseApp) getActivity().getApplication();
  }

  public View createEmptyView(ViewGroup parent){
    return EmptyViewFactory.createDefaultView(parent);
  }

  public ListView getListView() {
    return listView;
  }
}
