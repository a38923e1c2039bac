/*
 * Checks that a VerifyRequest carries every field that later verification needs before letting it
 * continue. The nested conditional picks a message for the first missing field, or a final default
 * string when none is missing. An empty message proceeds the chain. Any other message is logged,
 * and AuthManager is told that verification failed with code 100, without calling proceed().
 */
package com.vivo.sdkplugin.auth;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.sdkplugin.VerifyRequest;
import com.vivo.unionsdk.auth.AuthManager;
import com.vivo.unionsdk.utils.LOG;

public class ParamCheckHandler implements Interceptor {
    @Override
    public void intercept(ConnectCallback connectCallback) {
        String decrypt = decrypt_string.decrypt(new int[]{32173, 236, 216, 217, 197, 200, 195, 217, 196, 206, 131, 253, 204, 223, 204, 192, 222, 228, 195, 217, 200, 223, 206, 200, 221, 217, 194, 223});
        LOG.d(decrypt, decrypt_string.decrypt(new int[]{26880, 112, 97, 114, 97, 109, 115, 32, 105, 110, 116, 101, 114, 99, 101, 112, 116, 111, 114, 32, 115, 116, 97, 114, 116, 32, 33}));
        // The cast requires the callback to be a VerifyRequest, otherwise it throws
        // ClassCastException.
        VerifyRequest request = (VerifyRequest) connectCallback;
        // The fields are tested in a fixed order: user name, activity, verify callback, app id,
        // open id, token. Only the first missing field is reported. For example, with both app id
        // and token empty, the app id message wins because its test comes first. TextUtils.isEmpty
        // counts both null and "" as missing, while the activity and callback are only tested for
        // null.
        String str = TextUtils.isEmpty(request.getUserName()) ? decrypt_string.decrypt(new int[]{16251, 16, 30, 2, 91, 18, 8, 91, 21, 14, 23, 23})
                : request.getActivity() == null ? decrypt_string.decrypt(new int[]{25217, 226, 238, 239, 245, 228, 249, 245, 161, 232, 242, 161, 239, 244, 237, 237})
                : request.getVerifyCallback() == null ? decrypt_string.decrypt(new int[]{39191, 116, 118, 123, 123, 117, 118, 116, 124, 55, 126, 100, 55, 121, 98, 123, 123})
                : TextUtils.isEmpty(request.getAppId()) ? decrypt_string.decrypt(new int[]{25992, 233, 248, 248, 193, 236, 168, 225, 251, 168, 230, 253, 228, 228})
                : TextUtils.isEmpty(request.getOpenId()) ? decrypt_string.decrypt(new int[]{40268, 35, 60, 41, 34, 5, 40, 108, 37, 63, 108, 34, 57, 32, 32})
                : TextUtils.isEmpty(request.getToken()) ? decrypt_string.decrypt(new int[]{50125, 185, 162, 166, 168, 163, 237, 164, 190, 237, 163, 184, 161, 161})
                : decrypt_string.decrypt(new int[]{56208});
        // an empty message means every parameter is present
        if (TextUtils.isEmpty(str)) {
            LOG.i(decrypt, decrypt_string.decrypt(new int[]{51549, 45, 60, 47, 60, 48, 46, 125, 43, 56, 47, 52, 59, 36, 125, 52, 46, 125, 50, 54, 125, 124}));
            connectCallback.proceed();
        } else {
            LOG.i(decrypt, decrypt_string.decrypt(new int[]{52315, 43, 58, 41, 58, 54, 40, 123, 45, 62, 41, 50, 61, 34, 123, 50, 40, 123, 61, 58, 50, 55, 123, 122}) + str);
            // Code 100 is the same for every missing field, so the only place that tells which
            // field was missing is the log line above.
            AuthManager.getInstance().onVerifyFailed(100);
        }
    }
}
