/*
 * Looks up the attendance history screen's two date fields, its list and its empty-state text in a
 * view tree, and stores them into the activity's fields. unbind sets them back to null. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any root it is given. unbind works once: a second call throws IllegalStateException
 * because the target reference is already null.
 */
package com.lanrotra.gearsstd.attendance_history;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotra.gearsstd.R;

public class AttendanceHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null afterwards marks the bindings as cleared.
   */
  private AttendanceHistoryActivity target;

  public AttendanceHistoryActivity_ViewBinding(AttendanceHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceHistoryActivity_ViewBinding(AttendanceHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // uses the quoted field text in the message.
    target.actvStartDate = Utils.findRequiredViewAsType(source, R.id.actvStartDate, "field 'actvStartDate'", AutoCompleteTextView.class);
    target.actvEndDate = Utils.findRequiredViewAsType(source, R.id.actvEndDate, "field 'actvEndDate'", AutoCompleteTextView.class);
    target.rvAttendanceHistory = Utils.findRequiredViewAsType(source, R.id.rvAttendanceHistory, "field 'rvAttendanceHistory'", RecyclerView.class);
    target.txtNoRecordsFound = Utils.findRequiredViewAsType(source, R.id.txtNoRecordsFound, "field 'txtNoRecordsFound'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendanceHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields means any repeat call fails the null check
    // above.
    this.target = null;

    target.actvStartDate = null;
    target.actvEndDate = null;
    target.rvAttendanceHistory = null;
    target.txtNoRecordsFound = null;
  }
}
