/*
 * Binds the leave form's twelve views by id onto NewLeaveActivity's fields, and unbind() nulls the
 * same twelve. The one-argument constructor searches from the window's decor view, so it must run
 * after setContentView has attached the layout. Each lookup is required: a missing id or a view of
 * another class makes construction throw, so these fields hold views from binding until unbind().
 */
package com.lanrotra.gearsstd.leave_application.new_leave;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotra.gearsstd.R;
import com.google.android.material.textfield.TextInputLayout;

public class NewLeaveActivity_ViewBinding implements Unbinder {
  private NewLeaveActivity target;

  public NewLeaveActivity_ViewBinding(NewLeaveActivity target) {
    // Searching from the decor view finds views anywhere in the window, including the content set
    // by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public NewLeaveActivity_ViewBinding(NewLeaveActivity target, View source) {
    this.target = target;

    // The text field layouts are bound apart from their inner text views because the activity sets
    // errors and end-icon clicks on the layouts.
    target.tilLeaveType = Utils.findRequiredViewAsType(source, R.id.tilLeaveType, "field 'tilLeaveType'", TextInputLayout.class);
    target.actvLeaveType = Utils.findRequiredViewAsType(source, R.id.actvLeaveType, "field 'actvLeaveType'", AutoCompleteTextView.class);
    target.actvCoveringEmployee = Utils.findRequiredViewAsType(source, R.id.actvCoveringEmployee, "field 'actvCoveringEmployee'", AutoCompleteTextView.class);
    target.tilStartDate = Utils.findRequiredViewAsType(source, R.id.tilStartDate, "field 'tilStartDate'", TextInputLayout.class);
    target.actvStartDate = Utils.findRequiredViewAsType(source, R.id.actvStartDate, "field 'actvStartDate'", AutoCompleteTextView.class);
    target.tilEndDate = Utils.findRequiredViewAsType(source, R.id.tilEndDate, "field 'tilEndDate'", TextInputLayout.class);
    target.actvEndDate = Utils.findRequiredViewAsType(source, R.id.actvEndDate, "field 'actvEndDate'", AutoCompleteTextView.class);
    target.cbHalfDay = Utils.findRequiredViewAsType(source, R.id.cbHalfDay, "field 'cbHalfDay'", CheckBox.class);
    target.txtNumberOfDays = Utils.findRequiredViewAsType(source, R.id.txtNumberOfDays, "field 'txtNumberOfDays'", TextView.class);
    target.tilComments = Utils.findRequiredViewAsType(source, R.id.tilComments, "field 'tilComments'", TextInputLayout.class);
    target.btnSaveDraft = Utils.findRequiredViewAsType(source, R.id.btnSaveDraft, "field 'btnSaveDraft'", Button.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    NewLeaveActivity target = this.target;
    // target is cleared right after this check, so only the first unbind() succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tilLeaveType = null;
    target.actvLeaveType = null;
    target.actvCoveringEmployee = null;
    target.tilStartDate = null;
    target.actvStartDate = null;
    target.tilEndDate = null;
    target.actvEndDate = null;
    target.cbHalfDay = null;
    target.txtNumberOfDays = null;
    target.tilComments = null;
    target.btnSaveDraft = null;
    target.btnSubmit = null;
  }
}
