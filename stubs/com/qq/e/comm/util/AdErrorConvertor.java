// Stand-in for the GDT SDK's mapping of an error code to an ad error.
package com.qq.e.comm.util;

public class AdErrorConvertor {

    public static AdError formatErrorCode(int errorCode) {
        return new AdError(errorCode, "");
    }
}
