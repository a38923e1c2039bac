/*
 * Keeps payloads keyed by index and forwards the matching one to a callback when the source
 * Component reports a visibility change. The constructor subscribes to the source, so state
 * changes can arrive as soon as construction finishes.
 */
package com.qq.e.dl.event;

import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

public class IndexedSelectionListener implements com.qq.e.dl.layout.Component.VisibilityListener, PayloadRegistry {

    private final Map<Integer/*index*/, EventPayload> listeners = new HashMap<Integer, EventPayload>(3);
    private final com.qq.e.dl.layout.Component source;
    private final com.qq.e.dl.layout.Component.ComponentListener callback;

    public IndexedSelectionListener(com.qq.e.dl.layout.Component source, com.qq.e.dl.layout.Component.ComponentListener callback) {
        this.source = source;
        this.callback = callback;
        source.addStateListener(this);
    }

    @Override
    public void register(EventPayload payload) {
        // Payload indexes are one-based and stored zero-based (index 1 goes under key 0); a second
        // payload with the same index replaces the first.
        listeners.put(payload.index - 1, payload);
    }

    @Override
    public void onVisibilityChanged(com.qq.e.dl.layout.Component parent, int index, int newVisibility) {
        if (listeners.size() > 0) {
            // The lookup uses newVisibility as the key, while the reported index is written into
            // the payload shifted to one-based (2 becomes 3).
            final EventPayload payload = listeners.get(newVisibility);
            if (payload != null) {
                final Integer v = index + 1;
                // The same payload object is updated in place before each callback, so it holds
                // the latest value.
                payload.put(decrypt_string.decrypt(new int[]{18230, 90, 87, 69, 66, 101, 66, 87, 66, 83, 98, 79, 70, 83}), v); //$NON-NLS-1$
                callback.onPayload(source, payload);
            }
        }
    }
}
