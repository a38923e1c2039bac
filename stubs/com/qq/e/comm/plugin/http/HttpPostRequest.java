// Stand-in for the GDT SDK's plain HTTP request (a url, a method and an optional body).
package com.qq.e.comm.plugin.http;

public class HttpPostRequest extends AbstractRequest {

    public HttpPostRequest(String url, HttpMethod method, byte[] body) {
        super(url, method, body);
    }
}
