/*
 * Encrypts a string with a public key given as Base64 X.509 data and returns the ciphertext as one
 * Base64 string. encrypt supplies a key decoded at runtime, and encryptWithKey turns the text into
 * bytes. rsaEncrypt builds the key and cipher from runtime-decoded algorithm names, encrypts the
 * input in fixed-size chunks, and joins the cipher outputs. Any failure is logged and gives the
 * encoding of zero bytes.
 */
package com.qq.ads.comm.plugin.util;

import android.util.Base64;

import com.common.decrypt_string;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaUtil {
    public static String encrypt(String rawString) {
        // The default key is passed as Base64 text to encryptWithKey.
        return RsaUtil.encryptWithKey(rawString, decrypt_string.decrypt(new int[]{55238, 139, 143, 143, 132, 143, 172, 135, 136, 132, 161, 173, 183, 174, 173, 175, 129, 255, 177, 246, 132, 135, 151, 131, 128, 135, 135, 137, 133, 135, 151, 254, 135, 139, 143, 143, 132, 133, 161, 141, 133, 135, 151, 131, 135, 177, 242, 247, 174, 136, 132, 182, 174, 177, 135, 176, 176, 137, 140, 243, 148, 179, 188, 183, 247, 203, 131, 159, 190, 171, 141, 158, 139, 174, 244, 165, 148, 178, 190, 179, 255, 148, 181, 156, 141, 165, 131, 138, 163, 188, 182, 140, 174, 172, 159, 132, 247, 143, 160, 183, 174, 131, 255, 180, 132, 140, 128, 138, 244, 161, 190, 173, 241, 165, 164, 255, 129, 180, 188, 179, 167, 163, 179, 173, 158, 135, 138, 243, 179, 135, 203, 245, 178, 159, 131, 164, 156, 254, 183, 245, 169, 148, 131, 244, 160, 167, 148, 171, 170, 181, 133, 132, 191, 173, 178, 165, 160, 146, 240, 254, 168, 161, 181, 146, 173, 244, 167, 180, 183, 132, 163, 177, 132, 177, 165, 164, 161, 165, 172, 135, 150, 178, 233, 169, 168, 191, 149, 182, 181, 160, 255, 177, 141, 147, 161, 203, 131, 174, 180, 145, 169, 163, 148, 255, 244, 132, 150, 136, 133, 167, 144, 131, 145, 182, 132, 130, 183, 141, 165, 143, 161, 129, 130, 180, 233, 145, 242, 170, 182, 147, 254, 174, 171, 159, 255, 130, 159, 180, 176, 246, 132, 139, 254, 183, 182, 128, 159, 159, 130, 168, 180, 237, 135, 165, 180, 161, 148, 131, 164, 242, 203, 176, 150, 183, 237, 132, 246, 240, 129, 147, 177, 146, 138, 144, 174, 233, 136, 135, 135, 242, 135, 160, 164, 241, 148, 247, 162, 130, 182, 190, 179, 158, 146, 244, 133, 139, 160, 158, 233, 244, 176, 150, 161, 145, 145, 237, 129, 175, 183, 135, 170, 254, 164, 247, 151, 244, 133, 172, 129, 145, 138, 240, 150, 147, 233, 203, 171, 165, 172, 140, 147, 177, 149, 191, 165, 162, 181, 169, 148, 180, 237, 174, 144, 172, 143, 137, 139, 143, 171, 136, 182, 130, 162, 254, 171, 137, 136, 240, 188, 150, 181, 131, 165, 165, 140, 139, 133, 233, 237, 181, 180, 165, 148, 146, 172, 156, 168, 241, 254, 188, 136, 178, 130, 163, 139, 178, 159, 175, 137, 178, 203, 130, 177, 143, 130, 135, 151, 135, 132}));
    }

    public static String encryptWithKey(String rawString, String publicKey) {
        // getBytes uses the platform default charset, so the same text can give different bytes on
        // platforms with different defaults. A null rawString throws here, before the try.
        byte[] rawData = rawString.getBytes();
        byte[] encryptData = new byte[0];
        try {
            // If any step throws, encryptData keeps its empty initial value and the method returns
            // the Base64 of zero bytes instead of a partial result.
            encryptData = RsaUtil.rsaEncrypt(rawData, publicKey) ;
        } catch (Exception e) {
            Logger2.log(decrypt_string.decrypt(new int[]{19238, 116, 85, 71, 6, 67, 72, 69, 84, 95, 86, 82, 6, 67, 72, 69, 73, 83, 72, 82, 67, 84, 6, 67, 84, 84, 73, 84, 28, 6}) + e.getMessage(), new Object[0]);
        }
        // The output is one line with no line breaks.
        return Base64.encodeToString(encryptData, Base64.NO_WRAP);
    }

    private static byte[] rsaEncrypt(byte[] rawData, String publicKey) throws NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, IOException {
        // Flag 0 is Base64.DEFAULT decoding.
        byte[] byteKey = Base64.decode(publicKey, 0);
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(byteKey);
        KeyFactory keyFactory = KeyFactory.getInstance(decrypt_string.decrypt(new int[]{56301, 191, 190, 172}));
        PublicKey publicK = keyFactory.generatePublic(x509EncodedKeySpec);
        final Cipher cipher = Cipher.getInstance(decrypt_string.decrypt(new int[]{11512, 170, 171, 185, 215, 189, 187, 186, 215, 168, 179, 187, 171, 201, 168, 153, 156, 156, 145, 150, 159}));
        // The same cipher serves every chunk, because doFinal resets it to its initialized state
        // after each call.
        cipher.init(Cipher.ENCRYPT_MODE, publicK);
        int inputLen = rawData.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache;
        int i = 0;
        // encrypt in blocks of at most 245 bytes
        while (inputLen - offSet > 0) {
            final int maxLen = 245;
            // Each chunk must fit the cipher's input limit for this key; if it does not, doFinal
            // throws and the whole result becomes empty. Empty input skips the loop and gives zero
            // bytes.
            if (inputLen - offSet > maxLen) {
                cache = cipher.doFinal(rawData, offSet, maxLen);
            } else {
                cache = cipher.doFinal(rawData, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            // The offset comes from the chunk count. For 500 bytes the chunks are 245, 245 and 10
            // bytes, at offsets 0, 245 and 490.
            offSet = i * maxLen;
        }
        // The result is the cipher outputs joined in input order, with no separators.
        byte[] encryptData = out.toByteArray();
        out.close();
        return encryptData;
    }
}
