package android.support.v4.media.session;

import com.google.android.gms.internal.ads.cn_2;
import com.talvirix.hadrohzzzahiralbumoffline.ads.admob.TemplateNativeSmallNative;

import ads.OnNativeAdLoadedListener;
import app.ads3.NativeAdOnlineTimer;

/**
 * Kind 10, owned by a NativeAdOnlineTimer, shows the loaded native ad in the timer's template view
 * and keeps that template in the native-ad manager's field u.
 */
public final class k_2 implements OnNativeAdLoadedListener {
    public final int kind;
    public final Object owner;

    public k_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onNativeAdLoaded(cn_2 nativeAd) {
        NativeAdOnlineTimer timer = (NativeAdOnlineTimer) owner;
        TemplateNativeSmallNative template = timer.activity.findViewById(timer.containerId);
        template.setNativeAd(nativeAd);
        timer.owner.u = template;
    }
}
