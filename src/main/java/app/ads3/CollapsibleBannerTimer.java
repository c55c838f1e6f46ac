/*
 * Countdown that, on finishing, builds a banner for AdSettings.bannerAdmob and sizes it adaptively
 * to the container width in dp. It loads the banner with a "collapsible" request extra set to
 * placement. The banner is created with the passed Context, but its size comes from the Activity's
 * window and resources. It is not stored on the owning BannerAdManager.
 */
package app.ads3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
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

public final class CollapsibleBannerTimer extends CountDownTimer {

	public final BannerAdManager owner;
	public final LinearLayout container;
	public final Activity activity;
	public final Context context;
	public final String placement;

	public CollapsibleBannerTimer(BannerAdManager owner, long adDelay, Context context, Activity activity, LinearLayout container) {
		super(adDelay, 1000);
		this.owner = owner;
		this.context = context;
		this.activity = activity;
		this.container = container;
		// Fixed in the constructor; onFinish sends it as the value of the collapsible extra.
		this.placement = "bottom";
	}

	@Override
	public void onTick(long millisUntilFinished) {}

	@Override
	public void onFinish() {
		BannerView bannerView = new BannerView(context);
		bannerView.setAdUnitId(AdSettings.bannerAdmob);
		int adWidth;
		float density;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
			Rect bounds = windowMetrics.getBounds();
			float adWidthPixels = container.getWidth();

			// If the ad hasn't been laid out, default to the full screen width
			if (adWidthPixels == 0) {
				adWidthPixels = bounds.width();
			}
			density = activity.getResources().getDisplayMetrics().density;
			// 1080 px at density 3.0 gives 360 dp.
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
		bannerView.setAdSize(BannerSize.adaptive(activity.getApplicationContext(), adWidth));
		Bundle extras = new Bundle();
		extras.putString("collapsible", placement);

		RequestBuilder requestBuilder = new RequestBuilder(21);
		// The extras go into the request built here, so they must be added before AdRequestData is
		// created.
		requestBuilder.addExtras(extras);
		
		AdRequestData adRequest = new AdRequestData(requestBuilder);
		// The view is attached before loadAd, and the container is not cleared, so a repeat call,
		// such as a native-ad fallback, adds a second banner.
		container.addView(bannerView);
		bannerView.loadAd(adRequest);
	}
}
