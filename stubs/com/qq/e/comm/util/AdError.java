// Stand-in for the GDT ad SDK class AdError (members from its callers).
package com.qq.e.comm.util;

public class AdError {
    public AdError() {
    }
}
