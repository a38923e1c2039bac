/*
 * Builds StackTraceMatcher's pattern table from a JSON settings object whose numeric keys each
 * hold an array of substrings, and can also test a ready-made stack string directly. Matches found
 * through matchErrorCode are reported under event 1130012, while getErrorCode reports under event
 * 1130040 with no trace info and error code 0.
 */
package com.qq.e.comm.plugin.util.diagnostic;

import android.util.Pair;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.ads.comm.plugin.util.JsonBuilder;
import com.qq.ads.comm.plugin.util.Logger2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonStackMatcher extends StackTraceMatcher {

    public JsonStackMatcher(final boolean enabled) {
        super(enabled);
    }

    @Override
    public int getReportId() {
        return 1130012;
    }

    /**
     * Returns the matched pattern's code, or -1 when no pattern occurs in the given stack; the
     * full stack text is sent with the event.
     */
    public int getErrorCode(final String stack) {
        final Pair<String, Integer> matched = findMatchingCode(stack);
        if (matched != null) {
            EventReporter.report(
                    1130040,
                    null,
                    0,
                    new ReportParams().put(decrypt_string.decrypt(new int[]{28893, 173, 188, 190, 182, 188, 186, 184}), matched.first).put(decrypt_string.decrypt(new int[]{40828, 8, 14, 29, 31, 25}), stack)
            );

            return matched.second;
        } else {
            return -1;
        }
    }

    // Each numeric key maps to an array of patterns; a pattern's code is key * 100 + its index.
    @Override
    public Map<String, Integer> getErrorCodes() {
        final HashMap<String, Integer> mapping = new HashMap<>();
        final JsonBuilder configBuilder = new JsonBuilder(ServiceLocator.getInstance().getSettings().getString(decrypt_string.decrypt(new int[]{31862, 27, 21, 56, 19, 1, 63, 27, 6, 38, 23, 21, 29, 56, 23})));

        final JSONObject root = configBuilder.getJson();
        if (root.length() > 0) {
            Iterator<String> iterator = root.keys();
            while (iterator.hasNext()) {
                final String keyStr = iterator.next();
                try {
                    // A non-numeric key throws NumberFormatException and a non-array value throws
                    // a JSON exception. Either is caught below, so only that key is skipped, but
                    // patterns already added from its array stay in the map.
                    final int parentKey = Integer.parseInt(keyStr);
                    final JSONArray array = root.getJSONArray(keyStr);
                    for (int i = 0, len = array.length(); i < len; i++) {
                        final String errorKey = array.getString(i);
                        // For example, key "12" holding two patterns gives codes 1200 and 1201. An
                        // index of 100 or more reaches the next key's range, so key 1 at index 100
                        // and key 2 at index 0 both give 200.
                        final int errorCode = parentKey * 100 + i;

                        // A pattern listed under two keys keeps whichever code is written last,
                        // which follows the JSON key iteration order.
                        mapping.put(errorKey, errorCode);
                        Logger2.logMessage(tag, decrypt_string.decrypt(new int[]{5836, 168, 163, 143, 164, 169, 175, 167, 133, 161, 188, 163, 190, 184, 173, 162, 184, 156, 167, 171, 246, 236}) + errorKey + decrypt_string.decrypt(new int[]{10726, 202, 198, 143, 136, 130, 131, 158, 220, 198}) + errorCode);
                    }
                } catch (Exception e) {
                    Logger2.logException(tag, decrypt_string.decrypt(new int[]{29522, 34, 51, 32, 33, 55, 114, 63, 33, 54, 57, 114, 59, 60, 54, 55, 42, 114, 55, 32, 32, 61, 32}), e);
                }
            }
        }


        return mapping;
    }
}
