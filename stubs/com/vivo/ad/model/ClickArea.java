// Stand-in for the vivo ad SDK's clicked area of an ad (its position id and sensor values).
package com.vivo.ad.model;

public class ClickArea {
    public final String positionId;
    public double sensorX;
    public double sensorY;

    public ClickArea(String positionId) {
        this.positionId = positionId;
    }

    public void setSensorX(double sensorX) {
        this.sensorX = sensorX;
    }

    public void setSensorY(double sensorY) {
        this.sensorY = sensorY;
    }
}
