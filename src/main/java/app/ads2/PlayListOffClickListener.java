/*
 * Routes taps on PlayListOff views by action code. The codes cover a permission-gated gallery
 * screen, showing or hiding the keyboard for the search field, toggling shuffle, the equalizer
 * dialog, collapsing the sliding panel, and playback control. The work happens on the shared
 * PlayListOff and its playerManager. Some of the state touched is static, namely
 * PlayerManager.shuffleEnabled and the EqualizerDialog fields, so changes made through one
 * listener are seen everywhere.
 */
package app.ads2;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import player.PlaybackListener;
import player.PlayerManager;
import res.DrawableLoader;

/**
 * One listener serves many player buttons, chosen by action. Actions 6 and 7 play the previous
 * track, 8 and 9 both toggle play/pause, and 10 and any unlisted value play the next track.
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
        // This local is only used by the shuffle case, and its initial false is always overwritten
        // there.
        boolean shuffle = false;
        switch (action) {
            case 0:
                {
                    playList.getClass();
                    // Only a granted permission opens the gallery. Otherwise an explanation dialog
                    // appears.
                    if (PermissionHelper.checkSelfPermission(playList, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        playList.startActivity(new Intent(playList, GalleryActivity.class));
                    } else {
                        PermissionHelper.checkSelfPermission(playList, Manifest.permission.READ_EXTERNAL_STORAGE);
                        AlertDialog.Builder builder = new AlertDialog.Builder(playList);
                        builder.setTitle("Status Saver");
                        // The message asks the user whether they want to use this feature, which
                        // needs permission.
                        builder.setMessage("Kami membutuhkan perizinan untuk fitur ini. Apakah kamu ingin menggunakan fitur ini?");
                        // OK passes playList to ActionDialogClickListener action 0, which requests
                        // PlayListOff.permissions with code 101. Cancel only dismisses the dialog.
                        builder.setPositiveButton("OK", new ActionDialogClickListener(0, playList));
                        builder.setNegativeButton("Cancel", new DismissDialogClickListener(0));
                        builder.create().show();
                    }
                    return;
                }
            case 1:
                // Focus moves to the search field and the soft keyboard is shown for it.
                if (!playList.searchBar.isFocused()) {
                    // If the field already has focus nothing happens, so the keyboard is not shown
                    // again.
                    playList.searchBar.requestFocus();
                    ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(playList.searchBar, 0);
                }
                return;

            case 2:
                {
                    // The icon view is looked up on every tap rather than held in a field.
                    ImageView shuffleIcon = playList.findViewById(R.id.img_shuffle_btn);
                    playList.playerManager.getClass();
                    // The shuffle flag is static on PlayerManager, so it is shared by all player
                    // instances. Each tap flips it.
                    shuffle = PlayerManager.shuffleEnabled;
                    // The icon shows the state after the toggle. If shuffle was on, the off icon
                    // appears and false is stored.
                    if (shuffle) {
                        shuffleIcon.setImageDrawable(DrawableLoader.getDrawable(playList.getResources(), R.drawable.ic_shuffle_off, null));
                        playList.playerManager.getClass();
                        shuffle = false;
                    } else {
                        shuffleIcon.setImageDrawable(DrawableLoader.getDrawable(playList.getResources(), R.drawable.ic_shuffle_on, null));
                        playList.playerManager.getClass();
                        shuffle = true;
                    }
                    // The flag is written once after the branch, so both paths end with the
                    // inverted value.
                    PlayerManager.shuffleEnabled = shuffle;

                    return;
                }

            case 3:
                {
                    playList.getClass();
                    // These static fields are filled before the dialog is created, and they stay
                    // set for any later EqualizerDialog.
                    EqualizerDialog.playListActivity = playList;
                    playList.playerManager.getClass();
                    PlayerManager.mediaPlayer.getAudioSessionId();
                    EqualizerDialog.primaryColor = PermissionHelper.getColor(playList, R.color.Primary);
                    EqualizerDialog.textColor = PermissionHelper.getColor(playList, R.color.textColor);
                    PermissionHelper.getColor(playList, R.color.PrimaryDark);
                    PermissionHelper.getColor(playList, R.color.PrimaryDark);
                    EqualizerDialog.primaryLightColor = PermissionHelper.getColor(playList, R.color.PrimaryLight);
                    Bundle bundle = new Bundle();
                    EqualizerDialog equalizerDialog = new EqualizerDialog();
                    // The dialog receives an empty Bundle.
                    equalizerDialog.attachArguments(bundle);

                    // The dialog is shown under the fragment tag "eq".
                    equalizerDialog.showIn(playList.getSupportFragmentManager(), "eq");
                    return;
                }

            case 4:
                // This mirrors case 1: only a focused search field loses focus. The keyboard is
                // hidden using the clicked view's window token.
                if (playList.searchBar.isFocused()) {
                    playList.searchBar.clearFocus();
                    ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                return;

            case 5:
                // The sliding panel is collapsed without checking its current state.
                playList.slidingPanel.setPanelState(SlidePanelState.COLLAPSED);
                return;

            case 6:
                playList.playerManager.playPrevious();
                return;

            case 7:
                playList.playerManager.playPrevious();
                return;

            case 8:
                {
                    playList.playerManager.getClass();
                    PlaybackListener listener;
                    int state;
                    // Playing pauses, otherwise playback resumes. The new state is reported only
                    // when a listener is set.
                    if (PlayerManager.isActive()) {
                        // state is read after pause, so the listener receives the state after the
                        // change.
                        playList.playerManager.pause();
                        PlayerManager player = playList.playerManager;
                        listener = player.listener;
                        // With no listener, the pause still takes effect and only the notification
                        // is skipped.
                        if (listener == null) {
                            return;
                        }
                        state = player.state;
                    } else {
                        // Resuming reports its new state the same way as the pause branch.
                        playList.playerManager.resume();
                        PlayerManager player = playList.playerManager;
                        listener = player.listener;
                        if (listener == null) {
                            return;
                        }
                        state = player.state;
                    }
                    listener.onStateChanged(state);
                    return;
                }

            // Same as case 8, so two controls share one toggle behaviour.
            case 9:
                {
                    playList.playerManager.getClass();
                    PlaybackListener listener;
                    int state;
                    if (PlayerManager.isActive()) {
                        playList.playerManager.pause();
                        PlayerManager player = playList.playerManager;
                        listener = player.listener;
                        if (listener == null) {
                            return;
                        }
                        state = player.state;
                    } else {
                        playList.playerManager.resume();
                        PlayerManager player = playList.playerManager;
                        listener = player.listener;
                        if (listener == null) {
                            return;
                        }
                        state = player.state;
                    }
                    listener.onStateChanged(state);
                    return;
                }

            case 10:
                playList.playerManager.playNext();
                return;

            default:
                // Any code above 10 also skips to the next track.
                playList.playerManager.playNext();
                return;
        }
    }
}
