/*
 * getLabel ignores both of its arguments and always returns one fixed decoded string.
 */
package app.login.sdk;

import com.common.decrypt_string;

public final class SdkLabels {

    public static String getLabel(ResponseHandler handler, UserInfo userInfo) {
        return decrypt_string.decrypt(new int[]{34784});
    }
}
