// Stand-in for the Pangle SDK's Interceptor.
package com.bytedance.sdk.component.net.http;

public interface Interceptor {

}
