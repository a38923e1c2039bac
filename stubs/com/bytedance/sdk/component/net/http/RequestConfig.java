// Stand-in for the Pangle SDK's RequestConfig.
package com.bytedance.sdk.component.net.http;

public class RequestConfig {
    public static class Builder {

    }
}
