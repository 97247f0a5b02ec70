/*
 * Paged ListView screen built on BaseActivity. initContentView inflates a list layout into the
 * base container, creates a PagedListLoader whose request, cache key and local cache come from the
 * subclass's abstract methods, then wires the views. Pulling down calls refresh on the loader, and
 * load-more calls load. Each delivered page goes to onDataLoaded, which resets the pull layout and
 * either replaces the adapter's items (page 1) or appends to them. The adapter comes only from
 * setAdapter, which must run after initContentView, because it uses listView, and before data is
 * delivered, because onDataLoaded writes into adapter.
 */
package com.dorriza.base.ui.activies;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.dorriza.base.AppResources;
import com.dorriza.base.binding.ListBinding;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.net.ApiClient;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.network.result.ApiError;
import com.dorriza.base.ui.PagedListLoader;
import com.dorriza.base.ui.adapter.binding.BindingListAdapter;
import com.dorriza.base.util.EmptyViewFactory;

import java.util.List;

/**
 * ListActivity.java
 *
 * ListView分页Activity,可以重写许多方法.直接继承就好了
 *
 */

public abstract class ListActivity<T> extends BaseActivity {
    private PagedListLoader<T> pageLoader;
    private BindingListAdapter<T> adapter;
    private PtrFrameLayout refreshLayout;
    public void setRefreshComplete(){
        // Public so subclasses can end the pull animation themselves.
        refreshLayout.refreshComplete();
    }
    private ListBinding binding;
    @Override
    protected void initContentView(ViewGroup container, Bundle savedInstanceState) {
        // The cast requires view_list to generate ListBinding; inflateBinding has already attached
        // the layout to container.
        binding = (ListBinding) inflateBinding(container, AppResources.Layout.view_list);
        // The loader's observer and onFailed read refreshLayout, which is set only in initViews.
        // This works because LiveData delivers to a lifecycle observer only once the activity is
        // started, after onCreate returns.
        initPageLoader();
        initViews(binding);
    }

    private void initPageLoader() {
        //增加分页加载组件
        pageLoader = new PagedListLoader<T>(getBaseApplication()) {
            //网络数据请求
            @Override
            protected LiveData<ApiResult<PagedResponse<T>>> request() {
                // The loader's nextPage decides which page number requestData receives.
                return requestData(nextPage());
            }
            //缓存Key
            @Override
            protected String cacheKey() {
                return ListActivity.this.getCacheKey();
            }
            //获取本地缓存
            @Override
            protected LiveData<List<T>> localData() {
                // A null cache leaves the LiveData without a value, so nothing from the cache is
                // delivered.
                List<T> cacheData = getCachedData();
                MutableLiveData<List<T>> liveData=new MutableLiveData<>();
                if(cacheData!=null){
                    liveData.setValue(cacheData);
                }
                return liveData;
            }

            @Override
            protected void onFailed(ApiError error) {
                // A failed request ends the pull animation and reports the error; the items
                // already shown stay.
                refreshLayout.refreshComplete();
                ApiClient.handleApiError(ListActivity.this,error);
            }
        };
        //监听数据
        pageLoader.getResult().observe(this,this::onDataLoaded);
    }

    private void onDataLoaded(List<T> list) {
        // Page 1 means a fresh load or refresh, so the load-more switch is re-applied and the
        // refresh animation stops.
        if(pageLoader.getPage()==1){
            refreshLayout.setLoadMoreEnable(isLoadMoreEnabled());
            refreshLayout.refreshComplete();
        }
        // Runs even for a null list, so the load-more footer always learns whether more pages
        // remain.
        refreshLayout.loadMoreComplete(pageLoader.hasMore());
        // A null list stops here after the layout has been reset, leaving the items unchanged.
        if(list==null){
            return;
        }

        if(list.size()==0){
            refreshLayout.refreshComplete();
        }
        // Example: page 1 with 10 rows clears and then adds 10; page 2 with 10 more grows the list
        // to 20.
        if(pageLoader.getPage()==1){
            adapter.getItems().clear();
        }
        adapter.getItems().addAll(list);
        adapter.refresh();
    }
    protected abstract LiveData<ApiResult<PagedResponse<T>>> requestData(int page);
    protected abstract String getCacheKey();
    protected abstract List<T> getCachedData();

