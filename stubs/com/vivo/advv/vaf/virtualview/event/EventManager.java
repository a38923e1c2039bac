// Stand-in for the vivo virtual-view engine's event manager (handlers by event type).
package com.vivo.advv.vaf.virtualview.event;

import java.util.ArrayList;
import java.util.List;

public class EventManager {
    private final List<List<IEventProcessor>> processors = new ArrayList<>();

    public void register(int type, IEventProcessor processor) {
        while (processors.size() <= type) {
            processors.add(new ArrayList<>());
        }
        processors.get(type).add(processor);
    }
}
