/*
 * Binds the item-details fragment's container, list, total text and empty-list message from its
 * inflated view, and clears those fields again in unbind. Each lookup fails with
 * IllegalStateException if its id is absent or has the wrong type.
 */
package com.lanrotra.gearsstd.approvals.document_approval.item_details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotra.gearsstd.R;

public class ApprovalItemDetailsFragment_ViewBinding implements Unbinder {
  private ApprovalItemDetailsFragment target;

  @UiThread
  public ApprovalItemDetailsFragment_ViewBinding(ApprovalItemDetailsFragment target, View source) {
    this.target = target;

    target.llItemDetails = Utils.findRequiredViewAsType(source, R.id.llItemDetails, "field 'llItemDetails'", LinearLayout.class);
    target.rvItemDetails = Utils.findRequiredViewAsType(source, R.id.rvItemDetails, "field 'rvItemDetails'", RecyclerView.class);
    target.txtItemTotal = Utils.findRequiredViewAsType(source, R.id.txtItemTotal, "field 'txtItemTotal'", TextView.class);
    target.txtNoDetailsAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoDetailsAvailable, "field 'txtNoDetailsAvailable'", TextView.class);
  }

  @Override
  public void unbind() {
    ApprovalItemDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind fails at the check above rather
    // than clearing twice.
    this.target = null;

    target.llItemDetails = null;
    target.rvItemDetails = null;
    target.txtItemTotal = null;
    target.txtNoDetailsAvailable = null;
  }
}
