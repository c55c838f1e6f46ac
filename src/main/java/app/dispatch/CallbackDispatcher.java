/*
 * Receives a loaded native ad and swaps it into a list row: target is the row's RelativeLayout,
 * and a new small template built on activity shows the ad.
 */
package app.dispatch;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.ads.cn_2;
import com.talvirix.hadrohzzzahiralbumoffline.ads.admob.TemplateNativeSmallNative;

import ads.OnNativeAdLoadedListener;

/**
 * Kind 6 shows a loaded native ad in a small template placed in the list ad row's layAds view.
 */
public final class CallbackDispatcher implements OnNativeAdLoadedListener {
    public final Activity activity;
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Activity activity, int kind, Object target) {
        this.activity = activity;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onNativeAdLoaded(cn_2 nativeAd) {
        // target must be a RelativeLayout, or this cast throws.
        RelativeLayout layAds = (RelativeLayout) target;
        TemplateNativeSmallNative template = new TemplateNativeSmallNative(activity);
        template.setNativeAd(nativeAd);
        // Clearing first makes a repeated load replace the earlier template instead of stacking a
        // second one.
        layAds.removeAllViews();
        layAds.addView(template, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
