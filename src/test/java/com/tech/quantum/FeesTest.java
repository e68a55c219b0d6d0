package com.tech.quantum;

import static com.tech.quantum.TestUtil.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.khalti.checkout.helper.KhaltiCheckOut;
import com.tech.quantum.activity.FeesActivity;
import com.tech.quantum.activity.PaymentReceiptActivity;
import com.tech.quantum.server.SchoolServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** J11 fees: dues by month, Khalti payment, paid receipts, one receipt and its PDF. */
@RunWith(RobolectricTestRunner.class)
public class FeesTest {
    private SchoolServer server;
    private final Long[] asked = new Long[1];

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        KhaltiCheckOut.answer = KhaltiCheckOut.UNPAID;
    }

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
        waitFor(() -> text(fees, R.id.tvTotalAmount).equals(total));
    }

    private void pay(FeesActivity fees, KhaltiCheckOut.Answer answer) {
        asked[0] = null;
        KhaltiCheckOut.answer = (config, listener) -> {
            asked[0] = config.getAmount();
            answer.answer(config, listener);
        };
        fees.findViewById(R.id.tvPay).performClick();
    }

    private static View row(Activity a, int list, String text) {
        RecyclerView rv = a.findViewById(list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        }
        return null;
    }

    @Test
    public void parentPaysDueMonthsThenOpensAndDownloadsTheReceipt() throws Exception {
        FeesActivity fees = openFees(0);
        assertEquals("Fees", fees.getSupportActionBar().getTitle());
        choose(fees, 1, "4700");

        pay(fees, KhaltiCheckOut.UNPAID);
        waitFor(() -> asked[0] != null);
        assertEquals(470000L, (long) asked[0]);
        assertEquals(4, server.list("fee_receipts").size());
        assertEquals("Shrawan", ((Spinner) fees.findViewById(R.id.spinnerMonth)).getItemAtPosition(0));

        pay(fees, (config, listener) -> listener.onSuccess(Map.<String, Object>of("status", "200", "idx", "KX42")));
        waitFor(() -> lastToast().equals("Fees collected"));
        JsonObject receipt = server.find("fee_receipts", "id", "11");
        assertEquals("4700", SchoolServer.str(receipt, "paid_amount"));
        assertEquals("KX42", SchoolServer.str(receipt, "transaction_id"));
        assertEquals("0", SchoolServer.str(server.find("previous_dues", "student_id", "1"), "amount"));
        waitFor(() -> "Aswin".equals(((Spinner) fees.findViewById(R.id.spinnerMonth)).getItemAtPosition(0)));

        advance(1000);
        assertEquals(1, ((ViewPager) fees.findViewById(R.id.viewPager)).getCurrentItem());
        waitFor(() -> row(fees, R.id.recyclerviewFees, "R-0011") != null);
        row(fees, R.id.recyclerviewFees, "R-0011").performClick();
        PaymentReceiptActivity paid = (PaymentReceiptActivity) next(fees);
        waitFor(() -> text(paid, R.id.tvRecieptNo).equals("R-0011"));
        assertEquals("4700", text(paid, R.id.tvAmountPaid));
        assertEquals("Shrawan-Bhadra", text(paid, R.id.tvRemark));
        assertEquals("Hari Sharma", text(paid, R.id.tvAmountRecieveFrom));
        assertEquals(View.GONE, paid.findViewById(R.id.tvChecqueNumber).getVisibility());

        paid.findViewById(R.id.txtDownloadInvoice).performClick();
        DownloadManager dm = (DownloadManager) paid.getSystemService(Context.DOWNLOAD_SERVICE);
        String url = shadowOf(shadowOf(dm).getRequest(0)).getUri().toString();
        assertEquals(server.url() + "StudentApi/pdfdownload/1/11", url);
        try (InputStream in = new URL(url).openStream()) {
            String pdf = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
            assertTrue(pdf.startsWith("%PDF"));
            assertTrue(pdf.contains("Fee receipt R-0011"));
        }
    }

    @Test
    public void chosenMonthSumsTheMonthsUpToItPlusTheEarlierDue() throws Exception {
        FeesActivity fees = openFees(0);
        choose(fees, 0, "2700");
        assertEquals("2400", text(fees, R.id.tvfeesAmount));
        assertEquals("300", text(fees, R.id.tvDueAmount));
        assertTrue(texts(fees.findViewById(R.id.recyclerviewDuefees)).contains("Exam Fee : 400"));

        choose(fees, 6, "15100");
        assertEquals("14800", text(fees, R.id.tvfeesAmount));
        assertEquals(7, ((RecyclerView) fees.findViewById(R.id.recyclerviewDuefees)).getAdapter().getItemCount());
    }

    @Test
    public void paidTabLeavesOutCancelledReceiptsAndMarksAChequeOne() throws Exception {
        FeesActivity fees = openFees(0);
        ((ViewPager) fees.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitFor(() -> row(fees, R.id.recyclerviewFees, "R-0009") != null);
        assertEquals(2, ((RecyclerView) fees.findViewById(R.id.recyclerviewFees)).getAdapter().getItemCount());
        assertNull(row(fees, R.id.recyclerviewFees, "R-0008"));

        row(fees, R.id.recyclerviewFees, "R-0009").performClick();
        Activity receipt = next(fees);
        waitFor(() -> text(receipt, R.id.tvMode).equals("Cheque"));
        assertEquals(View.VISIBLE, receipt.findViewById(R.id.tvChecqueNumber).getVisibility());
    }

    @Test
    public void totalOfTenOrLessIsRefused() throws Exception {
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
        assertNull(asked[0]);
        assertFalse(server.list("fee_receipts").size() > 4);
    }
}
