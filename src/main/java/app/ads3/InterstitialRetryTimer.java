/*
 * Countdown that loads an interstitial when it finishes, with InterstitialLoadCallback kind 1
 * handling the result. It keeps the owning InterstitialAdManager and every scheduleLoad argument,
 * so RetryTimer and AdCallback can repeat the same request.
 */
package app.ads3;

import android.content.Context;
import android.os.CountDownTimer;

import ads.AdRequestData;

import interstitial.InterstitialHandle;

import request.RequestBuilder;

public final class InterstitialRetryTimer extends CountDownTimer {

	public final InterstitialAdManager owner;
	public final long retryDelay;
	public final long timeoutMs;
	public final long adDelay;
	public final Context context;
	public final String adUnitId;
	public final boolean showAfterLoad;

	public InterstitialRetryTimer(InterstitialAdManager owner, long millisInFuture, Context context, String adUnitId, long retryDelay, boolean showAfterLoad, long adDelay, long timeoutMs) {
		// scheduleLoad passes timeoutMs as the wait; adDelay is only stored, for AdCallback's
		// reload after dismissal.
		super(millisInFuture, 1000);
		this.owner = owner;
		this.context = context;
		this.adUnitId = adUnitId;
		this.retryDelay = retryDelay;
		this.showAfterLoad = showAfterLoad;
		this.adDelay = adDelay;
		this.timeoutMs = timeoutMs;
	}

	@Override
	public void onTick(long millisUntilFinished) {}

	@Override
	public void onFinish() {
		InterstitialHandle.load(context, adUnitId, new AdRequestData(new RequestBuilder(21)), new InterstitialLoadCallback(this, 1));
	}
}
