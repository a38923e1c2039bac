// Stand-in for the device fingerprint SDK's stored-value decoder (values are kept as stored).
package com.vivo.mobilead.antifraud.dfp;

public class SMSDK {

    public static String xx6(String value, String key) {
        return value;
    }
}
