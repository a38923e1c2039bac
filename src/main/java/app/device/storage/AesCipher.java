/*
 * Encrypts and decrypts UTF-8 text with AES in ECB mode with PKCS5 padding, using the key string's
 * UTF-8 bytes directly as key material, so the key must encode to a length AES accepts. encrypt
 * Base64-encodes the ciphertext through Base64Encoder and decrypt Base64-decodes before
 * deciphering, so the two round-trip under the same key.
 */
package app.device.storage;

import com.common.decrypt_string;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher{
    private static String transformation = "AES/ECB/PKCS5Padding";

    /**
     * Any failure, including a null argument or a bad key length, is printed and the fallback
     * string decoded on the first line is returned instead.
     */
    public static String encrypt(String text, String key){
        String encryptStr = decrypt_string.decrypt(new int[]{14361});
        try{
            Cipher cipher = Cipher.getInstance(transformation);
            byte[] raw = key.getBytes(StandardCharsets.UTF_8);
            SecretKeySpec spec = new SecretKeySpec(raw, decrypt_string.decrypt(new int[]{51648, 129, 133, 147}));
            cipher.init(Cipher.ENCRYPT_MODE, spec);
            byte[] cipherText = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            encryptStr = Base64Encoder.encode(cipherText);

        }catch (Exception e){
            e.printStackTrace();
        }
        return encryptStr;

    }

    public static String decrypt(String encryptedString, String key){
        String org = decrypt_string.decrypt(new int[]{45538});
        try {
            byte[] raw = key.getBytes(StandardCharsets.UTF_8);

            SecretKeySpec spec = new SecretKeySpec(raw, decrypt_string.decrypt(new int[]{5456, 17, 21, 3}));
            Cipher cipher = Cipher.getInstance(transformation);

            cipher.init(Cipher.DECRYPT_MODE, spec);
            byte[] original = cipher.doFinal(Base64Encoder.decode(encryptedString));
            org = new String(original, StandardCharsets.UTF_8);
        }catch (Exception e){
            e.printStackTrace();
        }
        return org;

    }


}
