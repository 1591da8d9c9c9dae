/*
 * Takes the claim details reply shape as is: success, message, claim Data.
 */
package com.lanrotra.gearsstd.models.api.expense_claim.confirm_expense_claim;

import com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_history_details.ExpenseClaimDetailsResponse;

public class ConfirmExpenseClaimResponse extends ExpenseClaimDetailsResponse {
}
