/*
 * Search entry screen with a text field, a ranked list of hot articles and the saved keyword
 * history. Submitting, or tapping a hot title or history entry, stores the keyword in view model
 * state and calls search. SearchViewModel emits the keyword on getValidatedKeyword only when it is
 * non-empty, and that observer opens SearchResultActivity with the field's text and clears the
 * field. History flows the other way, from the view model's history LiveData into historyAdapter.
 */
package com.torvador.lvnuo.home.search;

import android.app.Activity;
import android.app.ActivityOptions;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.ui.activies.BaseActivity;
import com.dorriza.base.ui.adapter.binding.BindingListAdapter;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.ItemHistoryBinding;
import com.torvador.lvnuo.binding.ItemHotBinding;
import com.torvador.lvnuo.binding.SearchBinding;
import com.torvador.lvnuo.model.ArticleInfo;
import com.torvador.lvnuo.model.SearchKeyword;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<SearchViewModel> {

    private SearchBinding binding;
    private SearchViewModel viewModel;

    /**
     * Hot rows show a 1-based rank, and the top three ranks get their own colours.
     */
    private BindingListAdapter<ArticleInfo> hotAdapter = new BindingListAdapter<ArticleInfo>() {
        @Override
        protected void bindItem(ViewDataBinding binding, ArticleInfo item, int position) {
            super.bindItem(binding, item, position);
            ItemHotBinding itemHotBinding = (ItemHotBinding) binding;
            itemHotBinding.setNumber(position + 1);
            // For example, position 0 shows 1 in hot_1, and position 5 shows 6 in color_1b. The
            // else branch resets the colour because row views can be reused at other positions.
            if (position == 0) {
                itemHotBinding.countText.setTextColor(getResources().getColor(R.color.hot_1));
            } else if (position == 1) {
                itemHotBinding.countText.setTextColor(getResources().getColor(R.color.hot_2));
            } else if (position == 2) {
                itemHotBinding.countText.setTextColor(getResources().getColor(R.color.hot_3));
            } else {
                itemHotBinding.countText.setTextColor(getResources().getColor(R.color.color_1b));
            }
        }

        @Override
        protected int getItemType(int item, int position) {
            return R.layout.view_item_hot;
        }
    };


    private BindingListAdapter<SearchKeyword> historyAdapter = new BindingListAdapter<SearchKeyword>() {
        @Override
        protected void bindItem(ViewDataBinding binding, SearchKeyword item, int position) {
            ItemHistoryBinding itemHistoryBinding = (ItemHistoryBinding) binding;
            super.bindItem(binding, item, position);
            itemHistoryBinding.delete.setOnClickListener(v -> deleteKeyword(item, v));
        }

        // The entry must be set before deleteHistory, because queryHistory reads selectedHistory
        // when it maps the delete action.
        private void deleteKeyword(SearchKeyword item, View v) {

            viewModel.getState().selectedHistory = item;
            viewModel.deleteHistory();
            // Redraws the current rows; the updated list also arrives through the history
            // observer.
            refresh();

        }

        @Override
        protected int getItemType(int item, int position) {
            return R.layout.view_item_history;
        }
    };


    @Override
    protected void initContentView(ViewGroup parent, Bundle savedInstanceState) {

        showHeader(false);

        // Optional prefill passed by start(Activity, View, String); the cursor is put at its end.
        String text = getIntent().getStringExtra("search");

        binding = (SearchBinding) inflateBinding(parent, R.layout.activity_search);

        if (!TextUtils.isEmpty(text)) {

            binding.search.setText(text);
            binding.search.setSelection(binding.search.getText().length());


        }

        binding.back.setOnClickListener(this::onBackClick);
        binding.searchButton.setOnClickListener(this::onSearchClick);

        // This observer also receives the load queued in the view model's constructor.
        viewModel.getHistory().observe(this, this::updateHistory);

        // Asks for the hot list once, while the screen is built.
        viewModel.getSearchResults().observe(this, this::updateHotList);

        binding.hotList.setAdapter(hotAdapter);
        binding.historyList.setAdapter(historyAdapter);

        binding.clearHistory.setOnClickListener(this::onClearClick);
        binding.historyList.setOnItemClickListener(this::onHistoryItemClick);
        binding.hotList.setOnItemClickListener(this::onHotItemClick);
        // Receives a keyword only after validation passes; see showToastMessage.
        viewModel.getValidatedKeyword().observe(this, this::showToastMessage);
    }


    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onSearchClick(View v) {
        // The trimmed text must be in state before search(), which validates state.keyword and
        // saves it to history.
        viewModel.getState().keyword = binding.search.getText().toString().trim();
        viewModel.search();
    }


    private void updateHistory(ArrayList<SearchKeyword> history) {

        // A null comes from a delete with no selected entry or a null action; the list is left as
        // it is.
        if (history == null) {
            return;
        }


        historyAdapter.getItems().clear();
        historyAdapter.getItems().addAll(history);
        // When history is empty, the title and the clear button are hidden.
        if (history.size() == 0) {
            hideHistory();
        } else {
            showHistory();
        }
        historyAdapter.refresh();
    }

    private void updateHotList(List<ArticleInfo> list) {

        if (list == null) {
            return;
        }


        hotAdapter.getItems().clear();
        hotAdapter.getItems().addAll(list);
        hotAdapter.refresh();

    }

    private void onClearClick(View v) {
        viewModel.clearHistory();
    }

    private void onHistoryItemClick(View v, int position) {
        SearchKeyword item = historyAdapter.getItem(position);
        // Reuses the saved keyword as the new search and shows it in the field.
        viewModel.getState().keyword = item.keyWord;
        binding.search.setText(item.keyWord);
        viewModel.search();

    }


    private void onHotItemClick(View v, int position) {
        // The hot article's title becomes the keyword.
        viewModel.getState().keyword = hotAdapter.getItem(position).title;
        binding.search.setText(viewModel.getState().keyword);
        viewModel.search();
    }


    private void showToastMessage(String message) {

        // Null means validation failed or no search was made yet, so nothing opens.
        if (message == null) {
            return;
        }


        // Opens the result screen with the field's trimmed text, then empties the field for the
        // next visit.
        SearchResultActivity.start(this, binding.search);
        binding.search.setText("");

    }


    public void hideHistory() {
        binding.clearLayout.setVisibility(View.GONE);
        binding.historyTitle.setVisibility(View.GONE);
    }

    public void showHistory() {
        binding.clearLayout.setVisibility(View.VISIBLE);
        binding.historyTitle.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // SearchResultActivity returns RESULT_OK from its back button, so history is reloaded to
        // include the keywords saved by recent searches.
        if (resultCode == RESULT_OK) {
            viewModel.loadHistory();
        }
    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    public SearchViewModel obtainViewModel() {
        viewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        return viewModel;
    }


    public static void start(Context context) {

        context.startActivity(new Intent(context, SearchActivity.class));
    }

    public static void start(Activity activity, View animation, String text) {

        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("search", text);
        // Before Lollipop there is no shared-element transition, so a plain start is used. The
        // name "search" pairs the given view with the target's view of the same transition name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, animation, "search").toBundle());
        } else {

            activity.startActivity(intent);
        }

    }
}
