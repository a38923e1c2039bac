// Stand-in for the ad quality SDK's event controller; events go to its listeners and the sink.
package com.valnezo.adqualitysdk.sdk.events;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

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
    private final List<String> uploadUrls = new ArrayList<>();
    private final List<AsyncStore.Completion> pendingCompletions = new ArrayList<>();
    private EventDispatcher dispatcher;
    private AdTaskRunner sender;
    private AsyncStore store;
    private Handler handler;
    private int probeFailures;

    public AdController(Context context, SessionConfig sessionConfig, UrlBuilder urlBuilder, boolean hasActivity,
                        String deviceId, EventSink eventSink) {
        this.context = context;
        this.sessionConfig = sessionConfig;
        this.urlBuilder = urlBuilder;
        this.hasActivity = hasActivity;
        this.deviceId = deviceId;
        this.eventSink = eventSink;
        if (urlBuilder != null) {
            uploadUrls.add(urlBuilder.getEndpointUrl());
        }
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

    // Queues a generated event, then runs the follow-up task.
    public static void sendEvent(AdController controller, JSONObject event, ReportTask then) {
        synchronized (controller.pending) {
            controller.pending.add(event);
        }
        then.run();
    }

    public static EventSink getEventSink(AdController controller) {
        return controller.eventSink;
    }

    public static synchronized EventDispatcher getDispatcher(AdController controller) {
        if (controller.dispatcher == null) {
            controller.dispatcher = new EventDispatcher(controller.context, controller.sessionConfig, 0,
                    controller.deviceId, Clock2.now());
        }
        return controller.dispatcher;
    }

    public static synchronized AdTaskRunner getSender(AdController controller) {
        if (controller.sender == null) {
            controller.sender = new AdTaskRunner(controller.context);
        }
        return controller.sender;
    }

    public static synchronized AsyncStore getStore(AdController controller) {
        if (controller.store == null) {
            controller.store = new AsyncStore(controller.context, controller.deviceId, controller.userId);
        }
        return controller.store;
    }

    // Upload endpoints, tried from the current index.
    public static List<String> getStorage(AdController controller) {
        return controller.uploadUrls;
    }

    public static int getIndex(AdController controller) {
        return 0;
    }

    // Completions of writes that wait for the upload to be allowed again.
    public static List<AsyncStore.Completion> getPendingCompletions(AdController controller) {
        return controller.pendingCompletions;
    }

    public static synchronized Handler getHandler(AdController controller) {
        if (controller.handler == null) {
            controller.handler = new Handler(Looper.getMainLooper());
        }
        return controller.handler;
    }

    // The check answers with the HTTP status of the upload endpoint.
    public static boolean isConnectionOk(AdController controller, int result) {
        return result == java.net.HttpURLConnection.HTTP_OK;
    }

    public static long getRetryDelay(AdController controller) {
        return AdFilterRegistry.getInstance().getRetryDelay();
    }

    // With the connection there, the queued events go out.
    public static void runProbe(AdController controller) {
        controller.flush();
    }

    public static synchronized void onProbeFailed(AdController controller) {
        controller.probeFailures++;
    }
}
