/*
 * Shows one comment thread: a top bar with the reply count, the comment itself as the list header,
 * its replies as rows, and a footer. The comment id arrives as an intent extra and is loaded
 * through CommentDetailsViewModel. Before each request, that view model's shared state records
 * which comment or reply a like, reply or report acts on. A like goes through setLoadMode, and its
 * result reaches onLikeChanged, which flips the like flag and count locally. The popup opens
 * dialog fragments whose OK results return through onFragmentResult, and new replies from
 * CommentDialogViewModel are added by appendReply.
 */
package com.torvador.lvnuo.details.comment;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.dorriza.base.ui.activies.BaseActivity;
import com.dorriza.base.ui.adapter.HeaderFooterAdapter;
import com.dorriza.uicomponents.fragment.FragmentHelper;
import com.dorriza.uicomponents.fragment.FragmentResultListener;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.CommentDetailsBinding;
import com.torvador.lvnuo.binding.CommentDetailsHeaderBinding;
import com.torvador.lvnuo.binding.CommentDetailsTopBinding;
import com.torvador.lvnuo.binding.CommentFooterBinding;
import com.torvador.lvnuo.binding.ReplyItemBinding;
import com.torvador.lvnuo.dialog.ChooseDialogFragment;
import com.torvador.lvnuo.dialog.CommentDialogFragment;
import com.torvador.lvnuo.dialog.CommentDialogViewModel;
import com.torvador.lvnuo.model.CommentInfo;
import com.torvador.lvnuo.model.ReplyInfo;
import com.torvador.lvnuo.model.SelectableItem;

import java.util.Arrays;

