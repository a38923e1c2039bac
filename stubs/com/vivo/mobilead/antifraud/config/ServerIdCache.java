// Stand-in for the vivo anti-fraud module's cache of the last unsent server id payload.
package com.vivo.mobilead.antifraud.config;

public class ServerIdCache {

    private volatile String data;
    private volatile String sourceKey;

    public void save(String data, String sourceKey) {
        this.data = data;
        this.sourceKey = sourceKey;
    }

    public String getData() {
        return data;
    }

    public String getSourceKey() {
        return sourceKey;
    }

    public static final class Holder {
        private static final ServerIdCache INSTANCE = new ServerIdCache();

        public static ServerIdCache getInstance() {
            return INSTANCE;
        }
    }
}
