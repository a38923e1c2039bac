// Stand-in for the vivo union SDK's CookieCallback.
package com.vivo.unionsdk.auth;

public interface CookieCallback {
    void onComplete();
}
