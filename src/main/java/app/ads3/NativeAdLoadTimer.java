/*
 * Countdown that, on finishing, builds a native loader for adUnitId, registers RequestBuilder(11,
 * this) for the loaded ad and NativeAdListener kind 1 for events, and starts the load. A load
 * failure therefore falls back to a collapsible banner in container.
 */
package app.ads3;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.kg;

import ads.AdRequestData;
import ads.NativeLoader;
import ads.NativeLoaderBuilder;

import logging.AdLogger;

import request.RequestBuilder;

public final class NativeAdLoadTimer extends CountDownTimer {

	public final NativeAdManager owner;
	public final Activity activity;
	public final long adDelay;
	public final String adUnitId;
	public final LinearLayout container;
	public final int templateViewId;

	public NativeAdLoadTimer(NativeAdManager owner, long adDelay, Activity activity, String adUnitId, int templateViewId, LinearLayout container, long delay) {
		// The countdown runs for the adDelay argument, while the field stores delay;
		// NativeAdListener later passes that field as the banner's delay.
		super(adDelay, 1000);
		this.owner = owner;
		this.activity = activity;
		this.adUnitId = adUnitId;
		this.templateViewId = templateViewId;
		this.container = container;
		this.adDelay = delay;
	}

	@Override
	public void onTick(long millisUntilFinished) {}

	@Override
	public void onFinish() {
		NativeLoaderBuilder builder = new NativeLoaderBuilder(activity, adUnitId);
		builder.forNativeAd(new RequestBuilder(11,this));
		builder.withAdListener(new NativeAdListener(this, 1));
		try {
			// If setting the options fails, the failure is only logged and loading continues.
			builder.delegate.G3(new kg(4, false, -1, true, 1, null, false, 0, 0, false));
		} catch (RemoteException e) {
			AdLogger.warn("Failed to specify native ad options", e);
		}

		NativeLoader adLoader = builder.build();
		// Load the Native ad.
		adLoader.load(new AdRequestData(new RequestBuilder(21)));
	}
}
