/*
 * Turns a raw response string into an AuthResult made of a text and a number. An empty input, a
 * parse failure, or a nested object that is missing or not matched all yield the fallback text
 * with -1. A match needs an object under one key whose compare field equals the expected value,
 * ignoring case. Only then are the text and number fields read, and each falls back to the
 * fallback text or -1 when absent.
 */
package com.welsavel.ignite.authenticator.parsers;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.welsavel.ignite.authenticator.AuthResult;
import com.welsavel.ignite.authenticator.events.EventReporter;
import com.welsavel.ignite.authenticator.events.EventType;
import com.welsavel.ignite.authenticator.logger.Logger2;

import org.json.JSONObject;

public final class ResponseParser {
    public static AuthResult parseResponse(String response) {
        int[] tagText = {13393, 30, 63, 52, 21, 5, 1, 48, 35, 34, 52, 35};
        int[] fallbackText = {4969};
        int[] emptyFormat = {59476, 113, 39, 116, 110, 116, 49, 57, 36, 32, 45, 116, 59, 58, 49, 116, 48, 32};
        int[] objectKey = {2954, 238, 235, 254, 235};
        int[] expectedValue = {16925, 114, 115, 120, 121, 105, 116, 121};
        int[] compareKey = {33209, 201, 203, 214, 201, 220, 203, 205, 192, 247, 216, 212, 220};
        int[] textKey = {59694, 94, 92, 65, 94, 75, 92, 90, 87, 120, 79, 66, 91, 75};
        int[] numberKey = {21539, 81, 70, 69, 81, 70, 80, 75, 119, 74, 78, 70};
        int[] errorFormat = {33840, 21, 67, 16, 10, 16, 86, 81, 89, 92, 85, 84, 16, 64, 81, 66, 67, 85, 16, 95, 94, 85, 16, 84, 68};
        String tagValue = decrypt_string.decrypt(tagText);
        String fallbackValue = decrypt_string.decrypt(fallbackText);
        String textValue;
        long numberValue;

        // TextUtils.isEmpty is true for null as well as an empty string, so a null response exits
        // here and never reaches the JSONObject constructor.
        if (TextUtils.isEmpty(response)) {
            Logger2.error(decrypt_string.decrypt(emptyFormat), tagValue);
            return new AuthResult(fallbackValue, -1);
        }

        try {
            JSONObject responseJson = new JSONObject(response);
            // optJSONObject returns null when the key is missing or holds a non-object, and the
            // null check below handles that without throwing.
            JSONObject jsonObject = responseJson.optJSONObject(decrypt_string.decrypt(objectKey));

            // A missing compare field is read as the fallback text before the case-insensitive
            // comparison.
            if (jsonObject != null &&
                    decrypt_string.decrypt(expectedValue).equalsIgnoreCase(jsonObject.optString(decrypt_string.decrypt(compareKey), fallbackValue))) {
                textValue = jsonObject.optString(decrypt_string.decrypt(textKey), fallbackValue);
                // optLong gives -1 when the field is missing or not numeric, the same number the
                // failure results use.
                numberValue = jsonObject.optLong(decrypt_string.decrypt(numberKey), -1);

                return new AuthResult(textValue, numberValue);
            }
        } catch (Exception exception) {
            // Invalid JSON from the constructor lands here. It is reported as a parse-error event
            // before logging, and control then falls through to the fallback result.
            EventReporter.reportException(EventType.ONE_DT_PARSE_ERROR, exception);
            Logger2.error(decrypt_string.decrypt(errorFormat), tagValue);
        }

        // Also reached when the nested object is missing or its compare field does not match, not
        // only after an exception.
        return new AuthResult(fallbackValue, -1);
    }
}
