/*
 * Ad event listener shared by several timers, with behaviour chosen by kind. Only kind 1 acts:
 * when NativeAdLoadTimer's native ad fails, it loads a collapsible banner into the same container
 * using that timer's activity and adDelay. All other events and kinds are ignored.
 */
package app.ads3;

import android.os.CountDownTimer;

import androidx.annotation.NonNull;

import ads.AdEventListener;
import ads.LoadError;

public final class NativeAdListener extends AdEventListener {
	
	public final CountDownTimer timer;
	public final int kind;

	public NativeAdListener(CountDownTimer timer, int kind) {
		super();
		this.kind = kind;
		this.timer = timer;
	}


	@Override
	public void onAdFailedToLoad(@NonNull LoadError error) {
		switch (this.kind) {
			case 1: {
				((NativeAdLoadTimer)this.timer).owner.bannerManager.loadCollapsibleBanner(((NativeAdLoadTimer)this.timer).activity.getApplicationContext(),((NativeAdLoadTimer)this.timer).activity, ((NativeAdLoadTimer)this.timer).container, ((NativeAdLoadTimer)this.timer).adDelay);
				break;
			}
			default: {
			}
		}
	}

	@Override
	public void onAdClicked() {
	}

	@Override
	public void onAdClosed() {
	}

	@Override
	public void onAdImpression() {
	}

	@Override
	public void onAdOpened() {
	}

	@Override
	public void onAdLoaded() {
	}
}
