/*
 * Robolectric tests that launch AppActivity and check which scripts reach the game, read back from
 * the log the engine bridge writes. SDK init and every load answer are posted to the main looper,
 * so a test idles that looper to let pending answers run. Showing a loaded ad happens during the
 * play call itself. ShadowLog is cleared after start so that later assertions see only the events
 * of the step under test.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /** The scripts that the game was handed so far, read from the engine bridge's log. */
    private static List<String> scripts() {
        // Entries come in call order and cover everything since the last ShadowLog.clear().
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream()
                .map(log -> log.msg).collect(Collectors.toList());
    }

    private static AppActivity start() {
        // setup() takes the activity through create, start and resume. The idle then delivers the
        // init success and the three loads it posts.
        AppActivity launched = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return launched;
    }

    @Test
    public void startInitsSdkAndPreloadsEverySlot() {
        // Reset first so the assertion below shows that this start set the flag, not a value left
        // from before.
        AppUrlConfig.isInitSdk = false;
        AppActivity launched = start();

        assertSame(launched, AppActivity.activity);
        assertTrue(AppUrlConfig.isInitSdk);
        // The order follows the loadAd calls in onSuccess: video, plain interstitial, full
        // interstitial.
        assertEquals(List.of("listenerMI_Video('AdLoaded')", "listenerMI_Interstitial('AdLoaded', false)",
                "listenerMI_Interstitial('AdLoaded', true)"), scripts());
    }

    @Test
    public void rewardVideoPlaysThroughAndPreloadsTheNext() {
        start();
        ShadowLog.clear();

        // The test runs on the main thread, so runOnUiThread and the GL hop both run at once and
        // the shown ad's events arrive before the call returns.
        AppActivity.playMI_Video();
        assertEquals(List.of("listenerMI_Video('AdPlayEnd')", "listenerMI_Video('AdReward')",
                "listenerMI_Video('AdClosed')"), scripts());
        // The next ad's load is answered only through the looper, so its AdLoaded appears after
        // this idle, as the fourth script.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("listenerMI_Video('AdLoaded')", scripts().get(3));
    }

    @Test
    public void interstitialPlaysTheSlotThatWasAskedFor() {
        start();
        ShadowLog.clear();

        // Each call shows only the slot its flag selects. The full slot reports with true and the
        // plain one with false, and only AdClosed reaches the game for an interstitial.
        AppActivity.playMI_Interstitial(true);
        assertEquals(List.of("listenerMI_Interstitial('AdClosed', true)"), scripts());
        AppActivity.playMI_Interstitial(false);
        assertEquals(List.of("listenerMI_Interstitial('AdClosed', true)",
                "listenerMI_Interstitial('AdClosed', false)"), scripts());
    }

    @Test
    public void adsAskedForBeforeSdkStartFailAndAreNotShownLater() {
        // create() alone leaves the init success still queued, so the plays below come before the
        // SDK counts as initialised.
        Robolectric.buildActivity(AppActivity.class).create();

        AppActivity.playMI_Video();
        AppActivity.playMI_Interstitial(true);
        // Readiness is fixed when a load is requested, so the two loads the plays queued are
        // already failures. Idling runs the init success first, which queues three more loads
        // behind them. The result is AdFailed twice, then three AdLoaded, and no show follows for
        // the early plays.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("listenerMI_Video('AdFailed')", "listenerMI_Interstitial('AdFailed', true)",
                "listenerMI_Video('AdLoaded')", "listenerMI_Interstitial('AdLoaded', false)",
                "listenerMI_Interstitial('AdLoaded', true)"), scripts());
    }

    @Test
    public void adThatFailsWhenShownOnArrivalIsNotShownAgain() {
        // finish() marks the activity as finishing, so every show in this test fails. These plays
        // and this idle spend whatever the slots do after such failures.
        start().finish();
        AppActivity.playMI_Video();
        AppActivity.playMI_Interstitial(true);
        AppActivity.playMI_Video();
        AppActivity.playMI_Interstitial(true);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowLog.clear();

        // After shows have failed this way, a further play raises no event at all during the call.
        AppActivity.playMI_Video();
        AppActivity.playMI_Interstitial(true);
        assertEquals(List.of(), scripts());
    }

    @Test
    public void playWhileNextAdLoadsShowsItOnArrival() {
        start();
        // This play uses up the preloaded ad, so the next play finds the following ad still
        // loading. Nothing happens during that call, and the show takes place when idling delivers
        // the load.
        AppActivity.playMI_Interstitial(true);
        ShadowLog.clear();

        AppActivity.playMI_Interstitial(true);
        assertEquals(List.of(), scripts());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scripts().contains("listenerMI_Interstitial('AdClosed', true)"));
    }
}
