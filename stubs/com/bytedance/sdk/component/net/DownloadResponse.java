// Stand-in for the Pangle SDK's DownloadResponse.
package com.bytedance.sdk.component.net;

public class DownloadResponse {
    private byte[] bytes;

    private boolean successful;

    private Object success;

    private java.io.File file;

    private int body;

    public DownloadResponse(boolean a0, int a1, String a2, java.util.Map<String,String> a3, String a4, Object a5, long a6) {
    }

    public DownloadResponse(boolean a0, int a1, String a2, java.util.Map<String,String> a3, Object a4, Object a5, long a6) {
    }

    public DownloadResponse(boolean a0, int a1, String a2, java.util.Map<String,String> a3, Object a4, Object a5, Object a6) {
    }

    public DownloadResponse(boolean a0, int a1, String a2, java.util.Map<String,String> a3, String a4, Object a5, Object a6) {
    }

    public DownloadResponse(boolean a0, int a1, String a2, Object a3, String a4, long a5, long a6) {
    }

    public DownloadResponse(boolean a0, int a1, String a2, Object a3, Object a4, long a5, long a6) {
    }

    public DownloadResponse(boolean a0, int a1, String a2, java.util.Map<String,String> a3, Object a4, long a5, long a6) {
    }

    public DownloadResponse() {
    }

    public com.bytedance.sdk.component.net.http.ResponseBody body() {
        return null;
    }

    public int getBody() {
        return body;
    }

    public java.io.File getFile() {
        return file;
    }

    public Object isSuccess() {
        return success;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public void setBytes(byte[] a0) {
        this.bytes = a0;
    }

    public void setFile(java.io.File a0) {
        this.file = a0;
    }
}
