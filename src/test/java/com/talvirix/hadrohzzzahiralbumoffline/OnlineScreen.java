/*
 * Static helpers shared by the online-screen tests. serve starts the local stub server and points
 * the screen's category, song and ad addresses at it, so it has to run before any launch. launch
 * and launchLoaded build the activity, and waitFor idles the main looper until background loading
 * has posted its results. row, find, latestDialog and inDialog locate views in the list or in the
 * newest dialog. answer feeds a permission result back as an activity result.
 */
package com.talvirix.hadrohzzzahiralbumoffline;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvirix.hadrohzzzahiralbumoffline.offline.activities.MP3MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

import app.ads2.AdConfig;
import server.StubServer;

/** Test support for the online screen: server stand-in, launch, waiting and finding views. */
public final class OnlineScreen {
    private OnlineScreen() {
    }

    /** Starts the server stand-in and points the app's addresses at it. */
    public static String serve() throws Exception {
        // Port 0 lets the server pick a free port; the returned base address prefixes every file
        // it serves.
        String base = StubServer.start(0);
        MP3MainActivity.apiUrl = base + "categories.json";
        MP3MainActivity.dataUrl = base + "songs.json";
        AdConfig.adsUrl = base + "ads.json";
        // Every media source reports a 3000 ms duration, which gives the timings the playback
        // tests rely on.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        return base;
    }

    public static <T extends PlayListOnAli> T launch(Class<T> type) {
        // setup drives the activity through create, start and resume, so the screen is visible
        // when returned.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Launches the screen and waits for its categories and songs. */
    public static PlayListOnAli launchLoaded() throws Exception {
        PlayListOnAli screen = launch(PlayListOnAli.class);
        // Two categories and three songs are what the stub data yields; waiting for both keeps
        // callers from reading a half-loaded screen.
        waitFor(() -> screen.categories.size() == 2 && screen.musicAdapter.originalList.size() == 3);
        return screen;
    }

    public static void waitFor(BooleanSupplier done) throws Exception {
        // Up to 300 rounds of idling plus a 10 ms sleep, about 3 s, because loading runs on other
        // threads and posts back to the main looper.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle after the loop, then the assert fails with "timed out" if the condition
        // still does not hold.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Answers the screen's pending permission request as the system would. */
    public static void answer(Activity screen, String permission, int result) {
        // The pending permission request is recorded as a started activity; it is consumed here
        // and answered with the extras the platform uses for permission results.
        Intent request = shadowOf(screen).getNextStartedActivity();
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{permission})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, data);
    }

    public static View row(int index) {
        // getChildAt returns a laid-out child, so index counts visible rows rather than adapter
        // positions.
        return PlayListOnAli.musicRecyclerView.getChildAt(index);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The visible view under root showing exactly text, or null. */
    public static TextView find(View root, String text) {
        // Hidden subtrees are skipped so views in closed or gone layouts never match; the search
        // is depth-first and returns the first match.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static TextView inDialog(String text) {
        // Only the most recently created dialog is searched, even if it has already been closed.
        return find(latestDialog().getWindow().getDecorView(), text);
    }
}
