package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.ad.splash.SplashAdListener;

/**
 * Stand-in for vivo's splash ad. No ad server is here: loadAd logs what it asks for, then, on the
 * main looper, presents the ad and dismisses it when its 5 second countdown ends.
 */
public class VivoSplashAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SplashAdListener listener;
    private final SplashAdParams params;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        Log.d("VivoSplashAd", "loadAd " + params);
        handler.post(listener::onADPresent);
        handler.postDelayed(listener::onADDismissed, 5000);
    }

    public void close() {
        Log.d("VivoSplashAd", "close");
        handler.removeCallbacksAndMessages(null);
    }
}
