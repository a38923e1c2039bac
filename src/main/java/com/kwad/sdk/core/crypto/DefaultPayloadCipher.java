/*
 * Default transform for network payloads. Outgoing bodies are gzip-compressed, encrypted with the
 * key from SecretKeyUtils slot 0 and Base64-encoded; incoming bodies go through the same steps in
 * reverse. Both directions return their input unchanged if any step throws. Signing is delegated
 * to RequestSigner. fillHeaders adds two headers, one holding the package name plus app tag, which
 * is computed once and kept in a static field.
 */
package com.kwad.sdk.core.crypto;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.utils.AppInfoUtils;
import com.kwad.sdk.utils.SecretKeyUtils;

import java.util.Map;

public final class DefaultPayloadCipher implements PayloadCipher {
    /**
     * Stays null until a Context is available. The fallback returned without a Context is not
     * cached, so later calls try again.
     */
    private static String cachedPackageKey;

    // package name followed by an app-specific suffix, cached once computed
    private static String getPackageKey() {
        if (!TextUtils.isEmpty(cachedPackageKey)) {
            return cachedPackageKey;
        }

        Context context = ServiceProvider.get(ContextService.class).getContext();
        if (context == null) {
            return decrypt_string.decrypt(new int[]{22504});
        }

        String packageName = context.getPackageName();
        // The key is the package name with the app tag appended. For example, package a.b with tag
        // X gives a.bX.
        cachedPackageKey = packageName += AppInfoUtils.getAppTag(context);

        return cachedPackageKey;
    }

    @Override
    public void appendSignature(String url, Map<String, String> params, String timestamp) {
        RequestSigner.addSignature(url, params, timestamp);
    }

    @Override
    public String encryptRequest(String requestData) {
        String charset = decrypt_string.decrypt(new int[]{
                43055, 122, 123, 105, 2, 23
        });

        try {
            String token = SecretKeyUtils.getSecretKey(0);
            // The order is compress, then encrypt, then Base64. getResponseData undoes these in
            // reverse, so both sides must keep the same sequence.
            byte[] compressed = CryptoUtils.gzipCompress(requestData.getBytes());
            // aesEncrypt does not throw. On failure it returns an empty array, which is still
            // Base64-encoded and returned rather than reaching the plain-text fallback.
            byte[] encrypted = CryptoUtils.aesEncrypt(token.getBytes(charset), compressed);

            byte[] outputBytes = Base64Codec.getEncoder().encode(encrypted);

            return new String(outputBytes, charset);

        } catch (Exception ex) {
            Logger2.printStackTrace(ex);
            return requestData; // fallback to plain text
        }
    }

    @Override
    public void fillHeaders(@NonNull Map<String, String> headers) {
        String pkgKey = getPackageKey();
        String headerKey = decrypt_string.decrypt(new int[]{
                44001, 170, 146, 204, 177, 138, 134, 168, 133
        });

        headers.put(headerKey, pkgKey);
        String versionKey = decrypt_string.decrypt(new int[]{
                9935, 132, 188, 226, 138, 161, 172, 160, 171, 166, 161, 168
        });
        String versionValue = decrypt_string.decrypt(new int[]{
                10232, 202
        });

        headers.put(versionKey, versionValue);
    }

    @Override
    public String getResponseData(String encryptedResp) {
        try {
            String key = SecretKeyUtils.getSecretKey(0);

            byte[] bytesResp = encryptedResp.getBytes();

            byte[] decoded = Base64Codec.getDecoder().decode(bytesResp);
            // If decryption fails it yields an empty array, which makes gzipUncompress throw; the
            // catch then hands back the original response text.
            byte[] decrypted = CryptoUtils.aesDecrypt(key, decoded);
            byte[] decompressed = CryptoUtils.gzipUncompress(decrypted);

            String charset = decrypt_string.decrypt(new int[]{
                    32201, 156, 157, 143, 228, 241
            });

            return new String(decompressed, charset);

        } catch (Exception ex) {
            // Unlike encryptRequest, the exception is not logged here.
            return encryptedResp;
        }
    }
}
