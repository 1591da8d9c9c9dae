/*
 * Resolves the fragment's four views by id from the inflated layout into its fields, and sets them
 * back to null on unbind. Each lookup throws IllegalStateException if an id is absent or the view
 * has another type. ButterKnife.bind in onCreateView creates this object, and unbind may run only
 * once: a second call throws because target is already null.
 */
package com.lanrotra.gearsstd.approvals.document_approval.advance_details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotra.gearsstd.R;

public class ApprovalAdvanceDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and unbind checks it to refuse a second call.
   */
  private ApprovalAdvanceDetailsFragment target;

  public ApprovalAdvanceDetailsFragment_ViewBinding(ApprovalAdvanceDetailsFragment target,
      View source) {
    this.target = target;

    target.llAdvanceDetails = Utils.findRequiredViewAsType(source, R.id.llAdvanceDetails, "field 'llAdvanceDetails'", LinearLayout.class);
    target.txtNoDetailsAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoDetailsAvailable, "field 'txtNoDetailsAvailable'", TextView.class);
    target.rvAdvanceDetails = Utils.findRequiredViewAsType(source, R.id.rvAdvanceDetails, "field 'rvAdvanceDetails'", RecyclerView.class);
    target.txtAdvanceTotal = Utils.findRequiredViewAsType(source, R.id.txtAdvanceTotal, "field 'txtAdvanceTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    ApprovalAdvanceDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAdvanceDetails = null;
    target.txtNoDetailsAvailable = null;
    target.rvAdvanceDetails = null;
    target.txtAdvanceTotal = null;
  }
}
