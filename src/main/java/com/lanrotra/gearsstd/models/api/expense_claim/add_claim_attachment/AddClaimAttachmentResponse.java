/*
 * Has no fields, so nothing from an attachment reply is kept.
 */
package com.lanrotra.gearsstd.models.api.expense_claim.add_claim_attachment;

public class AddClaimAttachmentResponse {
}
