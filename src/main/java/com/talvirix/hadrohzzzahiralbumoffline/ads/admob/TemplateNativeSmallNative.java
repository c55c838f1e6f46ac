package com.talvirix.hadrohzzzahiralbumoffline.ads.admob;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.internal.ads.cn_2;

/**
 * The small native-ad template: headline and body on the left, the call-to-action button on the
 * right. nativeAd holds the ad shown, so the screen can destroy it.
 */
public class TemplateNativeSmallNative extends LinearLayout {
    public Object nativeAd;

    public TemplateNativeSmallNative(Context context) {
        super(context);
    }

    public TemplateNativeSmallNative(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(cn_2 ad) {
        nativeAd = ad;
        removeAllViews();
        setOrientation(HORIZONTAL);
        LinearLayout texts = new LinearLayout(getContext());
        texts.setOrientation(VERTICAL);
        TextView headline = new TextView(getContext());
        headline.setText(ad.getHeadline());
        TextView body = new TextView(getContext());
        body.setText(ad.getBody());
        texts.addView(headline);
        texts.addView(body);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button action = new Button(getContext());
        action.setText(ad.getCallToAction());
        addView(action);
        setVisibility(VISIBLE);
    }
}
