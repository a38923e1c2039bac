// Stand-in for the EFS APM SDK's HttpRequestBuilder.
package com.efs.sdk.base.core.util.http;

public class HttpRequestBuilder {
    public Object task;

    public void param(String text, String text2) {
    }

    public void build() {
    }
}
