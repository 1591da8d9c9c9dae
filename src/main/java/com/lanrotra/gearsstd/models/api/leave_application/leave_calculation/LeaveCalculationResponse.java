/*
 * The shared leave reply carrying the calculated day count as its data.
 */
package com.lanrotra.gearsstd.models.api.leave_application.leave_calculation;

import com.lanrotra.gearsstd.models.api.leave_application.LeaveResponse;

public class LeaveCalculationResponse extends LeaveResponse<Data> {
}
