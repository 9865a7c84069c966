/*
 * Turns an offer type passed in the intent into a list of apps. On a tap it records that app as
 * the pending install, schedules a one-day alarm and opens the app's store page. The package name,
 * the points it is worth and a not-done flag go into the shared preferences before the store
 * opens, so the package-added handling the tests drive finds them when the install lands.
 */
package com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.AmazonGiftCards;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.R;
import com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.Reciver.AlarmReceiver;

import unnamed.AppConstants;
import unnamed.AppUtils;

/**
 * Lists the apps of one offer type (res/values/arrays.xml); a tapped app is remembered as the
 * pending install and its store page opens. AlarmReceiver ends the pending install a day later.
 */
public class InstallOfferActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    private String[] packages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_install_offer);
        String offerType = getIntent().getStringExtra(AppConstants.OFFER_TYPE);
        // The type picks the arrays by name: for "hotoffers" they are hotoffers_labels and
        // hotoffers_packages. The two are read in parallel, so row i shows labels[i] and installs
        // packages[i].
        String[] labels = getResources().getStringArray(getResources().getIdentifier(offerType + "_labels", "array", getPackageName()));
        packages = getResources().getStringArray(getResources().getIdentifier(offerType + "_packages", "array", getPackageName()));

        ListView offerList = (ListView) findViewById(R.id.lv_offers);
        offerList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, labels));
        offerList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppUtils.setPreference(this, AppConstants.INSTALL_PACKAGE, packages[position]);
        AppUtils.setPreference(this, AppConstants.APP_INSTALL_POINTS, "" + AppConstants.INSTALL_OFFER_POINTS);
        AppUtils.setPreference(this, AppConstants.APP_INSTALL_DONE, "false");

        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Request code 0 and the same explicit intent give back the same PendingIntent on every
        // tap, so set() replaces any earlier alarm. Only one expiry is ever pending, a day after
        // the latest tap.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0,
                new Intent(getApplicationContext(), AlarmReceiver.class), 0);
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, pendingIntent);

        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packages[position])));
    }
}
