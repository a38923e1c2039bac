/*
 * Records a boolean as the presence of a marker file in an app-private directory: setFlag creates
 * the file or deletes it. The directory name is computed once at class load from a fixed tag. That
 * static block needs the ServiceLocator context, so ServiceLocator must be initialized before
 * first use.
 */
package com.qq.e.comm.plugin.core.config;

import android.content.Context;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.ads.comm.plugin.util.FileUtil;
import com.qq.ads.comm.plugin.util.Logger2;

import java.io.File;

public class FlagFileManager {
    private static final String dirName;

    static {
        String tag = decrypt_string.decrypt(new int[]{43769, 156, 166, 136, 136, 166, 154, 150, 148, 166, 137, 149, 140, 158, 144, 151});
        dirName = FileUtil.appendDefaultPath(tag);
        FileUtil.appendPath(tag, ServiceLocator.getInstance().getContext().getPackageName());
    }

    private static File getFlagDir(Context ctx) {
        // Mode 0 makes the directory private to the app, and getDir creates it if it is missing.
        return ctx.getDir(dirName, 0);
    }

    // Creates or deletes the flag file so that its presence matches the given state
    public static void setFlag(Context ctx, boolean enabled) {
        File dir = getFlagDir(ctx);
        File flag = new File(dir, decrypt_string.decrypt(new int[]{34718, 250, 247, 237, 250, 241, 255, 234}));
        try {
            // Acts only when the file's presence differs from the requested state, so repeated
            // calls do nothing. A false return from createNewFile or delete is not checked;
            // exceptions are only logged.
            if (enabled && !flag.exists()) {
                flag.createNewFile();
            } else if (!enabled && flag.exists()) {
                flag.delete();
            }
        } catch (Exception e) {
            Logger2.logThrowable(e.getMessage(), e);
        }
    }
}
