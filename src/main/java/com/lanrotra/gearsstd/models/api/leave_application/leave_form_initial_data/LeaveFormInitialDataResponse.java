/*
 * The shared leave reply whose data holds the form's starting lists.
 */
package com.lanrotra.gearsstd.models.api.leave_application.leave_form_initial_data;

import com.lanrotra.gearsstd.models.api.leave_application.LeaveResponse;

public class LeaveFormInitialDataResponse extends LeaveResponse<Data> {
}
