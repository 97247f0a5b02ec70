/*
 * Implements the help-publicity binding by tracking which variables changed in a bit mask and
 * writing only the affected views on the next binding pass. setUser sets bit 0x1, setFormatter
 * sets 0x2 and invalidateAll sets 0x4, and each of them calls requestRebind, which schedules
 * executeBindings. executeBindings takes and clears the mask under the object's lock and reads
 * user and formatter once. It then derives the display strings and pushes them to the avatar,
 * date, name and amount views according to which bits were set.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorriza.base.ui.binding.ImageBindingAdapter;
import com.dorriza.base.util.DateUtils2;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.EventInfo;
import com.torvador.lvnuo.protection.help.publicity.HelpPublicityFormatter;

public class HelpPublicityBindingImpl extends HelpPublicityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Views that have ids but no bound expression get fixed slots 5 to 8 in the bindings array
        // so mapBindings can hand them to the constructor. Slots 0 to 4 hold the root and the four
        // views with expressions.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.user_name_label, 5);
        viewsWithIds.put(R.id.date_label, 6);
        viewsWithIds.put(R.id.receive_money_label, 7);
        viewsWithIds.put(R.id.action_next, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public HelpPublicityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the bindings array size: the root at 0, the bound views at 1 to 4 and the id-only
        // views at 5 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private HelpPublicityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable field is watched. The cast indices depend on
        // the slot layout above, so changing the layout's ids or bound views means updating these
        // indices together.
        super(bindingComponent, root, 0
                , (ImageView) bindings[8]
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
        );
        // Clears the tags on the root and on the views that carry expressions once they have been
        // mapped. The id-only views are not touched.
        this.avatar.setTag(null);
        this.date.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amount.setTag(null);
        this.name.setTag(null);
        // Stores this binding on the root view so that a later bind() on the same view can return
        // it.
        setRootTag(root);
        // Forces a first full pass so the views reflect the initial state even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the mask rather than OR-ing into it. Bit 0x4 alone overlaps both masks
            // tested in executeBindings (0x5 and 0x7), so every view is rewritten.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings has not yet consumed a change.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than 3 and 28 return false so the caller knows the variable is not part of
        // this layout. A value of the wrong type for a known id throws from the cast.
        boolean variableSet = true;
        if (3 == variableId) {
            setUser((EventInfo) variable);
        } else if (28 == variableId) {
            setFormatter((HelpPublicityFormatter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable EventInfo user) {
        this.user = user;
        synchronized (this) {
            // For example, with only this bit set the mask is 0x1, which meets both 0x5 and 0x7,
            // so the avatar, date, name and amount are all rewritten.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // requestRebind only schedules the pass; the views are not touched here.
        super.requestRebind();
    }

    @Override
    public void setFormatter(@Nullable HelpPublicityFormatter formatter) {
        this.formatter = formatter;
        synchronized (this) {
            // For example, a formatter change alone leaves mask 0x2, which misses 0x5 but meets
            // 0x7, so only the amount text is recomputed.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are registered, so no field change can require a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // its bit again for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        long user_createTime = 0;
        java.lang.String user_avatar = null;
        // The variables are read once into locals so the whole pass works from one snapshot.
        EventInfo user = this.user;
        java.lang.String user_name = null;
        java.lang.String dateUtils2_formatDefault_user_createTime = null;
        int user_amount = 0;
        HelpPublicityFormatter formatter = this.formatter;
        java.lang.String formatter_formatPrice_user_amount = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // User-only values, skipped when only the formatter changed.
            if ((dirtyFlags & 0x5L) != 0) {

                    // With a null user the locals keep their defaults, so formatDefault still runs
                    // on a time of 0, and the name and avatar become null.
                    if (user != null) {
                        // read user.createTime
                        user_createTime = user.createTime;
                        // read user.avatar
                        user_avatar = user.avatar;
                        // read user.name
                        user_name = user.name;
                    }


                    // read DateUtils2.formatDefault(user.createTime)
                    dateUtils2_formatDefault_user_createTime = DateUtils2.formatDefault(user_createTime);
            }
                // The amount is read on any change because the formatted price depends on both
                // user and formatter.
                if (user != null) {
                    // read user.amount
                    user_amount = user.amount;
                }


                // Without a formatter the amount text stays null even when user is set.
                if (formatter != null) {
                    // read formatter.formatPrice(user.amount)
                    formatter_formatPrice_user_amount = formatter.formatPrice(user_amount);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Only the user-driven views, so a formatter-only change skips them.
            ImageBindingAdapter.loadImage(this.avatar, user_avatar);
            TextViewBindingAdapter.setText(this.date, dateUtils2_formatDefault_user_createTime);
            TextViewBindingAdapter.setText(this.name, user_name);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Written on any set bit, because its text depends on both variables.
            TextViewBindingAdapter.setText(this.amount, formatter_formatPrice_user_amount);
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): formatter
        flag 2 (0x4L): null
    flag mapping end*/
}
