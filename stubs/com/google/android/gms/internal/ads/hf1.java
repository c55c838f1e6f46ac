// Stand-in for Google Mobile Ads SDK internal: a Provider (javax.inject.Provider).
package com.google.android.gms.internal.ads;

public interface hf1 {
    Object b();
}
