// Stand-in for GMA NativeAd.OnNativeAdLoadedListener.
package ads;

import com.google.android.gms.internal.ads.cn_2;

public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(cn_2 nativeAd);
}
