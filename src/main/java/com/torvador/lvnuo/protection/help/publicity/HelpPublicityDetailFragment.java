/*
 * Shows one publicity entry as a list of four cards: user detail, time line, investigation and
 * pictures. Each card is a single-item adapter, and all four are combined in one MultiTypeAdapter.
 * The entry id comes from the arguments built by createArguments. onActivityCreated hands it to
 * HelpPublicityViewModel, whose cache LiveData delivers the EventInfo to bindHelpInfo, and that
 * method gives the same object to every card. The picture card reuses the outer list's view pool
 * through binding, which onCreateView assigns before the adapter can bind anything.
 */
package com.torvador.lvnuo.protection.help.publicity;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.function.Function;
import com.annimon.stream.Stream;
import com.dorriza.base.ui.activies.image.ImageViewerActivity;
import com.dorriza.base.ui.adapter.binding.BindingRecyclerAdapter;
import com.dorriza.base.util.DensityUtils;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.AssistancePublicityBinding;
import com.torvador.lvnuo.binding.AssistanceInvestigateItemBinding;
import com.torvador.lvnuo.binding.AssistanceStuff2Binding;
import com.torvador.lvnuo.binding.AssistanceTimeLineBinding;
import com.torvador.lvnuo.binding.PublicityUserDetailBinding;
import com.torvador.lvnuo.components.adapter.MultiTypeAdapter;
import com.torvador.lvnuo.components.adapter.SingleItemAdapter;
import com.torvador.lvnuo.model.EventInfo;
import com.torvador.lvnuo.model.ImageInfo;

import java.util.List;
import java.util.Objects;

public class HelpPublicityDetailFragment extends Fragment {

    /**
     * createArguments writes the entry id under this key and onActivityCreated reads it back.
     */
    private static final String ARG_KEY_HELP_INFO_ID = "ARG_HELP_INFO_ID";

    /**
     * The returned bundle must become this fragment's arguments; without it, onActivityCreated
     * fails at requireNonNull.
     */
    public static Bundle createArguments(long helpInfoId) {
        Bundle bundle = new Bundle();
        bundle.putLong(ARG_KEY_HELP_INFO_ID, helpInfoId);
        return bundle;
    }

    private HelpPublicityViewModel viewModel;
    private HelpPublicityFormatter formatter;
    private AssistancePublicityBinding binding;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        // A fragment created without arguments throws NullPointerException here instead of loading
        // some default id.
        Objects.requireNonNull(arguments);
        formatter = new HelpPublicityFormatter();
        // Scoped to this fragment, so the same view model instance is returned after a
        // configuration change.
        viewModel = ViewModelProviders.of(this).get(HelpPublicityViewModel.class);
        // Setting the id as the cache input makes the view model fetch that entry.
        viewModel.requestHelpInfo(arguments.getLong(ARG_KEY_HELP_INFO_ID));
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so the
        // cards are only bound while a view exists.
        viewModel.cache.observe(getViewLifecycleOwner(), this::bindHelpInfo);
    }

    private void bindHelpInfo(EventInfo eventInfo) {
        // A null value leaves every card unchanged.
        if (eventInfo == null) return;
        investigateDelegate.setItem(eventInfo);
        timeLineDelegate.setItem(eventInfo);
        stuffDelegate.setItem(eventInfo);
        userDetailDelegate.setItem(eventInfo);
    }

    /**
     * User detail card. It also gets the formatter, bound as the publicity status variable, so the
     * layout can turn the entry's price and status into text.
     */
    private SingleItemAdapter<EventInfo, PublicityUserDetailBinding> userDetailDelegate = new SingleItemAdapter<EventInfo, PublicityUserDetailBinding>() {

        @Override
        protected void bindItem(PublicityUserDetailBinding binding, EventInfo item) {
            binding.setAssistance(item);
            binding.setPublicityStatus(formatter);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.view_item_assistance_publicity_user_detail;
        }
    };

    /**
     * Time line card; it binds the entry as it is.
     */
    private SingleItemAdapter<EventInfo, AssistanceTimeLineBinding> timeLineDelegate = new SingleItemAdapter<EventInfo, AssistanceTimeLineBinding>() {

        @Override
        protected void bindItem(AssistanceTimeLineBinding binding, EventInfo item) {
            binding.setItem(item);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.view_item_assistance_time_line;
        }
    };

    /**
     * Investigation card; it binds the entry as it is.
     */
    private SingleItemAdapter<EventInfo, AssistanceInvestigateItemBinding> investigateDelegate = new SingleItemAdapter<EventInfo, AssistanceInvestigateItemBinding>() {

        @Override
        protected void bindItem(AssistanceInvestigateItemBinding binding, EventInfo item) {
            binding.setAssistance(item);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.view_item_assistance_investigate;
        }
    };

    /**
     * Picture card. Each bind builds a new nested adapter from the entry's image list.
     */
    private SingleItemAdapter<EventInfo, AssistanceStuff2Binding> stuffDelegate = new SingleItemAdapter<EventInfo, AssistanceStuff2Binding>() {

        @Override
        protected void bindItem(AssistanceStuff2Binding binding, EventInfo item) {
            // Guards against a null entry, which would otherwise fail when item.images is read
            // below.
            if (item == null) return;
            // share the outer list's view pool with the nested picture list
            binding.stuffList.setRecycledViewPool(HelpPublicityDetailFragment.this.binding.recyclerView.getRecycledViewPool());
            binding.stuffList.setAdapter(new BindingRecyclerAdapter<ImageInfo>() {
                {
                    // The instance initializer fills the nested adapter with the images as soon as
                    // it is constructed.
                    replaceAll(item.images);
                }

                @Override
                protected void bindItem(ViewDataBinding binding, ImageInfo data, int position) {
                    super.bindItem(binding, data, position);
                    // The position captured at bind time becomes the start index in the image
                    // viewer.
                    binding.getRoot().setOnClickListener(v -> onImageClick(position, v));
                }

                private void onImageClick(int position, View v) {
                    // Rebuilds the URL list from the current items on each tap; Stream.ofNullable
                    // gives an empty list when getItems returns null. With three images, tapping
                    // the second opens the viewer at index 1 over all three URLs.
                    List<String> images = Stream.ofNullable(getItems())
                            .map((Function<ImageInfo, String>) this::getImageUrl)
                            .toList();
                    ImageViewerActivity.preview(requireContext(), images, position);
                }

                private String getImageUrl(ImageInfo data) {
                    return data.url;
                }

                @Override
                protected int getItemType(int position) {
                    // Every picture row uses this one layout.
                    return R.layout.view_item_assistance_stuff_picture;
                }
            });
        }

        @Override
        protected int getLayoutId() {
            return R.layout.view_item_assistance_stuff2;
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_assitance_publicity, container, false);
        // Adds the spacing defined by itemDecoration below to every card.
        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.recyclerView.setAdapter(new MultiTypeAdapter(
                userDetailDelegate,
                timeLineDelegate,
                investigateDelegate,
                stuffDelegate));
        return binding.getRoot();
    }

    /**
     * Puts 12dp above every card and 4dp below the last one only. With four cards, only position 3
     * gets the bottom gap.
     */
    private RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.set(0, DensityUtils.dpToPx(view.getContext(), 12.0F), 0, 0);
            // getAdapter is not null here because onCreateView sets the adapter right after adding
            // this decoration.
            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = DensityUtils.dpToPx(view.getContext(), 4.0F);
            }
        }
    };
}
