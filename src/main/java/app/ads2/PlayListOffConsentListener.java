package app.ads2;

import com.talvirix.hadrohzzzahiralbumoffline.PlayListOff;

import consent.ConsentDialog;
import consent.ConsentInfo;
import consent.ConsentRegistry;
import consent.FormLoader;
import dispatch.FormErrorListener;
import formlisteners.ConsentFormListener;
import formlisteners.ConsentUpdateListener;

/**
 * Handles updated consent info and reloads the consent form. It is created anew for each reload.
 */
public final class PlayListOffConsentListener implements ConsentFormListener, ConsentUpdateListener {
    public final PlayListOff playList;

    public PlayListOffConsentListener(PlayListOff playList) {
        this.playList = playList;
    }

    @Override
    public final void onConsentInfoUpdated(ConsentDialog consentDialog) {
        PlayListOff playList = this.playList;
        ConsentInfo consentHelper = playList.consentHelper;
        boolean initialized;
        // The initialized flag is read under the helper's lock. The stored status is consulted
        // only when that flag is set; otherwise it counts as 0.
        synchronized (consentHelper.lock) {
            initialized = consentHelper.initialized;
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
        PlayListOff playList = this.playList;
        // Loads only while formRef still refers to a form.
        if (playList.consentHelper.formState.formRef.get() != null) {
            PlayListOffConsentListener consentListener = new PlayListOffConsentListener(playList);
            FormErrorListener errorListener = new FormErrorListener();
            ((FormLoader) ConsentRegistry.get(playList).loaderProvider.provide()).load(consentListener, errorListener);
        }
    }
}
