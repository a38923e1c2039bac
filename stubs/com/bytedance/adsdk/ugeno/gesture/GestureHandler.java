// Stand-in for the Pangle UGeno SDK's gesture handler base of the built-in triggers.
package com.bytedance.adsdk.ugeno.gesture;

import android.content.Context;

public abstract class GestureHandler extends ViewAction {
    public GestureHandler(Context context) {
        super(context);
    }
}
