package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorriza.uicomponents.button.JButton;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.dialog.CommentDialogViewModel;

/**
 * Binds the comment input's text in both directions to viewModel.getState().content, which the
 * comment request reads when it is sent. titleText and submitButton are only looked up by id.
 */
public class CommentDialogBindingImpl extends DialogViewCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 1 (comment_input) carries a binding expression and is found by its tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.submit, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener inverseBindingListener = new android.databinding.InverseBindingListener() {
        // Runs when the user edits the input. The text is stored only if viewModel and its state
        // are non-null.
        @Override
        public void onChange() {
            String commentInputText = android.databinding.adapters.TextViewBindingAdapter.getTextString(commentInput);
            CommentDialogViewModel viewModel = CommentDialogBindingImpl.this.viewModel;
            CommentDialogViewModel.CommentDialogState viewModelState = null;
            if (viewModel != null) {
                viewModelState = viewModel.getState();
                if (viewModelState != null) {
                    viewModelState.content = commentInputText;
                }
            }
        }
    };
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long dirtyFlags = -1L;

    public CommentDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, comment_input, title_text and submit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommentDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (EditText) bindings[1]
            , (JButton) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commentInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the id that setViewModel announces, as in the search result binding.
        if (21 == variableId) {
            setViewModel((CommentDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CommentDialogViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CommentDialogViewModel viewModel = this.viewModel;
        CommentDialogViewModel.CommentDialogState viewModelState = null;
        java.lang.String viewModelStateContent = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelState = viewModel.getState();
            }
            if (viewModelState != null) {
                viewModelStateContent = viewModelState.content;
            }
            // The adapter's setText leaves unchanged text alone, so the round trip does not loop.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentInput, viewModelStateContent);
        }
        // The watcher is attached once, on the first pass or after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.commentInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inverseBindingListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
