/*
 * Part of the stand-in for the app's company server (local runs and tests): pending approvals,
 * leave and claim approval details, approving and rejecting. Pending = confirmed leaves and claims
 * of the employee's reports, and pending documents the employee approves.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;

class ApprovalRoutes {

    private static final String[] TABLES = {"leaves", "claims", "documents"};

    static void register(StubServer s) {
        s.route("getAllApprovals", req -> {
            JsonArray rows = new JsonArray();
            for (String table : TABLES) {
                for (JsonElement e : s.array(table)) {
                    JsonObject doc = e.getAsJsonObject();
                    if (!isPending(s, req.session().empId, table, doc)) continue;
                    boolean leave = table.equals("leaves");
                    JsonObject row = new JsonObject();
                    row.add("id", doc.get("id"));
                    row.addProperty("documentID", leave ? "LA" : table.equals("claims") ? "EC" : str(doc, "documentID"));
                    row.addProperty("documentName", leave ? "Leave Application" : table.equals("claims") ? "Expense Claim" : str(doc, "documentName"));
                    row.addProperty("code", str(doc, "code"));
                    row.addProperty("date", str(doc, leave ? "startDate" : "date"));
                    row.addProperty("narration", table.equals("documents") ? str(doc, "narration")
                            : str(s.employee(doc.get("empId").getAsInt()), "name") + " - " + str(doc, leave ? "comments" : "description"));
                    rows.add(row);
                }
            }
            return StubServer.Reply.ok(rows);
        });

        s.route("Approval_Details", req -> {
            String table = "LA".equals(req.param("documentID")) ? "leaves" : "EC".equals(req.param("documentID")) ? "claims" : null;
            JsonObject doc = table == null ? null : s.find(table, "id", req.intParam("documentAutoID"));
            if (doc == null || !isPending(s, req.session().empId, table, doc)) {
                return StubServer.Reply.refuse("This document is not pending your approval");
            }
            JsonObject data = doc.deepCopy();
            data.addProperty("employeeName", str(s.employee(doc.get("empId").getAsInt()), "name"));
            if (table.equals("leaves")) {
                data.addProperty("leaveType", str(s.find("leaveTypes", "id", doc.get("leaveTypeId").getAsInt()), "description"));
            } else {
                // The claim's and each line's currency as objects, as the claims routes send them.
                data.add("currency", ClaimRoutes.currency(s, doc));
                for (JsonElement line : data.getAsJsonArray("lines"))
                    line.getAsJsonObject().add("currency", s.find("currencies", "id", line.getAsJsonObject().remove("currencyId").getAsInt()));
            }
            data.addProperty("level", 1);
            data.addProperty("table", table);
            data.addProperty("field", "id");
            return StubServer.Reply.ok(data);
        });

        // status 1 approves, 2 rejects; either way the document leaves the pending list.
        s.route("update_approval", req -> {
            String table = req.param("table");
            int kind = Arrays.asList(TABLES).indexOf(table);
            JsonObject doc = kind < 0 ? null : s.find(table, req.param("field"), req.intParam("masterid"));
            int status = req.intParam("status");
            if (doc == null || !isPending(s, req.session().empId, table, doc) || (status != 1 && status != 2)) {
                return StubServer.Reply.refuse("This document is not pending your approval");
            }
            boolean approve = status == 1;
            if (kind == 1) {
                doc.addProperty("status", approve ? 3 : 1);
            } else {
                doc.addProperty("status", approve ? "approved" : kind == 0 ? "draft" : "rejected");
            }
            doc.addProperty("approvalComment", req.param("comment"));
            return StubServer.Reply.ok(null, approve ? "Approved" : "Rejected");
        });
    }

    private static boolean isPending(StubServer s, int empId, String table, JsonObject doc) {
        if (table.equals("documents")) {
            return str(doc, "status").equals("pending") && doc.get("approverEmpId").getAsInt() == empId;
        }
        String manager = str(s.employee(doc.get("empId").getAsInt()), "managerId");
        return str(doc, "status").equals(table.equals("leaves") ? "confirmed" : "2") && manager.equals(String.valueOf(empId));
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }
}
