/*
 * Part of the stand-in for the app's company server (local runs and tests).
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Sign in, sign out, the profile and company switching. A token belongs to one user in one
 * company; the profile always describes the token's company.
 */
class AuthRoutes {

    static void register(StubServer s) {
        s.open("login", req -> {
            for (JsonElement e : s.array("employees")) {
                JsonObject emp = e.getAsJsonObject();
                if (emp.get("userName").getAsString().equals(req.param("userName"))
                        && emp.get("password").getAsString().equals(req.param("password"))) {
                    return token(s.issueToken(emp.get("id").getAsInt(), emp.getAsJsonArray("companyIds").get(0).getAsInt()));
                }
            }
            return StubServer.Reply.refuse("Invalid user name or password");
        });
        s.route("logout", req -> {
            s.endSession(req.session().token);
            return StubServer.Reply.ok(null, "Logged out");
        });
        s.route("profile", req -> StubServer.Reply.ok(profile(s, req.session())));
        s.route("switchCompany", req -> {
            int companyId = req.intParam("companyId");
            JsonArray companyIds = s.employee(req.session().empId).getAsJsonArray("companyIds");
            for (JsonElement id : companyIds) {
                if (id.getAsInt() == companyId) {
                    return token(s.issueToken(req.session().empId, companyId));
                }
            }
            return StubServer.Reply.refuse("You do not belong to this company");
        });
    }

    private static StubServer.Reply token(String token) {
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        return StubServer.Reply.ok(data);
    }

    /** The employee's stored fields (no password), the manager's name and the companies. */
    private static JsonObject profile(StubServer s, StubServer.Session session) {
        JsonObject emp = s.employee(session.empId);
        JsonObject user = emp.deepCopy();
        user.remove("password");
        user.addProperty("name2", emp.get("name").getAsString());
        JsonObject manager = emp.get("managerId").isJsonNull() ? null : s.employee(emp.get("managerId").getAsInt());
        user.addProperty("reportingManager", manager == null ? null : manager.get("name").getAsString());

        JsonObject designation = new JsonObject();
        designation.add("description", emp.get("designation"));

        JsonArray companies = new JsonArray();
        for (JsonElement id : emp.getAsJsonArray("companyIds")) {
            companies.add(s.find("companies", "companyId", id.getAsInt()));
        }

        JsonObject data = new JsonObject();
        data.add("user", user);
        data.add("designation", designation);
        data.add("currentCompany", s.find("companies", "companyId", session.companyId));
        data.add("companies", companies);
        return data;
    }
}
