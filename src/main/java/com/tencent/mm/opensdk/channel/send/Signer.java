package com.tencent.mm.opensdk.channel.send;

import com.common.decrypt_string;
import com.tencent.mm.opensdk.utils.b;

/**
 * Builds a short checksum tying the content to a number and the sending package name.
 */
public final class Signer
{
  // Checksum over the content, the given number and the package name.
  public static byte[] sign(String paramString1, int paramInt, String paramString2)
  {
    StringBuffer localStringBuffer = new StringBuffer();
    // Null content is skipped rather than appended as text, so null and empty content sign
    // identically.
    if (paramString1 != null) {
      localStringBuffer.append(paramString1);
    }
    localStringBuffer.append(paramInt).append(paramString2);
    // Only characters 1 to 8 of the joined string are hashed; content, number, package name and
    // fixed suffix must together exceed 8 characters or substring throws.
    String str = localStringBuffer.append(decrypt_string.decrypt(new int[]{43382, 27, 59, 21, 37, 30, 53, 5, 34, 4})).toString().substring(1, 9);
    return b.c(str.getBytes()).getBytes();
  }
}
