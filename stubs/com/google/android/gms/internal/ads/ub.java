// Stand-in for Google Mobile Ads SDK internal: the ad initiator enum.
package com.google.android.gms.internal.ads;

public enum ub {
    AD_INITIATER_UNSPECIFIED, BANNER, INTERSTITIAL, AD_LOADER, REWARD_BASED_VIDEO_AD
}
