// Stand-in for the Kuaishou ad SDK class PackageListener (members from its callers).
package com.kwad.sdk.packagemonitor;

public class PackageListener {
    public PackageListener() {
    }
    public void onPackageAdded(java.lang.String packageName) {}
}
