/*
 * Converts JSON text to an encrypted or encoded form, and unwraps encrypted server responses back
 * into JSON. The outgoing paths (loadJson, loadBytes and their wrappers buildCacheResult and
 * loadResult) produce a Pair whose first value is 4 when the encryptor gave output and 3 when the
 * text was only passed through parseJsonPair. The wrappers then turn that Pair into an
 * EncodedPayload with headers. Incoming data goes from loadFromResponse either to parseBytes for a
 * byte body, or to mergeDecrypted and decryptContent for a JSON wrapper. Most failures fall back
 * to plain parsing or return null, and some report a numeric status through TaskExecutor.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.bytedance.sdk.component.net.DownloadResponse;
import com.bytedance.sdk.component.net.helper.HeaderChecker;
import com.bytedance.sdk.component.panglearmor.EventBus;
import com.bytedance.sdk.component.utils.CodecUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.cache.GzipUtils;
import com.bytedance.sdk.openadsdk.core.model.EncodedPayload;
import com.bytedance.sdk.openadsdk.core.request.TaskExecutor;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EncryptedJsonCache {


    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a half-built instance.
     */
    private static volatile EncryptedJsonCache instance;

    /**
     * Shared fallback for every encryption path, so a failed encryption still yields a status-3
     * Pair instead of null.
     */
    private Pair<Integer, JSONObject> parseFallback(String text) {
        return parseJsonPair(text);
    }

    public static EncryptedJsonCache getInstance() {
        if (instance == null) {
            synchronized (EncryptedJsonCache.class) {
                if (instance == null) {
                    instance = new EncryptedJsonCache();
                }
            }
        }
        return instance;
    }


    /**
     * Returns null unless the text is non-empty, the encryptor is enabled and its output
     * Base64-encodes to a non-empty string. Any exception also gives null, which
     * loadJsonOrFallback treats as a failure.
     */
    public JSONObject encryptToJson(String raw) {
        if (TextUtils.isEmpty(raw))
            return null;
        if (!EventBus.isEnabled())
            return null;
        try {
            byte[] enc = EventBus.getInstance().encrypt(raw.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            if (enc == null)
                return null;
            // With Base64.DEFAULT, Android wraps long output with line breaks.
            String base64 = Base64.encodeToString(enc, Base64.DEFAULT);
            if (TextUtils.isEmpty(base64))
                return null;
            JSONObject root = new JSONObject();
            root.put(decrypt_string.decrypt(new int[]{35803, 182, 190, 168, 168, 186, 188, 190}), base64);
            root.put(decrypt_string.decrypt(new int[]{61606, 197, 223, 214, 206, 195, 212}), 4);
            return root;
        } catch (Throwable ignore) {
        }
        return null;
    }

    /**
     * Used for the cache path: loadJson is called with report false, so no status is reported from
     * here. Any exception is swallowed, leaving the payload with whatever headers and JSON were
     * set before it.
     */
    public EncodedPayload buildCacheResult(String raw) {
        JSONObject json = new JSONObject();
        final EncodedPayload tmpRes = new EncodedPayload();
        String type = decrypt_string.decrypt(new int[]{24076, 58, 34, 56, 34, 58, 34, 58});
        Map<String, String> dataMap = new HashMap<>();
        try {
            tmpRes.setRawLength(raw.length());
            Pair<Integer, JSONObject> decrypt = getInstance().loadJson(raw, false);
            // Starts at 3 so that a null Pair or a null first value is treated like plain parsing,
            // which adds no headers.
            int flag = 3;
            if (decrypt != null) {
                json = decrypt.second;
                if (decrypt.first != null) {
                    flag = decrypt.first;
                }
            }
            json.put(decrypt_string.decrypt(new int[]{49325, 204, 201, 242, 222, 201, 198, 242, 219, 200, 223, 222, 196, 194, 195}), SdkConstants.SDK_VERSION);
            json.put(decrypt_string.decrypt(new int[]{34506, 186, 166, 191, 173, 163, 164, 149, 188, 175, 184, 185, 163, 165, 164}), type);
            // Headers are added only for results other than plain parsing; in practice that is 4
            // from an encrypted result.
            if (flag != 3) {
                dataMap.put(decrypt_string.decrypt(new int[]{27773, 5, 80, 28, 25, 80, 14, 25, 22, 80, 11, 24, 15, 14, 20, 18, 19}), SdkConstants.SDK_VERSION);
                dataMap.put(decrypt_string.decrypt(new int[]{64391, 255, 170, 247, 235, 242, 224, 238, 233, 170, 241, 226, 245, 244, 238, 232, 233}), type);
                dataMap.put(decrypt_string.decrypt(new int[]{52381, 229, 176, 237, 250, 241, 254, 228, 237, 245, 248, 239}), String.valueOf(flag));
            }
        } catch (Throwable ignore) {
        }
        tmpRes.setHeaders(dataMap);
        tmpRes.setJson(json);
        return tmpRes;
    }

    /**
     * Always tagged 3; the parsed object comes straight from CodecUtils.encodeToJson and may be
     * whatever that returns for the text.
     */
    public Pair<Integer, JSONObject> parseJsonPair(String text) {
        return new Pair<>(3, (JSONObject) CodecUtils.encodeToJson(text));
    }

    /**
     * Byte-producing counterpart of loadJson. An empty input, disabled encryption or an exception
     * all lead to parseJsonPair. An exception is logged first.
     */
    public Pair<Integer, ?> decodeOrParse(String raw) {
        try {
            if (!TextUtils.isEmpty(raw) && AdSdkContext.get().isEncryptionEnabled()) {
                return loadBytes(raw, decrypt_string.decrypt(new int[]{39647, 184, 186, 171, 128, 190, 187, }));
            }
        } catch (Throwable e) {
            LogUtils.error(e.getMessage());
        }
        return parseJsonPair(raw);
    }

    /**
     * For type 4 the payload carries the encrypted bytes plus four headers and no JSON. Otherwise
     * it carries the parsed JSON with two added fields and an empty header map.
     */
    public EncodedPayload loadResult(String raw) {
        Pair<Integer, ?> decrypt;
        EncodedPayload tmpRes = new EncodedPayload();
        try {
            Map<String, String> header = new HashMap<>();
            tmpRes.setRawLength(raw.length());
            JSONObject json = null;
            byte[] bytes = null;
            decrypt = getInstance().decodeOrParse(raw);
            String type = decrypt_string.decrypt(new int[]{34593, 23, 15, 21, 15, 23, 15, 23});
            // type 4 carries encrypted bytes, anything else a JSON body
            if (decrypt != null) {
                if (decrypt.first != null && (int) decrypt.first == 4) {
                    bytes = (byte[]) decrypt.second;
                } else {
                    json = (JSONObject) decrypt.second;
                }
            }
            if (decrypt != null && decrypt.first != null && (int) decrypt.first == 4) {
                header.put(decrypt_string.decrypt(new int[]{52418, 186, 239, 163, 166, 239, 177, 166, 169, 239, 180, 167, 176, 177, 171, 173, 172}), SdkConstants.SDK_VERSION);
                header.put(decrypt_string.decrypt(new int[]{28627, 171, 254, 163, 191, 166, 180, 186, 189, 254, 165, 182, 161, 160, 186, 188, 189}), type);
                header.put(decrypt_string.decrypt(new int[]{59118, 150, 195, 158, 137, 130, 141, 151, 158, 134, 139, 156}), String.valueOf(decrypt.first));
                header.put(decrypt_string.decrypt(new int[]{54622, 29, 49, 48, 42, 59, 48, 42, 115, 10, 39, 46, 59}), decrypt_string.decrypt(new int[]{266, 107, 122, 122, 102, 99, 105, 107, 126, 99, 101, 100, 37, 101, 105, 126, 111, 126, 39, 121, 126, 120, 111, 107, 103}));
                tmpRes.setBytes(bytes);
                tmpRes.setHeaders(header);
                return tmpRes;
            } else {
                json.put(decrypt_string.decrypt(new int[]{41987, 98, 103, 92, 112, 103, 104, 92, 117, 102, 113, 112, 106, 108, 109}), SdkConstants.SDK_VERSION);
                json.put(decrypt_string.decrypt(new int[]{62153, 185, 165, 188, 174, 160, 167, 150, 191, 172, 187, 186, 160, 166, 167}), type);
                tmpRes.setJson(json);
                tmpRes.setHeaders(header);
                return tmpRes;
            }
        } catch (Throwable ignore) {
        }
        return tmpRes;
    }

    /**
     * Tries encryptToJson first. The result counts only if it holds a non-empty value under the
     * checked key. Otherwise the text is parsed plainly and tagged 3.
     */
    private Pair<Integer, JSONObject> loadJsonOrFallback(String raw, boolean report) {
        JSONObject encrypted = (EventBus.isEnabled()) ? encryptToJson(raw) : null;
        if (encrypted != null && !TextUtils.isEmpty(encrypted.optString(decrypt_string.decrypt(new int[]{54713, 212, 220, 202, 202, 216, 222, 220})))) {
            return new Pair<>(4, encrypted);
        }
        if (EventBus.isEnabled() && report) {
            // Status 3 is reported only when report is set and the encryptor is enabled but produced no
            // usable result.
            TaskExecutor.getInstance().reportTimed(3, -1L, null);
        }
        return parseFallback(raw);
    }

    /**
     * Reverses loadBytes by decrypting and then gunzipping. An empty result reports status 1 when
     * decryption gave nothing, and status 2 when decryption gave bytes but gunzip gave no text.
     * Null or empty input, and exceptions, return null without any report.
     */
    private static String decodeBytes(byte[] bytes, String scene) {
        try {
            if (bytes != null && bytes.length != 0) {
                byte[] dec = EventBus.getInstance().decrypt(bytes);
                String text = GzipUtils.gunzipToString(dec);
                if (TextUtils.isEmpty(text)) {
                    int st = (dec == null || dec.length == 0) ? 1 : 2;
                    TaskExecutor.getInstance().reportTimed(st, -1L, scene);
                    return null;
                }
                return text;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Entry point for the JSON form. It goes to the encrypted path only when the SDK context
     * enables encryption, and otherwise (or after a logged exception) it parses plainly with
     * status 3.
     */
    public Pair<Integer, JSONObject> loadJson(String raw, boolean report) {
        try {
            if (AdSdkContext.get().isEncryptionEnabled()) {
                return loadJsonOrFallback(raw, report);
            }
        } catch (Throwable e) {
            LogUtils.error(e.getMessage());
        }
        return parseJsonPair(raw);
    }

    /**
     * Gzips before encrypting, mirroring decodeBytes, which decrypts before gunzipping. A null or
     * empty ciphertext reports status 3 with the scene, but only if the encryptor is enabled, and
     * then falls back to plain parsing.
     */
    public Pair<Integer, ?> loadBytes(String raw, String scene) {
        if (TextUtils.isEmpty(raw))
            return parseFallback(raw);
        byte[] enc = null;
        if (EventBus.isEnabled()) {
            byte[] gz = GzipUtils.gzipCompress(raw.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            enc = EventBus.getInstance().encrypt(gz);
        }
        if (enc == null || enc.length == 0) {
            if (EventBus.isEnabled()) {
                TaskExecutor.getInstance().reportTimed(3, -1L, scene);
            }
            return parseFallback(raw);
        }
        return new Pair<Integer, byte[]>(4, enc);
    }

    /**
     * The Boolean is false when the body was handled as encrypted bytes, and true when it was read
     * as a JSON wrapper. On the true path the JSON may be null if the body was null or did not
     * parse.
     */
    public static Pair<Boolean, JSONObject> loadFromResponse(DownloadResponse resp, String scene, boolean keepTag) {
        if (HeaderChecker.isEventStream(resp.getHeaders())) {
            return new Pair<>(false, parseBytes(resp.getBodyBytes(), scene));
        }
        final String digestValue = resp.getBodyString();
        // A non-null body that matches none of the four text checks is not treated as a JSON
        // wrapper and is decoded as bytes instead.
        if (digestValue != null && !digestValue.startsWith(decrypt_string.decrypt(new int[]{5861, 158, })) && !digestValue.endsWith(decrypt_string.decrypt(new int[]{56494, 211, })) && !digestValue.contains(decrypt_string.decrypt(new int[]{38886, 139, 131, 149, 149, 135, 129, 131, })) && !digestValue.contains(decrypt_string.decrypt(new int[]{49187, 64, 90, 83, 75, 70, 81, }))) {
            return new Pair<>(false, parseBytes(resp.getBodyBytes(), scene));
        }
        JSONObject outer = null;
        if (digestValue != null) {
            try {
                outer = new JSONObject(digestValue);
            } catch (JSONException e) {
                e.printStackTrace();
                outer = null;
            }
        }
        return new Pair<>(true, mergeDecrypted(outer, true, keepTag));
    }

    /**
     * Returns the wrapper itself when its content decrypts to empty text or when the decrypted
     * text is not valid JSON. Only a successful parse replaces the wrapper with the inner object.
     */
    public static JSONObject mergeDecrypted(JSONObject outer, boolean report, boolean keepTag) {
        if (outer == null)
            return null;
        try {
            String inner = decryptContent(outer, report);
            String key = decrypt_string.decrypt(new int[]{9400, 217, 205, 219, 204, 209, 215, 214, 231, 200, 202, 209, 219, 221, });
            // The tag is read from the wrapper before the inner object replaces it, so it can be
            // copied across when keepTag is set.
            String tag = outer.optString(key, decrypt_string.decrypt(new int[]{57713, }));
            if (TextUtils.isEmpty(inner))
                return outer;
            JSONObject decrypted = new JSONObject(inner);
            if (keepTag) {
                try {
                    decrypted.put(key, tag);
                } catch (Throwable ignore) {
                }
            }
            return decrypted;
        } catch (Exception e) {
            return outer;
        }
    }

    /**
     * Reads a numeric type and a content string from the wrapper. Type 3 is decoded with
     * CodecUtils, type 4 is decrypted, and any other type (including a missing one, read as -1)
     * returns the content unchanged. optString gives an empty string when the key is absent. An
     * exception returns null.
     */
    public static String decryptContent(JSONObject outer, boolean report) {
        if (outer == null)
            return null;
        try {
            String typeKey = decrypt_string.decrypt(new int[]{7913, 138, 144, 153, 129, 140, 155, });
            int type = outer.optInt(typeKey, -1);
            String contentKey = decrypt_string.decrypt(new int[]{31350, 27, 19, 5, 5, 23, 17, 19, });
            String body = outer.optString(contentKey);
            String result = body;
            if (type == 3) {
                result = CodecUtils.decode(body);
            } else if (type == 4) {
                result = EventBus.getInstance().decryptString(body);
                // Status 1 is reported only when report is set and decryption gave empty text.
                if (TextUtils.isEmpty(result) && report) {
                    TaskExecutor.getInstance().reportTimed(1, -1L, null);
                }
            }
            return result;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Returns null when decodeBytes gives no text or the text is not valid JSON. The byte-level
     * failures have already been reported inside decodeBytes.
     */
    public static JSONObject parseBytes(byte[] bytes, String scene) {
        try {
            String text = decodeBytes(bytes, scene);
            if (!TextUtils.isEmpty(text))
                return new JSONObject(text);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
