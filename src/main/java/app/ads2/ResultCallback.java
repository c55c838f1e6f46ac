/*
 * Handles a result by kind. Kind 0 reloads the consent form for a PlayListOff through a new
 * PlayListOffConsentListener. Kind 1 passes the result to a ResultForwarder. Any other kind shows
 * result.u as a toast on a SplashActivityAndre.
 */
package app.ads2;

import android.widget.Toast;

import com.talvirix.hadrohzzzahiralbumoffline.PlayListOff;
import com.talvirix.hadrohzzzahiralbumoffline.offline.activities.SplashActivityAndre;
import com.google.android.gms.internal.ads.um0;

import consent.ConsentComponents;
import consent.FormLoader;
import dispatch.FormErrorListener;
import formlisteners.ResultListener;
import forwarding.ResultForwarder;

public final class ResultCallback implements ResultListener {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onResult(um0 result) {
        switch (kind) {
            case 0:
                PlayListOff playList = (PlayListOff) target;
                playList.getClass();
                PlayListOffConsentListener consentListener = new PlayListOffConsentListener(playList);
                FormErrorListener errorListener = new FormErrorListener();
                ((FormLoader) ConsentComponents.get(playList).loaderProvider.provide()).load(consentListener, errorListener);
                return;
            case 1:
                ResultForwarder receiver = (ResultForwarder) target;
                receiver.forward(result);
                return;
            default:
                SplashActivityAndre activity = (SplashActivityAndre) target;
                activity.getClass();
                // A null result shows nothing.
                if (result != null) {
                    // result.u must be a String, since any other type throws ClassCastException.
                    Toast.makeText(activity, (String) result.u, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
        }
    }
}
