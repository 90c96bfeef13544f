/*
 * At process start, after the DCloud application setup, initializes the union SDK with App_ID and
 * the ad manager with MediaID before any ad is requested.
 */
package com.example.app;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.unionsdk.open.VivoUnionSDK;

import io.dcloud.application.DCloudApplication;

public class MyApplication extends DCloudApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        VivoUnionSDK.initSdk(this, Constants.App_ID, false);
        VivoAdManager.getInstance().init(this, Constants.MediaID);
    }
}
