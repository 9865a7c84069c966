/*
 * Drives the install-offer flow under Robolectric, from the main screen's hot-offers tile to the
 * reward and then the day-long expiry. At each step it checks the preferences, the install records
 * table, the notification and the scheduled alarm. A second test checks the manifest: a
 * package-added broadcast resolves to AppListener alone, and AlarmReceiver is declared.
 */
package com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.AmazonGiftCards;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.widget.ListView;

import com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.R;
import com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.Reciver.AlarmReceiver;
import com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.Reciver.AppListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import unnamed.DatabaseHelper;
import unnamed.AppConstants;
import unnamed.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InstallOffersTest {
    private static final String OFFERED = "com.example.offers.notes";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Opens its own helper and closes it after counting, so each count reads the table as it
     * stands after the receivers have run.
     */
    private long installRecords() {
        DatabaseHelper records = new DatabaseHelper(app);
        long count = DatabaseUtils.queryNumEntries(records.getReadableDatabase(), "installed_apps");
        records.close();
        return count;
    }

    @Test
    public void anInstalledOfferEarnsItsPointsAndTheDayAlarmEndsIt() {
        // A starting balance of 5 makes the reward visible as a sum: 5 + 50 = 55 once the offered
        // package installs.
        AppUtils.setPreference(app, AppConstants.POINTS, "5");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_hotoffers).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("hotoffers", open.getStringExtra(AppConstants.OFFER_TYPE));

        InstallOfferActivity offers = Robolectric.buildActivity(InstallOfferActivity.class, open).setup().get();
        ListView list = (ListView) offers.findViewById(R.id.lv_offers);
        // Position 0 is the first entry of hotoffers_packages, which is the package held in
        // OFFERED.
        list.performItemClick(null, 0, 0);
        assertEquals(OFFERED, AppUtils.getPreference(app, AppConstants.INSTALL_PACKAGE, ""));
        assertEquals("false", AppUtils.getPreference(app, AppConstants.APP_INSTALL_DONE, ""));
        assertEquals("market://details?id=" + OFFERED, shadowOf(offers).getNextStartedActivity().getDataString());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The alarm is set a day after the click; the minute of slack allows for the clock moving
        // while the test runs.
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis() + AlarmManager.INTERVAL_DAY - 60000);

        // another package earns nothing
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other"))
                .setComponent(new ComponentName(app, AppListener.class)));
        // Broadcasts are delivered on the main looper, so it has to run before their effects can
        // be checked.
        ShadowLooper.idleMainLooper();
        assertEquals("5", AppUtils.getPreference(app, AppConstants.POINTS, ""));

        PackageInfo installed = new PackageInfo();
        installed.packageName = OFFERED;
        // Registers the package with the shadow package manager, as a real install would, before
        // its broadcast is sent.
        shadowOf(app.getPackageManager()).installPackage(installed);
        // Robolectric drops the manifest's <data> from the filter it registers: address AppListener
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + OFFERED))
                .setComponent(new ComponentName(app, AppListener.class)));
        ShadowLooper.idleMainLooper();
        // Counted in the same table that AlarmReceiver empties below.
        assertEquals(2, installRecords());
        assertEquals("true", AppUtils.getPreference(app, AppConstants.APP_INSTALL_DONE, ""));
        assertEquals("" + (5 + AppConstants.INSTALL_OFFER_POINTS), AppUtils.getPreference(app, AppConstants.POINTS, ""));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 0 is the one posted for the reward.
        assertEquals("Earn Point", shadowOf(shadowOf(notifications).getNotification(0)).getContentTitle());

        // Firing the alarm directly plays the part of the day passing.
        alarms.fireAlarm(alarm);
        ShadowLooper.idleMainLooper();
        // The default "none" tells a cleared value, "", apart from one never stored.
        assertEquals("", AppUtils.getPreference(app, AppConstants.INSTALL_PACKAGE, "none"));
        assertEquals("false", AppUtils.getPreference(app, AppConstants.APP_INSTALL_DONE, ""));
        assertEquals(0, installRecords());
    }

    @Test
    public void theManifestRoutesPackageAddedToAppListener() {
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(
                new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + OFFERED)), 0);
        assertEquals(1, receivers.size());
        assertEquals(AppListener.class.getName(), receivers.get(0).activityInfo.name);
        // An explicit intent resolves here only if the manifest declares AlarmReceiver.
        assertTrue(app.getPackageManager().queryBroadcastReceivers(new Intent(app, AlarmReceiver.class), 0).size() == 1);
    }
}
