// Stand-in for the Pangle SDK's GestureEntry.
package com.bytedance.adsdk.ugeno.touch.gesture;

public class GestureEntry {

}
