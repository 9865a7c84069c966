/*
 * Reacts to broadcasts whose data URI names a package. It stores a row with that package and its
 * label through DatabaseHelper. When the name matches INSTALL_PACKAGE, ignoring case, it sets
 * APP_INSTALL_DONE to "true", posts an earn notification, and adds APP_INSTALL_POINTS to the
 * running total under POINTS. Both counters are kept as strings in preferences and parsed on each
 * match.
 */
package com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.Reciver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.AmazonGiftCards.MainActivity;
import com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.R;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.DatabaseHelper;

/**
 * Records each package in the broadcast data and, for the offered package, adds install points to
 * the stored total.
 */
public class AppListener extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // For a URI such as package:com.example.app this gives com.example.app.
        String install_package=intent.getData().getEncodedSchemeSpecificPart();

        DatabaseHelper db = new DatabaseHelper(context);
        ContentValues values = new ContentValues();
        // getAppLabel yields an empty label when the package lookup fails, so the row is still
        // written.
        values.put("app_name",""+getAppLabel(context,install_package));
        values.put("package",""+install_package);

        // Inserted for every received package, whether or not it is the offered one.
        db.insertRecord(values);

        // After AlarmReceiver empties INSTALL_PACKAGE, an empty string never equals a real package
        // name, so no points are added.
        if (AppUtils.getPreference(context,AppConstants.INSTALL_PACKAGE,"").equalsIgnoreCase(install_package)) {
            Log.e("Save Record", "Success..");
            AppUtils.setPreference(context, AppConstants.APP_INSTALL_DONE,"true");
            showEarnPointNotification(context);

            // parseInt throws NumberFormatException on non-numeric text, and nothing here catches
            // it. By then the flag is already set and the notification already posted.
            int storedPoints =     Integer.parseInt(AppUtils.getPreference(context,AppConstants.POINTS,"0"));
            int appInstallPoint = Integer.parseInt(AppUtils.getPreference(context,AppConstants.APP_INSTALL_POINTS,"0"));
            // Only for the matched package. For example, 50 + 10 stores "60".
            int totalPoints  =    storedPoints + appInstallPoint;


            AppUtils.setPreference(context, AppConstants.POINTS,""+totalPoints);
        }
    }

    private String getAppLabel(Context context, String install_package) {

        PackageManager pm = context.getPackageManager();
        ApplicationInfo ai = null;
        try {
            ai = pm.getApplicationInfo(install_package, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        // Returns an empty string when the lookup threw NameNotFoundException and ai stayed null.
        return (String) (ai != null ? pm.getApplicationLabel(ai) : "");

    }


    public void showEarnPointNotification(Context context)
    {
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);

        Bitmap largeIcon =  BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_launcher);
        // The text shows the points for one install, read again from preferences, not the new
        // total.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(largeIcon)
                .setContentTitle("Earn Point")
                .setContentText("You have earn +"+AppUtils.getPreference(context, AppConstants.APP_INSTALL_POINTS,"")+" point")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // The pattern waits 1000 ms and then vibrates for 1000 ms.
        mBuilder.setVibrate(new long[]{1000, 1000});

        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A fixed id 0 means each new earn notification replaces the one before it.
        int mNotificationId =0 ;
        mNotifyMgr.notify(mNotificationId, mBuilder.build());
    }

}
