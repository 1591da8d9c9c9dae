/*
 * Part of the stand-in for the app's company server (local runs and tests): the signed-in
 * employee's expense claims and their lines. A claim is stored as
 * {"id","code","empId","date","segmentId","description","status" (1 draft, 2 confirmed, 3 approved),
 * "total","lines":[{"id","categoryId","description","reference","segmentId","currencyId","amount"}]};
 * "total" is kept as the sum of the line amounts, rounded to the claim currency's decimal places.
 * The claim currency is that of its first line (else the first currency). Replies show a claim as
 * {"id","code","date","description","segment","status","total","currency","details":[{"id",
 * "claimCategory","description","reference","segment","currency","amount"}]}.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

class ClaimRoutes {

    static void register(StubServer s) {
        s.route("expense_claim_drops", req -> {
            JsonObject data = new JsonObject();
            if ("true".equals(req.param("segment"))) data.add("segments", s.array("segments"));
            if ("true".equals(req.param("currency"))) data.add("currencies", s.array("currencies"));
            if ("true".equals(req.param("ex_claim"))) data.add("claimCategories", s.array("claimCategories"));
            return StubServer.Reply.ok(data);
        });

        s.route("fetch_expense_claims", req -> {
            String from = req.param("date_range_start");
            String to = req.param("date_range_end");
            String status = req.param("status");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.array("claims")) {
                JsonObject claim = e.getAsJsonObject();
                String date = claim.get("date").getAsString();
                if (claim.get("empId").getAsInt() == req.session().empId
                        && date.compareTo(from) >= 0 && date.compareTo(to) <= 0
                        && ("all".equals(status) || claim.get("status").getAsString().equals(status))) {
                    found.add(claim);
                }
            }
            // Newest first
            found.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
            JsonArray data = new JsonArray();
            for (JsonObject claim : found) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "code", "date", "description", "total", "status"}) {
                    row.add(key, claim.get(key));
                }
                row.add("currency", currency(s, claim));
                data.add(row);
            }
            return StubServer.Reply.ok(data);
        });

        s.route("fetch_expense_claim", req -> {
            JsonObject claim = ownClaim(s, req, req.intParam("masterID"));
            return claim == null ? notFound() : StubServer.Reply.ok(details(s, claim));
        });

        s.route("delete_expense_claim", req -> {
            JsonObject claim = ownClaim(s, req, req.intParam("masterID"));
            if (claim == null) return notFound();
            if (status(claim) != 1) return StubServer.Reply.refuse("Only a draft expense claim can be deleted");
            s.array("claims").remove(claim);
            return StubServer.Reply.ok(null, "Expense claim deleted");
        });

        s.route("refer_back_expense_claim", req -> {
            JsonObject claim = ownClaim(s, req, req.intParam("masterID"));
            if (claim == null) return notFound();
            if (status(claim) != 2)
                return StubServer.Reply.refuse("Only a confirmed expense claim that is not approved can be referred back");
            claim.addProperty("status", 1);
            return StubServer.Reply.ok(null, "Expense claim referred back");
        });

        s.route("create_expense_claim", req -> {
            JsonObject claim = new JsonObject();
            String problem = header(s, req, claim);
            if (problem != null) return StubServer.Reply.refuse(problem);
            int id = s.nextId("claims");
            claim.addProperty("id", id);
            claim.addProperty("code", String.format("EC%06d", id));
            claim.addProperty("empId", req.session().empId);
            claim.addProperty("status", 1);
            claim.add("lines", new JsonArray());
            updateTotal(s, claim);
            s.array("claims").add(claim);
            return StubServer.Reply.ok(details(s, claim), "Expense claim created");
        });

        s.route("update_expense_claim", req -> {
            JsonObject claim = draft(s, req, req.intParam("id"));
            if (claim == null) return notDraft();
            String problem = header(s, req, claim);
            return problem != null ? StubServer.Reply.refuse(problem) : StubServer.Reply.ok(details(s, claim), "Expense claim updated");
        });

        s.route("add_expense_claim_details", req -> {
            JsonObject claim = draft(s, req, req.intParam("masterID"));
            if (claim == null) return notDraft();
            JsonObject line = new JsonObject();
            String problem = line(s, req, line);
            if (problem != null) return StubServer.Reply.refuse(problem);
            int max = 0;
            for (JsonElement c : s.array("claims"))
                for (JsonElement l : c.getAsJsonObject().getAsJsonArray("lines"))
                    max = Math.max(max, l.getAsJsonObject().get("id").getAsInt());
            line.addProperty("id", max + 1);
            claim.getAsJsonArray("lines").add(line);
            updateTotal(s, claim);
            return StubServer.Reply.ok(details(s, claim), "Expense detail added");
        });

        s.route("update_expense_claim_details", req -> {
            JsonObject claim = draft(s, req, req.intParam("masterID"));
            JsonObject line = claim == null ? null : lineOf(claim, req.intParam("id"));
            if (line == null) return notDraft();
            String problem = line(s, req, line);
            if (problem != null) return StubServer.Reply.refuse(problem);
            updateTotal(s, claim);
            return StubServer.Reply.ok(details(s, claim), "Expense detail updated");
        });

        // The app sends the line's id as "masterID".
        s.route("delete_expense_claim_detail", req -> {
            int lineId = req.intParam("masterID");
            for (JsonElement e : s.array("claims")) {
                JsonObject line = lineOf(e.getAsJsonObject(), lineId);
                if (line != null) {
                    JsonObject claim = draft(s, req, e.getAsJsonObject().get("id").getAsInt());
                    if (claim == null) break;
                    claim.getAsJsonArray("lines").remove(line);
                    updateTotal(s, claim);
                    return StubServer.Reply.ok(details(s, claim), "Expense detail deleted");
                }
            }
            return notDraft();
        });

        s.route("confirm_expense_claim", req -> {
            JsonObject claim = draft(s, req, req.intParam("masterID"));
            if (claim == null) return notDraft();
            if (claim.getAsJsonArray("lines").size() == 0)
                return StubServer.Reply.refuse("Add at least one expense detail before confirming the claim");
            claim.addProperty("status", 2);
            return StubServer.Reply.ok(null, "Expense claim confirmed");
        });
    }

    private static StubServer.Reply notFound() {
        return StubServer.Reply.refuse("Expense claim not found");
    }

    private static StubServer.Reply notDraft() {
        return StubServer.Reply.refuse("Only a draft expense claim of yours can be changed");
    }

    private static int status(JsonObject claim) {
        return claim.get("status").getAsInt();
    }

    /** The signed-in employee's claim with that id, or null. */
    private static JsonObject ownClaim(StubServer s, StubServer.Req req, int id) {
        JsonObject claim = s.find("claims", "id", id);
        return claim != null && claim.get("empId").getAsInt() == req.session().empId ? claim : null;
    }

    private static JsonObject draft(StubServer s, StubServer.Req req, int id) {
        JsonObject claim = ownClaim(s, req, id);
        return claim != null && status(claim) == 1 ? claim : null;
    }

    private static JsonObject lineOf(JsonObject claim, int lineId) {
        for (JsonElement l : claim.getAsJsonArray("lines"))
            if (l.getAsJsonObject().get("id").getAsInt() == lineId) return l.getAsJsonObject();
        return null;
    }

    /** Sets date, segment and description from the request; returns what is wrong, or null. */
    private static String header(StubServer s, StubServer.Req req, JsonObject claim) {
        String description = req.param("description");
        int segmentId = req.intParam("segment_id");
        try {
            LocalDate.parse(req.param("date"));
        } catch (RuntimeException e) {
            return "A valid date is required";
        }
        if (description == null || description.trim().isEmpty()) return "Description is required";
        if (s.find("segments", "id", segmentId) == null) return "Unknown segment";
        claim.addProperty("date", req.param("date"));
        claim.addProperty("segmentId", segmentId);
        claim.addProperty("description", description.trim());
        return null;
    }

    /** Sets a line's fields from the request; returns what is wrong, or null. */
    private static String line(StubServer s, StubServer.Req req, JsonObject line) {
        String description = req.param("description");
        BigDecimal amount;
        try {
            amount = new BigDecimal(req.param("amount").trim());
        } catch (RuntimeException e) {
            return "A valid amount is required";
        }
        if (amount.signum() <= 0) return "The amount must be more than zero";
        if (description == null || description.trim().isEmpty()) return "Description is required";
        int categoryId = req.intParam("category_id");
        int segmentId = req.intParam("segment_id");
        int currencyId = req.intParam("currency_id");
        if (s.find("claimCategories", "id", categoryId) == null || s.find("segments", "id", segmentId) == null
                || s.find("currencies", "id", currencyId) == null) return "Unknown category, segment or currency";
        line.addProperty("categoryId", categoryId);
        line.addProperty("description", description.trim());
        String reference = req.param("reference");
        line.addProperty("reference", reference == null ? "" : reference.trim());
        line.addProperty("segmentId", segmentId);
        line.addProperty("currencyId", currencyId);
        line.addProperty("amount", amount);
        return null;
    }

    private static JsonObject currency(StubServer s, JsonObject claim) {
        JsonArray lines = claim.getAsJsonArray("lines");
        return lines.size() > 0
                ? s.find("currencies", "id", lines.get(0).getAsJsonObject().get("currencyId").getAsInt())
                : s.array("currencies").get(0).getAsJsonObject();
    }

    private static void updateTotal(StubServer s, JsonObject claim) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement l : claim.getAsJsonArray("lines"))
            total = total.add(l.getAsJsonObject().get("amount").getAsBigDecimal());
        claim.addProperty("total", total.setScale(currency(s, claim).get("decimalPlaces").getAsInt(), RoundingMode.HALF_UP));
    }

    private static JsonObject details(StubServer s, JsonObject claim) {
        JsonObject data = new JsonObject();
        for (String key : new String[]{"id", "code", "date", "description", "status", "total"}) {
            data.add(key, claim.get(key));
        }
        data.add("segment", s.find("segments", "id", claim.get("segmentId").getAsInt()));
        data.add("currency", currency(s, claim));
        JsonArray details = new JsonArray();
        for (JsonElement e : claim.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject detail = new JsonObject();
            detail.add("id", line.get("id"));
            detail.add("claimCategory", s.find("claimCategories", "id", line.get("categoryId").getAsInt()));
            detail.add("description", line.get("description"));
            detail.add("reference", line.get("reference"));
            detail.add("segment", s.find("segments", "id", line.get("segmentId").getAsInt()));
            detail.add("currency", s.find("currencies", "id", line.get("currencyId").getAsInt()));
            detail.add("amount", line.get("amount"));
            details.add(detail);
        }
        data.add("details", details);
        return data;
    }
}
