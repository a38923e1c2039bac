// Stand-in for the GDT SDK's run environment (test mode flag and environment status).
package com.qq.e.comm.plugin.config5;

public class Environment {
    private volatile boolean testMode;
    private final Status status = new Status();

    public boolean isTestMode() {
        return testMode;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public Status getStatus() {
        return status;
    }

    public static class Status {
        private volatile int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
