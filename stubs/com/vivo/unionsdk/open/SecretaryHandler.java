// Stand-in for the vivo union SDK's SecretaryHandler.
package com.vivo.unionsdk.open;

public interface SecretaryHandler {
    void onMessageCountChanged(int value);

    void onSecretaryEnable(boolean flag, int value);
}
