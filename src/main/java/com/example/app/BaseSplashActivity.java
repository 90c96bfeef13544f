/*
 * Runs the launch flow. On Android 6.0 and above it first checks two runtime permissions. It then
 * builds splash ad parameters and loads the ad with mSplashAdListener. When the ad is dismissed or
 * fails, it opens MainActivity and finishes. fetchSplashAd must run before loadAd, because loadAd
 * builds from the builder field that fetchSplashAd fills. If a permission is denied, the user is
 * sent to this app's settings page instead.
 */
package com.example.app;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.Toast;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.util.VADLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Splash screen: gets needed permissions, shows a vivo splash ad, then opens the game screen, MainActivity.
 */
public class BaseSplashActivity extends BaseActivity {
    private static final String TAG = "SplashActivity";
    //开屏相关
    protected VivoSplashAd vivoSplashAd;
    protected SplashAdParams.Builder builder;
    /**
     * False while paused. onResume sets it true, and so does a dismissal that arrives while it is
     * false, so whichever of the two comes second performs the jump.
     */
    public boolean canJump = false;

    @Override
    protected void doInit() {
        // Runtime permission requests exist only from API 23, so older devices load the ad at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        } else {
            fetchSplashAd(this);
            loadAd(this, mSplashAdListener);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<String>();
        // Only missing permissions are collected, so a user who already granted both is not
        // prompted again.
        if (checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(android.Manifest.permission.READ_PHONE_STATE);
        }
        if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (lackedPermission.size() == 0) {
            fetchSplashAd(this);
            loadAd(this, mSplashAdListener);
        } else {
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // 1024 must match the code checked in onRequestPermissionsResult.
            requestPermissions(requestPermissions, 1024);
        }
    }


    /**
     * Returns false on the first denied entry. An empty array counts as all granted.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A different request code or any denial takes the else branch, so the ad loads only after
        // every requested permission is granted.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            fetchSplashAd(this);
            loadAd(this, mSplashAdListener);
        } else {
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package URI opens the settings screen for this app. The splash then finishes
            // without loading an ad.
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            finish();
        }
    }

    /**
     * @param context 建议使用activity
     */
    protected void fetchSplashAd(Activity context) {
        builder = new SplashAdParams.Builder(Constants.SPLASH_POSITION_ID);
        // 设置超时
        builder.setFetchTimeout(3000);
        //开屏标题
        builder.setAppTitle("钢铁超级人");
        //开屏描述
        builder.setAppDesc("娱乐休闲首选游戏");
        //点击跳转的页面
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test");
        builder.setBackUrlInfo(backUrlInfo);
        //横竖屏设置
        builder.setSplashOrientation(1);

    }

    /**
     * 获取开屏，可在回调中对开屏做自定义的业务定制
     *
     * @param context  建议使用activity
     * @param listener 开屏回调
     */
    protected void loadAd(final Activity context, final SplashAdListener listener) {
        // builder is null here unless fetchSplashAd ran first.
        vivoSplashAd = new VivoSplashAd(context, listener, builder.build());
        vivoSplashAd.loadAd();
    }

    private SplashAdListener mSplashAdListener = new SplashAdListener() {
        @Override
        public void onADDismissed() {
            VADLog.d(TAG, "onADDismissed");
            next();
        }

        @Override
        public void onNoAD(AdError error) {
            VADLog.d(TAG, "onNoAD:" + error.getErrorMsg());
            if (vivoSplashAd != null) {
                vivoSplashAd.close();
            }
            // With no ad, the game opens at once and skips the canJump check.
            toNextActivity();
        }

        @Override
        public void onADPresent() {
            VADLog.d(TAG, "onADPresent");
        }

        @Override
        public void onADClicked() {
            VADLog.d(TAG, "onADClicked");
        }
    };


    /**
     * Example: a dismissal while resumed finds canJump true and jumps. A dismissal while paused
     * finds it false and only sets it true. The next onResume then sees true and calls next, which
     * jumps.
     */
    private void next() {
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }

    private void toNextActivity() {
        Intent intent = new Intent(BaseSplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Blocks jumps while another screen, such as an opened ad, is in front.
        canJump = false;

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back and home so the splash is not left before the ad flow ends.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
