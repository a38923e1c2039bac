/*
 * Registers three gesture action kinds, each an ActionType2 that pairs a fixed key with a create
 * method. On every call, create builds a new instance for the given Context: a swipe dismiss
 * handler, a touch action or an auto play controller.
 */
package com.bytedance.adsdk.ugeno.trigger;

import android.content.Context;

import com.bytedance.adsdk.ugeno.gesture.AutoPlayController;
import com.bytedance.adsdk.ugeno.gesture.SwipeDismissHandler;
import com.bytedance.adsdk.ugeno.gesture.TouchAction;
import com.bytedance.adsdk.ugeno.gesture.ViewAction;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

/**
 * 触屏动作相关
 */
public class TriggerFactory implements ActionTypeProvider {

    @Override
    public List<ActionType2> getActionTypes() {

        // A new list is built on each call, so callers may change it without affecting later
        // calls.
        List<ActionType2> actionType2s = new ArrayList<>();

        actionType2s.add(new ActionType2(decrypt_string.decrypt(new int[]{62006, 69, 90, 95, 82, 83})) {
            @Override
            public ViewAction create(Context context) {
                return new SwipeDismissHandler(context);
            }
        });

        actionType2s.add(new ActionType2(decrypt_string.decrypt(new int[]{57583, 155, 142, 159})) {
            @Override
            public ViewAction create(Context context) {
                return new TouchAction(context);
            }
        });

        actionType2s.add(new ActionType2(decrypt_string.decrypt(new int[]{40623, 219, 198, 194, 202, 221})) {
            @Override
            public ViewAction create(Context context) {
                return new AutoPlayController(context);
            }
        });

        return actionType2s;
    }

}
