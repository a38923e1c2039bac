// Stand-in for the Pangle UGeno SDK's custom click gesture: a finished tap dispatches the click event.
package com.bytedance.adsdk.ugeno.tree.event;

import android.content.Context;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.bytedance.adsdk.ugeno.tree.EventDispatcher;
import com.bytedance.adsdk.ugeno.tree.NodeData;

public class TouchGesture {
    private final NodeData nodeData;

    public TouchGesture(Context context, NodeData nodeData) {
        this.nodeData = nodeData;
    }

    public boolean onTouch(EventDispatcher dispatcher, BaseWidget widget, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dispatcher.load(nodeData, widget, widget);
        }
        return true;
    }
}
