/*
 * Renders a template JSON into a widget tree on the main thread, binds data to it and reports the
 * outcome to both a status listener and a loader callback. loadView runs createView directly when
 * already on the main looper and otherwise posts it to the main handler. During rendering this
 * object is registered as the renderer's handler and creator, so load passes depth-1 node data to
 * the result callback and onTouch forwards touch events to the touch listener.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.interact;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.bytedance.adsdk.ugeno.trigger.TriggerConfig;
import com.bytedance.adsdk.ugeno.tree.EventDispatcher;
import com.bytedance.adsdk.ugeno.tree.NodeData;
import com.bytedance.adsdk.ugeno.tree.TouchCallback;
import com.bytedance.sdk.openadsdk.core.MainThreadHandler;
import com.bytedance.sdk.openadsdk.core.ugeno.loader.UgenoCallback;
import com.bytedance.sdk.openadsdk.core.status.CountdownTimer;
import com.common.decrypt_string;

import org.json.JSONObject;

/**
 * UGen 模版渲染器
 */
public class TemplateRenderer implements EventDispatcher, TouchCallback {

    /**
     * Root widget from the last render; null after a failed render.
     */
    private BaseWidget<View> view;

    private Context context;

    /**
     * Receives onError on a failed render and onComplete(0L) on success.
     */
    private CountdownTimer statusListener;

    private String scriptName;

    private int pageType;

    private TouchCallback touchListener;

    private RenderListener resultCallback;

    public TemplateRenderer(Context context, CountdownTimer statusListener, String scriptName, int pageType) {
        this.context = context;
        this.statusListener = statusListener;
        this.scriptName = scriptName;
        this.pageType = pageType;
    }

    /**
     * A render failure is reported to both listeners and stops here, so the data is never bound
     * and setHandler and setCreator are not called.
     */
    private void createView(JSONObject jsonObject, JSONObject dataObject, UgenoCallback callback) {
        com.bytedance.adsdk.ugeno.tree.TemplateRenderer creator = new com.bytedance.adsdk.ugeno.tree.TemplateRenderer(context);
        view = creator.render(jsonObject);
        if (view == null) {
            if (statusListener != null) {
                statusListener.onError(-1, decrypt_string.decrypt(new int[]{42697, 188, 174, 172, 167, 166, 233, 187, 172, 167, 173, 172, 187, 233, 175, 168, 160, 165}));
            }

            if (callback != null) {
                callback.onFailure(-1, decrypt_string.decrypt(new int[]{17758}));
            }

            return;
        }

        // Registered before update so this object is in place while the data is being applied.
        creator.setHandler(this);
        creator.setCreator(this);
        creator.update(dataObject);
        if (statusListener != null) {
            statusListener.onComplete(0L);
        }
        if (callback != null) {
            callback.onSuccess(view);
        }

    }

    public interface RenderListener {

        void onResult(NodeData nodeData);
    }

    public void setResultCallback(RenderListener callback) {
        this.resultCallback = callback;
    }

    /**
     * 设置事件回调
     */
    public void setTouchListener(TouchCallback listener) {
        this.touchListener = listener;
    }

    /**
     * When called off the main thread, the callbacks arrive later on the main thread, after this
     * method has returned.
     */
    public void loadView(final JSONObject jsonObject, final JSONObject dataObject,final UgenoCallback callback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            createView(jsonObject, dataObject, callback);
        } else {
            MainThreadHandler.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    createView(jsonObject, dataObject, callback);
                }
            });
        }
    }

    /**
     * Triggers are accepted but ignored.
     */
    @Override
    public void onTrigger(BaseWidget widget, String componentTag, TriggerConfig.ActionConfig config) {

    }

    @Override
    public void load(NodeData data, EventDispatcher.Listener listener, EventDispatcher.FailureListener failureListener) {
        if (data == null) {
            return;
        }

        // Only depth-1 nodes are forwarded; deeper nodes and both listener arguments are ignored.
        if (data.getDepth() == 1) {
            if (resultCallback != null) {
                resultCallback.onResult(data);
            }
        }
    }

    @Override
    public void onTouch(BaseWidget widget, MotionEvent event) {
        // Touches are dropped when no listener was set.
        if (this.touchListener != null) {
            this.touchListener.onTouch(widget, event);
        }
    }
}
