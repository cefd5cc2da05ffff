/*
 * Wraps one rewarded-video slot in the same way as the interstitial wrapper. initAd creates the
 * loader. loadAd requests an ad with fixed reward settings. playAd either shows a ready ad or
 * loads one with isAutoPlay set, so the load callback shows it. Load results and playback events
 * (end, reward, error, close) go to AppActivity.listenerMI_Video as strings. Closing an ad
 * reloads, so one ad is normally kept ready between plays.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppUrlConfig;
import org.cocos2dx.javascript.util.FMLog;

public class MIRewardVideo {

    private MMAdRewardVideo mAdRewardVideo;
    private MMRewardVideoAd miAd = null;

    /**
     * isReady marks a loaded, unshown ad in miAd. isAutoPlay marks a pending playAd waiting for a
     * load.
     */
    boolean isReady = false;
    boolean isAutoPlay = false;

    /**
     * Must run before loadAd or playAd, which use mAdRewardVideo.
     */
    public void initAd() {
        mAdRewardVideo = new MMAdRewardVideo(AppActivity.activity.getApplication(),
                AppUrlConfig.ARewardedVideoID);
        mAdRewardVideo.onCreate();
    }

    public void loadAd() {
        // Reset so a playAd during this request triggers a fresh load rather than showing an old
        // ad.
        isReady = false;
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        // Each load asks for a reward of 5 of the named item, for the same fixed user ID.
        adConfig.rewardCount = 5;
        adConfig.rewardName = "金币";
        adConfig.userId = "test1234";
        adConfig.setRewardVideoActivity(AppActivity.activity);// 设置激励视频页面的Activity
        mAdRewardVideo.load(adConfig, mRewardVideoAdListener);
    }

    public void playAd() {
        // Example: the first playAd after initAd finds isReady false. It sets isAutoPlay and
        // loads, and onRewardVideoAdLoaded then shows the ad.
        if (isReady) {
            isReady = false;
            showAd();
        } else {
            isAutoPlay = true;
            loadAd();
        }
    }

    private MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
            // A null ad counts as a failure and is reported as AdFailed.
            if (mmRewardVideoAd != null) {
                miAd = mmRewardVideoAd;
                isReady = true;
                FMLog.log("激励视频广告加载完成");
                AppActivity.listenerMI_Video("AdLoaded");
                if (isAutoPlay) {
                    // Cleared because the ad is consumed by the automatic show.
                    isReady = false;
                    showAd();
                }
            } else {
                FMLog.error("激励视频广告加载失败 ");
                AppActivity.listenerMI_Video("AdFailed");
            }
        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError mmAdError) {
            FMLog.log("激励视频广告 请求广告失败 " + mmAdError.toString());
            // Cleared so the pending request does not cause a later preload to auto-play.
            isAutoPlay = false;
            AppActivity.listenerMI_Video("AdFailed");
        }
    };

    private void showAd() {
        // Reset so the reload started in onAdClosed only preloads.
        isAutoPlay = false;
        Log.d(AppUrlConfig.TAG, "激励视频广告准备显示");
        miAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                // Reference dropped after showing. The next show must come from a new load.
                miAd = null;
                FMLog.log("激励视频广告显示成功");
            }

            @Override
            public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                FMLog.log("激励视频广告被点击");
            }

            @Override
            public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                FMLog.log("激励视频广告错误 " + mmAdError.toString());
                // Playback errors are reported with the same AdFailed string as load failures.
                AppActivity.listenerMI_Video("AdFailed");
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                FMLog.log("激励视频广告播放完成 ");
                // AdPlayEnd is separate from AdReward. The reward is signalled only by onAdReward.
                AppActivity.listenerMI_Video("AdPlayEnd");
            }

            @Override
            public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                FMLog.log("激励视频广告关闭 ");
                AppActivity.listenerMI_Video("AdClosed");
                // Preloads the next ad, so a later playAd can show it at once through isReady.
                loadAd();
            }

            @Override
            public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                FMLog.log("激励视频处理奖励 ");
                AppActivity.listenerMI_Video("AdReward");
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                FMLog.log("激励视频跳过广告");
            }
        });
        miAd.showAd(AppActivity.activity);
    }
}
