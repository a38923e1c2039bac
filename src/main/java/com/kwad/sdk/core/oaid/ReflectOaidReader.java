/*
 * Creates an object of a class named by an encoded string through reflection and calls one of its
 * methods with the context, returning that string or a default value when any reflective step
 * throws.
 */
package com.kwad.sdk.core.oaid;

import android.content.Context;

import com.common.decrypt_string;
import com.kwad.sdk.utils.ReflectUtils;

public final class ReflectOaidReader {
    private Context mContext;

    public ReflectOaidReader(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        try {
            Object obj = ReflectUtils.newInstance(decrypt_string.decrypt(new int[]{5501, 30, 18, 16, 83, 28, 19, 25, 15, 18, 20, 25, 83, 20, 25, 83, 20, 16, 13, 17, 83, 52, 25, 45, 15, 18, 11, 20, 25, 24, 15, 52, 16, 13, 17}));
            String result = (String) ReflectUtils.callMethod(obj, decrypt_string.decrypt(new int[]{12292, 99, 97, 112, 75, 69, 77, 64}), mContext);
            StringBuilder sb = new StringBuilder(decrypt_string.decrypt(new int[]{41791, 88, 90, 75, 112, 126, 118, 123, 31, 80, 94, 86, 91, 5}));
            sb.append(result);
            // A null from the call is returned as it is, not replaced by the default.
            return result;
        } catch (Exception ignored) {
        }

        return decrypt_string.decrypt(new int[]{48242});
    }
}
