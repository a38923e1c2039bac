// Stand-in for the vivo ad SDK's builder of events sent to an ad page's script (JSON).
package com.vivo.mobilead.unified.base.view.jsbridge;

import org.json.JSONException;
import org.json.JSONObject;

public class JsEventBuilder {
    private JsEventMethod method;
    private JsEventPayload payload;
    private String callbackId;

    public enum JsEventMethod {
        CALLBACK
    }

    public enum JsEventKind {
        SUCCESS, ERROR
    }

    public enum JsPlayerEvent {
        PREPARED, PLAYING, PAUSED, COMPLETED, ERROR
    }

    public enum JsVisibilityState {
        VISIBLE, HIDDEN
    }

    public JsEventBuilder setMethod(JsEventMethod method) {
        this.method = method;
        return this;
    }

    public JsEventBuilder setPayload(JsEventPayload payload) {
        this.payload = payload;
        return this;
    }

    public JsEventBuilder setCallbackId(String callbackId) {
        this.callbackId = callbackId;
        return this;
    }

    /** The event as JSON text: method, callback id and payload (kind and data). */
    public String build() {
        JSONObject event = new JSONObject();
        try {
            event.put("method", method != null ? method.name().toLowerCase() : null);
            event.put("callbackId", callbackId);
            if (payload != null) {
                event.put("payload", new JSONObject().put("kind", payload.kind.name().toLowerCase())
                        .put("data", payload.data));
            }
        } catch (JSONException e) {
            // keys are fixed and values are plain, so this does not happen
        }
        return event.toString();
    }

    public static class JsEventPayload {
        final JsEventKind kind;
        final JSONObject data;

        public JsEventPayload(JsEventKind kind, JSONObject data) {
            this.kind = kind;
            this.data = data;
        }
    }

    public static class JsTimeEvent {
        private final JsPlayerEvent event;
        private final long position;

        public JsTimeEvent(JsPlayerEvent event, long position) {
            this.event = event;
            this.position = position;
        }

        public JSONObject toJson() {
            try {
                return new JSONObject().put("event", event.name().toLowerCase()).put("position", position);
            } catch (JSONException e) {
                return new JSONObject();
            }
        }
    }

    public static class JsVisibilityPayload {
        private final JsVisibilityState state;

        public JsVisibilityPayload(JsVisibilityState state) {
            this.state = state;
        }

        public JSONObject toJson() {
            try {
                return new JSONObject().put("state", state.name().toLowerCase());
            } catch (JSONException e) {
                return new JSONObject();
            }
        }
    }
}
