// Stand-in for the Pangle downloader's EventModel.
package com.ss.android.download.api.model;

import java.util.List;

import org.json.JSONObject;

public class EventModel {
    private String tag;
    private String label;
    private boolean isAd;
    private long id;
    private String logExtra;
    private long extValue;
    private String downloadUrl;
    private JSONObject eventParams;
    private JSONObject extJson;
    private int sourceType;
    private List<String> trackParams;
    private int priority;
    private boolean enabled;

    public String getTag() {
        return tag;
    }

    public String getLabel() {
        return label;
    }

    public boolean isAd() {
        return isAd;
    }

    public long getId() {
        return id;
    }

    public String getLogExtra() {
        return logExtra;
    }

    public long getExtValue() {
        return extValue;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public JSONObject getEventParams() {
        return eventParams;
    }

    public JSONObject getExtJson() {
        return extJson;
    }

    public int getSourceType() {
        return sourceType;
    }

    public List<String> getTrackParams() {
        return trackParams;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static class Builder {
        private final EventModel model = new EventModel();

        public Builder setTag(String tag) {
            model.tag = tag;
            return this;
        }

        public Builder setLabel(String label) {
            model.label = label;
            return this;
        }

        public Builder setIsAd(boolean isAd) {
            model.isAd = isAd;
            return this;
        }

        public Builder setId(long id) {
            model.id = id;
            return this;
        }

        public Builder setLogExtra(String logExtra) {
            model.logExtra = logExtra;
            return this;
        }

        public Builder setExtValue(long extValue) {
            model.extValue = extValue;
            return this;
        }

        public Builder setDownloadUrl(String downloadUrl) {
            model.downloadUrl = downloadUrl;
            return this;
        }

        public Builder setEventParams(JSONObject eventParams) {
            model.eventParams = eventParams;
            return this;
        }

        public Builder setExtJson(JSONObject extJson) {
            model.extJson = extJson;
            return this;
        }

        public Builder setSourceType(int sourceType) {
            model.sourceType = sourceType;
            return this;
        }

        public Builder setTrackParams(List<String> trackParams) {
            model.trackParams = trackParams;
            return this;
        }

        public Builder setPriority(int priority) {
            model.priority = priority;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            model.enabled = enabled;
            return this;
        }

        public EventModel build() {
            return model;
        }
    }
}
