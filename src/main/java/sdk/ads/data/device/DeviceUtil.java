package sdk.ads.data.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import app.device.storage.DeviceIdStorage;

/**
 * Device and app fields of the reports.
 */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    /** The game's stored device id. */
    public static String getDeviceId(Context context) {
        return DeviceIdStorage.getDeviceId(context);
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
