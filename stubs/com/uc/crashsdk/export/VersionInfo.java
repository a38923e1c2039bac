// Stand-in for the UC crash SDK's app version record.
package com.uc.crashsdk.export;

public class VersionInfo {
    public String mVersion;
    public String mSubVersion;
    public String mBuildId;

    public VersionInfo() {
    }

    public VersionInfo(VersionInfo other) {
        this.mVersion = other.mVersion;
        this.mSubVersion = other.mSubVersion;
        this.mBuildId = other.mBuildId;
    }

}
