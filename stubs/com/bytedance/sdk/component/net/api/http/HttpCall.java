// Stand-in for the Pangle SDK's HttpCall.
package com.bytedance.sdk.component.net.api.http;

public class HttpCall {

}
