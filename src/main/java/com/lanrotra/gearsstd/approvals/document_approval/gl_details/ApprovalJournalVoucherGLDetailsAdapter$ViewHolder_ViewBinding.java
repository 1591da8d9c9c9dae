/*
 * Binds and releases the views of one GL detail row holder for ButterKnife. The constructor looks
 * up each row view by id in the inflated item view and stores it in the matching holder field.
 * unbind later clears those fields and the stored target. The constructor must run before the
 * holder's fields are read, and unbind may be called only once.
 */
package com.lanrotra.gearsstd.approvals.document_approval.gl_details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotra.gearsstd.R;

public class ApprovalJournalVoucherGLDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApprovalJournalVoucherGLDetailsAdapter.ViewHolder target;

  @UiThread
  public ApprovalJournalVoucherGLDetailsAdapter$ViewHolder_ViewBinding(
      ApprovalJournalVoucherGLDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // missing from the layout or the view is not a TextView.
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txtCode, "field 'txtCode'", TextView.class);
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
    target.txtSegment = Utils.findRequiredViewAsType(source, R.id.txtSegment, "field 'txtSegment'", TextView.class);
    target.txtCreditAmount = Utils.findRequiredViewAsType(source, R.id.txtCreditAmount, "field 'txtCreditAmount'", TextView.class);
    target.txtDebitAmount = Utils.findRequiredViewAsType(source, R.id.txtDebitAmount, "field 'txtDebitAmount'", TextView.class);
    target.txtRowNo = Utils.findRequiredViewAsType(source, R.id.txtRowNo, "field 'txtRowNo'", TextView.class);
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
  }

  @Override
  public void unbind() {
    ApprovalJournalVoucherGLDetailsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDescription = null;
    target.txtCode = null;
    target.guideline5 = null;
    target.txtSegment = null;
    target.txtCreditAmount = null;
    target.txtDebitAmount = null;
    target.txtRowNo = null;
    target.divider5 = null;
  }
}
