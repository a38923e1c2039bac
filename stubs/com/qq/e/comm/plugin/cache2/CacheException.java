// Stand-in for the GDT SDK's cache file error (a media cache failure).
package com.qq.e.comm.plugin.cache2;

public class CacheException extends NetworkException {

    public CacheException(String message) {
        super(message);
    }

    public CacheException(String message, Throwable cause) {
        super(message, cause);
    }
}
