/*
 * Holds one event name and its parameter map so that an event can be buffered and sent once
 * statistics are ready.
 */
package app.analytics.talkingdata;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * 待上报事件包装类（TalkingData）
 */
public class PendingEvent {
    public String name;
    public Map<String, Object> params;

    public PendingEvent(@NonNull String eventName, Map<String, Object> eventParams) {
        this.name = eventName;
        this.params = eventParams;
    }
}
