/*
 * Robolectric tests of the launch path, from MyApplication's SDK set-up through BaseSplashActivity
 * to MainActivity. The splash checks two permissions: when they are held it loads a splash ad, and
 * when they are not it requests them with code 1024. A denial or an unknown code sends the user to
 * the app's settings page and closes the splash. VivoSplashAd dismisses its ad 5000 ms after
 * loadAd, so waitForAdCountdown moves the clock far enough for the splash to hand over to the game
 * screen. Results are read from Log lines through log(), which MainActivityTest also uses.
 */
package com.example.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The order here must match the order the splash requests them in, because the requested array
     * is compared element by element.
     */
    private static final String[] PERMISSIONS =
            {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Messages for one tag, in logging order, joined by newlines; the result is an empty string
     * when the tag has no entries.
     */
    static String log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.joining("\n"));
    }

    private static void waitForAdCountdown() {
        // Five seconds reaches the 5000 ms delay of onADDismissed, so the dismissal runs during
        // this call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private ActivityController<BaseSplashActivity> splash(boolean permissionsGranted) {
        if (permissionsGranted) {
            // Permissions are granted before the activity is built, so the permission check at
            // start-up already sees them.
            shadowOf(app).grantPermissions(PERMISSIONS);
        }
        return Robolectric.buildActivity(BaseSplashActivity.class).setup();
    }

    /**
     * A started MainActivity intent together with isFinishing shows that the splash hands over and
     * closes itself.
     */
    private static void assertOpensGameScreen(Activity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void appStartsFromLauncherThroughSplashToGameScreen() throws Exception {
        // MyApplication's onCreate runs before any activity is built, so both SDK init lines are
        // already logged here.
        assertTrue(app instanceof MyApplication);
        assertEquals("initSdk appId=YOUR_APP_ID debug=false", log("VivoUnionSDK"));
        assertEquals("init mediaId=YOUR_MEDIA_ID", log("VivoAdManager"));
        shadowOf(app).grantPermissions(PERMISSIONS);
        // The launcher class is read from the manifest rather than named, so this test also checks
        // that the declared launcher leads into the splash flow.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        waitForAdCountdown();

        // peek leaves the intent queued for assertOpensGameScreen, which consumes it; the same
        // intent then starts the game screen.
        Intent next = shadowOf(splash).peekNextStartedActivity();
        assertOpensGameScreen(splash);
        MainActivity game = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertFalse(game.isFinishing());
    }

    @Test
    public void adDismissedWhilePausedJumpsOnResume() {
        ActivityController<BaseSplashActivity> controller = splash(true);
        // The ad request logs its position id, a 3000 ms fetch timeout, title, description, back
        // URL and orientation 1.
        assertEquals("loadAd posId=YOUR_SPLASH_POSITION_ID fetchTimeout=3000 title=钢铁超级人 desc=娱乐休闲首选游戏"
                + " backUrl=vivobrowser://browser.vivo.com?i=12 (test) orientation=1", log("VivoSplashAd"));

        // While paused, the dismissal still fires, but the splash neither starts the game nor
        // finishes until it resumes.
        controller.pause();
        waitForAdCountdown();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertFalse(controller.get().isFinishing());

        controller.resume();
        assertOpensGameScreen(controller.get());
    }

    @Test
    public void missingPermissionsAreRequestedAndGrantedOnesLoadTheAd() {
        BaseSplashActivity splash = splash(false).get();
        // Without permissions no ad is loaded, and requestPermissions shows up as a started intent
        // whose action ends in REQUEST_PERMISSIONS.
        assertEquals("", log("VivoSplashAd"));
        assertTrue(shadowOf(splash).getNextStartedActivity().getAction().endsWith("REQUEST_PERMISSIONS"));
        assertEquals(1024, shadowOf(splash).getLastRequestedPermission().requestCode);
        assertArrayEquals(PERMISSIONS, shadowOf(splash).getLastRequestedPermission().requestedPermissions);

        // Answering code 1024 with every permission granted is what triggers loadAd.
        splash.onRequestPermissionsResult(1024, PERMISSIONS, GRANTED);
        assertTrue(log("VivoSplashAd").startsWith("loadAd posId=YOUR_SPLASH_POSITION_ID"));
        waitForAdCountdown();
        assertOpensGameScreen(splash);
    }

    @Test
    public void deniedPermissionOrOtherCodeOpensAppSettingsAndFinishes() {
        // Case 0 uses code 1024 with the second permission denied; case 1 uses an unknown code 1
        // with everything granted. Both must end on the settings page.
        int[][] results = {{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED}, GRANTED};
        int[] codes = {1024, 1};
        for (int i = 0; i < codes.length; i++) {
            BaseSplashActivity splash = splash(false).get();
            // This drains the permission-request intent, so the next read returns the settings
            // intent.
            shadowOf(splash).getNextStartedActivity();
            splash.onRequestPermissionsResult(codes[i], PERMISSIONS, results[i]);

            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("应用缺少必要的权限"));
            Intent settings = shadowOf(splash).getNextStartedActivity();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
            // The settings page is opened for this app's own package, through a package: URI.
            assertEquals("package:com.example.app", settings.getDataString());
            assertTrue(splash.isFinishing());
        }
        assertEquals("", log("VivoSplashAd"));
    }

    @Test
    public void noAdClosesTheAdAndOpensGameScreenAtOnce() throws Exception {
        // The splash is paused first, to show that onNoAD opens the game at once, unlike a
        // dismissal, which waits for resume. Reflection reaches the private listener field.
        BaseSplashActivity splash = splash(true).pause().get();
        Field listener = BaseSplashActivity.class.getDeclaredField("mSplashAdListener");
        listener.setAccessible(true);

        ((SplashAdListener) listener.get(splash)).onNoAD(new AdError("no fill"));

        assertTrue(log("VivoSplashAd").endsWith("\nclose"));
        assertOpensGameScreen(splash);
        waitForAdCountdown();
        // close() removed the pending dismissal, so the countdown cannot start a second game
        // screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void backAndHomeAreConsumed() {
        BaseSplashActivity splash = splash(true).get();
        for (int key : new int[] {KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_HOME}) {
            // Back and Home are both reported as handled, and neither one closes the splash nor
            // navigates away.
            assertTrue(splash.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key)));
        }
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
