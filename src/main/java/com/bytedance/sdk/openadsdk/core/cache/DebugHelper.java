/*
 * Decides whether the SDK is running in a debug setting and, when asked, turns on verbose output
 * in several logging components. isDebugBuild checks the SDK's own debug flag first and then the
 * host app's debuggable manifest flag. enableDebugOutput runs an external command through
 * Runtime.exec and switches the loggers on only when the first line the command prints parses as
 * true. Both methods swallow every exception and fall back to false or to doing nothing.
 */
package com.bytedance.sdk.openadsdk.core.cache;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.bykv.vk.openvk.component.video.api.logging.VideoLog;
import com.bytedance.sdk.component.delegate.flags.DebugSwitch;
import com.bytedance.sdk.component.net.helper.Logger2;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.bridge.api.config.AdSdkInitConfig;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.common.decrypt_string;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class DebugHelper {

    public static boolean isDebugBuild() {
        // Any exception, such as a missing context, yields false instead of reaching the caller.
        try {
            // 1. 检查 SDK 调试配置
            if (AdConfigHolder.getInstance().isDebugMode()) {
                return true;
            }

            // 2. 检查应用是否可调试
            Context context = AdSdkContext.getContext();
            if (context.getApplicationInfo() != null) {
                // FLAG_DEBUGGABLE is a single bit in ApplicationInfo.flags, so the masked value is
                // non-zero only when the app is marked debuggable.
                return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            }

            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static void enableDebugOutput(AdSdkInitConfig config) {
        try {
            // No process is started when the config disallows debugging or logging is already on,
            // so repeated calls after a successful switch do no extra work.
            if (config.isDebugAllowed() && !Logger.isLoggingEnabled()) {
                System.currentTimeMillis();
                Runtime runtime = Runtime.getRuntime();
                String command = decrypt_string.decrypt(new int[]{
                        18865, 214, 212, 197, 193, 195, 222, 193, 145, 213, 212, 211, 196,
                        214, 159, 197, 197, 210, 194, 219, 159, 213, 212, 211, 196, 214, 220, 222, 213, 212
                });
                try {
                    Process exec = runtime.exec(command);
                    InputStreamReader inputStreamReader = new InputStreamReader(exec.getInputStream());
                    // Boolean.parseBoolean is true only for the text "true" in any case; a null
                    // line from a command with no output, or any other text, leaves logging off.
                    if (Boolean.parseBoolean(new BufferedReader(inputStreamReader).readLine())) {
                        // All five switches are set together so every logging component reports at
                        // the same level.
                        Logger.enableLogging();
                        VideoLog.enableDebug();
                        Logger2.setLevel(Logger2.Level.DEBUG);
                        com.bytedance.sdk.openadsdk.tools.Logger2.enable();
                        DebugSwitch.setEnabled(true);
                    }

                } catch (Exception unused) {
                }
            }
        } catch (Exception unused) {
        }
    }
}
