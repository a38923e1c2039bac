// Stand-in for the Kuaishou ad SDK class TkLoggerReporter (members from its callers).
package com.kwad.components.offline.api.tk;

public class TkLoggerReporter {
    public TkLoggerReporter() {
    }
    public static com.kwad.components.offline.api.tk.TkLoggerReporter get() { return null; }
    public void reportTKSODownload(java.lang.String p0, java.lang.Object p1) {}
}
