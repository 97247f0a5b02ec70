/*
 * Paged RecyclerView screen built on BaseActivity. initContentView inflates a recycler layout,
 * adds optional top, bottom and footer-area views, applies the layout manager and pull and
 * load-more handlers, then creates a PagedListLoader fed by the subclass's requestData,
 * getCacheKey and getCachedData. Loaded pages reach onDataLoaded, which clears the adapter on page
 * 1 and appends non-empty pages. When nothing is loaded and the adapter has no header view, it
 * swaps in a one-row placeholder adapter. The real adapter comes from setAdapter, which must be
 * called before data arrives because onDataLoaded reads it.
 */
package com.dorriza.base.ui.activies;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.dorriza.base.AppResources;
import com.dorriza.base.BaseApp;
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
 * RecyclerViewActivity.java
 * 直接拿来用
 *
 */

public abstract class RecyclerViewActivity<T> extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    private RecyclerView recyclerView;
    private PagedListLoader<T> pageLoader;
    private BindingRecyclerAdapter<T> adapter;
    private PtrFrameLayout refreshLayout;
    private RecyclerBinding binding;
    @Override
    protected void initContentView(ViewGroup parent, Bundle savedInstanceState) {
        binding = (RecyclerBinding)inflateBinding(parent,AppResources.Layout.view_recycler);
        // A pull gesture that moves mostly sideways is not treated as a pull, so horizontally
        // scrolling content inside the list keeps that gesture.
        binding.pullRefresh.disableWhenHorizontalMove(true);
        // Views are set up before the loader, so refreshLayout already exists when the loader's
        // callbacks are defined.
        initViews(binding);
        initPageLoader();

    }

    private void initPageLoader() {
        //增加分页加载组件
        pageLoader = new PagedListLoader<T>(getBaseApplication()) {
            //网络数据请求
            @Override
            protected LiveData<ApiResult<PagedResponse<T>>> request() {
                // The loader's nextPage supplies the page number passed to requestData.
                return requestData(nextPage());
            }
            //缓存Key
            @Override
            protected String cacheKey() {
                return getCacheKey();
            }

            @Override
            protected LiveData<List<T>> localData() {
                List<T> cacheData = getCachedData();
                // A null cache leaves the LiveData empty, so no cached rows are delivered.
                MutableLiveData<List<T>> liveData=new MutableLiveData<>();
                if(cacheData!=null){
                    liveData.setValue(cacheData);
                }
                return liveData;
            }

            @Override
            protected void onFailed(ApiError error) {
                // A failed request stops the pull animation and hands the error to ApiClient; the
                // existing rows stay.
                refreshLayout.refreshComplete();
                ApiClient.handleApiError(RecyclerViewActivity.this,error);
            }
        };
        //监听数据
        pageLoader.getResult().observe(this,this::onDataLoaded);
    }

    /**
     * 数据回调
     * @param list 只有newList
     */
    private void onDataLoaded(List<T> list) {
        // On page 1 the load-more switch follows isLoadMoreEnabled again, as setAdapter set it.
        if(pageLoader.getPage()==1){
            refreshLayout.setLoadMoreEnable(isLoadMoreEnabled());
            refreshLayout.refreshComplete();
        }
        refreshLayout.loadMoreComplete(pageLoader.hasMore());
        // A null result only resets the layout state above.
        if(list==null){
            return;
        }
        if(pageLoader.getPage()==1){
            // Clearing and refreshing right away removes stale rows even when page 1 comes back
            // empty.
            adapter.getItems().clear();
            adapter.refresh();
        }
        if(list.size()==0){
            // Example: a refresh returns no rows and there is no header, so the items were just
            // cleared and the placeholder is shown. An empty load-more page with rows already
            // present keeps the list. With a header view, such as the one isHFAdapter sets, the
            // real adapter stays so the header remains visible.
            if(adapter.getHeaderView()==null && adapter.getItems().isEmpty()){
                setRecyclerAdapter(emptyAdapter);
            }
            refreshLayout.refreshComplete();
        }else{
            // A non-empty page switches back from the placeholder if needed, appends the rows,
            // then calls onLoadDataComplete.
            setRecyclerAdapter(adapter);
            adapter.getItems().addAll(list);
            adapter.refresh();
            onLoadDataComplete();
        }
    }

    private void setRecyclerAdapter(RecyclerView.Adapter adapter){
        // Skips re-setting the same adapter, since RecyclerView.setAdapter discards the current
        // item views.
        if(recyclerView.getAdapter()==adapter){
            return;
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * 是否有下一页
     * @return
     */
    public boolean hasNextPage(){
        // Delegates to the loader, which tracks whether another page exists.
        return pageLoader.hasMore();
    }
    /**
     * 请求网络数据 上拉下拉
     * @param page mPage
     */
    protected abstract LiveData<ApiResult<PagedResponse<T>>> requestData(int page);

    /**
     * 初始化缓存 cache
     * @return
     */
    protected abstract List<T> getCachedData();

    protected abstract String getCacheKey();


    public void setPullToRefresh(boolean pullToRefresh){
        refreshLayout.setmPullToRefresh(pullToRefresh);
    }
    private void initViews(RecyclerBinding binding){
        addTopView(binding);
        addBottomView(binding);
        addOrderView(binding);
        this.recyclerView = binding.recyclerView;
        this.refreshLayout = binding.pullRefresh;
        // hasFixedSize and createLayoutManager are each read once here, at view setup.
        recyclerView.setHasFixedSize(hasFixedSize());
        recyclerView.setLayoutManager(createLayoutManager());
        refreshLayout.setPtrHandler(new com.chanven.lib.cptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageLoader.refresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(this::loadMore);
    }

    private void loadMore() {
        pageLoader.load();
    }

    /**
     * 是否在加载更多
     * @return
     */
    public boolean isLoading(){
        // Reports the pull layout's refreshing state.
        return refreshLayout.isRefreshing();
    }

    /**
     * 增加头部header view
     * @param binding t flcontainer
     */
    private void addTopView(RecyclerBinding binding) {
        View topView = onCreateTopView(binding.flTop);
        if(topView!=null){
            binding.flTop.addView(topView);
            binding.flTop.setVisibility(View.VISIBLE);
        }
    }
    private void addBottomView(RecyclerBinding binding) {
        View bottomView = onCreateBottomView(binding.flBottom);
        if(bottomView!=null){
            binding.flBottom.addView(bottomView);
            binding.flBottom.setVisibility(View.VISIBLE);
        }
    }

    public void addOrderView(RecyclerBinding binding){
        // The view from createFooterView is placed in binding.order, outside the RecyclerView, not
        // in the adapter.
        View orderView=createFooterView(binding.order);
        if(orderView!=null){
            binding.order.addView(orderView);
            binding.order.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 头部view
     * @param container box
     * @return
     */
    public View onCreateTopView(ViewGroup container){
        return null ;
    }
    /**
     * bottom view
     * @param container
     * @return
     */
    public View onCreateBottomView(ViewGroup container){
        return null ;
    }

    public void reload(){
        // The null check makes reload do nothing if it is called before initContentView has set up
        // the views.
        if(refreshLayout!=null){
            refreshLayout.autoRefresh();
        }
    }
    /**
     * Recycler base Adapter
     * se adapter
     * @param adapter item adapterTYpe
     */
    public void setAdapter(BindingRecyclerAdapter<T> adapter){
        this.adapter=adapter;
        // The real adapter is attached at once, so it shows before any data arrives; onDataLoaded
        // may swap it for the placeholder later.
        recyclerView.setAdapter(adapter);
        refreshLayout.setLoadMoreEnable(isLoadMoreEnabled());
        isHFAdapter();
    }
    /**
     * Recycler Adapter is HeaderFooterAdapter
     */
    public void isHFAdapter(){
        // Only a HeaderFooterAdapter gets the createEmptyView result as its header view. A
        // non-null header keeps onDataLoaded from switching to the placeholder adapter.
        if(this.adapter instanceof HeaderFooterAdapter){
            HeaderFooterAdapter<T> headerFooterAdapter = (HeaderFooterAdapter<T>)adapter;
            View emptyView=createEmptyView(recyclerView);
            if(emptyView!=null){
                headerFooterAdapter.setHeaderView(emptyView);
            }
        }
    }

    @Override
    public BaseApp getBaseApplication() {
        return (BaseApp)getApplication();
    }
    /**
     * LayoutManager
     * 必须重写
     * @return LayoutManager
     */
    protected abstract RecyclerView.LayoutManager createLayoutManager() ;

    /**
     * HeaderView
     * @param container box
     * @return top View
     */
    protected View createHeaderView(ViewGroup container) {
        return null;
    }
    /**
     * empty View
     * @param container
     * @return
     */
    protected View createEmptyView(ViewGroup container) {
        return null;
    }

    /**
     * 是否自动加载下一页
     * @return
     */
    protected boolean isAutoLoadEnabled() {
        return true;
    }

    /**
     * footer view
     * @param container
     * @return
     */
    protected View createFooterView(ViewGroup container) {
        return null;
    }
    /**
     * 加载数据完成回调
     */
    public void onLoadDataComplete() {
    }

    /**
     * 是否支持上拉加载更多
     * true
     * @return
     */
    protected boolean isLoadMoreEnabled() {
        return true;
    }
    /**
     * Placeholder adapter with exactly one row; the view type is the view_item_empty layout id,
     * and the row's item is always 0.
     */
    private final BindingRecyclerAdapter<Integer> emptyAdapter=new BindingRecyclerAdapter<Integer>() {
        @Override
        protected int getItemType(int position) {
            return AppResources.Layout.view_item_empty;
        }

        @Override
        public Integer getItem(int position) {
            return getEmptyItem(position);
        }

        public Integer getEmptyItem(int position){
            return 0;
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    };

    /**
     * 是否recyclerView有固定height
     * 默认为true
     * @return
     */
    public boolean hasFixedSize(){
        return true;
    }

    public RecyclerView getRecyclerView(){
        return this.recyclerView;
    }

    public PtrFrameLayout getPullToRefresh(){
        return this.refreshLayout;
    }

    public View getEmptyView(ViewGroup container){
        return EmptyViewFactory.createDefaultView(container);
    }

}
