// Stand-in for the vivo virtual-view engine's line node.
package com.vivo.advv.vaf.virtualview.view.line;

import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;

public class NativeLine extends ViewBase {
    public NativeLine(VafContext context, ViewCache viewCache) {
        super(context, viewCache);
    }
}
