/*
 * Checks the TLS session's certificate against the host captured at construction rather than the
 * name passed in. The one exception: when that stored host equals a fixed constant and the passed
 * name is in the UrlListCache fallback list, the passed name itself is verified.
 */
package com.qq.e.comm.plugin.dns;

import android.text.TextUtils;

import com.common.decrypt_string;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class TrustedHostVerifier implements HostnameVerifier {

    public final String host;
    public final UrlListCache urlListCache;

    public TrustedHostVerifier(UrlListCache cache, String target) {
        urlListCache = cache;
        host = target;
    }


    @Override
    public boolean verify(String url, SSLSession session) {
        if (TextUtils.equals(decrypt_string.decrypt(new int[]{4606, 144, 139, 146, 146}), host) && UrlListCache.getFallbackList(urlListCache).contains(url)) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(url, session);
        }
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
    }
}
