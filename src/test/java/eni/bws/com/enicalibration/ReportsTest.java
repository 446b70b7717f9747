/*
 * Robolectric scenarios for the four reports reached from ReportsActivity. Each one picks a report
 * in the spinner, sets a from/to date range and presses Show, then checks the rows of the list
 * screen that opens. The last two check refusal with no report chosen and the dialog for an empty
 * range.
 */
package eni.bws.com.enicalibration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ReportsTest extends ScreenTestSupport {

    /** Chooses the report at position in ReportsActivity, picks the dates and opens the list. */
    private static <T extends Activity> T report(int position, Class<T> screen, int[] from, int[] to) {
        // Positions 1 to 4 select technician production, sales, status and recall notice. from and
        // to are year, month, day with one-based months, e.g. 2026, 10, 1 for 1 October.
        signedIn("jsmith", "U101", "H1");
        ReportsActivity reports = launch(ReportsActivity.class);
        select(reports, position);
        pickDate(reports, R.id.textFromDate, from[0], from[1], from[2]);
        pickDate(reports, R.id.textToDate, to[0], to[1], to[2]);
        reports.findViewById(R.id.btnShow).performClick();
        return next(reports, screen);
    }

    @Test
    public void technicianProductionListsCalibrationsInTheRange() throws InterruptedException {
        TechnicianProductionListActivity list = report(1, TechnicianProductionListActivity.class, new int[]{2026, 3, 1}, new int[]{2026, 4, 30});

        // Two calibrations fall in March and April, numbered "1" and "2"; the first took 2.5
        // hours.
        assertEquals(2, listOf(list).getItemCount());
        assertEquals("1", row(list, 0, R.id.textView4));
        assertEquals("WO-2001", row(list, 0, R.id.textVeiwWONo));
        assertEquals("2.5", row(list, 0, R.id.textVeiwHoursSpent));
        assertEquals("2", row(list, 1, R.id.textView4));
        assertEquals("Sam Reyes", row(list, 1, R.id.textVeiwTechnicianName));
    }

    @Test
    public void salesReportListsInvoicedCalibrationsInTheRange() throws InterruptedException {
        SalesReportsListActivity list = report(2, SalesReportsListActivity.class, new int[]{2026, 3, 1}, new int[]{2026, 5, 31});

        // Two invoiced rows; the second amount keeps its text form "45.00".
        assertEquals(2, listOf(list).getItemCount());
        assertEquals("Acme Labs", row(list, 0, R.id.textClientName));
        assertEquals("INV-9001", row(list, 0, R.id.textInvoice));
        assertEquals("45.00", row(list, 1, R.id.textAmount));
    }

    @Test
    public void statusReportListsOrdersPlacedInTheRange() throws InterruptedException {
        StatusReportsListActivity list = report(3, StatusReportsListActivity.class, new int[]{2026, 4, 1}, new int[]{2026, 6, 30});

        assertEquals(3, listOf(list).getItemCount());
        assertEquals("SO-1002", row(list, 0, R.id.textSONumber));
        assertEquals("Received", row(list, 2, R.id.textWOStatus));
        // Three orders; the third row is numbered "3" and still Received.
        assertEquals("3", row(list, 2, R.id.textView4));
    }

    @Test
    public void recallNoticeListsInstrumentsDueInTheRange() throws InterruptedException {
        RecallNoticeReportsActivity list = report(4, RecallNoticeReportsActivity.class, new int[]{2026, 10, 1}, new int[]{2026, 12, 31});

        // Only one instrument comes due between 1 October and 31 December, on 2026-10-20.
        assertEquals(1, listOf(list).getItemCount());
        assertEquals("INS-21", row(list, 0, R.id.textInstrumentId));
        assertEquals("2026-10-20", row(list, 0, R.id.textCalDue));
    }

    @Test
    public void showWithNoReportChosenAsksForOne() {
        signedIn("jsmith", "U101", "H1");
        ReportsActivity reports = launch(ReportsActivity.class);
        reports.findViewById(R.id.btnShow).performClick();

        // The same wording ShipmentActivity uses; nothing is started.
        assertEquals("Please select search field.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(reports).getNextStartedActivity());
    }

    @Test
    public void rangeWithNoRowsSaysNoDataFound() throws InterruptedException {
        // No calibrations fall in 2025. The list screen still opens, and the returned activity is
        // not needed, only its dialog.
        report(1, TechnicianProductionListActivity.class, new int[]{2025, 1, 1}, new int[]{2025, 12, 31});

        assertEquals("No data found", dialogMessage());
    }
}
