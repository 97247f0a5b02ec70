/*
 * Binds the publicity user detail item: it maps twelve views and turns an EventInfo and a
 * HelpPublicityFormatter into labelled strings for nine text views. Each setter sets its own bit
 * in mDirtyFlags under the object lock and calls requestRebind. executeBindings takes and clears
 * the bits, recomputes the assistance strings when bit 1 or 2 is set, and recomputes the status
 * string when any of bits 0 to 2 is set; it then writes only those views. Setting the formatter
 * alone therefore refreshes just the status line.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dorriza.base.util.DateUtils2;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.EventInfo;
import com.torvador.lvnuo.protection.help.publicity.HelpPublicityFormatter;

public class PublicityUserDetailBindingImpl extends PublicityUserDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline_center, 10);
    // Only the guideline and divider have id entries. The root at index 0 and the nine text views
    // at indexes 1 to 9 are mapped without one.
    sViewsWithIds.put(R.id.divider, 11);
  }
  @NonNull
  private final ConstraintLayout container;

  public PublicityUserDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots, indexes 0 to 11, matching the highest index used.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private PublicityUserDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (View) bindings[11]
        , (Guideline) bindings[10]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[1]
        );
    // Tags are cleared on the root and on every view that receives a bound value, now that each is
    // held in a field.
    this.regionText.setTag(null);
    this.joinTimeText.setTag(null);
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);
    this.participantsText.setTag(null);
    this.unitText.setTag(null);
    this.ageText.setTag(null);
    this.birthDayText.setTag(null);
    this.amountText.setTag(null);
    this.statusText.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 2 satisfies both the 0x6 and 0x7 masks, so the first pass fills every text view.
        mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 28 and 31 select the formatter and the assistance, and anything else returns false. Null
    // is accepted, but a value of the wrong type throws ClassCastException.
    if (28 == variableId) {
      setPublicityStatus((HelpPublicityFormatter) variable);
    }
    else if (31 == variableId) {
      setAssistance((EventInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPublicityStatus(@Nullable HelpPublicityFormatter PublicityStatus) {
    this.publicityStatus = PublicityStatus;
    synchronized(this) {
      // Bit 0 falls only under the 0x7 mask in executeBindings, so just the status text is
      // recomputed and written.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  public void setAssistance(@Nullable EventInfo Assistance) {
    this.assistance = Assistance;
    synchronized(this) {
      // Bit 1 falls under both masks, so every text view is recomputed and written.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The bits are copied and reset in one locked step; a setter called during the pass sets a
      // fresh bit and triggers another pass.
      mDirtyFlags = 0;
    }
    HelpPublicityFormatter publicityStatus = this.publicityStatus;
    EventInfo assistance = this.assistance;
    float zeroUnitValue = 0f;
    float assistanceAmountValue;
    java.lang.String helpInfoBirthDay;
    java.lang.String helpInfoParticipants;
    boolean assistanceParticipantsIsZero;
    java.lang.String helpInfoJoinTime;
    java.lang.String helpInfoRegin;
    int assistanceParticipants;
    java.lang.String helpInfoStatus;
    java.lang.String helpInfoAmount;
    java.lang.String helpInfoName;
    java.lang.String helpInfoAge;

    // 0x7 covers any input change; within it, 0x6 picks out the changes that touch the assistance
    // fields.
    if ((dirtyFlags & 0x7L) != 0) {
      if ((dirtyFlags & 0x6L) != 0) {
        int assistanceAge;
        java.lang.String assistanceEffectTime;
        long assistanceCreateTime;
        java.lang.String assistanceName;
        java.lang.String assistanceRegion;
        int assistanceAmount;
        // With no assistance, the numeric values fall back to zero and the strings to null, so
        // participants is zero and the per-participant branch is not taken.
        if (assistance != null) {
          assistanceAge = assistance.age;
          assistanceAmount = assistance.amount;
          assistanceEffectTime = assistance.effectTime;
          assistanceRegion = assistance.region;
          assistanceCreateTime = assistance.createTime;
          assistanceParticipants = assistance.participants;
          assistanceName = assistance.name;
        } else {
          assistanceRegion = null;
          assistanceEffectTime = null;
          assistanceName = null;
          assistanceAmount = 0;
          assistanceAge = 0;
          assistanceCreateTime = 0;
          assistanceParticipants = 0;
        }
        // Age and participants go in as format arguments of their resource strings. Birth day,
        // region, name and join time are instead appended to their label strings.
        helpInfoAge = ageText.getResources().getString(R.string.help_info_age, assistanceAge);
        assistanceAmountValue = assistanceAmount;
        helpInfoBirthDay = birthDayText.getResources().getString(R.string.help_info_birth_day) + assistanceEffectTime;
        helpInfoRegin = regionText.getResources().getString(R.string.help_info_regin) + assistanceRegion;
        // A null assistance passes a createTime of 0 here.
        java.lang.String formattedCreateTime = DateUtils2.formatTimestamp(assistanceCreateTime, "yyyy-MM-dd");
        helpInfoParticipants = participantsText.getResources().getString(R.string.help_info_participants, assistanceParticipants);
        // This flag decides below whether the amount may be divided by participants.
        assistanceParticipantsIsZero = (assistanceParticipants == 0);
        helpInfoName = nameText.getResources().getString(R.string.help_info_name) + assistanceName;
        if ((dirtyFlags & 0x6L) != 0) {
          // 0x8 marks that the per-participant amount has to be computed
          if (assistanceParticipantsIsZero) {
            // 0x10 records the zero-participant case; in that case the quotient is never computed.
            dirtyFlags |= 0x10L;
          } else {
            dirtyFlags |= 0x8L;
          }
        }
        helpInfoJoinTime = joinTimeText.getResources().getString(R.string.help_info_join_time) + formattedCreateTime;
        // The amount is divided by 100 for display, so an amount of 12345 yields 123.45 as the
        // format argument.
        helpInfoAmount = amountText.getResources().getString(R.string.help_info_amount, assistanceAmountValue / 100f);
      } else {
        // Reached when only the formatter changed. These strings stay null and are not written,
        // because the 0x6 checks below fail.
        helpInfoRegin = null;
        helpInfoJoinTime = null;
        helpInfoBirthDay = null;
        helpInfoName = null;
        helpInfoAmount = null;
        helpInfoParticipants = null;
        helpInfoAge = null;
        assistanceAmountValue = 0f;
        assistanceParticipants = 0;
        assistanceParticipantsIsZero = false;
      }
      // The formatter receives the assistance even when it is null. When there is no formatter,
      // publicityStatusText stays null.
      java.lang.String publicityStatusText = publicityStatus != null ? publicityStatus.formatStatus(assistance) : null;
      helpInfoStatus = statusText.getResources().getString(R.string.help_info_status) + publicityStatusText;
    } else {
      helpInfoStatus = null;
      helpInfoRegin = null;
      helpInfoJoinTime = null;
      helpInfoBirthDay = null;
      helpInfoAge = null;
      helpInfoName = null;
      helpInfoParticipants = null;
      helpInfoAmount = null;
      assistanceAmountValue = 0f;
      assistanceParticipants = 0;
      assistanceParticipantsIsZero = false;
    }
    // The division runs only when bit 0x8 was set, which means participants is non-zero. Because
    // the amount is a float, 10001 over 4 participants gives 10001 / 4 / 100 = 25.0025 with no
    // integer truncation.
    float amountPerParticipant = (dirtyFlags & 0x8L) != 0 ? assistanceAmountValue / assistanceParticipants / 100f : 0f;
    java.lang.String helpInfoUnit;
    if ((dirtyFlags & 0x6L) != 0) {
      // With zero participants, the unit line shows zeroUnitValue, 0, instead of a quotient.
      helpInfoUnit = unitText.getResources().getString(R.string.help_info_unit, !assistanceParticipantsIsZero ? amountPerParticipant : zeroUnitValue);
    } else {
      helpInfoUnit = null;
    }
    // The eight assistance-derived views are written only when the assistance changed or
    // everything was invalidated.
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.regionText, helpInfoRegin);
      TextViewBindingAdapter.setText(this.joinTimeText, helpInfoJoinTime);
      TextViewBindingAdapter.setText(this.participantsText, helpInfoParticipants);
      TextViewBindingAdapter.setText(this.unitText, helpInfoUnit);
      TextViewBindingAdapter.setText(this.ageText, helpInfoAge);
      TextViewBindingAdapter.setText(this.birthDayText, helpInfoBirthDay);
      TextViewBindingAdapter.setText(this.amountText, helpInfoAmount);
      TextViewBindingAdapter.setText(this.nameText, helpInfoName);
    }
    // The status view is written on any change, since it depends on both inputs.
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.statusText, helpInfoStatus);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // bit 0: publicityStatus, bit 1: assistance, bit 2: rebind everything
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
