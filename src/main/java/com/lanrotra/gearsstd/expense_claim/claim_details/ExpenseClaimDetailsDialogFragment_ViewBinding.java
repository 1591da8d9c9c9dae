/*
 * Assigns the claim detail sheet's info text, lines container and total text, plus its edit,
 * delete and refer-back buttons, from the inflated root. unbind sets all six fields back to null.
 * ButterKnife.bind(this, view) in ExpenseClaimDetailsDialogFragment leads here. A second unbind
 * throws IllegalStateException.
 */
package com.lanrotra.gearsstd.expense_claim.claim_details;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotra.gearsstd.R;

public class ExpenseClaimDetailsDialogFragment_ViewBinding implements Unbinder {
  private ExpenseClaimDetailsDialogFragment target;

  public ExpenseClaimDetailsDialogFragment_ViewBinding(ExpenseClaimDetailsDialogFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is of another class, and uses the quoted field text
    // in the message.
    target.txtClaimInfo = Utils.findRequiredViewAsType(source, R.id.txtClaimInfo, "field 'txtClaimInfo'", TextView.class);
    target.llClaimDetails = Utils.findRequiredViewAsType(source, R.id.llClaimDetails, "field 'llClaimDetails'", LinearLayout.class);
    target.txtClaimTotal = Utils.findRequiredViewAsType(source, R.id.txtClaimTotal, "field 'txtClaimTotal'", TextView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btnEdit, "field 'btnEdit'", Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
    target.btnReferBack = Utils.findRequiredViewAsType(source, R.id.btnReferBack, "field 'btnReferBack'", Button.class);
  }

  @Override
  public void unbind() {
    ExpenseClaimDetailsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeat unbind fail the null check.
    this.target = null;

    target.txtClaimInfo = null;
    target.llClaimDetails = null;
    target.txtClaimTotal = null;
    target.btnEdit = null;
    target.btnDelete = null;
    target.btnReferBack = null;
  }
}
