package app.ads2;

import com.talvirix.hadrohzzzahiralbumoffline.PlayListOff;

import consent.ConsentDialog;
import consent.ConsentComponents;
import consent.ConsentState;
import consent.FormLoader;
import dispatch.FormErrorListener;
import formlisteners.ConsentFormListener;
import formlisteners.ConsentUpdateListener;
import player.SongItem;
import playlist.PlayListState;

/**
 * Handles updated consent info and reloads the consent form. It is created anew for each reload.
 * It also plays the song of a tapped playlist row.
 */
public final class PlayListOffConsentListener implements ConsentFormListener, ConsentUpdateListener, PlayListState.SongClickListener {
    public final PlayListOff playList;

    public PlayListOffConsentListener(PlayListOff playList) {
        this.playList = playList;
    }

    @Override
    public final void onConsentInfoUpdated(ConsentDialog consentDialog) {
        ConsentState consentHelper = playList.consentState;
        boolean initialized;
        // The initialized flag is read under the helper's lock. The stored status is consulted
        // only when that flag is set; otherwise it counts as 0.
        synchronized (consentHelper.lock) {
            initialized = consentHelper.pending;
        }
        // The form is shown only when consent_status equals 2. A missing key reads as 0.
        if ((!initialized ? 0 : consentHelper.storage.preferences.getInt("consent_status", 0)) == 2) {
            // ResultCallback kind 0 reloads the form with a new listener, so this cycle repeats
            // while the stored status stays 2.
            consentDialog.show(playList, new ResultCallback(0, playList));
        }
    }

    @Override
    public final void showConsentFormIfRequired() {
        // Loads only while formRef still refers to a form.
        if (playList.consentState.formState.formRef.get() != null) {
            PlayListOffConsentListener consentListener = new PlayListOffConsentListener(playList);
            FormErrorListener errorListener = new FormErrorListener();
            ((FormLoader) ConsentComponents.get(playList).loaderProvider.provide()).load(consentListener, errorListener);
        }
    }

    /** As the song list's listener: a tapped row plays its song. */
    @Override
    public final void onSongClick(SongItem song) {
        playList.playerManager.play(song);
    }
}
