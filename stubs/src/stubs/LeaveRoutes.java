/*
 * Part of the app server's stand-in for local runs and tests: the signed-in employee's leaves
 * (stored as in data.json "leaves"), the leave form's data and day count, and the leave actions.
 * Days count Monday to Friday, or every day under an isCalenderDays policy; a half day counts half.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

class LeaveRoutes {

    private static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    static void register(StubServer s) {
        s.route("get_employee_leave_list", req -> {
            String from = req.param("date_range_start"), to = req.param("date_range_end"), status = req.param("status");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.array("leaves")) {
                JsonObject leave = e.getAsJsonObject();
                if (leave.get("empId").getAsInt() == req.session().empId
                        && str(leave, "startDate").compareTo(to) <= 0 && str(leave, "endDate").compareTo(from) >= 0
                        && ("all".equals(status) || str(leave, "status").equals(status))) found.add(leave);
            }
            found.sort((a, b) -> str(b, "startDate").compareTo(str(a, "startDate")));
            JsonArray data = new JsonArray();
            for (JsonObject leave : found) data.add(details(s, leave));
            return StubServer.Reply.ok(data);
        });
        s.route("employee_leave_details", req -> handle(() -> StubServer.Reply.ok(details(s, own(s, req, "masterID", null)))));
        action(s, "delete_empLeave", "draft", (req, leave) -> s.array("leaves").remove(leave) ? "Leave application deleted" : null);
        action(s, "refer_back_empLeave", "confirmed", (req, leave) -> set(leave, "draft", null, "Leave application referred back"));
        action(s, "cancel_leave", "approved", (req, leave) -> {
            String comments = req.param("comments");
            if (comments == null || comments.trim().isEmpty()) throw new Refused("A comment is required to request a cancellation");
            return set(leave, "cancellation_request", comments.trim(), "Cancellation requested");
        });
        action(s, "refer_back_empLeave_cancellation", "cancellation_request",
                (req, leave) -> set(leave, "approved", null, "Cancellation request referred back"));

        s.route("leave_form_initial_data", req -> {
            JsonArray types = new JsonArray();
            for (JsonElement e : s.array("leaveTypes")) {
                JsonObject type = e.getAsJsonObject().deepCopy();
                type.add("leaveTypeID", type.remove("id"));
                types.add(type);
            }
            // Covering employees: the others of the signed-in company
            JsonArray employees = new JsonArray();
            for (JsonElement e : s.array("employees")) {
                JsonObject emp = e.getAsJsonObject();
                if (emp.get("id").getAsInt() != req.session().empId
                        && emp.getAsJsonArray("companyIds").contains(new JsonPrimitive(req.session().companyId))) {
                    JsonObject row = new JsonObject();
                    row.add("empID", emp.get("id"));
                    row.add("empCode", emp.get("empCode"));
                    row.add("empName", emp.get("name"));
                    row.add("empDesignation", emp.get("designation"));
                    employees.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("leaveTypes", types);
            data.add("employees", employees);
            return StubServer.Reply.ok(data);
        });
        s.route("leave_employee_calculation", req -> handle(() -> {
            type(s, req.param("leaveTypeID"));
            JsonObject data = new JsonObject();
            data.addProperty("days", days(req.param("startDate"), req.param("endDate"),
                    "1".equals(req.param("halfDay")), "1".equals(req.param("isCalenderDays"))));
            return StubServer.Reply.ok(data);
        }));
        s.route("save_employeesLeave", req -> handle(() -> {
            JsonObject leave = new JsonObject();
            fill(s, req, leave);
            int id = s.nextId("leaves");
            leave.addProperty("id", id);
            leave.addProperty("code", String.format("LA%06d", id));
            leave.addProperty("empId", req.session().empId);
            s.array("leaves").add(leave);
            return StubServer.Reply.ok(details(s, leave), "Leave application saved");
        }));
        s.route("update_employeesLeave", req -> handle(() -> {
            JsonObject leave = own(s, req, "leaveMasterID", "draft");
            fill(s, req, leave);
            return StubServer.Reply.ok(details(s, leave), "Leave application saved");
        }));
    }

    /** A route acting on the employee's own leave in the given status; the change returns the reply message. */
    private static void action(StubServer s, String path, String status, BiFunction<StubServer.Req, JsonObject, String> change) {
        s.route(path, req -> handle(() -> StubServer.Reply.ok(null, change.apply(req, own(s, req, "masterID", status)))));
    }

    private static StubServer.Reply handle(java.util.function.Supplier<StubServer.Reply> route) {
        try {
            return route.get();
        } catch (Refused r) {
            return StubServer.Reply.refuse(r.getMessage());
        }
    }

    private static JsonObject own(StubServer s, StubServer.Req req, String idParam, String status) {
        JsonObject leave = s.find("leaves", "id", req.intParam(idParam));
        if (leave == null || leave.get("empId").getAsInt() != req.session().empId) throw new Refused("Leave application not found");
        if (status != null && !status.equals(str(leave, "status")))
            throw new Refused("This action is not allowed for a leave in status " + str(leave, "status"));
        return leave;
    }

    private static String set(JsonObject leave, String status, String cancellationComment, String message) {
        leave.addProperty("status", status);
        leave.addProperty("cancellationComment", cancellationComment);
        return message;
    }

    /** Checks the form's parts, then writes them into the leave. */
    private static void fill(StubServer s, StubServer.Req req, JsonObject leave) {
        JsonObject type = type(s, req.param("leavetypeid"));
        boolean halfDay = "1".equals(req.param("halfday"));
        double days = days(req.param("startDate"), req.param("endDate"), halfDay, type.get("isCalenderDays").getAsInt() == 1);
        String covering = req.param("coveringEmp");
        Integer coveringEmpId = covering == null ? null : Integer.valueOf(covering.trim());
        if (coveringEmpId != null && (coveringEmpId == req.session().empId || s.employee(coveringEmpId) == null))
            throw new Refused("Please choose another employee to cover");
        leave.add("leaveTypeId", type.get("id"));
        leave.addProperty("coveringEmpId", coveringEmpId);
        leave.addProperty("startDate", req.param("startDate"));
        leave.addProperty("endDate", req.param("endDate"));
        leave.addProperty("halfDay", halfDay);
        leave.addProperty("days", days);
        leave.addProperty("comments", req.param("comments"));
        set(leave, "1".equals(req.param("confirmed")) ? "confirmed" : "draft", null, null);
    }

    private static JsonObject type(StubServer s, String id) {
        JsonObject type = id == null || id.trim().isEmpty() ? null : s.find("leaveTypes", "id", Integer.parseInt(id.trim()));
        if (type == null) throw new Refused("Please select a leave type");
        return type;
    }

    private static double days(String startDate, String endDate, boolean halfDay, boolean calendarDays) {
        LocalDate start, end;
        try {
            start = LocalDate.parse(startDate);
            end = LocalDate.parse(endDate);
        } catch (RuntimeException e) {
            throw new Refused("Please select the start and end dates");
        }
        if (end.isBefore(start)) throw new Refused("The end date cannot be before the start date");
        if (halfDay && !end.equals(start)) throw new Refused("A half day leave must start and end on the same day");
        int count = 0;
        for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1))
            if (calendarDays || day.getDayOfWeek().compareTo(DayOfWeek.SATURDAY) < 0) count++;
        if (count == 0) throw new Refused("The selected dates have no working days");
        return halfDay ? count / 2.0 : count;
    }

    /** The leave as the app reads it, in the list and in its details. */
    private static JsonObject details(StubServer s, JsonObject leave) {
        JsonObject data = new JsonObject();
        data.add("leaveMasterID", leave.get("id"));
        data.add("documentCode", leave.get("code"));
        data.add("leaveTypeID", leave.get("leaveTypeId"));
        data.addProperty("leaveType", str(s.find("leaveTypes", "id", leave.get("leaveTypeId").getAsInt()), "description"));
        data.add("coveringEmpID", leave.get("coveringEmpId"));
        JsonElement covering = leave.get("coveringEmpId");
        data.addProperty("coveringEmpName", covering == null || covering.isJsonNull() ? null : str(s.employee(covering.getAsInt()), "name"));
        for (String key : new String[]{"startDate", "endDate", "halfDay", "days", "comments", "status", "cancellationComment"})
            data.add(key, leave.get(key));
        return data;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }
}
