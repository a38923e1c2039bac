/*
 * Tracks one touch gesture: ACTION_DOWN records the start point, ACTION_CANCEL clears it, and
 * ACTION_UP decides what to dispatch. On up, a move of at most 10 px on both axes counts as a tap
 * and, when clicks are enabled, dispatches the click node. Otherwise a zero threshold dispatches
 * the main node at once, and a nonzero threshold is compared with a dp distance picked by the
 * configured direction. Threshold and direction are read once, in the constructor.
 */
package com.bytedance.adsdk.ugeno.tree.event;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.bytedance.adsdk.ugeno.tree.EventDispatcher;
import com.bytedance.adsdk.ugeno.tree.NodeData;
import com.bytedance.adsdk.ugeno.util.DimensionParser;
import com.common.decrypt_string;

/**
 * Dispatches the node's event on a tap or on a swipe that covers the configured distance.
 */
public class SwipeTouchHandler {

    // Float.MIN_VALUE marks "no touch down recorded yet"
    private float downX;

    private float downY;

    private NodeData nodeData;

    /**
     * Measured in dp, since distances are converted with pxToDp; it stays 0 when the node has no
     * data or the key is absent, because optInt defaults to 0.
     */
    private int threshold;

    private String direction;

    /**
     * Left null by the three-argument constructor, in which case a tap dispatches a null node.
     */
    private NodeData clickNodeData;

    private Context context;

    private boolean clickEnabled;

    public SwipeTouchHandler(Context context, NodeData nodeData, NodeData clickNodeData, boolean clickEnabled) {
        this.downX = Float.MIN_VALUE;
        this.downY = Float.MIN_VALUE;
        this.threshold = 0;
        this.context = context;
        this.nodeData = nodeData;
        this.clickNodeData = clickNodeData;
        this.clickEnabled = clickEnabled;
        // Has to run after nodeData is assigned, since parseConfig reads only that field.
        parseConfig();
    }

    public SwipeTouchHandler(Context context, NodeData nodeData, boolean clickEnabled) {
        this.downX = Float.MIN_VALUE;
        this.downY = Float.MIN_VALUE;
        this.threshold = 0;
        this.context = context;
        this.nodeData = nodeData;
        this.clickEnabled = clickEnabled;
        parseConfig();
    }

    private void parseConfig() {
        if (this.nodeData == null) {
            return;
        }
        this.threshold = this.nodeData.getData().optInt(decrypt_string.decrypt(new int[]{9523, 64, 95, 90, 87, 86, 103, 91, 65, 86, 64, 91, 92, 95, 87}));
        this.direction = this.nodeData.getData().optString(decrypt_string.decrypt(new int[]{63378, 225, 254, 251, 246, 247, 214, 251, 224, 247, 241, 230, 251, 253, 252}));
    }

    public boolean onTouch(EventDispatcher eventDispatcher, BaseWidget baseWidget, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = motionEvent.getX();
                this.downY = motionEvent.getY();
                // Returning true on down keeps the view receiving the MOVE and UP events of this
                // gesture.
                return true;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_CANCEL:
                // Clearing the start point keeps the next up from measuring against an aborted
                // gesture.
                reset();
                return false;
            case MotionEvent.ACTION_MOVE:
            default:
                // Moves change no state; only the down and up positions take part in the decision.
                return true;
        }
        // An up with no recorded down still falls through and measures from Float.MIN_VALUE.
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        // a tap: the finger stayed within 10 pixels of where it went down
        if (this.clickEnabled && Math.abs(x - this.downX) <= 10.0f && Math.abs(y - this.downY) <= 10.0f && eventDispatcher != null) {
            reset();
            eventDispatcher.load(this.clickNodeData, baseWidget, baseWidget);
            return true;
        }
        // With a zero threshold any up that is not a tap dispatches the main node, whatever its
        // direction.
        if (this.threshold == 0 && eventDispatcher != null) {
            reset();
            eventDispatcher.load(this.nodeData, baseWidget, baseWidget);
            return true;
        }
        // Deltas are converted to whole dp before any comparison; distance starts as the
        // horizontal delta.
        int distance = DimensionParser.pxToDp(this.context, x - this.downX);
        int deltaY = DimensionParser.pxToDp(this.context, y - this.downY);
        // The first two directions use the vertical delta (the first negated), the third negates
        // the horizontal, the fourth keeps it, and any other value uses the straight-line length.
        // Example: 30 dp right and 40 dp down gives -30 under the third and 50 under the fallback.
        if (TextUtils.equals(this.direction, decrypt_string.decrypt(new int[]{33170, 231, 226}))) {
            distance = -deltaY;
        } else if (TextUtils.equals(this.direction, decrypt_string.decrypt(new int[]{9033, 45, 38, 62, 39}))) {
            distance = deltaY;
        } else if (TextUtils.equals(this.direction, decrypt_string.decrypt(new int[]{44977, 221, 212, 215, 197}))) {
            distance = -distance;
        } else if (!TextUtils.equals(this.direction, decrypt_string.decrypt(new int[]{55595, 89, 66, 76, 67, 95}))) {
            distance = (int) Math.abs(Math.sqrt(Math.pow(distance, 2.0d) + Math.pow(deltaY, 2.0d)));
        }
        // A negative distance, meaning movement against the configured direction, is always below
        // a positive threshold, so such swipes return false without dispatching.
        if (distance < this.threshold) {
            reset();
            return false;
        }
        if (eventDispatcher != null) {
            reset();
            eventDispatcher.load(this.nodeData, baseWidget, baseWidget);
            return true;
        }
        // With no dispatcher the gesture is still consumed and the start point cleared.
        reset();
        return true;
    }

    public void reset() {
        this.downY = Float.MIN_VALUE;
        this.downX = Float.MIN_VALUE;
    }
}
