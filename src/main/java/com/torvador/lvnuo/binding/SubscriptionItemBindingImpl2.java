/*
 * Binds one UserSummary into the subscription row. The constructor pulls the views out of the
 * inflated tree and calls invalidateAll. setSubscription, reached directly or through setVariable
 * with id 3, stores the value, sets bit 0x1 and asks for a rebind. When 0x1 or 0x2 is set,
 * executeBindings takes and clears the dirty mask under the object's lock, then loads the avatar,
 * writes the nickname, shows validDescription when valid equals 1 and bio otherwise, and passes
 * valid != 1 to bindGone for the verify icon. The setters and the binding pass share mDirtyFlags,
 * and each method touches it inside synchronized(this).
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

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.UserSummary;

import de.hdodenhof.circleimageview.CircleImageView;

public class SubscriptionItemBindingImpl2 extends SubscriptionItemBinding2  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the divider is found by id, into slot 5 of the bindings array, and executeBindings
    // never writes to it. Slots 0 to 4 hold the views whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout container;

  public SubscriptionItemBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings walks the root and fills an array of 6 views in the slot order that the
      // private constructor reads.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private SubscriptionItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The local field count is 0 because no observable fields are tracked, which matches
      // onFieldChange returning false for every id.
      super(bindingComponent, root, 0
          , (CircleImageView) bindings[1]
          , (View) bindings[5]
          , (TextView) bindings[2]
          , (TextView) bindings[3]
          , (ImageView) bindings[4]
          );
      this.avatar.setTag(null);
      this.container = (ConstraintLayout) bindings[0];
      this.container.setTag(null);
      this.nickname.setTag(null);
      this.description.setTag(null);
      this.verifyIcon.setTag(null);
      // Storing the binding on the root lets a later bind or getBinding on the same view find this
      // instance.
      setRootTag(root);
      // Forces a first pass even if setSubscription is never called, so the views get their
      // null-subscription values.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // This is an assignment, not an OR, so 0x2 replaces whatever was pending. Because 0x2 &
          // 0x3 is nonzero, the next pass rebinds every view.
          mDirtyFlags = 0x2L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          // Bits 0x4 and 0x8 are set only on the local copy in executeBindings, so a pending pass
          // here means 0x1 or 0x2 is set.
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // Variable id 3 is the subscription. Any other id returns false, which tells the caller this
      // layout has no such variable.
      if (3 == variableId) {
          setSubscription((UserSummary) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setSubscription(@Nullable UserSummary Subscription) {
      // The field is written before the flag is set and the rebind requested, so the pass that
      // follows reads the new value.
      this.subscription = Subscription;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(3);
      super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
        default: 
            return false;
      }
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          // The mask is snapshot and cleared under the lock. A setter that runs during the pass
          // therefore sets fresh bits and schedules another pass instead of having them wiped.
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
          // field com.torvador.lvnuo.binding.SubscriptionItemBinding2.subscription
        UserSummary subscription = this.subscription;
        // valid == 1 ? subscription.validDescription : subscription.bio
        String subscriptionValid = null;
        // subscription.bio
        String subscriptionBio = null;
        // subscription.avatar
        String subscriptionAvatar = null;
        // subscription.valid
        int subscriptionValidValid = 0;
        // valid == 1
        boolean validOne = false;
        // subscription.nickname
        String subscriptionNickname = null;
        // subscription.validDescription
        String subscriptionValidDescription = null;
        // nickname value
        String nicknameJava = null;
        // description text
        String descriptionJava = null;
        // valid != 1
        boolean validOne1 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null subscription every local keeps its default. valid stays 0, so
                // validOne is false, the description takes bio (which is null), and bindGone
                // receives true.
                if (subscription != null) {
                    // read subscription.bio
                    subscriptionBio = subscription.bio;
                    // read subscription.avatar
                    subscriptionAvatar = subscription.avatar;
                    // read subscription.valid
                    subscriptionValidValid = subscription.valid;
                    // read subscription.nickname
                    subscriptionNickname = subscription.nickname;
                    // read subscription.validDescription
                    subscriptionValidDescription = subscription.validDescription;
                }


                // read valid == 1
                validOne = (subscriptionValidValid) == (1);
            // The branch bit goes on the local copy only and decides which of the two re-reads
            // below runs.
            if((dirtyFlags & 0x3L) != 0) {
                if(validOne) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read valid == 1 ? subscription.validDescription : subscription.bio
                subscriptionValid = ((validOne) ? (subscriptionValidDescription) : (subscriptionBio));
                // read nickname value
                nicknameJava = ((subscriptionNickname));
                // read description text
                descriptionJava = ((subscriptionValid));
                // read valid != 1
                validOne1 = !validOne;
        }
        if ((dirtyFlags & 0x4L) != 0) {

                if (subscription != null) {
                    // read subscription.validDescription
                    subscriptionValidDescription = subscription.validDescription;
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                if (subscription != null) {
                    // read subscription.bio
                    subscriptionBio = subscription.bio;
                }
        }

        // Example: valid 1, validDescription "A" and bio "B" give description "A" and
        // bindGone(verifyIcon, false), while valid 0 or 2 gives "B" and true.
        if ((dirtyFlags & 0x3L) != 0) {

            com.dorriza.base.ui.binding.ImageBindingAdapter.loadImage(this.avatar, subscriptionAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, nicknameJava);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, descriptionJava);
            com.dorriza.base.ui.binding.ViewBindingAdapter.bindGone(this.verifyIcon, validOne1);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): subscription
      flag 1 (0x2L): null
      flag 2 (0x4L): valid == 1 ? subscription.validDescription : subscription.bio == true
      flag 3 (0x8L): valid == 1 ? subscription.validDescription : subscription.bio == false
    flag mapping end*/
}
