// Stand-in for the Kuaishou ad SDK class TkLoggerReporter (members from its callers).
package com.kwad.components.offline.api.tk;

public class TkLoggerReporter {
    private static final com.kwad.components.offline.api.tk.TkLoggerReporter INSTANCE = new com.kwad.components.offline.api.tk.TkLoggerReporter();
    public TkLoggerReporter() {
    }
    public static com.kwad.components.offline.api.tk.TkLoggerReporter get() { return INSTANCE; }
    public void reportTKSODownload(java.lang.String event, java.lang.Object message) {
        android.util.Log.d("TkLoggerReporter", event + " " + message);
    }
}
