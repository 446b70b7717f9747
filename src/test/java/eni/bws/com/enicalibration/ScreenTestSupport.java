/*
 * Base for Robolectric screen tests that run the app's screens against a local CalibrationService.
 * Before each test it starts the service on a free port and points Common.BASE_URL_NEW at it.
 * After each test it waits for progress dialogs to close, then stops the service. The service
 * answers on its own thread, so helpers that read results go through waitFor. waitFor pumps the
 * main looper until a condition holds. The other helpers launch screens, follow started Intents,
 * bind list rows, and drive spinners, date pickers and dialogs.
 */
package eni.bws.com.enicalibration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import calibrationservice.CalibrationService;

import eni.bws.com.enicalibration.Common.Common;
import eni.bws.com.enicalibration.Utils.PreferenceConnector;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the app under Robolectric against the stand-in service on 127.0.0.1, as the start command does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestSupport {

    /**
     * Set anew before each test; tests read its baseUrl and rely on its data for expected rows.
     */
    protected CalibrationService service;

    @Before
    public void startService() throws Exception {
        // Port 0 lets the system pick a free port, so the real address is read back through
        // baseUrl().
        service = CalibrationService.start(0);
        // The field is static, so each test overwrites it with its own service's address before
        // any screen is launched.
        Common.BASE_URL_NEW = service.baseUrl();
    }

    /** Lets every request that a screen sent finish, as its progress dialog tells, so none answers into the next test. */
    @After
    public void stopService() throws InterruptedException {
        // If a progress dialog stays shown for all of waitFor's rounds, the test fails here
        // instead of stopping the service.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing()));
        service.stop();
    }

    /** Stores the values a successful login stores. */
    protected static void signedIn(String userName, String userId, String hostedId) {
        // The service filters rows by HostedID, so the hostedId given here decides which rows a
        // screen gets back.
        PreferenceConnector.writeString(RuntimeEnvironment.getApplication(), "UserName", userName);
        PreferenceConnector.writeString(RuntimeEnvironment.getApplication(), "UserID", userId);
        PreferenceConnector.writeString(RuntimeEnvironment.getApplication(), "HostedID", hostedId);
    }

    protected static <T extends Activity> T launch(Class<T> screen) {
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Opens the screen that from started last, from the Intent it started it with. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Robolectric hands each started Intent out once, so a second call for the same start gets
        // the next one or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checking the class name makes a wrong target fail here, with both names shown, instead
        // of later.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building with the same Intent passes its extras to the new screen.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper until the condition holds, as the service's answers arrive. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // There are at most 300 rounds, each advancing the looper clock 50 ms and sleeping 10 ms
        // of real time. That is about 3 s of real waiting before the timeout.
        for (int i = 0; i < 300; i++) {
            // The condition is checked before any idling, so one that already holds returns
            // without running queued work.
            if (condition.getAsBoolean()) {
                return;
            }
            // Idling runs tasks that came due on the main thread, while the sleep gives the
            // service thread time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        fail("Timed out waiting for the screen");
    }

    protected static RecyclerView.Adapter<?> listOf(Activity screen) throws InterruptedException {
        final RecyclerView list = screen.findViewById(R.id.card_recycler_view);
        // An adapter on the list is taken as the sign that the answer has arrived.
        waitFor(() -> list.getAdapter() != null);
        return list.getAdapter();
    }

    /** Row position of the screen's list, as the list binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static View row(Activity screen, int position) throws InterruptedException {
        RecyclerView.Adapter adapter = listOf(screen);
        // A fresh holder of view type 0 is made, not a laid-out child. Rows can be read whatever
        // the screen has drawn, as long as the adapter accepts type 0.
        RecyclerView.ViewHolder holder = adapter.createViewHolder((ViewGroup) screen.findViewById(R.id.card_recycler_view), 0);
        // Raw types let the wildcard adapter accept this holder.
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    protected static String row(Activity screen, int position, int id) throws InterruptedException {
        // The id must name a TextView in the row, or the cast throws.
        return ((TextView) row(screen, position).findViewById(id)).getText().toString();
    }

    protected static void select(Activity screen, int position) {
        ((Spinner) screen.findViewById(R.id.spinner)).setSelection(position);
        // Spinner selection callbacks are posted to the main looper, so idling runs them before
        // the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String dialogMessage() throws InterruptedException {
        // Only an AppCompat AlertDialog matches; a framework AlertDialog would keep waitFor going
        // until it times out.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Clicks the date field and picks that date (month from 1) in its picker. */
    protected static void pickDate(Activity screen, int id, int year, int month, int day) {
        // The click is expected to show a DatePickerDialog at once, since it is taken as the
        // latest dialog without waiting.
        screen.findViewById(id).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 3 becomes 2.
        picker.updateDate(year, month - 1, day);
        // The positive button delivers the date to the screen's date-set listener.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a person sees on the screen, in layout order. */
    protected static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // Buttons and EditTexts are TextViews too, so their non-empty text is included; hidden or
        // empty views are left out.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // Each parent's own text comes before its children's, depth first, which gives the layout
        // order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
