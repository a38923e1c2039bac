// Stand-in for the Pangle UGeno SDK's view lifecycle marker of a widget.
package com.bytedance.adsdk.ugeno;

public interface ViewLifecycle {
}
