// Stand-in for the Ignite authenticator's IIgniteServiceCallback.
package com.welsavel.ignite.cl.aidl;

public class IIgniteServiceCallback {
    public static class Stub {
    }
}
