// Stand-in for the Pangle SDK's ShineView.
package com.bytedance.adsdk.ugeno.effect;

public class ShineView {

}
