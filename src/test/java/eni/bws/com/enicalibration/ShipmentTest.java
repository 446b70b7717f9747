/*
 * Tests the shipment search flow, plus the dashboard's recent-submitted list, against the local
 * service. A shipment test signs in, opens ShipmentActivity and picks a search field by spinner
 * position. It then fills that field, clicks Show and checks the rows ShipmentListActivity binds.
 * Position 0 means no field, and positions 1 to 3 are used with shipment number, customer name and
 * date range.
 */
package eni.bws.com.enicalibration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ShipmentTest extends ScreenTestSupport {

    private static ShipmentActivity searchScreen(int position) {
        // Host H1 limits the service's answers to that host's rows.
        signedIn("jsmith", "U101", "H1");
        ShipmentActivity search = launch(ShipmentActivity.class);
        select(search, position);
        return search;
    }

    private static ShipmentListActivity show(ShipmentActivity search) {
        search.findViewById(R.id.btnShow).performClick();
        // Fails unless Show started ShipmentListActivity.
        return next(search, ShipmentListActivity.class);
    }

    @Test
    public void shipmentNumberListsThatShipment() throws InterruptedException {
        ShipmentActivity search = searchScreen(1);
        ((EditText) search.findViewById(R.id.editShipmentNo)).setText("SH-7002");
        ShipmentListActivity list = show(search);

        assertEquals(1, listOf(list).getItemCount());
        assertEquals("SH-7002", row(list, 0, R.id.textShipNo));
        assertEquals("Ground", row(list, 0, R.id.textShipmentMode));
    }

    @Test
    public void customerNameListsTheirShipments() throws InterruptedException {
        ShipmentActivity search = searchScreen(2);
        ((EditText) search.findViewById(R.id.editCustomerName)).setText("Bolt");
        ShipmentListActivity list = show(search);

        assertEquals(2, listOf(list).getItemCount());
        // The service matches the customer name as a case-insensitive part of Company, so "Bolt"
        // finds this row.
        assertEquals("Bolt Motors Ltd.", row(list, 1, R.id.textCompany));
        // Position 1 shows "2", so this field holds the position plus one.
        assertEquals("2", row(list, 1, R.id.textView4));
    }

    @Test
    public void dateRangeListsShipmentsShippedInIt() throws InterruptedException {
        ShipmentActivity search = searchScreen(3);
        // Months are given from 1, as pickDate expects. The service compares date strings with
        // both ends included, so the whole month is searched.
        pickDate(search, R.id.textFromDate, 2026, 3, 1);
        pickDate(search, R.id.textToDate, 2026, 3, 31);
        ShipmentListActivity list = show(search);

        assertEquals(1, listOf(list).getItemCount());
        assertEquals("SH-7001", row(list, 0, R.id.textShipNo));
        assertEquals("2026-03-12", row(list, 0, R.id.textShipDate));
    }

    @Test
    public void showWithNoFieldChosenAsksForOne() {
        ShipmentActivity search = searchScreen(0);
        search.findViewById(R.id.btnShow).performClick();

        assertEquals("Please select search field.", ShadowToast.getTextOfLatestToast());
        // Null shows that no search screen was started after the toast.
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void searchWithNoRowsSaysNoDataFound() throws InterruptedException {
        ShipmentActivity search = searchScreen(1);
        ((EditText) search.findViewById(R.id.editShipmentNo)).setText("SH-0000");
        show(search);

        // An empty answer from the service should make the list screen show this dialog.
        assertEquals("No data found", dialogMessage());
    }

    @Test
    public void recentSubmittedListsTheUsersSalesOrders() throws InterruptedException {
        signedIn("jsmith", "U101", "H1");
        DashBoardActivity dashboard = launch(DashBoardActivity.class);
        dashboard.findViewById(R.id.btnRecentSubmited).performClick();
        RecentSubmitedListActivity list = next(dashboard, RecentSubmitedListActivity.class);

        assertEquals("Recent Submitted", text(list, R.id.textMenu));
        // The service keeps one row per sales order number among orders submitted by this user id,
        // so two rows come back.
        assertEquals(2, listOf(list).getItemCount());
        assertEquals("SO-1001", row(list, 0, R.id.textsONo));
        // Same position-plus-one numbering as the shipment list.
        assertEquals("2", row(list, 1, R.id.textView4));
        assertEquals("SO-1003", row(list, 1, R.id.textsONo));
    }
}
