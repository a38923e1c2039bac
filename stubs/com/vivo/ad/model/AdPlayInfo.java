// Stand-in for the vivo ad SDK's play info of an ad (the stage it is shown in).
package com.vivo.ad.model;

public class AdPlayInfo {
    private int stage;

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }
}
