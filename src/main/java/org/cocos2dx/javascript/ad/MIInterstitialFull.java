/*
 * Wraps one full-screen interstitial slot. initAd must run first: it picks the slot ID and creates
 * the loader that loadAd and the listener use. playAd shows a ready ad, or sets isAutoPlay and
 * loads, so the load callback shows the ad as soon as it arrives. Load results, render failures
 * and closes go to AppActivity.listenerMI_Interstitial with the fullVideo flag. Closing an ad
 * calls loadAd again, so the next ad is preloaded and ready for the following playAd.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppUrlConfig;

public class MIInterstitialFull {
    private MMAdFullScreenInterstitial miFullScreenInterstitialAd = null;
    private MMFullScreenInterstitialAd miAd = null;

    /**
     * isReady is true only between a successful load and the next show or load. isAutoPlay marks a
     * play request that is waiting for a load.
     */
    boolean isReady = false;
    boolean isAutoPlay = false;
    boolean fullVideo = false;

    /**
     * Must run before loadAd or playAd, because both use the loader created here. The flag picks
     * AFullInterstitialID when true and AInterstitialID when false.
     */
    public void initAd(boolean fullVideo) {
        this.fullVideo = fullVideo;
        String adId = fullVideo ? AppUrlConfig.AFullInterstitialID : AppUrlConfig.AInterstitialID;
        miFullScreenInterstitialAd = new MMAdFullScreenInterstitial(AppActivity.activity.getApplication(), adId);
        miFullScreenInterstitialAd.onCreate();
    }

    public void loadAd() {
        // Cleared first so a playAd during the new request starts its own load instead of showing
        // the previous ad.
        isReady = false;
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // Sizes describe a portrait 1080x1920 screen for both the image and the view.
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.setInsertActivity(AppActivity.activity);
        miFullScreenInterstitialAd.load(adConfig, mFullScreenInterstitialAdListener);
    }

    public void playAd() {
        // If no ad is ready, the request is remembered in isAutoPlay and served from the load
        // callback.
        if (isReady) {
            isReady = false;
            showAd();
        } else {
            isAutoPlay = true;
            loadAd();
        }
    }

    private MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mFullScreenInterstitialAdListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
        @Override
        public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
            if (mmFullScreenInterstitialAd != null) {
                miAd = mmFullScreenInterstitialAd;
                isReady = true;

                Log.e(AppUrlConfig.TAG, "插屏广告加载完成");
                // AdLoaded is reported even when the ad is about to be shown automatically.
                AppActivity.listenerMI_Interstitial("AdLoaded", fullVideo);
                if (isAutoPlay) {
                    // The ad is used right away, so it must not also count as ready for a later
                    // playAd.
                    isReady = false;
                    showAd();
                }
            } else {
                Log.e(AppUrlConfig.TAG, "插屏广告加载失败 ");
                AppActivity.listenerMI_Interstitial("AdFailed", fullVideo);
            }
        }

        @Override
        public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
            Log.e(AppUrlConfig.TAG, "插屏广告请求广告失败 " + mmAdError.toString());
            // Cleared so a later preload does not show an ad for a request that already failed.
            isAutoPlay = false;
            AppActivity.listenerMI_Interstitial("AdFailed", fullVideo);
        }
    };

    private void showAd() {
        // Cleared before showing, so the reload started on close only preloads.
        isAutoPlay = false;
        Log.d(AppUrlConfig.TAG, "插屏广告准备显示");

        miAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // The reference is dropped once shown. The next show uses the ad from a new load.
                miAd = null;
                Log.d(AppUrlConfig.TAG, "插屏广告显示成功");
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.d(AppUrlConfig.TAG, "插屏广告广告被点击");
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.d(AppUrlConfig.TAG, "插屏广告视频广告播放完成");
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.d(AppUrlConfig.TAG, "插屏广告广告关闭");
                AppActivity.listenerMI_Interstitial("AdClosed", fullVideo);
                // Starts the preload for the next playAd. isAutoPlay is false here, so the result
                // only sets isReady.
                loadAd();
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.d(AppUrlConfig.TAG, "插屏广告跳过广告");
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int i, String s) {
                Log.d(AppUrlConfig.TAG, "插屏广告显示失败");
                AppActivity.listenerMI_Interstitial("AdFailed", fullVideo);
            }
        });
        miAd.showAd(AppActivity.activity);
    }
}
