/*
 * Fills a question-and-answer row and toggles it open or closed. The two setters store their
 * value, set dirty bit 0x1 or 0x2 and request a rebind, and invalidateAll sets 0x4.
 * executeBindings takes and clears those bits under the lock. Entry changes (0x5) set the question
 * and answer texts. Expanded changes (0x6) set answer visibility and the arrow's rotation, so
 * flipping expanded alone never touches the texts.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorriza.base.ui.binding.ViewBindingAdapter;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.FaqGroup;

public class ViewItemQaBindingImpl extends ViewItemQaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The root is kept here because the base class has no field for it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    // 0x1: questionAnswer, 0x2: expanded, 0x4: 全部刷新
    private long mDirtyFlags = -1L;

    static {
        // The divider is the only view found by id, in slot 5; slots 0 to 4 come from binding
        // tags.
        sViewsWithIds.put(R.id.divider_header, 5);
    }

    public ViewItemQaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, ViewItemQaBindingImpl.sIncludes, sViewsWithIds));
    }

    private ViewItemQaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]   // answerText
                , (View) bindings[3]   // answerLayout
                , (View) bindings[5]   // headerDivider
                , (ImageView) bindings[4]   // arrowIcon
                , (TextView) bindings[1]   // questionText
        );
        this.answerText.setTag(null);
        this.answerLayout.setTag(null);
        this.arrowIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.questionText.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with the full-refresh bit 0x4, which passes both the
        // 0x5 and 0x6 tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 selects the entry and 18 the expanded flag; other ids return false and store
        // nothing. Id 18 unboxes its value, so it needs a non-null Boolean.
        if (3 == variableId) {
            setQuestionAnswer((FaqGroup.FaqItem) variable);
        } else if (18 == variableId) {
            setExpanded((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQuestionAnswer(@Nullable FaqGroup.FaqItem questionAnswer) {
        this.questionAnswer = questionAnswer;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing in one locked step leaves bits from any setter running during the
            // pass for the next pass.
            mDirtyFlags = 0;
        }
        FaqGroup.FaqItem questionAnswer = this.questionAnswer;
        boolean expanded = this.expanded;
        String answer = null;
        String question = null;

        int flag2 = 0;
        float scoreFlag = 0.0f;
        if ((dirtyFlags & 0x5L) != 0) {

            if (questionAnswer != null) {
                answer = questionAnswer.answer;
                question = questionAnswer.question;
            }
        }
        // The copy is taken before 0x8 or 0x10 can be added, so later tests see only the original
        // bits.
        long dirtyFlags3 = dirtyFlags;
        boolean flag4 = false;
        // Runs on an expanded change or a full refresh; expanded true gives a rotation of 180, and
        // false gives 0.
        if ((dirtyFlags & 0x6L) != 0) {

            // 展开时箭头旋转 180 度
            scoreFlag = expanded ? 180f : 0f;

            flag4 = expanded;
            if ((dirtyFlags & 0x6L) != 0) {
                if (flag4) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags3 & 0x6L) != 0) {

                if (flag4) {
                    flag2 = 1;
                } else {
                    flag2 = 0;
                }
        }
        // 未展开时隐藏答案
        boolean flag3 = false;
        long dirtyFlags4 = dirtyFlags3;
        // flag3 ends as the inverse of expanded: expanded true gives flag2 1 and flag3 false,
        // while expanded false gives flag3 true.
        if ((dirtyFlags3 & 0x6L) != 0) {

                if (flag2 != 0) {
                    flag3 = false;
                } else {
                    flag3 = true;
                }
        }
        if ((dirtyFlags4 & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.answerText, answer);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.questionText, question);
        }
        if ((dirtyFlags4 & 0x6L) != 0) {
            // The same flag3 goes to bindGone for both the answer text and its container, so they
            // change together.
            ViewBindingAdapter.bindGone(this.answerText, flag3);
            ViewBindingAdapter.bindGone(this.answerLayout, flag3);
            // View.setRotation exists only from API 11, so older builds skip the arrow rotation.
            if (getBuildSdkInt() >= 11) {
                this.arrowIcon.setRotation(scoreFlag);
            }
        }
    }

    /**
     * No observed fields are registered, so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
