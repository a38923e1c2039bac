package app.login.sdk.storage.device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Device fields of the game's analytics and stats payloads.
 */
public final class DeviceInfo2 {

    private DeviceInfo2() {
    }

    /** Maker and model, e.g. "vivo V2055A". */
    public static String getDeviceInfo(Context context) {
        // The context is not read, so this works with null.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** The device's Android id, or "" without a context. */
    public static String getPrimaryDeviceInfo(Context context) {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The lookup can return null; it becomes "" so callers never see null.
        return id == null ? "" : id;
    }

    /** Brand, model and Android version. */
    public static String getSecondaryDeviceInfo(Context context) {
        // The last part is the API level, e.g. "brand/model/33" on Android 13.
        return Build.BRAND + "/" + Build.MODEL + "/" + Build.VERSION.SDK_INT;
    }
}
