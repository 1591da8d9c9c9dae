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
            // One approval level; update_approval finds the document by table and field.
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
     * Item total = quantity x unit price - discount % + tax (text, empty for none); document
     * discounts are a share of the items' total, taxes a share of what is left after them.
     */
    private static void price(JsonObject data) {
        double items = 0;
        for (JsonElement e : data.getAsJsonArray("itemDetails")) {
            JsonObject item = e.getAsJsonObject();
            double gross = item.get("requestedQty").getAsDouble() * item.get("unitAmount").getAsDouble();
            double discount = gross * item.get("discountPercentage").getAsDouble() / 100;
            String tax = item.get("taxAmount").getAsString();
            item.addProperty("discountAmount", discount);
            item.addProperty("totalAmount", gross - discount + (tax.isEmpty() ? 0 : Double.parseDouble(tax)));
            items += item.get("totalAmount").getAsDouble();
        }
        double discounts = 0;
        if (data.has("discountDetails")) {
            for (JsonElement e : data.getAsJsonArray("discountDetails")) {
                JsonObject discount = e.getAsJsonObject();
                discount.addProperty("discountAmount", items * discount.get("discountPercentage").getAsDouble() / 100);
                discounts += discount.get("discountAmount").getAsDouble();
            }
        }
        if (data.has("taxDetails")) {
            for (JsonElement e : data.getAsJsonArray("taxDetails")) {
                JsonObject tax = e.getAsJsonObject();
                tax.addProperty("taxAmount", (items - discounts) * tax.get("taxPercentage").getAsDouble() / 100);
            }
        }
    }
}
