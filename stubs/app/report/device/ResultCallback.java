// Stand-in for the crash SDK's boolean result callback.
package app.report.device;

public interface ResultCallback {
    void onResult(boolean result);
}
