/*
 * Countdown that, on finishing, loads a native ad for adUnitId. NativeAdLoadedListener kind 10
 * receives the ad, and NativeAdListener kind 2 receives events, where it ignores failures.
 */
package app.ads3;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.RemoteException;

import com.talvirix.hadrohzzzahiralbumoffline.R;
import com.google.android.gms.internal.ads.kg;

import ads.AdRequestData;
import ads.NativeLoader;
import ads.NativeLoaderBuilder;

import logging.AdLogger;

import request.RequestBuilder;

public final class NativeAdOnlineTimer extends CountDownTimer {

	public final NativeAdManager owner;
	public final Activity activity;
	public final String adUnitId;
	public final int containerId;

	public NativeAdOnlineTimer(NativeAdManager owner, long adDelay, Activity activity, String adUnitId) {
		super(adDelay, 1000);
		this.owner = owner;
		this.activity = activity;
		this.adUnitId = adUnitId;
		// Not a constructor argument: every instance carries the same view id.
		this.containerId = R.id.native_ads_online_music_main;
	}

	@Override
	public void onTick(long millisUntilFinished) {}

	@Override
	public void onFinish() {
		NativeLoaderBuilder builder = new NativeLoaderBuilder(this.activity, this.adUnitId);
		builder.forNativeAd(new NativeAdLoadedListener(10,this));
		builder.withAdListener(new NativeAdListener(this, 2));
		try {
			// If setting the options fails, the failure is only logged and the load still runs.
			builder.delegate.G3(new kg(4, false, -1, false, 1, null, false, 0, 0, false));
		} catch (RemoteException e) {
			AdLogger.warn("Failed to specify native ad options", e);
		}

		NativeLoader adLoader = builder.build();
		// Load the Native ad.
		adLoader.load(new AdRequestData(new RequestBuilder(21)));
	}
}
