/*
 * Hosts the game in the DCloud entry activity and offers static methods for an interstitial ad, a
 * privacy screen, and exit with or without a confirmation dialog. onCreate must run first: it
 * stores this activity in act, which every static method uses. It also starts analytics and gives
 * the interstitial singleton its host. handler maps message codes to the same actions.
 */
package com.example.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.ad.video.ActivityBridge;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import io.dcloud.PandoraEntryActivity;

public class MainActivity extends PandoraEntryActivity {
    public static final int AR_CHECK_UPDATE = 1;
    private ActivityBridge mActivityBridge;

    private static MainActivity instance;


    public static MainActivity getInstance() {
        if (instance == null) {
            instance = new MainActivity();
        }
        return instance;
    }
    private static PandoraEntryActivity mactivity;

    boolean isLoad = false;
    boolean isExit = false;
    int num = 0;

    private VivoVideoAd mVivoVideoAd;

    /**
     * 存储mactivity上下文
     *
     * @param activity
     */
    public void initActivity(PandoraEntryActivity activity) {
        mactivity = activity;
    }

    private static MainActivity act;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static methods reach the activity only through act.
        act = MainActivity.this;
        UMConfigure.init(this, Constants.youmeng, "vivo",
                UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        UMConfigure.setProcessEvent(true);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // The first getInstance call creates the chaping object and its Handler here on the main
        // thread, which binds that handler to the main Looper.
        chaping.getInstance().initActivity(act);
    }


    //插屏广告
    public static void chaping() {
        Log.d("广告", "调用: ");
        // Message 0 makes chaping's handler load an interstitial, which shows itself once it is
        // ready.
        chaping.getInstance().handler.sendEmptyMessage(0);
    }

    //自建隐私
    public static void yinsi() {
        Intent intent = new Intent();
        intent.setClass(act, NativeActivity.class);
        act.startActivity(intent);
    }

    public static void YinSi() {
        Intent intent = new Intent();
        intent.setClass(act, NativeActivity.class);
        act.startActivity(intent);
    }

    public static void quitGame() {
        // The union SDK shows its exit dialog. Only on confirm does the app finish and end the
        // process; cancel leaves the game running.
        VivoUnionSDK.exit(act, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                // 游戏的主要退出操作
                act.finish();
                System.exit(0);
            }

            @Override
            public void onExitCancel() {
            }
        });
    }


    //退出
    public static void tuichu() {
        act.finish();
        System.exit(0);
    }

    /**
     * 按消息类型分发退出、插屏、隐私等操作
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes: 0 exits at once, 1 requests an interstitial, 3 opens the privacy screen and 4
            // asks for exit confirmation. 2 and unknown codes do nothing.
            switch (msg.what) {
                case 0:
                    tuichu();
                    break;
                case 1:
                    chaping();
                    break;
                case 2:
                    break;

                case 3:
                    yinsi();
                    break;
                case 4:
                    quitGame();
                    break;
            }
        }
    };


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (mActivityBridge != null) {
            mActivityBridge.onPause();
        }
    }

    @Override
    public void onBackPressed() {
        // The bridge gets the back press first. Default handling runs only when there is no bridge
        // or the bridge does not consume the press.
        if (mActivityBridge == null || !mActivityBridge.onBackPressed()) {
            super.onBackPressed();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (mActivityBridge != null) {
            mActivityBridge.onResume();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back opens the exit confirmation, and the event is still passed to super.
            quitGame();
        }
        return super.onKeyDown(keyCode, event);
    }


}
