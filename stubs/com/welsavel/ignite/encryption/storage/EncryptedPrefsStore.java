// Stand-in for the Ignite authenticator's EncryptedPrefsStore.
package com.welsavel.ignite.encryption.storage;

public class EncryptedPrefsStore {
    public Object keyManager;

    public String readSecret() {
        return null;
    }
}
