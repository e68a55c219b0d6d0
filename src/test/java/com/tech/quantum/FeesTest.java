/*
 * Drives the fees screens end to end under Robolectric against a local SchoolServer whose JSON
 * tables each test reads or edits directly. Each test gets a fresh server, logs in as a parent,
 * opens the fees activity from the dashboard card and waits for the month spinner and total to
 * load before acting. Payments go through KhaltiCheckOut's static answer hook, which pay wraps to
 * record the amount requested. Results are checked both on screen and in server tables such as
 * fee_receipts and previous_dues.
 */
package com.tech.quantum;

import static com.tech.quantum.TestUtil.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hornet.dateconverter.DateConverter;
import com.khalti.checkout.helper.KhaltiCheckOut;
import com.tech.quantum.activity.FeesActivity;
import com.tech.quantum.activity.PaymentReceiptActivity;
import com.tech.quantum.server.SchoolServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/** Fees: dues by month, Khalti payment, paid receipts, one receipt and its PDF's address. */
@RunWith(RobolectricTestRunner.class)
public class FeesTest {
    private SchoolServer server;
    /**
     * One-element array so the checkout lambda in pay can write to it; holds the amount handed to
     * the last checkout call, or null when no checkout was reached.
     */
    private final Long[] asked = new Long[1];

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        // The answer hook is static, so a success answer set in one test would otherwise carry
        // into the next.
        KhaltiCheckOut.answer = KhaltiCheckOut.UNPAID;
    }

    /**
     * child is the index in the parent's child list; index 0 is the child whose receipt PDF path
     * below uses student id 1. Waiting for both spinner items and a total keeps tests from reading
     * a half-loaded screen.
     */
    private FeesActivity openFees(int child) throws Exception {
        Activity main = loginAsParent(child);
        main.findViewById(R.id.cardviewFees).performClick();
        FeesActivity fees = (FeesActivity) next(main);
        waitFor(() -> ((Spinner) fees.findViewById(R.id.spinnerMonth)).getCount() > 0
                && ((TextView) fees.findViewById(R.id.tvTotalAmount)).length() > 0);
        return fees;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void choose(FeesActivity fees, int month, String total) {
        ((Spinner) fees.findViewById(R.id.spinnerMonth)).setSelection(month);
        // Selecting a month makes the screen recompute its total; waiting for the exact expected
        // text doubles as the check of that total.
        waitFor(() -> text(fees, R.id.tvTotalAmount).equals(total));
    }

    private void pay(FeesActivity fees, KhaltiCheckOut.Answer answer) {
        // Reset first so an amount from an earlier call can't satisfy a later wait or assertNull;
        // the wrapper records config.getAmount() before delegating to the given answer, which
        // decides whether the listener hears success.
        asked[0] = null;
        KhaltiCheckOut.answer = (config, listener) -> {
            asked[0] = config.getAmount();
            answer.answer(config, listener);
        };
        fees.findViewById(R.id.tvPay).performClick();
    }

    private static View row(Activity a, int list, String text) {
        RecyclerView rv = a.findViewById(list);
        // Scans only child views currently attached to the RecyclerView, not adapter items, so a
        // row scrolled out of view is not found; returns null when no row's text contains the
        // string.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        }
        return null;
    }

    /** Leaves child 1 four dues: the two months before today's BS month, it and the next, at 1100, 1200, 1300 and 1400. */
    private List<String> fourDuesAroundThisMonth() {
        // Adds 1 to getMonth() so the value lines up with the 1-based month strings stored in
        // student_fees.
        int current = new DateConverter().getNepaliDate(Calendar.getInstance()).getMonth() + 1;
        JsonArray rows = server.list("student_fees");
        List<String> names = new ArrayList<>();
        // Marks every fee row as receipted first, so only the four rows reset below remain due.
        for (JsonElement e : rows) e.getAsJsonObject().addProperty("receipt_id", "7");
        for (int k = 0; k < 4; k++) {
            // Yields current-2 through current+1 with wrap-around: for current 1, k = 0..3 gives
            // 11, 12, 1, 2; for current 5 it gives 3, 4, 5, 6.
            String month = String.valueOf((current + k + 9) % 12 + 1);
            JsonObject row = null;
            for (JsonElement e : rows) {
                JsonObject r = e.getAsJsonObject();
                if (SchoolServer.str(r, "student_id").equals("1") && SchoolServer.str(r, "month").equals(month)) row = r;
            }
            // Moving the matched row to the end keeps the four dues in k order at the tail of the
            // table.
            rows.remove(row);
            rows.add(row);
            // Empty receipt_id leaves the row unpaid, with a single Tuition Fee line of 1100,
            // 1200, 1300 or 1400.
            row.addProperty("receipt_id", "");
            row.add("fee_group", JsonParser.parseString("[{\"fee_type\": \"Tuition Fee\", \"amount\": " + (1100 + 100 * k) + "}]"));
            // fee_months is indexed from 0, so month 3 maps to its third name; the returned names
            // line up with k.
            names.add(server.list("fee_months").get(Integer.parseInt(month) - 1).getAsString());
        }
        return names;
    }

    @Test
    public void parentPaysTwiceInOneVisitThenOpensTheReceipt() throws Exception {
        List<String> months = fourDuesAroundThisMonth();
        FeesActivity fees = openFees(0);
        assertEquals("Fees", fees.getSupportActionBar().getTitle());
        Spinner spinner = fees.findViewById(R.id.spinnerMonth);
        // Default selection is index 2, today's month; 3900 is 1100 + 1200 + 1300 plus an earlier
        // due of 300.
        waitFor(() -> spinner.getSelectedItemPosition() == 2 && text(fees, R.id.tvTotalAmount).equals("3900"));
        // Index 0 alone: 1100 + 300 = 1400.
        choose(fees, 0, "1400");

        pay(fees, KhaltiCheckOut.UNPAID);
        waitFor(() -> asked[0] != null);
        // The amount reaches checkout in hundredths of the shown total: 1400 × 100 = 140000.
        assertEquals(140000L, (long) asked[0]);
        // The unpaid answer reaches checkout, yet fee_receipts keeps its seeded four rows, so no
        // receipt is written.
        assertEquals(4, server.list("fee_receipts").size());

        pay(fees, (config, listener) -> listener.onSuccess(Map.<String, Object>of("status", "200", "idx", "KX41")));
        waitFor(() -> lastToast().equals("Fees collected"));
        // Success records receipt 11 for 1400 and clears the earlier due to 0.
        assertEquals("1400", SchoolServer.str(server.find("fee_receipts", "id", "11"), "paid_amount"));
        assertEquals("0", SchoolServer.str(server.find("previous_dues", "student_id", "1"), "amount"));
        // The paid first month leaves the list, so the old index 2 is now 1, and 2500 = 1200 +
        // 1300 with no earlier due left.
        waitFor(() -> months.get(1).equals(spinner.getItemAtPosition(0)) && spinner.getSelectedItemPosition() == 1
                && text(fees, R.id.tvTotalAmount).equals("2500"));

        pay(fees, (config, listener) -> listener.onSuccess(Map.<String, Object>of("status", "200", "idx", "KX42")));
        // Waits on receipt 12 rather than the toast, whose text would still match the previous
        // payment's.
        waitFor(() -> server.find("fee_receipts", "id", "12") != null);
        // 2500 × 100.
        assertEquals(250000L, (long) asked[0]);
        JsonObject receipt = server.find("fee_receipts", "id", "12");
        assertEquals("2500", SchoolServer.str(receipt, "paid_amount"));
        assertEquals("KX42", SchoolServer.str(receipt, "transaction_id"));
        // Only the next month's 1400 stays due, as the single, selected spinner item.
        waitFor(() -> spinner.getCount() == 1 && spinner.getSelectedItemPosition() == 0 && text(fees, R.id.tvTotalAmount).equals("1400"));

        // After a successful payment the screen moves to the paid tab, index 1, once 1000 ms of
        // scheduler time pass.
        advance(1000);
        assertEquals(1, ((ViewPager) fees.findViewById(R.id.viewPager)).getCurrentItem());
        waitFor(() -> row(fees, R.id.recyclerviewFees, "R-0012") != null);
        row(fees, R.id.recyclerviewFees, "R-0012").performClick();
        PaymentReceiptActivity paid = (PaymentReceiptActivity) next(fees);
        waitFor(() -> text(paid, R.id.tvRecieptNo).equals("R-0012"));
        assertEquals("2500", text(paid, R.id.tvAmountPaid));
        // The remark names the span of months paid, first and last joined by a dash.
        assertEquals(months.get(1) + "-" + months.get(2), text(paid, R.id.tvRemark));
        assertEquals("Hari Sharma", text(paid, R.id.tvAmountRecieveFrom));
        assertEquals(View.GONE, paid.findViewById(R.id.tvChecqueNumber).getVisibility());

        paid.findViewById(R.id.txtDownloadInvoice).performClick();
        DownloadManager dm = (DownloadManager) paid.getSystemService(Context.DOWNLOAD_SERVICE);
        // The PDF is requested through DownloadManager; the path ends in the student id and
        // receipt id, 1 and 12.
        assertEquals(server.url() + "StudentApi/pdfdownload/1/12", shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
    }

    @Test
    public void paymentAfterARotationStillOpensTheReceipts() throws Exception {
        openFees(0);
        // The payment runs on the rebuilt instance, checking that the success path still reaches
        // the tab switch after recreation.
        FeesActivity fees = (FeesActivity) recreate();
        waitFor(() -> text(fees, R.id.tvTotalAmount).length() > 0);
        pay(fees, (config, listener) -> listener.onSuccess(Map.<String, Object>of("status", "200", "idx", "KX43")));
        waitFor(() -> lastToast().equals("Fees collected"));
        advance(1000);
        assertEquals(1, ((ViewPager) fees.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void chosenMonthSumsTheMonthsUpToItPlusTheEarlierDue() throws Exception {
        FeesActivity fees = openFees(0);
        // With untouched fixture data, index 0 totals 2700, split below into 2400 of fees and 300
        // of earlier due.
        choose(fees, 0, "2700");
        assertEquals("2400", text(fees, R.id.tvfeesAmount));
        assertEquals("300", text(fees, R.id.tvDueAmount));
        assertTrue(texts(fees.findViewById(R.id.recyclerviewDuefees)).contains("Exam Fee : 400"));
    }

    @Test
    public void paidTabLeavesOutCancelledReceiptsAndMarksAChequeOne() throws Exception {
        FeesActivity fees = openFees(0);
        ((ViewPager) fees.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitFor(() -> row(fees, R.id.recyclerviewFees, "R-0009") != null);
        // Adapter count, not child count, so this covers every listed item; R-0008 is not among
        // them.
        assertEquals(2, ((RecyclerView) fees.findViewById(R.id.recyclerviewFees)).getAdapter().getItemCount());
        assertNull(row(fees, R.id.recyclerviewFees, "R-0008"));

        row(fees, R.id.recyclerviewFees, "R-0009").performClick();
        Activity receipt = next(fees);
        // The receipt loads asynchronously; once mode reads Cheque, the cheque number is shown.
        waitFor(() -> text(receipt, R.id.tvMode).equals("Cheque"));
        assertEquals(View.VISIBLE, receipt.findViewById(R.id.tvChecqueNumber).getVisibility());
    }

    @Test
    public void totalOfTenOrLessIsRefused() throws Exception {
        // For student 2, month 2's first fee line is set to 10 and every other month is marked
        // receipted, leaving a total of exactly 10.
        for (JsonElement e : server.list("student_fees")) {
            JsonObject row = e.getAsJsonObject();
            if (!SchoolServer.str(row, "student_id").equals("2")) continue;
            if (SchoolServer.str(row, "month").equals("2")) {
                row.getAsJsonArray("fee_group").get(0).getAsJsonObject().addProperty("amount", 10);
            } else {
                row.addProperty("receipt_id", "10");
            }
        }
        FeesActivity fees = openFees(1);
        assertEquals("10", text(fees, R.id.tvTotalAmount));
        pay(fees, KhaltiCheckOut.UNPAID);
        waitFor(() -> lastToast().equals("Minimum amount is must be greater than 10"));
        // The refusal comes before checkout: asked stays null, so the hook was never called.
        assertNull(asked[0]);
    }
}
