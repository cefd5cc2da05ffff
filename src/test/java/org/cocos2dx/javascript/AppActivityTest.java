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
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream()
                .map(log -> log.msg).collect(Collectors.toList());
    }

    private static AppActivity start() {
        AppActivity launched = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return launched;
    }

    @Test
    public void startInitsSdkAndPreloadsEverySlot() {
        AppUrlConfig.isInitSdk = false;
        AppActivity launched = start();

        assertSame(launched, AppActivity.activity);
        assertTrue(AppUrlConfig.isInitSdk);
        assertEquals(List.of("listenerMI_Video('AdLoaded')", "listenerMI_Interstitial('AdLoaded', false)",
                "listenerMI_Interstitial('AdLoaded', true)"), scripts());
    }
}
