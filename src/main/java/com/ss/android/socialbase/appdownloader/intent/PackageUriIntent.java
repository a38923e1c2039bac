/*
 * Builds an intent that opens a system screen for this app's own package. It pairs a decoded
 * action with a Uri made from a decoded prefix plus the package name. The intent is kept out of
 * history and recents.
 */
package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.common.decrypt_string;

/**
 * Marked for API 26 and above, so callers on older releases must not use this class.
 */
@RequiresApi(api = Build.VERSION_CODES.O)
public class PackageUriIntent extends BaseIntentBuilder {

    /**
     * The settings and path are null because buildIntent uses only the context.
     */
    public PackageUriIntent(Context context) {
        super(context, null, null);
    }

    @Override
    public Intent buildIntent() {
        // The Uri is a decoded prefix followed by context.getPackageName(), so it always names the
        // calling app.
        Uri uri = Uri.parse(decrypt_string.decrypt(new int[]{62451, 131, 146, 144, 152, 146, 148, 150, 201}) + context.getPackageName());
        String action = decrypt_string.decrypt(new int[]{3242, 203, 196, 206, 216, 197, 195, 206, 132, 217, 207, 222, 222, 195, 196, 205, 217, 132, 231, 235, 228, 235, 237, 239, 245, 255, 228, 225, 228, 229, 253, 228, 245, 235, 250, 250, 245, 249, 229, 255, 248, 233, 239, 249});
        Intent retIntent = new Intent(action, uri);
        retIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // EXCLUDE_FROM_RECENTS and NO_HISTORY keep the screen out of the recents list and the back
        // stack.
        retIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        retIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return retIntent;
    }
}
