// Stand-in for the Kuaishou device fingerprint SDK class ResponseDfpCallback (members from its callers).
package com.velbeno.kuaishou.addfp;

public class ResponseDfpCallback {
    public ResponseDfpCallback() {
    }
    public void onFailed(int code, java.lang.Object reason) {}
}
