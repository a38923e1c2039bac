// Stand-in for the ad quality SDK's script variable scope (a map of names over a parent scope).
package com.valnezo.adqualitysdk.sdk.events;

import java.util.HashMap;
import java.util.Map;

public class EventBus {
    private final Map<String, Object> values;
    private final EventBus parent;

    public EventBus(EventBus parent) {
        this(new HashMap<String, Object>(), parent);
    }

    public EventBus(Map<String, Object> values, EventBus parent) {
        this.values = values != null ? values : new HashMap<String, Object>();
        this.parent = parent;
    }

    public EventBus(Map<String, Object> values, EventBus parent, boolean root) {
        this(values, parent);
    }

    public EventBus getParent() {
        return parent;
    }

    // The scope a called function's own scope hangs from: this scope.
    public EventBus getContext() {
        return this;
    }

    public boolean has(String name) {
        return values.containsKey(name) || (parent != null && parent.has(name));
    }

    // Looks the name up here, then in the parents; a name defined nowhere fails.
    public Object resolve(String name) {
        if (values.containsKey(name)) {
            return values.get(name);
        }
        if (parent == null) {
            throw new IllegalArgumentException("undefined: " + name);
        }
        return parent.resolve(name);
    }

    // Sets the name where it is already defined, else defines it here.
    public void assign(String name, Object value) {
        EventBus scope = this;
        while (scope != null && !scope.values.containsKey(name)) {
            scope = scope.parent;
        }
        (scope != null ? scope : this).values.put(name, value);
    }

    public void define(String name, Object value) {
        values.put(name, value);
    }

    public EventHandler findHandler(String name) {
        Object value = has(name) ? resolve(name) : null;
        return value instanceof EventHandler ? (EventHandler) value : null;
    }

    public Map<String, Object> getValues() {
        return values;
    }

    public void put(String name, Object value) {
        define(name, value);
    }

    public void record(String name, Object value) {
        define(name, value);
    }

    public Object getHandler(String name) {
        return resolve(name);
    }

    public void setFieldNames(java.util.List<String> names) {
        track(names);
    }

    public void register(String name, Object value) {
        define(name, value);
    }

    // Defines each name with no value yet, so later assignments land in this scope.
    public void track(java.util.List<String> names) {
        for (String name : names) {
            if (!values.containsKey(name)) {
                values.put(name, null);
            }
        }
    }
}
