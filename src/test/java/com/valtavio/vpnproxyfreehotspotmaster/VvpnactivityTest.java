package com.valtavio.vpnproxyfreehotspotmaster;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class VvpnactivityTest {

    /** Starts the app as Android does: the activity of the package's launcher entry. */
    static ActivityController<? extends Activity> launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    @Test
    public void startShowsMainScreenWithSitesAndStartDisabled() throws Exception {
        Activity main = launch().get();

        assertTrue(main instanceof Vvpnactivity);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(main.findViewById(R.id.vpnenable).isEnabled());
        assertFalse(main.findViewById(R.id.sitespinner).isEnabled());
        assertFalse(main.findViewById(R.id.start).isEnabled());
    }
}
