package app.ads3;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.kg;

import app.ads2.AdConfig;

import ads.AdRequestData;
import ads.NativeLoader;
import ads.NativeLoaderBuilder;

import logging.AdLogger;

import request.RequestBuilder;

/**
 * Loads a native ad after the countdown ends. If the load fails, listener kind 1 falls back to a
 * collapsible banner.
 */
public final class NativeAdLoadTimer extends CountDownTimer {

	public final NativeAdManager owner;
	public final Activity activity;
	public final long adDelay;
	public final String adUnitId;
	public final LinearLayout container;
	public final int adCount;

	public NativeAdLoadTimer(NativeAdManager owner, long adDelay, Activity activity, String adUnitId, int count, LinearLayout container, long delay) {
		super(adDelay, 1000);
		this.owner = owner;
		this.activity = activity;
		this.adUnitId = adUnitId;
		this.adCount = count;
		this.container = container;
		// delay becomes adDelay, which the fallback banner uses as its own wait.
		this.adDelay = delay;
	}

	@Override
	public void onTick(long l) {}

	@Override
	public void onFinish() {
		final String adsUrl = AdConfig.adsUrl;
		NativeLoaderBuilder ab = new NativeLoaderBuilder(activity, adUnitId);
		ab.forNativeAd(new RequestBuilder(11,this));
		ab.withAdListener(new NativeAdListener(this, 1));
		// A failure here is only logged, and the load continues with default options.
		try {
			ab.delegate.G3(new kg(4, false, -1, true, 1, null, false, 0, 0, false));
		} catch (RemoteException e) {
			AdLogger.warn("Failed to specify native ad options", e);
		}

		NativeLoader adLoader = ab.build();
		RequestBuilder requestBuilder = new RequestBuilder(21);
		// Load the Native ad.
		AdRequestData adRequest = new AdRequestData(requestBuilder);
		adLoader.load(adRequest);
	}
}
