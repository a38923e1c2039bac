/*
 * Decides whether a show is allowed. It loads a ShowFrequency record saved as JSON in private
 * SharedPreferences and passes ConfigManager's splash delay and timeout to shouldShow as the
 * interval in hours and the maximum count. The updated record is written back only when the answer
 * is yes.
 */
package com.kwad.components.core.frequency;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.log.Logger2;

import org.json.JSONObject;

public final class FrequencyChecker {

    public static boolean checkShouldShow(final Context context) {
        if (context == null) {
            return false;
        }
        SharedPreferences sp = context.getSharedPreferences(decrypt_string.decrypt(new int[]{63518, 117, 109, 127, 122, 109, 122, 117, 65, 114, 113, 125, 127, 114, 65, 127, 122, 65, 120, 113, 108, 125, 123, 65, 127, 125, 106, 119, 104, 123}), Context.MODE_PRIVATE);
        ShowFrequency enity = new ShowFrequency();
        String key = decrypt_string.decrypt(new int[]{63709, 182, 174, 188, 185, 174, 185, 182, 130, 177, 178, 190, 188, 177, 130, 188, 185, 130, 187, 178, 175, 190, 184, 130, 188, 190, 169, 180, 171, 184, 130, 185, 188, 169, 188});

        boolean result;
        // With no stored record the show is allowed and recorded, so the first saved JSON holds a
        // count of 1 and the current time.
        if (sp.contains(key)) {
            String json = sp.getString(key, null);

            // An empty string skips parsing and leaves lastShowTime at 0, which shouldShow treats
            // as a first show; a parse error is only logged.
            if (!TextUtils.isEmpty(json)) {
                try {
                    enity.parseJson(new JSONObject(json));
                } catch (Exception e) {
                    Logger2.printStackTraceOnly(e);
                }
            }
            result = enity.shouldShow(ConfigManager.getSplashDelay(), ConfigManager.getSplashTimeout());

            Logger2.d(decrypt_string.decrypt(new int[]{9122, 238, 205, 193, 195, 206, 227, 198, 228, 205, 208, 193, 199, 227, 193, 214, 203, 212, 199, 234, 199, 206, 210, 199, 208}),
                    decrypt_string.decrypt(new int[]{54383, 14, 11, 11, 44, 0, 26, 1, 27, 79, 12, 0, 1, 27, 14, 6, 1, 28, 79, 28, 26, 12, 12, 10, 28, 28, 85, 79}) + result);
        } else {
            Logger2.d(decrypt_string.decrypt(new int[]{9122, 238, 205, 193, 195, 206, 227, 198, 228, 205, 208, 193, 199, 227, 193, 214, 203, 212, 199, 234, 199, 206, 210, 199, 208}),
                    decrypt_string.decrypt(new int[]{28061, 252, 249, 249, 222, 242, 232, 243, 233, 189, 243, 242, 233, 189, 254, 242, 243, 233, 252, 244, 243, 238}));
            result = true;
            enity.recordShow();
        }

        // Refusals are not saved, and shouldShow changes the record only when it returns true, so
        // nothing is lost by skipping the write. apply writes asynchronously.
        if (result) {
            sp.edit().putString(key, enity.toJson().toString()).apply();
        }

        return result;
    }

}
