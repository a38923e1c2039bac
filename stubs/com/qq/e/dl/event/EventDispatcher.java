// Stand-in for the GDT dynamic-layout action dispatcher: a click on the component's view sends each action payload to the listener.
package com.qq.e.dl.event;

import android.view.View;

import com.qq.e.dl.layout.Component;

import java.util.List;

public class EventDispatcher implements View.OnClickListener {

    private final Component component;
    private final Component.ComponentListener listener;
    private List<EventPayload> actions;

    public EventDispatcher(Component component, Component.ComponentListener listener) {
        this.component = component;
        this.listener = listener;
    }

    public void setActions(List<EventPayload> actions) {
        this.actions = actions;
        View view = component.getView();
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (actions == null) {
            return;
        }
        for (EventPayload payload : actions) {
            listener.onPayload(component, payload);
        }
    }
}
