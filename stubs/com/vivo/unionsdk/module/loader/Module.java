// Stand-in for the vivo union SDK's feature module started by the ModuleRegistry.
package com.vivo.unionsdk.module.loader;

import android.content.Context;

public interface Module {
    void init(Context context);
}
