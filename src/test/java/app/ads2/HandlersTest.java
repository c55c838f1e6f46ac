/*
 * Tests small handlers used around the app's screens: the permission and settings dialog buttons,
 * the rate dialog's store link, consent-result forwarding and toasts, integer logging, and dialog
 * dismissal. It also tests a text watcher that keeps a TextInputLayout's label, counter and
 * placeholder in step with its field.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.internal.ads.um0;
import com.google.android.material.textfield.TextInputLayout;
import com.talvirix.hadrohzzzahiralbumoffline.PlayListOff;
import com.talvirix.hadrohzzzahiralbumoffline.PlayListOnAli;
import com.talvirix.hadrohzzzahiralbumoffline.offline.activities.SplashActivityAndre;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rating.RateDialog;
import request.RequestBuilder;

@RunWith(RobolectricTestRunner.class)
public class HandlersTest {

    @Test
    public void actionDialogRequestsPermissionsOpensSettingsAndStorePage() {
        PlayListOff offline = Robolectric.buildActivity(PlayListOff.class).get();
        // Kind 0 on the offline screen requests that screen's own permissions array with request
        // code 101.
        new ActionDialogClickListener(0, offline).onClick(null, DialogInterface.BUTTON_POSITIVE);
        assertEquals(101, shadowOf(offline).getLastRequestedPermission().requestCode);
        assertEquals(Arrays.asList(offline.permissions),
                Arrays.asList(shadowOf(offline).getLastRequestedPermission().requestedPermissions));

        PlayListOnAli online = Robolectric.buildActivity(PlayListOnAli.class).get();
        // Kind 1 takes a RequestBuilder owned by the online screen and opens the system details
        // page for this package.
        new ActionDialogClickListener(1, new RequestBuilder(21, online)).onClick(null, DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(online).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.talvirix.hadrohzzzahiralbumoffline", settings.getDataString());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RateDialog rate = new RateDialog(host);
        rate.show();
        // The positive button opens the store page for this package and closes the dialog; idling
        // the main looper runs any work the click posted before the checks.
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.talvirix.hadrohzzzahiralbumoffline",
                store.getDataString());
        assertFalse(rate.isShowing());
    }

    @Test
    public void resultCallbackForwardsOrToasts() {
        Activity host = Robolectric.buildActivity(Activity.class).get();
        um0 error = new um0(host);
        error.u = "Consent form unavailable";
        List<um0> forwarded = new ArrayList<>();
        // Kind 1 passes every result, null included, to the forwarder unchanged and in order.
        new ResultCallback(1, (forwarding.ResultForwarder) forwarded::add).onResult(error);
        new ResultCallback(1, (forwarding.ResultForwarder) forwarded::add).onResult(null);
        assertEquals(Arrays.asList(error, null), forwarded);

        SplashActivityAndre splash = Robolectric.buildActivity(SplashActivityAndre.class).get();
        // Kind 2 toasts only when there is an error, using its text u; a null result shows
        // nothing.
        new ResultCallback(2, splash).onResult(null);
        assertNull(ShadowToast.getLatestToast());
        new ResultCallback(2, splash).onResult(error);
        assertEquals("Consent form unavailable", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logAndDismissHandlers() {
        ShadowLog.clear();
        // Both kinds log the integer as text under PlayListOff's class name, negative values
        // included.
        new LogIntCallback(0).onLogInt(42);
        new LogIntCallback(1).onLogInt(-1);
        List<String> logged = new ArrayList<>();
        ShadowLog.getLogsForTag(PlayListOff.class.getName()).forEach(item -> logged.add(item.msg));
        assertEquals(Arrays.asList("42", "-1"), logged);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Each listed action kind dismisses the dialog it is passed, whatever else it does.
        for (int action : new int[] {0, 1, 2, 3, 4, 5, 7, 8}) {
            AlertDialog dialog = new AlertDialog.Builder(host).setMessage("m").create();
            dialog.show();
            new DismissDialogClickListener(action).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            assertFalse("action " + action, dialog.isShowing());
        }
    }

    @Test
    public void textInputLayoutWatcherUpdatesLabelCounterAndPlaceholder() {
        Activity host = Robolectric.buildActivity(Activity.class).get();
        TextInputLayout layout = new TextInputLayout(host);
        EditText field = new EditText(host);
        layout.addView(field);
        layout.counterEnabled = true;
        layout.placeholderEnabled = true;
        layout.counterMaxLength = 5;
        layout.setPlaceholderText("Search");
        // Kind 2 of the watcher recomputes the layout's state after every text change.
        field.addTextChangedListener(new SearchTextWatcher(layout, 2));

        // An empty unfocused field keeps the label expanded and the placeholder hidden.
        field.setText("");
        assertTrue(layout.hintExpanded);
        assertEquals(View.GONE, layout.placeholderView.getVisibility());
        field.setText("abc");
        // The counter shows length/max; 3 of 5 fits, while 6 of 5 sets the overflow flag.
        assertEquals("3/5", layout.counterView.getText().toString());
        assertFalse(layout.hintExpanded);
        assertFalse(layout.counterOverflowed);
        field.setText("abcdef");
        assertEquals("6/5", layout.counterView.getText().toString());
        assertTrue(layout.counterOverflowed);
        // a focused empty field floats its label and shows the placeholder
        field.requestFocus();
        field.setText("");
        assertFalse(layout.hintExpanded);
        assertEquals(View.VISIBLE, layout.placeholderView.getVisibility());
    }
}
