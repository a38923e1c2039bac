// Stand-in for the vivo union SDK's command sent between game and account app.
package com.vivo.unionsdk.cmd;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseCommand {
    private final int commandId;
    protected final Map<String, String> params = new HashMap<String, String>();

    protected BaseCommand(int commandId) {
        this.commandId = commandId;
    }

    public int getCommandId() {
        return commandId;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getParam(String key) {
        return params.get(key);
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    public void addParams(Map<String, String> values) {
        if (values != null) {
            params.putAll(values);
        }
    }
    public String getCommandKey() {
        return String.valueOf(commandId);
    }

    public String getJsonArg() {
        return new JSONObject(params).toString();
    }
}
