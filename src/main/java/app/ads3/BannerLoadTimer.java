/*
 * Countdown that, on finishing, adds a banner for the given ad unit to the container, sizes it
 * adaptively to the full screen width in dp and loads it. Its NativeAdListener kind 0 ignores
 * failures, so no retry follows.
 */
package app.ads3;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.LinearLayout;

import ads.AdRequestData;
import ads.BannerSize;
import ads.BannerView;

import request.RequestBuilder;

public final class BannerLoadTimer extends CountDownTimer {
		public final Activity activity;
		public final String adUnitId;
		public final LinearLayout container;

		public BannerLoadTimer(long adDelay, Activity activity, String adUnitId, LinearLayout container) {
			super(adDelay, 1000);
			this.activity = activity;
			this.adUnitId = adUnitId;
			this.container = container;
		}

		@Override
		public void onTick(long millisUntilFinished) {}

		@Override
		public void onFinish() {
			BannerView bannerView = new BannerView(activity.getApplicationContext());
			bannerView.setAdUnitId(adUnitId);
			// The container is not cleared first, so each finish adds another banner view.
			container.addView(bannerView);
			Display display = activity.getWindowManager().getDefaultDisplay();
			DisplayMetrics outMetrics = new DisplayMetrics();
			display.getMetrics(outMetrics);
			// Uses the display width, not the container's: 720 px at density 2.0 gives 360 dp.
			float widthPixels = outMetrics.widthPixels;
			float density = outMetrics.density;
			int adWidth = (int) (widthPixels / density);
			bannerView.setAdSize(BannerSize.adaptive(activity, adWidth));
			bannerView.loadAd(new AdRequestData(new RequestBuilder(21)));
			bannerView.setAdListener(new NativeAdListener(this,0));
		}
	}
