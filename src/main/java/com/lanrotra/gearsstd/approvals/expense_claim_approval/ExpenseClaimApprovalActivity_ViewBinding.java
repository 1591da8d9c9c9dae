package com.lanrotra.gearsstd.approvals.expense_claim_approval;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotra.gearsstd.R;

public class ExpenseClaimApprovalActivity_ViewBinding implements Unbinder {
  private ExpenseClaimApprovalActivity target;

  public ExpenseClaimApprovalActivity_ViewBinding(ExpenseClaimApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpenseClaimApprovalActivity_ViewBinding(ExpenseClaimApprovalActivity target, View source) {
    this.target = target;

    target.txtDocumentCode = Utils.findRequiredViewAsType(source, R.id.txtDocumentCode, "field 'txtDocumentCode'", TextView.class);
    target.txtEmployeeName = Utils.findRequiredViewAsType(source, R.id.txtEmployeeName, "field 'txtEmployeeName'", TextView.class);
    target.txtClaimDate = Utils.findRequiredViewAsType(source, R.id.txtClaimDate, "field 'txtClaimDate'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.llClaimLines = Utils.findRequiredViewAsType(source, R.id.llClaimLines, "field 'llClaimLines'", LinearLayout.class);
    target.txtClaimTotal = Utils.findRequiredViewAsType(source, R.id.txtClaimTotal, "field 'txtClaimTotal'", TextView.class);
    target.btnApprove = Utils.findRequiredViewAsType(source, R.id.btnApprove, "field 'btnApprove'", Button.class);
    target.btnReject = Utils.findRequiredViewAsType(source, R.id.btnReject, "field 'btnReject'", Button.class);
  }

  @Override
  public void unbind() {
    ExpenseClaimApprovalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDocumentCode = null;
    target.txtEmployeeName = null;
    target.txtClaimDate = null;
    target.txtDescription = null;
    target.llClaimLines = null;
    target.txtClaimTotal = null;
    target.btnApprove = null;
    target.btnReject = null;
  }
}
