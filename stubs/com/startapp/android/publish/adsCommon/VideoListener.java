// Stand-in for the StartApp ad SDK (an ad service, not rebuilt here): told when a rewarded video ends.
package com.startapp.android.publish.adsCommon;

public interface VideoListener {
    void onVideoCompleted();
}
