package app.permission.flow;

/**
 * Outcome of a runtime permission request made through PermissionManager.
 */
public interface PermissionListener {
    void onGranted();

    /**
     * Called before the system dialog is shown.
     */
    void onPending();

    /**
     * The second array is a subset of the first.
     */
    void onPermissionsDenied(String[] deniedPermissions, String[] neverAskAgainPermissions);
}
