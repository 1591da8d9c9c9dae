/*
 * Has no fields, unlike the other leave replies, so it keeps nothing.
 */
package com.lanrotra.gearsstd.models.api.leave_application.delete_leave_application_attachment;

public class DeleteLeaveAttachmentResponse {
}
