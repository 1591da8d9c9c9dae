/*
 * Adds nothing to the claim details reply: success, message and the claim's Data.
 */
package com.lanrotra.gearsstd.models.api.expense_claim.update_expense_claim_detail;

import com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_history_details.ExpenseClaimDetailsResponse;

public class UpdateExpenseClaimDetailResponse extends ExpenseClaimDetailsResponse {
}
