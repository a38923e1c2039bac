// Stand-in for the Pangle SDK's RequestChain.
package com.bytedance.sdk.component.request;

public class RequestChain {
    public static class Builder {

    }
}
