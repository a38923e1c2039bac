// Stand-in for the Turing risk SDK's cached config record.
package com.tencent.turingfd.sdk.ams.au;

import java.util.HashMap;
import java.util.Map;

public class ConfigData extends Eridanus {
    private static final Map<String, String> EXAMPLE = new HashMap<>();

    static {
        EXAMPLE.put("", "");
    }

    public Map<String, String> values;

    public ConfigInfo info;

    @Override
    public void writeTo(Draco draco) {
        draco.writeMap(values, 0);
        if (info != null) {
            draco.writeStruct(info, 1);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(Dorado dorado) {
        values = (Map<String, String>) dorado.read(EXAMPLE, 0, true);
        info = (ConfigInfo) dorado.read(new ConfigInfo(), 1, false);
    }
}
