/*
 * Uploads cached event entries in batches, and single JSON objects, over HTTP, using settings read
 * from a lazily fetched loader context. In the batch path, upload collects reporting details from
 * matching entries and reshapes every entry through decorateRequests. It then lets the upload
 * config build and optionally encode a body, sends it synchronously with sendRequest, and fires an
 * asynchronous copy of the same bytes to a backup URL through postBytes. A reply is judged by a
 * status field check and by verifyResponse, which checks a signed timestamp against a bundled
 * public key. All methods share the single cached config field.
 */
package com.bytedance.sdk.component.net.response;

import android.text.TextUtils;

import com.bytedance.sdk.component.eventlog.api.LoaderContext;
import com.bytedance.sdk.component.eventlog.api.CacheEntry;
import com.bytedance.sdk.component.net.api.NetConfig;
import com.bytedance.sdk.component.net.api.UploadConfig;
import com.bytedance.sdk.component.net.api.http.HttpCall;
import com.bytedance.sdk.component.net.api.http.HttpCallback;
import com.bytedance.sdk.component.net.api.http.HttpResponse;
import com.bytedance.sdk.component.net.api.http.RequestBuilder;
import com.bytedance.sdk.component.net.api.http.Uploader;
import com.bytedance.sdk.component.net.exec.NetClients;
import com.bytedance.sdk.component.payload.json.EventRecord;
import com.bytedance.sdk.component.log.CacheLog;
import com.bytedance.sdk.component.log.TaggedLogger;
import com.bytedance.sdk.component.net.exec.retry.result.UploadResult;
import com.common.decrypt_string;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Both upload overloads return null instead of a result when networking is disabled, the upload
 * config is missing, or there is nothing to send, so callers must handle a null result.
 */
public class SignedResponseHandler implements Uploader<CacheEntry> {
    private final String label = decrypt_string.decrypt(new int[]{56226, 218, 143, 210, 197, 206, 193, 219, 210, 202, 199, 208});
    /**
     * Computed once per instance at construction, then passed unchanged to buildBody on every
     * batch upload.
     */
    private final boolean markerFileFound = anyMarkerFileExists();

    /**
     * Static, so one formatter serves every instance; Locale.US keeps the rendered text
     * independent of the device locale.
     */
    private static final SimpleDateFormat dateFormat =
            new SimpleDateFormat(decrypt_string.decrypt(new int[]{2016, 153, 153, 153, 153, 205, 173, 173, 205, 132, 132, 192, 168, 168, 218, 141, 141, 218, 147, 147}), Locale.US);
    /**
     * Null until getConfig first runs; upload reads this field directly only after getConfig has
     * already been called in the same method.
     */
    private LoaderContext config;

