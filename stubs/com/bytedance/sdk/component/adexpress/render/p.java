// Stand-in for the Pangle ad SDK class p (members from its callers).
package com.bytedance.sdk.component.adexpress.render;

public interface p {
}
