// Stand-in for the vivo ad SDK's setting item model (value, type and text).
package com.vivo.ad.model;

import org.json.JSONObject;

public class AdSettings2 {
    private final int value;
    private int type;
    private String text;

    public AdSettings2(JSONObject json) {
        this.value = json != null ? json.optInt("value") : 0;
        this.type = json != null ? json.optInt("type") : 0;
        this.text = json != null ? json.optString("text", null) : null;
    }

    public int getValue() {
        return value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return getText();
    }

    public void setTitle(String text) {
        setText(text);
    }

    public void setStyle(int type) {
        setType(type);
    }

    public void setTitleType(int type) {
        setType(type);
    }
}
