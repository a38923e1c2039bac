// Stand-in for the Pangle UGeno SDK's text widget base: a widget whose view is a TextView.
package com.bytedance.adsdk.ugeno.widget.text;

import android.content.Context;
import android.widget.TextView;

import com.bytedance.adsdk.ugeno.container.BaseWidget;

public class TextViewBase extends BaseWidget<TextView> {
    /** The text colour the view starts with, restored after a press. */
    protected int defaultTextColor;

    public TextViewBase(Context context) {
        super(context);
        defaultTextColor = view.getCurrentTextColor();
    }

    @Override
    public TextView createView() {
        return new TextView(context);
    }
}
