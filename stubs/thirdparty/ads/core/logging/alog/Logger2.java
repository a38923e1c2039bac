// Stand-in for the Pangle ad SDK class Logger2 (members from its callers).
package thirdparty.ads.core.logging.alog;

public class Logger2 {
    public Logger2() {
    }
    public void clear() {}
    public void enable() {}
    public void flush() {}
    public void logDebug(String p0, String p1) {}
    public void logError(String p0, String p1) {}
    public void logErrorWithThrowable(String p0, String p1, Throwable p2) {}
    public void logEvent(android.content.Context p0, String p1, String p2) {}
    public void logInfo(String p0, String p1) {}
    public void logInfoWithThrowable(String p0, String p1, Throwable p2) {}
    public void logThrowable(String p0, Throwable p1) {}
    public void logVerbose(String p0, String p1) {}
    public void logWarning(String p0, String p1) {}
    public void printLog(String p0) {}
    public void sendEvent(android.content.Context p0, org.json.JSONObject p1) {}
    public void setLevel(int p0) { this.vLevel = p0; }
    private int vLevel;
}
