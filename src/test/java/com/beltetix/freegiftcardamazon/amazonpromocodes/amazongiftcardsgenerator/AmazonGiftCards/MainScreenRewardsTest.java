/*
 * Checks the main screen's reward tiles under Robolectric: the daily reward, the hourly 3x-points
 * offer, the rewarded video, rating and inviting, and the no-network case. Each test starts logged
 * in, taps a tile, reads back the dialog it opened and then the points stored in the preferences.
 * Backdated claim times written into the preferences stand for time passing, and firing the
 * scheduled alarm checks the receiver that reopens an offer.
 */
package com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.AmazonGiftCards;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.R;
import com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.Reciver.Alarmreciver3xPoints;
import com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.Reciver.DailyRewards;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AppConstants;
import unnamed.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenRewardsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void startLoggedIn() {
        // Written before the activity is built, because setup() runs its whole start-up at once.
        AppUtils.setPreference(app, AppConstants.EMAIL, "ann@example.com");
        AppUtils.setPreference(app, AppConstants.LOGIN_STATUS, "1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the newest dialog shown in the test. If the tap opens none, this is an older dialog,
     * or null when there was none.
     */
    private Dialog tap(int tile) {
        main.findViewById(tile).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private String points() {
        return AppUtils.getPreference(app, AppConstants.POINTS, "0");
    }

    /**
     * These times go straight into the stored claim times, so the pattern has to match the one
     * they are read back with. 25 * 60 minutes is 90,000,000 ms, past a full day.
     */
    private static String minutesAgo(long minutes) {
        return new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - minutes * 60000));
    }

    // fires the newest alarm, as Android would, and returns the notification title it posted
    private String fireAlarmFor(Class<?> receiver) {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // Checks the alarm's target receiver and its hourly repeat (3,600,000 ms) before firing;
        // the notification is read back under id 12.
        assertEquals(receiver.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals(AlarmManager.INTERVAL_HOUR, alarm.getIntervalMs());
        alarms.fireAlarm(alarm);
        ShadowLooper.idleMainLooper();
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(12);
        return shadowOf(notification).getContentTitle().toString();
    }

    @Test
    public void dailyRewardOncePerDay() {
        // The first claim gives 20 points and sets the claimed flag to 1.
        tap(R.id.iv_dailyrewards).findViewById(R.id.tv_get_points).performClick();
        assertEquals("" + AppConstants.DAILY_REWARD_POINTS, points());
        assertEquals("1", AppUtils.getPreference(app, AppConstants.DAILY_REWARD_CLAIMED, ""));

        // A second tap within the day shows the wait dialog and leaves the balance at 20.
        assertEquals("Time Left", text(tap(R.id.iv_dailyrewards), R.id.tv_offer_title));
        assertEquals("" + AppConstants.DAILY_REWARD_POINTS, points());

        // Backdating the claim by 25 hours makes it claimable again: 20 + 20 = 40.
        AppUtils.setPreference(app, AppConstants.DAILY_REWARD_TIME, minutesAgo(25 * 60));
        tap(R.id.iv_dailyrewards).findViewById(R.id.tv_get_points).performClick();
        assertEquals("" + 2 * AppConstants.DAILY_REWARD_POINTS, points());

        // Backdated again so the fired alarm finds the day over; it then posts the daily-reward
        // notification and clears the claimed flag.
        AppUtils.setPreference(app, AppConstants.DAILY_REWARD_TIME, minutesAgo(25 * 60));
        assertEquals(app.getString(R.string.dailyrewardsvideo), fireAlarmFor(DailyRewards.class));
        assertEquals("", AppUtils.getPreference(app, AppConstants.DAILY_REWARD_CLAIMED, ""));
    }

    @Test
    public void threeXPointsOfferWaitsOneHour() {
        // Watching the video and then taking the points gives 3 * 10 = 30, both in the preferences
        // and in the on-screen balance.
        tap(R.id.iv_3xpoints).findViewById(R.id.tv_watchvideo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_get_points).performClick();
        assertEquals("" + AppConstants.THREE_X_POINTS, points());
        assertEquals("" + AppConstants.THREE_X_POINTS, ((TextView) main.findViewById(R.id.tv_point)).getText().toString());

        // 30 minutes after a claim, the offer is still waiting.
        AppUtils.setPreference(app, AppConstants.THREE_X_POINTS_TIME, minutesAgo(30));
        assertEquals("Time Left", text(tap(R.id.iv_3xpoints), R.id.tv_offer_title));

        // 70 minutes and 24 h 30 min are both past the hour. The flag is reset to 1 each time, so
        // only the elapsed time can reopen the offer.
        for (long minutes : new long[]{70, 24 * 60 + 30}) {
            AppUtils.setPreference(app, AppConstants.THREE_X_POINTS_CLAIMED, "1");
            AppUtils.setPreference(app, AppConstants.THREE_X_POINTS_TIME, minutesAgo(minutes));
            Dialog offer = tap(R.id.iv_3xpoints);
            assertEquals("Watch Video Completed and Earn +" + AppConstants.THREE_X_POINTS + " point", text(offer, R.id.tv_earn_point));
            offer.dismiss();
        }

        // With a claim 70 minutes old, the fired alarm posts the 3x-points notification and clears
        // the flag.
        AppUtils.setPreference(app, AppConstants.THREE_X_POINTS_CLAIMED, "1");
        AppUtils.setPreference(app, AppConstants.THREE_X_POINTS_TIME, minutesAgo(70));
        assertEquals(app.getString(R.string.threexpointstitle), fireAlarmFor(Alarmreciver3xPoints.class));
        assertEquals("", AppUtils.getPreference(app, AppConstants.THREE_X_POINTS_CLAIMED, ""));
    }

    @Test
    public void rewardedVideoAddsVideoPoints() {
        tap(R.id.iv_crazyvideo).findViewById(R.id.tv_watchvideo).performClick();
        // One video earns VIDEO_POINTS, 10, from a zero balance.
        assertEquals("" + AppConstants.VIDEO_POINTS, points());
    }

    @Test
    public void rateOpensTheRatingAddressAndInviteSharesAnInvitation() {
        tap(R.id.iv_rateus).findViewById(R.id.tv_get_points).performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://app.example/rate", rate.getDataString());

        main.findViewById(R.id.iv_invitefriends).performClick();
        // The invite tile opens InviteFriends, whose button must start a chooser wrapping a send
        // intent.
        InviteFriends invite = Robolectric.buildActivity(InviteFriends.class, shadowOf(main).getNextStartedActivity()).setup().get();
        invite.findViewById(R.id.tv_invite).performClick();
        Intent chooser = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void withoutNetworkTilesOnlySaySo() {
        // With the active network cleared, the tile's check fails: no dialog opens, a toast says
        // why, and the balance stays at its default of 0.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(tap(R.id.iv_crazyvideo));
        assertEquals("Please Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals("0", points());
    }
}
