// Stand-in for the GDT SDK's media cache download failure.
package com.qq.e.comm.plugin.cache2;

public class NetworkException extends Exception {

    public NetworkException(String message) {
        super(message);
    }

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
