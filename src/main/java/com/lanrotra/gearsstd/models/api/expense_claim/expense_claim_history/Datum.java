package com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_history;

import com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_history_details.Data;

// A claim as listed, without its lines
public class Datum extends Data {
}
