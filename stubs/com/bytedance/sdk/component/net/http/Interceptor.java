// Stand-in for the Pangle SDK's Interceptor.
package com.bytedance.sdk.component.net.http;

public interface Interceptor {
    Response intercept(Chain chain) throws java.io.IOException;

    interface Chain {
        Request2 request();

        Response proceed(Request2 request) throws java.io.IOException;
    }
}
