// Stand-in for the Pangle ad SDK class ns (members from its callers).
package com.bytedance.sdk.component.adexpress.render;

public interface ns {
    default Object ci() { return null; }
    default int ln() { return 0; }
}
