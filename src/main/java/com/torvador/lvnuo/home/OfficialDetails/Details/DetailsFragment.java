/*
 * Shows one author's articles of a single type as a paged list inside the official-details screen,
 * and sends taps to the matching detail screen. newInstance stores the type in the arguments, and
 * the hosting activity then calls setArticleId before the view is created. onCreateView copies the
 * type, the author's userId from the activity-scoped OfficialDetailsViewModel and the article id
 * into DetailsViewModel state. It then builds the adapter and starts the first load. The base
 * fragment pulls pages through loadPage and cached items through getLocalData, and both depend on
 * that state.
 */
package com.torvador.lvnuo.home.OfficialDetails.Details;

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
import com.dorriza.base.ui.adapter.binding.BindingRecyclerAdapter;
import com.dorriza.base.ui.fragment.BaseRecyclerFragment;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.OfficialMorePhotoItemBinding;
import com.torvador.lvnuo.binding.OfficialOnePhotoBinding;
import com.torvador.lvnuo.binding.OfficialTextAndVideoBinding;
import com.torvador.lvnuo.comment.FeedAdapter;
import com.torvador.lvnuo.details.infomation.InformationDetailsActivity;
import com.torvador.lvnuo.details.videoDetails.VideoDetailsActivity;
import com.torvador.lvnuo.home.OfficialDetails.OfficialDetailsActivity;
import com.torvador.lvnuo.home.OfficialDetails.OfficialDetailsViewModel;
import com.torvador.lvnuo.model.ArticleInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DetailsFragment extends BaseRecyclerFragment<ArticleInfo> {

    /**
     * Assigned only in getViewModel; onCreateView dereferences it, so getViewModel must already
     * have run by then.
     */
    private DetailsViewModel viewModel;
    private FeedAdapter feedAdapter;
    /**
     * Id of the article the screen was opened from, or 0 when there is none; it is held here until
     * onCreateView copies it into the view-model state.
     */
    private long articleId;

    /**
     * The type is read back from the arguments in onCreateView; the activity passes 1 and 2.
     */
    static public DetailsFragment newInstance(int type){
        Bundle args = new Bundle();
        DetailsFragment fragment = new DetailsFragment();
        args.putInt("type",type);
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // State must be filled before refresh() below, because loadPage and getCacheKey read
        // userId and type from it.
        viewModel.getState().type = getArguments().getInt("type");
        // Scoped to the activity, so this is the same instance whose userId the activity read from
        // its intent.
        OfficialDetailsViewModel detailsViewModel = ViewModelProviders.of(getActivity()).get(OfficialDetailsViewModel.class);
        viewModel.getState().userId = detailsViewModel.getState().userId;
        viewModel.getState().articleId = articleId;

        feedAdapter = new FeedAdapter(){

            @Override
            protected int getItemType(int position) {
                // Layout resource ids double as view types, so bindItem can switch on them
                // directly. Example: a type 1 article with two images maps to the more-photo
                // layout, while a type 2 article maps to the text-and-video layout whatever its
                // image count.
                ArticleInfo article = getItems().get(position);

                int area;
                if (article.type == 1){
                    if (article.images.size() == 0){
                        area = R.layout.view_item_official_none_photo;
                    }else if (article.images.size() == 1){
                        area = R.layout.view_item_official_one_photo;
                    }else{
                        area = R.layout.view_item_official_more_photo;
                    }
                }else{
                    area = R.layout.view_item_official_text_and_video;
                }

                return area;
            }

            @Override
            protected void bindItem(ViewDataBinding binding, ArticleInfo item, int position) {
                super.bindItem(binding, item, position);

                int area = getItemViewType(position);

                switch (area){
                    case R.layout.view_item_official_one_photo:{
                        OfficialOnePhotoBinding binding1 = (OfficialOnePhotoBinding) binding;

                        break;
                    }
                    case R.layout.view_item_official_more_photo:{

                        OfficialMorePhotoItemBinding binding1 = (OfficialMorePhotoItemBinding) binding;
                        break;
                    }
                    case R.layout.view_item_official_text_and_video:{
                        OfficialTextAndVideoBinding binding1 = (OfficialTextAndVideoBinding) binding;
                        break;
                    }
                }

            }
        };

        ((OfficialDetailsActivity)getActivity()).setAppBarScrollListener(this);

         // The listener reads the tapped item back from feedAdapter by position inside
         // onListItemClick.
         feedAdapter.setOnItemClickListener((adapter, view1, position) -> onListItemClick(adapter,view1,position));
        setAdapter(feedAdapter);

        // Starts the first page load now that the adapter and state are in place.
        refresh();

        return view;
    }

    private void onListItemClick(BindingRecyclerAdapter adapter, View v,int position){
        ArticleInfo item = feedAdapter.getItem(position);
        // Ad rows open nothing.
        if (item.isAd)return;
        // Tapping the article the screen was opened from closes the activity with RESULT_OK
        // instead of opening that article again.
        if (item.id == viewModel.getState().articleId){
            ((OfficialDetailsActivity)getActivity()).onItemClick();
            return;
        }
        if (item.type == 1){
            InformationDetailsActivity.start(getActivity(),item.id);
        }else{
            // Other items open the video screen with the type 2 items of the whole loaded list and
            // the tapped item's index in that filtered list. Example: loaded [A type 1, B type 2,
            // C type 2], tapping C gives videos [B, C] and position1 1. If the id is not found,
            // position1 stays 0.
            List<ArticleInfo> adapterList = feedAdapter.getItems();

            List<ArticleInfo> videos = onPageLoaded(adapterList);
            int position1 = 0;
            for (int i = 0; i < videos.size(); i++){
                if (videos.get(i).id == item.id){
                    position1 = i;
                    break;
                }
            }
            VideoDetailsActivity.start(getActivity(),position1,videos);
        }
    }

    /**
     * Returns a new list of the items whose type is 2, in input order, leaving data unchanged; an
     * empty input gives an empty list.
     */
    public List<ArticleInfo> onPageLoaded(List<ArticleInfo> data){

        List<ArticleInfo> dataWithOutAd = new ArrayList<>();
        for (ArticleInfo articleInfo : data){
                if (articleInfo.type == 2){
                    dataWithOutAd.add(articleInfo);
                }
        }
        return dataWithOutAd;
    }

    /**
     * Must be called before onCreateView, which copies the value into the view-model state.
     */
    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    @Override
    protected List<ArticleInfo> getLocalData() {
        // The TypeToken keeps the List<ArticleInfo> element type that erasure would drop, so the
        // cache lookup can be asked for ArticleInfo items.
        Type type = new TypeToken<List<ArticleInfo>>() {}.getType();
        return getDiskCache().getObjectByType(getCacheKey(), type);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected LiveData<ApiResult<PagedResponse<ArticleInfo>>> loadPage(int page) {
        return viewModel.loadPage(page);
    }

    @Override
    protected String getCacheKey() {
        // The key joins userId and type with no separator. For example, userId 42 and type 2 give
        // "my_article422", so an author's two tabs use different keys.
        return "my_article" + viewModel.getState().userId + viewModel.getState().type;
    }

    @Override
    public UIViewModel getViewModel() {
        // Scoped to this fragment, so the two tabs each keep their own state.
        viewModel = ViewModelProviders.of(this).get(DetailsViewModel.class);
        return viewModel;
    }
}
