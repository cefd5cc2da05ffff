// Stand-in for the Xiaomi ad mediation SDK (an ad service): init reports success on the main looper,
// and from then on the SDK counts as initialised for that context's Application.
package com.xiaomi.ad.mediation.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdError;

import java.util.function.Consumer;

public class MiMoNewSdk {
    private static final int ERROR_NOT_INITIALISED = -100;
    private static Context initialised;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        Context application = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> {
            initialised = application;
            listener.onSuccess();
        });
    }

    /** Answers a load on the main looper: an ad when the SDK was initialised at request time, else an error. */
    public static void answer(Context application, Runnable loaded, Consumer<MMAdError> failed) {
        boolean ready = application == initialised;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ready) {
                loaded.run();
            } else {
                failed.accept(new MMAdError(ERROR_NOT_INITIALISED, "SDK is not initialised"));
            }
        });
    }
}
