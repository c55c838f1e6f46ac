/*
 * Handles interstitial load results for two sources, chosen by kind: 0 when owner is an
 * InterstitialCountdown, and any other value when owner is an InterstitialRetryTimer. A loaded ad
 * goes into InterstitialAdManager.interstitialAd with an AdCallback of the matching kind. A
 * failure clears that slot and may start a RetryTimer that repeats the load.
 */
package app.ads3;

import android.os.CountDownTimer;
import android.util.Log;

import androidx.annotation.NonNull;

import ads.LoadError;

import app.config.AdSettings;

import interstitial.InterstitialHandle;

import loading.AdLoadCallback;

public final class InterstitialLoadCallback extends AdLoadCallback {

	public final CountDownTimer owner;
	public final int kind;

	public InterstitialLoadCallback(CountDownTimer owner, int kind) {
		super();
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public void onAdLoaded(@NonNull Object ad) {
		switch (this.kind){
			case 0: {
				handleInterstitialLoaded((InterstitialHandle) ad);
				break;
			}
            default: { 
				handleInterstitialLoaded((InterstitialHandle) ad);
                break;
            }
		}
	}

	@Override
	public void onAdFailedToLoad(@NonNull LoadError error) {
		switch (this.kind){
			case 0: {
				Log.i("TAG", "Failed");
				InterstitialAdManager.interstitialAd = null;
				// The countdown path retries only when retryOnFail is set, after the configured
				// countdownToLoadAd.
				if (((InterstitialCountdown)this.owner).retryOnFail)
					InterstitialAdManager.timer = new RetryTimer(this, AdSettings.countdownToLoadAd,0).start();
				break;
			}
            default: { 
				Log.i("TAG", "Failed");
				InterstitialAdManager.interstitialAd = null;
				// This path always retries: after retryDelay, RetryTimer kind 2 calls scheduleLoad
				// again.
				InterstitialAdManager.timer = new RetryTimer(this, ((InterstitialRetryTimer)this.owner).retryDelay,2).start();
                break;
            }
		}
	}

	public void handleInterstitialLoaded(InterstitialHandle ad) {
		switch (this.kind) {
			case 0: {
				InterstitialAdManager.interstitialAd = ad;
				// With loading true and autoShow false, the next showIfReady call shows this ad
				// instead of starting another load.
				InterstitialAdManager.autoShow = false;
				InterstitialAdManager.loading = true;

				Log.i("TAG", "onAdLoaded");
				ad.setCallback(new AdCallback(0, this));
				break;
			}
			default: {
				// loading and autoShow are left as they are here; AdCallback kind 1 clears loading
				// once the ad shows.
				InterstitialAdManager.interstitialAd = ad;

				Log.i("TAG", "onAdLoaded");
				ad.setCallback(new AdCallback(1,this));
				break;
			}
		}
	}}
