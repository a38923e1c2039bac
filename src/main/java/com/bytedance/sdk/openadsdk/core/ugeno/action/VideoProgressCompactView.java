/*
 * Binds a widget to a progress timer of kind 1 and fires the widget's configured sub-actions
 * whenever that timer ticks with type 1. performAction registers this object as the widget's
 * lifecycle listener, makes sure the timer exists, installs the tick listener and copies start
 * value, interval and ticker settings from the widget's data source into the timer. After that,
 * attach, detach and visibility callbacks start and stop the timer, and an attach while the view
 * is shown installs the tick listener again.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.action;

import android.content.Context;

import com.bytedance.adsdk.ugeno.gesture.ViewAction;
import com.bytedance.adsdk.ugeno.tree.DataSource;
import com.bytedance.adsdk.ugeno.tree.LifecycleListener;
import com.bytedance.adsdk.ugeno.tree.StateInfo;
import com.bytedance.sdk.component.utils.AdStatsClient;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.common.decrypt_string;

import java.util.Map;

import org.json.JSONObject;

/**
 * Same idea as VideoProgressView, but with timer kind 1. The tick listener is installed in
 * performAction, and again in onViewAttached on each attach that happens while the view is shown.
 */
public class VideoProgressCompactView extends ViewAction implements LifecycleListener {

    /**
     * Created in the constructor and recreated in performAction if it is ever null; every
     * lifecycle callback checks it for null before use.
     */
    private AdStatsClient progressTimer;

    public VideoProgressCompactView(Context context) {
        super(context);
        this.progressTimer = new AdStatsClient(context, 1, AdConfigHolder.getInstance().getConfig());
    }

    @Override
    public void onViewAttached() {

        // Starts only when the view is actually shown, so attaching a hidden view leaves the timer
        // stopped until onVisibilityChanged(true).
        if (progressTimer != null && widget.getView().isShown()) {
            progressTimer.start();
            // Installs a new tick listener on each such attach, in addition to the one set in
            // performAction.
            installTickListener();
        }
    }

    @Override
    public void onViewDetached() {
        if (progressTimer != null) {
            progressTimer.stop();
        }
    }

    @Override
    public void onMeasure() {

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDraw() {

    }

    @Override
    public void onFinishInflate() {

    }

    @Override
    public void onStateChanged(StateInfo stateInfo) {

    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        if (progressTimer != null) {
            if (isVisible) {
                progressTimer.start();
            } else {
                progressTimer.stop();
            }
        }
    }

    @Override
    public void onLayout() {

    }

    @Override
    public boolean performAction(Object... objects) {
        // Without this registration the attach, detach and visibility callbacks in this class
        // would not be delivered, so the timer would never start or stop.
        widget.setLifecycleListener(this);

        if (this.progressTimer == null) {
            this.progressTimer = new AdStatsClient(context, 1, AdConfigHolder.getInstance().getConfig());
        }
        // Installed before the data source is read, so ticks trigger sub-actions even when the
        // widget has no data source.
        installTickListener();

        DataSource dataSource = widget.getDataSource();
        if (dataSource != null) {
            Map<String, Object> map = dataSource.getValues();
            if (map != null) {
                Object startValue = map.get(decrypt_string.decrypt(new int[]{45849, 106, 113, 120, 114, 124, 70, 111, 120, 117, 108, 124}));
                // Only Integer values are accepted; a Long or Double under the same key is
                // ignored. For example 5 is passed on as 5.0f.
                if (startValue instanceof Integer) {
                    progressTimer.setInitialValue(((Integer) startValue).floatValue());
                }

                Object intervalValue = map.get(decrypt_string.decrypt(new int[]{6877, 190, 188, 177, 190, 168, 177, 188, 169, 180, 178, 179, 130, 176, 184, 169, 181, 178, 185}));
                if (intervalValue instanceof Integer) {
                    progressTimer.setIntervalTime(((Integer)intervalValue).intValue());
                }

                Object ticker = map.get(decrypt_string.decrypt(new int[]{63042, 49, 42, 35, 41, 39, 29, 43, 44, 54, 39, 48, 35, 33, 54, 29, 33, 45, 44, 36}));
                if (ticker instanceof JSONObject) {
                    progressTimer.setTickerData((JSONObject) ticker);
                }
            }

        }
        // Always returns false, whatever the data contained.
        return false;
    }

    private void installTickListener() {
        progressTimer.setTimerListener(new AdStatsClient.TimerListener() {

            @Override
            public void onTick(int type) {
                // Ticks of any other type are ignored; 1 is the same kind passed when the timer
                // was created.
                if (listener != null && type == 1) {
                    listener.onTrigger(widget, tag, config.getSubActions());
                }
            }
        });
    }


}
