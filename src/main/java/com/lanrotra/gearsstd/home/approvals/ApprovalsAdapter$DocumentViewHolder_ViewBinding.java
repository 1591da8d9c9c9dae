/*
 * Fills a document row holder's three text fields from the row's view and empties them on unbind.
 * ApprovalsAdapter.DocumentViewHolder reaches this class through ButterKnife.bind(this, itemView)
 * in its constructor.
 */
package com.lanrotra.gearsstd.home.approvals;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotra.gearsstd.R;

public class ApprovalsAdapter$DocumentViewHolder_ViewBinding implements Unbinder {
  private ApprovalsAdapter.DocumentViewHolder target;

  public ApprovalsAdapter$DocumentViewHolder_ViewBinding(ApprovalsAdapter.DocumentViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if layout_approval_document_item lacks the id or holds something other
    // than a TextView under it, so the layout and these ids must change together.
    target.txtDocumentCode = Utils.findRequiredViewAsType(source, R.id.txtDocumentCode, "field 'txtDocumentCode'", TextView.class);
    target.txtDocumentDate = Utils.findRequiredViewAsType(source, R.id.txtDocumentDate, "field 'txtDocumentDate'", TextView.class);
    target.txtNarration = Utils.findRequiredViewAsType(source, R.id.txtNarration, "field 'txtNarration'", TextView.class);
  }

  @Override
  public void unbind() {
    ApprovalsAdapter.DocumentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDocumentCode = null;
    target.txtDocumentDate = null;
    target.txtNarration = null;
  }
}
