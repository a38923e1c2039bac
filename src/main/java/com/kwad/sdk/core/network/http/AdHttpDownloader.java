/*
 * Downloads a URL through an AdHttpProxy that is chosen on the first call and kept in a static
 * field for later calls. On that first call the NetworkConfigService decides between the
 * SDK-supplied proxy and a DefaultAdHttpProxy; later calls reuse the stored proxy even if that
 * setting changes. Exceptions from the proxy are caught and logged, and the message goes back
 * through the caller's DownloadResult, so the method reports failure by returning false instead of
 * throwing.
 */
package com.kwad.sdk.core.network.http;

import android.util.Log;

import com.common.decrypt_string;
import com.kwad.framework.config.FrameworkFlags;
import com.kwad.sdk.SdkComponents;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.proxy.DefaultAdHttpProxy;
import com.kwad.sdk.core.network.proxy.SecondaryAdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.NetworkConfigService;

import java.io.OutputStream;

public final class AdHttpDownloader {
    /**
     * Null until the first download call fills it.
     */
    private static AdHttpProxy proxy;

    /**
     * Returns false when no NetworkConfigService is registered, so the default proxy is picked in
     * that case.
     */
    private static boolean useSdkProxy() {
        NetworkConfigService service = ServiceProvider.get(NetworkConfigService.class);
        boolean enabled = false;
        if (service != null) {
            enabled = service.isSdkProxyEnabled();
        }
        return enabled;
    }

    public static final class DownloadResult {
        public String msg;
    }

    public static boolean download(String url, OutputStream outputStream, DownloadResult downloadResult, long limit, AdHttpResponseListener listener) {
        boolean useSdkProxy = useSdkProxy();
        if (proxy == null) {
            Logger2.d(decrypt_string.decrypt(new int[]{26982, 48, 15, 2, 3, 9, 37, 7, 5, 14, 3, 46, 3, 10, 22, 3, 20}), decrypt_string.decrypt(new int[]{41978, 147, 137, 187, 158, 185, 155, 153, 146, 159, 191, 148, 155, 152, 150, 159, 192}) + useSdkProxy);
            // Runs only while proxy is null, so the config is consulted for this choice only once.
            proxy = useSdkProxy ? SdkComponents.getHttpProxy() : new DefaultAdHttpProxy();
        }
        // Debug-only log that tells whether the stored proxy is a SecondaryAdHttpProxy.
        if (FrameworkFlags.DEBUG) {
            if (proxy instanceof SecondaryAdHttpProxy) {
                Logger2.d(decrypt_string.decrypt(new int[]{26982, 48, 15, 2, 3, 9, 37, 7, 5, 14, 3, 46, 3, 10, 22, 3, 20}), decrypt_string.decrypt(new int[]{46566, 137, 141, 174, 146, 146, 150}));
            } else {
                Logger2.d(decrypt_string.decrypt(new int[]{26982, 48, 15, 2, 3, 9, 37, 7, 5, 14, 3, 46, 3, 10, 22, 3, 20}), decrypt_string.decrypt(new int[]{20379, 211, 239, 239, 235}));
            }
        }
        try {
            StringBuilder sb = new StringBuilder(decrypt_string.decrypt(new int[]{23229, 217, 210, 202, 211, 209, 210, 220, 217, 232, 207, 209, 233, 210, 238, 201, 207, 216, 220, 208, 157, 206, 200, 222, 222, 216, 206, 206, 157, 206, 212, 199, 216, 135}));
            sb.append(limit);
            sb.append(decrypt_string.decrypt(new int[]{14267, 155, 206, 201, 215, 129}));
            sb.append(url);
            Logger2.d(decrypt_string.decrypt(new int[]{26982, 48, 15, 2, 3, 9, 37, 7, 5, 14, 3, 46, 3, 10, 22, 3, 20}), sb.toString());
            // url, outputStream, limit and listener are passed to the proxy unchanged.
            proxy.downloadUrlToStream(url, outputStream, limit, listener);
            // True means only that the proxy call returned without throwing.
            return true;
        } catch (Exception e) {
            Logger2.d(decrypt_string.decrypt(new int[]{26982, 48, 15, 2, 3, 9, 37, 7, 5, 14, 3, 46, 3, 10, 22, 3, 20}), Log.getStackTraceString(e));
            // downloadResult is dereferenced only on this path, so a null one causes no error
            // while downloads succeed; msg may be null if the exception has no message.
            downloadResult.msg = e.getMessage();
            return false;
        }
    }
}
