/*
 * Three ad slots are built and given their initAd calls first, and only then is the ad mediation
 * SDK started. Each slot is asked to load only from the init success callback. The static activity
 * field, set in onCreate, is the one path by which the static play and event methods reach the
 * slots, so calling them before any onCreate dereferences null. Play requests move to the UI
 * thread. Ad events go back as script text that is evaluated on the GL thread.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.xiaomi.ad.mediation.sdk.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.sdk.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.sdk.MiMoNewSdk;

import org.cocos2dx.javascript.ad.MIInterstitialFull;
import org.cocos2dx.javascript.ad.MIRewardVideo;
import org.cocos2dx.javascript.util.FMLog;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game's activity. It starts the ad SDK, preloads the ad slots, plays them when the game script
 * asks and hands every ad event back to the script.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Holds the most recently created instance. The static methods read it each time they run, so
     * after a second onCreate they act on the newer activity and its slots.
     */
    public static AppActivity activity;

    private MIRewardVideo miRewardVideo;
    private MIInterstitialFull miInterstitial;
    private MIInterstitialFull miFullInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        // The slots are created and initialised before init is started, so they already exist when
        // onSuccess calls loadAd on them. The boolean given to initAd matches the flag
        // playMI_Interstitial later uses to choose between the two interstitial slots.
        miRewardVideo = new MIRewardVideo();
        miRewardVideo.initAd();
        miInterstitial = new MIInterstitialFull();
        miInterstitial.initAd(false);
        miFullInterstitial = new MIInterstitialFull();
        miFullInterstitial.initAd(true);

        MIMOAdSdkConfig config = new MIMOAdSdkConfig.Builder()
                .setDebug(AppUrlConfig.isMiDebug)
                .setStaging(AppUrlConfig.isMiStaging)
                .build();
        // Init answers through the listener, possibly later, and loading is kept inside onSuccess
        // so that no slot asks for an ad before the SDK reports ready. On failure only an error is
        // logged: no slot is asked to load and isInitSdk keeps whatever value it had.
        MiMoNewSdk.init(this, AppUrlConfig.AppId, AppUrlConfig.AppName, config, new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                FMLog.log("广告SDK初始化成功");
                AppUrlConfig.isInitSdk = true;
                miRewardVideo.loadAd();
                miInterstitial.loadAd();
                miFullInterstitial.loadAd();
            }

            @Override
            public void onFailed(int errorCode) {
                FMLog.error("广告SDK初始化失败 " + errorCode);
            }
        });
    }

    /**
     * Called by the game script: plays the reward video.
     */
    public static void playMI_Video() {
        // runOnUiThread runs the task at once when called on the UI thread and posts it otherwise.
        // The slot is read inside run(), so it belongs to whichever activity is current when the
        // task executes.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.miRewardVideo.playAd();
            }
        });
    }

    /**
     * Called by the game script: plays the full-screen interstitial when fullVideo is true, else the
     * plain one.
     */
    public static void playMI_Interstitial(final boolean fullVideo) {
        // fullVideo true plays the slot that got initAd(true), false the one that got
        // initAd(false).
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                (fullVideo ? activity.miFullInterstitial : activity.miInterstitial).playAd();
            }
        });
    }

    /**
     * Builds a call such as listenerMI_Video('AdLoaded'). The event name is placed between single
     * quotes as is, so it must not itself contain a quote or backslash.
     */
    public static void listenerMI_Video(final String event) {
        evalOnGLThread("listenerMI_Video('" + event + "')");
    }

    /**
     * String concatenation writes the boolean as true or false, giving for example
     * listenerMI_Interstitial('AdClosed', true).
     */
    public static void listenerMI_Interstitial(final String event, final boolean fullVideo) {
        evalOnGLThread("listenerMI_Interstitial('" + event + "', " + fullVideo + ")");
    }

    /**
     * evalString is wrapped in a runnable rather than called directly, so the script runs on the
     * engine's GL thread whichever thread raised the ad event.
     */
    private static void evalOnGLThread(final String script) {
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }
}
