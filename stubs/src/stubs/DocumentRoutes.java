/*
 * Part of the stand-in for the app's company server (local runs and tests): documentPageView,
 * the details of a document that is neither a leave nor a claim. Line amounts are worked out from
 * the stored quantities, prices and percentages.
 */
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class DocumentRoutes {

    private static final String[] LISTS = {"itemDetails", "taxDetails", "discountDetails",
            "advanceDetails", "mergedDocDetails", "glDetails"};

    static void register(StubServer s) {
        s.route("documentPageView", req -> {
            JsonObject doc = s.find("documents", "id", req.intParam("documentAutoID"));
            if (doc == null || !doc.get("documentID").getAsString().equals(req.param("documentID"))) {
                return StubServer.Reply.refuse("Document not found");
            }
            JsonObject data = new JsonObject();
            data.addProperty("documentDate", doc.get("date").getAsString());
            data.addProperty("narration", doc.get("narration").getAsString());
            data.add("currency", doc.get("currency"));
            // update_approval finds the document by table and field.
            data.addProperty("level", 1);
            data.addProperty("table", "documents");
            data.addProperty("field", "id");
            for (String list : LISTS) {
                if (doc.has(list)) {
                    data.add(list, doc.get(list).deepCopy());
                }
            }
            if (data.has("itemDetails")) {
                price(data);
            }
            return StubServer.Reply.ok(data);
        });
    }

    /**
     * Item total = qty x price - discount % + tax (text); document discounts and taxes are
     * percentages of the items' total (taxes after discounts).
     */
    private static void price(JsonObject data) {
        double items = 0;
        for (JsonElement e : data.getAsJsonArray("itemDetails")) {
            JsonObject item = e.getAsJsonObject();
            double gross = num(item, "requestedQty") * num(item, "unitAmount");
            String tax = item.get("taxAmount").getAsString();
            item.addProperty("discountAmount", gross * num(item, "discountPercentage") / 100);
            item.addProperty("totalAmount", gross - num(item, "discountAmount") + (tax.isEmpty() ? 0 : Double.parseDouble(tax)));
            items += num(item, "totalAmount");
        }
        double discounts = share(data, "discountDetails", "discountPercentage", "discountAmount", items);
        share(data, "taxDetails", "taxPercentage", "taxAmount", items - discounts);
    }

    private static double share(JsonObject data, String list, String percentage, String amount, double base) {
        double sum = 0;
        if (!data.has(list)) {
            return sum;
        }
        for (JsonElement e : data.getAsJsonArray(list)) {
            e.getAsJsonObject().addProperty(amount, base * num(e.getAsJsonObject(), percentage) / 100);
            sum += num(e.getAsJsonObject(), amount);
        }
        return sum;
    }

    private static double num(JsonObject o, String key) {
        return o.get(key).getAsDouble();
    }
}
