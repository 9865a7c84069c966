/*
 * Checks under Robolectric that the launcher screen Spleshscreen starts nothing before its delay
 * ends, then finishes and opens a screen chosen from stored preferences. screenAfterSplash builds
 * a fresh splash on each call and advances its main looper. The test calls it three times and
 * stores one more preference before each later call, so preferences written earlier in the test
 * still apply to later calls.
 */
package com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.AmazonGiftCards;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import unnamed.AppConstants;
import unnamed.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartAndRouteTest {

    private static String screenAfterSplash() {
        Activity splash = Robolectric.buildActivity(Spleshscreen.class).setup().get();
        // Stepping 2900 ms and then 100 ms brackets the 3-second delay: nothing has started at 2.9
        // s, and routing has happened by 3.0 s.
        shadowOf(splash.getMainLooper()).idleFor(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(splash.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashRoutesByStoredAccountAfterThreeSeconds() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppClass);

        // With no email and no login status stored, the splash opens Start_Activity.
        assertEquals(Start_Activity.class.getName(), screenAfterSplash());

        AppUtils.setPreference(app, AppConstants.EMAIL, "user@example.com");
        // An email on its own is enough to route to Loginscreen.
        assertEquals(Loginscreen.class.getName(), screenAfterSplash());

        AppUtils.setPreference(app, AppConstants.LOGIN_STATUS, "1");
        // An email plus LOGIN_STATUS "1" routes to MainActivity.
        assertEquals(MainActivity.class.getName(), screenAfterSplash());
    }
}
