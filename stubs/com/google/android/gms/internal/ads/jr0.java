// Stand-in for Google Mobile Ads SDK internal: the task-graph runner used for signals.
package com.google.android.gms.internal.ads;

public final class jr0 extends fr0 {
}
