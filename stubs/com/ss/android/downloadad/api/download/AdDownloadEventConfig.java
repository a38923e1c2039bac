// Stand-in for the Pangle downloader's ad download event config: the event labels of one download and their builder.
package com.ss.android.downloadad.api.download;

import com.ss.android.download.api.download.DownloadEventConfig;

public class AdDownloadEventConfig implements DownloadEventConfig {
    org.json.JSONObject extraEventObject;

    public org.json.JSONObject getExtraEventObject() {
        return extraEventObject;
    }

    String clickButtonTag;
    String clickItemTag;
    String clickLabel;
    String clickStartLabel;
    String clickPauseLabel;
    String clickContinueLabel;
    String clickInstallLabel;
    String clickOpenLabel;
    String storageDenyLabel;
    String refer;
    int downloadScene;
    boolean enableClickEvent;
    boolean enableNoChargeClickEvent;
    boolean enableV3Event;

    @Override
    public String getClickButtonTag() {
        return clickButtonTag;
    }

    @Override
    public String getClickItemTag() {
        return clickItemTag;
    }

    @Override
    public String getClickLabel() {
        return clickLabel;
    }

    @Override
    public String getClickStartLabel() {
        return clickStartLabel;
    }

    @Override
    public String getClickPauseLabel() {
        return clickPauseLabel;
    }

    @Override
    public String getClickContinueLabel() {
        return clickContinueLabel;
    }

    @Override
    public String getClickInstallLabel() {
        return clickInstallLabel;
    }

    @Override
    public String getClickOpenLabel() {
        return clickOpenLabel;
    }

    @Override
    public String getStorageDenyLabel() {
        return storageDenyLabel;
    }

    @Override
    public String getRefer() {
        return refer;
    }

    @Override
    public void setRefer(String value) {
        this.refer = value;
    }

    @Override
    public int getDownloadScene() {
        return downloadScene;
    }

    @Override
    public void setDownloadScene(int value) {
        this.downloadScene = value;
    }

    @Override
    public boolean isEnableClickEvent() {
        return enableClickEvent;
    }

    @Override
    public boolean isEnableNoChargeClickEvent() {
        return enableNoChargeClickEvent;
    }

    @Override
    public boolean isEnableV3Event() {
        return enableV3Event;
    }

    public static class Builder {
        private final AdDownloadEventConfig target = new AdDownloadEventConfig();

        public Builder setClickButtonTag(String value) {
            target.clickButtonTag = value;
            return this;
        }

        public Builder setClickItemTag(String value) {
            target.clickItemTag = value;
            return this;
        }

        public Builder setClickLabel(String value) {
            target.clickLabel = value;
            return this;
        }

        public Builder setClickStartLabel(String value) {
            target.clickStartLabel = value;
            return this;
        }

        public Builder setClickPauseLabel(String value) {
            target.clickPauseLabel = value;
            return this;
        }

        public Builder setClickContinueLabel(String value) {
            target.clickContinueLabel = value;
            return this;
        }

        public Builder setClickInstallLabel(String value) {
            target.clickInstallLabel = value;
            return this;
        }

        public Builder setClickOpenLabel(String value) {
            target.clickOpenLabel = value;
            return this;
        }

        public Builder setStorageDenyLabel(String value) {
            target.storageDenyLabel = value;
            return this;
        }

        public Builder setRefer(String value) {
            target.refer = value;
            return this;
        }

        public Builder setDownloadScene(int value) {
            target.downloadScene = value;
            return this;
        }

        public Builder setIsEnableClickEvent(boolean value) {
            target.enableClickEvent = value;
            return this;
        }

        public Builder setIsEnableNoChargeClickEvent(boolean value) {
            target.enableNoChargeClickEvent = value;
            return this;
        }

        public Builder setIsEnableV3Event(boolean value) {
            target.enableV3Event = value;
            return this;
        }

        public Builder setExtraEventObject(org.json.JSONObject value) {
            target.extraEventObject = value;
            return this;
        }

        public AdDownloadEventConfig build() {
            return target;
        }
    }
}
