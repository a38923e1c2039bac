/*
 * Holds an id and a name together with a JSON data object. The fields are set once in the
 * constructor and have no setters, but getData returns the stored object itself, so callers can
 * change its contents.
 */
package com.valnezo;

import org.json.JSONObject;

public class ConfigEntry{
    private String id;
    private String name;
    private JSONObject data;

    public ConfigEntry(String id, String name, JSONObject data){
        this.id = id;
        this.name = name;
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
