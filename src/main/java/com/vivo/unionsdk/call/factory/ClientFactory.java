/*
 * Picks the handler for an SdkCall by reading its call name and comparing it, in order, against
 * seven fixed names produced by decrypt_string.decrypt. The first equal name decides the handler
 * type, and any name matching none of them gets LogCallHandler. A new handler is built on every
 * call, so no state is shared between calls.
 */
package com.vivo.unionsdk.call.factory;

import com.common.decrypt_string;
import com.vivo.unionsdk.open.template.SdkCall;

public class ClientFactory {
    /**
     * getCall must return non-null, because equals is invoked on the call name itself and a null
     * name throws NullPointerException before any branch is chosen.
     */
    public static SdkHandler createHandler(SdkCall call) {
        String callName = call.getCall();
        // 按调用名称选择处理器，未匹配时使用默认处理器
        if (callName.equals(decrypt_string.decrypt(new int[]{36005, 215, 192, 194, 204, 214, 209, 192, 215, 226,
                196, 200, 192, 241, 196, 214, 206, 230, 196, 201, 201, 199, 196, 198, 206}))) {
            return new AsyncResultHandler();
        } else if (callName.equals(decrypt_string.decrypt(new int[]{35706, 29, 31, 14, 40, 31, 27, 22, 52, 27, 23, 31,
                51, 20, 28, 21}))) {
            return new FaceVerifyHandler();
        } else if (callName.equals(decrypt_string.decrypt(new int[]{63958, 185, 184, 145, 183, 187, 179, 130, 183, 165,
                189, 152, 185, 162, 191, 176, 175}))) {
            return new GameTaskListenerHandler();
        } else if (callName.equals(decrypt_string.decrypt(new int[]{55811, 112, 102, 119, 71, 122, 109, 98, 110, 106, 96,
                80, 107, 108, 113, 119, 96, 118, 119, 112}))) {
            return new GameTaskHandler();
        } else if (callName.equals(decrypt_string.decrypt(new int[]{59467, 58, 62, 46, 57, 50, 27, 35, 36, 37, 46, 5, 62,
                38, 25, 46, 56, 62, 39, 63}))) {
            return new DynamicShortcutsHandler();
        } else if (callName.equals(decrypt_string.decrypt(new int[]{46744, 233, 237, 253, 234, 225, 222, 249, 251, 253,
                206, 253, 234, 241, 254, 225, 202, 253, 235, 237, 244, 236}))) {
            return new RealNameInfoHandler();
        } else if (callName.equals(decrypt_string.decrypt(new int[]{25262, 223, 219, 203, 220, 215, 227, 221, 237, 198,
                207, 192, 192, 203, 194, 252, 203, 221, 219, 194, 218}))) {
            return new SdkResultHandler();
        } else {
            // Fallback for every unrecognised call name, so the method never returns null.
            return new LogCallHandler();
        }
    }
}
