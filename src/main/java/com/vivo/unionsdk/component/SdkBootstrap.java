/*
 * Offers two static entry points. startIfEnabled starts a ManifestChecker on a worker thread when
 * CallbackDispatcher reports active and Helpers reports a non-dynamic environment.
 * verifyClientInterfaces compares the canonical names of two shared interfaces against decrypted
 * expected names and throws when either differs.
 */
package com.vivo.unionsdk.component;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.unionsdk.auth.CallbackDispatcher;
import com.vivo.unionsdk.open.shared.IClientPolicy;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.ThreadUtils;

public class SdkBootstrap {

    public static void startIfEnabled(Context context) {


        // Both conditions must hold; otherwise the method returns without logging or starting
        // anything.
        if (CallbackDispatcher.getInstance().isActive()&& !Helpers.isDynamicEnv()){
            String TAG = decrypt_string.decrypt(new int[]{36769, 242, 196, 205, 199, 245, 196, 210, 213, 236, 192, 207, 192, 198, 196, 211});
            // The appended value comes from a second call to isDynamicEnv.
            LOG.i(TAG, decrypt_string.decrypt(new int[]{43322, 105, 95, 86, 92, 110, 95, 73, 78, 110, 91, 73, 81, 26, 73, 78, 91, 72, 78, 22, 26, 83, 73, 126, 67, 84, 91, 87, 83, 89, 7})+Helpers.isDynamicEnv());

            // The check runs off the calling thread, so startIfEnabled returns before it finishes.
            ThreadUtils.runOnWorkerThread(new ManifestChecker(context));
        }
    }


    // Fails fast when the shared client interfaces no longer carry their expected names
    public static void verifyClientInterfaces() {
        String classId = ISdkClient.class.getCanonicalName();
        // TextUtils.equals compares by content and treats two nulls as equal.
        boolean isClientExist = TextUtils.equals(decrypt_string.decrypt(new int[]{37707, 40, 36, 38, 101, 61, 34, 61, 36, 101, 62, 37, 34, 36, 37, 56, 47, 32, 101, 36, 59, 46, 37, 101, 56, 35, 42, 57, 46, 47, 101, 2, 24, 47, 32, 8, 39, 34, 46, 37, 63}), classId);
        String classSidId = IClientPolicy.class.getCanonicalName();

        boolean isClientSidExist = TextUtils.equals(decrypt_string.decrypt(new int[]{3589, 102, 106, 104, 43, 115, 108, 115, 106, 43, 112, 107, 108, 106, 107, 118, 97, 110, 43, 106, 117, 96, 107, 43, 118, 109, 100, 119, 96, 97, 43, 76, 70, 105, 108, 96, 107, 113, 85, 106, 105, 108, 102, 124}), classSidId);

        // A mismatch in either name throws an unchecked RuntimeException out to the caller.
        if (!isClientExist || !isClientSidExist) {
            throw new RuntimeException(decrypt_string.decrypt(new int[]{50373, 134, 169, 164, 182, 182, 229, 179, 160, 183, 172, 163, 188, 229, 160, 183, 183, 170, 183, 233, 229, 181, 169, 160, 164, 182, 160, 229, 164, 181, 181, 160, 171, 161, 229, 177, 173, 160, 229, 163, 170, 169, 169, 170, 178, 172, 171, 162, 229, 166, 170, 171, 163, 172, 162, 176, 183, 164, 177, 172, 170, 171, 229, 237, 149, 183, 170, 130, 176, 164, 183, 161, 236, 235, 229, 207, 204, 232, 174, 160, 160, 181, 229, 166, 169, 164, 182, 182, 229, 166, 170, 168, 235, 179, 172, 179, 170, 235, 176, 171, 172, 170, 171, 182, 161, 174, 235, 239, 239, 229, 190, 229, 239, 254, 229, 184, 207, 204, 232, 161, 170, 171, 177, 178, 164, 183, 171, 229, 166, 170, 168, 235, 179, 172, 179, 170, 235, 176, 171, 172, 170, 171, 182, 161, 174, 235, 239, 239, 207}));
        }
    }
}