    /**
     * True if either of two fixed paths exists; any exception while checking, such as a denied
     * file access, is reported as false.
     */
    private static boolean anyMarkerFileExists() {
        String firstPath = decrypt_string.decrypt(new int[]{64744, 199, 155, 145, 155, 156, 141, 133, 199, 138, 129, 134, 199, 155, 157});
        String secondPath = decrypt_string.decrypt(new int[]{34635, 100, 56, 50, 56, 63, 46, 38, 100, 51, 41, 34, 37, 100, 56, 62});
        try {
            return new File(firstPath).exists() || new File(secondPath).exists();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The lookup is repeated on each call for as long as the fetched context is null; once
     * non-null it is cached for the handler's lifetime.
     */
    private LoaderContext getConfig() {
        if (config == null) {
            config = NetClients.get(decrypt_string.decrypt(new int[]{18148, 135, 151, 142})).getContext();
        }
        return config;
    }

    /**
     * Parses an embedded Base64 X.509 key on every call with no caching, so each signature check
     * pays the parse cost again.
     */
    private static PublicKey loadPublicKey() throws Exception {
        KeyFactory keyFactory = KeyFactory.getInstance(decrypt_string.decrypt(new int[]{41459, 161, 160, 178}));

        byte[] bytes = android.util.Base64.decode(
                decrypt_string.decrypt(new int[]{42860, 33, 42, 27, 27, 40, 61, 53, 38, 39, 3, 54, 37, 4, 26, 15, 34, 45, 61, 41, 46, 46, 61, 45, 40, 63, 27, 45, 27, 63, 45, 38, 46, 45, 39, 24, 6, 36, 46, 91, 60, 40, 7, 10, 0, 42, 0, 89, 14, 52, 88, 20, 67, 94, 89, 1, 41, 85, 20, 94, 67, 47, 90, 7, 8, 102, 84, 27, 58, 11, 22, 52, 42, 5, 47, 90, 91, 38, 20, 71, 1, 9, 28, 24, 25, 93, 4, 32, 89, 88, 52, 11, 2, 60, 2, 37, 71, 45, 26, 20, 52, 4, 41, 11, 34, 67, 71, 40, 54, 57, 1, 30, 62, 60, 8, 26, 46, 71, 57, 54, 41, 47, 45, 27, 41, 45, 45, 61, 81, 81}).getBytes(Charset.forName(decrypt_string.decrypt(new int[]{39871, 234, 235, 249, 146, 135}))),
                android.util.Base64.NO_WRAP
        );

        X509EncodedKeySpec spec = new X509EncodedKeySpec(bytes);
        return keyFactory.generatePublic(spec);
    }

    /**
     * Rebuilds each entry as a new JSON object under the same key, priority and source. An entry
     * whose reshaping throws is logged and dropped, so the returned list can be shorter than the
     * input.
     */
    public List<CacheEntry> decorateRequests(List<CacheEntry> requests) {
        List<CacheEntry> decorated = new java.util.ArrayList<>();
        String firstKey = decrypt_string.decrypt(new int[]{20019, 95, 82, 81, 86, 95});
        String nestedKey = decrypt_string.decrypt(new int[]{23213, 221, 204, 223, 204, 192, 222});
        for (CacheEntry r : requests) {
            try {
                JSONObject enriched = new JSONObject();
                JSONObject payload = r.getJson();

                String firstValue = payload.optString(firstKey);
                // optString yields an empty string for a missing key, which triggers the fallback
                // to the second key.
                if (TextUtils.isEmpty(firstValue)) {
                    firstValue = payload.optString(decrypt_string.decrypt(new int[]{17692, 121, 106, 121, 114, 104}));
                }
                enriched.putOpt(decrypt_string.decrypt(new int[]{17692, 121, 106, 121, 114, 104}), firstValue);

                // A missing or non-numeric time field falls back to the current time, so every
                // output carries both a numeric and a formatted time.
                long newTimestamp = payload.optLong(decrypt_string.decrypt(new int[]{19207, 98, 113, 98, 105, 115, 88, 115, 116}), System.currentTimeMillis());
                enriched.putOpt(decrypt_string.decrypt(new int[]{4078, 130, 129, 141, 143, 130, 177, 154, 135, 131, 139, 177, 131, 157}), newTimestamp);
                String human = dateFormat.format(new Date(newTimestamp));
                enriched.putOpt(decrypt_string.decrypt(new int[]{58286, 202, 207, 218, 203, 218, 199, 195, 203}), human);

                JSONObject nestedObject = new JSONObject();
                // A payload that already has both the nested key and the second key is treated as
                // already shaped and its nested object is reused. Otherwise every top-level key
                // except firstKey is copied into a fresh nested object. If the nested value is not
                // a JSON object, optJSONObject returns null and putOpt then skips the key.
                if (payload.has(nestedKey) && payload.has(decrypt_string.decrypt(new int[]{17692, 121, 106, 121, 114, 104}))) {
                    nestedObject = payload.optJSONObject(nestedKey);
                } else {
                    Iterator<String> keys = payload.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        if (!TextUtils.equals(key, firstKey)) {
                            nestedObject.putOpt(key, payload.opt(key));
                        }
                    }
                }
                enriched.putOpt(nestedKey, nestedObject);

                CacheEntry replaced = new EventRecord(r.getKey(), enriched);
                replaced.setPriority(r.getPriority());
                replaced.setSource(r.getSource());
                decorated.add(replaced);
            } catch (Exception e) {
                // The failed entry is left out of the result while the rest of the batch
                // continues.
                TaggedLogger.logError(e.getMessage(), getConfig());
            }
        }
        return decorated;
    }

    @Override
    public UploadResult upload(List<CacheEntry> requests) {
        NetConfig cfg = getConfig().getNetConfig();
        boolean matched = false;
        String statKey;
        String statLabel;
        String statSuffix;
        byte[] fixedBytes;
        UploadResult response;
        try {
            if (cfg == null || !cfg.isEnabled()) {
                return null;
            }
            UploadConfig clientConfig = cfg.getUploadConfig();
            if (clientConfig == null) {
                return null;
            }
            if (requests == null || requests.isEmpty()) {
                return null;
            }

            List<CacheEntry> prepared = new ArrayList<>();

            statKey = decrypt_string.decrypt(new int[]{19705});
            statLabel = decrypt_string.decrypt(new int[]{5957, 116, 54, 49, 55, 32, 52, 44, 33});
            statSuffix = decrypt_string.decrypt(new int[]{44186, 168, 244, 254, 232, 255, 235, 243, 254});

            for (CacheEntry r : requests) {
                // This call fills the config field, which the CacheLog calls below read directly.
                String decision = CacheLog.getSecondaryValue(r, getConfig());
                if (TextUtils.equals(decrypt_string.decrypt(new int[]{18413, 158, 133, 130, 154}), decision)) {
                    statKey = CacheLog.extractReason(r.getJson(), config);
                    if (!matched) {
                        statLabel = CacheLog.buildIdentity(r, config);
                    } else {
                        statSuffix = CacheLog.buildIdentity(r, config);
                        statLabel = statSuffix;
                    }
                    matched = true;
                }
                prepared.add(r);
            }

            int v = clientConfig.getVersion();
            if (prepared.isEmpty()) {
                return null;
            }

            // decorateRequests may drop entries, so the body can hold fewer records than requests.
            JSONObject body = clientConfig.buildBody(decorateRequests(prepared), markerFileFound);

            // A null result from encode selects the plain JSON path below, which wraps the body,
            // serializes it as UTF-8 and uses buildHeaders instead of the version headers.
            fixedBytes = clientConfig.encode(body, v);
            if (fixedBytes != null) {
                Map<String, String> headers = buildVersionHeaders(v);
                response = sendRequest(fixedBytes, headers, describeVersion(v));
            } else {
                body = clientConfig.wrap(body);
                fixedBytes = toBytes(body);
                Map<String, String> headers = buildHeaders(body);
                response = sendRequest(fixedBytes, headers,
                        decrypt_string.decrypt(new int[]{24296, 137, 152, 152, 132, 129, 139, 137, 156, 129, 135, 134, 199, 130, 155, 135, 134, 211, 200, 139, 128, 137, 154, 155, 141, 156, 213, 157, 156, 142, 197, 208}));
            }
            if (!matched) {
                return response;
            }
        } catch (Throwable e) {
            TaggedLogger.logError(decrypt_string.decrypt(new int[]{13192, 198, 237, 252, 201, 248, 225, 193, 229, 248, 228}),
                    decrypt_string.decrypt(new int[]{48367, 154, 159, 131, 128, 142, 139, 170, 153, 138, 129, 155, 207, 138, 157, 157, 128, 157}) + e.getMessage(),
                    getConfig());
            // 509 marks an exception in this method, distinct from 510 and 511 raised inside
            // sendRequest and 512 or 513 from the signature check.
            return new UploadResult(false, 509, e.getMessage(), false, decrypt_string.decrypt(new int[]{64318, 91, 76, 76, 81, 76}));
        }
        int len = fixedBytes != null ? fixedBytes.length : 0;
        if (response != null) {
            // The report label joins statLabel and statSuffix. With one matching entry, statSuffix
            // keeps its initial value. With two matches, both halves are the second entry's
            // identity.
            CacheLog.buildReportJson(response.success, response.code, response.message, statLabel + decrypt_string.decrypt(new int[]{14182, 26}) + statSuffix, len, statKey);
        }
        return response;
    }

    /**
     * Sends synchronously to the batch URL. The caller's headers are applied first and the config
     * header last, so the config header wins a name clash. Every failure becomes an UploadResult
     * rather than an exception.
     */
    private UploadResult sendRequest(byte[] body, Map<String, String> headers, String paramKey) {
        String traceValue = decrypt_string.decrypt(new int[]{40348, 249, 238, 238, 243, 238});
        try {
            NetConfig cfg = getConfig().getNetConfig();
            // cfg and clientConfig are not null-checked here; upload has already checked them, and
            // a null would still be caught below as 511.
            UploadConfig clientConfig = cfg.getUploadConfig();
            RequestBuilder builder = clientConfig.newRequest();
            builder.url(clientConfig.getBatchUrl());
            if (headers != null) {
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    builder.header(e.getKey(), e.getValue());
                }
            }
            builder.body(paramKey, body);
            builder.header(decrypt_string.decrypt(new int[]{28797, 40, 14, 24, 15, 80, 60, 26, 24, 19, 9}), cfg.getHeaderValue());
            HttpResponse response = builder.execute();

            // 510 means the client produced no response object.
            if (response == null) {
                return new UploadResult(false, 510,
                        decrypt_string.decrypt(new int[]{56813, 191, 190, 189, 205, 164, 190, 205, 163, 184, 161, 161}),
                        false, decrypt_string.decrypt(new int[]{40556, 9, 30, 30, 3, 30}));
            }
            int duplicateRes = 0;
            boolean successful = false;
            // The body is parsed only for a successful response with a non-empty body. Unparseable
            // JSON jumps to the catch and yields 511.
            if (response.isSuccessful() && !TextUtils.isEmpty(response.getBody())) {
                JSONObject resp = new JSONObject(response.getBody());
                successful = matchesExpectedField(resp);
                // Yields 0 for a valid recent signature, 513 for a stale one and 512 for any other
                // failure.
                duplicateRes = verifyResponse(resp);
            }
            int res = response.getCode();

            if (response.getHeaders() != null) {
                // Map.get gives null when the header is absent, so the trace can end up null even
                // though it started with a default.
                traceValue = response.getHeaders().get(decrypt_string.decrypt(new int[]{45733, 221, 136, 209, 209, 136, 201, 202, 194, 204, 193}));
            }
            // reqSuc flags a 200 reply whose status field did not match. For example, code 200
            // with a mismatched field gives successful false and reqSuc true.
            boolean reqSuc = !successful && res == 200;
            String message = response.getMessage();
            if (message == null || TextUtils.isEmpty(message)) {
                message = decrypt_string.decrypt(new int[]{19252, 112, 113, 114, 117, 97, 120, 96, 20, 123, 127});
            }
            // A signature failure overrides the HTTP result. For example, a 200 reply with a
            // matching field but a timestamp 400 seconds off becomes successful false, code 513,
            // reqSuc true.
            if (duplicateRes != 0) {
                res = duplicateRes;
                message = decrypt_string.decrypt(new int[]{38421, 71, 70, 69, 53, 83, 84, 92, 89});
                reqSuc = true;
                successful = false;
            }

            // The backup copy is sent whenever a response object came back, whatever its outcome.
            // Its result never changes the value returned here.
            postBytes(body, headers, paramKey);
            return new UploadResult(successful, res, message, reqSuc, traceValue);
        } catch (Throwable e) {
            TaggedLogger.logError(decrypt_string.decrypt(new int[]{46127, 97, 74, 91, 110, 95, 70, 102, 66, 95, 67}),
                    decrypt_string.decrypt(new int[]{14149, 48, 53, 41, 42, 36, 33, 0, 51, 32, 43, 49, 101, 32, 55, 55, 42, 55}) + e.getMessage(),
                    getConfig());

            int res = 511;

            return new UploadResult(false, res, e.getMessage(), false, traceValue);
        }
    }

