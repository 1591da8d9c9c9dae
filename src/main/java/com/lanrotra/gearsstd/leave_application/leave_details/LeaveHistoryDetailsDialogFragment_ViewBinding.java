package com.lanrotra.gearsstd.leave_application.leave_details;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotra.gearsstd.R;

/**
 * Fills the dialog's bound view fields from its layout; each lookup throws if its id is missing.
 */
public class LeaveHistoryDetailsDialogFragment_ViewBinding implements Unbinder {
  private LeaveHistoryDetailsDialogFragment target;

  public LeaveHistoryDetailsDialogFragment_ViewBinding(LeaveHistoryDetailsDialogFragment target, View source) {
    this.target = target;

    target.txtLeaveCode = Utils.findRequiredViewAsType(source, R.id.txtLeaveCode, "field 'txtLeaveCode'", TextView.class);
    target.txtLeaveStatus = Utils.findRequiredViewAsType(source, R.id.txtLeaveStatus, "field 'txtLeaveStatus'", TextView.class);
    target.txtLeaveType = Utils.findRequiredViewAsType(source, R.id.txtLeaveType, "field 'txtLeaveType'", TextView.class);
    target.txtLeaveDates = Utils.findRequiredViewAsType(source, R.id.txtLeaveDates, "field 'txtLeaveDates'", TextView.class);
    target.txtLeaveDays = Utils.findRequiredViewAsType(source, R.id.txtLeaveDays, "field 'txtLeaveDays'", TextView.class);
    target.txtCoveringEmployee = Utils.findRequiredViewAsType(source, R.id.txtCoveringEmployee, "field 'txtCoveringEmployee'", TextView.class);
    target.txtComments = Utils.findRequiredViewAsType(source, R.id.txtComments, "field 'txtComments'", TextView.class);
    target.txtCancellationComment = Utils.findRequiredViewAsType(source, R.id.txtCancellationComment, "field 'txtCancellationComment'", TextView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btnEdit, "field 'btnEdit'", Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
    target.btnReferBack = Utils.findRequiredViewAsType(source, R.id.btnReferBack, "field 'btnReferBack'", Button.class);
    target.btnRequestCancellation = Utils.findRequiredViewAsType(source, R.id.btnRequestCancellation, "field 'btnRequestCancellation'", Button.class);
    target.btnReferBackCancellation = Utils.findRequiredViewAsType(source, R.id.btnReferBackCancellation, "field 'btnReferBackCancellation'", Button.class);
  }

  @Override
  public void unbind() {
    LeaveHistoryDetailsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLeaveCode = null;
    target.txtLeaveStatus = null;
    target.txtLeaveType = null;
    target.txtLeaveDates = null;
    target.txtLeaveDays = null;
    target.txtCoveringEmployee = null;
    target.txtComments = null;
    target.txtCancellationComment = null;
    target.btnEdit = null;
    target.btnDelete = null;
    target.btnReferBack = null;
    target.btnRequestCancellation = null;
    target.btnReferBackCancellation = null;
  }
}
