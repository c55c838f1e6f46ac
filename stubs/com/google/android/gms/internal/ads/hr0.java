// Stand-in for Google Mobile Ads SDK internal: the task-type enum.
package com.google.android.gms.internal.ads;

public enum hr0 {
    GENERATE_SIGNALS
}
