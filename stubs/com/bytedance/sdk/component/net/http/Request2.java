// Stand-in for the Pangle SDK's Request2.
package com.bytedance.sdk.component.net.http;

public class Request2 {
    public Object url() {
        return null;
    }

    public static class RequestBuilder {

    }
}
