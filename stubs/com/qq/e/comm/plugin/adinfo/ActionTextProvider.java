// Stand-in for the GDT SDK's action button text holder (texts per app state from the ad json).
package com.qq.e.comm.plugin.adinfo;

import org.json.JSONObject;

public class ActionTextProvider {
    private final JSONObject texts;

    public ActionTextProvider() {
        this(null);
    }

    public ActionTextProvider(JSONObject texts) {
        this.texts = texts == null ? new JSONObject() : texts;
    }

    public String getText(String state) {
        return texts.optString(state, null);
    }

    /**
     * Texts per download state; no parsed field feeds them, so they stay null unless set.
     */
    public String downloadText;
    public String downloadingText;
    public String installText;
    public String openText;
    public String pausedText;

    public String getDownloadText() {
        return downloadText;
    }

    public String getDownloadingText() {
        return downloadingText;
    }

    public String getInstallText() {
        return installText;
    }

    public String getOpenText() {
        return openText;
    }

    public String getPausedText() {
        return pausedText;
    }

    /**
     * Entries of the button config replace the texts of the same state; a null config changes nothing.
     */
    public void applyConfig(JSONObject config) {
        if (config == null) {
            return;
        }
        java.util.Iterator<String> keys = config.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                texts.put(key, config.opt(key));
            } catch (org.json.JSONException e) {
                // A non-finite number is not stored.
            }
        }
    }
}
