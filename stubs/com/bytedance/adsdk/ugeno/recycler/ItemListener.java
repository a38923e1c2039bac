// Stand-in for the Pangle ad SDK class ItemListener (members from its callers).
package com.bytedance.adsdk.ugeno.recycler;

public interface ItemListener {
}
