// Stand-in for the Xiaomi ad mediation SDK (an ad service): one full-screen interstitial slot that loads ads.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Application;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.sdk.MiMoNewSdk;

/**
 * Loads answer via MiMoNewSdk.answer, ignoring adId and config, which the real SDK uses to request
 * ads.
 */
public class MMAdFullScreenInterstitial {
    private final Application application;

    public MMAdFullScreenInterstitial(Application application, String adId) {
        this.application = application;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        MiMoNewSdk.answer(application,
                () -> listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd()),
                listener::onFullScreenInterstitialAdLoadError);
    }

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }
}
