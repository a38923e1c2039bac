package app.permission.flow;

/**
 * Outcome of the system-settings write permission check.
 */
public interface WriteSettingsCallback {
    /**
     * From checkWriteSettings, exactly one of these is called, before it returns.
     */
    void onGranted();

    void onDenied();
}
