/*
 * Ends the offer whose start time is kept under THREE_X_POINTS_TIME once a whole hour has passed.
 * Each broadcast compares that stored text with the current time, both in MM/dd/yyyy HH:mm:ss.
 * When the hour is up, it empties the claimed flag and the start time, posts a notification that
 * opens MainActivity, and disables this receiver in the package manager. Any parse failure is
 * caught and leaves everything unchanged.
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
import android.util.Log;

import com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.AmazonGiftCards.MainActivity;
import com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.AppConstants;
import unnamed.AppUtils;

public class Alarmreciver3xPoints extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Formatted with the same pattern as the stored value, so both strings parse alike and
        // both lose their milliseconds.
        String lastActiveDateTime = getCurrentTimestamp();
        String activeDateTime =  AppUtils.getPreference(context, AppConstants.THREE_X_POINTS_TIME,"");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        Date date1 = null;
        try {
            // An empty stored value, the default when no start time is saved, makes parse throw
            // ParseException. The catch below swallows it, so nothing is changed.
            date1 = simpleDateFormat.parse(activeDateTime);

            Date date2 = simpleDateFormat.parse(lastActiveDateTime);
            // Negative if the stored time lies in the future. Division truncates toward zero, so
            // elapsedHours then stays below 1.
            long difference = date2.getTime() - date1.getTime();

            long secondsInMilli = 1000;
            long minutesInMilli = secondsInMilli * 60;
            long hoursInMilli = minutesInMilli * 60;

            long elapsedSeconds = difference / secondsInMilli % 60;
            long elapsedMinutes = difference / minutesInMilli % 60;
            // Whole hours. A gap of 2 h 30 m (9,000,000 ms) gives 2.
            long elapsedHours = difference / hoursInMilli;

            // True from 1 whole hour upward, so 59 m does not end the offer.
            if (elapsedHours >= 1) {
                AppUtils.setPreference(context, AppConstants.THREE_X_POINTS_CLAIMED,"");
                // Once both keys are empty, any later run fails at parse until a new start time is
                // stored.
                AppUtils.setPreference(context, AppConstants.THREE_X_POINTS_TIME,"");
                showThreeXPointsNotification(context);
                ComponentName receiver = new ComponentName(context, Alarmreciver3xPoints.class);
                PackageManager pm = context.getPackageManager();
                // DONT_KILL_APP disables the receiver without stopping the app process. The
                // receiver gets no further broadcasts until something enables it again.
                pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            }


            } catch (Exception e) {
            e.printStackTrace();

        }


    }

    private void showThreeXPointsNotification(Context context)
    {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching pending intent for
        // MainActivity and updates its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getResources().getString(R.string.threexpointstitle))
                .setContentText(context.getResources().getString(R.string.threexpointsdescription))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // DailyRewards also posts with id 12, so whichever notifies later replaces the other's
        // notification if it is still shown.
        int mNotificationId = 12;
        mNotifyMgr.notify(mNotificationId, mBuilder.build());
    }

    private String getCurrentTimestamp()
    {
        String  dateStr = "";
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        dateStr = dateFormat.format(cal.getTime());
        Log.d("tracer", dateStr);
        return dateStr;
    }
}
