/*
 * Looks up the new-claim screen's nine views by id, stores them in the activity's fields, and
 * clears those fields again in unbind. The one-argument constructor searches from the window's
 * decor view, so it can find the views only after the activity has set its content view. Each
 * lookup throws if its id is missing or the view there has another type. After unbind the binder
 * holds no target, and a second unbind throws.
 */
package com.lanrotra.gearsstd.expense_claim.new_claim;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotra.gearsstd.R;

public class NewClaimActivity_ViewBinding implements Unbinder {
  private NewClaimActivity target;

  /**
   * Binds against the whole window hierarchy, so a view anywhere in the content layout can be
   * found without the caller passing a root.
   */
  public NewClaimActivity_ViewBinding(NewClaimActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewClaimActivity_ViewBinding(NewClaimActivity target, View source) {
    this.target = target;

    target.txtClaimDate = Utils.findRequiredViewAsType(source, R.id.txtClaimDate, "field 'txtClaimDate'", TextView.class);
    target.spSegment = Utils.findRequiredViewAsType(source, R.id.spSegment, "field 'spSegment'", Spinner.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", EditText.class);
    target.btnSaveClaim = Utils.findRequiredViewAsType(source, R.id.btnSaveClaim, "field 'btnSaveClaim'", Button.class);
    target.llClaimLines = Utils.findRequiredViewAsType(source, R.id.llClaimLines, "field 'llClaimLines'", LinearLayout.class);
    target.btnAddDetail = Utils.findRequiredViewAsType(source, R.id.btnAddDetail, "field 'btnAddDetail'", Button.class);
    target.rvClaimDetails = Utils.findRequiredViewAsType(source, R.id.rvClaimDetails, "field 'rvClaimDetails'", RecyclerView.class);
    target.txtClaimTotal = Utils.findRequiredViewAsType(source, R.id.txtClaimTotal, "field 'txtClaimTotal'", TextView.class);
    target.btnConfirmClaim = Utils.findRequiredViewAsType(source, R.id.btnConfirmClaim, "field 'btnConfirmClaim'", Button.class);
  }

  @Override
  public void unbind() {
    NewClaimActivity target = this.target;
    // This guard makes unbind one-shot: the first call nulls target, so a repeated call fails here
    // instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected once the activity's hierarchy is gone,
    // even if this binder object is still held.
    target.txtClaimDate = null;
    target.spSegment = null;
    target.etDescription = null;
    target.btnSaveClaim = null;
    target.llClaimLines = null;
    target.btnAddDetail = null;
    target.rvClaimDetails = null;
    target.txtClaimTotal = null;
    target.btnConfirmClaim = null;
  }
}
