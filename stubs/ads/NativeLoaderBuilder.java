// Stand-in for GMA AdLoader.Builder (native ads).
package ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.kg;

public final class NativeLoaderBuilder {
    /** The SDK's loader-builder delegate; G3 sets the native ad options. */
    public static final class Delegate {
        public kg options;

        public void G3(kg options) throws RemoteException {
            this.options = options;
        }
    }

    public final Context context;
    public final String adUnitId;
    public final Delegate delegate = new Delegate();
    public OnNativeAdLoadedListener nativeListener;
    public AdEventListener adListener;

    /**
     * No null check here; GMA's AdLoader.Builder rejects a null context.
     */
    public NativeLoaderBuilder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public NativeLoaderBuilder forNativeAd(OnNativeAdLoadedListener listener) {
        this.nativeListener = listener;
        return this;
    }

    public NativeLoaderBuilder withAdListener(AdEventListener listener) {
        this.adListener = listener;
        return this;
    }

    public NativeLoader build() {
        return new NativeLoader(this);
    }
}
