/*
 * Part of the stand-in for the app's company server (local runs and tests): the signed-in
 * employee's pending approvals, leave and claim approval details, and approving or rejecting.
 * Pending = confirmed leaves and claims of the employee's direct reports, plus pending documents
 * whose approver is the employee.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class ApprovalRoutes {

    static void register(StubServer s) {
        s.route("getAllApprovals", req -> list(s, req.session().empId));
        s.route("Approval_Details", req -> details(s, req.session().empId, req.intParam("documentAutoID"), req.param("documentID")));
        s.route("update_approval", req -> update(s, req));
    }

    private static StubServer.Reply list(StubServer s, int empId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.array("leaves")) {
            JsonObject leave = e.getAsJsonObject();
            if (isPending(s, empId, "leaves", leave)) {
                rows.add(row(leave.get("id").getAsInt(), "LA", "Leave Application", str(leave, "code"), str(leave, "startDate"),
                        employeeName(s, leave) + " - " + str(leave, "comments")));
            }
        }
        for (JsonElement e : s.array("claims")) {
            JsonObject claim = e.getAsJsonObject();
            if (isPending(s, empId, "claims", claim)) {
                rows.add(row(claim.get("id").getAsInt(), "EC", "Expense Claim", str(claim, "code"), str(claim, "date"),
                        employeeName(s, claim) + " - " + str(claim, "description")));
            }
        }
        for (JsonElement e : s.array("documents")) {
            JsonObject doc = e.getAsJsonObject();
            if (isPending(s, empId, "documents", doc)) {
                String documentID = str(doc, "documentID");
                rows.add(row(doc.get("id").getAsInt(), documentID, doc.has("documentName") ? str(doc, "documentName") : documentID,
                        str(doc, "code"), str(doc, "date"), str(doc, "narration")));
            }
        }
        return StubServer.Reply.ok(rows);
    }

    private static StubServer.Reply details(StubServer s, int empId, int id, String documentID) {
        String table = "LA".equals(documentID) ? "leaves" : "EC".equals(documentID) ? "claims" : null;
        JsonObject doc = table == null ? null : s.find(table, "id", id);
        if (doc == null || !isPending(s, empId, table, doc)) {
            return StubServer.Reply.refuse("This document is not pending your approval");
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("employeeName", employeeName(s, doc));
        if (table.equals("leaves")) {
            JsonObject type = s.find("leaveTypes", "id", doc.get("leaveTypeId").getAsInt());
            data.addProperty("leaveType", type == null ? "" : str(type, "description"));
            data.addProperty("startDate", str(doc, "startDate"));
            data.addProperty("endDate", str(doc, "endDate"));
            data.add("days", doc.get("days"));
            data.addProperty("comments", str(doc, "comments"));
        } else {
            data.addProperty("date", str(doc, "date"));
            data.addProperty("description", str(doc, "description"));
            JsonArray lines = new JsonArray();
            for (JsonElement e : doc.getAsJsonArray("lines")) {
                JsonObject line = new JsonObject();
                line.addProperty("description", str(e.getAsJsonObject(), "description"));
                line.addProperty("amount", e.getAsJsonObject().get("amount").getAsDouble());
                lines.add(line);
            }
            data.add("lines", lines);
        }
        // What the app sends back with its decision: one approval level, and where the document is kept.
        data.addProperty("level", 1);
        data.addProperty("table", table);
        data.addProperty("field", "id");
        return StubServer.Reply.ok(data);
    }

    /** status 1 approves, 2 rejects; the document then leaves the pending list. */
    private static StubServer.Reply update(StubServer s, StubServer.Req req) {
        String table = req.param("table");
        boolean known = "leaves".equals(table) || "claims".equals(table) || "documents".equals(table);
        JsonObject doc = known ? s.find(table, req.param("field"), req.intParam("masterid")) : null;
        if (doc == null || !isPending(s, req.session().empId, table, doc)) {
            return StubServer.Reply.refuse("This document is not pending your approval");
        }
        int status = req.intParam("status");
        if (status != 1 && status != 2) {
            return StubServer.Reply.refuse("Unknown approval status");
        }
        boolean approve = status == 1;
        if (table.equals("leaves")) {
            doc.addProperty("status", approve ? "approved" : "draft");
        } else if (table.equals("claims")) {
            doc.addProperty("status", approve ? 3 : 1);
        } else {
            doc.addProperty("status", approve ? "approved" : "rejected");
        }
        doc.addProperty("approvalComment", req.param("comment"));
        return StubServer.Reply.ok(null, approve ? "Approved successfully" : "Rejected successfully");
    }

    private static boolean isPending(StubServer s, int empId, String table, JsonObject doc) {
        switch (table) {
            case "leaves":
                return "confirmed".equals(str(doc, "status")) && managerOf(s, doc) == empId;
            case "claims":
                return doc.get("status").getAsInt() == 2 && managerOf(s, doc) == empId;
            default:
                return "pending".equals(str(doc, "status")) && doc.get("approverEmpId").getAsInt() == empId;
        }
    }

    private static int managerOf(StubServer s, JsonObject doc) {
        JsonObject employee = s.employee(doc.get("empId").getAsInt());
        return str(employee, "managerId").isEmpty() ? -1 : employee.get("managerId").getAsInt();
    }

    private static String employeeName(StubServer s, JsonObject doc) {
        return str(s.employee(doc.get("empId").getAsInt()), "name");
    }

    private static JsonObject row(int id, String documentID, String documentName, String code, String date, String narration) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("documentID", documentID);
        row.addProperty("documentName", documentName);
        row.addProperty("code", code);
        row.addProperty("date", date);
        row.addProperty("narration", narration);
        return row;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }
}
