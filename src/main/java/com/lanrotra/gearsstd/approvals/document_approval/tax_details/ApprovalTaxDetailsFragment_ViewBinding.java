/*
 * Connects the tax fragment's four view fields to their views in the inflated layout and clears
 * them on unbind. ButterKnife.bind in onCreateView finds this class by the fragment's class name
 * plus _ViewBinding.
 */
package com.lanrotra.gearsstd.approvals.document_approval.tax_details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotra.gearsstd.R;

public class ApprovalTaxDetailsFragment_ViewBinding implements Unbinder {
  private ApprovalTaxDetailsFragment target;

  @UiThread
  public ApprovalTaxDetailsFragment_ViewBinding(ApprovalTaxDetailsFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another class, raises an error naming the quoted field. The
    // layout must define all four ids.
    target.llTaxDetails = Utils.findRequiredViewAsType(source, R.id.llTaxDetails, "field 'llTaxDetails'", LinearLayout.class);
    target.txtNoDetailsAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoDetailsAvailable, "field 'txtNoDetailsAvailable'", TextView.class);
    target.rvTaxDetails = Utils.findRequiredViewAsType(source, R.id.rvTaxDetails, "field 'rvTaxDetails'", RecyclerView.class);
    target.txtTaxTotal = Utils.findRequiredViewAsType(source, R.id.txtTaxTotal, "field 'txtTaxTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalTaxDetailsFragment target = this.target;
    // Only one unbind is allowed; a repeated call throws because the target was already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTaxDetails = null;
    target.txtNoDetailsAvailable = null;
    target.rvTaxDetails = null;
    target.txtTaxTotal = null;
  }
}
