/*
 * Checks a file against a signature. The file's contents are hashed and turned into text by
 * HexEncoder, the Base64 signature is decrypted with a built-in public key, and the two texts must
 * be equal. The key is parsed once, when the single shared instance is created through
 * InstanceHolder. If parsing fails, available stays false and every verification returns false.
 * verifyFile hashes the file and hands the signature and hash to verify, which decrypts and
 * compares.
 */
package com.qq.e.comm.managers.plugin;

import android.text.TextUtils;
import android.util.Base64;

import com.common.decrypt_string;
import com.qq.e.comm.util.GDTLogger;

import java.io.File;
import java.io.FileInputStream;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class SignatureVerifier {
    /**
     * The nested holder means the JVM creates the single instance only on first access, and class
     * initialisation makes that creation thread-safe.
     */
    public static final class InstanceHolder {
        public static final SignatureVerifier instance = new SignatureVerifier();
    }

    /**
     * The cipher transformation name is stored as bytes; verify turns it into a String using a
     * charset name obtained at run time.
     */
    private static final byte[] transform = new byte[] {82,83,65,47,69,67,66,47,80,75,67,83,49,80,97,100,100,105,110,103};
    /**
     * Set once in the constructor: true only if the built-in key parsed without error.
     */
    private final boolean available;
    private PublicKey publicKey;
    private SignatureVerifier() {
        boolean flag;
        String key = decrypt_string.decrypt(new int[] {45463,218,222,208,241,218,214,167,208,212,196,230,208,196,222,245,164,211,198,210,213,214,198,194,214,214,163,208,217,214,211,212,213,254,198,220,213,240,198,211,220,227,246,165,245,162,193,224,162,206,252,192,223,212,214,253,163,229,221,212,224,196,165,165,160,154,184,164,162,209,205,165,174,242,163,222,161,231,196,165,213,175,237,196,230,165,197,240,213,231,207,194,226,218,240,160,248,205,209,166,198,227,164,239,167,254,238,240,175,199,242,238,245,251,238,217,242,212,197,213,161,240,222,218,242,255,209,195,255,242,154,166,206,160,250,166,209,246,198,238,246,205,231,188,212,221,206,216,195,219,218,163,184,195,223,220,231,174,194,249,243,229,210,240,221,184,162,246,175,164,225,199,166,164,160,162,206,212,193,165,251,218,225,192,214,197,229,217,251,213,242,231,163,197,217,154,249,210,196,194,221,255,198,237,162,175,208,229,184,209,164,174,195,224,222,211,214,198,214,213});
        try {
            publicKey = parsePublicKey(key);
            flag = true;
        } catch (Throwable e) {
            flag = false;
        }
        available = flag;
    }

    /**
     * The key is Base64 text holding an X.509-encoded public key. Each of the three expected
     * failure types is rethrown as a plain Exception with its own message.
     */
    private PublicKey parsePublicKey(String key) throws Exception {
        try {
            byte[] buff = Base64.decode(key, Base64.DEFAULT);
            return KeyFactory.getInstance(decrypt_string.decrypt(new int[] {35619,113,112,98})).generatePublic(new X509EncodedKeySpec(buff));
        } catch (NoSuchAlgorithmException e) {
            throw new Exception(decrypt_string.decrypt(new int[] {11961,84825,83421,87342,82540}));
        } catch (InvalidKeySpecException e) {
            throw new Exception(decrypt_string.decrypt(new int[] {63591,108811,93378,94009,103602}));
        } catch (NullPointerException e) {
            throw new Exception(decrypt_string.decrypt(new int[] {59496,112900,97485,101656,101126,108114,102930}));
        }
    }

    public boolean verifyFile(String plainText, File originFile) {
        String md5All = null;
        // A null or missing file returns false at once, without calling verify.
        if (originFile != null && originFile.exists()) {
            if (originFile.exists()) {
                FileInputStream is = null;
                try {
                    String algorithm = decrypt_string.decrypt(new int[] {15711,18,27,106});
                    MessageDigest md5 = MessageDigest.getInstance(algorithm);
                    is = new FileInputStream(originFile);
                    // The file is hashed in 16384-byte chunks, so it is never held in memory
                    // whole.
                    byte[] buf = new byte[16384];
                    int n;
                    while((n = is.read(buf)) > 0) {
                        md5.update(buf, 0, n);
                    }
                    md5All = HexEncoder.toHex(md5.digest());
                } catch (Exception e) {
                    // If hashing throws, a fixed string takes the place of the digest in the
                    // comparison.
                    md5All = decrypt_string.decrypt(new int[] {43630});
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (Exception e) {
                        }
                    }
                }
            } else {
                md5All = decrypt_string.decrypt(new int[] {43630});
            }
            return verify(plainText, md5All);
        }
        return false;
    }

    public boolean verify(String keyText, String digest) {
        String transformation = decrypt_string.decrypt(new int[] {22711,226,227,241,154,143});
        // An empty digest or an unusable key fails before any decryption is tried.
        if (TextUtils.isEmpty(digest)) {
            return false;
        }
        if (!available) {
            return false;
        }
        String plainText = null;
        if (publicKey != null) {
            // The signature text is Base64-decoded, decrypted with the public key, decoded as text
            // with the run-time charset name and trimmed. Any failure is logged and leaves
            // plainText null.
            byte[] keyStream = Base64.decode(keyText, Base64.DEFAULT);
            try {
                Cipher cipher = Cipher.getInstance(new String(transform, transformation));
                cipher.init(Cipher.DECRYPT_MODE, publicKey);
                byte[] cipherText = cipher.doFinal(keyStream);
                plainText = new String(cipherText, transformation).trim();
            } catch (Throwable t) {
                GDTLogger.d(decrypt_string.decrypt(new int[] {61214,91,108,108,113,108,73,118,119,114,123,72,123,108,119,120,103,77,119,121,80,127,106,107,108,123}));
            }
        }
        // Passes only on an exact match. A null plainText always compares false because digest is
        // non-empty here. Every call logs the result, the digest and the decrypted text.
        boolean ret = digest.equals(plainText);
        GDTLogger.d(decrypt_string.decrypt(new int[] {39097,239,220,203,208,223,192,153,235,220,202,204,213,205}) + ret + decrypt_string.decrypt(new int[] {3068,143,142,159,193}) + digest + decrypt_string.decrypt(new int[] {8086,182,176,182,226,247,228,241,243,226,171}) + plainText);
        return ret;
    }
}
