/*
 * Fills a coin-record row from a RedeemInfo with three values: the title as is, the creation time
 * formatted by DateUtils2 as yyyy-MM-dd HH:mm, and the amount as a signed number. setRedeemInfo
 * sets bit 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the flags under the
 * lock and rewrites all three TextViews whenever either bit is present. The RedeemInfo is read
 * once per pass and is not observed, so changing its fields needs another setRedeemInfo or
 * invalidateAll call to show.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dorriza.base.util.DateUtils2;
import com.torvador.lvnuo.model.RedeemInfo;

public class CoinDetailBindingImpl extends CoinDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public CoinDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 is the root ConstraintLayout, 1 the title, 2 the time and 3 the amount,
    // matching the casts passed to the parent constructor below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CoinDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
    );
    this.amountText.setTag(null);
    this.timeText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 lies inside the 0x3 mask, so the pass after an invalidate recomputes and writes every
      // text.
      mDirtyFlags = 0x2L;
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
    // Only id 3 is handled, the same id setRedeemInfo notifies; any other id returns false.
    if (3 == variableId) {
      setRedeemInfo((RedeemInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRedeemInfo(@Nullable RedeemInfo RedeemInfo) {
    this.mRedeemInfo = RedeemInfo;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RedeemInfo redeemInfo = mRedeemInfo;
    String timeRedeemInfoTimeRedeemInfoTimeJavaLangStringJavaTextSimpleDateFormatYy = null;
    int redeemInfoAmount = 0;
    String redeemInfoTitle = null;
    long redeemInfoCreateTime = 0;
    boolean redeemInfoAmount0 = false;

    if ((dirtyFlags & 0x3L) != 0) {


      // With a null redeemInfo the defaults stay: title null, createTime 0 and amount 0. The row
      // then shows no title, whatever DateUtils2 returns for timestamp 0, and +0.
      if (redeemInfo != null) {
        // read redeemInfo.title
        redeemInfoTitle = redeemInfo.title;
        // read redeemInfo.createTime
        redeemInfoCreateTime = redeemInfo.createTime;
        // read redeemInfo.amount
        redeemInfoAmount = redeemInfo.amount;
      }

      // read DateUtils2.formatTimestamp(redeemInfo.createTime, "yyyy-MM-dd HH:mm")
      timeRedeemInfoTimeRedeemInfoTimeJavaLangStringJavaTextSimpleDateFormatYy = DateUtils2.formatTimestamp(redeemInfoCreateTime, "yyyy-MM-dd HH:mm");
      // read redeemInfo.amount >= 0
      redeemInfoAmount0 = (redeemInfoAmount) >= (0);
      // Zero counts as non-negative, so an amount of 0 is shown as +0. Bit 0x8 selects the
      // plus-sign string below and 0x4 selects the plain one.
      if ((dirtyFlags & 0x3L) != 0) {
        if (redeemInfoAmount0) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
    }

    String amountTextRedeemInfoAmountAddAndroidStringCircleJavaLangStringRedeemInfoAmount = null;

    // A negative amount already carries its minus sign in decimal form, so -15 becomes "-15" with
    // no prefix added.
    if ((dirtyFlags & 0x4L) != 0) {
      // read ""+redeemInfo.amount
      amountTextRedeemInfoAmountAddAndroidStringCircleJavaLangStringRedeemInfoAmount = "" + redeemInfoAmount;
    }
    String amountTextRedeemInfoAmountAmountTextRedeemInfoAmountAddAndroidStringCircleJavaLangStringRedeemInfoAmountAmountTextRedeemInfoAmount = null;
    String amountTextRedeemInfoAmountAddAndroidStringCircleJavaLangStringRedeemInfoAmount1 = null;

    // For example, an amount of 20 sets 0x8 here and yields "+20".
    if ((dirtyFlags & 0x8L) != 0) {
      // read "+"+redeemInfo.amount
      amountTextRedeemInfoAmountAddAndroidStringCircleJavaLangStringRedeemInfoAmount1 = "+" + redeemInfoAmount;
    }
    // Only the string whose branch bit was set has been built, and the ternary picks exactly that
    // one, so the other, still null, is never shown.
    if ((dirtyFlags & 0x3L) != 0) {


      // read redeemInfo.amount >= 0 ? "+"+redeemInfo.amount : ""+redeemInfo.amount
      amountTextRedeemInfoAmountAmountTextRedeemInfoAmountAddAndroidStringCircleJavaLangStringRedeemInfoAmountAmountTextRedeemInfoAmount = (redeemInfoAmount0) ? amountTextRedeemInfoAmountAddAndroidStringCircleJavaLangStringRedeemInfoAmount1 : amountTextRedeemInfoAmountAddAndroidStringCircleJavaLangStringRedeemInfoAmount;
    }
    // All three texts are written in the same pass because they all derive from the one RedeemInfo
    // under the same two bits.
    if ((dirtyFlags & 0x3L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amountTextRedeemInfoAmountAmountTextRedeemInfoAmountAddAndroidStringCircleJavaLangStringRedeemInfoAmountAmountTextRedeemInfoAmount);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeRedeemInfoTimeRedeemInfoTimeJavaLangStringJavaTextSimpleDateFormatYy);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, redeemInfoTitle);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
