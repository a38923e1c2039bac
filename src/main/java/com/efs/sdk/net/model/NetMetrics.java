/*
 * Holds the details gathered for one network request and its response, filled field by field by
 * the monitor classes through the object NetMetricsManager returns for a url. The class implements
 * Serializable, and toString renders a subset of the fields.
 */
package com.efs.sdk.net.model;

import com.common.decrypt_string;

import java.io.Serializable;
import java.util.Map;

public final class NetMetrics implements Serializable {
    public String url;
    public String host;
    public String method;
    public Map<String, String> requestHeaders;
    public String requestBody;
    /**
     * requestSize and responseSize are byte counts; responseSize is set to 0 for responses that
     * BodyCollector passes through without buffering.
     */
    public long requestSize;
    public int statusCode;
    public Map<String, String> responseHeaders;
    public String responseBody;
    public long responseSize;
    public String contentType;
    public long timestamp;
    public String remark;

    @Override
    public final String toString() {
        // The output lists url, host, method, statusCode, contentType, timestamp and remark,
        // quoting the string fields; headers, bodies and sizes are left out.
        return new StringBuilder(decrypt_string.decrypt(new int[]{26479, 32, 4, 39, 27, 27, 31, 38, 1, 27, 10, 29, 12, 10, 31, 27, 0, 29, 34, 0, 11, 3, 10, 20, 2, 61, 10, 30, 26, 10, 28, 27, 38, 11, 82, 72})).append(this.url).append('\'').append(decrypt_string.decrypt(new int[]{18455, 59, 55, 122, 66, 101, 123, 42, 48})).append(this.host).append('\'').append(decrypt_string.decrypt(new int[]{35636, 24, 20, 89, 121, 81, 64, 92, 91, 80, 9, 19})).append(this.method).append('\'').append(decrypt_string.decrypt(new int[]{25936, 124, 112, 61, 3, 36, 49, 36, 37, 35, 109})).append(this.statusCode).append(decrypt_string.decrypt(new int[]{6591, 147, 159, 210, 252, 208, 209, 203, 218, 209, 203, 235, 198, 207, 218, 130, 152})).append(this.contentType).append('\'').append(decrypt_string.decrypt(new int[]{34388, 120, 116, 57, 23, 38, 49, 53, 32, 49, 0, 61, 57, 49, 105})).append(this.timestamp).append(decrypt_string.decrypt(new int[]{20403, 159, 147, 222, 240, 230, 225, 255, 142, 148})).append(this.remark).append('\'').append('}').toString();
    }
}
