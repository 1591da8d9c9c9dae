/*
 * Part of the app server's stand-in for local runs and tests: the signed-in employee's expense
 * claims. A claim's "total" is the sum of its lines; its currency is its first line's.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import stubs.StubServer.Reply;
import stubs.StubServer.Req;

class ClaimRoutes {

    private static final String NOT_DRAFT = "Only a draft expense claim of yours can be changed";

    static void register(StubServer s) {
        s.route("expense_claim_drops", req -> {
            JsonObject data = new JsonObject();
            for (String[] list : new String[][]{{"segment", "segments"}, {"currency", "currencies"}, {"ex_claim", "claimCategories"}})
                if ("true".equals(req.param(list[0]))) data.add(list[1], s.array(list[1]));
            return Reply.ok(data);
        });
        s.route("fetch_expense_claims", req -> {
            List<JsonObject> data = new ArrayList<>();
            for (JsonElement e : s.array("claims")) {
                JsonObject c = e.getAsJsonObject();
                String date = c.get("date").getAsString();
                if (c.get("empId").getAsInt() == req.session().empId && date.compareTo(req.param("date_range_start")) >= 0
                        && date.compareTo(req.param("date_range_end")) <= 0
                        && (req.param("status").equals("all") || req.param("status").equals(c.get("status").getAsString())))
                    data.add(details(s, c));
            }
            data.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
            return Reply.ok(data);
        });
        s.route("fetch_expense_claim", req -> saved(s, claim(s, req, req.intParam("masterID"), 0), null));
        s.route("delete_expense_claim", req -> {
            JsonObject c = claim(s, req, req.intParam("masterID"), 1);
            return c != null && s.array("claims").remove(c) ? Reply.ok(null) : Reply.refuse(NOT_DRAFT);
        });
        s.route("refer_back_expense_claim", req -> setStatus(claim(s, req, req.intParam("masterID"), 2), 1,
                "Only a confirmed expense claim that is not approved can be referred back"));
        s.route("confirm_expense_claim", req -> {
            JsonObject c = claim(s, req, req.intParam("masterID"), 1);
            return c != null && c.getAsJsonArray("lines").size() == 0
                    ? Reply.refuse("Add at least one expense detail before confirming the claim") : setStatus(c, 2, NOT_DRAFT);
        });
        s.route("create_expense_claim", req -> {
            JsonObject c = new JsonObject();
            c.addProperty("id", s.nextId("claims"));
            c.addProperty("code", String.format("EC%06d", s.nextId("claims")));
            c.addProperty("empId", req.session().empId);
            c.addProperty("status", 1);
            c.add("lines", new JsonArray());
            String problem = setHeader(req, c);
            if (problem == null) s.array("claims").add(c);
            return saved(s, c, problem);
        });
        s.route("update_expense_claim", req -> {
            JsonObject c = claim(s, req, req.intParam("id"), 1);
            return saved(s, c, c == null ? NOT_DRAFT : setHeader(req, c));
        });
        s.route("add_expense_claim_details", req -> {
            JsonObject c = claim(s, req, req.intParam("masterID"), 1);
            JsonObject line = new JsonObject();
            int max = 0;
            for (JsonElement e : s.array("claims"))
                for (JsonElement l : e.getAsJsonObject().getAsJsonArray("lines"))
                    max = Math.max(max, l.getAsJsonObject().get("id").getAsInt());
            line.addProperty("id", max + 1);
            String problem = c == null ? NOT_DRAFT : setLine(req, line);
            if (problem == null) c.getAsJsonArray("lines").add(line);
            return saved(s, c, problem);
        });
        s.route("update_expense_claim_details", req -> {
            JsonObject c = claim(s, req, req.intParam("masterID"), 1);
            JsonObject line = line(c, req.intParam("id"));
            return saved(s, c, line == null ? NOT_DRAFT : setLine(req, line));
        });
        // The app sends the line's id as "masterID"
        s.route("delete_expense_claim_detail", req -> {
            for (JsonElement e : s.array("claims")) {
                JsonObject c = claim(s, req, e.getAsJsonObject().get("id").getAsInt(), 1);
                JsonObject line = line(c, req.intParam("masterID"));
                if (line != null) {
                    c.getAsJsonArray("lines").remove(line);
                    return saved(s, c, null);
                }
            }
            return Reply.refuse(NOT_DRAFT);
        });
    }

    /** The signed-in employee's claim with that id and status (0: any), or null. */
    private static JsonObject claim(StubServer s, Req req, int id, int status) {
        JsonObject c = s.find("claims", "id", id);
        return c != null && c.get("empId").getAsInt() == req.session().empId
                && (status == 0 || c.get("status").getAsInt() == status) ? c : null;
    }

    private static JsonObject line(JsonObject c, int id) {
        for (JsonElement l : c == null ? new JsonArray() : c.getAsJsonArray("lines"))
            if (l.getAsJsonObject().get("id").getAsInt() == id) return l.getAsJsonObject();
        return null;
    }

    private static Reply setStatus(JsonObject c, int status, String refusal) {
        if (c == null) return Reply.refuse(refusal);
        c.addProperty("status", status);
        return Reply.ok(null);
    }

    /** The claim with its lines and up-to-date total, or the problem found. */
    private static Reply saved(StubServer s, JsonObject c, String problem) {
        if (problem != null || c == null) return Reply.refuse(problem != null ? problem : "Expense claim not found");
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement l : c.getAsJsonArray("lines"))
            total = total.add(l.getAsJsonObject().get("amount").getAsBigDecimal());
        c.addProperty("total", total.setScale(details(s, c).getAsJsonObject("currency").get("decimalPlaces").getAsInt(), RoundingMode.HALF_UP));
        JsonObject data = details(s, c);
        JsonArray details = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            line.add("claimCategory", s.find("claimCategories", "id", line.remove("categoryId").getAsInt()));
            line.add("segment", s.find("segments", "id", line.remove("segmentId").getAsInt()));
            line.add("currency", s.find("currencies", "id", line.remove("currencyId").getAsInt()));
            details.add(line);
        }
        data.add("details", details);
        return Reply.ok(data);
    }

    /** A claim as listed: no lines, segment and currency as objects. */
    private static JsonObject details(StubServer s, JsonObject c) {
        JsonObject data = new JsonObject();
        for (String key : new String[]{"id", "code", "date", "description", "status", "total"})
            data.add(key, c.get(key));
        data.add("segment", s.find("segments", "id", c.get("segmentId").getAsInt()));
        data.add("currency", currency(s, c));
        return data;
    }

    /** A claim's currency is its first line's. */
    static JsonObject currency(StubServer s, JsonObject c) {
        JsonArray lines = c.getAsJsonArray("lines");
        return lines.size() == 0 ? s.array("currencies").get(0).getAsJsonObject()
                : s.find("currencies", "id", lines.get(0).getAsJsonObject().get("currencyId").getAsInt());
    }

    private static String setHeader(Req req, JsonObject c) {
        if (req.param("description").trim().isEmpty()) return "Description is required";
        c.addProperty("date", req.param("date"));
        c.addProperty("segmentId", req.intParam("segment_id"));
        c.addProperty("description", req.param("description").trim());
        return null;
    }

    private static String setLine(Req req, JsonObject line) {
        BigDecimal amount = new BigDecimal(req.param("amount").trim());
        if (amount.signum() <= 0 || req.param("description").trim().isEmpty())
            return "A description and an amount above zero are required";
        line.addProperty("categoryId", req.intParam("category_id"));
        line.addProperty("segmentId", req.intParam("segment_id"));
        line.addProperty("currencyId", req.intParam("currency_id"));
        line.addProperty("description", req.param("description").trim());
        line.addProperty("reference", req.param("reference"));
        line.addProperty("amount", amount);
        return null;
    }
}
