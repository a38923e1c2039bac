/*
 * Turns a JSON config into an Android Intent that carries the path held by the base builder.
 * buildIntent reads every setting up front and returns null when the action string is empty.
 * Otherwise it adds a category, a data URI formatted from the path, flags and a path extra, each
 * only when configured. Last, copyJsonExtras walks a value object alongside a type object and
 * hands each key to putTypedExtra, which picks the putExtra overload from the type string.
 */
package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.decrypt_string;

import java.util.Iterator;

import org.json.JSONObject;

import com.ss.android.socialbase.downloader.settings.DownloadSettings;

public class JsonIntentBuilder extends BaseIntentBuilder {

    /**
     * Source of every intent setting; buildIntent reads it unchecked, so it must be non-null by
     * then.
     */
    private final JSONObject config;

    public JsonIntentBuilder(Context context, DownloadSettings downloadSettings, String str,
            JSONObject config) {
        super(context, downloadSettings, str);
        this.config = config;
    }

    @Override
    public Intent buildIntent() {
        // Keys are encoded strings. optString yields an empty string, not null, for a missing key,
        // which is what the isEmpty checks below rely on.
        final String action = this.config.optString(decrypt_string.decrypt(new int[]{47252, 245, 247, 224, 253, 251, 250}));
        final String category = this.config.optString(decrypt_string.decrypt(new int[]{65247, 188, 190, 171, 186, 184, 176, 173, 166}));
        // When the config has no usable int under this key, the built-in default applies; setFlags
        // later replaces any flags rather than adding to them.
        final int flags = this.config.optInt(decrypt_string.decrypt(new int[]{26009, 255, 245, 248, 254, 234}), 1342210048);
        final String extraKey = this.config.optString(decrypt_string.decrypt(new int[]{50610, 194, 211, 198, 218, 237, 215, 202, 198, 192, 211, 237, 217, 215, 203}));
        final String dataFormat = this.config.optString(decrypt_string.decrypt(new int[]{7225, 73, 88, 77, 81, 102, 93, 88, 77, 88, 102, 82, 92, 64}));
        final JSONObject extraValues = this.config.optJSONObject(decrypt_string.decrypt(new int[]{40364, 201, 212, 216, 222, 205}));
        final JSONObject extraTypes = this.config.optJSONObject(decrypt_string.decrypt(new int[]{11717, 160, 189, 177, 183, 164, 154, 177, 188, 181, 160}));
        // Without an action there is no intent to build, so callers must handle a null result.
        if (TextUtils.isEmpty(action)) {
            return null;
        }
        Intent intent = new Intent(action);
        if (!TextUtils.isEmpty(category)) {
            intent.addCategory(category);
        }
        if (!TextUtils.isEmpty(dataFormat)) {
            try {
                // The format string gets the path as its only argument. A bad pattern or URI
                // throws and is swallowed, so the intent is built without data.
                intent.setData(Uri.parse(String.format(dataFormat, new Object[] {this.path})));
            } catch (Throwable unused) {
            }
        }
        intent.setFlags(flags);
        if (!TextUtils.isEmpty(extraKey)) {
            // The path also goes in as a string extra under a config-chosen name, independent of
            // the data URI.
            intent.putExtra(extraKey, this.path);
        }
        // Typed extras are applied last, so one with the same name as the path extra overwrites
        // it.
        copyJsonExtras(intent, extraValues, extraTypes);
        return intent;
    }

    /**
     * Copies each entry of values onto the intent, using the type found under the same key in
     * types. If either object is missing or their sizes differ (for example two values against
     * three types), nothing at all is copied.
     */
    private static void copyJsonExtras(
            @NonNull final Intent intent,
            final JSONObject values,
            final JSONObject types) {
        if (values == null || types == null || values.length() != types.length() || intent == null) {
            return;
        }
        final Iterator<String> keys = values.keys();
        if (keys != null) {
            while (keys.hasNext()) {
                final String key = keys.next();
                // A key missing from types gives an empty type string, which matches no case in
                // putTypedExtra and so adds nothing.
                final String type = types.optString(key);
                if (type != null) {
                    putTypedExtra(values, key, type, intent);
                }
            }
        }
    }

    // Puts the value of extraName as an extra of the type named by type.
    private static void putTypedExtra(
            final JSONObject jsonObject,
            final String extraName,
            final String type,
            final Intent intent) {
        String extraType = type;
        char c = 65535;
        // The hash only narrows to a candidate and equals confirms it, so c keeps its sentinel for
        // an unknown type or a mere hash collision.
        switch (extraType.hashCode()) {
            case -1325958191:
                if (extraType.equals(decrypt_string.decrypt(new int[]{22688, 196, 207, 213, 194, 204, 197}))) {
                    c = 0;
                    break;
                }
                break;
            case -891985903:
                if (extraType.equals(decrypt_string.decrypt(new int[]{1659, 8, 15, 9, 18, 21, 28}))) {
                    c = 1;
                    break;
                }
                break;
            case 104431:
                if (extraType.equals(decrypt_string.decrypt(new int[]{64661, 252, 251, 225}))) {
                    c = 2;
                    break;
                }
                break;
            case 3327612:
                if (extraType.equals(decrypt_string.decrypt(new int[]{59755, 7, 4, 5, 12}))) {
                    c = 3;
                    break;
                }
                break;
            case 64711720:
                if (extraType.equals(decrypt_string.decrypt(new int[]{11686, 196, 201, 201, 202, 195, 199, 200}))) {
                    c = 4;
                    break;
                }
                break;
        }
        // Each case reads the value with the matching opt getter. A value that can't convert falls
        // back to that getter's default (NaN, empty string, 0 or false) rather than failing.
        switch (c) {
            case 0:
                intent.putExtra(extraName, jsonObject.optDouble(extraName));
                return;
            case 1:
                intent.putExtra(extraName, jsonObject.optString(extraName));
                return;
            case 2:
                intent.putExtra(extraName, jsonObject.optInt(extraName));
                return;
            case 3:
                intent.putExtra(extraName, jsonObject.optLong(extraName));
                return;
            case 4:
                intent.putExtra(extraName, jsonObject.optBoolean(extraName));
                return;
            // Unrecognised types are skipped silently.
            default:
                return;
        }
    }
}
