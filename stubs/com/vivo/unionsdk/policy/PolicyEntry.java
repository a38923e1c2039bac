// Stand-in for the vivo union SDK's shortcut policy entry.
package com.vivo.unionsdk.policy;

import android.graphics.Bitmap;

public class PolicyEntry {
    private long entryId;
    private int entryType;
    private String primaryText;
    private String secondaryText;
    private int entryFlags;
    private String extraText;
    private String versionRange;
    private String excludedVersions;
    private long startTime;
    private long endTime;
    private Bitmap icon;

    public void setEntryId(long entryId) {
        this.entryId = entryId;
    }

    public void setEntryType(int entryType) {
        this.entryType = entryType;
    }

    public void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
    }

    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    public void setEntryFlags(int entryFlags) {
        this.entryFlags = entryFlags;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public void setVersionRange(String versionRange) {
        this.versionRange = versionRange;
    }

    public void setExcludedVersions(String excludedVersions) {
        this.excludedVersions = excludedVersions;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public int getType() {
        return entryType;
    }

    /** The shortcut's label. */
    public String getLabel() {
        return primaryText;
    }

    /** The package the shortcut opens. */
    public String getPackage() {
        return secondaryText;
    }

    public String getAppId() {
        return extraText;
    }

    public int getAppType() {
        return entryFlags;
    }

    public long getVersionCode() {
        return entryId;
    }

    public long getUpdateTime() {
        return startTime;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public String getShortcutId() {
        return String.valueOf(entryId);
    }

    public String getExcludedVersions() {
        return excludedVersions;
    }

    public String getVersionRange() {
        return versionRange;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
