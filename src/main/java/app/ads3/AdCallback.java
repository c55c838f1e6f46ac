/*
 * Handles the full-screen events of three ad paths, chosen by kind: 0 for an interstitial loaded
 * through InterstitialCountdown, 1 for one loaded through InterstitialRetryTimer, and any other
 * value for an app-open ad owned by an OpenAdSplash. Each event updates shared static state on
 * InterstitialAdManager or OpenAdSplash. On dismissal, the interstitial paths can start a
 * RetryTimer that loads again. Every branch reaches its source timer through casts, so owner must
 * be the type its kind expects.
 */
package app.ads3;

import android.util.Log;

import androidx.annotation.NonNull;

import com.talvirix.hadrohzzzahiralbumoffline.ads.admob.OpenAdSplash;
import com.talvirix.hadrohzzzahiralbumoffline.offline.activities.MP3MainActivity;

import app.config.AdSettings;

import errors.ShowError;

import fullscreen.FullScreenCallback;

public final class AdCallback extends FullScreenCallback {

	public final Object owner;
	public final int kind;

	public AdCallback(int kind, Object owner) {
		super();
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public void onAdDismissedFullScreenContent() {
		switch (this.kind){
			case 1: {
				Log.i("TAG", "closed");

				InterstitialAdManager.interstitialAd = null;
				// RetryTimer kind 3 falls into its default branch, which calls scheduleLoad again
				// after adDelay with showAfterLoad forced true.
				if (((InterstitialRetryTimer)((InterstitialLoadCallback)this.owner).owner).showAfterLoad) InterstitialAdManager.timer = new RetryTimer(this,
						((InterstitialRetryTimer)((InterstitialLoadCallback)this.owner).owner).adDelay, 3).start();
				((InterstitialRetryTimer)((InterstitialLoadCallback)this.owner).owner).owner.adShowing = false;
				InterstitialAdManager.playCount = 0;
				break;
			}
			case 0: {
				Log.i("TAG", "closed");

				InterstitialAdManager.interstitialAd = null;
				// Only when useInterval is set do autoShow and the play count return to their start
				// values.
				if (AdSettings.useInterval) {
					InterstitialAdManager.autoShow = true;
					InterstitialAdManager.playCount = 0;
				}
				// While loading is false, showIfReady stops showing ads until
				// handleInterstitialLoaded sets it again.
				InterstitialAdManager.loading = false;
				// RetryTimer kind 1 calls loadInterstitial after timeoutMs with showAfterLoad
				// true, unless MP3MainActivity.adsPaused is set.
				if (((InterstitialCountdown)((InterstitialLoadCallback)this.owner).owner).showAfterLoad &&
						!MP3MainActivity.adsPaused)
					InterstitialAdManager.timer = new RetryTimer(this,
							((InterstitialCountdown)((InterstitialLoadCallback)this.owner).owner).timeoutMs, 1).start();
				break;
			}
            // Any kind other than 0 or 1 treats owner as an OpenAdSplash and lets it proceed once
            // its ad closes.
            default: { 
            	OpenAdSplash.appOpenAd = null;
				OpenAdSplash.isShowingAd = false;
				((OpenAdSplash)this.owner).proceed();
                break;
            }
		}
	}

	@Override
	public void onAdShowedFullScreenContent() {
		switch (this.kind){
			case 1: {
				Log.i("TAG", "showed");
				InterstitialAdManager ref = ((InterstitialRetryTimer)((InterstitialLoadCallback)this.owner).owner).owner;
				ref.adShowing = true;
				InterstitialAdManager.loading = false;
				break;
			}
			case 0: {
				Log.i("TAG", "showed");
				// Clearing autoShow here, and on impression and click, stops showIfReady from
				// starting another counter-triggered load while this ad is in use.
				InterstitialAdManager.autoShow = false;
				break;
			}
            default: { 
            	OpenAdSplash.isShowingAd = true;
                break;
            }
		}
	}

	@Override
	public void onAdFailedToShowFullScreenContent(@NonNull ShowError error) {
		switch (this.kind){
			case 1: {
				Log.i("TAG", "failed to Show");
				break;
			}
			case 0: {
				Log.i("TAG", "failed to Show");
				break;
			}
            default: { 
                break;
            }
		}
	}

	@Override
	public void onAdImpression() {
		switch (this.kind){
			case 1: {
				Log.i("TAG", "impressed");
				break;
			}
			case 0: {
				Log.i("TAG", "impressed");
				InterstitialAdManager.autoShow = false;
				break;
			}
            default: { 
                break;
            }
		}
	}

	@Override
	public void onAdClicked() {
		switch (this.kind){
			case 1: {
				// A clicked ad leaves the shared slot, so showInterstitial only logs until the
				// next load.
				InterstitialAdManager.interstitialAd = null;
				break;
			}
			case 0: {
				Log.i("TAG", "onAdClicked: ");
				InterstitialAdManager.interstitialAd = null;
				InterstitialAdManager.autoShow = false;
				break;
			}
            default: { 
                break;
            }
		}
	}

}
