/*
 * When an event is generated, adds device info to it through the controller's dispatcher. It then
 * hands the event to the controller's sender, together with the stored entry at the controller's
 * current index and a new UploadResponseHandler. That handler reads the batch, its records and the
 * final callback from this listener.
 */
package com.valnezo.adqualitysdk.sdk.events;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventUploadListener implements EventDispatcher.EventListener2 {

    public EventUploadListener(AdController owner, JSONArray jsonarray, List list, ResponseCallback callback) {
        controller = owner;
        events = jsonarray;
        listeners = list;
        handler = callback;
    }

    @Override
    public void onEventGenerated(JSONObject jsonobject) {
        AdController.getDispatcher(controller).addDeviceInfo(jsonobject);
        AdController.getSender(controller).run(AdController.getStorage(controller).get(AdController.getIndex(controller)), jsonobject, new UploadResponseHandler(this));
    }

    public final ResponseCallback handler;

    public final JSONArray events;

    public final List listeners;

    public final AdController controller;
}
