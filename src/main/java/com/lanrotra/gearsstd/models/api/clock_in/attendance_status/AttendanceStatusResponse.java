/*
 * Has no fields or methods, so a parsed reply keeps no values.
 */
package com.lanrotra.gearsstd.models.api.clock_in.attendance_status;

public class AttendanceStatusResponse {
}
