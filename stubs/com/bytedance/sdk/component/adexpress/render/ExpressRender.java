// Stand-in for the Pangle ad SDK class ExpressRender (members from its callers).
package com.bytedance.sdk.component.adexpress.render;

public interface ExpressRender<T0> {
}
