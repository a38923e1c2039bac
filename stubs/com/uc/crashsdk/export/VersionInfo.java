// Stand-in for the UC crash SDK's VersionInfo.
package com.uc.crashsdk.export;

public class VersionInfo {
    public Object mVersion;

    public Object mSubVersion;

    public Object mBuildId;
}
