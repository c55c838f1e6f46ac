// Stand-in for GMA AdView (banner): a real view that shows a filled ad as a text line.
package ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BannerView extends FrameLayout {
    private String adUnitId;
    private BannerSize adSize;
    private AdEventListener listener;
    private boolean loaded;
    private boolean paused;
    private boolean destroyed;
    private AdRequestData request;

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public BannerSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public AdRequestData getRequest() {
        return request;
    }

    /**
     * Unlike GMA's AdView, which throws when the ad unit id or ad size is unset, this stub posts a
     * load that reports an empty id through onAdFailedToLoad and accepts a null size.
     */
    public void loadAd(AdRequestData request) {
        this.request = request;
        AdService.post(() -> {
            if (destroyed) {
                return;
            }
            LoadError error = AdService.check(adUnitId);
            if (error != null) {
                if (listener != null) listener.onAdFailedToLoad(error);
                return;
            }
            removeAllViews();
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setText("Ad " + (adSize == null ? "" : adSize.width + "x" + adSize.height));
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded();
                listener.onAdImpression();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
