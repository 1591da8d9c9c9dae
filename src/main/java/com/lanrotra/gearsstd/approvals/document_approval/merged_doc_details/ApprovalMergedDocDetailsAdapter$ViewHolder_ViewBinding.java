/*
 * Wires each view field of the merged-document row holder to its view in the inflated row layout,
 * and releases those references again. The constructor looks up eight views by id and casts each
 * one to its field's type. unbind drops the holder reference and nulls every field, and it may run
 * only once.
 */
package com.lanrotra.gearsstd.approvals.document_approval.merged_doc_details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotra.gearsstd.R;
import com.github.ivbaranov.mli.MaterialLetterIcon;

/**
 * ButterKnife.bind finds this class by the target's binary class name plus the _ViewBinding
 * suffix. Its name must therefore change whenever the outer adapter or the inner ViewHolder is
 * renamed.
 */
public class ApprovalMergedDocDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApprovalMergedDocDetailsAdapter.ViewHolder target;

  @UiThread
  public ApprovalMergedDocDetailsAdapter$ViewHolder_ViewBinding(ApprovalMergedDocDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup raises an error naming the quoted field when the id is missing from the row
    // layout or the view has another class. All eight ids must exist in the layout.
    target.txtDocCode = Utils.findRequiredViewAsType(source, R.id.txtDocCode, "field 'txtDocCode'", TextView.class);
    target.txtDocDate = Utils.findRequiredViewAsType(source, R.id.txtDocDate, "field 'txtDocDate'", TextView.class);
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
    target.txtSegment = Utils.findRequiredViewAsType(source, R.id.txtSegment, "field 'txtSegment'", TextView.class);
    target.txtReference = Utils.findRequiredViewAsType(source, R.id.txtReference, "field 'txtReference'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.mliDocId = Utils.findRequiredViewAsType(source, R.id.mliDocId, "field 'mliDocId'", MaterialLetterIcon.class);
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalMergedDocDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind call fails the null check
    // above.
    this.target = null;

    target.txtDocCode = null;
    target.txtDocDate = null;
    target.guideline5 = null;
    target.txtSegment = null;
    target.txtReference = null;
    target.txtAmount = null;
    target.mliDocId = null;
    target.divider5 = null;
  }
}
