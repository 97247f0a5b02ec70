/*
 * Shows a discovery screen as one RecyclerView that stacks a single header row above a collapsible
 * mission list, joined by MultiTypeAdapter. Header buttons open other activities or the points
 * wall. Each mission's child row runs the callback that the anonymous MissionAdapter registers for
 * its task type. The task list comes from DiscoveryViewModel as LiveData and reaches the adapter
 * through submitMissions, but only after getViewModel has created the view model. The points SDK
 * is initialised and the wall manager registered in onActivityCreated, and that registration is
 * undone in onDestroyView.
 */
package com.torvador.lvnuo.diacovery;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.observer.ResourceObservers;
import com.dorriza.base.ui.activies.WebViewActivity;
import com.dorriza.base.ui.fragment.BaseFragment;
import com.dorriza.base.util.ClipboardUtils;
import com.dorriza.base.util.DensityUtils;
import com.dorriza.base.util.ToastUtils;
import com.dorriza.base.viewmodel.UIViewModel;
import com.dorriza.uicomponents.theme.ThemeAttrs;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.DiscoveryFragmentBinding;
import com.torvador.lvnuo.binding.ViewHeaderDiscoveryBinding;
import com.torvador.lvnuo.components.adapter.MultiTypeAdapter;
import com.torvador.lvnuo.components.adapter.SingleItemAdapter;
import com.torvador.lvnuo.diacovery.collection.CollectionActivity;
import com.torvador.lvnuo.diacovery.comment.MyCommentsActivity;
import com.torvador.lvnuo.diacovery.history.HistoryActivity;
import com.torvador.lvnuo.diacovery.joinoffical.JoinOfficalActivity;
import com.torvador.lvnuo.diacovery.message.MessageActivity;
import com.torvador.lvnuo.diacovery.subscription.SubscriptionActivity;
import com.torvador.lvnuo.home.main.MainActivity;
import com.torvador.lvnuo.model.TaskInfo;
import com.torvador.lvnuo.protection.accountmanager.AccountManagerActivity;
import com.torvador.lvnuo.protection.invitefriend.InviteFriendActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import fsa.wes.ddt.PointsSdk;
import fsa.wes.ddt.wall.PointsWallConfig;
import fsa.wes.ddt.wall.PointsWallManager;

import java.util.List;

public class DiscoveryFragment extends BaseFragment {

    /**
     * Assigned in onCreateView before the item decoration is built, because the decoration's paint
     * setup reads the RecyclerView's context through it.
     */
    private DiscoveryFragmentBinding binding;

    /**
     * Null until getViewModel or initViewModel runs; setUserVisibleHint does nothing while it is
     * null.
     */
    private DiscoveryViewModel viewModel;

    /**
     * Header row bound from a String item; bindItem ignores the data and only wires the nine
     * buttons to their handlers.
     */
    private SingleItemAdapter<String, ViewHeaderDiscoveryBinding> headerAdapter = new SingleItemAdapter<String, ViewHeaderDiscoveryBinding>() {
        @Override
        protected void bindItem(ViewHeaderDiscoveryBinding itemBinding, String data) {
            itemBinding.subscription.setOnClickListener(this::openSubscription);
            itemBinding.history.setOnClickListener(this::openHistory);
            itemBinding.collection.setOnClickListener(this::openCollection);
            itemBinding.message.setOnClickListener(this::openMessage);
            itemBinding.myComment.setOnClickListener(this::openMyComments);
            itemBinding.joinOfficial.setOnClickListener(this::openJoinOfficial);
            // The recommended-app and game-center buttons both end in the same points wall.
            itemBinding.recommendedApp.setOnClickListener(this::onRecommendedAppClick);
            itemBinding.gameCenter.setOnClickListener(this::onGameCenterClick);
            // This button acts on the mission list rather than the header; missionAdapter is
            // declared further down but is only read when the click happens, after every field
            // initialiser has run.
            itemBinding.bgMission.setOnClickListener(this::onBgMissionClick);
        }

        private void openSubscription(View v) {
            Intent intent = new Intent(v.getContext(), SubscriptionActivity.class);
            startActivity(intent);
        }

        private void openHistory(View v) {
            Intent intent = new Intent(v.getContext(), HistoryActivity.class);
            startActivity(intent);
        }

        private void openCollection(View v) {
            Intent intent = new Intent(v.getContext(), CollectionActivity.class);
            startActivity(intent);
        }

        private void openMessage(View v) {
            Intent intent = new Intent(v.getContext(), MessageActivity.class);
            startActivity(intent);
        }

        private void openMyComments(View v) {
            Intent intent = new Intent(v.getContext(), MyCommentsActivity.class);
            startActivity(intent);
        }

        private void openJoinOfficial(View v) {
            Intent intent = new Intent(v.getContext(), JoinOfficalActivity.class);
            startActivity(intent);
        }

        private void onRecommendedAppClick(View v) {
            showPointsWall();
        }

        private void onGameCenterClick(View v) {
            showPointsWall();
        }

        private void onBgMissionClick(View v) {
            missionAdapter.toggleAll();
        }

        @Override
        protected int getLayoutId() {
            return R.layout.view_header_discovery;
        }
    };


