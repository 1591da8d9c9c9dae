/*
 * Part of the stand-in for the app's company server (local runs and tests): the signed-in
 * employee's leave applications, the leave form's data and day count, and the actions on a leave.
 * A leave is stored as {"id","code","empId","leaveTypeId","coveringEmpId","startDate","endDate",
 * "halfDay","days","comments","status","cancellationComment"}, status one of draft, confirmed,
 * approved, cancellation_request, cancelled; a leave type as {"id","description","policyMasterID",
 * "isCalenderDays","isAllowminus"}. Days count Monday to Friday, or every day where the policy
 * says isCalenderDays; a half day counts half.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

class LeaveRoutes {

    /** A request the server turns down, with the message the app shows. */
    private static class Refused extends Exception {
        Refused(String message) {
            super(message);
        }
    }

    static void register(StubServer s) {
        s.route("get_employee_leave_list", req -> {
            String from = req.param("date_range_start");
            String to = req.param("date_range_end");
            String status = req.param("status");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.array("leaves")) {
                JsonObject leave = e.getAsJsonObject();
                // Leaves that overlap the range
                if (leave.get("empId").getAsInt() == req.session().empId
                        && str(leave, "startDate").compareTo(to) <= 0 && str(leave, "endDate").compareTo(from) >= 0
                        && ("all".equals(status) || str(leave, "status").equals(status))) {
                    found.add(leave);
                }
            }
            // Newest first
            found.sort((a, b) -> str(b, "startDate").compareTo(str(a, "startDate")));
            JsonArray data = new JsonArray();
            for (JsonObject leave : found) {
                JsonObject row = new JsonObject();
                row.add("leaveMasterID", leave.get("id"));
                row.add("documentCode", leave.get("code"));
                row.addProperty("leaveType", str(s.find("leaveTypes", "id", leave.get("leaveTypeId").getAsInt()), "description"));
                row.add("startDate", leave.get("startDate"));
                row.add("endDate", leave.get("endDate"));
                row.add("status", leave.get("status"));
                data.add(row);
            }
            return StubServer.Reply.ok(data);
        });

        s.route("employee_leave_details", req -> {
            JsonObject leave = own(s, req);
            return leave == null ? notFound() : StubServer.Reply.ok(details(s, leave));
        });

        s.route("delete_empLeave", req -> {
            JsonObject leave = own(s, req);
            if (leave == null) return notFound();
            if (!is(leave, "draft")) return StubServer.Reply.refuse("Only a draft leave application can be deleted");
            s.array("leaves").remove(leave);
            return StubServer.Reply.ok(null, "Leave application deleted");
        });

        s.route("refer_back_empLeave", req -> {
            JsonObject leave = own(s, req);
            if (leave == null) return notFound();
            if (!is(leave, "confirmed"))
                return StubServer.Reply.refuse("Only a confirmed leave application that is not approved can be referred back");
            leave.addProperty("status", "draft");
            return StubServer.Reply.ok(null, "Leave application referred back");
        });

        s.route("cancel_leave", req -> {
            JsonObject leave = own(s, req);
            if (leave == null) return notFound();
            if (!is(leave, "approved")) return StubServer.Reply.refuse("Only an approved leave can be cancelled");
            String comments = req.param("comments");
            if (comments == null || comments.trim().isEmpty())
                return StubServer.Reply.refuse("A comment is required to request a cancellation");
            leave.addProperty("status", "cancellation_request");
            leave.addProperty("cancellationComment", comments.trim());
            return StubServer.Reply.ok(null, "Cancellation requested");
        });

        s.route("refer_back_empLeave_cancellation", req -> {
            JsonObject leave = own(s, req);
            if (leave == null) return notFound();
            if (!is(leave, "cancellation_request"))
                return StubServer.Reply.refuse("This leave has no pending cancellation request");
            leave.addProperty("status", "approved");
            leave.add("cancellationComment", JsonNull.INSTANCE);
            return StubServer.Reply.ok(null, "Cancellation request referred back");
        });

        // Covering employees: the other employees of the signed-in company
        s.route("leave_form_initial_data", req -> {
            JsonArray leaveTypes = new JsonArray();
            for (JsonElement e : s.array("leaveTypes")) {
                JsonObject type = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("leaveTypeID", type.get("id"));
                for (String key : new String[]{"description", "policyMasterID", "isCalenderDays", "isAllowminus"}) {
                    row.add(key, type.get(key));
                }
                leaveTypes.add(row);
            }
            JsonArray employees = new JsonArray();
            for (JsonElement e : s.array("employees")) {
                JsonObject employee = e.getAsJsonObject();
                if (employee.get("id").getAsInt() != req.session().empId
                        && employee.getAsJsonArray("companyIds").contains(new JsonPrimitive(req.session().companyId))) {
                    JsonObject row = new JsonObject();
                    row.add("empID", employee.get("id"));
                    row.add("empCode", employee.get("empCode"));
                    row.add("empName", employee.get("name"));
                    row.add("empDesignation", employee.get("designation"));
                    employees.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("leaveTypes", leaveTypes);
            data.add("employees", employees);
            return StubServer.Reply.ok(data);
        });

        s.route("leave_employee_calculation", req -> {
            try {
                type(s, req.param("leaveTypeID"));
                JsonObject data = new JsonObject();
                data.addProperty("days", days(req.param("startDate"), req.param("endDate"),
                        "1".equals(req.param("halfDay")), "1".equals(req.param("isCalenderDays"))));
                return StubServer.Reply.ok(data);
            } catch (Refused r) {
                return StubServer.Reply.refuse(r.getMessage());
            }
        });

        s.route("save_employeesLeave", req -> {
            try {
                JsonObject leave = new JsonObject();
                fill(s, req, leave);
                int id = s.nextId("leaves");
                leave.addProperty("id", id);
                leave.addProperty("code", String.format("LA%06d", id));
                leave.addProperty("empId", req.session().empId);
                s.array("leaves").add(leave);
                return StubServer.Reply.ok(details(s, leave), savedMessage(leave));
            } catch (Refused r) {
                return StubServer.Reply.refuse(r.getMessage());
            }
        });

        s.route("update_employeesLeave", req -> {
            JsonObject leave = s.find("leaves", "id", req.intParam("leaveMasterID"));
            if (leave == null || leave.get("empId").getAsInt() != req.session().empId) return notFound();
            if (!is(leave, "draft")) return StubServer.Reply.refuse("Only a draft leave application can be edited");
            try {
                fill(s, req, leave);
                return StubServer.Reply.ok(details(s, leave), savedMessage(leave));
            } catch (Refused r) {
                return StubServer.Reply.refuse(r.getMessage());
            }
        });
    }

    /** Checks the form's parts, then writes them into the leave; nothing is written on a refusal. */
    private static void fill(StubServer s, StubServer.Req req, JsonObject leave) throws Refused {
        JsonObject type = type(s, req.param("leavetypeid"));
        boolean halfDay = "1".equals(req.param("halfday"));
        double days = days(req.param("startDate"), req.param("endDate"), halfDay, type.get("isCalenderDays").getAsInt() == 1);
        String coveringEmp = req.param("coveringEmp");
        Integer coveringEmpId = coveringEmp == null || coveringEmp.isEmpty() ? null : Integer.valueOf(coveringEmp.trim());
        if (coveringEmpId != null && (coveringEmpId == req.session().empId || s.employee(coveringEmpId) == null)) {
            throw new Refused("Please choose another employee to cover for you");
        }
        leave.add("leaveTypeId", type.get("id"));
        leave.addProperty("coveringEmpId", coveringEmpId);
        leave.addProperty("startDate", req.param("startDate"));
        leave.addProperty("endDate", req.param("endDate"));
        leave.addProperty("halfDay", halfDay);
        leave.addProperty("days", days);
        leave.addProperty("comments", req.param("comments"));
        leave.addProperty("status", "1".equals(req.param("confirmed")) ? "confirmed" : "draft");
        leave.add("cancellationComment", JsonNull.INSTANCE);
    }

    private static JsonObject type(StubServer s, String leaveTypeId) throws Refused {
        JsonObject type = leaveTypeId == null || leaveTypeId.trim().isEmpty() ? null
                : s.find("leaveTypes", "id", Integer.parseInt(leaveTypeId.trim()));
        if (type == null) {
            throw new Refused("Please select a leave type");
        }
        return type;
    }

    private static double days(String startDate, String endDate, boolean halfDay, boolean calendarDays) throws Refused {
        LocalDate start;
        LocalDate end;
        try {
            start = LocalDate.parse(startDate);
            end = LocalDate.parse(endDate);
        } catch (DateTimeParseException | NullPointerException e) {
            throw new Refused("Please select the start and end dates");
        }
        if (end.isBefore(start)) throw new Refused("The end date cannot be before the start date");
        if (halfDay && !end.equals(start)) throw new Refused("A half day leave must start and end on the same day");
        int count = 0;
        for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
            if (calendarDays || day.getDayOfWeek().compareTo(DayOfWeek.SATURDAY) < 0) count++;
        }
        if (count == 0) throw new Refused("The selected dates have no working days");
        return halfDay ? count / 2.0 : count;
    }

    private static JsonObject details(StubServer s, JsonObject leave) {
        JsonObject data = new JsonObject();
        data.add("leaveMasterID", leave.get("id"));
        data.add("documentCode", leave.get("code"));
        data.add("leaveTypeID", leave.get("leaveTypeId"));
        data.addProperty("leaveType", str(s.find("leaveTypes", "id", leave.get("leaveTypeId").getAsInt()), "description"));
        data.add("coveringEmpID", leave.get("coveringEmpId"));
        JsonElement coveringEmpId = leave.get("coveringEmpId");
        data.addProperty("coveringEmpName", coveringEmpId == null || coveringEmpId.isJsonNull() ? null
                : str(s.employee(coveringEmpId.getAsInt()), "name"));
        for (String key : new String[]{"startDate", "endDate", "halfDay", "days", "comments", "status", "cancellationComment"}) {
            data.add(key, leave.get(key));
        }
        return data;
    }

    private static String savedMessage(JsonObject leave) {
        return is(leave, "confirmed") ? "Leave application submitted" : "Leave application saved as draft";
    }

    private static JsonObject own(StubServer s, StubServer.Req req) {
        JsonObject leave = s.find("leaves", "id", req.intParam("masterID"));
        return leave != null && leave.get("empId").getAsInt() == req.session().empId ? leave : null;
    }

    private static StubServer.Reply notFound() {
        return StubServer.Reply.refuse("Leave application not found");
    }

    private static boolean is(JsonObject leave, String status) {
        return status.equals(str(leave, "status"));
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }
}
