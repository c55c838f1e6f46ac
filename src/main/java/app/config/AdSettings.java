package app.config;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * The ad settings, filled from the ad-config JSON by AdSettingsParser (JSON key in each comment).
 * Every screen and ad flow reads these fields. appContext is set by MyApplication.
 */
public final class AdSettings {

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public static boolean adMuted;              // ad_muted
    public static boolean useAds;               // use_ads
    public static boolean nativeAdListview;     // native_ad_listview
    public static long countdownToLoadAd;       // cd_to_load_ad (ms)
    public static boolean useInters;            // use_inters
    public static boolean intersInMenu;         // inters_in_menu
    public static boolean intersInBackPress;    // inters_in_back_press
    public static boolean intersInPlaylist;     // inters_in_playlist
    public static boolean useInterval;          // use_interval
    public static int intervalCount;            // interval_count
    public static boolean nativeAndBanner;      // native_and_banner
    public static boolean adInMainMenu;         // ad_in_main_menu
    public static boolean adInMusicList;        // ad_in_music_list
    public static String adPlacement;           // ad_placement ("top" or other)
    public static String chooseNativeOrBanner;  // choose_native_or_banner ("native", "banner", other = random)
    public static boolean isCollapsible;        // is_collapsible
    public static String bannerAdmob;           // banner_admob
    public static String interAdmob;            // inter_admob
    public static String nativeBannerAdmob;     // native_banner_admob
    public static String openAdmob;             // open_admob
    public static String rewardAdmob;           // reward_admob

    private AdSettings() {}
}
