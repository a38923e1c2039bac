// Stand-in for the GDT SDK's callback signal (a channel whose send hands the value to each subscriber).
package com.qq.e.comm.plugin.event;

import com.qq.e.comm.plugin.registry.CallbackChannel;

public class Signal<T> extends CallbackChannel<T> {

    public void send() {
        post(null);
    }

    public void send(T value) {
        post(value);
    }
}
