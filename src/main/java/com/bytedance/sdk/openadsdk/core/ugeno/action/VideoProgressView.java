/*
 * Same binding as the compact variant but with timer kind 2: performAction registers this object
 * for lifecycle callbacks, creates the timer if missing, and copies start value, interval, ticker
 * config and dynamic config from the widget's data source. It then installs a listener that fires
 * the configured sub-actions on ticks of type 2. Attach, detach and visibility callbacks then
 * start and stop the timer.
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

public class VideoProgressView extends ViewAction implements LifecycleListener {

    private AdStatsClient progressTimer;

    public VideoProgressView(Context context) {
        super(context);
        // The listener installed in performAction only reacts to tick type 2, the same value
        // passed here.
        this.progressTimer = new AdStatsClient(context, 2, AdConfigHolder.getInstance().getConfig());
    }

    @Override
    public void onViewAttached() {
        // Unlike the compact variant, an attach only starts the timer; the tick listener is not
        // reinstalled here.
        if (progressTimer != null && widget.getView().isShown()) {
            progressTimer.start();
        }
    }

    @Override
    public void onViewDetached() {
        if (progressTimer != null) {
            progressTimer.stop();
        }
    }

    @Override
    public boolean performAction(Object... objects) {
        // This registration is what routes attach, detach and visibility events into this object.
        widget.setLifecycleListener(this);
        if (progressTimer == null) {
            progressTimer = new AdStatsClient(context, 2, AdConfigHolder.getInstance().getConfig());
        }

        DataSource dataSource = widget.getDataSource();
        if (dataSource != null) {
            Map<String, Object> map = dataSource.getValues();
            if (map != null) {
                Object startValue = map.get(decrypt_string.decrypt(new int[]{2324, 102, 123, 96, 117, 96, 125, 123, 122, 75, 117, 122, 115, 120, 113}));
                // Integer-only check: other numeric types are skipped, and for example 30 is
                // passed on as 30.0f.
                if (startValue instanceof Integer) {
                    progressTimer.setStartValue(((Integer) startValue).floatValue());
                }

                Object intervalValue = map.get(decrypt_string.decrypt(new int[]{12550, 101, 103, 106, 101, 115, 106, 103, 114, 111, 105, 104, 89, 107, 99, 114, 110, 105, 98, 89, 114, 113, 111, 117, 114}));
                if (intervalValue instanceof Integer) {
                    progressTimer.setInterval(((Integer)intervalValue).intValue());
                }

                Object ticker = map.get(decrypt_string.decrypt(new int[]{52060, 40, 43, 53, 47, 40, 3, 63, 51, 50, 58, 53, 59}));
                if (ticker instanceof JSONObject) {
                    progressTimer.setTickerConfig((JSONObject) ticker);
                }

                // A fourth key, read only by this variant, is accepted only as a JSONObject; any
                // other value is ignored.
                Object dynamic = map.get(decrypt_string.decrypt(new int[]{25861, 113, 114, 108, 118, 113, 90, 108, 107, 113, 96, 119, 100, 102, 113, 90, 102, 106, 107, 99}));
                if (dynamic instanceof JSONObject) {
                    progressTimer.setDynamicConfig((JSONObject) dynamic);
                }
            }

            // Set only inside the data source check, so with a null data source no listener is
            // installed and ticks never trigger sub-actions.
            progressTimer.setTimerListener(new AdStatsClient.TimerListener() {

                @Override
                public void onTick(int type) {
                    // Ticks are dropped when the inherited trigger listener is null or the tick
                    // type is not 2.
                    if (listener != null && type == 2) {
                        listener.onTrigger(widget, tag, config.getSubActions());
                    }
                }
            });
        }
        // Returns false in every path.
        return false;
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
        // Showing starts and hiding stops the timer; nothing happens while it is null.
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


}
