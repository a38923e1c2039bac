/*
 * Blocks an action that comes soon after an install time, when a feature setting equals 1. It
 * compares the elapsed milliseconds with a configured window. Inside the window it logs an event
 * and returns true without calling the ResultCallback. Otherwise it returns false.
 */
package com.ss.android.downloadlib.addownload.handler;

import com.ss.android.downloadlib.eventlog.AdEventLogger;
import com.common.decrypt_string;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.EventManager;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class PendingInstallHandler implements DownloadInterceptor {

    /**
     * Default window value; it is compared directly with a millisecond difference.
     */
    private static final int DEFAULT_VALID_DURATION = 300;

    @Override
    public boolean handle(AdDownloadInfo info, int state, ResultCallback callback) {
        if (info == null) {
            return false;
        }

        if (!isFeatureEnabled(info.getDownloadFlags()))
            return false;

        long downloadTime = info.getInstallTime();
        // A future install time gives a negative duration, which always passes; an install time of
        // 0 gives roughly the current epoch millis, far above any int window, so that returns
        // false.
        long duration = System.currentTimeMillis() - downloadTime;
        // Inclusive bound: with the default of 300, a difference of exactly 300 ms still counts as
        // inside.
        if (duration <= getValidDurationMillis(info.getDownloadFlags())) {
            JSONObject extraJson = new JSONObject();
            try {
                extraJson.putOpt(decrypt_string.decrypt(new int[]{15164, 76, 93, 73, 79, 89, 99, 83, 76, 72, 85, 81, 85, 79, 89, 99, 72, 69, 76, 89}), decrypt_string.decrypt(new int[]{19441, 156, 152, 130, 133, 144, 154, 148, 174, 146, 157, 152, 146, 154}));
            } catch (JSONException e) {
                // Only printed; the event is still sent without the extra key.
                e.printStackTrace();
            }
            AdEventLogger.getInstance().sendEventWithModel(decrypt_string.decrypt(new int[]{49602, 178, 163, 183, 177, 167, 157, 173, 178, 182, 171, 175, 171, 177, 167}), extraJson, info);
            // True here means the action is intercepted; callback is never invoked.
            return true;
        }
        return false;
    }

    private  boolean isFeatureEnabled(int downloadFlags) {
        // On only when the setting equals exactly 1; absent defaults to 0.
        return DownloadSettings.getSettings(downloadFlags).getIntOrDefault(decrypt_string.decrypt(new int[]{49027, 243, 226, 246, 240, 230, 220, 236, 243, 247, 234, 238, 234, 240, 230, 220, 238, 234, 240, 247, 226, 232, 230, 220, 224, 239, 234, 224, 232, 220, 234, 237, 247, 230, 241, 245, 226, 239, 220, 240, 244, 234, 247, 224, 235}), 0) == 1;
    }

    private  long getValidDurationMillis(int downloadFlags) {
        return DownloadSettings.getSettings(downloadFlags).getIntOrDefault(decrypt_string.decrypt(new int[]{13341, 109, 124, 104, 110, 120, 66, 114, 109, 105, 116, 112, 116, 110, 120, 66, 112, 116, 110, 105, 124, 118, 120, 66, 126, 113, 116, 126, 118, 66, 116, 115, 105, 120, 111, 107, 124, 113}), DEFAULT_VALID_DURATION);
    }

}
