package app.ads2;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.talvirix.hadrohzzzahiralbumoffline.PlayListOff;
import com.talvirix.hadrohzzzahiralbumoffline.R;
import com.talvirix.hadrohzzzahiralbumoffline.downloader.wa.GalleryActivity;

import compat.PermissionHelper;
import equalizer.EqualizerDialog;
import panel.SlidePanelState;
import player.IndexListener;
import player.MusicService;
import res.DrawableLoader;
import res.ResourceCache;

/**
 * One listener serves many player buttons, chosen by action. Actions 6 and 7 both play next, 8 and
 * 9 both seek, and 10 and any unlisted value play the previous track.
 */
public final class PlayListOffClickListener implements View.OnClickListener {
    public final int action;
    public final PlayListOff playList;

    public PlayListOffClickListener(PlayListOff playList, int action) {
        this.action = action;
        this.playList = playList;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        boolean z = false;
        PlayListOff playList = this.playList;
        switch (action) {
            case 0:
                {
                    int requestCode = PlayListOff.requestCode;
                    playList.getClass();
                    // A result of 0 means granted, and only then does the gallery open. Otherwise
                    // an explanation dialog appears.
                    if (PermissionHelper.checkPermission(playList, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                        playList.startActivity(new Intent(playList, GalleryActivity.class));
                    } else {
                        PermissionHelper.checkPermission(playList, "android.permission.READ_EXTERNAL_STORAGE");
                        AlertDialog.Builder builder = new AlertDialog.Builder(playList);
                        builder.setTitle("Status Saver");
                        builder.setMessage("Kami membutuhkan perizinan untuk fitur ini. Apakah kamu ingin menggunakan fitur ini?");
                        // OK requests the activity's permissions list with code 101. Cancel only
                        // dismisses the dialog.
                        builder.setPositiveButton("OK", new ActionDialogClickListener(0, playList));
                        builder.setNegativeButton("Cancel", new DismissDialogClickListener(0));
                        builder.create().show();
                    }
                    return;
                }
            case 1:
                // Focus moves to the search field, but the soft keyboard is hidden rather than
                // shown.
                if (!playList.searchField.isFocused()) {
                    playList.searchField.requestFocus();
                    ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                return;

            case 2:
                {
                    int requestCode2 = PlayListOff.requestCode;
                    ImageView view1 = (ImageView) playList.findViewById(R.id.img_shuffle_btn);
                    playList.musicService.getClass();
                    // The shuffle flag is static on MusicService, so it is shared by all service
                    // instances. Each tap flips it.
                    z = MusicService.shuffleEnabled;
                    if (z) {
                        Resources resources = playList.getResources();
                        ThreadLocal tempTypedValue = ResourceCache.tempTypedValue;
                        // The icon shows the new state: a flag that was on gets the off icon.
                        Drawable drawable = DrawableLoader.load(resources, R.drawable.ic_shuffle_off, null);
                        view1.setImageDrawable(drawable);
                        playList.musicService.getClass();
                        z = false;
                    } else {
                        Resources resources2 = playList.getResources();
                        ThreadLocal tempTypedValue2 = ResourceCache.tempTypedValue;
                        Drawable drawable2 = DrawableLoader.load(resources2, R.drawable.ic_shuffle_on, null);
                        view1.setImageDrawable(drawable2);
                        playList.musicService.getClass();
                        z = true;
                    }
                    // The flag is written once, after the icon has been updated.
                    MusicService.shuffleEnabled = z;

                    return;
                }

            case 3:
                {
                    int requestCode3 = PlayListOff.requestCode;
                    playList.getClass();
                    // EqualizerDialog reads the activity and colors from static fields, so these
                    // must be set before the dialog is shown.
                    EqualizerDialog.playListActivity = playList;
                    playList.musicService.getClass();
                    // The returned id is not kept. The call still throws NullPointerException if
                    // mediaPlayer is null.
                    MusicService.mediaPlayer.getAudioSessionId();
                    EqualizerDialog.primaryColor = PermissionHelper.getColor(playList, R.color.Primary);
                    EqualizerDialog.textColor = PermissionHelper.getColor(playList, R.color.textColor);
                    PermissionHelper.getColor(playList, R.color.PrimaryDark);
                    PermissionHelper.getColor(playList, R.color.PrimaryDark);
                    EqualizerDialog.primaryLightColor = PermissionHelper.getColor(playList, R.color.PrimaryLight);
                    Bundle bundle = new Bundle();
                    EqualizerDialog equalizerDialog = new EqualizerDialog();
                    equalizerDialog.attachArguments(bundle);

                    // The fragment is added under the tag "eq".
                    equalizerDialog.showIn(playList.fragmentManager(), "eq");
                    return;
                }

            case 4:
                // This is the reverse of action 1: it clears focus and hides the keyboard, but
                // only when the field is focused.
                if (playList.searchField.isFocused()) {
                    playList.searchField.clearFocus();
                    ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                return;

            case 5:
                // Only collapses the sliding panel. Playback is untouched.
                playList.slidingPanel.setPanelState(SlidePanelState.COLLAPSED);
                return;

            case 6:
                playList.musicService.playNext();
                return;

            case 7:
                playList.musicService.playNext();
                return;

            case 8:
                {
                    playList.musicService.getClass();
                    IndexListener indexListener;
                    int index;
                    // The static mode picks the direction. The seek always happens, but an index
                    // is reported only when a listener is set: forwardIndex after a forward seek,
                    // backwardIndex after a backward one.
                    if (MusicService.isForwardMode()) {
                        playList.musicService.seekForward();
                        MusicService musicService = playList.musicService;
                        indexListener = musicService.indexListener;
                        if (indexListener == null) {
                            return;
                        }
                        index = musicService.forwardIndex;
                    } else {
                        playList.musicService.seekBackward();
                        MusicService musicService = playList.musicService;
                        indexListener = musicService.indexListener;
                        if (indexListener == null) {
                            return;
                        }
                        index = musicService.backwardIndex;
                    }
                    indexListener.onIndexChanged(index);
                    return;
                }

            case 9:
                {
                    playList.musicService.getClass();
                    IndexListener indexListener;
                    int index;
                    // This is identical to action 8.
                    if (MusicService.isForwardMode()) {
                        playList.musicService.seekForward();
                        MusicService musicService = playList.musicService;
                        indexListener = musicService.indexListener;
                        if (indexListener == null) {
                            return;
                        }
                        index = musicService.forwardIndex;
                    } else {
                        playList.musicService.seekBackward();
                        MusicService musicService = playList.musicService;
                        indexListener = musicService.indexListener;
                        if (indexListener == null) {
                            return;
                        }
                        index = musicService.backwardIndex;
                    }
                    indexListener.onIndexChanged(index);
                    return;
                }

            case 10:
                playList.musicService.playPrevious();
                return;

            default:
                playList.musicService.playPrevious();
                return;
        }
    }
}
