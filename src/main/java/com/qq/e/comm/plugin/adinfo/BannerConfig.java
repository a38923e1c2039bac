/*
 * Reads a single page limit from JSON; a missing or non-numeric value gives 0.
 */
package com.qq.e.comm.plugin.adinfo;

import com.common.decrypt_string;

import org.json.JSONObject;

public class BannerConfig {
    private int pageLimit;

    public BannerConfig(JSONObject json) {
        this.pageLimit = json.optInt(decrypt_string.decrypt(new int[]{7555, 243, 241, 234, 236, 241, 234, 247, 250}));
    }

    public int getPageLimit() {
        return this.pageLimit;
    }
}
