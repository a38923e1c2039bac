package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;

import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON payload for ad events.
 */
public final class PayloadBuilder {
    private static int stateIndex = 1;
    private static int lastIndex;
    private static char gridWidth = '\u0006';
    private static char[] charTable = {};

    public static JSONObject buildParams(String methodName, ReportSender reportSender, boolean includeFlag, SessionConfig sessionConfig) {
        JSONObject params = new JSONObject();
        String marker = decrypt_string.decrypt(new int[]{});
        try {
            if (includeFlag) {
                params.put(decodeChars((byte) (TextUtils.lastIndexOf(marker, '0', 0, 0) + 116), decrypt_string.decrypt(new int[]{}), ImageFormat.getBitsPerPixel(0) + 3).intern(), true);
                stateIndex = (lastIndex + 105) % 128;
            }
            if (sessionConfig.isClosed()) {
                int counter = lastIndex + 35;
                stateIndex = counter % 128;
                String encodedKey = decrypt_string.decrypt(new int[]{});
                if (counter % 2 == 0) {
                    params.put(decodeChars((byte) (66 >> android.os.Process.getGidForName(marker)), encodedKey, 5 - TextUtils.getOffsetBefore(marker, 1)).intern(), false);
                } else {
                    params.put(decodeChars((byte) (59 - android.os.Process.getGidForName(marker)), encodedKey, 5 - TextUtils.getOffsetBefore(marker, 0)).intern(), true);
                }
            }
            params.put(decodeChars((byte) (Drawable.resolveOpacity(0, 0) + 94), decrypt_string.decrypt(new int[]{}), TextUtils.lastIndexOf(marker, '0', 0, 0) + 5).intern(), methodName);
        } catch (JSONException e) {
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Logger2.log(decodeChars((byte) (72 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)), decrypt_string.decrypt(new int[]{}), 26 - TextUtils.indexOf(marker, marker)).intern(), decodeChars((byte) ((android.os.Process.myTid() >> 22) + 118), decrypt_string.decrypt(new int[]{}), (KeyEvent.getMaxKeyCode() >> 16) + 51).intern(), e);
        }
        JsonUtils.attach(params, reportSender.getCommonParams());
        JsonUtils.attach(params, reportSender.getExtraParams());
        stateIndex = (lastIndex + 71) % 128;
        return params;
    }

    // Decodes character pairs by substituting them through the grid table.
    private static String decodeChars(byte shift, String encoded, int length) {
        char[] input;
        if (encoded != null) {
            input = encoded.toCharArray();
        } else {
            input = null;
        }
        synchronized (SharedState.lock) {
            char[] table = charTable;
            char width = gridWidth;
            char[] output = new char[length];
            try {
                if (length % 2 != 0) {
                    length--;
                    output[length] = (char) (input[length] - shift);
                }
            } catch (Throwable e) {
                throw new IllegalMonitorStateException();
            }
            if (length > 1) {
                SharedState.pendingIndex = 0;
                while (SharedState.pendingIndex < length) {
                    SharedState.keyIndex = input[SharedState.pendingIndex];
                    SharedState.pendingByte = input[SharedState.pendingIndex + 1];
                    if (SharedState.keyIndex == SharedState.pendingByte) {
                        output[SharedState.pendingIndex] = (char) (SharedState.keyIndex - shift);
                        output[SharedState.pendingIndex + 1] = (char) (SharedState.pendingByte - shift);
                    } else {
                        SharedState.pendingChar = SharedState.keyIndex / width;
                        SharedState.lastFlag = SharedState.keyIndex % width;
                        SharedState.siteId = SharedState.pendingByte / width;
                        SharedState.adnwId = SharedState.pendingByte % width;
                        if (SharedState.lastFlag == SharedState.adnwId) {
                            SharedState.pendingChar = (SharedState.pendingChar + width - 1) % width;
                            SharedState.siteId = (SharedState.siteId + width - 1) % width;
                            output[SharedState.pendingIndex] = table[SharedState.pendingChar * width + SharedState.lastFlag];
                            output[SharedState.pendingIndex + 1] = table[SharedState.siteId * width + SharedState.adnwId];
                        } else if (SharedState.pendingChar == SharedState.siteId) {
                            SharedState.lastFlag = (SharedState.lastFlag + width - 1) % width;
                            SharedState.adnwId = (SharedState.adnwId + width - 1) % width;
                            output[SharedState.pendingIndex] = table[SharedState.pendingChar * width + SharedState.lastFlag];
                            output[SharedState.pendingIndex + 1] = table[SharedState.siteId * width + SharedState.adnwId];
                        } else {
                            output[SharedState.pendingIndex] = table[SharedState.pendingChar * width + SharedState.adnwId];
                            output[SharedState.pendingIndex + 1] = table[SharedState.siteId * width + SharedState.lastFlag];
                        }
                    }
                    SharedState.pendingIndex += 2;
                }
            }
            return new String(output);
        }
    }

}
