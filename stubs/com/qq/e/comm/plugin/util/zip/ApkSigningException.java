// Stand-in for the GDT SDK's APK signing block error.
package com.qq.e.comm.plugin.util.zip;

public class ApkSigningException extends Exception {

    public ApkSigningException(String message) {
        super(message);
    }
}
