package com.torvador.lvnuo.comment;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.ui.adapter.HeaderFooterAdapter;
import com.dorriza.base.ui.adapter.binding.BindingListAdapter;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.CommentAdBinding;
import com.torvador.lvnuo.binding.CommentItemBinding;
import com.torvador.lvnuo.binding.SecondCommentItemBinding;
import com.torvador.lvnuo.model.CommentInfo;
import com.torvador.lvnuo.model.ReplyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Comment adapter.
 */
public class CommentAdapter extends HeaderFooterAdapter<CommentInfo> {

    /**
     * The Item click listener 2.
     */
    public ItemClickListener replyClickListener;
    /**
     * The Shield listener.
     */
    public LongClickListener shieldListener;
    /**
     * The Like listener.
     */
    public LikeClickListener likeListener;
    /**
     * The Click listener.
     */
    public ClickListener clickListener;
    /**
     * Unlike the other listeners, this one is private and can only be set through setMoreListener.
     */
    private MoreListener moreListener;
    /**
     * Passed to every comment row and reply row through setPosition. Set it with setItemWidth so
     * the shown rows are bound again.
     */
    private int itemWidth;

    /**
     * Rows flagged isExtra use the ad layout. Every other row uses the comment layout.
     */
    @Override
    protected int getItemType(int position) {
        if (getItem(position).isExtra) {
            return R.layout.view_item_comment_ad;
        }
        return R.layout.view_item_comment;
    }

