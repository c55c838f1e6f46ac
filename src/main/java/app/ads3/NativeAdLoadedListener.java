package app.ads3;

import com.google.android.gms.internal.ads.cn_2;
import com.talvirix.hadrohzzzahiralbumoffline.ads.admob.TemplateNativeSmallNative;

import ads.OnNativeAdLoadedListener;

/**
 * Kind 10, owned by a NativeAdOnlineTimer, shows the loaded native ad in the timer's template view
 * and keeps that template in the native-ad manager's template field.
 */
public final class NativeAdLoadedListener implements OnNativeAdLoadedListener {
    public final int kind;
    public final Object owner;

    public NativeAdLoadedListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onNativeAdLoaded(cn_2 nativeAd) {
        NativeAdOnlineTimer timer = (NativeAdOnlineTimer) owner;
        TemplateNativeSmallNative template = timer.activity.findViewById(timer.containerId);
        template.setNativeAd(nativeAd);
        timer.owner.template = template;
    }
}
