// Stand-in for the EFS APM SDK's RequestData.
package com.efs.sdk.net.monitor;

public class RequestData {
    public String url() {
        return null;
    }

    public String host() {
        return null;
    }

    public void method() {
    }

    public int headerCount() {
        return 0;
    }

    public void headerName(int value) {
    }

    public void headerValue(int value) {
    }

    public void body() {
    }
    public String url() {
        return null;
    }

    public String host() {
        return null;
    }

    public void method() {
    }

    public int headerCount() {
        return 0;
    }

    public void headerName(int value) {
    }

    public void headerValue(int value) {
    }

    public void body() {
    }
    public String url() {
        return null;
    }

    public String host() {
        return null;
    }

    public void method() {
    }

    public int headerCount() {
        return 0;
    }

    public void headerName(int value) {
    }

    public void headerValue(int value) {
    }

    public void body() {
    }
}
