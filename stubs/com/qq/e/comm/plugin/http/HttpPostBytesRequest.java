// Stand-in for the GDT SDK's POST request with a byte body.
package com.qq.e.comm.plugin.http;

public class HttpPostBytesRequest extends AbstractRequest {

    public HttpPostBytesRequest(String url, byte[] body) {
        super(url, HttpMethod.POST, body);
    }
}