    private ListView listView;

    private void initViews(ListBinding binding){
        addTopView(binding);
        addBottomView(binding);
        addEmptyView(binding);
        this.listView=binding.listView;
        this.refreshLayout =binding.pullRefresh;
        // Initial load-more state; onDataLoaded applies it again on every page 1.
        refreshLayout.setLoadMoreEnable(isLoadMoreEnabled());
        refreshLayout.setPtrHandler(new com.chanven.lib.cptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pulling down restarts paging from the loader's first page.
                pageLoader.refresh();
            }
        });
        listView.setOnItemClickListener(this::onItemClick);
        listView.setOnItemLongClickListener(this::onItemLongClick);
        refreshLayout.setOnLoadMoreListener(this::loadMore);
    }

    private void loadMore() {
        pageLoader.load();
    }

    /**
     * 增加头部header view
     * @param binding t listbinding
     */
    private void addTopView(ListBinding binding) {
        // Top, bottom and content areas stay in their layout state unless the matching create
        // method returns a view.
        View topView = onCreateTopView(binding.flTop);
        if(topView!=null){
            binding.flTop.addView(topView);
            binding.flTop.setVisibility(View.VISIBLE);
        }
    }
    private void addBottomView(ListBinding binding) {
        View bottomView = onCreateBottomView(binding.flBottom);
        if(bottomView!=null){
            binding.flBottom.addView(bottomView);
            binding.flBottom.setVisibility(View.VISIBLE);
        }
    }

    private void addEmptyView(ListBinding binding) {
        // This view goes into flContent, apart from the ListView empty view that setAdapter takes
        // from getEmptyView.
        View emptyView = createEmptyView(binding.flContent);
        if(emptyView!=null){
            binding.flContent.addView(emptyView);
            binding.flContent.setVisibility(View.VISIBLE);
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

    public void setAdapter(BindingListAdapter<T> adapter){
        this.adapter = adapter;
        // Header and footer views are added before listView.setAdapter, since older ListView
        // versions reject addHeaderView after an adapter is set.
        View header = createHeaderView(listView);
        if(header!=null){
            listView.addHeaderView(header);
        }
        View footer = createFooterView(listView);
        if(footer!=null){
            listView.addFooterView(footer);
        }
        // ListView shows this view whenever the adapter has no items.
        View emptyView=getEmptyView(binding.rootLayout);
        if(emptyView!=null){
            binding.listView.setEmptyView(emptyView);
        }
        listView.setAdapter(adapter);
    }
    /**
     * Header view
     * @param container b
     * @return
     */
    protected View createHeaderView(ViewGroup container) {
        return null;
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
     * ListView的Empty view
     * @param container
     */
    protected View createEmptyView(ViewGroup container){
        return null;
    }
    /**
     * 是否允许加载更多
     * @return
     */
    protected boolean isLoadMoreEnabled(){
        return true;
    }
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
    /**
     * List  item click LongClick Event
     * @param parent
     * @param view
     * @param position
     * @param id
     * @return
     */
    protected boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)  {
        return false;
    }
    /**
     * 设置Divider
     * @param dip dip
     * @param res res
     */
    public void setDivier(float dip, int res){
        Drawable divier = ContextCompat.getDrawable(this,res);
        listView.setDivider(divier);
        // Converts dip to pixels with the screen density and truncates. Example: 1 dip at density
        // 2.0 gives 2 px, and 0.5 dip at density 1.5 gives 0.75, which becomes 0 px.
        listView.setDividerHeight((int)(dip*getResources().getDisplayMetrics().density));
    }

    /**
     * Empty View
     * @param container
     * @return
     */
    public View getEmptyView(ViewGroup container){
        return EmptyViewFactory.createDefaultView(container);
    }
    /**
     * 重新加载数据
     */
    public void reload(){
        // Starts the pull-refresh animation from code, which leads to the handler set in initViews
        // and a refresh of the loader.
        refreshLayout.autoRefresh();
    }
    public ListView getListView(){
        return this.listView;
    }

}
