/*
 * Has no fields, so a delete attachment reply keeps no values.
 */
package com.lanrotra.gearsstd.models.api.expense_claim.delete_claim_attachment;

public class DeleteClaimAttachmentResponse {
}
