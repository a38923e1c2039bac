// Stand-in for the vivo virtual-view engine's event handler.
package com.vivo.advv.vaf.virtualview.event;

public interface IEventProcessor {
    boolean process(EventData data);
}
