/*
 * Binds the discount fragment's four views by id from its inflated layout and sets them back to
 * null in unbind. A lookup throws IllegalStateException when a view is missing or has the wrong
 * type. ButterKnife.bind in onCreateView creates this object, and only one unbind is allowed: a
 * second call finds target already null and throws.
 */
package com.lanrotra.gearsstd.approvals.document_approval.discount_details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotra.gearsstd.R;

public class ApprovalDiscountDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as released.
   */
  private ApprovalDiscountDetailsFragment target;

  public ApprovalDiscountDetailsFragment_ViewBinding(ApprovalDiscountDetailsFragment target,
      View source) {
    this.target = target;

    target.llDiscountDetails = Utils.findRequiredViewAsType(source, R.id.llDiscountDetails, "field 'llDiscountDetails'", LinearLayout.class);
    target.txtNoDetailsAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoDetailsAvailable, "field 'txtNoDetailsAvailable'", TextView.class);
    target.rvDiscountDetails = Utils.findRequiredViewAsType(source, R.id.rvDiscountDetails, "field 'rvDiscountDetails'", RecyclerView.class);
    target.txtDiscountTotal = Utils.findRequiredViewAsType(source, R.id.txtDiscountTotal, "field 'txtDiscountTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    ApprovalDiscountDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDiscountDetails = null;
    target.txtNoDetailsAvailable = null;
    target.rvDiscountDetails = null;
    target.txtDiscountTotal = null;
  }
}
