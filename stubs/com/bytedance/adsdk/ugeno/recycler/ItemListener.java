// Stand-in for the Pangle SDK's ItemListener.
package com.bytedance.adsdk.ugeno.recycler;

public interface ItemListener {

}
