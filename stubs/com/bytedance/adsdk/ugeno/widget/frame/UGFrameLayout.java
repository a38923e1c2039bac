// Stand-in for the Pangle SDK's UGFrameLayout.
package com.bytedance.adsdk.ugeno.widget.frame;

public class UGFrameLayout {

}
