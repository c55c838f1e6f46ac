/*
 * Parses a JSON ad-settings response and copies its values into static fields of AdConfig and
 * AdSettings, which other code reads as shared state. onResult marks ads as loaded, takes the
 * array stored under key, and overwrites the static settings from each element in turn. The same
 * object also acts as an ObjectFactory whose create always throws, and as a labelled value whose
 * text form depends on type. AdSettingsSupplier reads its key to pick a result.
 */
package app.ads;

import android.util.Log;

import app.support.ValueHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads2.AdConfig;
import app.config.AdSettings;
import app.errors.ObjectCreationException;

public final class AdSettingsParser  implements app.common.ResultListener, app.factory.ObjectFactory {
    /**
     * Only 4 changes behaviour, in toString; every other value falls back to the default text.
     */
    public final int type;
    /**
     * Names the JSON array read in onResult, and is the message passed to the exception thrown by
     * create.
     */
    public final String key;


    /**
     * Sets type to 0, so toString uses the default form; configuration.value must be a String or
     * the cast throws.
     */
    public AdSettingsParser(ValueHolder configuration) {
        this.type = 0;
        this.key = (String) configuration.value;
    }

    public AdSettingsParser(int type, String key) {
        this.type = type;
        this.key = key;
    }


    /**
     * response must be a String. Each array element overwrites the same static fields, so with two
     * elements the second one's values win.
     */
    @Override
    public final void onResult(Object response) {
        String json = (String) response;
        Log.d("Json Volley", "Sukses");
        // Set before parsing, so it stays true even when the JSON is malformed or the key is
        // missing.
        AdConfig.adsLoaded = true;
        try {
            // Throws JSONException if the text is not an object or key does not hold an array; no
            // setting is changed then.
            JSONArray jsonArray = new JSONObject(json).getJSONArray(key);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                // Values read but not stored still abort parsing when their key is missing.
                boolean useOnlinePlaylist = object.getBoolean("use_online_playlist");
                AdConfig.showAds = object.getBoolean("downloadable");

                AdSettings.adMuted = object.getBoolean("ad_muted");
                AdSettings.useAds = object.getBoolean("use_ads");
                AdSettings.nativeAdListview = object.getBoolean("native_ad_listview");
                // A missing or non-numeric value here throws, leaving the fields set above updated
                // and every later field at its old value.
                AdSettings.countdownToLoadAd = object.getLong("cd_to_load_ad");
                AdSettings.useInters = object.getBoolean("use_inters");
                AdSettings.intersInMenu = object.getBoolean("inters_in_menu");
                boolean intersMenuCountdown = object.getBoolean("inters_menu_countdown");
                AdSettings.intersInBackPress = object.getBoolean("inters_in_back_press");
                AdSettings.intersInPlaylist = object.getBoolean("inters_in_playlist");
                AdSettings.useInterval = object.getBoolean("use_interval");
                AdSettings.intervalCount = object.getInt("interval_count");
                AdSettings.nativeAndBanner = object.getBoolean("native_and_banner");
                AdSettings.adInMainMenu = object.getBoolean("ad_in_main_menu");
                AdSettings.adInMusicList = object.getBoolean("ad_in_music_list");
                AdSettings.adPlacement = object.getString("ad_placement");
                AdSettings.chooseNativeOrBanner = object.getString("choose_native_or_banner");
                AdSettings.isCollapsible = object.getBoolean("is_collapsible");
                AdSettings.bannerAdmob = object.getString("banner_admob");
                AdSettings.interAdmob = object.getString("inter_admob");
                String interAdmobSplash = object.getString("inter_admob_splash");
                AdSettings.nativeBannerAdmob = object.getString("native_banner_admob");
                String nativeDialogAdmob = object.getString("native_dialog_admob");
                AdSettings.openAdmob = object.getString("open_admob");
                AdSettings.rewardAdmob = object.getString("reward_admob");
                int maximumAdmobNativeAds = object.getInt("maximum_admob_native_ads");
                String maxBanner = object.getString("max_banner");
                String maxBannerPlay = object.getString("max_banner_play");
                String maxInters = object.getString("max_inters");
                String maxIntersSplash = object.getString("max_inters_splash");
                String maxNativeBanner = object.getString("max_native_banner");
                String maxNativeMedium = object.getString("max_native_medium");
            }
        } catch (JSONException e) {
            // Errors are only printed, never rethrown, so a partly applied element stays in
            // effect.
            e.printStackTrace();
        }
    }

    /**
     * Always throws, carrying key, so this factory never yields an object.
     */
    @Override
    public final Object create() {
        throw new ObjectCreationException(key);
    }

    public final String toString() {
        switch (type) {
            // For example, key "BANNER" with type 4 prints as "<BANNER>".
            case 4:
                return "<" + key + ">";
            default:
                return super.toString();
        }
    }

}
