/*
 * Runs the widget's sub-actions when a touch, measured from press to release, travels at least a
 * threshold distance in dp in a configured direction. Each handle call rereads the direction and
 * threshold from params and passes the MotionEvent in args[0] to handleTouch. handleTouch stores
 * the press position in downX/downY and compares it with the release position. A threshold of 0
 * triggers on any release that has a callback.
 */
package com.bytedance.adsdk.ugeno.gesture;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.util.DimensionParser;
import com.bytedance.adsdk.ugeno.util.ValueParser;
import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.common.decrypt_string;

public class SwipeDismissHandler extends GestureHandler {

    private int threshold = 0;
    /**
     * Initial direction, replaced on every handle call that has params; an empty direction param
     * is replaced by a separate fallback value, not by this one.
     */
    private String direction = decrypt_string.decrypt(new int[]{27349, 160, 165});

    private float downY;
    private float downX;

    public SwipeDismissHandler(Context context) {
        super(context);
    }

    @Override
    public boolean handle(Object... args) {
        // Without an event there is nothing to measure, so the gesture is not consumed.
        if (args == null || args.length <= 0) {
            return false;
        }
        if (params != null) {
            String directionTag = decrypt_string.decrypt(new int[]{27229, 57, 52, 47, 56, 62, 41, 52, 50, 51});
            this.direction = TextUtils.isEmpty(params.get(directionTag)) ? decrypt_string.decrypt(new int[]{42422, 215, 218, 218}) : params.get(directionTag);

            String thresholdTag = decrypt_string.decrypt(new int[]{20873, 237, 224, 250, 253, 232, 231, 234, 236});
            this.threshold = ValueParser.parseInt(params.get(thresholdTag), 0);
        }

        // args[0] must be a MotionEvent; any other type throws ClassCastException here.
        MotionEvent event = (MotionEvent) args[0];
        return handleTouch(view, event);
    }


    private boolean handleTouch(BaseWidget view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;

            // A cancelled gesture returns false and leaves the stored press position as it was.
            case MotionEvent.ACTION_CANCEL:
                return false;

            case MotionEvent.ACTION_UP:
                float endX = event.getX();
                float endY = event.getY();

                // With threshold 0 and a callback, release always triggers and skips measurement;
                // with no callback it falls through to the distance check below.
                if (threshold == 0) {
                    if (touchCallback != null) {
                        touchCallback.onTrigger(view, container, attributes.getSubActions());
                        return true;
                    }
                }

                // Deltas are converted to dp so the threshold does not depend on screen density;
                // positive X points right and positive Y points down in view coordinates.
                int distanceX = DimensionParser.pxToDp(context, endX - downX);
                int distanceY = DimensionParser.pxToDp(context, endY - downY);
                int actualDistance = 0;

                // resolve the configured direction to an index
                String direction = this.direction;
                int directionIndex = -1;
                // Matches the string hash first and then confirms with equals, mapping the
                // direction to an index; any unmatched value keeps -1.
                switch (direction.hashCode()) {
                    case 3739:
                        if (direction.equals(decrypt_string.decrypt(new int[]{12934, 243, 246}))) {
                            directionIndex = 0;
                        }
                        break;
                    case 96673:
                        if (direction.equals(decrypt_string.decrypt(new int[]{28165, 100, 105, 105}))) {
                            directionIndex = 4;
                        }
                        break;
                    case 3089570:
                        if (direction.equals(decrypt_string.decrypt(new int[]{36888, 124, 119, 111, 118}))) {
                            directionIndex = 1;
                        }
                        break;
                    case 3317767:
                        if (direction.equals(decrypt_string.decrypt(new int[]{64239, 131, 138, 137, 155}))) {
                            directionIndex = 2;
                        }
                        break;
                    case 108511772:
                        if (direction.equals(decrypt_string.decrypt(new int[]{49732, 54, 45, 35, 44, 48}))) {
                            directionIndex = 3;
                        }
                        break;
                    default:
                        break;
                }

                // Indices 0 and 2 negate the delta, so movement toward the top or left counts as
                // positive; indices 1 and 3 count downward or rightward movement. Index 4 and
                // unmatched directions use the straight-line distance regardless of direction, for
                // example dx 30 dp and dy 40 dp gives 50.
                switch (directionIndex) {
                    case 0:
                        actualDistance = -distanceY;
                        break;
                    case 1:
                        actualDistance = distanceY;
                        break;
                    case 2:
                        actualDistance = -distanceX;
                        break;
                    case 3:
                        actualDistance = distanceX;
                        break;
                    default:
                        actualDistance = (int) Math.abs(
                                Math.sqrt(
                                        Math.pow(distanceX, 2) + Math.pow(distanceY, 2)));
                        break;

                }

                // Example: with threshold 20, a 15 dp move in the wanted direction fails, and so
                // does any move against it, because that distance is negative.
                if (actualDistance < threshold) {
                    return false;
                }

                if (touchCallback != null) {
                    // The press position is reset only after a successful trigger.
                    downX = 0;
                    downY = 0;
                    touchCallback.onTrigger(view, container, attributes.getSubActions());
                    return true;
                }
                break;
        }
        // Down, move and other actions return true, as does a release that passes the check but
        // has no callback.
        return true;
    }
}
