/*
 * Robolectric tests that drive MainActivity through its static entry points, its handler messages
 * and its keys. The SDK classes on the classpath write each call to android.util.Log, so the tests
 * check behaviour by comparing ShadowLog text read through SplashActivityTest.log. Callbacks that
 * are posted to the main looper only run when idle() is called. System.exit is trapped by a
 * SecurityManager inside exitStatus, so an exit path reports its status instead of stopping the
 * JVM.
 */
package com.example.app;

import static com.example.app.SplashActivityTest.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own MainActivity, already
     * taken through create, start and resume by setup().
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity game = controller.get();

    /**
     * checkExit vetoes an exit by throwing a SecurityException, so this subclass both stops
     * System.exit and carries its status out to the catch in exitStatus.
     */
    private static class ExitCalled extends SecurityException {
        final int status;

        ExitCalled(int status) {
            this.status = status;
        }
    }

    /** Returns the status System.exit was called with, or null. */
    private static Integer exitStatus(Runnable action) {
        SecurityManager old = System.getSecurityManager();
        // Both checkPermission overrides allow everything, so normal test code and the later
        // restoring setSecurityManager call are not blocked; only checkExit refuses.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitCalled(status);
            }
        });
        try {
            action.run();
            // Running the looper inside the try catches exits that happen in posted handler
            // messages too, such as message 0; null comes back only when neither path exits.
            idle();
            return null;
        } catch (ExitCalled e) {
            return e.status;
        } finally {
            // The old manager is restored on every path, including ExitCalled and assertion
            // errors, so later tests can exit normally.
            System.setSecurityManager(old);
        }
    }

    private static void idle() {
        // Runs every task already due on the paused main looper; delayed tasks stay queued until
        // the clock moves.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onCreateSetsUpAnalyticsAndAcceleration_resumeAndPauseAreReported() {
        assertEquals("init appkey=YOUR_UMENG_APPKEY channel=vivo deviceType=1\nsetProcessEvent true",
                log("UMConfigure"));
        int flags = game.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) != 0);

        // The log order shows that the page mode is set before the first onResume, and that pause
        // reaches MobclickAgent.onPause.
        controller.pause();
        assertEquals("setPageCollectionMode LEGACY_MANUAL\nonResume MainActivity\nonPause MainActivity",
                log("MobclickAgent"));
    }

    @Test
    public void chapingAndMessageOneShowAnInterstitialOnTheGameScreen() {
        // Each route logs one load, then showAd once onAdReady runs on the idled looper, so two
        // routes give the pair twice.
        MainActivity.chaping();
        idle();
        game.handler.sendEmptyMessage(1);
        idle();

        String params = " posId=YOUR_INTERSTITIAL_POSITION_ID"
                + " backUrl=vivobrowser://browser.vivo.com (testabcdteststststststtsst) gameId=YOUR_GAME_ID";
        // load logs the activity it was given, so game's toString in the text shows the ad is
        // built on this game screen.
        String shown = "load on " + game + params + "\nshowAd" + params;
        assertEquals(shown + "\n" + shown, log("VivoInterstitialAd"));
    }

    @Test
    public void yinsiYinSiAndMessageThreeOpenThePrivacyPage() {
        // getNextStartedActivity removes the intent it returns, so each pass of the loop sees only
        // the intent from its own route.
        Runnable[] opens = {MainActivity::yinsi, MainActivity::YinSi, () -> game.handler.sendEmptyMessage(3)};
        for (Runnable open : opens) {
            open.run();
            idle();
            Intent next = shadowOf(game).getNextStartedActivity();
            assertEquals(NativeActivity.class.getName(), next.getComponent().getClassName());
        }

        // A separate NativeActivity is built to check that its layout shows the privacy_text
        // string resource unchanged.
        NativeActivity page = Robolectric.buildActivity(NativeActivity.class).setup().get();
        String text = ((TextView) page.findViewById(R.id.privacy_text)).getText().toString();
        assertEquals(page.getString(R.string.privacy_text), text);
        assertTrue(text.contains("友盟"));
    }

    @Test
    public void exitDialogCancelKeepsTheGameAndConfirmExits() {
        MainActivity.quitGame();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Cancel must close the dialog and leave the game running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(game.isFinishing());

        // Back does not finish the screen itself; it opens a fresh exit dialog, a different object
        // from the first.
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog backDialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(backDialog != dialog && backDialog.isShowing());
        assertFalse(game.isFinishing());

        // A status of 0 with isFinishing true means finish() ran before System.exit(0), since the
        // thrown ExitCalled would have skipped anything after the exit.
        assertEquals(Integer.valueOf(0),
                exitStatus(() -> backDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()));
        assertTrue(game.isFinishing());
    }

    @Test
    public void tuichuAndMessageZeroExitAtOnce() {
        assertEquals(Integer.valueOf(0), exitStatus(MainActivity::tuichu));
        assertTrue(game.isFinishing());

        // The first game is already finishing, so message 0 is tried on a second, fresh
        // MainActivity.
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Integer.valueOf(0), exitStatus(() -> other.handler.sendEmptyMessage(0)));
        assertTrue(other.isFinishing());
    }
}