    /**
     * Sets item width.
     *
     * @param itemWidth the item width
     */
    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
        // Binds the rows already shown again so they pick up the new width.
        refresh();

    }

    @Override
    protected void bindItem(ViewDataBinding binding, CommentInfo item, int position) {
        if (item.isExtra) {
            // Extra rows get their data and ad registration only at positions 5 and 11. An extra
            // row anywhere else keeps the ad layout but has nothing bound to it.
            if (position == 5 || position == 11) {
                binding.setVariable(3, item.extra);
                CommentAdBinding commentAdBinding = (CommentAdBinding) binding;
                item.extra.ad.registerViewForInteraction((ViewGroup) commentAdBinding.getRoot(), commentAdBinding.rootLayout, null);
            }

        } else {
            // The base binding runs first. The cast below depends on getItemType having picked the
            // comment layout for non-extra rows.
            super.bindItem(binding, item, position);
            CommentItemBinding itemBinding = (CommentItemBinding) binding;
            itemBinding.setPosition(itemWidth);

            itemBinding.likeView.setOnClickListener(view -> notifyLikeClick(item, position, view));
            itemBinding.contentButton.setOnClickListener(view -> notifyClick(item, view));


            // When replies is null or empty, this bind does not touch the reply list, its adapter,
            // or the more and long-press listeners.
            if (item.replies != null && item.replies.size() > 0) {


                // A new reply adapter is built on every bind. Its click handlers capture this
                // comment item and its position at bind time.
                BindingListAdapter<ReplyInfo> adapter = new BindingListAdapter<ReplyInfo>() {
                    @Override
                    protected int getItemType(int position, int viewType) {
                        return R.layout.view_item_second_comment;
                    }

                    @Override
                    protected void bindItem(ViewDataBinding binding, ReplyInfo reply, int replyPosition) {
                        super.bindItem(binding, reply, replyPosition);
                        SecondCommentItemBinding secondCommentItemBinding = (SecondCommentItemBinding) binding;
                        secondCommentItemBinding.setPosition(itemWidth);
                        // Reply likes report both the comment position and the reply index, so a
                        // receiver can tell them apart from likes on the comment itself.
                        secondCommentItemBinding.likeCount.setOnClickListener(view -> notifyReplyLikeClick(reply, position, replyPosition, view));
                        // Reports the parent comment, not the reply, together with the reply
                        // index.
                        secondCommentItemBinding.content.setOnClickListener(view -> notifyReplyItemClick(item, replyPosition, view));
                    }

                    private void notifyReplyLikeClick(ReplyInfo reply, int position, int replyPosition, View view) {
                        if (likeListener != null) {
                            likeListener.onlikeClick(reply.id, reply.isLike, position, replyPosition);
                        }
                    }

                    private void notifyReplyItemClick(CommentInfo item, int replyPosition, View view) {
                        if (replyClickListener != null) {
                            replyClickListener.onItemClick(view, item, replyPosition);
                        }
                    }


                };
                adapter.getItems().clear();
                // show at most the first three replies
                List<ReplyInfo> replyInfos = new ArrayList<>();
                // For example, five replies produce a list of replies 0, 1 and 2. Three or fewer
                // replies are copied whole.
                if (item.replies.size() > 3) {
                    replyInfos.add(item.replies.get(0));
                    replyInfos.add(item.replies.get(1));
                    replyInfos.add(item.replies.get(2));
                } else {
                    replyInfos.addAll(item.replies);
                }

                adapter.getItems().addAll(replyInfos);
                itemBinding.secondaryLayout.setAdapter(adapter);
                itemBinding.moreRepliesText.setOnClickListener(view -> notifyMore(item, view));
                // The index passed on is the reply's place among the replies shown, so it is at
                // most 2.
                itemBinding.secondaryLayout.setOnItemLongClickListener((view, index) -> notifyLongClick(item, view, index));
            }
        }

    }

    private void notifyLikeClick(CommentInfo item, int position, View view) {
        if (likeListener != null) {
            // A second position of -1 marks a like on the comment itself rather than on a reply.
            likeListener.onlikeClick(item.id, item.isLike, position, -1);
        }

    }

    private void notifyClick(CommentInfo item, View view) {
        if (clickListener != null) {
            clickListener.onClick(view, item);
        }
    }


    private void notifyMore(CommentInfo item, View view) {
        if (moreListener != null) {
            moreListener.more(item.id);
        }
    }


    /**
     * Returns false when no shield listener is set, so the long press is not consumed.
     */
    private boolean notifyLongClick(CommentInfo item, View view, int replyPosition) {
        if (shieldListener != null) {
            return shieldListener.onLongClick(view, item, replyPosition);
        }
        return false;
    }

    /**
     * Sets item click listener.
     *
     * @param replyClickListener the reply click listener
     */
    public void setItemClickListener(ItemClickListener replyClickListener) {
        // Null is ignored, so this setter cannot clear a listener once it is set. The other
        // setters below behave the same way.
        if (replyClickListener != null) {
            this.replyClickListener = replyClickListener;
        }
    }

    /**
     * Sets shield listener.
     *
     * @param shieldListener the shield listener
     */
    public void setShieldListener(LongClickListener shieldListener) {
        if (shieldListener != null) {
            this.shieldListener = shieldListener;
        }
    }

    /**
     * Sets like click listener.
     *
     * @param likeListener the like listener
     */
    public void setLikeClickListener(LikeClickListener likeListener) {
        if (likeListener == null) {
            return;
        }
        this.likeListener = likeListener;

    }

    /**
     * Sets click listener.
     *
     * @param clickListener the click listener
     */
    public void setClickListener(ClickListener clickListener) {
        if (clickListener != null) {
            this.clickListener = clickListener;
        }
    }

    /**
     * Sets more listener.
     *
     * @param moreListener the more listener
     */
    public void setMoreListener(MoreListener moreListener) {
        if (moreListener != null) {
            this.moreListener = moreListener;
        }
    }

    /**
     * The interface Like listener.
     */
    public interface LikeClickListener {
        /**
         * Onlike click.
         *
         * @param itemId    the item id
         * @param isLike    the is like
         * @param position  the position
         * @param replyPosition the reply position
         */
        void onlikeClick(long itemId, int isLike, int position, int replyPosition);
    }

    /**
     * The interface Shield listener.
     */
    public interface LongClickListener {
        /**
         * On long click boolean.
         *
         * @param view     the view
         * @param item     the clicked item
         * @param position the position in list
         * @return the boolean
         */
        boolean onLongClick(View view, CommentInfo item, int position);
    }

    /**
     * The interface Item click listener.
     */
    public interface ItemClickListener {
        /**
         * On item click.
         *
         * @param view      the view
         * @param item      the clicked item
         * @param replyPosition the reply position
         */
        void onItemClick(View view, CommentInfo item, int replyPosition);
    }

    /**
     * The interface Click listener.
     */
    public interface ClickListener {
        /**
         * On click.
         *
         * @param view the view
         * @param item the clicked item
         */
        void onClick(View view, CommentInfo item);
    }

    /**
     * The interface More listener.
     */
    public interface MoreListener {
        /**
         * More.
         *
         * @param id the id
         */
        void more(long id);
    }
}
