/*
 * Runs the app under Robolectric after ShowScreens.startServer(), pressing MainActivity's buttons
 * and checking what each screen shows and which activity it opens. Lists fill from asynchronous
 * replies, so checks on them wait through waitUntil instead of asserting at once. The helpers open
 * a screen by its button, compare a list's row names, and play the first catch-up channel with a
 * stored player choice.
 */
package com.melmeren.hometv.fragment;

import static com.melmeren.hometv.fragment.ShowScreens.names;
import static com.melmeren.hometv.fragment.ShowScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.format.DateFormat;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melmeren.hometv.activities.MainActivity;
import com.melmeren.hometv.activities.MovieDetailsActivity;
import com.melmeren.hometv.activities.VodActivity;
import com.melmeren.hometv.activities.VodVlcActivity;
import com.melmeren.hometv.adapter.SeriesAdapter;
import com.studio.mdhometv.R;

import helper.UrlHelper;
import helper.Utils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import model.Series;

import obfuse3.obfuse.StringPool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTvTest {
    /**
     * Built fresh before every test, though one test replaces it with an activity that is only
     * created and started.
     */
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // Called before the activity is built, because the first screen is shown during setup.
        ShowScreens.startServer();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Clicks a button and waits for a new fragment of the expected class with its view created,
     * since commit runs later.
     */
    private void open(int button, Class<?> screen) throws Exception {
        Fragment before = shown();
        activity.findViewById(button).performClick();
        waitUntil(() -> shown() != before && screen.isInstance(shown()) && shown().getView() != null);
    }

    /**
     * Waits until the row names equal the expected list in order, because replies arrive
     * asynchronously.
     */
    private void showsNames(int list, String... expected) throws Exception {
        waitUntil(() -> names(activity.findViewById(list)).equals(Arrays.asList(expected)));
    }

    @Test
    public void startsOnMoviesAndEachButtonShowsItsScreen() throws Exception {
        assertTrue(shown() instanceof MoviesFragment);
        open(R.id.btn_on_demand, OnDemandFragment.class);
        open(R.id.btn_player, PlayerFragment.class);
        open(R.id.btn_movies, MoviesFragment.class);
    }

    @Test
    public void leavingAScreenReleasesItsViewsOnce() throws Exception {
        MoviesFragment movies = (MoviesFragment) shown();
        open(R.id.btn_player, PlayerFragment.class);
        assertNull(movies.mMoviesRV);
        assertNull(movies.searchView);
        // The views must be released only once, so a second onDestroyView on the old screen must
        // throw IllegalStateException.
        assertThrows(IllegalStateException.class, movies::onDestroyView);
    }

    @Test
    public void playerChoicesAreKeptAndCatchUpPlaysWithIt() throws Exception {
        int[] spinners = {R.id.s_live, R.id.s_movies, R.id.s_series, R.id.s_on_demand};
        open(R.id.btn_player, PlayerFragment.class);
        Fragment player = shown();
        // Detaching and attaching rebuilds the player screen's view, so the checks below run on
        // fresh spinners.
        activity.getSupportFragmentManager().beginTransaction().detach(player).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(player).commitNow();
        for (int i = 0; i < 4; i++) {
            Spinner spinner = activity.findViewById(spinners[i]);
            // Each spinner must offer three choices and start on position 1.
            assertEquals(3, spinner.getCount());
            assertEquals(1, spinner.getSelectedItemPosition());
            // Selects 2, 0, 2, 0 for i = 0 to 3. For example, i=0 gives (1 % 2) * 2 = 2 and i=1
            // gives (2 % 2) * 2 = 0.
            spinner.setSelection((i + 1) % 2 * 2);
        }
        // The value stored under StringPool.bN(), read with a default of 1, must become 0, which
        // is one of the positions just chosen.
        waitUntil(() -> Utils.preferences.getInt(StringPool.bN(), 1) == 0);
        // Reopening the screen must show every spinner on the position chosen before.
        open(R.id.btn_player, PlayerFragment.class);
        for (int i = 0; i < 4; i++) {
            assertEquals((i + 1) % 2 * 2, ((Spinner) activity.findViewById(spinners[i])).getSelectedItemPosition());
        }
        // With the stored value 0, catch-up must open VodVlcActivity.
        assertEquals(VodVlcActivity.class.getName(), playFirstCatchUp().getComponent().getClassName());
    }

    @Test
    public void moviesScreenShowsCategoriesAndSearchAndOpensDetails() throws Exception {
        // This activity is created and started but not resumed.
        activity = Robolectric.buildActivity(MainActivity.class).create().start().get();
        SearchView search = activity.findViewById(R.id.search_view);
        // An empty query must show the full list in server order.
        search.setQuery("", false);
        showsNames(R.id.rv_movies, "Fast Lane", "Last Stand", "Laugh Track", "The Fast Joke", "Quiet Harbour");
        RadioGroup categories = activity.findViewById(R.id.pac_content);
        assertEquals("All", ((TextView) categories.getChildAt(0)).getText());
        // Child 0 is "All", and child 2 is the second server category, whose list holds two
        // movies.
        categories.getChildAt(2).performClick();
        showsNames(R.id.rv_movies, "Laugh Track", "The Fast Joke");
        // Mixed-case text must match case-insensitively and across all movies, not just the chosen
        // category, since "Fast Lane" lies outside it.
        search.setQuery("fAST", false);
        showsNames(R.id.rv_movies, "Fast Lane", "The Fast Joke");
        // Clearing the query must bring back the chosen category's list.
        search.setQuery("", false);
        showsNames(R.id.rv_movies, "Laugh Track", "The Fast Joke");
        ((RecyclerView) activity.findViewById(R.id.rv_movies)).getChildAt(1).performClick();
        // Clicking "The Fast Joke" must start MovieDetailsActivity with stream id "21" under the
        // same extra key the details screen reads.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("21", details.getStringExtra(StringPool.nHEKJohHi()));
    }

    @Test
    public void movieDetailsShowTheMovieOfTheStreamId() throws Exception {
        // Stream id "20" must lead to "Laugh Track" once the movie list arrives.
        Intent intent = new Intent(activity, MovieDetailsActivity.class).putExtra(StringPool.nHEKJohHi(), "20");
        MovieDetailsActivity details = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
        waitUntil(() -> "Laugh Track".equals(((TextView) details.findViewById(R.id.movie_name)).getText().toString()));
    }

    private Intent playFirstCatchUp() throws Exception {
        open(R.id.btn_on_demand, OnDemandFragment.class);
        // Only "News One" and "Kids Zone" appear, so the live list must be filtered to channels
        // with catch-up.
        showsNames(R.id.movies_list_recycler, "News One", "Kids Zone");
        ((RecyclerView) activity.findViewById(R.id.movies_list_recycler)).getChildAt(0).performClick();
        // Returns the started intent, or null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private Intent playFirstCatchUpWith(int player) throws Exception {
        // Stores the player choice under the same key the player screen writes, before opening the
        // channel.
        Utils.putInt(StringPool.bN(), player);
        return playFirstCatchUp();
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Makes the package manager report the package as installed.
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void catchUpOpensTheStoredPlayer() throws Exception {
        // Fixes the default zone so that the expected date, computed in the zone
        // StringPool.vXyAm() names, does not follow the test machine's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        assertEquals(VodVlcActivity.class.getName(), playFirstCatchUpWith(0).getComponent().getClassName());
        // Stored value 1 must open VodActivity with a url extra.
        Intent inApp = playFirstCatchUpWith(1);
        String url = inApp.getStringExtra(StringPool.bC());
        Calendar start = Calendar.getInstance(TimeZone.getTimeZone(StringPool.vXyAm()));
        // The catch-up starts 23 hours back, and the duration 1380 in the url is 23 × 60.
        start.add(Calendar.HOUR, -23);
        assertEquals(UrlHelper.SERVER + "/timeshift/demo/demo/1380/" + DateFormat.format(StringPool.KzjZnn(), start) + "/5.m3u8", url);
        // The in-app player must show the channel name and load exactly that url.
        VodActivity player = Robolectric.buildActivity(VodActivity.class, inApp).setup().get();
        assertEquals("News One", ((TextView) player.findViewById(R.id.vod_title)).getText().toString());
        assertEquals(url, shadowOf((VideoView) player.findViewById(R.id.vod_video)).getVideoURIString());

        // Stored value 2, with its player absent, must start nothing and show a dialog instead.
        assertNull(playFirstCatchUpWith(2));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.yes_button).performClick();
        // Pressing yes must open a url made of StringPool.phXWDM() followed by the package name
        // that player 2 targets once installed.
        assertEquals(StringPool.phXWDM() + StringPool.yzwlFObsw(), shadowOf(activity).getNextStartedActivity().getDataString());
        assertNull(playFirstCatchUpWith(3));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // With activity checks on, starting an unresolvable intent throws, so the yes click for
        // player 3 must not let that failure escape.
        shadowOf(activity.getApplication()).checkActivities(true);
        dialog.findViewById(R.id.yes_button).performClick();
        shadowOf(activity.getApplication()).checkActivities(false);
        dialog.findViewById(R.id.cancel_button).performClick();
        // Cancel must close the dialog.
        assertFalse(dialog.isShowing());

        install(StringPool.yzwlFObsw());
        // Once installed, stored value 2 must target that package and stored value 3 the other
        // package's component.
        assertEquals(StringPool.yzwlFObsw(), playFirstCatchUpWith(2).getPackage());
        install(StringPool.pYjTJmNE());
        assertEquals(StringPool.pYjTJmNE(), playFirstCatchUpWith(3).getComponent().getPackageName());
    }

    @Test
    public void seriesAdapterShowsNamesAndReportsClicks() {
        int[] clicked = {-1};
        SeriesAdapter adapter = new SeriesAdapter(activity, (view, position) -> clicked[0] = position);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // A null list must give an empty list of names.
        adapter.setItems(null);
        assertEquals(List.of(), names(list));
        adapter.setItems(Arrays.asList(new Gson().fromJson("[{\"name\":\"Dark\"},{\"name\":\"Lost\"}]", Series[].class)));
        assertEquals(List.of("Dark", "Lost"), names(list));
        list.getChildAt(1).performClick();
        // Clicking the second row must report position 1.
        assertEquals(1, clicked[0]);
    }
}
