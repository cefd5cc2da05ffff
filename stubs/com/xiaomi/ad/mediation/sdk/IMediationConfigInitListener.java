// Stand-in for the Xiaomi ad mediation SDK (an ad service): how init reports its outcome.
package com.xiaomi.ad.mediation.sdk;

public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int errorCode);
}
