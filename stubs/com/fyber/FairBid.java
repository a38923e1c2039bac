// Stand-in for the FairBid SDK's front door; the project never starts it, so it reports not started.
package com.fyber;

public final class FairBid {
    public static boolean assertStarted() {
        return false;
    }

    public static final class AdsConfig {
        public String appId;
        public String store;
    }
}
