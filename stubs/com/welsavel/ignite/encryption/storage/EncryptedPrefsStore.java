// Stand-in for the Ignite authenticator's encrypted secret store (AES-GCM, key kept in private preferences).
package com.welsavel.ignite.encryption.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptedPrefsStore {
    private static final String PREFS = "ignite_secure";
    private static final String KEY_SECRET = "secret";
    private final SharedPreferences prefs;
    public final KeyManager keyManager;

    public EncryptedPrefsStore(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        keyManager = new KeyManager();
    }

    public void writeSecret(String secret) {
        try {
            keyManager.initKeys();
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, keyManager.key, new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(secret.getBytes(StandardCharsets.UTF_8));
            prefs.edit().putString(KEY_SECRET, Base64.encodeToString(iv, Base64.NO_WRAP) + ":"
                    + Base64.encodeToString(sealed, Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            prefs.edit().remove(KEY_SECRET).apply();
        }
    }

    /** The stored secret, or null when there is none or it cannot be opened. */
    public String readSecret() {
        String stored = prefs.getString(KEY_SECRET, null);
        if (stored == null || keyManager.key == null) {
            return null;
        }
        try {
            String[] parts = stored.split(":");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, keyManager.key,
                    new GCMParameterSpec(128, Base64.decode(parts[0], Base64.NO_WRAP)));
            return new String(cipher.doFinal(Base64.decode(parts[1], Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public final class KeyManager {
        SecretKey key;

        public void initKeys() throws InvalidAlgorithmParameterException, UnrecoverableEntryException, IOException,
                NoSuchProviderException, NoSuchAlgorithmException, CertificateException, NoSuchPaddingException,
                KeyStoreException, InvalidKeyException {
            if (key != null) {
                return;
            }
            String encoded = prefs.getString("key", null);
            if (encoded != null) {
                key = new SecretKeySpec(Base64.decode(encoded, Base64.NO_WRAP), "AES");
                return;
            }
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            key = generator.generateKey();
            prefs.edit().putString("key", Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).apply();
        }
    }
}
