/*
 * Turns an AdSettingsParser's key into one of three results chosen by kind. Kind 0 maps fixed
 * upper-case names to ub constants, kind 1 returns the key in lower case, and any other kind wraps
 * that lower-case key in a new set. Each call recomputes the result.
 */
package app.ads;

import app.checks.Checks;

import com.google.android.gms.internal.ads.bf1;
import com.google.android.gms.internal.ads.ub;

import java.util.HashSet;
import java.util.Locale;

public final class AdSettingsSupplier  implements bf1 {
    public final int kind;
    public final AdSettingsParser source;

    /**
     * kind is fixed here and selects the branch taken by every call to b.
     */
    public AdSettingsSupplier(AdSettingsParser source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 0:
                String name = source.key;
                int i;
                // Matching is exact and case-sensitive: "banner" falls to the default branch. A
                // null key makes the string switch throw NullPointerException.
                switch (name) {
                    case "BANNER":
                        i = 0;
                        break;
                    case "INTERSTITIAL":
                        i = 1;
                        break;
                    case "NATIVE":
                        i = 2;
                        break;
                    case "REWARDED":
                        i = 3;
                        break;
                    default:
                        i = -1;
                        break;
                }
                // NATIVE maps to AD_LOADER and REWARDED to REWARD_BASED_VIDEO_AD; any unknown name
                // gives AD_INITIATER_UNSPECIFIED.
                return i == 0 ? ub.BANNER : i == 1 ? ub.INTERSTITIAL : i == 2 ? ub.AD_LOADER : i == 3 ? ub.REWARD_BASED_VIDEO_AD : ub.AD_INITIATER_UNSPECIFIED;
            case 1:
                // Locale.ROOT keeps the result independent of the device language, so
                // "INTERSTITIAL" always becomes "interstitial".
                String lowerKey = source.key.toLowerCase(Locale.ROOT);
                Checks.checkNotNull(lowerKey);
                return lowerKey;
            default:
                // A fresh one-element set on every call, so callers may modify it without
                // affecting later results.
                HashSet set = new HashSet<>();
                set.add(source.key.toLowerCase(Locale.ROOT));
                return set;
        }
    }

}
