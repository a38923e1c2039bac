package app.permission.check;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system settings pages where the player can grant what the app asked for.
 */
public class SettingsOpener {

    public static void openSettings(Context context) {
        open(context, Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    }

    public static void openPermissionSettings(Context context) {
        // The write-settings page for this package; the action exists from API 23.
        open(context, Settings.ACTION_MANAGE_WRITE_SETTINGS);
    }

    private static void open(Context context, String action) {
        Intent intent = new Intent(action, Uri.parse("package:" + context.getPackageName()));
        // Needed when the context is not an activity, e.g. the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Throws ActivityNotFoundException if nothing handles the intent; nothing here catches it.
        context.startActivity(intent);
    }
}
