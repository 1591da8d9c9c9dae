/*
 * Uses the shared leave reply shape with its data left as a plain Object.
 */
package com.lanrotra.gearsstd.models.api.leave_application.refer_back_leave_application;

import com.lanrotra.gearsstd.models.api.leave_application.LeaveResponse;

public class ReferBackLeaveResponse extends LeaveResponse<Object> {
}
