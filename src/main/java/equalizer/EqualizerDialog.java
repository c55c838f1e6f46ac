/*
 * Builds its whole layout in code: a title and, for each band, a frequency label over a SeekBar,
 * coloured from the static colour fields, which the caller sets before showing the dialog.
 * EffectsHolder.equalizer must exist by the time the view is created, as the labels and every bar
 * move go straight to it. The bars are kept in bands so that any one bar's listener can save all
 * of them.
 */
package equalizer;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import effects.EffectsHolder;

/**
 * The equalizer: one bar per band of EffectsHolder.equalizer (five). Moving a bar sets that band
 * and saves every bar's level, shifted by +1500, under its band number together with
 * ENABLE_EQUALIZER, so the player screen re-applies what the bars show at its next start. A bar
 * starts at the saved level (1500 = flat).
 */
public class EqualizerDialog extends DialogFragment {

    public static final int BANDS = 5;
    public static Activity playListActivity;
    public static int primaryColor;
    public static int textColor;
    public static int primaryLightColor;

    public final SeekBar[] bands = new SeekBar[BANDS];

    public void attachArguments(Bundle arguments) {
        setArguments(arguments);
    }

    public void showIn(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Activity activity = getActivity();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        root.setBackgroundColor(primaryLightColor);
        TextView title = new TextView(activity);
        title.setText("Equalizer");
        title.setTextColor(textColor);
        root.addView(title);
        for (short band = 0; band < BANDS; band++) {
            TextView label = new TextView(activity);
            // getCenterFreq gives milliHertz, so dividing by 1000 shows whole Hz.
            label.setText(EffectsHolder.equalizer.getCenterFreq(band) / 1000 + " Hz");
            label.setTextColor(textColor);
            root.addView(label);
            SeekBar bar = new SeekBar(activity);
            // Progress 0..3000 stands for a band level of -1500..+1500 millibels; for example,
            // progress 2100 sets +600.
            bar.setMax(3000);
            // The saved progress is applied before the listener is attached, so building the view
            // neither changes the equalizer nor writes to the preferences while bands is still
            // being filled.
            bar.setProgress(prefs.getInt(String.valueOf(band), 1500));
            bar.setBackgroundColor(primaryColor);
            final short index = band;
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // This runs for changes made by code as well as by the user, since fromUser is
                    // not checked.
                    EffectsHolder.equalizer.setBandLevel(index, (short) (progress - 1500));
                    EffectsHolder.equalizer.setEnabled(true);
                    SharedPreferences.Editor editor = prefs.edit().putBoolean("ENABLE_EQUALIZER", true);
                    // Each bar is in bands by now, because the listener can only fire after the
                    // loop in onCreateView has finished.
                    for (int saved = 0; saved < BANDS; saved++) {
                        editor.putInt(String.valueOf(saved), bands[saved].getProgress());
                    }
                    editor.apply();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            bands[band] = bar;
            root.addView(bar);
        }
        return root;
    }
}
