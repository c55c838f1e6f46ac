package app.ads3;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.LinearLayout;

import app.ads2.AdConfig;

import ads.AdRequestData;
import ads.BannerSize;
import ads.BannerView;

import request.RequestBuilder;

/**
 * Adds a banner for adUnitId to the container once adDelay milliseconds have passed. Ticks are
 * ignored.
 */
public final class BannerLoadTimer extends CountDownTimer {
		public final Activity activity;
		public final String adUnitId;
		public final LinearLayout container;

		public BannerLoadTimer(long adDelay, Activity activity, String banner, LinearLayout container) {
			super(adDelay, 1000);
			this.activity = activity;
			this.adUnitId = banner;
			this.container = container;
		}

		@Override
		public void onTick(long l) {}

		@Override
		public void onFinish() {
			final String adsUrl = AdConfig.adsUrl;
			BannerView mAdView1 = new BannerView(activity.getApplicationContext());
			mAdView1.setAdUnitId(adUnitId);
			// The banner is added without clearing the container, so each finish adds another
			// view.
			container.addView(mAdView1);
			Display display = activity.getWindowManager().getDefaultDisplay();
			DisplayMetrics outMetrics = new DisplayMetrics();
			display.getMetrics(outMetrics);
			float widthPixels = outMetrics.widthPixels;
			float density = outMetrics.density;
			// Converts pixels to dp. For example, 1080 px at density 2.75 gives 392 dp.
			int adWidth = (int) (widthPixels / density);
			mAdView1.setAdSize(BannerSize.adaptive(activity, adWidth));
			RequestBuilder requestBuilder = new RequestBuilder(21);
			AdRequestData adRequest1 = new AdRequestData(requestBuilder);
			mAdView1.loadAd(adRequest1);
			// Kind 0 makes the listener ignore load failures.
			mAdView1.setAdListener(new NativeAdListener(this,0));
		}
	}
