// Stand-in for the mediation SDK's public WaterfallConfiguration (floor and ceiling of an ad unit's waterfall).
package com.valnezo.mediationsdk;

public class WaterfallConfiguration {
    private final Double floor;
    private final Double ceiling;

    public WaterfallConfiguration(Double floor, Double ceiling) {
        this.floor = floor;
        this.ceiling = ceiling;
    }

    public Double getFloor() {
        return floor;
    }

    public Double getCeiling() {
        return ceiling;
    }
}
