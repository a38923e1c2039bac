/*
 * Gives each intent handler a shared base: the context, the per-download settings, a path, and a
 * check for whether the intent can be launched. Each subclass supplies buildIntent, and canResolve
 * asks the package manager whether any activity on the device can handle that intent.
 */
package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.logging.FileLogger;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

public abstract class BaseIntentBuilder implements IntentProvider {

    public final Context context;
    public final DownloadSettings info;
    public final String path;

    public BaseIntentBuilder(Context context, DownloadSettings downloadSettings, String path) {
        this.context = context;
        this.info = downloadSettings;
        this.path = path;
    }

    /**
     * Returns true only when a context exists, buildIntent returns an intent, and some activity
     * resolves it. If buildIntent returns null, the resolve call throws inside the try and the
     * result is false. Other errors from the package manager also give false, and they are logged
     * only when file debug logging is on.
     */
    public boolean canResolve() {
        if (context == null) {
            return false;
        }
        // buildIntent is called outside the try, so an exception thrown while building the intent
        // reaches the caller of canResolve.
        final Intent intent = buildIntent();
        try {
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                return true;
            }
        } catch (Throwable e) {
            if (FileLogger.isDebugEnabled()) {
                Log.e(decrypt_string.decrypt(new int[]{39252, 21, 54, 39, 16, 49, 34, 61, 55, 49, 4, 56, 53, 58}), decrypt_string.decrypt(new int[]{58905, 122, 113, 124, 122, 114, 57, 112, 106, 57, 111, 120, 117, 112, 125, 57, 127, 120, 112, 117, 124, 125, 56}), e);
            }
        }
        return false;
    }
}
