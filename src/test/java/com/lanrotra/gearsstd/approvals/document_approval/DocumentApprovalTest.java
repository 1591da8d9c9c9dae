/*
 * Tests DocumentApprovalActivity for document types PO, PV and JV and for an unknown id. open
 * signs in as demo and starts the screen with the id and type, and text waits for a view and reads
 * it. submitComment fills in and sends the comment dialog, and pending queries the approval list
 * on the server directly, so the test can check the effect of an approval.
 */
package com.lanrotra.gearsstd.approvals.document_approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.lanrotra.gearsstd.AppTestBase;
import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.network.GearsStdService;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DocumentApprovalTest extends AppTestBase {

    private DocumentApprovalActivity open(int id, String documentID) throws Exception {
        signIn("demo");
        // documentCode is always DOC here; only the id and documentID vary.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DocumentApprovalActivity.class)
                .putExtra("documentAutoID", id).putExtra("documentCode", "DOC").putExtra("documentID", documentID);
        return Robolectric.buildActivity(DocumentApprovalActivity.class, intent).setup().get();
    }

    private static String text(DocumentApprovalActivity activity, int id) throws Exception {
        // The view may not exist until the details load, so this waits for it and fails after 10
        // s.
        waitUntil(() -> activity.findViewById(id) != null);
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void submitComment(String comment) throws Exception {
        // Waits for the dialog's input view, giving a dialog that opens after the click time to
        // appear.
        waitUntil(() -> latestDialog().findViewById(R.id.etInputDialog) != null);
        Dialog dialog = latestDialog();
        ((TextView) dialog.findViewById(R.id.etInputDialog)).setText(comment);
        dialog.findViewById(R.id.btnInputDialogSubmit).performClick();
    }

    private static boolean pending(int id) throws Exception {
        // Runs synchronously on the test thread and skips LA and EC entries, so a leave or claim
        // with the same id does not count.
        return GearsStdService.getApiService().getAllApprovals().execute().body().getData().stream()
                .anyMatch(d -> d.getId() == id && !"LA".equals(d.getDocumentID()) && !"EC".equals(d.getDocumentID()));
    }

    @Test
    public void purchaseOrderShowsItsListsInItsCurrencyAndApprovalTakesItOffThePendingList() throws Exception {
        DocumentApprovalActivity activity = open(1, "PO");
        // PO amounts are expected with three decimals; the PV test below expects two.
        assertEquals("OMR 117.263", text(activity, R.id.txtItemTotal));
        assertEquals("OMR 5.863", text(activity, R.id.txtDiscountTotal));
        assertEquals("OMR 5.570", text(activity, R.id.txtTaxTotal));
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.tlDocumentDetails)).getTabCount());
        // The first line's tax is empty and counts as zero.
        RecyclerView items = activity.findViewById(R.id.rvItemDetails);
        waitUntil(() -> items.getChildCount() > 0);
        assertEquals("Tax - 0.000", ((TextView) items.getChildAt(0).findViewById(R.id.txtTax)).getText().toString());
        // The document is pending before approval and gone after it, and an empty comment is
        // accepted.
        assertTrue(pending(1));

        activity.findViewById(R.id.btnApprove).performClick();
        submitComment("");
        waitUntil(activity::isFinishing);
        assertFalse(pending(1));
    }

    @Test
    public void paymentVoucherUsesTwoDecimals() throws Exception {
        DocumentApprovalActivity activity = open(2, "PV");
        // Thousands are grouped, so 1750.5 shows as 1,750.50.
        assertEquals("USD 1,750.50", text(activity, R.id.txtAdvanceTotal));
        assertEquals("USD 980.75", text(activity, R.id.txtMergedDocDetailsTotal));
    }

    @Test
    public void journalVoucherShowsGLTotalsAndRejectionNeedsAComment() throws Exception {
        DocumentApprovalActivity activity = open(3, "JV");
        assertEquals("Debit - OMR 850.000", text(activity, R.id.txtDebitTotal));
        assertEquals("Credit - OMR 850.000", text(activity, R.id.txtCreditTotal));

        activity.findViewById(R.id.btnReject).performClick();
        submitComment("");
        // An empty rejection comment leaves the dialog showing.
        assertTrue(latestDialog().isShowing());
        submitComment("Wrong period");
        waitUntil(activity::isFinishing);
        // After the second submit, the stored record for document 3 reads rejected.
        assertEquals("rejected", stub().find("documents", "id", 3).get("status").getAsString());
    }

    @Test
    public void unknownDocumentShowsTheServersMessage() throws Exception {
        DocumentApprovalActivity activity = open(99, "PO");
        // The server's message is expected in the dialog body, and approval stays disabled.
        waitUntil(() -> latestDialog().findViewById(R.id.txtDialogBody) != null
                && "Document not found".equals(((TextView) latestDialog().findViewById(R.id.txtDialogBody)).getText().toString()));
        assertFalse(activity.findViewById(R.id.btnApprove).isEnabled());
    }
}
