/*
 * Binds and releases the views of one item-detail row holder for ButterKnife. The constructor
 * copies each view found by id in the row into the holder's same-named field. unbind clears those
 * fields and forgets the holder, and it may run only once.
 */
package com.lanrotra.gearsstd.approvals.document_approval.item_details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotra.gearsstd.R;

public class ApprovalItemDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApprovalItemDetailsAdapter.ViewHolder target;

  @UiThread
  public ApprovalItemDetailsAdapter$ViewHolder_ViewBinding(ApprovalItemDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent or the view
    // has another type, so the row layout must contain all of these ids.
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txtCode, "field 'txtCode'", TextView.class);
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
    target.txtUOM = Utils.findRequiredViewAsType(source, R.id.txtUOM, "field 'txtUOM'", TextView.class);
    target.txtQtyUnit = Utils.findRequiredViewAsType(source, R.id.txtQtyUnit, "field 'txtQtyUnit'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txtDiscount, "field 'txtDiscount'", TextView.class);
    target.txtTax = Utils.findRequiredViewAsType(source, R.id.txtTax, "field 'txtTax'", TextView.class);
    target.txtRowNo = Utils.findRequiredViewAsType(source, R.id.txtRowNo, "field 'txtRowNo'", TextView.class);
    // findRequiredView does no type check, since the field is declared as a plain View.
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
  }

  @Override
  public void unbind() {
    ApprovalItemDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.txtDescription = null;
    target.txtCode = null;
    target.guideline5 = null;
    target.txtUOM = null;
    target.txtQtyUnit = null;
    target.txtAmount = null;
    target.txtDiscount = null;
    target.txtTax = null;
    target.txtRowNo = null;
    target.divider5 = null;
  }
}
