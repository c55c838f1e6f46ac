/*
 * Robolectric tests of the online playlist screen against the stub server that serve starts before
 * each test and tearDown stops. They cover loading of categories and songs, the no-network dialogs
 * with retry, the package-name check through the OtherPackage subclass, playback and its controls,
 * replacing a song in the list, the visualizer permission, repeat, shuffle and the panel. They
 * also cover search and category taps, the menu actions and the handling of permission results.
 * Helpers read the newest alert's title and press its buttons, idling afterwards so the posted
 * results are visible.
 */
package com.talvirix.hadrohzzzahiralbumoffline;

import static com.talvirix.hadrohzzzahiralbumoffline.OnlineScreen.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.talvirix.hadrohzzzahiralbumoffline.online.lagiviral.widgets.PlayPauseView;
import com.talvirix.hadrohzzzahiralbumoffline.online.lagiviral.widgets.Slider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.playlist.CategoryAdapter;
import app.playlist.SearchFilter;
import model.Category;
import model.MediaItem;
import panel.SlidePanelState;
import player.AudioEngine;
import player.Settings;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PlayListOnAliTest {

    /** The same screen installed under another package name. */
    public static class OtherPackage extends PlayListOnAli {
        @Override
        public String getPackageName() {
            return "com.example.copy";
        }
    }

    @Before
    public void setUp() throws Exception {
        serve();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static AlertDialog alert() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        // Idles after the click so dialogs or work posted by the handler are in place before the
        // next read.
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String title(AlertDialog dialog) {
        return shadowOf(dialog).getTitle().toString();
    }

    @Test
    public void loadsCategoriesAndSongs() throws Exception {
        // Cleared so the following wait proves the screen loads a rewarded ad itself.
        app.config.AdSettings.rewardAdmob = null;
        PlayListOnAli screen = launchLoaded();
        waitFor(() -> app.config.AdSettings.rewardAdmob != null);
        assertEquals("Sholawat", ((Category) CategoryAdapter.categories.get(0)).name);
        assertEquals("Hadroh", ((Category) CategoryAdapter.categories.get(1)).name);
        assertEquals(2, screen.categoryList.getChildCount());
        assertEquals("Ya Nabi Salam", text(row(0), R.id.text_mediaTitle));
        assertEquals("Sholawat bersama", text(row(1), R.id.text_mediaDesc));
        assertEquals(3, PlayListOnAli.musicRecyclerView.getChildCount());
        // Once data has loaded, the newest dialog must be closed.
        assertFalse(latestDialog().isShowing());
        assertEquals(3, Settings.songs.size());
    }

    @Test
    public void withoutNetworkAsksAndRetries() throws Exception {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network, launch shows the network dialog; retrying while still offline
        // shows "Belum Terhubung".
        shadowOf(cm).setActiveNetworkInfo(null);
        PlayListOnAli screen = launch(PlayListOnAli.class);
        AlertDialog first = alert();
        assertEquals("Masalah Jaringan Internet", title(first));
        press(first, DialogInterface.BUTTON_POSITIVE);
        AlertDialog second = alert();
        assertEquals("Belum Terhubung", title(second));
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Now connected, a retry loads the three songs and two categories.
        press(second, DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> screen.musicAdapter.originalList.size() == 3 && screen.categories.size() == 2);
        screen.showNoInternetDialog();
        AlertDialog again = alert();
        // In a later network dialog, the negative button just closes it.
        press(again, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(again.isShowing());
    }

    @Test
    public void packageCheck() throws Exception {
        PlayListOnAli copy = launch(OtherPackage.class);
        AlertDialog dialog = alert();
        assertEquals(copy.getString(R.string.wrong_pn), title(dialog));
        // The wrong package stops loading, so the list stays empty and the positive button
        // finishes the activity.
        assertTrue(copy.musicAdapter.originalList.isEmpty());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(copy.isFinishing());
    }

    @Test
    public void tapPlaysAndTheControlsFollow() throws Exception {
        PlayListOnAli screen = launchLoaded();
        row(0).findViewById(R.id.linearItem).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AudioEngine.mediaPlayer.isPlaying());
        assertEquals("Ya Nabi Salam", text(screen.getWindow().getDecorView(), R.id.text_songName));
        assertEquals("Hadroh Album Vol. 1", text(screen.getWindow().getDecorView(), R.id.txt_bottom_SongAlb));
        assertTrue(text(screen.getWindow().getDecorView(), R.id.txtlirik).startsWith("Ya Nabi salam 'alaika"));
        PlayPauseView play = screen.findViewById(R.id.btn_play);
        assertEquals("Pause", play.getContentDescription());
        // The playing row's icon switches to the pause drawable.
        assertEquals(R.drawable.ic_noti_pause, shadowOf(((ImageView) row(0).findViewById(R.id.img_playState)).getDrawable()).getCreatedFromResId());

        // One second into a 3 s song the labels read 00:01 and 00:03, and the slider value 1
        // counts seconds.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("00:01", text(screen.getWindow().getDecorView(), R.id.slidepanel_time_progress));
        assertEquals("00:03", text(screen.getWindow().getDecorView(), R.id.slidepanel_time_total));
        Slider slider = screen.findViewById(R.id.audio_progress_control);
        assertEquals(1, slider.getValue());
        // Worked value: a tap at two thirds of the slider's width on a 3 s song must seek to at
        // least 2000 ms.
        float x = slider.getWidth() * 2 / 3f;
        slider.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, 1, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, 1, 0));
        ShadowLooper.idleMainLooper();
        assertTrue(AudioEngine.mediaPlayer.getCurrentPosition() >= 2000);

        // Pausing flips the button description to "Play" and the row icon to the play drawable;
        // the second click resumes.
        play.performClick();
        assertFalse(AudioEngine.mediaPlayer.isPlaying());
        assertEquals("Play", play.getContentDescription());
        assertEquals(R.drawable.ic_noti_play, shadowOf(((ImageView) row(0).findViewById(R.id.img_playState)).getDrawable()).getCreatedFromResId());
        play.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AudioEngine.mediaPlayer.isPlaying());

        // Forward moves to the next song and resets the first row's icon to the plain player
        // drawable; backward returns to the first song.
        screen.findViewById(R.id.btn_forward).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Sholawat Badar", text(screen.getWindow().getDecorView(), R.id.txt_bottom_SongName));
        assertEquals(R.drawable.ic_noti_player, shadowOf(((ImageView) row(0).findViewById(R.id.img_playState)).getDrawable()).getCreatedFromResId());
        screen.findViewById(R.id.btn_backward).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Ya Nabi Salam", text(screen.getWindow().getDecorView(), R.id.text_songName));
    }

    @Test
    public void firstRowIsUpdatedToo() throws Exception {
        PlayListOnAli screen = launchLoaded();
        MediaItem copy = new MediaItem();
        copy.id = "1";
        copy.title = "Ya Nabi Salam";
        copy.description = "";
        copy.playState = 3;
        // An item with the first song's id and title replaces the stored entry at index 0 by
        // identity, checked with assertSame.
        PlayListOnAli.updateSongInList(copy, screen.musicAdapter);
        assertSame(copy, screen.musicAdapter.originalList.get(0));
    }

    @Test
    public void visualizerNeedsRecordAudio() throws Exception {
        PlayListOnAli screen = launchLoaded();
        row(0).findViewById(R.id.linearItem).performClick();
        ShadowLooper.idleMainLooper();
        // The first play without the record permission requests it with code 23 and leaves the
        // visualizer hidden; after granting, the next play shows it.
        assertEquals(23, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertNotEquals(View.VISIBLE, screen.visualizer.getVisibility());
        shadowOf(screen.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        row(1).findViewById(R.id.linearItem).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, screen.visualizer.getVisibility());
    }

    @Test
    public void repeatShuffleAndPanel() throws Exception {
        PlayListOnAli screen = launchLoaded();
        // Each click toggles the tag between black and white and Settings.repeat between "1" and
        // "0"; shuffle toggles Settings.shuffle the same way.
        screen.repeatButton.performClick();
        assertEquals("black", screen.repeatButton.getTag());
        assertEquals("1", Settings.repeat);
        screen.repeatButton.performClick();
        assertEquals("white", screen.repeatButton.getTag());
        assertEquals("0", Settings.repeat);
        screen.shuffleButton.performClick();
        assertEquals("1", Settings.shuffle);
        screen.shuffleButton.performClick();
        assertEquals("0", Settings.shuffle);

        // The first click expands the panel and hides the bottom bar; the second collapses it and
        // shows the bar again.
        screen.slideBottomLayout.performClick();
        assertEquals(SlidePanelState.EXPANDED, screen.slidingLayout.getPanelState());
        assertEquals(View.GONE, screen.slideBottomLayout.getVisibility());
        screen.slideBottomLayout.performClick();
        assertEquals(SlidePanelState.COLLAPSED, screen.slidingLayout.getPanelState());
        assertEquals(View.VISIBLE, screen.slideBottomLayout.getVisibility());
    }

    @Test
    public void searchNarrowsAndWidens() throws Exception {
        PlayListOnAli screen = launchLoaded();
        EditText search = screen.findViewById(R.id.edt_search_text);
        // Filtering runs asynchronously, so each change is waited for: "Hadroh M" leaves one song
        // and "Hadroh " with a trailing space leaves two.
        search.setText("Hadroh M");
        waitFor(() -> screen.musicAdapter.items.size() == 1);
        search.setText("Hadroh ");
        waitFor(() -> screen.musicAdapter.items.size() == 2);
        assertEquals("Hadroh Malam", text(row(1), R.id.text_mediaTitle));
        search.setText("");
        waitFor(() -> PlayListOnAli.musicRecyclerView.getChildCount() == 3);
        // Calling performFiltering alone only computes results and publishes nothing, so the shown
        // list keeps three items.
        new SearchFilter(screen.musicAdapter).performFiltering("Hadroh M");
        assertEquals("the worker thread leaves the shown list alone", 3, screen.musicAdapter.items.size());
    }

    @Test
    public void categoryTapSearchesItsName() throws Exception {
        PlayListOnAli screen = launchLoaded();
        // The tile is found by its label, and its image sibling, reached through the parent, is
        // what takes the click.
        View tile = find(screen.categoryList, "Sholawat");
        ((View) tile.getParent()).findViewById(R.id.imageView).performClick();
        assertEquals("Sholawat", ((EditText) screen.findViewById(R.id.edt_search_text)).getText().toString());
        // The category name goes into the search box, and its filter leaves one row.
        waitFor(() -> PlayListOnAli.musicRecyclerView.getChildCount() == 1);
        assertEquals("Sholawat Badar", text(row(0), R.id.text_mediaTitle));
    }

    @Test
    public void shareRateCloseExit() throws Exception {
        PlayListOnAli screen = launchLoaded();
        View root = screen.getWindow().getDecorView();
        // Clears activities started during launch so the next one read is the share intent.
        shadowOf(screen).clearNextStartedActivities();
        find(root, "Bagikan").performClick();
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(screen.getString(R.string.shareit) + " https://play.google.com/store/apps/details?id=" + screen.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
        find(root, "Nilai").performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + screen.getPackageName(),
                shadowOf(screen).getNextStartedActivity().getData().toString());
        // Close starts nothing and keeps the screen open, while exit finishes it.
        find(root, "Tutup").performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        find(root, "Keluar").performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void permissionResults() throws Exception {
        PlayListOnAli screen = launchLoaded();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), screen.getString(R.string.app_name));
        // The folder is deleted so the grant that follows must create it again; a granted
        // write-storage result with code 114 does the same.
        folder.delete();
        answer(screen, "android.permission.READ_MEDIA_AUDIO", 0);
        assertTrue(folder.isDirectory());
        folder.delete();
        screen.onRequestPermissionsResult(114, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{0});
        assertTrue(folder.isDirectory());
        // A denied result for code 101 shows the permission dialog, and its positive button opens
        // the app details settings for this package.
        screen.onRequestPermissionsResult(101, new String[]{"android.permission.READ_MEDIA_AUDIO"}, new int[]{-1});
        assertEquals("Membutuhkan Perizinan", title(alert()));
        press(alert(), DialogInterface.BUTTON_POSITIVE);
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.getAction());
        assertEquals("package:" + screen.getPackageName(), details.getData().toString());

        String notifications = "android.permission.POST_NOTIFICATIONS";
        // The first launcher the screen registers (PlayListCallbacks) answers the first result code.
        screen.onRequestPermissionsResult(0xFF00, new String[]{notifications}, new int[]{-1});
        // Denying notifications shows a numbered variant of the dialog, and its positive button
        // requests the permission again with code 100.
        assertEquals("Membutuhkan Perizinan 1", title(alert()));
        press(alert(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(100, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertEquals(notifications, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void backCollapsesThenFinishes() throws Exception {
        PlayListOnAli screen = launchLoaded();
        screen.slideBottomLayout.performClick();
        // Back first collapses the expanded panel, and only the second back finishes the activity.
        screen.onBackPressed();
        assertEquals(SlidePanelState.COLLAPSED, screen.slidingLayout.getPanelState());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
