package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.mobilead.listener.IAdListener;

/**
 * Stand-in for vivo's interstitial ad. No ad server is here: load and showAd log what they ask
 * for and answer on the main looper, load with onAdReady, showAd with onAdShow.
 */
public class VivoInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IAdListener listener;
    private final InterstitialAdParams params;
    private final Activity activity;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.listener = listener;
        this.params = params;
        this.activity = activity;
    }

    public void load() {
        Log.d("VivoInterstitialAd", "load on " + activity + " " + params);
        handler.post(listener::onAdReady);
    }

    public void showAd() {
        Log.d("VivoInterstitialAd", "showAd " + params);
        handler.post(listener::onAdShow);
    }
}
