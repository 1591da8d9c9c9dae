/*
 * Fills a leave history row holder's three TextView fields with the views found under their ids in
 * the row's view, and unbind() sets them back to null. Each lookup is required, so a row layout
 * missing one of those ids makes the constructor throw.
 */
package com.lanrotra.gearsstd.leave_application;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotra.gearsstd.R;

public class LeaveHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeaveHistoryAdapter.ViewHolder target;

  public LeaveHistoryAdapter$ViewHolder_ViewBinding(LeaveHistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtLeaveCode = Utils.findRequiredViewAsType(source, R.id.txtLeaveCode, "field 'txtLeaveCode'", TextView.class);
    target.txtLeaveDetails = Utils.findRequiredViewAsType(source, R.id.txtLeaveDetails, "field 'txtLeaveDetails'", TextView.class);
    target.txtLeaveStatus = Utils.findRequiredViewAsType(source, R.id.txtLeaveStatus, "field 'txtLeaveStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaveHistoryAdapter.ViewHolder target = this.target;
    // Only the first unbind() succeeds, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLeaveCode = null;
    target.txtLeaveDetails = null;
    target.txtLeaveStatus = null;
  }
}
