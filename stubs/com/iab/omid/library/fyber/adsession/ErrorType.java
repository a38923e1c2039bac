// Stand-in for the Open Measurement SDK's error type.
package com.iab.omid.library.fyber.adsession;

public enum ErrorType {
    GENERIC("generic"),
    VIDEO("video");

    private final String value;

    ErrorType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
