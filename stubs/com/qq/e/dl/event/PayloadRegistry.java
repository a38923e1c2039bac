// Stand-in for the GDT dynamic-layout payload registry.
package com.qq.e.dl.event;

public interface PayloadRegistry {

    void register(EventPayload payload);
}
