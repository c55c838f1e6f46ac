package app.ads2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;


import com.android.volley.toolbox.Volley;

import dialogs.DialogHelper;
import network.ApiRequest;
import app.ads.AdSettingsParser;

import java.util.Arrays;

/**
 * Static ad state shared by every screen, plus the two remote config fetches. The fields are
 * static, so a change made on one screen is seen by all.
 */
public abstract class AdConfig {

    public static final String adNetwork = "ADMOB";

    static {
        Arrays.asList("22EE411D792581616CCFB372734415D9");
    }

    public static boolean showAds = true;

    /**
     * This is a compile-time constant, so the early return in loadAdsId is only reachable if it is
     * changed to false.
     */
    public static final boolean enableAds = true;

    public static boolean adsLoaded;

    /**
     * loadAdsId passes this straight to the request, so it must be assigned before that call.
     */
    public static String adsUrl;

    // =================================================================================================
    // GETS THE AD CONFIGURATIONS FROM OUR SERVER JSON FILE
    // =================================================================================================
    public static void loadAdsId(Context context) {
        if (!enableAds) {
            return;
        }

        // STRING REQUEST
        ApiRequest stringRequest = new ApiRequest(adsUrl, new AdSettingsParser(1, "com.talvirix.hadrohzzzahiralbumoffline"), new DialogHelper(10));

        // REQUEST QUEUE
        Volley.newRequestQueue(context).add(stringRequest);
    }

    /**
     * Uses a fixed address instead of adsUrl, and a RedirectConfigListener instead of AdSettingsParser.
     */
    public static void loadRedirectConfig(Context context) {
        // STRING REQUEST
        ApiRequest stringRequest = new ApiRequest("https://config-host.example/adsId/redirectcd.json", new RedirectConfigListener("com.talvirix.hadrohzzzahiralbumoffline"), new DialogHelper(11));

        // REQUEST QUEUE
        Volley.newRequestQueue(context).add(stringRequest);
    }

    /**
     * Wi-Fi and mobile network info count as available even while still connecting. Only other
     * network types are checked with isConnectedOrConnecting.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network means no connection, so the result is false.
        if (networkInfo != null) {
            // Connected to WiFi or Mobile network
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                // Device is connected to WiFi, ads can be shown
                return true;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Device is connected to a Mobile network, ads can be shown
                return true;
            } else {
                // Device is connected to some other type of network, ads can be shown
                return networkInfo.isConnectedOrConnecting();
            }
        } else {
            // Not connected to any network, ads cannot be shown
            return false;
        }
    }

}
