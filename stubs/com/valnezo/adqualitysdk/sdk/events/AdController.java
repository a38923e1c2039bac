// Stand-in for the ad quality SDK's event controller; events go to its listeners and the sink.
package com.valnezo.adqualitysdk.sdk.events;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdController {
    private final Context context;
    private final SessionConfig sessionConfig;
    private final UrlBuilder urlBuilder;
    private final boolean hasActivity;
    private final String deviceId;
    private final EventSink eventSink;
    private final String userId = UUID.randomUUID().toString();
    private final List<EventListener2> listeners = new CopyOnWriteArrayList<>();
    private final List<JSONObject> pending = new ArrayList<>();
    private AsyncStore.Completion completion;

    public AdController(Context context, SessionConfig sessionConfig, UrlBuilder urlBuilder, boolean hasActivity,
                        String deviceId, EventSink eventSink) {
        this.context = context;
        this.sessionConfig = sessionConfig;
        this.urlBuilder = urlBuilder;
        this.hasActivity = hasActivity;
        this.deviceId = deviceId;
        this.eventSink = eventSink;
    }

    public String getUserId() {
        return userId;
    }

    public void addListener(EventListener2 listener) {
        listeners.add(listener);
    }

    public void setCompletion(AsyncStore.Completion completion) {
        this.completion = completion;
    }

    public void dispatch(String name, JSONObject params) {
        JSONObject event = new JSONObject();
        try {
            event.put("name", name);
            event.put("params", params);
        } catch (JSONException ignored) {
        }
        synchronized (pending) {
            pending.add(event);
        }
        for (EventListener2 listener : listeners) {
            listener.onEventReceived(event);
        }
    }

    // Hands the queued events to the sink and then runs the completion once.
    public void flush() {
        List<JSONObject> batch;
        synchronized (pending) {
            batch = new ArrayList<>(pending);
            pending.clear();
        }
        for (JSONObject event : batch) {
            eventSink.onEvent(event.toString());
        }
        AsyncStore.Completion done = completion;
        completion = null;
        if (done != null) {
            done.run();
        }
    }

    public static EventSink getEventSink(AdController controller) {
        return controller.eventSink;
    }
}
