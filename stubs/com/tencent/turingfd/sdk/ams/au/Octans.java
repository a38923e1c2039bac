// Stand-in for the Turing risk SDK's native result reader.
package com.tencent.turingfd.sdk.ams.au;

import android.util.SparseArray;

public class Octans {
    public static final int KEY_CODE = 0;
    public static final int KEY_BYTES = 1;

    public static int getErrorCode(SparseArray<Object> array) {
        Object code = array.get(KEY_CODE);
        return code instanceof Integer ? (Integer) code : 0;
    }

    public static byte[] getBytes(SparseArray<Object> array) {
        Object bytes = array.get(KEY_BYTES);
        return bytes instanceof byte[] ? (byte[]) bytes : new byte[0];
    }

    public static <T> T get(SparseArray<Object> array, int key, Class<T> type) {
        Object value = array.get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
