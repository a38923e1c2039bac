/*
 * Runs the widget's sub-actions on a main-thread timer. handle reads a repeat count and an
 * interval in milliseconds from params, with defaults of 0 and 5000. It then posts message 1001
 * after the interval. handleMessage runs the trigger callback and posts the message again until
 * the count runs out.
 */
package com.bytedance.adsdk.ugeno.gesture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.adsdk.ugeno.util.EventBus;
import com.bytedance.adsdk.ugeno.util.ValueParser;
import com.common.decrypt_string;

public class AutoPlayController extends GestureHandler implements EventBus.Callback {

    private int interval = 5000;
    private int repeatCount;
    private Handler handler = new EventBus(Looper.getMainLooper(), this);

    public AutoPlayController(Context context) {
        super(context);
    }


    @Override
    public boolean handle(Object... args) {
        if (params != null) {
            this.repeatCount = ValueParser.parseInt(params.get(decrypt_string.decrypt(new int[]{19156, 184, 187, 187, 164})), 0);
            this.interval = ValueParser.parseInt(params.get(decrypt_string.decrypt(new int[]{372, 16, 1, 6, 21, 0, 29, 27, 26})), 5000);
        }
        // Example: with interval 2000 and repeat count 3, triggers fire 2 s, 4 s and 6 s after
        // this call, and the third one removes any pending message.
        handler.sendEmptyMessageDelayed(1001, interval);
        return true;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1001) {
            touchCallback.onTrigger(view, container, attributes.getSubActions());
            // A count of 0 or less keeps rescheduling indefinitely. A positive count fires that
            // many times, then stops the timer.
            if (repeatCount <= 0) {
                handler.sendEmptyMessageDelayed(1001, interval);
            } else if (--repeatCount > 0) {
                handler.sendEmptyMessageDelayed(1001, interval);
            } else {
                handler.removeMessages(1001);
            }
        }
    }
}
