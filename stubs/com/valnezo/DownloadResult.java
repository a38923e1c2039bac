// Stand-in for the mediation SDK's download outcome.
package com.valnezo;

public class DownloadResult {
    private final int statusCode;

    public DownloadResult(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
