/*
 * Drives the app end to end under Robolectric and prints what each screen shows. It starts the
 * local server once and builds MainActivity. For each screen it clicks the navigation button that
 * opens it, then polls the main looper until that screen's list rows or spinner exist.
 * startServer, waitUntil and names share no state except the serverStarted flag.
 */
package com.melmeren.hometv.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmeren.hometv.activities.MainActivity;
import com.studio.mdhometv.R;

import helper.UrlHelper;

import iptv.IptvServer;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command, outside the default test run: starts the IPTV server stand-in,
 * opens MainActivity against it and prints what each screen shows. Its helpers serve the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowScreens {
    /**
     * Set once per JVM and read and written only inside the synchronized startServer, so repeated
     * calls from several tests start one server rather than binding the same port again.
     */
    private static boolean serverStarted;

    static synchronized void startServer() throws Exception {
        if (!serverStarted) {
            // The port is read from the URL in UrlHelper.SERVER, so the server listens where the
            // app sends its requests.
            IptvServer.main(new String[] {String.valueOf(URI.create(UrlHelper.SERVER).getPort())});
            // Set only after main returns, so a failed start throws with the flag still false and
            // a later call tries again.
            serverStarted = true;
        }
    }

    /** Runs the main looper until the condition holds: the server answers on other threads. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each round, so one that already holds returns at once.
        // Each round idles the main looper for 20 ms of virtual time, running posted callbacks,
        // then sleeps 20 ms of real time so server replies on other threads can arrive.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            // After 500 rounds, about 10 s of real sleep, the wait fails the test.
            if (i == 500) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** The names that a list's rows show once it is laid out. */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // A null list, one not yet in the current layout, gives an empty result, which the
        // callers' waits treat as not ready.
        if (list != null) {
            // Rows exist as children only after a layout pass. Forcing one at exactly 2000 by 2000
            // pixels binds as many rows as fit, so only those rows are returned, not every adapter
            // item.
            list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 2000, 2000);
            for (int i = 0; i < list.getChildCount(); i++) {
                // Every row must hold a TextView with the id movie_name, or this line throws.
                names.add(((TextView) list.getChildAt(i).findViewById(R.id.movie_name)).getText().toString());
            }
        }
        return names;
    }

    @Test
    public void show() throws Exception {
        startServer();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Returns once the grid has bound at least one row, meaning the server's reply has been
        // received and shown.
        waitUntil(() -> !names(activity.findViewById(R.id.rv_movies)).isEmpty());
        RadioGroup categories = activity.findViewById(R.id.pac_content);
        List<String> buttons = new ArrayList<>();
        for (int i = 0; i < categories.getChildCount(); i++) {
            buttons.add((i == categories.getCheckedRadioButtonId() ? "*" : "") + ((RadioButton) categories.getChildAt(i)).getText());
        }
        System.out.println("Movies screen: categories " + buttons + " (* checked), grid " + names(activity.findViewById(R.id.rv_movies)));
        activity.findViewById(R.id.btn_on_demand).performClick();
        waitUntil(() -> !names(activity.findViewById(R.id.movies_list_recycler)).isEmpty());
        System.out.println("Catch-up screen: " + names(activity.findViewById(R.id.movies_list_recycler)));
        activity.findViewById(R.id.btn_player).performClick();
        // The player screen has no list to wait on, so the appearance of its first spinner marks
        // the screen as shown.
        waitUntil(() -> activity.findViewById(R.id.s_live) != null);
        for (int id : new int[] {R.id.s_live, R.id.s_movies, R.id.s_series, R.id.s_on_demand}) {
            Spinner spinner = activity.findViewById(id);
            // getResourceEntryName turns the id back into its resource name, such as s_live, so
            // each printed line names the spinner it reports.
            System.out.println("Player screen, " + activity.getResources().getResourceEntryName(id) + ": " + spinner.getSelectedItem() + " of " + spinner.getCount() + " options");
        }
    }
}
