// Stand-in for the mediation SDK's core IronSourceLoggerManager.
package com.valnezo.mediationsdk.logger;

public class IronSourceLoggerManager {
    private static final IronSourceLogger LOGGER = new IronSourceLogger();

    public static IronSourceLogger getLogger() {
        return LOGGER;
    }

    public static IronSourceLogger getLogger(int debugLevel) {
        LOGGER.setDebugLevel(debugLevel);
        return LOGGER;
    }
}
