// Stand-in for the vivo ad SDK's activity destroy hook.
package com.vivo.mobilead.util;

public class ActivityDestroyHelper {
    public void onActivityDestroyed() {
    }
}
