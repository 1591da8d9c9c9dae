package com.lanrotra.gearsstd.approvals.expense_claim_approval;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotra.gearsstd.R;

public class ExpenseClaimApprovalLinesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpenseClaimApprovalLinesAdapter.ViewHolder target;

  public ExpenseClaimApprovalLinesAdapter$ViewHolder_ViewBinding(
      ExpenseClaimApprovalLinesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpenseClaimApprovalLinesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDescription = null;
    target.txtAmount = null;
  }
}
