package app.permission.flow;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and reports the outcome: granted when nothing is denied, otherwise
 * the denied ones and those the system will no longer ask for.
 */
public class PermissionManager {
    private static final PermissionManager instance = new PermissionManager();

    private PermissionListener listener;

    private PermissionManager() {
    }

    public static PermissionManager getInstance() {
        return instance;
    }

    public void requestPermissions(Activity activity, int requestCode, String[] permissions, PermissionListener listener) {
        // Only one listener is held. A new request replaces it, and requestCode is not checked on
        // the result, so an earlier request's result goes to the latest listener.
        this.listener = listener;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // An empty permissions array, or one already fully granted, reports onGranted at once,
        // with no dialog.
        if (missing.isEmpty()) {
            listener.onGranted();
            return;
        }
        // Reported before the dialog; the final outcome comes through onRequestPermissionsResult.
        listener.onPending();
        activity.requestPermissions(missing.toArray(new String[0]), requestCode);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // The listener is kept after reporting, so every later result also reaches it.
        if (listener == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        List<String> neverAskAgain = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                // After a denial, false here means the system will not show the dialog again for
                // this permission.
                if (!activity.shouldShowRequestPermissionRationale(permissions[i])) {
                    neverAskAgain.add(permissions[i]);
                }
            }
        }
        if (denied.isEmpty()) {
            listener.onGranted();
        } else {
            listener.onPermissionsDenied(denied.toArray(new String[0]), neverAskAgain.toArray(new String[0]));
        }
    }

    public static void checkWriteSettings(Activity activity, WriteSettingsCallback callback) {
        // Checked and reported synchronously; the API is available from level 23.
        if (Settings.System.canWrite(activity)) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }
}
