/*
 * Its fields carry the load settings forward. InterstitialLoadCallback kind 0 and RetryTimer read
 * them to decide on retries and to repeat the same load.
 */
package app.ads3;

import android.content.Context;
import android.os.CountDownTimer;

import ads.AdRequestData;

import interstitial.InterstitialHandle;

import request.RequestBuilder;

/**
 * Loads an interstitial ad once the countdown finishes.
 */
public final class InterstitialCountdown extends CountDownTimer {

	public final long timeoutMs;
	public final long adDelay;
	public final String adUnitId;
	public final boolean retryOnFail;
	public final boolean showAfterLoad;
	public final Context context;

	public InterstitialCountdown(long adDelay, Context context, String adUnitId, boolean retryOnFail, boolean showAfterLoad, long delay, long timeoutMs) {
		// The countdown runs for the adDelay argument, while the field takes the separate delay
		// argument; loadInterstitial passes the same value to both.
		super(adDelay, 1000);
		this.context = context;
		this.adUnitId = adUnitId;
		this.retryOnFail = retryOnFail;
		this.showAfterLoad = showAfterLoad;
		this.adDelay = delay;
		this.timeoutMs = timeoutMs;
	}

	@Override
	public void onTick(long millisUntilFinished) {}

	@Override
	public void onFinish() {
		// Kind 0 sends the result to the countdown branch of InterstitialLoadCallback.
		InterstitialHandle.load(context, adUnitId, new AdRequestData(new RequestBuilder(21)), new InterstitialLoadCallback(this, 0));
	}

}