    /**
     * A best-effort mirror: it quietly does nothing when the body is empty, any config level is
     * missing or backup is disabled. Its asynchronous callbacks only log.
     */
    private void postBytes(byte[] body, Map<String, String> headers, String paramKey) {
        if (body == null || body.length == 0) {
            return;
        }

        LoaderContext context = getConfig();
        if (context == null) {
            return;
        }

        NetConfig cfg = context.getNetConfig();
        if (cfg == null) {
            return;
        }
        UploadConfig clientConfig = cfg.getUploadConfig();

        if (clientConfig == null) {
            return;
        }
        if (!clientConfig.isBackupEnabled()) {
            return;
        }
        RequestBuilder builder = clientConfig.newRequest();

        builder.url(clientConfig.getBackupUrl());

        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
        }
        builder.body(paramKey, body);
        builder.header(decrypt_string.decrypt(new int[]{18641, 132, 162, 180, 163, 252, 144, 182, 180, 191, 165}), cfg.getHeaderValue());
        // enqueue returns at once, so this method never blocks the caller's upload.
        builder.enqueue(new HttpCallback() {
            @Override
            public void onResponse(HttpCall call, HttpResponse o) {
                String tag = decrypt_string.decrypt(new int[]{14400, 14, 37, 52, 1, 48, 41, 9, 45, 48, 44});
                if (o != null && o.isSuccessful()) {
                    TaggedLogger.logDebug(tag, decrypt_string.decrypt(new int[]{47719, 8, 9, 53, 2, 20, 23, 8, 9, 20, 2, 93, 71}) + o.getBody(), getConfigFrom(SignedResponseHandler.this));
                } else {
                    TaggedLogger.logDebug(tag,
                            decrypt_string.decrypt(new int[]{26785, 206, 207, 243, 196, 210, 209, 206, 207, 210, 196, 155, 129, 239, 196, 213, 243, 196, 210, 209, 206, 207, 210, 196, 129, 200, 210, 129, 207, 212, 205, 205}),
                            getConfigFrom(SignedResponseHandler.this));
                }
            }

            @Override
            public void onFailure(HttpCall call, IOException iOException) {
                String str = decrypt_string.decrypt(new int[]{36938, 37, 36, 12, 43, 35, 38, 63, 56, 47, 112, 106}) + iOException.getMessage();
                TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{17381, 171, 128, 145, 164, 149, 140, 172, 136, 149, 137}), str, getConfigFrom(SignedResponseHandler.this));
            }
        });
    }

    /**
     * Gives the anonymous callback access to the handler's context, loading it on first use.
     */
    public static LoaderContext getConfigFrom(SignedResponseHandler signedHandler) {
        return signedHandler.getConfig();
    }

    /**
     * Every version gets the content header from describeVersion. Version 4 and above also get two
     * more, one carrying the version number. So v=3 yields one header and v=4 yields three.
     */
    private Map<String, String> buildVersionHeaders(int v) {
        Map<String, String> headers = new HashMap<>();
        if (v >= 4) {
            headers.put(decrypt_string.decrypt(new int[]{46353, 82, 126, 127, 101, 116, 127, 101, 60, 84, 127, 114, 126, 117, 120, 127, 118}),
                    decrypt_string.decrypt(new int[]{23282, 135, 156, 155, 157, 156, 173, 129, 150, 153, 173, 151, 156, 145, 157, 150, 151}));
            headers.put(decrypt_string.decrypt(new int[]{712, 176, 229, 184, 175, 164, 171, 177, 184, 160, 173, 186}), String.valueOf(v));
        }
        headers.put(decrypt_string.decrypt(new int[]{41281, 2, 46, 47, 53, 36, 47, 53, 108, 21, 56, 49, 36}), describeVersion(v));
        return headers;
    }

    /**
     * Version 4 is the cut-over point; the same string is also passed as the body's first argument
     * in sendRequest and in the single upload.
     */
    private String describeVersion(int v) {
        if (v >= 4) {
            return decrypt_string.decrypt(new int[]{60031, 30, 15, 15, 19, 22, 28, 30, 11, 22, 16, 17, 80, 16, 28, 11, 26, 11, 82, 12, 11, 13, 26, 30, 18});
        }
        return decrypt_string.decrypt(new int[]{17114, 187, 170, 170, 182, 179, 185, 187, 174, 179, 181, 180, 245, 181, 185, 174, 191, 174, 247, 169, 174, 168, 191, 187, 183, 225, 174, 174, 247, 190, 187, 174, 187, 231, 187});
    }

    /**
     * The first header is always present; the second is added only when the body has at least one
     * key.
     */
    private Map<String, String> buildHeaders(JSONObject body) {
        Map<String, String> headers = new HashMap<>();
        headers.put(decrypt_string.decrypt(new int[]{34823, 68, 104, 105, 115, 98, 105, 115, 42, 83, 126, 119, 98}),
                decrypt_string.decrypt(new int[]{51666, 179, 162, 162, 190, 187, 177, 179, 166, 187, 189, 188, 253, 184, 161, 189, 188, 233, 242, 177, 186, 179, 160, 161, 183, 166, 239, 167, 166, 180, 255, 234}));

        if (isNotEmpty(body)) {
            headers.put(decrypt_string.decrypt(new int[]{46139, 120, 84, 85, 79, 94, 85, 79, 22, 126, 85, 88, 84, 95, 82, 85, 92}),
                    decrypt_string.decrypt(new int[]{65096, 61, 38, 33, 39, 38, 23, 59, 44, 35, 23, 45, 38, 43, 39, 44, 45}));
        }

        return headers;
    }

    private boolean isNotEmpty(JSONObject json) {
        return json != null && json.length() > 0;
    }

    /**
     * Round-trips the loaded key through its encoding before verifying. A bad key, algorithm or
     * Base64 input throws, which verifyResponse maps to 512.
     */
    private boolean verifySignature(String signedText, String sign) throws Exception {
        byte[] publicKeyBytes = loadPublicKey().getEncoded();
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(publicKeyBytes);
        PublicKey publicKey = KeyFactory.getInstance(decrypt_string.decrypt(new int[]{7651, 177, 176, 162})).generatePublic(x509EncodedKeySpec);
        Signature signature = Signature.getInstance(decrypt_string.decrypt(new int[]{14481, 194, 249, 240, 160, 230, 248, 229, 249, 195, 194, 208}));
        signature.initVerify(publicKey);
        // getBytes() uses the platform default charset, which is UTF-8 on Android.
        signature.update(signedText.getBytes());
        return signature.verify(android.util.Base64.decode(sign.getBytes(Charset.forName(decrypt_string.decrypt(new int[]{51107, 246, 247, 229, 142, 155}))), android.util.Base64.NO_WRAP));
    }

    // 0 when the signature checks out and is recent, 513 when it is older than 300 seconds, 512 otherwise.
    private int verifyResponse(JSONObject json) {
        String separator = decrypt_string.decrypt(new int[]{61212, 67});
        // A null object counts as passing; sendRequest always passes a parsed object.
        if (json == null) {
            return 0;
        }
        try {
            // The field holds a timestamp, a separator and a Base64 signature. A missing field
            // gives an empty string, whose indexOf is -1 and fails the check below.
            String signed = json.optString(decrypt_string.decrypt(new int[]{28217, 74, 102, 74, 80, 94, 102, 77, 74}));
            if (signed == null) {
                return 512;
            }
            int index = signed.indexOf(separator);
            // Requires at least five characters before the separator. For example, a ten-digit
            // seconds value puts the separator at index 10 and passes.
            if (index < 5) {
                return 512;
            }
            String ts = signed.substring(0, index);
            String base64signature = signed.substring(index + 1);
            String prefix = decrypt_string.decrypt(new int[]{51799});
            // Any null in this chain throws and is caught as 512.
            JSONObject securityConfig = getConfig().getNetConfig().getUploadConfig().getSecurityConfig();
            if (securityConfig != null) {
                String prefixKey = decrypt_string.decrypt(new int[]{54375, 3, 2, 17, 14, 4, 2, 56, 14, 3});
                // Once a security config exists, its value replaces the default prefix.
                prefix = securityConfig.optString(prefixKey);
            }
            // The signed text is the prefix, separator and timestamp, so the signature covers only
            // the time, not the rest of the reply.
            if (verifySignature(prefix + separator + ts, base64signature)) {
                // The timestamp is in seconds, and abs counts clock skew in either direction. 300
                // seconds off still passes and 301 returns 513. A non-numeric timestamp throws and
                // becomes 512.
                long diffSecond = Math.abs(System.currentTimeMillis() / 1000 - Long.valueOf(ts));
                if (diffSecond > 300) {
                    return 513;
                }
            } else {
                return 512;
            }
        } catch (Throwable e) {
            return 512;
        }
        return 0;
    }

    /**
     * Null maps to an empty array rather than null, so callers can always read a length.
     */
    public static byte[] toBytes(JSONObject jsonObject) {
        if (jsonObject == null) return new byte[0];
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public UploadResult upload(org.json.JSONObject jsonObject) {
        NetConfig cfg = getConfig().getNetConfig();
        if (cfg == null || !cfg.isEnabled() || jsonObject == null || jsonObject.length() <= 0) {
            return null;
        }
        UploadConfig clientConfig = cfg.getUploadConfig();
        if (clientConfig == null) {
            return null;
        }
        RequestBuilder builder = clientConfig.newRequest();

        builder.url(clientConfig.getSingleUrl());
        int version = clientConfig.getVersion();
        byte[] body = clientConfig.encodeSingle(jsonObject, version);
        // A null from encodeSingle falls back to the wrapped JSON as text, without the version
        // header.
        if (body == null) {
            builder.body(clientConfig.wrap(jsonObject).toString());
        } else {
            builder.body(describeVersion(version), body);
            builder.header(decrypt_string.decrypt(new int[]{54533, 125, 40, 117, 98, 105, 102, 124, 117, 109, 96, 119}), String.valueOf(version));
        }
        String headerValue = cfg.getHeaderValue();
        builder.header(decrypt_string.decrypt(new int[]{18550, 35, 5, 19, 4, 91, 55, 17, 19, 24, 2}), headerValue);
        int statusCode = 0;
        boolean reqSuc = false;
        String desc = decrypt_string.decrypt(new int[]{24356, 65, 86, 86, 75, 86, 4, 81, 74, 79, 74, 75, 83, 74});
        boolean isContentValid = false;
        try {
            HttpResponse result = builder.execute();
            if (result == null) {
                // A null response reports status 0 and leaves both flags false.
                return new UploadResult(false, 0, desc, false, decrypt_string.decrypt(new int[]{50667, 130, 140, 133, 132, 153, 142}));
            }
            if (result.isSuccessful() && !TextUtils.isEmpty(result.getBody())) {
                JSONObject resJson = new JSONObject(result.getBody());
                // -1 when the code is missing, so neither flag is set.
                int code = resJson.optInt(decrypt_string.decrypt(new int[]{21442, 161, 173, 166, 167}), -1);
                desc = resJson.optString(decrypt_string.decrypt(new int[]{10019, 71, 66, 87, 66}),
                        decrypt_string.decrypt(new int[]{44012}));

                reqSuc = code == 20000;
                isContentValid = code == 60005;
            }

            statusCode = result.getCode();
            // For an unsuccessful reply, the HTTP message replaces any description read from the
            // body.
            if (!result.isSuccessful()) {
                desc = result.getMessage();
            }
        } catch (Throwable e) {
            // keep whatever was read before the failure
        }
        // If execute throws, statusCode stays 0 and both flags stay false, with desc at its
        // default.
        return new UploadResult(reqSuc, statusCode, desc, isContentValid, decrypt_string.decrypt(new int[]{4930, 43, 37, 44, 45, 48, 39}));
    }

    /**
     * Compares one response field to a fixed word, ignoring case; null input returns false.
     */
    public boolean matchesExpectedField(JSONObject json) {
        if (json != null) {
            try {
                return json.optString(decrypt_string.decrypt(new int[]{45818, 151, 159, 137, 137, 155, 157, 159}))
                        .equalsIgnoreCase(decrypt_string.decrypt(new int[]{21863, 20, 18, 4, 4, 2, 20, 20}));
            } catch (Throwable ignored) {
            }
        }
        return false;
    }
}
