package com.lanrotra.gearsstd.approvals.leave_approval;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotra.gearsstd.R;

public class LeaveApprovalActivity_ViewBinding implements Unbinder {
  private LeaveApprovalActivity target;

  public LeaveApprovalActivity_ViewBinding(LeaveApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeaveApprovalActivity_ViewBinding(LeaveApprovalActivity target, View source) {
    this.target = target;

    target.txtDocumentCode = Utils.findRequiredViewAsType(source, R.id.txtDocumentCode, "field 'txtDocumentCode'", TextView.class);
    target.txtEmployeeName = Utils.findRequiredViewAsType(source, R.id.txtEmployeeName, "field 'txtEmployeeName'", TextView.class);
    target.txtLeaveType = Utils.findRequiredViewAsType(source, R.id.txtLeaveType, "field 'txtLeaveType'", TextView.class);
    target.txtDates = Utils.findRequiredViewAsType(source, R.id.txtDates, "field 'txtDates'", TextView.class);
    target.txtDays = Utils.findRequiredViewAsType(source, R.id.txtDays, "field 'txtDays'", TextView.class);
    target.txtComments = Utils.findRequiredViewAsType(source, R.id.txtComments, "field 'txtComments'", TextView.class);
    target.btnApprove = Utils.findRequiredViewAsType(source, R.id.btnApprove, "field 'btnApprove'", Button.class);
    target.btnReject = Utils.findRequiredViewAsType(source, R.id.btnReject, "field 'btnReject'", Button.class);
  }

  @Override
  public void unbind() {
    LeaveApprovalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDocumentCode = null;
    target.txtEmployeeName = null;
    target.txtLeaveType = null;
    target.txtDates = null;
    target.txtDays = null;
    target.txtComments = null;
    target.btnApprove = null;
    target.btnReject = null;
  }
}
