// Stand-in for the Pangle SDK's RecyclerItem.
package com.bytedance.adsdk.ugeno.recycler;

public class RecyclerItem {

}
