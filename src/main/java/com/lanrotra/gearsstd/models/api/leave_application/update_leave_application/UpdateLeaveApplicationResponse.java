/*
 * Reuses the shared leave reply shape, its data typed as a plain Object.
 */
package com.lanrotra.gearsstd.models.api.leave_application.update_leave_application;

import com.lanrotra.gearsstd.models.api.leave_application.LeaveResponse;

public class UpdateLeaveApplicationResponse extends LeaveResponse<Object> {
}
