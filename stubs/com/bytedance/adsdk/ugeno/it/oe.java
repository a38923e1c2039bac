// Stand-in for the Pangle ad SDK class oe (members from its callers).
package com.bytedance.adsdk.ugeno.it;

public interface oe {
}
