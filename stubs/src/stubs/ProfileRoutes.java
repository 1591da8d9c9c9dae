/*
 * Part of the stand-in for the app's company server (local runs and tests).
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Payslips of the token's user and company ("payroll"), and the user's attendance records
 * ("attendance").
 */
class ProfileRoutes {

    static void register(StubServer s) {
        s.route("payroll_months", req -> StubServer.Reply.ok(payrolls(s, req.session())));
        s.route("payslip", req -> {
            for (JsonObject payroll : payrolls(s, req.session())) {
                if (payroll.get("id").getAsInt() == req.intParam("id")
                        && payroll.get("isNonPayroll").getAsString().equals(req.param("isNonPayroll"))) {
                    return StubServer.Reply.ok(payslip(payroll));
                }
            }
            return StubServer.Reply.refuse("Payslip not found");
        });
        // Dates are "yyyy-MM-dd", so text order is date order. No type asked for means every type.
        s.route("attendance_list", req -> {
            String from = req.param("from_date");
            String to = req.param("to_date");
            List<String> types = req.params("att_type[]");
            JsonArray records = new JsonArray();
            for (JsonElement e : s.array("attendance")) {
                JsonObject record = e.getAsJsonObject();
                String date = record.get("date").getAsString();
                if (record.get("empId").getAsInt() == req.session().empId
                        && date.compareTo(from) >= 0 && date.compareTo(to) <= 0
                        && (types.isEmpty() || types.contains(record.get("status").getAsString()))) {
                    records.add(record);
                }
            }
            return StubServer.Reply.ok(records);
        });
    }

    private static List<JsonObject> payrolls(StubServer s, StubServer.Session session) {
        List<JsonObject> payrolls = new ArrayList<>();
        for (JsonElement e : s.array("payroll")) {
            JsonObject payroll = e.getAsJsonObject();
            if (payroll.get("empId").getAsInt() == session.empId && payroll.get("companyId").getAsInt() == session.companyId) {
                payrolls.add(payroll);
            }
        }
        return payrolls;
    }

    /** Splits the lines by type; net pay is the earnings less the deductions. */
    private static JsonObject payslip(JsonObject payroll) {
        JsonArray earnings = new JsonArray();
        JsonArray deductions = new JsonArray();
        double netPay = 0;
        for (JsonElement e : payroll.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject();
            boolean earning = line.get("type").getAsString().equals("earning");
            (earning ? earnings : deductions).add(line);
            netPay += earning ? line.get("amount").getAsDouble() : -line.get("amount").getAsDouble();
        }
        JsonObject slip = new JsonObject();
        slip.add("currency", payroll.get("currency"));
        slip.add("decimalPlaces", payroll.get("decimalPlaces"));
        slip.add("earnings", earnings);
        slip.add("deductions", deductions);
        slip.addProperty("netPay", netPay);
        return slip;
    }
}
