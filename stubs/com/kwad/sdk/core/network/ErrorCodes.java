// Stand-in for the Kuaishou ad SDK class ErrorCodes (members from its callers).
package com.kwad.sdk.core.network;

public class ErrorCodes {
    public ErrorCodes() {
    }
    public static class DATA_EMPTY {
        public static int errorCode;
        public static java.lang.String msg;
        public DATA_EMPTY() {
        }
    }
    public static class LOAD_FAILED {
        public static int errorCode;
        public static java.lang.String msg;
        public LOAD_FAILED() {
        }
    }
    public static class NETWORK_ERROR {
        public static int errorCode;
        public static java.lang.String msg;
        public NETWORK_ERROR() {
        }
    }
    public static class PARSE_ERROR {
        public static int errorCode;
        public static java.lang.String msg;
        public PARSE_ERROR() {
        }
    }
    public static class RESULT_EMPTY {
        public static int errorCode;
        public static java.lang.String msg;
        public RESULT_EMPTY() {
        }
    }
    public static class RESULT_UNKNOWN {
        public static int errorCode;
        public static java.lang.String msg;
        public RESULT_UNKNOWN() {
        }
    }
    public static class TIMEOUT {
        public static int errorCode;
        public static java.lang.String msg;
        public TIMEOUT() {
        }
    }
}
