package com.vivo.ad.video;

/**
 * Stand-in for vivo's ad SDK: passes an activity's lifecycle on to a video ad.
 */
public interface ActivityBridge {
    void onPause();

    void onResume();

    boolean onBackPressed();
}
