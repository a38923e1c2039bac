// Stand-in for the vivo virtual-view engine's string table (attribute names to ids).
package com.vivo.advv.vaf.virtualview.loader;

import java.util.HashMap;
import java.util.Map;

public class StringLoader {
    private final Map<String, Integer> ids = new HashMap<>();

    /** The id of a name; a new name gets the next id when create is set, else 0. */
    public synchronized int getStringId(String name, boolean create) {
        Integer id = ids.get(name);
        if (id == null) {
            if (!create) {
                return 0;
            }
            id = ids.size() + 1;
            ids.put(name, id);
        }
        return id;
    }
}
