// Stand-in for the GDT dynamic-layout named event listener.
package com.qq.e.dl.layout.container;

import org.json.JSONObject;

public interface EventListener {

    void onEvent(String name, JSONObject params);
}
