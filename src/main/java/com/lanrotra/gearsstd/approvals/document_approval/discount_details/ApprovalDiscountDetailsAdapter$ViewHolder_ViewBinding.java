/*
 * Fills the discount row ViewHolder's fields by id from the item layout, including the percentage
 * text that advance rows do not have, and clears them all in unbind. Each required lookup throws
 * IllegalStateException when the id is missing or the view type differs, so the layout and the
 * holder's fields must stay in step. The holder's constructor creates this object through
 * ButterKnife.bind.
 */
package com.lanrotra.gearsstd.approvals.document_approval.discount_details;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotra.gearsstd.R;

public class ApprovalDiscountDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind before the fields, so a repeated unbind fails at the check instead of
   * clearing the fields twice.
   */
  private ApprovalDiscountDetailsAdapter.ViewHolder target;

  public ApprovalDiscountDetailsAdapter$ViewHolder_ViewBinding(
      ApprovalDiscountDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
    target.txtPercentage = Utils.findRequiredViewAsType(source, R.id.txtPercentage, "field 'txtPercentage'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtRowNo = Utils.findRequiredViewAsType(source, R.id.txtRowNo, "field 'txtRowNo'", TextView.class);
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
  }

  @Override
  public void unbind() {
    ApprovalDiscountDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDescription = null;
    target.guideline5 = null;
    target.txtPercentage = null;
    target.txtAmount = null;
    target.txtRowNo = null;
    target.divider5 = null;
  }
}
