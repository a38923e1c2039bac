/*
 * Wraps a DownloadHttpConnection together with its URL and a status code read once at
 * construction, and derives header-based values through helpers in ln. getTotalLength and
 * getContentLength cache their results in fields and recompute only while the cached value is zero
 * or negative. getContentLength reports -1 for a response that isChunkedResponse flags. Otherwise
 * it parses the header returned by getFileNameHeader.
 */
package com.ss.android.socialbase.downloader.model;

import android.text.TextUtils;

import com.ss.android.socialbase.downloader.query.ln;
import com.ss.android.socialbase.downloader.network.DownloadHttpConnection;
import com.ss.android.socialbase.downloader.query.u;

import java.io.IOException;

public class DownloadResponse {

    public final DownloadHttpConnection response;
    public final String url;
    public final int responseCode;

    private long contentLength;
    private long cachedSize;

    /**
     * Reads the status code eagerly, so a connection failure surfaces here as IOException.
     */
    public DownloadResponse(String url, DownloadHttpConnection response) throws IOException {
        this.url = url;
        responseCode = response.getStatusCode();
        this.response = response;
    }

    public String getFileNameHeader() {
        return ln.f(response, com.common.decrypt_string.decrypt(new int[]{63702,149,185,184,162,179,184,162,251,132,183,184,177,179}));
    }

    public long getRawContentLength() {
        return ln.dr(getContentEncoding());
    }

    public boolean isChunkedResponse() {
        // The flag u.u(8) chooses between asking ln about the connection directly and testing the
        // value from getTotalLength.
        if(u.u(8)){
            return ln.z(response);
        } else{
            return ln.f(getTotalLength());
        }
    }

    public boolean supportsRange(){
        return ln.u(responseCode, response.getHeader(com.common.decrypt_string.decrypt(new int[]{53113,56,26,26,28,9,13,84,43,24,23,30,28,10})));
    }

    public String getContentType(){
        return response.getHeader(com.common.decrypt_string.decrypt(new int[]{10642,209,253,252,230,247,252,230,191,198,235,226,247}));
    }

    /**
     * Only a positive size is kept; a zero or negative result is fetched again on every call.
     */
    public long getTotalLength(){
        if(cachedSize <= 0){
            cachedSize = ln.u(response);
        }
        return cachedSize;
    }

    /**
     * Falls back to a second header name when the first yields null or empty.
     */
    public String getFileName(){
        String fileName = ln.f(response, com.common.decrypt_string.decrypt(new int[]{14577,157,144,130,133,220,156,158,149,152,151,152,148,149}));
        if(TextUtils.isEmpty(fileName)){
            fileName = ln.f(response, com.common.decrypt_string.decrypt(new int[]{32242,190,147,129,134,223,191,157,150,155,148,155,151,150}));
        }
        return fileName;
    }

    public long getContentLength() {
        if (contentLength <= 0) {
            if (!isChunkedResponse()) {
                String contentLengthStr = getFileNameHeader();
                if (!TextUtils.isEmpty(contentLengthStr)) {
                    contentLength = ln.f(contentLengthStr);
                }
            } else {
                // Storing -1 does not stop recomputation, because the check above treats -1 as not
                // yet cached.
                contentLength = -1;
            }
        }
        return contentLength;
    }

    public boolean isSuccessCode() {
        return ln.z(responseCode);
    }

    public String getContentEncoding() {
        return ln.f(response, com.common.decrypt_string.decrypt(new int[]{8815,44,14,12,7,10,66,44,0,1,27,29,0,3}));
    }

    public String getResponseHeaderValue(){
       return response.getHeader(com.common.decrypt_string.decrypt(new int[]{6965,112,65,84,82}));
    }
}
