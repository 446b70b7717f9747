/*
 * Robolectric scenarios walk the calibration search: CalibrationActivity suggests values and opens
 * CalibrationDetailsActivity, a row there opens WorkStatusDetailsActivity, and its download button
 * hands off to DownloadSongService. Each scenario signs in with a user name, user ID and hosted
 * ID, then waits on screens that fill in after loading. detailsOf skips the search screen by
 * writing Common's static search fields directly.
 */
package eni.bws.com.enicalibration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.Spinner;

import eni.bws.com.enicalibration.Common.Common;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CalibrationTest extends ScreenTestSupport {

    private static CalibrationActivity searchScreen() throws InterruptedException {
        // The default account, whose data holds sales order SO-1001 with two work orders.
        return searchScreen("jsmith", "U101", "H1");
    }

    private static CalibrationActivity searchScreen(String userName, String userId, String hostedId) throws InterruptedException {
        signedIn(userName, userId, hostedId);
        CalibrationActivity search = launch(CalibrationActivity.class);
        Spinner spinner = search.findViewById(R.id.spinner);
        // The spinner gets its adapter only after loading finishes. The no-connection test shows
        // it stays null when nothing loads, so every search test waits here first.
        waitFor(() -> spinner.getAdapter() != null);
        return search;
    }

    /** The list CalibrationActivity opens for a search by sales order. */
    private static CalibrationDetailsActivity detailsOf(String soNumber) {
        signedIn("jsmith", "U101", "H1");
        // Tag "S" plus a sales order number is what the search screen would leave in Common. It is
        // written before launch so the details screen finds it when it starts.
        Common.tag = "S";
        Common.soNumber = soNumber;
        return launch(CalibrationDetailsActivity.class);
    }

    private static WorkStatusDetailsActivity workOrder(String soNumber, int position) throws InterruptedException {
        CalibrationDetailsActivity details = detailsOf(soNumber);
        // Clicking a row's details text opens that work order; next returns the activity it
        // started.
        row(details, position).findViewById(R.id.textDetails).performClick();
        return next(details, WorkStatusDetailsActivity.class);
    }

    @Test
    public void salesOrderFieldSuggestsNumbersAndShowListsItsWorkOrders() throws InterruptedException {
        CalibrationActivity search = searchScreen();
        assertEquals("Sales Order", ((Spinner) search.findViewById(R.id.spinner)).getAdapter().getItem(1));

        // Position 1 is the Sales Order field, as the assertion above checks.
        select(search, 1);
        AutoCompleteTextView soNumber = search.findViewById(R.id.editSONO);
        waitFor(() -> soNumber.getAdapter() != null);
        ListAdapter suggestions = soNumber.getAdapter();
        // jsmith's data is expected to give three sales order suggestions, SO-1001 first.
        assertEquals(3, suggestions.getCount());
        assertEquals("SO-1001", suggestions.getItem(0));

        soNumber.setText("SO-1001");
        search.findViewById(R.id.btnShow).performClick();
        CalibrationDetailsActivity details = next(search, CalibrationDetailsActivity.class);

        // Rows are numbered from "1" in textView4, and the second work order of SO-1001 is still
        // In Progress.
        assertEquals(2, listOf(details).getItemCount());
        assertEquals("1", row(details, 0, R.id.textView4));
        assertEquals("WO-2001", row(details, 0, R.id.textVeiwWONo));
        assertEquals("Fluke", row(details, 0, R.id.textVeiwManufecturer));
        assertEquals("2", row(details, 1, R.id.textView4));
        assertEquals("In Progress", row(details, 1, R.id.textVeiwStatus));
    }

    @Test
    public void dateRangeListsTheOrdersCreatedInIt() throws InterruptedException {
        CalibrationActivity search = searchScreen();
        select(search, 3);
        // Months here are one-based: 2026, 4, 1 must come out as Common.startDate "2026-04-01".
        pickDate(search, R.id.textFromDate, 2026, 4, 1);
        pickDate(search, R.id.textToDate, 2026, 4, 30);
        search.findViewById(R.id.btnShow).performClick();

        CalibrationDetailsActivity details = next(search, CalibrationDetailsActivity.class);

        assertEquals("2026-04-01", Common.startDate);
        assertEquals(2, listOf(details).getItemCount());
        assertEquals("WO-2003", row(details, 0, R.id.textVeiwWONo));
        // Both orders created in April appear, the second created on 2026-04-16.
        assertEquals("2026-04-16", row(details, 1, R.id.textVeiwCreatedOn));
    }

    @Test
    public void detailsOpensTheWorkOrderWithAllItsFields() throws InterruptedException {
        WorkStatusDetailsActivity work = workOrder("SO-1001", 0);
        // Waits for the calibration date as the sign that the details have loaded, then checks
        // each field.
        waitFor(() -> text(work, R.id.textCalDate).length() > 0);

        assertEquals("WO-2001", text(work, R.id.textVeiwWONo));
        assertEquals("SO-1001", text(work, R.id.textVeiwSONo));
        assertEquals("87V", text(work, R.id.textVeiwModel));
        assertEquals("AC-7781", text(work, R.id.textVeiwAccountNo));
        assertEquals("Standard Calibration", text(work, R.id.textService));
        assertEquals("Fluke 5522A", text(work, R.id.textStandard));
        assertEquals("Dana Ortiz", text(work, R.id.textTechnician));
        assertEquals("K. Novak", text(work, R.id.textApprovedBy));
        assertEquals("2026-03-10", text(work, R.id.textCalDate));
    }

    @Test
    public void downloadCertificateLeavesTheFileInDownloadManager() throws InterruptedException, IOException {
        WorkStatusDetailsActivity work = workOrder("SO-1001", 0);
        work.findViewById(R.id.btnDownloadCertificate).performClick();
        // The click ends by starting a service, not by writing the file itself. The test takes
        // that intent and runs DownloadSongService by hand, because Robolectric only records
        // started services.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);

        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(DownloadSongService.class, download).create().startCommand(0, 1);

        // The certificate is expected under external storage in DownloadManager, named after work
        // order 2001.
        File certificate = new File(Environment.getExternalStorageDirectory(), "DownloadManager/CERT-2001.txt");
        waitFor(() -> certificate.exists() && certificate.length() > 0);
        String text = new String(Files.readAllBytes(certificate.toPath()), "UTF-8");
        // The file text is the failure message, so a wrong certificate shows its contents.
        assertTrue(text, text.contains("WONumber: WO-2001") && text.contains("SrlNo: FL87-0042"));
    }

    @Test
    public void grantedStoragePermissionCreatesTheDownloadFolder() throws InterruptedException {
        WorkStatusDetailsActivity work = workOrder("SO-1001", 0);
        File folder = new File(Environment.getExternalStorageDirectory(), "DownloadManager");
        // The folder must not exist yet, so the assertion below proves the grant created it.
        assertFalse(folder.exists());

        // The request code is taken from the screen's last permission request rather than written
        // into the test.
        int requestCode = shadowOf(work).getLastRequestedPermission().requestCode;
        work.onRequestPermissionsResult(requestCode, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});

        assertTrue(folder.isDirectory());
    }

    @Test
    public void certificateTheServiceRefusesShowsItsMessage() throws InterruptedException {
        // Row 1 is WO-2002, which is not calibrated. The service's refusal is shown as a toast,
        // and no service may start.
        WorkStatusDetailsActivity work = workOrder("SO-1001", 1);
        work.findViewById(R.id.btnDownloadCertificate).performClick();

        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Work order WO-2002 is not calibrated yet.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void showWithNoFieldChosenAsksForOne() throws InterruptedException {
        CalibrationActivity search = searchScreen();
        search.findViewById(R.id.btnShow).performClick();

        // This screen's wording differs from ReportsActivity and ShipmentActivity, which say
        // "Please select search field."
        assertEquals("Please select list", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void fieldWithNoSuggestionsSaysSo() throws InterruptedException {
        // newlab has no sales orders, so choosing that field shows a dialog instead of
        // suggestions.
        CalibrationActivity search = searchScreen("newlab", "U301", "H3");

        select(search, 1);

        assertEquals("No data found for Sales Order", dialogMessage());
    }

    @Test
    public void companyFieldSuggestsCustomersThatHaveNoCompanyName() throws InterruptedException {
        CalibrationActivity search = searchScreen("rpatel", "U201", "H2");

        // Position 4 is the company field; rpatel's first suggestion is expected to be Delta
        // Foods.
        select(search, 4);
        AutoCompleteTextView company = search.findViewById(R.id.editCompany);
        waitFor(() -> company.getAdapter() != null);

        assertEquals("Delta Foods", company.getAdapter().getItem(0));
    }

    @Test
    public void searchWithNoRowsSaysNoDataFound() throws InterruptedException {
        // SO-9999 matches nothing, so the details screen shows a dialog rather than an empty list.
        detailsOf("SO-9999");

        assertEquals("No data found", dialogMessage());
    }

    @Test
    public void noConnectionSendsNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes InternetConnection.checkConnection return false. No wait
        // follows, because nothing loads: the toast appears at once and the spinner keeps no
        // adapter.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        signedIn("jsmith", "U101", "H1");

        CalibrationActivity search = launch(CalibrationActivity.class);

        assertEquals("Please check your internet connection.", ShadowToast.getTextOfLatestToast());
        assertNull(((Spinner) search.findViewById(R.id.spinner)).getAdapter());
    }
}
