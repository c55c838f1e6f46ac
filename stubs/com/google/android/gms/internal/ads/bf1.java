// Stand-in for Google Mobile Ads SDK internal: a Dagger Factory (a provider).
package com.google.android.gms.internal.ads;

public interface bf1 extends hf1 {
}
