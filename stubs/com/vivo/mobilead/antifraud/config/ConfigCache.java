// Stand-in for the vivo anti-fraud module's cached retry config (limit and timer).
package com.vivo.mobilead.antifraud.config;

public class ConfigCache {

    private volatile int limit = -1;
    private volatile int timer = -1;

    public void save(int limit, int timer) {
        this.limit = limit;
        this.timer = timer;
    }

    public int getLimit() {
        return limit;
    }

    public int getTimer() {
        return timer;
    }

    public static final class Holder {
        private static final ConfigCache INSTANCE = new ConfigCache();

        public static ConfigCache getInstance() {
            return INSTANCE;
        }
    }
}
