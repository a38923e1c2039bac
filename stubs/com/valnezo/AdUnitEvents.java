// Stand-in for the mediation SDK's core event wrapper of an ad unit manager (ad and troubleshooting events, logged).
package com.valnezo;

import com.valnezo.mediationsdk.logger.IronLog;

public class AdUnitEvents {
    public final AdEvents adEvents;
    public final Troubleshoot troubleshoot;

    public AdUnitEvents(String tag) {
        adEvents = new AdEvents(tag);
        troubleshoot = new Troubleshoot(tag);
    }

    public static class AdEvents {
        private final String tag;
        AdEvents(String tag) { this.tag = tag; }
        public void reportDestroyed(int sessionDepth) { IronLog.INTERNAL.verbose(tag + " destroyed, session depth " + sessionDepth); }
    }

    public static class Troubleshoot {
        private final String tag;
        Troubleshoot(String tag) { this.tag = tag; }
        public void internalError(String message) { IronLog.INTERNAL.error(tag + " " + message); }
    }
}
