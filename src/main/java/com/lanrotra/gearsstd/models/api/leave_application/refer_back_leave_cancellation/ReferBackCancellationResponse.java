/*
 * Reuses the shared leave reply with data typed as a plain Object.
 */
package com.lanrotra.gearsstd.models.api.leave_application.refer_back_leave_cancellation;

import com.lanrotra.gearsstd.models.api.leave_application.LeaveResponse;

public class ReferBackCancellationResponse extends LeaveResponse<Object> {
}
