// Stand-in for the Pangle ad SDK class p (members from its callers).
package com.bytedance.adsdk.ugeno.tree;

public interface p {
}
