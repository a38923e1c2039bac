// Stand-in for the Pangle UGeno SDK's event dispatcher: a widget hands its event data on to the host.
package com.bytedance.adsdk.ugeno.tree;

import android.graphics.Canvas;

import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.bytedance.adsdk.ugeno.template.TemplateCallback;
import com.bytedance.adsdk.ugeno.trigger.TriggerConfig;

public interface EventDispatcher {
    void load(NodeData nodeData, Listener listener, FailureListener failureListener);

    default void onTrigger(BaseWidget widget, String targetId, TriggerConfig.ActionConfig config) {
    }

    default void loadTemplate(BaseWidget widget, String name, TemplateCallback.Callback callback) {
    }

    /** The widget side of a dispatch: view lifecycle and the event coming back. */
    interface Listener {
        void onAttach();

        void onDetach();

        void onDraw(Canvas canvas);

        void onDispatchDraw(Canvas canvas, RippleState state);

        void onDrawForeground(Canvas canvas);

        void onLayout(int left, int top, int right, int bottom);

        void onLayoutChanged(int left, int top, int right, int bottom);

        void onLayoutComplete();

        int[] onMeasure(int widthMeasureSpec, int heightMeasureSpec);

        void onVisibilityChanged(boolean visible);

        void release();

        void onEvent(NodeData data);
    }

    interface FailureListener {
    }
}
