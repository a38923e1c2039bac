/*
 * Reads a settings JSON object into a SettingsResult holding a match flag and a message. Under a
 * root key it takes the message string, then scans an array of rule objects for one whose item
 * field equals an expected value, ignoring case. A missing level leaves the defaults of false and
 * the default text. Exceptions are logged, and whatever values were reached so far are still
 * returned.
 */
package com.welsavel.ignite.authenticator.parsers;

import com.common.decrypt_string;
import com.welsavel.ignite.authenticator.entities.SettingsResult;
import com.welsavel.ignite.authenticator.logger.Logger2;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class SettingsParser {
    public static SettingsResult parseSettings(JSONObject json) {
        int[] itemKey = {56652, 56, 53, 60, 41};
        int[] listKey = {24463, 233, 234, 238, 251, 250, 253, 234, 252};
        int[] rootKey = {6512, 20, 17, 4, 17};
        int[] defaultText = {29935};
        int[] messageKey = {22048, 73, 71, 78, 73, 84, 69, 118, 69, 82, 83, 73, 79, 78};
        int[] expectedValue = {17835, 236, 238, 255, 244, 251, 249, 228, 251, 238, 249, 255, 242};
        String defaultValue = decrypt_string.decrypt(defaultText);
        boolean matched = false;
        // The message stays at the default unless a root object exists. It keeps any value already
        // read if an exception follows.
        String message = defaultValue;

        try {
            // The key can exist with a non-object value, so rootJson can still be null after the
            // has check.
            if (json.has(decrypt_string.decrypt(rootKey))) {
                JSONObject rootJson = json.optJSONObject(decrypt_string.decrypt(rootKey));
                if (rootJson != null) {
                    message = rootJson.optString(decrypt_string.decrypt(messageKey), defaultValue);
                    if (rootJson.has(decrypt_string.decrypt(listKey))) {
                        JSONArray rulesJson = rootJson.optJSONArray(decrypt_string.decrypt(listKey));
                        if (rulesJson != null) {
                            // Entries are checked from the last one back
                            for (int i = rulesJson.length() - 1; i >= 0; i--) {
                                JSONObject objectAtIndex = rulesJson.optJSONObject(i);
                                if(objectAtIndex.has(decrypt_string.decrypt(itemKey))){
                                    String value = objectAtIndex.optString(decrypt_string.decrypt(itemKey), defaultValue);
                                    // A missing item field never reaches here, because of the has
                                    // check above.
                                    if (decrypt_string.decrypt(expectedValue).equalsIgnoreCase(value)) {
                                        matched = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            int[] errorFormat = {58736, 57, 23, 30, 25, 4, 21, 38, 21, 2, 3, 25, 31, 30, 32, 17, 2, 3, 21, 2, 74, 80, 21, 8, 19, 21, 0, 4, 25, 31, 30, 80, 31, 30, 80, 0, 17, 2, 3, 21, 74, 80, 85, 3};
            // Only the exception message is logged, and matched and message keep their current
            // values.
            Logger2.error(decrypt_string.decrypt(errorFormat), e.getMessage());
        }

        return new SettingsResult(matched, message);
    }
}
