/*
 * Shows the articles found for the keyword passed in the "search" extra and reuses a disk cache
 * stored under search_result. The keyword goes into ResultViewModel state, reload restarts the
 * list, and each page is requested through ResultViewModel.search. Tapping a row opens information
 * or video details depending on the article's type. The top bar's back button returns RESULT_OK so
 * the caller can refresh.
 */
package com.torvador.lvnuo.home.search;

import android.app.Activity;
import android.app.ActivityOptions;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.reflect.TypeToken;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.ui.activies.RecyclerViewActivity;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.SearchResultBinding;
import com.torvador.lvnuo.comment.FeedAdapter;
import com.torvador.lvnuo.details.infomation.InformationDetailsActivity;
import com.torvador.lvnuo.details.videoDetails.VideoDetailsActivity;
import com.torvador.lvnuo.model.ArticleInfo;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Paged article list for one keyword. Paging and loading come from RecyclerViewActivity through
 * requestData.
 */
public class SearchResultActivity extends RecyclerViewActivity<ArticleInfo> {

    private ResultViewModel viewModel;
    private FeedAdapter adapter;

    @Override
    protected String getCacheKey() {
        return "search_result";
    }

    @Override
    protected List<ArticleInfo> getCachedData() {
        // The anonymous TypeToken subclass keeps the generic List<ArticleInfo> type, which erasure
        // would drop from a plain class literal, so the cache can rebuild the list.
        Type type = new TypeToken<List<ArticleInfo>>() {
        }.getType();
        return (List<ArticleInfo>) getBaseApplication().getDiskCache().getObjectByType(getCacheKey(), type);
    }

    @Override
    protected void initContentView(ViewGroup parent, Bundle savedInstanceState) {
        super.initContentView(parent, savedInstanceState);
        showHeader(false);


        String text = getIntent().getStringExtra("search");

        adapter = new FeedAdapter(this);
        setAdapter(adapter);

        // Without a keyword nothing is loaded until the search button is used.
        if (!TextUtils.isEmpty(text)) {
            viewModel.getState().keyword.set(text);
            reload();
        }

        adapter.setItemClickListener((rv, child, position) -> this.onItemClick(rv, child, position));


    }

    private void onItemClick(FeedAdapter rv, View child, int position) {
        ArticleInfo bean = adapter.getItem(position);
        // Type 1 opens information details by id; every other type opens video details with the
        // whole item.
        if (bean.type == 1) {
            InformationDetailsActivity.start(this, bean.id);
        } else {
            VideoDetailsActivity.start(this, bean);
        }
    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    public View onCreateTopView(ViewGroup parent) {

        SearchResultBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_search_result, parent, false);
        binding.setViewModel(viewModel);

        binding.back.setOnClickListener(v -> onCloseClick(v));
        binding.searchButton.setOnClickListener(v -> onSearchSubmit(v));

        // Moves the cursor to the end of any text already in the field.
        binding.search.setSelection(binding.search.getText().length());


        return binding.getRoot();
    }


    private void onCloseClick(View v) {

        // RESULT_OK tells SearchActivity to reload its history.
        setResult(RESULT_OK);

        onBackPressed();
    }

    private void onSearchSubmit(View v) {

        // An empty keyword closes the screen instead of searching; otherwise the list reloads for
        // the current keyword.
        if (TextUtils.isEmpty(viewModel.getState().keyword.get())) {

            onBackPressed();
            return;
        }

        reload();
    }


    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected LiveData<ApiResult<PagedResponse<ArticleInfo>>> requestData(int page) {
        // page comes from the base class, and the keyword is read from state on each call.
        return viewModel.search(page);
    }

    @Override
    public ResultViewModel obtainViewModel() {
        viewModel = ViewModelProviders.of(this).get(ResultViewModel.class);
        return viewModel;
    }

    public static void start(Context context) {

        context.startActivity(new Intent(context, SearchResultActivity.class));

    }

    public static void start(Activity activity, EditText animation) {

        Intent intent = new Intent(activity, SearchResultActivity.class);
        intent.putExtra("search", animation.getText().toString().trim());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // Only this branch starts for a result, with request code 1; before Lollipop the
            // caller gets no onActivityResult from this screen.
            activity.startActivityForResult(intent, 1, ActivityOptions.makeSceneTransitionAnimation(activity, animation, "search").toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

}
