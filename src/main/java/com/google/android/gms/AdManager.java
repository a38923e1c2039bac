package com.google.android.gms;

import app.ads.strategy.AdStrategyManager;

/**
 * The game host's report of login outcomes (status 1 logged in, 0 failed with the message), sent
 * with the ad strategy's reports.
 */
public class AdManager {
    private static AdManager instance;

    /**
     * Synchronized so two threads making the first call cannot each create an instance.
     */
    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void doLoginReport(String adId, int status, String message) {
        // status is sent as decimal text, so 1 goes as "1" and 0 as "0".
        AdStrategyManager.getInstance().reportExtra(adId, String.valueOf(status), message);
    }
}
