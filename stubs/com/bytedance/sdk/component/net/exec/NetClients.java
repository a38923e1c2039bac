// Stand-in for the Pangle SDK's NetClients.
package com.bytedance.sdk.component.net.exec;

public class NetClients {
    public static Snapshot get(String a0) {
        return null;
    }

    public static class Snapshot {

    }
}
