// Stand-in for the Xiaomi ad mediation SDK (an ad service): the settings that init takes, which the
// stand-in does not use.
package com.xiaomi.ad.mediation.sdk;

public class MIMOAdSdkConfig {
    public static class Builder {
        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setStaging(boolean staging) {
            return this;
        }

        public MIMOAdSdkConfig build() {
            return new MIMOAdSdkConfig();
        }
    }
}
