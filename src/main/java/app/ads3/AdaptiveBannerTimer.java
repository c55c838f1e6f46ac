/*
 * After a countdown, puts a new banner in the container and stores it on the owning
 * BannerAdManager. The banner is sized as an adaptive banner to the container's width in
 * density-independent pixels, and then an ad is requested. Ticks come every second, but only
 * onFinish does any work.
 */
package app.ads3;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowMetrics;
import android.widget.LinearLayout;

import ads.AdRequestData;
import ads.BannerSize;
import ads.BannerView;

import app.config.AdSettings;

import request.RequestBuilder;

public final class AdaptiveBannerTimer extends CountDownTimer {

	public final BannerAdManager manager;
	public final Activity activity;
	public final LinearLayout container;

	public AdaptiveBannerTimer(BannerAdManager manager, long millisInFuture, Activity activity, LinearLayout container) {
		super(millisInFuture, 1000);
		this.manager = manager;
		this.activity = activity;
		this.container = container;
	}

	@Override
	public void onTick(long millisUntilFinished) {}

	@Override
	public void onFinish() {
		manager.bannerView = new BannerView(activity.getApplicationContext());
		manager.bannerView.setAdUnitId(AdSettings.bannerAdmob);
		// Removing earlier views stops repeated loads from stacking banners in the same container.
		container.removeAllViews();
		container.addView(manager.bannerView);

		float density;

		int adWidth;
		// From API 30 on, window bounds come from WindowMetrics; older versions read Display
		// metrics.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
			Rect bounds = windowMetrics.getBounds();
			float adWidthPixels = container.getWidth();

			// If the ad hasn't been laid out, default to the full screen width
			if (adWidthPixels == 0) {
				adWidthPixels = bounds.width();
			}
			density = activity.getResources().getDisplayMetrics().density;
			// Converts pixels to dp and truncates: 1080 px at density 2.75 gives 392 dp.
			adWidth = (int) (adWidthPixels / density);

		}else {
			Display display = activity.getWindowManager().getDefaultDisplay();
			DisplayMetrics outMetrics = new DisplayMetrics();
			display.getMetrics(outMetrics);
			density = outMetrics.density;

			float adWidthPixels = container.getWidth();

			// If the ad hasn't been laid out, default to the full screen width
			if (adWidthPixels == 0) {
				adWidthPixels = outMetrics.widthPixels;
			}
			adWidth = (int) (adWidthPixels / density);

		}

		// The adaptive size is derived from the dp width, so a wrong density changes the banner's
		// height as well as its width.
		manager.bannerView.setAdSize(BannerSize.adaptive(activity.getApplicationContext(), adWidth));

		manager.bannerView.loadAd(new AdRequestData(new RequestBuilder(21)));
	}
}
