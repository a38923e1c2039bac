package sdk.core.base.util.device;

import android.content.Context;

import ad.loader.DebugLogger;
import ad.loader.OaidHelper;

/**
 * The device's advertising id (OAID) for reports, read off the main thread; "" when the device
 * has none or there is no context.
 */
public final class OaidUtil {

    private OaidUtil() {
    }

    /**
     * Returns "" rather than null whether the context is null, the helper returns null or it
     * throws, so callers need no null check.
     */
    public static String getOaid(Context context) {
        if (context == null) {
            return "";
        }
        try {
            String oaid = OaidHelper.fetchOaid(context.getApplicationContext());
            return oaid == null ? "" : oaid;
        } catch (Exception e) {
            DebugLogger.getInstance().debug("no oaid: " + e);
            return "";
        }
    }
}
