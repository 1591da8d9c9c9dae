/*
 * Connects the merged-document fragment's four view fields to their views in the inflated layout,
 * and clears them on unbind. ButterKnife.bind in onCreateView finds this class by the fragment's
 * class name plus _ViewBinding, so both names must change together.
 */
package com.lanrotra.gearsstd.approvals.document_approval.merged_doc_details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotra.gearsstd.R;

public class ApprovalMergedDocDetailsFragment_ViewBinding implements Unbinder {
  private ApprovalMergedDocDetailsFragment target;

  @UiThread
  public ApprovalMergedDocDetailsFragment_ViewBinding(ApprovalMergedDocDetailsFragment target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, raises an error that names the quoted field. The
    // fragment layout must define all four ids.
    target.llMergedDocDetails = Utils.findRequiredViewAsType(source, R.id.llMergedDocDetails, "field 'llMergedDocDetails'", LinearLayout.class);
    target.txtNoDetailsAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoDetailsAvailable, "field 'txtNoDetailsAvailable'", TextView.class);
    target.rvMergedDocDetails = Utils.findRequiredViewAsType(source, R.id.rvMergedDocDetails, "field 'rvMergedDocDetails'", RecyclerView.class);
    target.txtMergedDocDetailsTotal = Utils.findRequiredViewAsType(source, R.id.txtMergedDocDetailsTotal, "field 'txtMergedDocDetailsTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalMergedDocDetailsFragment target = this.target;
    // unbind may run only once; a second call throws because the target reference was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMergedDocDetails = null;
    target.txtNoDetailsAvailable = null;
    target.rvMergedDocDetails = null;
    target.txtMergedDocDetailsTotal = null;
  }
}
