/*
 * Uses the shared leave reply shape, with data typed only as Object.
 */
package com.lanrotra.gearsstd.models.api.leave_application.submit_leave_application;

import com.lanrotra.gearsstd.models.api.leave_application.LeaveResponse;

public class SubmitLeaveApplicationResponse extends LeaveResponse<Object> {
}
