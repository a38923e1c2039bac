// Stand-in for the Tencent QUIC library's request settings.
package com.tencent.qqlive.modules.vb.tquic.impl;

public class TnetConfig {
    private int connectTimeoutMillis;
    private int totalTimeoutMillis;

    public int getConnectTimeoutMillis() {
        return connectTimeoutMillis;
    }

    public int getTotalTimeoutMillis() {
        return totalTimeoutMillis;
    }

    public static class Builder {
        private final TnetConfig config = new TnetConfig();

        public Builder setConnectTimeoutMillis(int millis) {
            config.connectTimeoutMillis = millis;
            return this;
        }

        public Builder setTotalTimeoutMillis(int millis) {
            config.totalTimeoutMillis = millis;
            return this;
        }

        public TnetConfig build() {
            return config;
        }
    }
}
