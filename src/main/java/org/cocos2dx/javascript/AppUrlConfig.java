/*
 * Static settings read by the ad wrappers: the app ID and name, ad slot IDs per ad type, the log
 * tag, and debug and orientation flags.
 */
package org.cocos2dx.javascript;

public class AppUrlConfig {
    public static final Boolean isMiDebug = false;
    /**
     * Always equal to isMiDebug, so changing isMiDebug changes both flags.
     */
    public static final Boolean isMiStaging = isMiDebug;

    /**
     * Mutable, unlike the constants, so other code can set it after SDK startup.
     */
    public static boolean isInitSdk; //SDK是否初始化
    public static boolean VERTICAL = true;//是否竖版
    public static final String AppId = "YOUR_APP_ID";
    public static final String AppName = "文字对战";

    public static final String AFeedAdVId = "";//信息流广告
    public static final String ABannerID = "";
    public static final String ARewardedVideoID = "YOUR_REWARDED_VIDEO_AD_ID";
    public static final String AInterstitialID = "YOUR_INTERSTITIAL_AD_ID";
    public static final String AFullInterstitialID = "YOUR_FULL_INTERSTITIAL_AD_ID";

    public static final String TAG = "AD_TAG";
}
