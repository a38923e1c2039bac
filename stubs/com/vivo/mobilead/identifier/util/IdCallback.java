// Stand-in for the vivo ad SDK's device id result listener.
package com.vivo.mobilead.identifier.util;

public interface IdCallback {
    void onIdSuccess(String oaid);

    void onIdFailure(Exception e);
}