public class CommentDetailsActivity extends BaseActivity<CommentDetailsViewModel>
        implements FragmentResultListener {


    /**
     * Starts the screen for one comment. The id is stored under the "commentId" extra that
     * initContentView reads back, with 0 as the default when the extra is absent.
     */
    public static void start(Context context, long commentId) {
        Intent intent = new Intent(context, CommentDetailsActivity.class);
        intent.putExtra("commentId", commentId);
        context.startActivity(intent);
    }


    private CommentDialogViewModel dialogViewModel;
    private CommentDetailsTopBinding topBinding;
    private CommentDetailsHeaderBinding headerBinding;
    private CommentDetailsViewModel detailsViewModel;
    /**
     * Request code for the report chooser; onFragmentResult compares against it, while the reply
     * dialog is opened with 100.
     */
    private final int reportRequestCode = 103;
    /**
     * Every row uses the single reply layout; the header and footer views are attached in
     * initContentView. Row listeners capture the reply and its index at bind time.
     */
    private HeaderFooterAdapter<ReplyInfo> adapter = new HeaderFooterAdapter<ReplyInfo>() {
        @Override
        protected int getItemType(int position) {
            return R.layout.view_item_comment_details;
        }

        @Override
        protected void bindItem(ViewDataBinding _binding, ReplyInfo reply, int index) {
            super.bindItem(_binding, reply, index);
            ReplyItemBinding binding = (ReplyItemBinding) _binding;
            binding.contentButton.setOnClickListener(v -> {
                showReplyMenu(reply, v);
            });

            binding.likeView.setOnClickListener(v -> {
                onReplyLike(reply, index, v);
            });

        }

        // Records both the reply id and its adapter index before sending the request.
        // onLikeChanged uses the id to tell a reply from the main comment and the index to find
        // the reply in comment.replies. Passing reply.isLike as the mode lets the view model
        // choose the request from the current like state.
        private void onReplyLike(ReplyInfo reply, int index, View v) {
            detailsViewModel.getState().commentId = reply.id;
            detailsViewModel.getState().replyIndex = index;
            detailsViewModel.setLoadMode(reply.isLike);
        }

        // Only the id is recorded here; onReplyMenuClick later copies it into the reply dialog's
        // state as the reply target.
        private void showReplyMenu(ReplyInfo reply, View v) {
            detailsViewModel.getState().commentId = reply.id;
            showPopup(v);
        }
    };

    /**
     * Keeps topBinding so bindComment and appendReply can update the reply count; it must exist
     * before the comment LiveData delivers.
     */
    public View onCreateTopView(ViewGroup parent) {
        topBinding = (CommentDetailsTopBinding) DataBindingUtil.inflate(getLayoutInflater(),R.layout.view_item_comment_details_top,parent,false);
        topBinding.backButton.setOnClickListener(this::onBackClick);
        return topBinding.getRoot();
    }

    /**
     * Keeps headerBinding for bindComment and onLikeChanged; in the header, likeButton opens the
     * popup and likeCount sends the like request.
     */
    protected View onCreateHeaderView(ViewGroup container){
        headerBinding = (CommentDetailsHeaderBinding) DataBindingUtil.inflate(getLayoutInflater(),R.layout.view_item_comment_details_header,container,false);
        headerBinding.likeButton.setOnClickListener(this::onMoreClick);
        headerBinding.likeCount.setOnClickListener(this::onLikeClick);
        return headerBinding.getRoot();
    }


    private void onBackClick(View v){
        onBackPressed();
    }


    /**
     * Does nothing until the comment has loaded. Setting commentId to the comment's own id is what
     * makes onLikeChanged update the header instead of a reply.
     */
    private void onLikeClick(View v){
        CommentInfo comment = detailsViewModel.getState().comment;
        if (comment == null){
            return;
        }
        detailsViewModel.getState().commentId = comment.id;
        detailsViewModel.setLoadMode(comment.isLike);
    }

    /**
     * Targets the main comment for the popup's reply or report action, and is ignored before the
     * comment loads.
     */
    private void onMoreClick(View v){
        if (detailsViewModel.getState().comment == null){
            return;
        }
        detailsViewModel.getState().commentId = detailsViewModel.getState().comment.id;
        showPopup(v);
    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    public CommentDetailsViewModel obtainViewModel() {
        detailsViewModel = ViewModelProviders.of(this).get(CommentDetailsViewModel.class);
        return detailsViewModel;
    }

    private View onCreateFooterView(ViewGroup container){
        CommentFooterBinding footerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_item_comment_footer, container, false);
        return footerBinding.getRoot();
    }

    @Override
    protected void initContentView(ViewGroup parent, Bundle savedInstanceState) {
        showHeader(false);
        CommentDetailsBinding binding = (CommentDetailsBinding) inflateBinding(parent,R.layout.activity_comment_details);
        dialogViewModel = ViewModelProviders.of(this).get(CommentDialogViewModel.class);
        binding.container.addView(onCreateTopView(binding.container));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.commentList.setLayoutManager(linearLayoutManager);
        adapter.setHeaderView(onCreateHeaderView(binding.commentList));
        adapter.setFooterView(onCreateFooterView(binding.commentList));
        binding.commentList.setAdapter(adapter);
        // A missing extra yields 0, which is passed to loadComment unchanged.
        long commentId = getIntent().getLongExtra("commentId", 0);
        detailsViewModel.loadComment(commentId).observe(this,this::bindComment);
        detailsViewModel.getFavoriteResult().observe(this,this::onLikeChanged);
        dialogViewModel.getCommentInfo().observe(this, this::appendReply);

    }

    /**
     * Null deliveries are ignored. The loaded comment is kept in the shared state so the click
     * handlers and onLikeChanged can read it, and the count shown is replies.size().
     */
    private void bindComment(CommentInfo commentInfo) {
        if (commentInfo == null ){
            return;
        }
        int commentCount = commentInfo.replies.size();
        detailsViewModel.getState().comment = commentInfo;
        // Replies written here go to the thread's own article, not the dialog's default one.
        if (commentInfo.article != null) {
            dialogViewModel.getState().articleId = commentInfo.article.id;
        }
        topBinding.setCommentCount(commentCount);
        headerBinding.setComment(commentInfo);
        adapter.replaceAll(commentInfo.replies);
    }

    /**
     * Null results are ignored; otherwise the like is flipped locally rather than by reloading the
     * comment.
     */
    private void onLikeChanged(Object object){
        if (object == null){
            return;
        }
        // Flip the like state locally, either on the comment itself or on the selected reply
        CommentInfo comment = detailsViewModel.getState().comment;
        if (detailsViewModel.getState().commentId == comment.id){

            // Example: isLike 1 with likeCount 5 becomes isLike 0 with likeCount 4. Any value
            // other than 1 counts as not liked and goes the other way.
            if (comment.isLike ==1){
                comment.isLike = 0;
                comment.likeCount -=1;
            }else{
                comment.isLike = 1;
                comment.likeCount+=1;
            }
            headerBinding.setComment(comment);
        }else {
            // replyIndex is the adapter index saved in onReplyLike; it matches comment.replies
            // because appendReply copies the adapter list back into that list.
            ReplyInfo reply = comment.replies.get(detailsViewModel.getState().replyIndex);
            if (reply.isLike == 1 ){
                reply.isLike = 0;
                reply.likeCount -=1;
            }else{
                reply.likeCount +=1;
                reply.isLike = 1;
            }
        }
        // Redraws the rows, whose reply objects were changed in place.
        adapter.refresh();
    }

    /**
     * Receives non-null deliveries from the reply dialog. Only a result with a non-zero floor
     * becomes a reply row. In every case the dialog's parent comment and draft text are then
     * reset, so the next dialog starts empty.
     */
    private void appendReply(CommentInfo commentInfo) {
        if (commentInfo == null){
            return;
        }
        if (commentInfo.floor != 0){
            ReplyInfo reply = new ReplyInfo();
            reply.id = commentInfo.id;
            reply.content = commentInfo.content;
            reply.likeCount = commentInfo.likeCount;
            reply.floor = commentInfo.floor;
            reply.targetFloor = commentInfo.targetFloor;
            reply.user = commentInfo.user;
            reply.isLike = commentInfo.isLike;

            // The new reply goes into the adapter first, and the comment's reply list is rebuilt
            // from it, so both lists keep the same order for the index lookups in onLikeChanged.
            adapter.getItems().add(reply);
            CommentInfo comment = detailsViewModel.getState().comment;
            comment.replies.clear();
            comment.replies.addAll(adapter.getItems());
            adapter.refresh();
            // The count is taken from the adapter list, so it includes the appended reply.
            topBinding.setCommentCount(adapter.getItems().size());
        }
        dialogViewModel.getState().parentComment = null;
        dialogViewModel.getState().content = "";
    }




    /**
     * Builds a new popup each time, with reply and report entries. Dismissing it unchecks the
     * anchor, so the anchor must be a RadioButton or the cast in uncheckRadio fails.
     */
    public void showPopup(View view) {
        View contentView = View.inflate(this, R.layout.view_pop_dialog, null);
        PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> uncheckRadio(view));
        popupWindow.setClippingEnabled(false);
        int height = view.getHeight();
        int offset = view.getWidth()/3;
        // Shifts the popup right by a third of the anchor's width and up by twice its height, so
        // its top edge sits one anchor height above the anchor's top. For example, a 90 by 40
        // anchor gives offsets 30 and -80. With clipping disabled, the popup may extend past the
        // window.
        popupWindow.showAsDropDown(view,offset,-2*height);
        View reply = contentView.findViewById(R.id.reply);
        View report = contentView.findViewById(R.id.report);
        reply.setOnClickListener(v -> {
            onReplyMenuClick(popupWindow, v);
        });
        report.setOnClickListener(v -> {
            onReportMenuClick(popupWindow, v);
        });
    }


    private static void uncheckRadio(View view) {
        RadioButton radio = (RadioButton) view;
        radio.setChecked(false);
    }


    /**
     * Copies the targeted id and the loaded comment into the dialog's state before opening the
     * reply dialog, then closes the popup.
     */
    private void onReplyMenuClick(PopupWindow popupWindow, View v) {
        dialogViewModel.getState().replyId = detailsViewModel.getState().commentId;
        dialogViewModel.getState().parentComment = detailsViewModel.getState().comment;
        comment();
        popupWindow.dismiss();
    }

    /**
     * The options come from the report string array, and the choice returns through
     * onFragmentResult with reportRequestCode.
     */
    private void onReportMenuClick(PopupWindow popupWindow, View v) {
        ChooseDialogFragment dialog = new ChooseDialogFragment();
        dialog.setTitle(getString(R.string.report));
        dialog.setOptions(Arrays.asList(getResources().getStringArray(R.array.report)));
        FragmentHelper.showDialog(dialog,this,reportRequestCode);
        popupWindow.dismiss();
    }


    public void comment() {
        CommentDialogFragment dialog = new CommentDialogFragment();
        FragmentHelper.showDialog(dialog, this, 100);
    }

     @Override
    public void onFragmentResult(@NonNull Fragment fragment, int requestCode, int result) {
        if (result != Activity.RESULT_OK) {
            return;
        }
        if (fragment instanceof ChooseDialogFragment) {
            CommentDetailsViewModel.CommentDetailsState state = detailsViewModel.getState();
            SelectableItem selectedItem = ((ChooseDialogFragment) fragment).getSelectedItem();
            state.reportId = (int) selectedItem.id;
            if (requestCode == reportRequestCode) {
                detailsViewModel.toggleLike();
            }
        }

        if (fragment instanceof CommentDialogFragment) {
            dialogViewModel.startComment();
        }
    }
}
