/*
 * Robolectric tests that check launch routing: MainActivity sends a first launch to
 * InitialActivity and later launches to the cast settings screen, with the "first_open" flag in
 * "MyPref" deciding which. InitialActivity clears that flag when it is created, and its button
 * opens cast settings. When nothing can handle the cast settings action, both screens show the
 * strErroCast text and stay open.
 */
package com.calberia.castwidgetpro;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CastSettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Asserts that the activity finished itself, then returns the intent it started, or null if it
     * started none.
     */
    private static Intent opened(Activity activity) {
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstLaunchOpensIntro() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        assertEquals(InitialActivity.class.getName(),
                opened(setupActivity(MainActivity.class)).getComponent().getClassName());
    }

    @Test
    public void introStoresFlagAndOpensCastSettings() {
        InitialActivity intro = setupActivity(InitialActivity.class);
        // The flag already reads false right after setup, before any click, so creating the intro
        // screen is what stores it.
        assertFalse(app.getSharedPreferences("MyPref", 0).getBoolean("first_open", true));
        intro.btnNext.performClick();
        assertEquals("android.settings.CAST_SETTINGS", opened(intro).getAction());
    }

    @Test
    public void laterLaunchOpensCastSettings() {
        // commit writes synchronously, so MainActivity reads false when it is created on the next
        // line.
        app.getSharedPreferences("MyPref", 0).edit().putBoolean("first_open", false).commit();
        assertEquals("android.settings.CAST_SETTINGS", opened(setupActivity(MainActivity.class)).getAction());
    }

    @Test
    public void castSettingsUnavailableShowsError() {
        // With checkActivities(true), startActivity throws ActivityNotFoundException for intents
        // that no activity resolves, which simulates a device without cast settings.
        shadowOf(app).checkActivities(true);
        String error = app.getString(R.string.strErroCast);
        InitialActivity intro = setupActivity(InitialActivity.class);
        intro.btnNext.performClick();
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        MainActivity main = setupActivity(MainActivity.class);
        assertEquals(error, main.textStatus.getText().toString());
        // A failed launch must leave both screens open.
        assertFalse(intro.isFinishing() || main.isFinishing());
    }
}
