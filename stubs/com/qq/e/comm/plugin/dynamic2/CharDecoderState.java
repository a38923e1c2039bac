// Stand-in for the GDT SDK's view lifecycle of a dynamic ad script: no script defines the hooks here, so none is made.
package com.qq.e.comm.plugin.dynamic2;

import com.qq.e.comm.dynamic.DynamicEngine;
import com.qq.e.comm.plugin.adinfo.AdExtras;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.dysi.IDynamicScriptLifecycle;

public abstract class CharDecoderState implements IDynamicScriptLifecycle {

    public static CharDecoderState create(DynamicEngine engine, AdInfo3 adInfo, AdExtras adExtras) {
        return null;
    }
}
