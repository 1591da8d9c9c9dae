/*
 * ButterKnife binding for the GL details fragment: the constructor, meant for the UI thread, finds
 * the container, the empty message, the list and both total texts inside the fragment's inflated
 * view, and unbind nulls them.
 */
package com.lanrotra.gearsstd.approvals.document_approval.gl_details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotra.gearsstd.R;

public class ApprovalJournalVoucherGLDetailsFragment_ViewBinding implements Unbinder {
  private ApprovalJournalVoucherGLDetailsFragment target;

  @UiThread
  public ApprovalJournalVoucherGLDetailsFragment_ViewBinding(ApprovalJournalVoucherGLDetailsFragment target,
      View source) {
    this.target = target;

    target.llGLDetails = Utils.findRequiredViewAsType(source, R.id.llGLDetails, "field 'llGLDetails'", LinearLayout.class);
    target.txtNoDetailsAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoDetailsAvailable, "field 'txtNoDetailsAvailable'", TextView.class);
    target.rvGLDetails = Utils.findRequiredViewAsType(source, R.id.rvGLDetails, "field 'rvGLDetails'", RecyclerView.class);
    target.txtDebitTotal = Utils.findRequiredViewAsType(source, R.id.txtDebitTotal, "field 'txtDebitTotal'", TextView.class);
    target.txtCreditTotal = Utils.findRequiredViewAsType(source, R.id.txtCreditTotal, "field 'txtCreditTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalJournalVoucherGLDetailsFragment target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llGLDetails = null;
    target.txtNoDetailsAvailable = null;
    target.rvGLDetails = null;
    target.txtDebitTotal = null;
    target.txtCreditTotal = null;
  }
}
