// Stand-in for the GDT SDK's cache file error.
package com.qq.e.comm.plugin.cache2;

public class CacheException extends Exception {

    public CacheException(String message) {
        super(message);
    }

    public CacheException(String message, Throwable cause) {
        super(message, cause);
    }
}
