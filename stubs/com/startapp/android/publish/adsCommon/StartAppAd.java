// Stand-in for the StartApp ad SDK (an ad service, not rebuilt here). Every ad loads at once; a loaded
// rewarded video, when shown, counts as watched to its end; an interstitial or a splash shows nothing.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    public enum AdMode {
        REWARDED_VIDEO
    }

    private AdMode loadedMode;
    private VideoListener videoListener;

    public StartAppAd(Context context) {
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    /**
     * onReceiveAd runs before loadAd returns, unlike StartApp's network load.
     */
    public void loadAd(AdMode mode, AdEventListener listener) {
        loadedMode = mode;
        listener.onReceiveAd(this);
    }

    public void showAd() {
        if (loadedMode == AdMode.REWARDED_VIDEO && videoListener != null) {
            loadedMode = null;
            videoListener.onVideoCompleted();
        }
    }

    public void showAd(AdDisplayListener listener) {
        listener.adNotDisplayed(this);
    }
}
