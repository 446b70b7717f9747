/*
 * Robolectric scenarios for the way in and out of the app: the intro screen opens login, login
 * validates input and stores the user's values in PreferenceConnector, and the dashboard shows its
 * cards and opens each tile's screen. Logout is checked on two screens, clearing preferences and
 * returning to login. typeLogin only fills the fields and clicks; each test waits for whatever
 * outcome it checks.
 */
package eni.bws.com.enicalibration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;

import eni.bws.com.enicalibration.Common.Common;
import eni.bws.com.enicalibration.IntroActivity.IntroPagerActivity;
import eni.bws.com.enicalibration.Utils.PreferenceConnector;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

public class LoginDashboardTest extends ScreenTestSupport {

    private static LoginActivity typeLogin(String userName, String password) {
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.editUserName)).setText(userName);
        ((EditText) login.findViewById(R.id.editPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    @Test
    public void introShowsItsImageAndItsLoginButtonOpensLogin() {
        IntroPagerActivity intro = launch(IntroPagerActivity.class);
        ImageView image = intro.findViewById(R.id.imageView);
        // getCreatedFromResId proves the image came from the intro1 drawable.
        assertEquals(R.drawable.intro1, shadowOf(image.getDrawable()).getCreatedFromResId());

        intro.findViewById(R.id.btnLogin).performClick();

        assertEquals(LoginActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        // The intro screen finishes after opening login, so Back does not return to it.
        assertTrue(intro.isFinishing());
    }

    @Test
    public void loginRefusesAnEmptyFieldAndAWrongPassword() throws InterruptedException {
        LoginActivity login = typeLogin("jsmith", "");
        // An empty password is refused with a toast. A wrong password, tried next, is refused with
        // a dialog.
        assertEquals("Please enter user name and password.", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.editPassword)).setText("wrong");
        login.findViewById(R.id.btnLogin).performClick();

        assertEquals("Invalid user name or password.", dialogMessage());
        // After the failed login the screen stays open, nothing is started and no UserID is
        // stored.
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", PreferenceConnector.readString(login, "UserID", ""));
    }

    @Test
    public void loginStoresTheUserAndOpensTheDashboardWithItsCards() throws InterruptedException {
        LoginActivity login = typeLogin("jsmith", "cal123");
        // Login finishing is the sign of success; only then are HostedID and UserID expected in
        // preferences.
        waitFor(login::isFinishing);
        assertEquals("H1", PreferenceConnector.readString(login, "HostedID", ""));
        assertEquals("U101", PreferenceConnector.readString(login, "UserID", ""));

        DashBoardActivity dashboard = next(login, DashBoardActivity.class);

        assertEquals("jsmith", text(dashboard, R.id.textUserName));
        assertEquals("Dashboard", text(dashboard, R.id.textMenu));
        // Three cards; the second card's graph image arrives later, so the test waits for it.
        assertEquals(3, listOf(dashboard).getItemCount());
        assertEquals("Calibrated work orders: 3", row(dashboard, 0, R.id.textDetails));
        ImageView graph = row(dashboard, 1).findViewById(R.id.imvGraph);
        waitFor(() -> graph.getDrawable() != null);
    }

    @Test
    public void dashboardTilesOpenTheirScreens() {
        signedIn("jsmith", "U101", "H1");
        DashBoardActivity dashboard = launch(DashBoardActivity.class);
        // Tiles and screens are paired by index. getNextStartedActivity consumes each intent, so
        // every pass sees only its own click.
        int[] tiles = {R.id.btnCalibration, R.id.btnShipment, R.id.btnReports, R.id.btnRecentSubmited};
        Class<?>[] screens = {CalibrationActivity.class, ShipmentActivity.class, ReportsActivity.class, RecentSubmitedListActivity.class};

        for (int i = 0; i < tiles.length; i++) {
            dashboard.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        }
        // Read after the loop, so these are the values the Recent Submitted tile leaves in Common.
        assertEquals("DashBoardRecentSubmited", Common.dashBoard_recent);
        assertEquals("Recent Submitted", Common.textHeader);
    }

    @Test
    public void logoutClearsTheUserAndReturnsToLogin() {
        for (Class<? extends Activity> screen : new Class[]{DashBoardActivity.class, ReportsActivity.class}) {
            // Signing in again on each pass is needed, because the previous pass's logout cleared
            // the preferences.
            signedIn("jsmith", "U101", "H1");
            Activity activity = launch(screen);

            ((androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener) activity).onMenuItemClick(new RoboMenuItem(R.id.search_item));

            // The item is triggered by calling onMenuItemClick directly, without opening the
            // popup. The blank user name proves the preferences were cleared.
            assertEquals("", PreferenceConnector.readString(RuntimeEnvironment.getApplication(), "UserName", ""));
            assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }
}