    /**
     * Writes the title, the theme color taken from colorPrimary and the back-key behaviour into
     * the PointsWallConfig from getInstance before asking PointsWallManager to show the wall, so
     * the values are set again on each open.
     */
    private void showPointsWall() {
        PointsWallConfig.getInstance(getContext()).setTitle("秒取积分");
        PointsWallConfig.getInstance(getContext()).setThemeColor(ContextCompat.getColor(getContext(),R.color.colorPrimary));
        PointsWallConfig.getInstance(getContext()).setCloseOnBackPressed(true);
        PointsWallConfig.getInstance(getContext()).setSwitchAsBackPressed(false);
        PointsWallManager.getInstance(getContext()).show();
    }

    /**
     * The instance initialiser registers one callback per task type; MissionAdapter stores each
     * under key type − 1, so a child row's button finds its handler from its task's type.
     */
    private MissionAdapter missionAdapter = new MissionAdapter() {
        {
            setInviteAction(this::openInvite);
            setReadNewsAction(this::openReadNews);
            setReadAction(this::openRead);
            setFollowAction(this::openFollow);
            setShareAction(this::openShare);
            setParticipateAction(this::openParticipate);
            setWatchAction(this::openWatch);
            setCompleteAction(this::openAccountManager);
        }

        private void openInvite() {
            InviteFriendActivity.startByInviteFrend(getContext());
        }

        // Reading news, reading and sharing all open MainActivity through startWithInformation.
        private void openReadNews() {
            MainActivity.startWithInformation(getContext());
        }

        private void openRead() {
            MainActivity.startWithInformation(getContext());
        }

        // Opens the messaging app through an IWXAPI client, then copies an account id to the
        // clipboard and shows a toast about the copied id.
        private void openFollow() {
            final IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
            api.openWXApp();

            ClipboardUtils.copyText(getContext(), "YOUR_OFFICIAL_ACCOUNT_ID");
            ToastUtils.show(getContext(), "已复制示例微信公众号，请前往微信搜索关注");
        }

        private void openShare() {
            MainActivity.startWithInformation(getContext());
        }

        private void openParticipate() {
            WebViewActivity.start(getContext(), "调查问卷", "http://app.example/question/index.html");
        }

        private void openWatch() {
            MainActivity.startWithVedios(getContext());
        }

        // Registered as the complete action under key 3, so tasks of type 4 open the account
        // manager.
        private void openAccountManager() {
            AccountManagerActivity.start(getContext());
        }

    };

    /**
     * Must stay below headerAdapter and missionAdapter: field initialisers run in textual order,
     * so moving it up would hand null adapters to MultiTypeAdapter. The header takes position 0
     * and missions start at 1, which the divider code relies on.
     */
    private MultiTypeAdapter concatAdapter = new MultiTypeAdapter(headerAdapter, missionAdapter);


    /**
     * Goes through initViewModel so the view model that setUserVisibleHint needs is also stored;
     * ViewModelProviders returns the same instance for this fragment on repeat calls.
     */
    @Override
    public UIViewModel getViewModel() {
        return initViewModel();
    }

