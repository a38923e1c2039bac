/*
 * Delivers one JSON event to each listener in the list, in list order, when the task runs.
 */
package com.valnezo.adqualitysdk.sdk.events;

import java.util.List;

import org.json.JSONObject;

public final class EventDispatchTask extends BaseTask {

    private List listeners;

    private JSONObject event;

    public EventDispatchTask(List list, JSONObject jsonobject) {
        listeners = list;
        event = jsonobject;
    }

    @Override
    public final void run() {
        // The raw list is cast without a check, so an element that is not an EventListener2 throws
        // only after earlier listeners have already received the event.
        for (EventListener2 listener : (List<EventListener2>) listeners) {
            listener.onEventReceived(event);
        }
    }
}
