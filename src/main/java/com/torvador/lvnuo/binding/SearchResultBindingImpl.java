/*
 * Keeps the search EditText and the keyword in viewModel.getState().keyword in step in both
 * directions. Forward, setViewModel or a change to the observed keyword raises a dirty flag;
 * executeBindings then walks viewModel, state and keyword, re-registers on that ObservableField
 * and writes its value into the field. Backward, a text watcher installed on the first full bind
 * calls inverseBindingListener, which writes the typed text back into the same ObservableField.
 * The lock-guarded dirtyFlags word links the two directions, and the flag mapping at the end lists
 * its bits.
 */
package com.torvador.lvnuo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.home.search.ResultViewModel;

public class SearchResultBindingImpl extends SearchResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only back and searchButton are found by id; the bound search field in slot 1 is not
        // listed here, and slot 0 is the root, giving the 4 slots passed to mapBindings.
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.searchButton, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener inverseBindingListener = new android.databinding.InverseBindingListener() {
        // Runs on each text change of search. If viewModel, its state or the keyword field is
        // null, the typed text is dropped; otherwise keyword.set stores it. That notifies
        // observers and leads back into executeBindings, where setText skips an unchanged value,
        // so the round trip stops.
        @Override
        public void onChange() {
            // current text of the search field
            String viewModelStateKeywordGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(search);
            // viewModel
            ResultViewModel viewModel = SearchResultBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getState().keyword
            android.databinding.ObservableField<String> viewModelStateKeyword = null;
            // viewModel.getState()
            ResultViewModel.ResultViewModelState viewModelState = null;
            // viewModel.getState().keyword != null
            boolean viewModelStateKeywordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelState = viewModel.getState();

                viewModelStateKeywordJavaLangObjectNull = (viewModelState) != (null);
                if (viewModelStateKeywordJavaLangObjectNull) {


                    viewModelStateKeyword = viewModelState.keyword;

                    viewModelStateKeywordJavaLangObjectNull = (viewModelStateKeyword) != (null);
                    if (viewModelStateKeywordJavaLangObjectNull) {




                        viewModelStateKeyword.set(((java.lang.String) (viewModelStateKeywordGet)));
                    }
                }
            }
        }
    };
    private long dirtyFlags = -1L;
    
    public SearchResultBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchResultBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field slot, the one executeBindings uses to register the keyword
        // ObservableField.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Like the root, the search field's tag is cleared once mapping has used it.
        this.search.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that installs the text watcher, and it also falls inside the
                // 0x7 mask, so the text is set in the same pass.
                dirtyFlags = 0x4L;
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
        // 21 is the id this binding uses for its view model, the same one passed to
        // notifyPropertyChanged below; any other id returns false.
        if (21 == variableId) {
            setViewModel((com.torvador.lvnuo.home.search.ResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public void setViewModel(@Nullable com.torvador.lvnuo.home.search.ResultViewModel ViewModel) {
        // The field is stored before 0x2 is raised, so the next pass reads the new view model; the
        // old keyword stays registered until that pass calls updateRegistration.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(android.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
        // ObservableField.set notifies with field id 0, so each new keyword value sets flag 0x1;
        // other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; changes that arrive during binding set new bits
            // and cause another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelStateKeywordGet = null;
        com.torvador.lvnuo.home.search.ResultViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> viewModelStateKeyword = null;
        com.torvador.lvnuo.home.search.ResultViewModel.ResultViewModelState viewModelState = null;

        // Any of the three bits re-walks the chain. For example, after setViewModel only 0x2 is
        // set; 0x2 & 0x7 is nonzero, so state and keyword are fetched and the text updated, but
        // 0x2 & 0x4 is zero, so the watcher is not reinstalled.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelState = viewModel.getState();
            }
            if (viewModelState != null) {
                viewModelStateKeyword = viewModelState.keyword;
            }
            // Moves the slot-0 listener onto the current keyword field, or drops it when the chain
            // yields null, so a replaced state stops driving this view.
            updateRegistration(0, viewModelStateKeyword);
            if (viewModelStateKeyword != null) {
                viewModelStateKeywordGet = viewModelStateKeyword.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A missing view model, state or keyword writes null, which leaves the field empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.search, viewModelStateKeywordGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The three plain callbacks are null; inverseBindingListener alone receives the text
            // changes.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.search, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inverseBindingListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.state.keyword
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
