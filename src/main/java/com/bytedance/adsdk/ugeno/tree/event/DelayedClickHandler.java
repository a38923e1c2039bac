/*
 * Schedules a single main-looper message 1001 after a delay read from the node's data and resolved
 * against the widget's data object. When it fires, handleMessage compares one value in the node's
 * data against a fixed action string. On a match it looks up a named widget through the widget's
 * parent, builds an animation config from a nested object in the data and starts it on that
 * widget's view. Otherwise it passes the node to the dispatcher set by setListener. Unlike a
 * repeating timer it fires once per start.
 */
package com.bytedance.adsdk.ugeno.tree.event;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.expr.ImagePathResolver;
import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.bytedance.adsdk.ugeno.tree.NodeData2;
import com.bytedance.adsdk.ugeno.tree.AnimationHelper;
import com.bytedance.adsdk.ugeno.tree.EventDispatcher;
import com.bytedance.adsdk.ugeno.tree.NodeData;
import com.bytedance.adsdk.ugeno.util.EventBus;
import com.common.decrypt_string;

import org.json.JSONObject;

/**
 * After the configured delay, either starts an animation on another widget or dispatches the node's event.
 */
public class DelayedClickHandler implements EventBus.Callback {

    private EventDispatcher eventDispatcher;

    private NodeData nodeData;

    private BaseWidget widget;

    private Context context;

    private int delay;

    private Handler handler = new EventBus(Looper.getMainLooper(), this);

    public DelayedClickHandler(Context context, NodeData nodeData, BaseWidget baseWidget) {
        this.context = context;
        this.nodeData = nodeData;
        this.widget = baseWidget;
    }

    public void setListener(EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    public void start() {
        if (this.nodeData == null) {
            return;
        }
        // The delay text is resolved against the widget's data object before parsing; if it is not
        // an int the exception is caught and no message is queued, so handleMessage never runs.
        String rawDelay = ImagePathResolver.resolve(this.nodeData.getData().optString(decrypt_string.decrypt(new int[]{20033, 37, 36, 45, 32, 56})), this.widget.getDataObject());
        try {
            this.delay = Integer.parseInt(rawDelay);
            this.handler.sendEmptyMessageDelayed(1001, this.delay);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1001) {
            // No null check is needed here because only start queues 1001, and start returns early
            // when nodeData is null.
            JSONObject data = this.nodeData.getData();
            if (TextUtils.equals(data.optString(decrypt_string.decrypt(new int[]{56630, 66, 79, 70, 83})), decrypt_string.decrypt(new int[]{51335, 232, 233, 198, 233, 238, 234, 230, 243, 238, 232, 233}))) {
                // The target is looked up by name when the delay ends, so it sees the widget tree
                // as it is at that moment, not at start.
                BaseWidget target = this.widget.findInParent(this.widget).findChildByName(data.optString(decrypt_string.decrypt(new int[]{21668, 202, 203, 192, 193, 237, 192})));
                // The nested object is parsed against the target widget, and the resulting config
                // drives the animations on the target's view.
                NodeData2 animationConfig = NodeData2.parse(data.optJSONObject(decrypt_string.decrypt(new int[]{44271, 142, 129, 134, 130, 142, 155, 128, 157, 188, 138, 155})), target);
                new AnimationHelper(target.getView(), animationConfig).startAnimations();
            } else if (this.eventDispatcher != null) {
                this.eventDispatcher.load(this.nodeData, this.widget, this.widget);
            }
            // Dropping every other queued 1001 means that several start calls still produce a
            // single firing.
            this.handler.removeMessages(1001);
        }
    }
}
