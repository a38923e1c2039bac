// Stand-in for the mediation SDK's core IronSourceSegment.
package com.valnezo.mediationsdk;

import java.util.ArrayList;
import java.util.List;

import android.util.Pair;

public class IronSourceSegment {
    private int level = -1;
    private double iapTotal = -1;
    private Boolean isPaying;
    private long userCreationDate = -1;
    private String segmentName;
    private final List<Pair<String, String>> customs = new ArrayList<>();

    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public double getIapt() { return iapTotal; }
    public void setIAPTotal(double iapTotal) { this.iapTotal = iapTotal; }
    public Boolean getIsPaying() { return isPaying; }
    public void setIsPaying(Boolean isPaying) { this.isPaying = isPaying; }
    public long getUcd() { return userCreationDate; }
    public void setUserCreationDate(long userCreationDate) { this.userCreationDate = userCreationDate; }
    public String getSegmentName() { return segmentName; }
    public void setSegmentName(String segmentName) { this.segmentName = segmentName; }
    public List<Pair<String, String>> getCustoms() { return customs; }

    public void setCustom(String key, String value) {
        customs.add(new Pair<>(key, value));
    }
}
