/*
 * The shared leave reply whose data is one application's details.
 */
package com.lanrotra.gearsstd.models.api.leave_application.leave_history_details;

import com.lanrotra.gearsstd.models.api.leave_application.LeaveResponse;

public class LeaveHistoryDetailsResponse extends LeaveResponse<Data> {
}
