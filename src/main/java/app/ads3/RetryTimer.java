/*
 * Delays an interstitial reload, with the owner type and follow-up chosen by kind. Kinds 0 and 2
 * retry after a failed load and are owned by an InterstitialLoadCallback. Kind 1 and any value
 * other than 0 to 2 reload after a shown ad is dismissed and are owned by an AdCallback. Each
 * walks the owner casts back to the source InterstitialCountdown or InterstitialRetryTimer and
 * restarts it with its stored settings.
 */
package app.ads3;

import android.os.CountDownTimer;
import android.util.Log;

import app.ads2.AdConfig;

public final class RetryTimer extends CountDownTimer {

	public final Object owner;
	public final int kind;

	public RetryTimer(Object owner, long millisInFuture, int kind) {
		super(millisInFuture, 1000);
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		switch (this.kind){
			case 1: {
				// Integer division floors the value: 2500 ms left logs 2.
				Log.d("TAG CountDown", "Inter wait sec:" + millisUntilFinished/1000);
				break;
			}
			case 0: {
				Log.d("TAG", "Inters failed, Dialog wait sec:"+millisUntilFinished/1000);
				break;
			}
			case 2: {
				Log.d("", "intersAds Dialog wait sec:"+millisUntilFinished/1000);
				break;
			}
            default: {
                Log.d("CountDown", "Inter wait sec:"+millisUntilFinished/1000);
                break;
            }
		}  
		
	}

	@Override
	public void onFinish() {
		switch (this.kind){
			case 1: {
				InterstitialCountdown countdown = (InterstitialCountdown) ((InterstitialLoadCallback) ((AdCallback) this.owner).owner).owner;
				// Keeps the countdown's settings but forces showAfterLoad true, so the next
				// dismissal reloads again.
				InterstitialAdManager.loadInterstitial(countdown.context, countdown.adUnitId, countdown.retryOnFail, true, countdown.adDelay, countdown.timeoutMs);
				break;
			}
			case 0: {
				Log.d("", "Re-Loading inters Dialog");
				if (!AdConfig.adsLoaded) {
					AdConfig.loadAdsId(((InterstitialCountdown)((InterstitialLoadCallback) this.owner).owner).context);
				}
				InterstitialCountdown countdown = ((InterstitialCountdown)((InterstitialLoadCallback) this.owner).owner);
				// Forces retryOnFail true, so a failure after this retry also schedules another.
				InterstitialAdManager.loadInterstitial(countdown.context, countdown.adUnitId, true, countdown.showAfterLoad, countdown.adDelay, countdown.timeoutMs);
				break;
			}
			case 2: {
				Log.d("", "Re-Loading intersAds Dialog");
				if (!AdConfig.adsLoaded) {
					AdConfig.loadAdsId(((InterstitialRetryTimer)((InterstitialLoadCallback) this.owner).owner).context);
				}
				InterstitialRetryTimer retryTimer = ((InterstitialRetryTimer)((InterstitialLoadCallback) this.owner).owner);
				retryTimer.owner.scheduleLoad(retryTimer.context, retryTimer.adUnitId, retryTimer.retryDelay, retryTimer.showAfterLoad, retryTimer.adDelay, retryTimer.timeoutMs);
				break;
			}
            default: {
            	InterstitialRetryTimer retryTimer = ((InterstitialRetryTimer) ((InterstitialLoadCallback) ((AdCallback) this.owner).owner).owner);
            	InterstitialAdManager adManager = retryTimer.owner;
            	// loading is set only when no ad is on screen; showIfReady reads it as a sign to
            	// show rather than load.
            	if (!adManager.adShowing) {
                    InterstitialAdManager.loading = true;
                }
            	adManager.scheduleLoad(retryTimer.context, retryTimer.adUnitId, retryTimer.retryDelay, true, retryTimer.adDelay, retryTimer.timeoutMs);
                break;
            }
		}
	}
}
