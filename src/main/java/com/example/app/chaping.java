/*
 * Loads and shows interstitial ads. MainActivity.onCreate gives the one shared instance its host
 * activity. MainActivity.chaping() then posts message 0 to this handler, which builds and loads a
 * request. The SDK calls back into this object as its IAdListener: onAdReady shows the ad, a
 * failure is only logged, and the other callbacks do nothing. The ad is attached to the stored
 * host activity rather than to this object.
 */
package com.example.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.vivo.ad.video.ActivityBridge;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.video.VivoVideoAd;

public class chaping extends BaseActivity implements IAdListener, View.OnClickListener{

    private VivoInterstitialAd mVivoInterstialAd;

    private VivoVideoAd mVivoVideoAd;

    private static chaping cp;

    private Activity activity;

    /**
     * Creates the shared instance on the first call and returns that same one on every later call.
     */
    public static chaping getInstance() {
        if (cp == null) {
            cp = new chaping();
        }
        return cp;
    }

    @Override
    protected void doInit() {

    }


    public void chapingAD(){
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(Constants.INTERSTITIAL_POSITION_ID);
        final BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst");
        builder.setBackUrlInfo(backUrlInfo);
        builder.setGameId("YOUR_GAME_ID");
        // The host comes from initActivity, so that must be called before message 0 arrives.
        mVivoInterstialAd = new VivoInterstitialAd(activity, builder.build(), this);
        mVivoInterstialAd.load();
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // 加载插屏广告
                    chapingAD();
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {

    }

    public void initActivity(Activity activity) {
        this.activity = activity;
    }


    private ActivityBridge mActivityBridge;

    @Override
    public void onAdReady() {
        if (mVivoInterstialAd != null) {
            // Shows the ad as soon as the SDK reports it loaded, so one request leads to display
            // without a further call.
            mVivoInterstialAd.showAd();
        }
    }

    @Override
    public void onAdShow() {
        // 广告显示成功，提供广告显示的回调
    }

    @Override
    public void onAdClick() {
        // 广告被点击时的回调
    }

    @Override
    public void onAdFailed(VivoAdError error) {
        // 广告请求失败回调，提供错误码和错误原因
        Log.e("interstial", "onAdFailed" + error);
    }

    @Override
    public void onAdClosed() {
        // 广告被关闭时的回调

    }


}
