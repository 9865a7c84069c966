package com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.AmazonGiftCards;

import android.app.Application;

import com.startapp.android.publish.adsCommon.StartAppSDK;

import unnamed.AppConstants;

public class AppClass extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        StartAppSDK.init(this, AppConstants.appId, true);
    }
}
