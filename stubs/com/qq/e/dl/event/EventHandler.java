// Stand-in for the GDT dynamic-layout host event handler.
package com.qq.e.dl.event;

import com.qq.e.dl.layout.Component;

public interface EventHandler {

    void handleEvent(Component component, EventPayload payload);
}
