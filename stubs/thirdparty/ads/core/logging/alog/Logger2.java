// Stand-in for the Pangle ad SDK class Logger2 (members from its callers).
package thirdparty.ads.core.logging.alog;

public class Logger2 {
    public Logger2() {
    }
    public void clear() {}
    public void enable() {}
    public void flush() {}
    public void logDebug(String label, String message) {}
    public void logError(String label, String message) {}
    public void logErrorWithThrowable(String label, String message, Throwable throwable) {}
    public void logEvent(android.content.Context context, String group, String eventName) {}
    public void logInfo(String label, String message) {}
    public void logInfoWithThrowable(String label, String message, Throwable throwable) {}
    public void logThrowable(String label, Throwable throwable) {}
    public void logVerbose(String label, String message) {}
    public void logWarning(String label, String message) {}
    public void printLog(String message) {}
    public void sendEvent(android.content.Context context, org.json.JSONObject json) {}
    public void setLevel(int level) { this.vLevel = level; }
    private int vLevel;
}