    public static Fragment newInstance() {
        return new DiscoveryFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the returned root is what the fragment
        // shows.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_discovery, container, false);
        binding.recyclerView.setAdapter(concatAdapter);
        // Draws a dashed vertical line over the rows, linking the mission groups.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            private Path path = new Path();
            private Rect rect = new Rect();
            private Paint paint;

            {
                // Runs when the decoration is constructed, after binding was assigned above; gives
                // a 2 px anti-aliased stroke in the theme's primary color with 4 px dashes and 4
                // px gaps.
                paint = new Paint();
                paint.setColor(ThemeAttrs.getPrimaryColor(binding.recyclerView.getContext()));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2);
                paint.setAntiAlias(true);
                paint.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));

            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                // onDrawOver paints after the children, so the line appears on top of the row
                // contents.
                super.onDrawOver(c, parent, state);
                drawDivider(c, parent);
            }

            // Dashed line from the first mission group down to the last group
            private void drawDivider(Canvas canvas, RecyclerView parent) {

                // Both exit paths call restore, keeping save and restore balanced.
                canvas.save();

                // Defaults used when no visible row sets a bound: the line then runs from the top
                // edge to the bottom edge of the RecyclerView.
                int topY = 0;
                int bottomY = parent.getHeight();
                int childSize = parent.getChildCount();

                // Fewer than two attached children means at most one row is on screen, so nothing
                // is drawn.
                if (childSize < 2) {
                    canvas.restore();
                    return;
                }

                for (int i = 0; i < childSize; i++) {
                    View child = parent.getChildAt(i);
                    int pos = parent.getChildAdapterPosition(child);
                    // Position 0 is the header row and never sets a bound.
                    if (pos == 0) {
                        continue;
                    }

                    // Position 1 is the first mission group; the line starts at its vertical
                    // middle, e.g. a rect with top 300 and height 100 gives topY 350.
                    if (pos == 1) {
                        parent.getDecoratedBoundsWithMargins(child, rect);
                        topY = rect.top + rect.height() / 2;
                        continue;
                    }

                    // Matches only when the adapter's last row is on screen and is a group row;
                    // the line then stops at that row's middle, e.g. bottom 900 and height 100
                    // give bottomY 850.
                    if (isLastGroupHeader(pos)) {
                        parent.getDecoratedBoundsWithMargins(child, rect);
                        bottomY = rect.bottom - rect.height() / 2;
                        continue;
                    }
                }

                path.reset();
                // Both ends share the x of 22 dp, so the line is vertical.
                path.moveTo(DensityUtils.dpToPx(getContext(), 22), topY);
                path.lineTo(DensityUtils.dpToPx(getContext(), 22), bottomY);
                canvas.drawPath(path, paint);
                canvas.restore();

            }

            // pos − 1 turns the concat position into missionAdapter's own position, because the
            // header occupies the one slot ahead of it.
            private boolean isLastGroupHeader(int pos) {
                return pos == concatAdapter.getItemCount() - 1
                        && missionAdapter.getItemViewType(pos - 1) == R.layout.view_discovery_mission_group;
            }

        });
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The SDK is initialised before the wall manager registers; the registration is paired
        // with the unregister in onDestroyView.
        PointsSdk.getInstance(getContext()).init("YOUR_APP_ID", "YOUR_APP_SECRET", true);
        PointsWallManager.getInstance(getContext()).register();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Attaches an observer on each call once a view model exists, whatever the visibility
        // flag; before getViewModel has run, the call is ignored.
        if (viewModel != null) {
            viewModel.getDiscoveries().observe(getViewLifecycleOwner(), ResourceObservers.unwrap(this::submitMissions));
        }
    }

    /**
     * The adapter keeps this list and diffs it against the one it held before.
     */
    private void submitMissions(List<TaskInfo> taskInfos) {
        missionAdapter.setMissions(taskInfos);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the register call made in onActivityCreated.
        PointsWallManager.getInstance(getContext()).unregister();
    }

    /**
     * Also stores the result in viewModel, which setUserVisibleHint checks before observing.
     */
    public DiscoveryViewModel initViewModel() {
        viewModel = ViewModelProviders.of(this).get(DiscoveryViewModel.class);
        return viewModel;
    }
}
