/*
 * The shared leave reply whose data is the list of past applications.
 */
package com.lanrotra.gearsstd.models.api.leave_application.leave_history;

import com.lanrotra.gearsstd.models.api.leave_application.LeaveResponse;

import java.util.List;

public class LeaveHistoryResponse extends LeaveResponse<List<Datum>> {
}
