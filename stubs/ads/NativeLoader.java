// Stand-in for GMA AdLoader (native ads).
package ads;

import com.google.android.gms.internal.ads.cn_2;

public final class NativeLoader {
    private final NativeLoaderBuilder builder;

    NativeLoader(NativeLoaderBuilder builder) {
        this.builder = builder;
    }

    /**
     * The request is ignored here, while GMA's AdLoader sends it.
     */
    public void load(AdRequestData request) {
        AdService.post(() -> {
            LoadError error = AdService.check(builder.adUnitId);
            if (error != null) {
                if (builder.adListener != null) builder.adListener.onAdFailedToLoad(error);
                return;
            }
            if (builder.nativeListener != null) {
                builder.nativeListener.onNativeAdLoaded(new cn_2(builder.adUnitId, builder.delegate.options));
            }
            if (builder.adListener != null) builder.adListener.onAdLoaded();
        });
    }
}
