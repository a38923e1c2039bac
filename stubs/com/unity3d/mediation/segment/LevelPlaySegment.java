// Stand-in for the mediation SDK's public API LevelPlaySegment.
package com.unity3d.mediation.segment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public class LevelPlaySegment {
    private int level = -1;
    private double iapTotal = -1;
    private Boolean isPaying;
    private long userCreationDate = -1;
    private String segmentName;
    private final List<Pair<String, String>> customs = new ArrayList<>();

    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public double getIapTotal() { return iapTotal; }
    public void setIapTotal(double iapTotal) { this.iapTotal = iapTotal; }
    public Boolean isPaying() { return isPaying; }
    public void setIsPaying(boolean isPaying) { this.isPaying = isPaying; }
    public long getUserCreationDate() { return userCreationDate; }
    public void setUserCreationDate(long userCreationDate) { this.userCreationDate = userCreationDate; }
    public String getSegmentName() { return segmentName; }
    public void setSegmentName(String segmentName) { this.segmentName = segmentName; }
    public List<Pair<String, String>> getCustoms() { return customs; }

    public void setCustom(String key, String value) {
        customs.add(new Pair<>(key, value));
    }
}
