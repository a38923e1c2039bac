// Stand-in for the mediation SDK's core event wrapper of a smash (troubleshooting and interaction events, logged).
package com.valnezo;

import com.valnezo.mediationsdk.logger.IronLog;

public class AdSmashEvents {
    public final Reporter reporter;
    public final ImpressionListener impressionListener;

    public AdSmashEvents(String tag) {
        reporter = new Reporter(tag);
        impressionListener = new ImpressionListener(tag);
    }

    public static class Reporter {
        private final String tag;
        Reporter(String tag) { this.tag = tag; }
        public void reportError(String message) { IronLog.INTERNAL.error(tag + " " + message); }
        public void reportWarning(String message) { IronLog.INTERNAL.warning(tag + " " + message); }
    }

    public static class ImpressionListener {
        private final String tag;
        ImpressionListener(String tag) { this.tag = tag; }
        public void onImpression(int sessionDepth) { IronLog.INTERNAL.verbose(tag + " destroyed, session depth " + sessionDepth); }
    }
}
