/*
 * Looks up the row's views by id in the inflated advance item layout, stores them in the
 * ViewHolder's fields, and clears them again on unbind so the holder no longer references them.
 * ButterKnife.bind in the holder's constructor creates this object. Each required lookup throws
 * IllegalStateException when the id is missing from the layout or the view has another type, so
 * the layout and the holder's fields must stay in step.
 */
package com.lanrotra.gearsstd.approvals.document_approval.advance_details;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotra.gearsstd.R;

public class ApprovalAdvanceDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind before the fields are cleared, which is how a repeated unbind is
   * detected and refused.
   */
  private ApprovalAdvanceDetailsAdapter.ViewHolder target;

  public ApprovalAdvanceDetailsAdapter$ViewHolder_ViewBinding(
      ApprovalAdvanceDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtRowNo = Utils.findRequiredViewAsType(source, R.id.txtRowNo, "field 'txtRowNo'", TextView.class);
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
  }

  @Override
  public void unbind() {
    ApprovalAdvanceDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDescription = null;
    target.guideline5 = null;
    target.txtAmount = null;
    target.txtRowNo = null;
    target.divider5 = null;
  }
}
