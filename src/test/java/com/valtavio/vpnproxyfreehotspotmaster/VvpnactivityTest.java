/*
 * Robolectric tests of the main screen, started through the package's launcher intent. They cover
 * the initial state, the no-network dialog, and enabling with its progress bar and messages. They
 * also cover the site chooser and the start button, which passes the chosen site to the webview
 * screen, which then opens it in a browser. A further test checks that a country saved in settings
 * changes that site. connect must run before start is tapped, because start stays disabled until a
 * connection is reported.
 */
package com.valtavio.vpnproxyfreehotspotmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VvpnactivityTest {

    /** Starts the app as Android does: the activity of the package's launcher entry. */
    static ActivityController<? extends Activity> launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Taking the class from the launcher entry checks the manifest as well as the activity;
        // Class.forName throws if that entry names a class not on the classpath.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    /** Taps vpnenable, as a user tries again, until "VPN Connected" and at least that many messages are seen. */
    static Set<String> connect(Activity main, int messages) {
        Set<String> seen = new HashSet<>();
        // The outcome of a tap can vary, so tapping repeats, at most 300 times, until "VPN
        // Connected" has been seen and at least messages distinct toasts are collected. For
        // example, connect(main, 1) stops at the first success, while connect(main, 3) also waits
        // for two other texts.
        for (int i = 0; i < 300 && (!seen.contains("VPN Connected") || seen.size() < messages); i++) {
            main.findViewById(R.id.vpnenable).performClick();
            assertEquals(View.VISIBLE, main.findViewById(R.id.progressbar).getVisibility());
            // Advancing the clock by three seconds lets a result delayed by up to that long run
            // and post its toast.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            seen.add(ShadowToast.getTextOfLatestToast());
            // Until a success, each failed attempt must leave enable tappable and start disabled
            // so the user can try again.
            if (!seen.contains("VPN Connected")) {
                assertTrue(main.findViewById(R.id.vpnenable).isEnabled());
                assertFalse(main.findViewById(R.id.start).isEnabled());
            }
        }
        return seen;
    }

    @Test
    public void startShowsMainScreenWithSitesAndStartDisabled() throws Exception {
        Activity main = launch().get();

        assertTrue(main instanceof Vvpnactivity);
        // Under the default test network no dialog appears at launch.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(main.findViewById(R.id.vpnenable).isEnabled());
        assertFalse(main.findViewById(R.id.sitespinner).isEnabled());
        assertFalse(main.findViewById(R.id.start).isEnabled());
    }

    @Test
    public void noNetworkShowsErrorDialogThatItsButtonCloses() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Clearing the active network makes the device report offline, so launching should show
        // the error dialog.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        launch();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Dismissal is completed through the main looper, so it is drained before the dialog is
        // checked.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void enableVpnShowsProgressThenAnyOfThreeMessagesAndConnects() throws Exception {
        Activity main = launch().get();

        // Exactly these three distinct texts are expected; any other toast text would make the
        // sets differ.
        assertEquals(Set.of("Internet Connection Error", "VPN Connected", "Check Proxy Setting"), connect(main, 3));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.progressbar).getVisibility());
        assertEquals("VPN Enabled", VSettinggggTest.text(main, R.id.indication));
        assertFalse(main.findViewById(R.id.vpnenable).isEnabled());
        assertTrue(main.findViewById(R.id.start).isEnabled());
        Spinner sites = main.findViewById(R.id.sitespinner);
        assertTrue(sites.isEnabled());
        String[] names = main.getResources().getStringArray(R.array.websites);
        // Each row is read through the adapter's text1 view and must match the websites array, in
        // order.
        assertEquals(names.length, sites.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            TextView row = sites.getAdapter().getView(i, null, sites).findViewById(android.R.id.text1);
            assertEquals(names[i], row.getText().toString());
        }
    }

    @Test
    public void startOpensChosenSiteOfSavedCountryInBrowser() throws Exception {
        Activity main = launch().get();
        connect(main, 1);
        ((Spinner) main.findViewById(R.id.sitespinner)).setSelection(2);
        main.findViewById(R.id.start).performClick();

        Intent toWebview = shadowOf(main).getNextStartedActivity();
        assertEquals(webview.class.getName(), toWebview.getComponent().getClassName());
        // The expected URL is entry 2 of the canada array, because Canada is the saved country
        // before any change (position 0 in settings).
        String site = main.getResources().getStringArray(R.array.canada)[2];
        assertEquals(site, toWebview.getStringExtra("website"));

        Activity page = Robolectric.buildActivity(webview.class, toWebview).setup().get();
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse(site), browser.getData());
        // The webview screen passes the URL on as an ACTION_VIEW intent and finishes itself.
        assertTrue(page.isFinishing());
    }

    @Test
    public void countrySavedInSettingsReachesStart() throws Exception {
        ActivityController<? extends Activity> controller = launch();
        Activity main = controller.get();
        Activity settings = VSettinggggTest.openSettings(main);
        settings.findViewById(R.id.manualproxy).performClick();
        VSettinggggTest.choose(settings, 5);
        settings.findViewById(R.id.save).performClick();
        // Pausing and resuming lets the main screen pick up the country just saved, where settings
        // position 5 is expected to select the qatar list.
        controller.pause().resume();

        connect(main, 1);
        ((Spinner) main.findViewById(R.id.sitespinner)).setSelection(1);
        main.findViewById(R.id.start).performClick();
        // Getting entry 1 of the qatar array rather than canada shows the saved choice reached the
        // start button.
        assertEquals(main.getResources().getStringArray(R.array.qatar)[1],
                shadowOf(main).getNextStartedActivity().getStringExtra("website"));
    }
}
