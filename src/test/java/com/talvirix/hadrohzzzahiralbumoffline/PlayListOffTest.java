/*
 * Robolectric tests of the offline playlist activity, driven through clicks, drags, lifecycle
 * calls and dialog buttons. setUp resets static player, update and panel state that would
 * otherwise carry over between tests. It also makes frames cost no clock time and gives every
 * bundled MP3 a fixed 3 s length with known metadata, so timed checks are predictable. launch
 * builds the activity and idles it, and small helpers read row texts, icons, the next started
 * service action and the number of progress callbacks queued on the main looper. Tests cover the
 * list, playback controls and notification, repeat and shuffle, search, volume, equalizer
 * persistence, panel drags, status-saver permissions, consent form, update check and back
 * handling.
 */
package com.talvirix.hadrohzzzahiralbumoffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.audiofx.Equalizer;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ads2.OfflinePanelFlag;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.talvirix.hadrohzzzahiralbumoffline.downloader.wa.GalleryActivity;
import com.talvirix.hadrohzzzahiralbumoffline.inappactivity.update.UpdateManager;
import com.talvirix.hadrohzzzahiralbumoffline.offline.bsmusic.NotificationService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import effects.EffectsHolder;
import equalizer.EqualizerDialog;
import panel.SlidePanelState;
import player.PlayerManager;

/** The offline playlist screen, driven through its views. */
@RunWith(RobolectricTestRunner.class)
public class PlayListOffTest {
    /**
     * Kept so tests can drive later lifecycle steps such as pause, stop, restart and destroy.
     */
    private ActivityController<PlayListOff> controller;
    private PlayListOff screen;

