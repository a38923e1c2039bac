// Stand-in for the vivo union SDK's ModuleInstaller.
package com.vivo.unionsdk.module.manager.install;

import android.content.Context;
import com.vivo.unionsdk.module.data.ModuleInfo;

public class ModuleInstaller {
    public static boolean install(Context context, ModuleInfo moduleInfo) {
        return false;
    }

    public static void clean(Context context, ModuleInfo moduleInfo) {
    }
}
