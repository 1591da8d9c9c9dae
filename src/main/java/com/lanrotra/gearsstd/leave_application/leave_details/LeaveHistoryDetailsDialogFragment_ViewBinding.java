/*
 * Looks up the details sheet's three TextViews and five Buttons by id in the inflated view and
 * assigns them to the fragment's fields. unbind() drops the target and nulls the same eight
 * fields. Each lookup is required, so a missing id or a view of another type makes the constructor
 * throw. A second unbind() throws IllegalStateException because target is already null.
 */
package com.lanrotra.gearsstd.leave_application.leave_details;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotra.gearsstd.R;

public class LeaveHistoryDetailsDialogFragment_ViewBinding implements Unbinder {
  private LeaveHistoryDetailsDialogFragment target;

  public LeaveHistoryDetailsDialogFragment_ViewBinding(LeaveHistoryDetailsDialogFragment target, View source) {
    this.target = target;

    target.txtLeaveCode = Utils.findRequiredViewAsType(source, R.id.txtLeaveCode, "field 'txtLeaveCode'", TextView.class);
    target.txtLeaveStatus = Utils.findRequiredViewAsType(source, R.id.txtLeaveStatus, "field 'txtLeaveStatus'", TextView.class);
    target.txtLeaveDetails = Utils.findRequiredViewAsType(source, R.id.txtLeaveDetails, "field 'txtLeaveDetails'", TextView.class);
    // The five buttons bound here are the ones whose visibility the fragment sets from the leave's
    // status.
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btnEdit, "field 'btnEdit'", Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
    target.btnReferBack = Utils.findRequiredViewAsType(source, R.id.btnReferBack, "field 'btnReferBack'", Button.class);
    target.btnRequestCancellation = Utils.findRequiredViewAsType(source, R.id.btnRequestCancellation, "field 'btnRequestCancellation'", Button.class);
    target.btnReferBackCancellation = Utils.findRequiredViewAsType(source, R.id.btnReferBackCancellation, "field 'btnReferBackCancellation'", Button.class);
  }

  @Override
  public void unbind() {
    LeaveHistoryDetailsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the views it no longer shows.
    target.txtLeaveCode = null;
    target.txtLeaveStatus = null;
    target.txtLeaveDetails = null;
    target.btnEdit = null;
    target.btnDelete = null;
    target.btnReferBack = null;
    target.btnRequestCancellation = null;
    target.btnReferBackCancellation = null;
  }
}
