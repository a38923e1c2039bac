// Stand-in for the Kuaishou ad SDK class ErrorCodes (members from its callers).
package com.kwad.sdk.core.network;

// Each error has its own code and message; no file gives the SDK's values, they are chosen here.
public class ErrorCodes {
    public ErrorCodes() {
    }
    public static class DATA_EMPTY {
        public static int errorCode = 40005;
        public static java.lang.String msg = "no ad data";
        public DATA_EMPTY() {
        }
    }
    public static class LOAD_FAILED {
        public static int errorCode = 40007;
        public static java.lang.String msg = "ad load failed";
        public LOAD_FAILED() {
        }
    }
    public static class NETWORK_ERROR {
        public static int errorCode = 40001;
        public static java.lang.String msg = "network error";
        public NETWORK_ERROR() {
        }
    }
    public static class PARSE_ERROR {
        public static int errorCode = 40002;
        public static java.lang.String msg = "data parse error";
        public PARSE_ERROR() {
        }
    }
    public static class RESULT_EMPTY {
        public static int errorCode = 40006;
        public static java.lang.String msg = "empty ad result";
        public RESULT_EMPTY() {
        }
    }
    public static class RESULT_UNKNOWN {
        public static int errorCode = 40008;
        public static java.lang.String msg = "unknown ad result";
        public RESULT_UNKNOWN() {
        }
    }
    public static class TIMEOUT {
        public static int errorCode = 40004;
        public static java.lang.String msg = "request timed out";
        public TIMEOUT() {
        }
    }
}
