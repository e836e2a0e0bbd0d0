/*
 * Robolectric test of the settings screen, reached from the launched main screen through its
 * settings button. It checks the proxy shown by default, then switches to manual mode and picks
 * countries until every port has shown. It then returns to default mode, saves and reopens to find
 * the same country, address and port. The helpers openSettings, text and choose are also used by
 * the main-screen tests.
 */
package com.valtavio.vpnproxyfreehotspotmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VSettinggggTest {

    /** Taps the main screen's settings button and starts the screen that it asks for. */
    static Activity openSettings(Activity main) {
        main.findViewById(R.id.setting).performClick();
        Intent toSettings = shadowOf(main).getNextStartedActivity();
        // The test fails here if the click started anything but VSettingggg; setup() then creates,
        // starts and resumes the screen with that same intent.
        assertEquals(VSettingggg.class.getName(), toSettings.getComponent().getClassName());
        return Robolectric.buildActivity(VSettingggg.class, toSettings).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Chooses a country in the spinner, as a user's pick does, and lets its listener run. */
    static void choose(Activity settings, int position) {
        ((Spinner) settings.findViewById(R.id.country_spinner)).setSelection(position);
        // The selection callback is delivered through the main looper, so the looper is drained
        // before the caller reads the proxy fields.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void settingsShowSavedProxyAndSaveManualChoice() throws Exception {
        Activity main = VvpnactivityTest.launch().get();
        Activity settings = openSettings(main);
        Spinner countries = settings.findViewById(R.id.country_spinner);
        String[] ips = settings.getResources().getStringArray(R.array.ipaddresses);
        String[] ports = settings.getResources().getStringArray(R.array.port);

        // At first the first country is selected, with its address and port 8080, and the spinner
        // stays disabled until manual mode is chosen.
        assertEquals(0, countries.getSelectedItemPosition());
        assertEquals("Canada", ((TextView) countries.getAdapter().getView(0, null, countries).findViewById(R.id.textView)).getText().toString());
        assertEquals(ips[0], text(settings, R.id.proxyip));
        assertEquals("8080", text(settings, R.id.proxyport));
        assertFalse(countries.isEnabled());

        settings.findViewById(R.id.manualproxy).performClick();
        assertTrue(countries.isEnabled());
        Set<String> picked = new HashSet<>();
        // Alternating positions 1 and 2 (i=0 gives 1, i=1 gives 2) makes each pick a real change,
        // so the listener fires every time. The address must match the chosen country on each
        // pick, and ports are collected until every port entry has appeared, for at most 200
        // picks.
        for (int i = 0; i < 200 && picked.size() < ports.length; i++) {
            choose(settings, 1 + i % 2);
            assertEquals(ips[1 + i % 2], text(settings, R.id.proxyip));
            picked.add(text(settings, R.id.proxyport));
        }
        assertEquals(Set.of(ports), picked);
        settings.findViewById(R.id.defaultproxy).performClick();
        assertFalse(countries.isEnabled());

        // Whatever country and port default mode leaves on screen must be the values that saving
        // keeps, as the reopened screen checks.
        int country = countries.getSelectedItemPosition();
        String port = text(settings, R.id.proxyport);
        settings.findViewById(R.id.save).performClick();
        // Saving closes the settings screen.
        assertTrue(settings.isFinishing());

        Activity again = openSettings(main);
        assertEquals(country, ((Spinner) again.findViewById(R.id.country_spinner)).getSelectedItemPosition());
        assertEquals(ips[country], text(again, R.id.proxyip));
        assertEquals(port, text(again, R.id.proxyport));
    }
}
