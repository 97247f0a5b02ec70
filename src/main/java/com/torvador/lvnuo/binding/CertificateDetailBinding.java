/*
 * Binds the detail screen's views to a HelpDetailFormatter and a VerificationRecord, with an
 * included toolbar layout. Setting either variable ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object's lock and recomputes
 * only the groups the bits touch. Formatter results go to remarkText, timeText and titleText, and
 * record fields go to dateText, contentText and authorText. The fixed toolbar title is written
 * only on a full invalidation, and invalidation, pending checks and the lifecycle owner are passed
 * on to the toolbar binding.
 */
package com.torvador.lvnuo.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.VerificationRecord;
import com.torvador.lvnuo.protection.help.detail.HelpDetailFormatter;

public class CertificateDetailBinding extends HelpDetailFragmentBinding  {

    /**
     * The root (slot 0) includes layout_toolbar, and that include's binding is placed in slot 7 of
     * the 24-entry bindings array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the id-located views fixed slots 8 to 23. Slot 0 is the root, slot 7 the toolbar, and
     * slots 1 to 6 are filled by mapBindings without an entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {7}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.certificate_id_label, 9);
        sViewsWithIds.put(R.id.name_label, 10);
        sViewsWithIds.put(R.id.id_card_label, 11);
        sViewsWithIds.put(R.id.assistance_status_label, 12);
        sViewsWithIds.put(R.id.join_time_label, 13);
        sViewsWithIds.put(R.id.assistance_effective_date_label, 14);
        sViewsWithIds.put(R.id.space_action_watch_action_statuses, 15);
        sViewsWithIds.put(R.id.action_watch_action_statuses, 16);
        sViewsWithIds.put(R.id.ic_watch_assistance_statuses, 17);
        sViewsWithIds.put(R.id.divider_title, 18);
        sViewsWithIds.put(R.id.divider_name, 19);
        sViewsWithIds.put(R.id.divider_card_id, 20);
        sViewsWithIds.put(R.id.divider_assistance_status, 21);
        sViewsWithIds.put(R.id.divider_join_time, 22);
        sViewsWithIds.put(R.id.imageView4, 23);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    /**
     * mapBindings walks the hierarchy under root and returns the 24-slot array that the private
     * constructor unpacks.
     */
    public CertificateDetailBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments are positional, so each cast must sit where the superclass constructor expects
     * that view. Each index is the slot mapBindings filled: bindings[16] is the
     * R.id.action_watch_action_statuses view, and bindings[7] is the toolbar binding. The 1 is the
     * count of observed local fields, which is just the toolbar.
     */
    private CertificateDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (com.torvador.lvnuo.binding.LayoutToolbarBinding) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Space) bindings[15]
            , (android.widget.TextView) bindings[8]
            );
        // Resets to null the tags of the six text views that executeBindings writes, and then the
        // root's. setRootTag links this binding to root, and invalidateAll replaces the all-ones
        // initial flags with 0x8 and queues the first full pass.
        this.remarkText.setTag(null);
        this.timeText.setTag(null);
        this.dateText.setTag(null);
        this.contentText.setTag(null);
        this.authorText.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. 0x8 alone is enough because both recompute masks, 0xe and 0xc,
     * include it, so the next pass rebuilds every value and also rewrites the toolbar title.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work means a local dirty bit is set or the included toolbar still has bindings to
     * run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id: 28 goes to the formatter setter and 12 to the record setter, and
     * a wrong object type throws ClassCastException at the cast. Any other id returns false and
     * changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setHelpDetailViewModel((HelpDetailFormatter) variable);
        }
        else if (12 == variableId) {
            setHelpInfo((com.torvador.lvnuo.model.VerificationRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 only matches mask 0xe. A new formatter therefore recomputes the four formatter
     * results but does not re-read the record's fields, since 0x2 & 0xc = 0.
     */
    @Override
    public void setHelpDetailViewModel(@Nullable HelpDetailFormatter HelpDetailViewModel) {
        this.helpDetailViewModel = HelpDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * Bit 0x4 matches both masks: 0x4 & 0xe = 0x4 and 0x4 & 0xc = 0x4, so formatter output and
     * record fields both refresh. 0x4 & 0x8 = 0 leaves the toolbar title untouched.
     */
    @Override
    public void setHelpInfo(@Nullable VerificationRecord HelpInfo) {
        this.helpInfo = HelpInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Local field 0 is the toolbar binding. Any other id returns false, meaning no rebind is
     * needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.torvador.lvnuo.binding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and returns true so that a rebind follows; other field ids
     * report no change.
     */
    private boolean onChangeToolbar(LayoutToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Reads both variables once into locals, so every view in one pass is built from the same pair
     * of values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means bits set while this pass runs stay
        // set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String helpInfoVoNumber = null;
        java.lang.String helpDetailViewModelTitleHelpDetailViewModelHelpInfo = null;
        android.graphics.drawable.ColorDrawable helpDetailViewModelStatusBackgroundHelpDetailViewModelHelpInfoGetRootGetContextHelpInfo = null;
        com.torvador.lvnuo.protection.help.detail.HelpDetailFormatter helpDetailViewModel = this.helpDetailViewModel;
        com.torvador.lvnuo.model.VerificationRecord helpInfo = this.helpInfo;
        java.lang.String helpDetailViewModelHelpProcessTextHelpDetailViewModelHelpInfo = null;
        long helpInfoCreateTime = 0;
        java.lang.String helpInfoCreateTimeText = null;
        java.lang.String helpDetailViewModelContentTextHelpDetailViewModelHelpInfo = null;
        java.lang.String helpInfoName = null;

        // Runs when the formatter, the record or a full invalidation changed (0x2 | 0x4 | 0x8). If
        // the formatter is null, the four results stay null, so the views get null text and a null
        // background. The record passed to the formatter may itself be null.
        if ((dirtyFlags & 0xeL) != 0) {



                if (helpDetailViewModel != null) {
                    // read helpDetailViewModel.maskIdCard(helpInfo)
                    helpDetailViewModelTitleHelpDetailViewModelHelpInfo = helpDetailViewModel.maskIdCard(helpInfo);
                    // read helpDetailViewModel.statusText(helpInfo)
                    helpDetailViewModelContentTextHelpDetailViewModelHelpInfo = helpDetailViewModel.statusText(helpInfo);
                    // read helpDetailViewModel.statusBackground(getRoot().getContext(), helpInfo)
                    helpDetailViewModelStatusBackgroundHelpDetailViewModelHelpInfoGetRootGetContextHelpInfo = helpDetailViewModel.statusBackground(getRoot().getContext(), helpInfo);
                    // read helpDetailViewModel.remainingDays(helpInfo)
                    helpDetailViewModelHelpProcessTextHelpDetailViewModelHelpInfo = helpDetailViewModel.remainingDays(helpInfo);
                }


        }
        // Runs on record changes or full invalidation (0x4 | 0x8). A null record leaves name and
        // voNumber null and createTime at 0, and formatTimestamp is still called with that 0 and
        // the yyyy-MM-dd pattern.
        if ((dirtyFlags & 0xcL) != 0) {



                if (helpInfo != null) {
                    // read helpInfo.voNumber
                    helpInfoVoNumber = helpInfo.voNumber;
                    // read helpInfo.createTime
                    helpInfoCreateTime = helpInfo.createTime;
                    // read helpInfo.name
                    helpInfoName = helpInfo.name;
                }


                // read String.valueOf(helpInfo.voNumber)
                helpInfoVoNumber = helpInfoVoNumber == null ? null : java.lang.String.valueOf(helpInfoVoNumber);
                // read DateUtils2.formatTimestamp(helpInfo.createTime, "yyyy-MM-dd")
                helpInfoCreateTimeText = com.dorriza.base.util.DateUtils2.formatTimestamp(helpInfoCreateTime, "yyyy-MM-dd");
        }
        // Uses the same 0xe mask as the computation, so these views are only touched when their
        // values could have changed. timeText gets its background before its text.
        if ((dirtyFlags & 0xeL) != 0) {

            // The view names do not follow the data. maskIdCard fills remarkText, statusText fills
            // timeText, and remainingDays fills titleText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, helpDetailViewModelTitleHelpDetailViewModelHelpInfo);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.timeText, helpDetailViewModelStatusBackgroundHelpDetailViewModelHelpInfoGetRootGetContextHelpInfo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, helpDetailViewModelContentTextHelpDetailViewModelHelpInfo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, helpDetailViewModelHelpProcessTextHelpDetailViewModelHelpInfo);
        }
        // A formatter-only change (0x2) skips this block, so these three views keep their previous
        // text.
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, helpInfoVoNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, helpInfoCreateTimeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, helpInfoName);
        }
        // The title is a constant, so it is set only on a full invalidation and never on variable
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.toolbar.setTitle("凭证详情");
        }
        // Runs the toolbar's own pending bindings on every pass, including a toolbar-only change
        // that set just 0x1.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Toolbar
        flag 1 (0x2L): helpDetailViewModel
        flag 2 (0x4L): helpInfo
        flag 3 (0x8L): null
    flag mapping end*/
}
