/*
 * Ignores load failures; NativeAdHolder uses it so a failed native ad needs no handling.
 */
package app.ads3;

import androidx.annotation.NonNull;

import ads.AdEventListener;
import ads.LoadError;

public final class NoopAdListener extends AdEventListener {
	
	@Override public void onAdFailedToLoad(@NonNull LoadError error) {}
	
}
