// Stand-in for the GDT ad SDK class NativeExpressADView (members from its callers).
package com.qq.e.ads.nativ;

public class NativeExpressADView {
    public NativeExpressADView() {
    }
}
