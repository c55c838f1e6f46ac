/*
 * Robolectric tests for downloads paid with coins from a row's download button on the online
 * playlist screen. setUp starts the local stub server through serve and resolves the Downloads
 * subfolder named after the app. It also deletes any earlier copy of the first song, and tearDown
 * stops the server. launchWith stores a coin balance, can grant the audio permission, then
 * launches and waits for the loaded list; download clicks a row's button. Each test then waits for
 * dialog texts to judge the result of a paid download, a failed download, the short-of-coins
 * rewarded-ad flow, and the permission request and rationale flow.
 */
package app.playlist;

import static com.talvirix.hadrohzzzahiralbumoffline.OnlineScreen.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;

import com.talvirix.hadrohzzzahiralbumoffline.PlayListOnAli;
import com.talvirix.hadrohzzzahiralbumoffline.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.config.AdSettings;
import model.MediaItem;
import server.StubServer;
import settings.UserSettings;

/** Downloads paid with coins, from a row's download button. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * Runtime permission these tests grant or answer; the permission test checks it is the first
     * name in the request the download click raises.
     */
    private static final String AUDIO = "android.permission.READ_MEDIA_AUDIO";
    /**
     * Address of the stub server returned by serve; the failure case builds an unknown song URL
     * from it.
     */
    private String base;
    private File folder;

    @Before
    public void setUp() throws Exception {
        base = serve();
        // Folder where a finished download is expected, with the song title plus ".mp3" as its
        // file name.
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
        // The delete result is ignored, so a missing file is fine; without it the byte comparison
        // could pass on a file left by an earlier run.
        new File(folder, "Ya Nabi Salam.mp3").delete();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Reads the balance from the same preferences file and "id" key that launchWith writes; -1
     * means nothing was stored.
     */
    private static int savedCoins() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("AlienSettings", Context.MODE_PRIVATE).getInt("id", -1);
    }

    private static PlayListOnAli launchWith(int coins, boolean permission) throws Exception {
        // commit writes synchronously, so the balance is stored before the activity is built and
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("AlienSettings", Context.MODE_PRIVATE).edit().putInt("id", coins).commit();
        if (permission) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AUDIO);
        }
        return launchLoaded();
    }

    /**
     * Row is a child position in the recycler view, so it must be a laid-out row; the button is
     * returned so callers can check its visibility after the download ends.
     */
    private static View download(int row) {
        View button = row(row).findViewById(R.id.imgDownload);
        button.performClick();
        return button;
    }

    @Test
    public void downloadChargesOnlyWhenTheFileArrives() throws Exception {
        // 250 coins matches the price shown in the short-of-coins test, so a successful download
        // must leave 0 both in memory and in preferences.
        PlayListOnAli screen = launchWith(250, true);
        View button = download(0);
        waitFor(() -> inDialog(screen.getString(R.string.success_downloaded)) != null);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/www/music/ya-nabi-salam.mp3")),
                Files.readAllBytes(new File(folder, "Ya Nabi Salam.mp3").toPath()));
        assertEquals(View.GONE, button.getVisibility());
        assertEquals(0, UserSettings.coins);
        assertEquals(0, savedCoins());

        // Set in memory only; the two failures below must leave it at 300.
        UserSettings.coins = 300;
        ((MediaItem) screen.musicAdapter.originalList.get(1)).url = base + "music/missing.mp3";
        button = download(1);
        waitFor(() -> inDialog("Gagal mengunduh") != null);
        // After a failure the button stays visible, so the row can be downloaded again.
        assertEquals(View.VISIBLE, button.getVisibility());
        ((MediaItem) screen.musicAdapter.originalList.get(2)).title = "../outside";
        download(2);
        waitFor(() -> inDialog("Gagal mengunduh") != null);
        assertFalse(new File(folder.getParentFile(), "outside.mp3").exists());
        assertEquals(300, UserSettings.coins);
    }

    @Test
    public void tooFewCoinsOffersARewardedAd() throws Exception {
        // 249 is one coin short of the 250 price, which the dialog text then reports as both
        // numbers.
        PlayListOnAli screen = launchWith(249, true);
        // The add-coins path needs a loaded rewarded ad, so the test waits for it before clicking.
        waitFor(() -> AdSettings.rewardAdmob != null);
        download(0);
        Dialog noCoins = latestDialog();
        assertNotNull(inDialog(screen.getString(R.string.no_coins)));
        assertNotNull(inDialog("Koin kamu: 249\nKoin yang dibutuhkan: 250"));
        inDialog(screen.getString(R.string.back)).performClick();
        assertFalse(noCoins.isShowing());

        // The first no-coins dialog was closed by back, so a new one is opened and kept for the
        // later checks.
        download(0);
        noCoins = latestDialog();
        inDialog(screen.getString(R.string.add_coins)).performClick();
        Dialog acquire = latestDialog();
        assertNotNull(inDialog(screen.getString(R.string.acquire_coins)));
        // Declining closes only the acquire dialog; the no-coins dialog stays open underneath.
        inDialog(screen.getString(R.string.no_id)).performClick();
        assertFalse(acquire.isShowing());

        // latestDialog now points at the closed acquire dialog, so the button is found in the
        // no-coins dialog's own window.
        find(noCoins.getWindow().getDecorView(), screen.getString(R.string.add_coins)).performClick();
        acquire = latestDialog();
        // Idling before and after the yes click lets the posted ad and reward callbacks run on the
        // main looper.
        ShadowLooper.idleMainLooper();
        inDialog(screen.getString(R.string.yes_id)).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(acquire.isShowing());
        Dialog coins = latestDialog();
        assertNotNull(inDialog("Kamu mendapatkan 100 koin"));
        inDialog(screen.getString(R.string.ok)).performClick();
        // Worked value: 249 plus the 100-coin reward is 349, in memory and in preferences, and
        // both dialogs must be closed.
        assertEquals(349, UserSettings.coins);
        assertEquals(349, savedCoins());
        assertFalse(coins.isShowing());
        assertFalse(noCoins.isShowing());
    }

    @Test
    public void withoutPermissionItIsRequested() throws Exception {
        // Launching without the permission leaves a request pending; answering it denied (-1)
        // clears it, so the next request read is the one raised by the download click.
        PlayListOnAli screen = launchWith(300, false);
        answer(screen, AUDIO, -1);
        download(0);
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertEquals(AUDIO, request.requestedPermissions[0]);
        answer(screen, AUDIO, -1);

        // With the rationale flag set, the click shows the "Membutuhkan Perizinan" dialog instead
        // of requesting directly.
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(AUDIO, true);
        download(0);
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Membutuhkan Perizinan", shadowOf(rationale).getTitle().toString());
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The positive button raises a fresh request with the same code 101; the negative button
        // below only closes the dialog.
        assertNotSame(request, shadowOf(screen).getLastRequestedPermission());
        assertEquals(101, shadowOf(screen).getLastRequestedPermission().requestCode);
        download(0);
        rationale = ShadowAlertDialog.getLatestAlertDialog();
        rationale.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(rationale.isShowing());
    }
}
