// Stand-in for the vivo ad SDK's single ad data reader.
package com.vivo.mobilead.manager;

import com.vivo.mobilead.model.AdData;

import org.json.JSONObject;

public class AdDataManager {
    private static final AdDataManager INSTANCE = new AdDataManager();

    public static AdDataManager getInstance() {
        return INSTANCE;
    }

    /** A null object gives null. */
    public AdData parse(JSONObject object) {
        return object == null ? null : new AdData(object);
    }
}
