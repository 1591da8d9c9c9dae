/*
 * The shared leave reply shape, its data left as a plain Object.
 */
package com.lanrotra.gearsstd.models.api.leave_application.request_cancellation;

import com.lanrotra.gearsstd.models.api.leave_application.LeaveResponse;

public class CancellationRequestResponse extends LeaveResponse<Object> {
}
