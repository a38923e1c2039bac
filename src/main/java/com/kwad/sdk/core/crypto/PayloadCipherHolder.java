/*
 * Static front for the payload cipher. Each method forwards to one PayloadCipher that is chosen
 * lazily on first use and kept in a static field. getImpl takes the cipher from a registered
 * PackageNameProbe component when present, otherwise it creates a DefaultPayloadCipher.
 */
package com.kwad.sdk.core.crypto;

import androidx.annotation.NonNull;

import com.kwad.sdk.components.ComponentsRegistry;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.components.PackageNameProbe;

import java.util.Map;

public final class PayloadCipherHolder {
    private static PayloadCipher instance;

    public static void appendSignature(String url, Map<String, String> params, String timestamp) {
        getImpl().appendSignature(url, params, timestamp);
    }

    public static String encryptRequest(String requestData) {
        return getImpl().encryptRequest(requestData);
    }

    public static void fillHeaders(@NonNull Map<String, String> headers) {
        getImpl().fillHeaders(headers);
    }

    public static String getResponseData(String encryptedResData) {
        ComponentsRegistry.get(DevelopMangerComponents.class);
        return getImpl().getResponseData(encryptedResData);
    }

    // prefers a cipher supplied by a registered component, else the default one
    private static PayloadCipher getImpl() {
        // Once instance is set it is reused, so a probe registered later has no effect.
        if (instance != null) {
            return instance;
        }

        PackageNameProbe externalProbe = ComponentsRegistry.get(PackageNameProbe.class);
        if (externalProbe != null) {
            externalProbe.getPayloadCipher();
            // If the probe returns null, instance stays null and the component lookup is repeated
            // on the next call.
            instance = externalProbe.getPayloadCipher();
        } else {
            instance = new DefaultPayloadCipher();
        }

        return instance;
    }
}
