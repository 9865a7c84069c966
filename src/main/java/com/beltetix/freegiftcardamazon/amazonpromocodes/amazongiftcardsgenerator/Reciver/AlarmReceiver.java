/*
 * On each broadcast, marks APP_INSTALL_DONE as "false", empties the offered package under
 * INSTALL_PACKAGE, and then asks DatabaseHelper to delete all of its records.
 */
package com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.Reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.DatabaseHelper;

public class AlarmReceiver extends BroadcastReceiver {

            SQLiteDatabase database;
            DatabaseHelper dbHelper;

    @Override
    public void onReceive(Context context, Intent intent) {

        AppUtils.setPreference(context, AppConstants.APP_INSTALL_DONE,"false");
        AppUtils.setPreference(context, AppConstants.INSTALL_PACKAGE,"");

         dbHelper = new DatabaseHelper(context);
        database = dbHelper.getWritableDatabase();
        dbHelper.deleteAllRecords();
    }
}
