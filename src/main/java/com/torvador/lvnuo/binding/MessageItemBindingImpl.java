/*
 * Fills a message row from two inputs. The message's title, content and creation time go to three
 * text views, and the avatar drawable is requested from the MessageIconProvider with the root
 * view's context and the message. Each setter sets its own dirty bit, 0x1 for the message and 0x2
 * for the helper, then requests a rebind; invalidateAll sets 0x4. executeBindings takes and clears
 * the mask under the lock. The texts depend only on the message, so they are redone on bit 0x1 or
 * 0x4, while the icon depends on both inputs and is redone on any bit.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageItemBindingImpl extends MessageItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id alone, so every view is reached through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public MessageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root layout at 0, then avatar, title, content and time at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.avatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.content.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 selects the message and id 28 the icon helper; an unknown id leaves both untouched
        // and returns false.
        if (3 == variableId) {
            setMessage((com.torvador.lvnuo.model.MessageInfo) variable);
        }
        else if (28 == variableId) {
            setMessageHelper((com.torvador.lvnuo.diacovery.message.MessageIconProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable com.torvador.lvnuo.model.MessageInfo Message) {
        this.message = Message;
        synchronized(this) {
            // Each setter owns a separate bit, so a change to one input leaves the other's bit
            // alone and the pass can skip work tied only to the other.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMessageHelper(@Nullable com.torvador.lvnuo.diacovery.message.MessageIconProvider MessageHelper) {
        this.messageHelper = MessageHelper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvador.lvnuo.model.MessageInfo message = this.message;
        com.torvador.lvnuo.diacovery.message.MessageIconProvider messageHelper = this.messageHelper;
        String messageTitle = null;
        CharSequence getRelativeTimeSpanStringContextMemessageCreatedAt = null;
        android.graphics.drawable.Drawable messageHelperGetIconMe = null;
        String messageContent = null;
        // message.createTime
        long messageCreatedAt = 0;

        // Mask 0x7 covers all three bits, and the inner 0x5 test skips reading the message when
        // only the helper changed. Example: after only setMessageHelper the mask is 0x2, so the
        // icon is recomputed and the texts keep their current values.
        if ((dirtyFlags & 0x7L) != 0) {



                if ((dirtyFlags & 0x5L) != 0) {

                        // A null message leaves title and content null and the time at 0; getIcon
                        // is still called, with the null message.
                        if (message != null) {
                            // read message.title
                            messageTitle = message.title;
                            // read message.createTime
                            messageCreatedAt = message.createTime;
                            // read message.content
                            messageContent = message.content;
                        }
                // read android.text.format.DateUtils.getRelativeTimeSpanString(i().getContext(), message.createTime)
                getRelativeTimeSpanStringContextMemessageCreatedAt = android.text.format.DateUtils.getRelativeTimeSpanString(getRoot().getContext(), messageCreatedAt);
                }

                // Without a helper the drawable stays null, so this pass clears the avatar image.
                if (messageHelper != null) {
                    // read messageHelper.getIcon(i().getContext(), message)
                    messageHelperGetIconMe = messageHelper.getIcon(getRoot().getContext(), message);
                }

        }
        if ((dirtyFlags & 0x7L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.avatar, messageHelperGetIconMe);
        }
        // The text views are written only on bits 0x1 or 0x4, so the values computed above are not
        // overwritten with nulls on a helper-only pass.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.title, messageTitle);
            TextViewBindingAdapter.setText(this.content, messageContent);
            TextViewBindingAdapter.setText(this.time, getRelativeTimeSpanStringContextMemessageCreatedAt);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setters and invalidateAll cause
        // rebinds.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): messageHelper
        flag 2 (0x4L): null
    flag mapping end*/
}
