package com.qq.e.comm.plugin.cache2;

import com.common.decrypt_string;

public final class Preconditions {

    public static <T> T requireNonNull(T reference) throws NetworkException {
        if (reference == null) {
            throw new NetworkException(decrypt_string.decrypt(new int[]{34747, 218, 201, 220, 206, 214, 222, 213, 207, 155, 210, 200, 155, 213, 206, 215, 215}));
        }
        return reference;
    }

    public static <T> T requireNonNull(T reference, String message) throws NetworkException {
        if (reference == null) {
            throw new NetworkException(message);
        }
        return reference;
    }

    public static void checkArgument(boolean expression, String message) throws NetworkException {
        if (!expression) {
            throw new NetworkException(message);
        }
    }
}
