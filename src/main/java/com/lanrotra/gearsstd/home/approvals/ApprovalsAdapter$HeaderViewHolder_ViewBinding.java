/*
 * Binds the header row's one name text view from its view and clears it on unbind; the header
 * holder's constructor reaches this through ButterKnife.bind.
 */
package com.lanrotra.gearsstd.home.approvals;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotra.gearsstd.R;

public class ApprovalsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ApprovalsAdapter.HeaderViewHolder target;

  public ApprovalsAdapter$HeaderViewHolder_ViewBinding(ApprovalsAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.txtDocumentName = Utils.findRequiredViewAsType(source, R.id.txtDocumentName, "field 'txtDocumentName'", TextView.class);
  }

  @Override
  public void unbind() {
    ApprovalsAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // unbind drops the target as well as nulling the field, so a repeated call fails on the guard
    // above.
    target.txtDocumentName = null;
  }
}
