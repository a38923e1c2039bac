/*
 * Adapts an HTTP client response to BaseResponse. It copies the response headers into the
 * inherited list once, at construction. Status, body and url are delegated to the wrapped
 * response.
 */
package com.bykv.vk.openvk.component.video.net.response;

import com.bykv.vk.openvk.component.video.cache.HlsPlaylist;
import com.bytedance.sdk.component.net.http.Headers;
import com.bytedance.sdk.component.net.http.HttpResponse;
import com.common.decrypt_string;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class HttpResponse2 extends BaseResponse {

    private HttpResponse response;

    public HttpResponse2(HttpResponse response, Request2 request) {
        this.response = response;

        // The list is always non-null. It stays empty when the response or its headers are null,
        // and otherwise keeps the client's order, including duplicate names.
        headers = new ArrayList<>();
        if (response != null) {
            Headers headers = response.getHeaders();
            if (headers != null) {
                for (int i = 0; i < headers.size(); i++) {
                    this.headers.add(new HlsPlaylist.PlaylistTag(
                            headers.nameAt(i), headers.valueAt(i)
                    ));
                }
            }
        }
        this.request = request;
    }

    @Override
    public boolean isSuccessful() {
        // Only statuses 200 through 299 count as success, so a 304 is not successful.
        return response.getCode() >= 200 && response.getCode() < 300;
    }

    @Override
    public InputStream getStream() {
        return response.getBody().byteStream();
    }

    public String getUrl() {
        if (response != null && response.getUrl() != null) {
            return response.getUrl().toString();
        }

        // Fixed fallback returned when the wrapped response or its url is null.
        return decrypt_string.decrypt(new int[]{19482, 114, 110, 110, 106, 53, 43, 52, 43});
    }

    @Override
    public String getContentType() {
        // Returns the phrase that getReasonPhrase maps to the current status code.
        return getReasonPhrase(response.getCode());
    }

    @Override
    public int getStatusCode() {
        return response.getCode();
    }

    @Override
    public List<HlsPlaylist.PlaylistTag> getHeaders() {
        return headers;
    }

    @Override
    public String getHeader(String header, String defaultValue) {
        // On a hit, findHeader runs twice, and both runs use the base class's case-sensitive,
        // first-match search.
        if (findHeader(header) != null) {
            return findHeader(header).value;
        }
        return defaultValue;
    }
}
