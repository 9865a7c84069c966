/*
 * Ends the daily reward once a whole day has passed since the time stored under DAILY_REWARD_TIME.
 * Each broadcast parses that stored text and the current time with the MM/dd/yyyy HH:mm:ss
 * pattern. When a day or more has elapsed, it empties the claimed flag and the time, posts a
 * notification that opens MainActivity, and disables this receiver. Parse failures are caught and
 * change nothing.
 */
package com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.Reciver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.NotificationCompat;

import com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.AmazonGiftCards.MainActivity;
import com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.AppConstants;
import unnamed.AppUtils;

public class DailyRewards extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        String lastActiveDateTime = getCurrentTimestamp();
        String activeDateTime =  AppUtils.getPreference(context,AppConstants.DAILY_REWARD_TIME,"");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

        Date date1 = null;
        try {
            // With no time saved the stored value is empty, so parse throws and the catch skips
            // all updates.
            date1 = simpleDateFormat.parse(activeDateTime);

            Date date2 = simpleDateFormat.parse(lastActiveDateTime);
            long difference = date2.getTime() - date1.getTime();

            long secondsInMilli = 1000;
            long minutesInMilli = secondsInMilli * 60;
            long hoursInMilli = minutesInMilli * 60;
            long daysInMilli = hoursInMilli * 24;

            // Whole days by integer division. For example, 23 h 59 m (86,340,000 ms) gives 0,
            // while 86,400,000 ms or more gives 1. A stored time in the future gives 0 or less.
            long elapsedDays = difference / daysInMilli;

            if (elapsedDays >= 1) {
                AppUtils.setPreference(context, AppConstants.DAILY_REWARD_CLAIMED,"");
                AppUtils.setPreference(context, AppConstants.DAILY_REWARD_TIME,"");
                showDailyRewardNotification(context);
                ComponentName receiver = new ComponentName(context, DailyRewards.class);
                PackageManager pm = context.getPackageManager();
                // Stays disabled, with the app process kept alive, until something enables this
                // component again.
                pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            }


        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    private void showDailyRewardNotification(Context context)
    {
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getResources().getString(R.string.dailyrewardsvideo))
                .setContentText(context.getResources().getString(R.string.dailyrewardsvideodescription))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Alarmreciver3xPoints uses the same id, so the later of the two notifications replaces
        // the earlier one.
        int mNotificationId = 12;
        mNotifyMgr.notify(mNotificationId, mBuilder.build());
    }

    /**
     * Uses the device's default zone and the same pattern as the parse in onReceive, so the
     * comparison is in local wall-clock time.
     */
    private String getCurrentTimestamp()
    {
        String  dateStr = "";
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        dateStr = dateFormat.format(cal.getTime());
        return dateStr;
    }
}
