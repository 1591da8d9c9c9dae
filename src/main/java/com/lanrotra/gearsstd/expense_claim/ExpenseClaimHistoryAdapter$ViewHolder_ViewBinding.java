/*
 * Assigns the five TextView fields of a claim list row holder from its row view, and unbind sets
 * them back to null. There is only a two-argument constructor, so the caller always supplies the
 * root, here the holder's itemView. A second unbind throws IllegalStateException.
 */
package com.lanrotra.gearsstd.expense_claim;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotra.gearsstd.R;

public class ExpenseClaimHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpenseClaimHistoryAdapter.ViewHolder target;

  public ExpenseClaimHistoryAdapter$ViewHolder_ViewBinding(ExpenseClaimHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TextView, and uses the quoted field text in
    // the message.
    target.txtClaimCode = Utils.findRequiredViewAsType(source, R.id.txtClaimCode, "field 'txtClaimCode'", TextView.class);
    target.txtClaimDate = Utils.findRequiredViewAsType(source, R.id.txtClaimDate, "field 'txtClaimDate'", TextView.class);
    target.txtClaimDescription = Utils.findRequiredViewAsType(source, R.id.txtClaimDescription, "field 'txtClaimDescription'", TextView.class);
    target.txtClaimTotal = Utils.findRequiredViewAsType(source, R.id.txtClaimTotal, "field 'txtClaimTotal'", TextView.class);
    target.txtClaimStatus = Utils.findRequiredViewAsType(source, R.id.txtClaimStatus, "field 'txtClaimStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpenseClaimHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeat unbind fail the null check.
    this.target = null;

    target.txtClaimCode = null;
    target.txtClaimDate = null;
    target.txtClaimDescription = null;
    target.txtClaimTotal = null;
    target.txtClaimStatus = null;
  }
}
