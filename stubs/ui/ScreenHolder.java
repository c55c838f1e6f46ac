// Stand-in for AndroidX AppCompatActivity (minimal working subset: back dispatcher, permission results, toolbar).
package ui;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public class ScreenHolder extends Activity {
    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher(() -> super.onBackPressed());
    private final ArrayList<ActivityResultLauncher> launchers = new ArrayList<>();

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }

    /** Only the RequestPermission contract exists here: launch(permission) ends in callback.onActivityResult(Boolean granted). */
    public final ActivityResultLauncher registerForResult(ActivityResultCallback callback, Object contract) {
        // The contract argument is ignored, unlike AndroidX registerForActivityResult, which
        // launches through the contract.
        ActivityResultLauncher launcher = new ActivityResultLauncher(this, 0xFF00 + launchers.size(), callback);
        launchers.add(launcher);
        return launcher;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (ActivityResultLauncher launcher : launchers) {
            if (launcher.requestCode == requestCode) {
                launcher.callback.onActivityResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
            }
        }
    }

    /** The toolbar becomes the action bar when the theme has none; otherwise it just shows the title. */
    public void setSupportActionBar(Toolbar toolbar) {
        // AppCompat throws when the window decor already supplies an action bar; this stub only
        // copies the title onto the toolbar.
        if (getActionBar() == null) {
            setActionBar(toolbar);
        } else {
            toolbar.setTitle(getTitle());
        }
    }

    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
