// Stand-in for the Pangle SDK's HttpUrl.
package com.bytedance.sdk.component.net.http;

public class HttpUrl {
    public static class Builder {

    }
}
