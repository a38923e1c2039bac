/*
 * Runs a main-looper timer that fires message 1001 after an interval taken from the node's data,
 * resolved against the widget's data object. Each tick passes the node, with the widget as both
 * listeners, to the dispatcher given to setListener, then queues the next tick while the repeat
 * flag is set. A tick that runs with no dispatcher set dispatches nothing but still follows the
 * repeat flag. stop clears the flag and drops any queued tick.
 */
package com.bytedance.adsdk.ugeno.tree.event;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.adsdk.ugeno.expr.ImagePathResolver;
import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.bytedance.adsdk.ugeno.tree.EventDispatcher;
import com.bytedance.adsdk.ugeno.tree.NodeData;
import com.bytedance.adsdk.ugeno.util.EventBus;
import com.common.decrypt_string;

import org.json.JSONObject;

/**
 * Dispatches the node's event after the configured interval, repeating it while the repeat flag is set.
 */
public class CarouselTimer implements EventBus.Callback {

    private EventDispatcher eventDispatcher;

    private BaseWidget widget;

    private NodeData nodeData;

    private boolean repeat;

    private Context context;

    private int interval;

    /**
     * Built on the main looper with this object as its callback, so ticks are handled on the UI
     * thread.
     */
    private Handler handler = new EventBus(Looper.getMainLooper(), this);

    public CarouselTimer(Context context, NodeData nodeData, BaseWidget baseWidget) {
        this.context = context;
        this.nodeData = nodeData;
        this.widget = baseWidget;
    }

    public void setListener(EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    public void start() {
        // Without node data there is no interval to read, so start schedules nothing.
        if (this.nodeData == null) {
            return;
        }
        JSONObject data = this.nodeData.getData();
        // The interval text may be an expression and is resolved against the widget's data object;
        // the second optString argument is the default used when the key is absent.
        String rawInterval = ImagePathResolver.resolve(data.optString(decrypt_string.decrypt(new int[]{63361, 232, 239, 245, 228, 243, 247, 224, 237}), decrypt_string.decrypt(new int[]{26933, 13, 5, 5, 5})), this.widget.getDataObject());
        try {
            // A result that is not an int throws, is caught below, and leaves nothing scheduled
            // with repeat unchanged.
            this.interval = Integer.parseInt(rawInterval);
            try {
                this.repeat = data.optBoolean(decrypt_string.decrypt(new int[]{52301, 63, 40, 61, 40, 44, 57}));
                // Handler treats a negative delay as zero, so a negative interval fires on the
                // next loop pass.
                this.handler.sendEmptyMessageDelayed(1001, this.interval);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the pending tick and ends repeating, also when called from within a tick's dispatch.
     */
    public void stop() {
        // The flag is cleared first because inside a tick's dispatch the current message is
        // already dequeued, so removeMessages finds nothing and only the false flag stops
        // handleMessage from rescheduling.
        this.repeat = false;
        this.handler.removeMessages(1001);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1001) {
            if (this.eventDispatcher != null) {
                this.eventDispatcher.load(this.nodeData, this.widget, this.widget);
            }
            if (this.repeat) {
                // Each tick queues exactly one follow-up, so the number of pending ticks stays
                // what start queued.
                this.handler.sendEmptyMessageDelayed(1001, this.interval);
            } else {
                this.handler.removeMessages(1001);
            }
        }
    }
}
