// Stand-in for the StartApp ad SDK (an ad service, not rebuilt here): the splash settings, which the
// stand-in's splash, showing nothing, does not use.
package com.startapp.android.publish.ads.splash;

public class SplashConfig {
    public enum Theme {
        SKY
    }

    public SplashConfig setTheme(Theme theme) {
        return this;
    }

    public SplashConfig setLogo(int logo) {
        return this;
    }

    public SplashConfig setAppName(String appName) {
        return this;
    }
}
