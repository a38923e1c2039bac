package app.device.storage;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import app.login.sdk.SdkManager;

/**
 * Values sent as headers with the login server's requests.
 */
public class RequestHeaders {

    public static class DeviceInfo2 {

        public static String getUserAgent() {
            // Empty when the property is unset.
            return System.getProperty("http.agent", "");
        }

        public static String getDeviceId() {
            return DeviceIdStorage.getDeviceId(SdkManager.getInstance().getApplication());
        }

        /**
         * context is not used here, and the value comes from SdkManager.
         */
        public static String getAppId(Context context) {
            return SdkManager.getInstance().getAppId();
        }

        public static String getAppKey(Context context) {
            return SdkManager.getInstance().getAppKey();
        }

        /**
         * Seconds since the epoch, taken when the request is built.
         */
        public static String getSignTime(Context context) {
            // Whole seconds, for example 1700000000123 ms gives "1700000000".
            return String.valueOf(System.currentTimeMillis() / 1000);
        }

        public static String getClientVersion() {
            Context context = SdkManager.getInstance().getApplication();
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // The app's own package is normally found, and an empty version is sent otherwise.
                return "";
            }
        }

        public static String getDeviceToken(Context context) {
            // May be null.
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }
}
