// Stand-in for the vivo ad SDK's config of an ad's extra button (its size and whether it shows).
package com.vivo.ad.model;

import android.content.Context;

import com.vivo.mobilead.util.DensityUtils;

import org.json.JSONObject;

public class AdButtonInfo {
    private final JSONObject json;

    public AdButtonInfo(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public boolean isEnabled() {
        return json.optBoolean("enabled");
    }

    /** The width in px: the configured dp, else the default dp. */
    public int getWidth(Context context, int defaultDp) {
        return DensityUtils.dip2px(context, json.optInt("width", defaultDp));
    }

    public int getHeight(Context context, int defaultDp) {
        return DensityUtils.dip2px(context, json.optInt("height", defaultDp));
    }

    public String getText() {
        return json.optString("text", null);
    }
}
