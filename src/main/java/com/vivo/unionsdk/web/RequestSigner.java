/*
 * Computes a signature over the values of a string map; keys are not included. Values are
 * collected with nulls replaced by a default and URL-decoded, then sorted so HashMap iteration
 * order does not matter. Next they are joined with a separator in front of each, stripped of
 * four-byte UTF sequences and hashed by Wave.waveStringNet. The number is prefixed and
 * URL-encoded. Since only values are signed, swapping two values between keys gives the same
 * signature.
 */
package com.vivo.unionsdk.web;

import android.content.Context;

import com.common.decrypt_string;
import com.vivo.unionsdk.Wave;
import com.vivo.unionsdk.utils.LOG;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RequestSigner {
    /**
     * A null map logs a new Throwable, which records the caller's stack, and returns a default
     * constant. An empty map reaches sortAndJoin, which returns its own default.
     */
    public static String signParams(Context context, HashMap<String, String> params) {
        if (params == null) {
            LOG.e(decrypt_string.decrypt(new int[]{43335, 16, 38, 49, 34, 1, 40, 53, 4, 40, 40,
                    44, 46, 34, 52}), decrypt_string.decrypt(new int[]{34261, 182, 186, 186, 190,
                    188, 176, 166, 133, 180, 167, 180, 184, 166, 245, 188, 166, 245, 187, 160, 185,
                    185}), new Throwable());
            return decrypt_string.decrypt(new int[]{49541});
        }
        return sortAndJoin(context, collectValues(params, true));
    }

    /**
     * Only UnsupportedEncodingException is caught, and in that case the value is added undecoded.
     */
    private static ArrayList<String> collectValues(
            HashMap<String, String> hashMap, boolean decode) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (hashMap != null && !hashMap.isEmpty()) {
            for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                String value = entry.getValue();
                if (value == null) {
                    value = decrypt_string.decrypt(new int[]{61770});
                }
                if (decode) {
                    String charset = decrypt_string.decrypt(new int[]{
                            48290, 247, 246, 228, 143, 154});
                    try {
                        value = URLDecoder.decode(value, charset);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                arrayList.add(value);
            }
        }
        return arrayList;
    }

    /**
     * Collections.sort uses natural String order, so values ["b", "a"] are signed as ["a", "b"].
     * The list is copied into an array to pass it as varargs.
     */
    private static String sortAndJoin(Context context, ArrayList<String> arrayList) {
        String result;
        if (arrayList == null || arrayList.size() <= 0) {
            result = decrypt_string.decrypt(new int[]{2542});
        } else {
            Collections.sort(arrayList);
            String[] values = new String[arrayList.size()];
            for (int i = 0; i < arrayList.size(); i++) {
                values[i] = arrayList.get(i);
            }
            result = encodeAndSign(context, (Object[]) values);
        }
        return result;
    }

    /**
     * A null context or array logs an error and returns the default constant. A null element is
     * replaced by that same default. Any Throwable during building or encoding also returns the
     * default. The while(true) loop works as a for loop whose last pass returns the signed string.
     */
    private static String encodeAndSign(Context cxt, Object... obs) {
        String result = decrypt_string.decrypt(new int[]{41113});
        if (cxt != null && obs != null) {
            try {
                StringBuffer buffer = new StringBuffer();
                int length = obs.length;
                int i = 0;
                while (true) {
                    if (i < length) {
                        Object ob = obs[i];
                        if (ob == null) {
                            ob = result;
                        }
                        // The separator is placed before every element, including the first, so
                        // the joined text always starts with it.
                        buffer.append(decrypt_string.decrypt(new int[]{43474, 232}))
                                .append(ob.toString());
                        i++;
                    } else {
                        // The hash is a long; the result is a fixed prefix followed by its decimal
                        // digits, URL-encoded as a whole.
                        long num = Wave.waveStringNet(removeSupplementaryChars(buffer.toString()));
                        StringBuilder signed = new StringBuilder()
                                .append(decrypt_string.decrypt(new int[]{42531, 17, 95}))
                                .append(num);
                        return URLEncoder.encode(signed.toString(),
                                decrypt_string.decrypt(new int[]{26913, 84, 85, 71, 12, 25}));
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
                return result;
            }
        } else {
            LOG.e(decrypt_string.decrypt(new int[]{47847, 176, 134, 145, 130, 161, 136, 149,
                    164, 136, 136, 140, 142, 130, 148}), decrypt_string.decrypt(new int[]{5094,
                    129, 131, 146, 181, 143, 129, 136, 198, 198, 150, 135, 148, 135, 139, 149,
                    198, 133, 137, 136, 146, 135, 143, 136, 149, 198, 136, 147, 138, 138, 199}));
            return result;
        }
    }

    // Drops 4-byte encoded sequences (lead byte 11110xxx) from the string's bytes
    private static String removeSupplementaryChars(String s) {
        // The string is converted to bytes and back with the same charset, so bytes that are kept
        // come through unchanged.
        String encoding = decrypt_string.decrypt(new int[]{27647, 138, 139, 153, 210, 199});
        try {
            ArrayList<Byte> bytes = new ArrayList<>();
            byte[] bytesArray = s.getBytes(encoding);
            for (int i = 0, length = bytesArray.length; i < length; i++) {
                byte b = bytesArray[i];
                // For a lead byte 0xF0, (b & 248) gives 240, so that byte and the next three are
                // skipped together. Continuation bytes have the form 10xxxxxx and never match. A
                // lead byte with fewer than three bytes after it is kept.
                if ((b & 248) == 240 && length - i >= 4) {
                    i += 3;
                } else {
                    bytes.add(b);
                }
            }
            byte[] newBytesArray = new byte[bytes.size()];
            for (int i = 0, length = newBytesArray.length; i < length; i++) {
                newBytesArray[i] = bytes.get(i);
            }
            return new String(newBytesArray, encoding);
        } catch (Exception e) {
            String message = e.getMessage();
            LOG.e(decrypt_string.decrypt(new int[]{37447, 16, 38, 49, 34, 1, 40, 53, 4, 40, 40,
                    44, 46, 34, 52}), message, e);
            // On any exception the error is logged and a constant is returned instead of the input
            // string.
            return decrypt_string.decrypt(new int[]{19343});
        }
    }
}