    @Before
    public void setUp() {
        // These are statics, so a player, update manager or open panel from an earlier test would
        // leak into the next one without this reset.
        PlayerManager.instance = null;
        PlayerManager.shuffleEnabled = false;
        PlayerManager.current.index = 0;
        UpdateManager.instance = null;
        OfflinePanelFlag.open = false;
        // The update test publishes its own values and sets instance to null before relaunching;
        // these defaults are the ones under which no update flow starts.
        AppUpdateManager.publishUpdate(0, 0);
        // A frame costs no clock time here, so the 10 ms progress loop sees playback time only.
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
        // The host's media facts: every bundled MP3 lasts 3 s and has no artist tag.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Every file descriptor maps to one source key, so the duration metadata added next
        // applies to each bundled file.
        DataSource.setFileDescriptorTransform((fd, offset) -> "bundled.mp3");
        ShadowMediaMetadataRetriever.addMetadata("bundled.mp3", MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
    }

    private PlayListOff launch() {
        controller = Robolectric.buildActivity(PlayListOff.class).setup();
        screen = controller.get();
        // Idling runs work posted during setup, such as filling the list, before any assertion
        // reads the views.
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        // Idles after the click so work the handler posted has run before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private ViewGroup list() {
        return screen.findViewById(R.id.recylerView);
    }

    private String rowText(int row, int line) {
        // In each row, child 0 is the title line and child 1 the artist line.
        return ((TextView) ((ViewGroup) list().getChildAt(row)).getChildAt(line)).getText().toString();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private int icon(int id) {
        // Compares icons by the drawable resource they were created from, since drawable objects
        // cannot be compared directly.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** A finger pressed on the view's middle and moved by dy pixels, as the window hands it on. */
    private void drag(int id, int dy) {
        // Events go through the window's decor view so parent layouts such as the sliding panel
        // can intercept them. Worked example for dy -300: four moves at -75, -150, -225 and -300
        // px, 10 ms apart, then the up at 50 ms. With dy 0 the gesture acts as a tap.
        View from = screen.findViewById(id);
        int[] at = new int[2];
        from.getLocationInWindow(at);
        float x = at[0] + from.getWidth() / 2f;
        float y = at[1] + from.getHeight() / 2f;
        View window = screen.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 4; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, x, y + dy * step / 4f, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
        ShadowLooper.idleMainLooper();
    }

    /** How many 10 ms progress loops wait in the main queue. */
    private int progressLoops() {
        int loops = 0;
        // Walks the message queue's private linked list by reflection and counts messages whose
        // callback is the screen's progressRunnable; one means the loop is not duplicated, zero
        // means it was cancelled.
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
            loops += m.getCallback() == screen.progressRunnable ? 1 : 0;
        }
        return loops;
    }

    private String nextServiceAction() {
        // Each call consumes the next started service, so consecutive calls read consecutive
        // actions.
        return shadowOf(screen).getNextStartedService().getAction();
    }

    @Test
    public void listShowsEveryBundledMp3() {
        launch();
        assertEquals(3, list().getChildCount());
        assertEquals("Evening Song", rowText(0, 0));
        assertEquals("Demo Choir", rowText(0, 1));
        assertEquals("Night Melody", rowText(2, 0));
        assertEquals("Test Ensemble", rowText(2, 1));
        // After a restart the offset must still be 4, not grown by a second decoration.
        assertEquals("one gap around a row", 4, list().getChildAt(0).getLeft());
        controller.pause().stop().restart();
        ShadowLooper.idleMainLooper();
        assertEquals(4, list().getChildAt(0).getLeft());
    }

    @Test
    public void rowTapPlaysAndButtonsControlPlayback() {
        launch();
        click(R.id.play_btn);
        // With nothing chosen, play starts the first song and starts the service exactly once.
        assertEquals("with no song chosen play starts the first", "Evening Song", text(R.id.text_title));
        assertEquals(NotificationService.ACTION_PLAY, nextServiceAction());
        assertNull("the play is reported once", shadowOf(screen).getNextStartedService());

        list().getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(PlayerManager.isActive());
        assertEquals("Morning Tune", text(R.id.text_title));
        assertEquals("Sample Band", text(R.id.txt_artist_small));
        assertEquals(R.drawable.ic_pause, icon(R.id.play_btn));
        assertEquals(NotificationService.ACTION_PLAY, nextServiceAction());
        // While playing, exactly one progress callback is queued.
        assertEquals(1, progressLoops());

        // Advancing 1500 ms puts progress past 1000 ms; the label shows whole seconds, so it reads
        // 00:01.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrue(screen.progressSeekBar.getProgress() >= 1000);
        assertEquals("00:01", text(R.id.progress_time));
        SeekBar bar = screen.progressSeekBar;
        // fromUser set to true acts like a drag on the seek bar, so the player must seek to 2500
        // ms.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 2500, true);
        ShadowLooper.idleMainLooper();
        assertEquals(2500, PlayerManager.mediaPlayer.getCurrentPosition());

        click(R.id.play_btn);
        assertFalse(PlayerManager.isActive());
        assertEquals(R.drawable.ic_play, icon(R.id.bottombar_play));
        assertEquals(NotificationService.ACTION_PAUSE, nextServiceAction());
        click(R.id.bottombar_play);
        assertTrue(PlayerManager.isActive());
        assertEquals(NotificationService.ACTION_PLAY, nextServiceAction());

        // Worked sequence from Morning Tune (row 1): next goes to Night Melody, next wraps to
        // Evening Song, previous wraps back to Night Melody, previous returns to Morning Tune.
        click(R.id.next_btn);
        assertEquals("Night Melody", text(R.id.txt_songname_small));
        assertEquals(NotificationService.ACTION_SKIP, nextServiceAction());
        click(R.id.bottombar_next);
        assertEquals("Evening Song", text(R.id.text_title));
        click(R.id.previous_btn);
        assertEquals("Night Melody", text(R.id.text_title));
        click(R.id.bottombar_previous);
        assertEquals("Morning Tune", text(R.id.text_title));

        Intent intent = new Intent(screen, NotificationService.class).setAction(NotificationService.ACTION_PLAY);
        // The service is started separately so its notification can be checked for the current
        // title.
        Robolectric.buildService(NotificationService.class, intent).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(NotificationService.NOTIFICATION_ID);
        assertEquals("Morning Tune", shown.extras.getString(Notification.EXTRA_TITLE));
        controller.pause().stop().destroy();
        // Destroying the screen must remove any queued progress callback.
        assertEquals("no progress loop outlives the screen", 0, progressLoops());
    }

    @Test
    public void repeatCyclesAndShuffleFlips() {
        launch();
        list().getChildAt(0).performClick();
        // Repeat cycles off, all, once and back to off, checked by icon at each click.
        click(R.id.repeat_btn);
        assertEquals(R.drawable.ic_repeat_all, icon(R.id.img_repeat_btn));
        click(R.id.repeat_btn);
        assertEquals(R.drawable.ic_repeat_once, icon(R.id.img_repeat_btn));
        // 3001 ms is just past the 3 s song length, so completion fires; with repeat once the same
        // song restarts and keeps playing.
        ShadowLooper.idleMainLooper(3001, TimeUnit.MILLISECONDS);
        assertEquals("repeat one plays the song again", "Evening Song", text(R.id.text_title));
        assertTrue(PlayerManager.isActive());
        click(R.id.repeat_btn);
        assertEquals(R.drawable.ic_repeat_off, icon(R.id.img_repeat_btn));
        // After the third click the mode stored in the player manager is 1.
        assertEquals(1, screen.playerManager.repeatMode);

        click(R.id.shuffle_btn);
        assertEquals(R.drawable.ic_shuffle_on, icon(R.id.img_shuffle_btn));
        assertTrue(PlayerManager.shuffleEnabled);
        click(R.id.shuffle_btn);
        assertEquals(R.drawable.ic_shuffle_off, icon(R.id.img_shuffle_btn));
        assertFalse(PlayerManager.shuffleEnabled);
    }

    @Test
    public void searchFiltersByTitleAndFocusFollowsTaps() {
        launch();
        screen.searchBar.setText("nIGHT");
        // Only the second text is idled before the check, and one row matches "night" in its
        // title.
        screen.searchBar.setText("night");
        ShadowLooper.idleMainLooper();
        assertEquals(1, list().getChildCount());
        // The filtered list must be the same list the holder shows.
        assertEquals(screen.playListAdapter.filtered, screen.playListAdapter.holder.entries);
        assertEquals("Night Melody", rowText(0, 0));
        screen.searchBar.setText("");
        ShadowLooper.idleMainLooper();
        assertEquals(3, list().getChildCount());

        // The search icon focuses the bar, and a tap on the list container clears that focus.
        click(R.id.searchIcon);
        assertTrue(screen.searchBar.isFocused());
        click(R.id.main_view_list_andrety);
        assertFalse(screen.searchBar.isFocused());
    }

    @Test
    public void volumePopupSetsMusicVolume() {
        launch();
        click(R.id.setting_volume_btn);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        SeekBar bar = popup.getContentView().findViewById(R.id.valume_bar);
        // Progress maps straight to music stream volume: progress 5 gives volume 5.
        bar.setProgress(5);
        AudioManager audio = (AudioManager) screen.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void equalizerSetsSavesAndReappliesBands() {
        launch();
        click(R.id.eq_btn);
        EqualizerDialog dialog = (EqualizerDialog) screen.getFragmentManager().findFragmentByTag("eq");
        assertNotNull(dialog);
        // Worked values: progress 2000 gives level 500 and progress 1000 gives level -500, so
        // level equals progress minus 1500; the raw progress is saved under the band index as key.
        dialog.bands[0].setProgress(2000);
        dialog.bands[3].setProgress(1000);
        assertEquals(500, EffectsHolder.equalizer.getBandLevel((short) 0));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(screen);
        assertEquals(2000, prefs.getInt("0", 0));
        assertTrue(prefs.getBoolean("ENABLE_EQUALIZER", false));

        Equalizer first = EffectsHolder.equalizer;
        // Relaunching must create a new equalizer and reapply the saved bands: 500 and -500 for
        // bands 0 and 3, 0 for the rest.
        launch();
        assertNotSame(first, EffectsHolder.equalizer);
        short[] shown = {500, 0, 0, -500, 0};
        for (short band = 0; band < 5; band++) {
            assertEquals("band " + band, shown[band], EffectsHolder.equalizer.getBandLevel(band));
        }
    }

    @Test
    public void dragOpensPanelAndDragOrArrowClosesIt() {
        launch();
        // A drag of 0 px is a tap that reaches the play button, and the panel stays collapsed.
        drag(R.id.bottombar_play, 0);
        assertTrue("a tap on the strip reaches its button", PlayerManager.isActive());
        assertEquals(SlidePanelState.COLLAPSED, screen.slidingPanel.getPanelState());
        // Dragging 300 px up expands the panel and hides the main player layout; dragging the
        // title 300 px down collapses it and shows the layout again.
        drag(R.id.slide_main_player, -300);
        assertEquals(SlidePanelState.EXPANDED, screen.slidingPanel.getPanelState());
        assertEquals(View.GONE, screen.mainPlayerLayout.getVisibility());
        drag(R.id.text_title, 300);
        assertEquals(SlidePanelState.COLLAPSED, screen.slidingPanel.getPanelState());
        assertEquals(View.VISIBLE, screen.mainPlayerLayout.getVisibility());

        drag(R.id.slide_main_player, -300);
        // The arrow collapses the expanded panel just as a drag does.
        click(R.id.slideArrowBottom);
        assertEquals(SlidePanelState.COLLAPSED, screen.slidingPanel.getPanelState());
        assertEquals(View.VISIBLE, screen.mainPlayerLayout.getVisibility());
    }

    @Test
    public void statusSaverAsksForStorageThenOpensGallery() {
        launch();
        // The status saver first shows a dialog; the negative button closes it without requesting
        // any permission.
        click(R.id.fab_download);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(ask.isShowing());
        assertNull(shadowOf(screen).getLastRequestedPermission());

        click(R.id.fab_download);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The positive button requests the permissions with code 101, and two granted results (0)
        // open the gallery screen.
        assertEquals(101, shadowOf(screen).getLastRequestedPermission().requestCode);
        screen.onRequestPermissionsResult(101, screen.permissions, new int[]{0, 0});
        assertEquals(GalleryActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // With read storage already granted, the click opens the gallery directly without a
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        click(R.id.fab_download);
        assertEquals(GalleryActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void consentFormShowsWhileRequired() {
        // Stores a consent status of 2 before launch, so the consent form is shown at start.
        RuntimeEnvironment.getApplication().getSharedPreferences("ump_consent", Context.MODE_PRIVATE).edit().putInt("consent_status", 2).commit();
        launch();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        // Dismissing without answering makes the screen show a new form while consent is still
        // needed.
        form.dismiss();
        ShadowLooper.idleMainLooper();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(form, again);
        assertTrue("still required: shown again", again.isShowing());

        // The positive button closes the form, and no newer dialog takes its place.
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertSame(again, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(again.isShowing());
    }

    @Test
    public void updateCheckStartsFlexibleFlowOnlyWhenStoreHasUpdate() {
        launch();
        // With the defaults from setUp, the launch starts no update flow.
        assertFalse(UpdateManager.instance.updateStarted);

        UpdateManager.instance = null;
        // Clearing the instance forces a new update manager on relaunch, which sees this published
        // update and starts a flow whose recorded second value must be 0.
        AppUpdateManager.publishUpdate(1000, 1);
        launch();
        assertTrue(UpdateManager.instance.updateStarted);
        assertEquals(0, AppUpdateManager.startedFlows.get(0)[1]);
    }

    @Test
    public void backCollapsesOpenPanelElseFinishes() {
        launch();
        drag(R.id.slide_main_player, -300);
        // With the panel expanded, back only collapses it; the second back finishes the activity.
        screen.onBackPressed();
        assertEquals(SlidePanelState.COLLAPSED, screen.slidingPanel.getPanelState());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
