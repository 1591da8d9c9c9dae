/*
 * Fills the row holder's six text and divider view fields by looking up each id in the given row
 * view, then clears them again on unbind. Each lookup is required, so a missing id or a view of
 * the wrong type fails when the binding is created, not later when the row is drawn.
 */
package com.lanrotra.gearsstd.expense_claim.new_claim;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotra.gearsstd.R;

public class NewClaimDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null is the marker that the bindings were already
   * cleared.
   */
  private NewClaimDetailsAdapter.ViewHolder target;

  public NewClaimDetailsAdapter$ViewHolder_ViewBinding(NewClaimDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtDocRef = Utils.findRequiredViewAsType(source, R.id.txtDocRef, "field 'txtDocRef'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtSegment = Utils.findRequiredViewAsType(source, R.id.txtSegment, "field 'txtSegment'", TextView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.txtOverflowMenu = Utils.findRequiredViewAsType(source, R.id.txtOverflowMenu, "field 'txtOverflowMenu'", TextView.class);
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
  }

  @Override
  public void unbind() {
    NewClaimDetailsAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing, so a double release shows up at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDescription = null;
    target.txtDocRef = null;
    target.txtAmount = null;
    target.txtSegment = null;
    target.txtCategory = null;
    target.txtOverflowMenu = null;
    target.divider5 = null;
  }
}
