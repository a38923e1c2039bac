/*
 * Computes a byte signature over content, a number and a package name.
 */
package com.tencent.mm.opensdk.channel.send;

import com.common.decrypt_string;
import com.tencent.mm.opensdk.utils.b;

public final class Signer
{
  // Checksum over the content, the given number and the package name.
  public static byte[] sign(String content, int number, String packageName)
  {
    StringBuffer buffer = new StringBuffer();
    if (content != null) {
      buffer.append(content);
    }
    buffer.append(number).append(packageName);
    // Only characters 1 to 8 of the joined string are hashed: content "abc" with number 621086720
    // gives "bc621086", so the rest of the content, the package name and the suffix may not
    // matter.
    String joined = buffer.append(decrypt_string.decrypt(new int[]{43382, 27, 59, 21, 37, 30, 53, 5, 34, 4})).toString().substring(1, 9);
    return b.c(joined.getBytes()).getBytes();
  }
}
