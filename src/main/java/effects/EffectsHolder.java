package effects;

import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;

/** The audio effects on the offline player's session, shared by the screen and the equalizer dialog. */
public final class EffectsHolder {
    public static Equalizer equalizer;
    public static BassBoost bassBoost;
    public static PresetReverb presetReverb;
}
