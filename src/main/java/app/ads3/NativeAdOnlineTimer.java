package app.ads3;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.RemoteException;

import com.talvirix.hadrohzzzahiralbumoffline.R;
import com.google.android.gms.internal.ads.kg;

import app.ads2.AdConfig;

import ads.AdRequestData;
import ads.NativeLoader;
import ads.NativeLoaderBuilder;

import logging.AdLogger;

import request.RequestBuilder;

/**
 * Loads a native ad into native_ads_online_music_main after the countdown ends. Listener kind 2
 * ignores failures.
 */
public final class NativeAdOnlineTimer extends CountDownTimer {

	public final NativeAdManager owner;
	public final Activity activity;
	public final String adUnitId;
	public final int containerId;

	public NativeAdOnlineTimer(NativeAdManager owner, long adDelay, Activity activity, String ads) {
		super(adDelay, 1000);
		this.owner = owner;
		this.activity = activity;
		this.adUnitId = ads;
		this.containerId = R.id.native_ads_online_music_main;
	}

	@Override
	public void onTick(long l) {}

	@Override
	public void onFinish() {
		final String adsUrl = AdConfig.adsUrl;
		NativeLoaderBuilder ab = new NativeLoaderBuilder(this.activity, this.adUnitId);
		ab.forNativeAd(new NativeAdLoadedListener(10,this));
		ab.withAdListener(new NativeAdListener(this, 2));
		try {
			// A failed options call is logged, and the load continues.
			ab.delegate.G3(new kg(4, false, -1, false, 1, null, false, 0, 0, false));
		} catch (RemoteException e) {
			AdLogger.warn("Failed to specify native ad options", e);
		}

		NativeLoader a = ab.build();
		// Load the Native ad.
		RequestBuilder r = new RequestBuilder(21);
		AdRequestData r1 = new AdRequestData(r);
		a.load(r1);
	}
}
