// Stand-in for the Pangle express SDK's flowing-light strip drawn over a button.
package com.bytedance.sdk.component.adexpress.widget;

import android.content.Context;
import android.view.View;

public class FlowLightView extends View {
    public FlowLightView(Context context) {
        super(context);
    }
}
