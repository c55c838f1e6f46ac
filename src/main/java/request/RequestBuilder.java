package request;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.internal.ads.cn_2;
import com.talvirix.hadrohzzzahiralbumoffline.ads.admob.TemplateNativeSmallNative;

import ads.OnNativeAdLoadedListener;
import app.ads3.NativeAdLoadTimer;

/**
 * Kind 21 builds an ad request (keywords and network extras, read by ads.AdRequestData). Kind 11,
 * owned by a NativeAdLoadTimer, shows the loaded native ad in the timer's template view and keeps
 * that template in the native-ad manager's template field.
 */
public final class RequestBuilder implements OnNativeAdLoadedListener {
    public final int kind;
    public final Object owner;
    public final List<String> keywords = new ArrayList<>();
    public final Bundle extras = new Bundle();

    public RequestBuilder(int kind) {
        this(kind, null);
    }

    public RequestBuilder(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public RequestBuilder addKeyword(String keyword) {
        keywords.add(keyword);
        return this;
    }

    public RequestBuilder addExtras(Bundle bundle) {
        extras.putAll(bundle);
        return this;
    }

    @Override
    public void onNativeAdLoaded(cn_2 nativeAd) {
        NativeAdLoadTimer timer = (NativeAdLoadTimer) owner;
        TemplateNativeSmallNative template = timer.activity.findViewById(timer.templateViewId);
        template.setNativeAd(nativeAd);
        timer.owner.template = template;
    }
}
