/*
 * Logs the input under a label picked by the second argument, then turns the string into URL-safe,
 * unwrapped Base64 of its Encoder-transformed bytes. Empty input, encoding errors and null
 * failures all give null instead of an exception, and one last substring replacement runs on the
 * Base64 text.
 */
package com.qq.e.comm.plugin.codec;

import android.text.TextUtils;
import android.util.Base64;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.comm.plugin.charset.Constants;
import com.qq.e.comm.plugin.request2.Encoder;

public class Base64Codec {
  public static String encode(String s, String base64Name) {
    // Logging runs before the empty check, so empty or null input is still logged when the name
    // matches.
    logOperation(s, base64Name);
    if (TextUtils.isEmpty(s)) {
      return null;
    }
    String bs;
    try {
      // Bytes are taken in Constants.CHARSET before Encoder transforms them; an EncodeException or
      // a null anywhere here makes the method return null.
      byte[] baEncode = Encoder.encode(s.getBytes(Constants.CHARSET));
      bs = Base64.encodeToString(baEncode, Base64.NO_WRAP | Base64.URL_SAFE);
    } catch (Encoder.EncodeException e) {
      return null;
    } catch (NullPointerException e) {
      return null;
    }
    try {
      // If decoding either replace argument gives null, replace throws, and the catch turns that
      // into a null result.
      return bs.replace(decrypt_string.decrypt(new int[]{33327, 18}), decrypt_string.decrypt(new int[]{31195}));
    } catch (NullPointerException e) {
      return null;
    }
  }

  /**
   * Matches str against three decoded names; each match logs s with the same format but its own
   * tag, and no match logs nothing.
   */
  private static void logOperation(String s, String str) {
    if (TextUtils.equals(str, decrypt_string.decrypt(new int[]{22524, 159, 144, 149, 159, 151}))) {
      Logger2.logFormatted(decrypt_string.decrypt(new int[]{5493, 18, 17, 1, 42, 1, 20, 18, 42, 5, 42, 22, 25, 28, 22, 30}), decrypt_string.decrypt(new int[]{30180, 75588, 77346, 75689, 101118, 193, 151, 196}), new Object[]{s});
    } else if (TextUtils.equals(str, decrypt_string.decrypt(new int[]{29317, 224, 253, 245, 234, 246, 240, 247, 224}))) {
      Logger2.logFormatted(decrypt_string.decrypt(new int[]{35749, 194, 193, 209, 250, 209, 196, 194, 250, 213, 250, 192, 221, 213, 202, 214, 208, 215, 192}), decrypt_string.decrypt(new int[]{30180, 75588, 77346, 75689, 101118, 193, 151, 196}), new Object[]{s});
    } else if (TextUtils.equals(str, decrypt_string.decrypt(new int[]{40354, 208, 199, 211, 215, 199, 209, 214}))) {
      Logger2.logFormatted(decrypt_string.decrypt(new int[]{2744, 223, 220, 204, 231, 204, 217, 223, 231, 200, 231, 202, 221, 201, 205, 221, 203, 204}), decrypt_string.decrypt(new int[]{30180, 75588, 77346, 75689, 101118, 193, 151, 196}), new Object[]{s});
    }
  }
}
