// Stand-in for the GDT dynamic-layout container contract the host talks to.
package com.qq.e.dl.container;

import android.view.View;

import com.qq.e.dl.AdContext;
import com.qq.e.dl.animation.ValueNode;
import com.qq.e.dl.event.EventHandler;
import com.qq.e.dl.layout.DataModel;

import org.json.JSONObject;

public interface ContainerInterface {

    AdContext getAdContext();

    ValueNode findValue(String name);

    void setListener(EventHandler handler);

    void bind(DataModel model);

    void setProperty(String name, JSONObject properties);

    void setProperties(JSONObject properties);

    String getName();

    View getRootView();

    /**
     * The script shipped with the template; the layouts here carry none.
     */
    default String getScript() {
        return null;
    }
}
