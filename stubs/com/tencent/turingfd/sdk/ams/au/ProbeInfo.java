// Stand-in for the Turing risk SDK's probe result.
package com.tencent.turingfd.sdk.ams.au;

public class ProbeInfo {
    public static class Payload {
        public boolean enabled;

        public String detail;
    }
}
