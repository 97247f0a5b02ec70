/*
 * Keeps the shield dialog's views in step with its four variables. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits and updates only the view groups whose bits are set. The position chooses which of five
 * included preview items is visible and whether the author and content buttons use video wording.
 * The media type highlights one of three buttons, and the callback supplies the buttons' click
 * listeners and handles title clicks. Bit 0x200 means a full rebind and is part of every test, so
 * invalidateAll refreshes everything.
 */
package com.torvador.lvnuo.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.dialog.shield.ShieldDialogFragment;
import com.torvador.lvnuo.clicks.PositionClickListener;
import com.torvador.lvnuo.model.ArticleInfo;

public class DialogShieldBindingImpl extends DialogShieldBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The one listener for titleText clicks is created once in the constructor and never changes,
     * so it is bound only during a full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback20;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * One bit per source of change: 0x1 to 0x8 and 0x20 for the included items, 0x10 media type,
     * 0x40 comment, 0x80 position, 0x100 callback, and 0x200 for everything; it is read and
     * written under the lock on this object.
     */
    private long mDirtyFlags = -1L;

    static {
        // Twelve binding slots; the five item layouts included under the view in slot 1 fill slots
        // 6 to 10 in the order listed, matching the casts in the private constructor.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"view_item_none_photo", "view_item_one_photo", "view_item_more_photo", "view_item_text_and_video", "view_item_title_in_video"}, new int[]{6, 7, 8, 9, 10}, new int[]{R.layout.view_item_none_photo, R.layout.view_item_one_photo, R.layout.view_item_more_photo, R.layout.view_item_text_and_video, R.layout.view_item_title_in_video});
        sViewsWithIds = new SparseIntArray();
        // The view with id textView6 is mapped by its id into slot 11, which becomes countText.
        sViewsWithIds.put(R.id.textView6, 11);
    }

    public DialogShieldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DialogShieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as 0 root, 1 videoLayout, 2 cancel, 3 author, 4 content, 5 title, 6 to 10 the
        // included items and 11 countText; the 6 passed on is the count of local field ids that
        // onFieldChange handles.
        super(bindingComponent, root, 6, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (NonePhotoItemBinding) bindings[6], (TitleInVideoItemBinding) bindings[10], (LinearLayout) bindings[1], (ViewItemOnePhotoBinding) bindings[7], (TextView) bindings[5], (TextView) bindings[11], (TextAndVideoItemBinding) bindings[9], (MorePhotoItemBinding) bindings[8]);
        // The tags were only used by mapBindings to locate the views, so they are cleared once
        // each view is stored.
        this.authorButton.setTag(null);
        this.cancelButton.setTag(null);
        this.contentButton.setTag(null);
        this.videoLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        this.mCallback20 = new PositionClickListener(this, 1);
        // Sets the full-rebind bit, replacing the starting value of -1, so the first pass fills
        // every view.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because bit 0x200 already covers every other bit, so
            // earlier pending bits need not be kept.
            this.mDirtyFlags = 512L;
        }

        // The included bindings are invalidated too, since executeBindings only runs their pending
        // work through executeBindingsOn.
        this.nonePhotoItem.invalidateAll();
        this.onePhotoItem.invalidateAll();
        this.morePhotoItem.invalidateAll();
        this.textAndVideoItem.invalidateAll();
        this.titleInVideoItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.nonePhotoItem.hasPendingBindings()) {
            return true;
        } else if (this.onePhotoItem.hasPendingBindings()) {
            return true;
        } else if (this.morePhotoItem.hasPendingBindings()) {
            return true;
        } else if (this.textAndVideoItem.hasPendingBindings()) {
            return true;
        } else if (this.titleInVideoItem.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 == variableId) {
            this.setComment((ArticleInfo) variable);
        } else if (40 == variableId) {
            this.setPosition((Integer) variable);
        } else if (14 == variableId) {
            this.setCallback((ShieldDialogFragment.ShieldActions) variable);
        } else {
            if (13 != variableId) {
                return false;
            }
            this.setMediaType((ObservableInt) variable);
        }

        return true;
    }

    @Override
    public void setComment(@Nullable ArticleInfo comment) {
        this.comment = comment;
        // The bit is set under the lock before requestRebind, so a pass that is already running
        // either sees it or leaves it for the next pass.
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }

        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }

        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setCallback(@Nullable ShieldDialogFragment.ShieldActions callback) {
        this.callback = callback;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }

        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setMediaType(@Nullable ObservableInt mediaType) {
        // Moves the change listener from the old ObservableInt to the new one at local field 4, so
        // a later set on the observable reaches onChangeMediaType and marks bit 0x10 again.
        this.updateRegistration(4, mediaType);
        this.mediaType = mediaType;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }

        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included bindings get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.nonePhotoItem.setLifecycleOwner(lifecycleOwner);
        this.onePhotoItem.setLifecycleOwner(lifecycleOwner);
        this.morePhotoItem.setLifecycleOwner(lifecycleOwner);
        this.textAndVideoItem.setLifecycleOwner(lifecycleOwner);
        this.titleInVideoItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOnePhotoItem((ViewItemOnePhotoBinding) object, fieldId);
            case 1:
                return onChangeMorePhotoItem((MorePhotoItemBinding) object, fieldId);
            case 2:
                return onChangeNonePhotoItem((NonePhotoItemBinding) object, fieldId);
            case 3:
                return onChangeTitleInVideoItem((TitleInVideoItemBinding) object, fieldId);
            case 4:
                return onChangeMediaType((ObservableInt) object, fieldId);
            case 5:
                return onChangeTextAndVideoItem((TextAndVideoItemBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * In this handler and the five like it, only field id 0 sets the item's bit and returns true;
     * any other field id is ignored.
     */
    private boolean onChangeOnePhotoItem(ViewItemOnePhotoBinding onePhotoItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeMorePhotoItem(MorePhotoItemBinding morePhotoItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeNonePhotoItem(NonePhotoItemBinding nonePhotoItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeTitleInVideoItem(TitleInVideoItemBinding titleInVideoItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the same bit 0x10 as setMediaType, so replacing the observable and changing its value
     * refresh the buttons the same way.
     */
    private boolean onChangeMediaType(ObservableInt mediaType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeTextAndVideoItem(TextAndVideoItemBinding textAndVideoItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setter called during this pass
            // leaves its bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each field is read once into a local, so the whole pass works on one set of values.
        ArticleInfo comment = this.comment;
        Integer position = this.position;
        ShieldDialogFragment.ShieldActions callback = this.callback;
        ObservableInt mediaType = this.mediaType;
        String authorText;
        String contentText;
        int titleInVideoVisibility;
        int nonePhotoVisibility;
        int textAndVideoVisibility;
        int onePhotoVisibility;
        boolean isMorePhoto;
        int morePhotoVisibility;

        // The position picks which preview item is shown and whether video texts are used
        if ((dirtyFlags & 0x2c0L) != 0L) {
            // safeUnbox turns a null position into 0, which shows the none-photo item. Position 3
            // sets isTextAndVideo and isVideo, so only the text-and-video item is visible and both
            // buttons use the video strings; position 4 shows the title-in-video item with the
            // same video strings.
            int positionValue = safeUnbox(position);
            if ((dirtyFlags & 0x280L) != 0L) {
                boolean isTextAndVideo = positionValue == 3;
                // Any value of 3 or more counts as video, so a position of 5 keeps the video
                // wording while all five items are hidden.
                boolean isVideo = positionValue >= 3;
                boolean isNonePhoto = positionValue == 0;
                boolean isTitleInVideo = positionValue == 4;
                boolean isOnePhoto = positionValue == 1;
                if ((dirtyFlags & 0x280L) != 0L) {
                    if (isTextAndVideo) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x280L) != 0L) {
                    if (isVideo) {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x80000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x280L) != 0L) {
                    if (isNonePhoto) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0x280L) != 0L) {
                    if (isTitleInVideo) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x280L) != 0L) {
                    if (isOnePhoto) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                textAndVideoVisibility = isTextAndVideo ? View.VISIBLE : View.GONE;
                authorText = isVideo ? this.authorButton.getResources().getString(R.string.unlike_author_video)
                        : this.authorButton.getResources().getString(R.string.unlike_author);
                contentText = isVideo ? this.contentButton.getResources().getString(R.string.unlike_content_video)
                        : this.contentButton.getResources().getString(R.string.unlike_content);
                nonePhotoVisibility = isNonePhoto ? View.VISIBLE : View.GONE;
                titleInVideoVisibility = isTitleInVideo ? View.VISIBLE : View.GONE;
                onePhotoVisibility = isOnePhoto ? View.VISIBLE : View.GONE;
            } else {
                // Reached when only the comment changed; these defaults are never written to
                // views, because those updates need bit 0x80 or 0x200.
                authorText = null;
                contentText = null;
                nonePhotoVisibility = 0;
                titleInVideoVisibility = 0;
                textAndVideoVisibility = 0;
                onePhotoVisibility = 0;
            }

            // Computed outside the position-only branch, because a comment change alone still
            // needs it to decide what morePhotoItem receives.
            isMorePhoto = positionValue == 2;
            if ((dirtyFlags & 0x2c0L) != 0L) {
                if (isMorePhoto) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x280L) != 0L) {
                if (isMorePhoto) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
            if ((dirtyFlags & 0x280L) != 0L) {
                morePhotoVisibility = isMorePhoto ? View.VISIBLE : View.GONE;
            } else {
                morePhotoVisibility = 0;
            }
        } else {
            authorText = null;
            contentText = null;
            morePhotoVisibility = 0;
            nonePhotoVisibility = 0;
            titleInVideoVisibility = 0;
            isMorePhoto = false;
            textAndVideoVisibility = 0;
            onePhotoVisibility = 0;
        }

        View.OnClickListener cancelClickListener;
        View.OnClickListener contentClickListener;
        View.OnClickListener authorClickListener;
        // Listeners are rebuilt when the callback changes or on a full rebind. The level passed
        // for each button matches the media type value that highlights it: cancel 1, author 2,
        // content 3. With a null callback all three stay null, and the buttons lose their
        // listeners below.
        if ((dirtyFlags & 0x300L) != 0L && callback != null) {
            authorClickListener = callback.createLevelClickListener(2);
            contentClickListener = callback.createLevelClickListener(3);
            cancelClickListener = callback.createLevelClickListener(1);
        } else {
            authorClickListener = null;
            contentClickListener = null;
            cancelClickListener = null;
        }

        // The media type marks which of the three buttons is selected
        int authorTextColor;
        Drawable contentBackground;
        int cancelTextColor;
        int contentTextColor;
        Drawable cancelBackground;
        Drawable authorBackground;
        if ((dirtyFlags & 0x210L) != 0L) {
            int mediaTypeValue;
            // A null observable counts as 0, which selects no button, so all three get choose_bg
            // with subtitle_color; a value of 2 gives the author button tips_bg and white text
            // while the other two keep the unselected look.
            if (mediaType != null) {
                mediaTypeValue = mediaType.get();
            } else {
                mediaTypeValue = 0;
            }
            boolean contentSelected = mediaTypeValue == 3;
            boolean cancelSelected = mediaTypeValue == 1;
            boolean authorSelected = mediaTypeValue == 2;
            if ((dirtyFlags & 0x210L) != 0L) {
                if (contentSelected) {
                    dirtyFlags = dirtyFlags | 0x80000000L | 0x200000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40000000L | 0x100000000L;
                }
            }
            if ((dirtyFlags & 0x210L) != 0L) {
                if (cancelSelected) {
                    dirtyFlags = dirtyFlags | 0x800L | 0x20000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400L | 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x210L) != 0L) {
                if (authorSelected) {
                    dirtyFlags = dirtyFlags | 0x2000000L | 0x8000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x1000000L | 0x4000000L;
                }
            }
            contentBackground = contentSelected ? getDrawableFromResource(this.contentButton, R.drawable.tips_bg)
                    : getDrawableFromResource(this.contentButton, R.drawable.choose_bg);
            contentTextColor = contentSelected ? getColorFromResource(this.contentButton, R.color.white)
                    : getColorFromResource(this.contentButton, R.color.subtitle_color);
            cancelTextColor = cancelSelected ? getColorFromResource(this.cancelButton, R.color.white)
                    : getColorFromResource(this.cancelButton, R.color.subtitle_color);
            cancelBackground = cancelSelected ? getDrawableFromResource(this.cancelButton, R.drawable.tips_bg)
                    : getDrawableFromResource(this.cancelButton, R.drawable.choose_bg);
            authorBackground = authorSelected ? getDrawableFromResource(this.authorButton, R.drawable.tips_bg)
                    : getDrawableFromResource(this.authorButton, R.drawable.choose_bg);
            authorTextColor = authorSelected ? getColorFromResource(this.authorButton, R.color.white)
                    : getColorFromResource(this.authorButton, R.color.subtitle_color);
        } else {
            authorBackground = null;
            cancelBackground = null;
            contentBackground = null;
            contentTextColor = 0;
            authorTextColor = 0;
            cancelTextColor = 0;
        }

        ArticleInfo morePhotoComment;
        if ((dirtyFlags & 0x2c0L) != 0L) {
            // Only the more-photo item is gated by position: it receives the comment at position 2
            // and null otherwise.
            morePhotoComment = isMorePhoto ? comment : null;
        } else {
            morePhotoComment = null;
        }

        if ((dirtyFlags & 0x300L) != 0L) {
            this.authorButton.setOnClickListener(authorClickListener);
            this.cancelButton.setOnClickListener(cancelClickListener);
            this.contentButton.setOnClickListener(contentClickListener);
        }

        // Texts and visibilities depend only on position, so they are written just when it changed
        // or on a full rebind.
        if ((dirtyFlags & 0x280L) != 0L) {
            TextViewBindingAdapter.setText(this.authorButton, authorText);
            TextViewBindingAdapter.setText(this.contentButton, contentText);
            this.nonePhotoItem.getRoot().setVisibility(nonePhotoVisibility);
            this.titleInVideoItem.getRoot().setVisibility(titleInVideoVisibility);
            this.onePhotoItem.getRoot().setVisibility(onePhotoVisibility);
            this.textAndVideoItem.getRoot().setVisibility(textAndVideoVisibility);
            this.morePhotoItem.getRoot().setVisibility(morePhotoVisibility);
        }

        if ((dirtyFlags & 0x210L) != 0L) {
            this.authorButton.setTextColor(authorTextColor);
            ViewBindingAdapter.setBackground(this.authorButton, authorBackground);
            this.cancelButton.setTextColor(cancelTextColor);
            ViewBindingAdapter.setBackground(this.cancelButton, cancelBackground);
            this.contentButton.setTextColor(contentTextColor);
            ViewBindingAdapter.setBackground(this.contentButton, contentBackground);
        }

        // The other four items always receive the current comment whatever the position, since
        // only visibility hides them.
        if ((dirtyFlags & 0x240L) != 0L) {
            this.nonePhotoItem.setArticle(comment);
            this.titleInVideoItem.setVideo(comment);
            this.onePhotoItem.setItem(comment);
            this.textAndVideoItem.setVideo(comment);
        }

        if ((dirtyFlags & 0x200L) != 0L) {
            this.titleText.setOnClickListener(mCallback20);
        }

        if ((dirtyFlags & 0x2c0L) != 0L) {
            this.morePhotoItem.setPhoto(morePhotoComment);
        }

        // Each included binding then runs its own pending bindings in this same pass, so the
        // values set above reach their views right away.
        executeBindingsOn(this.nonePhotoItem);
        executeBindingsOn(this.onePhotoItem);
        executeBindingsOn(this.morePhotoItem);
        executeBindingsOn(this.textAndVideoItem);
        executeBindingsOn(this.titleInVideoItem);
    }

    @Override
    public final void onItemClick(int position, View v) {
        ShieldDialogFragment.ShieldActions callback = this.callback;
        if (callback != null) {
            callback.submitShield();
        }
    }
}
