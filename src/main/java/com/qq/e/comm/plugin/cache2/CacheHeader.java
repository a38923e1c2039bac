/*
 * Parses a text header, read from a stream up to the first blank line, into an immutable set of
 * fields: content length, URL, version and digest. parse collects the lines and hands the joined
 * text to the private constructor. The constructor runs HeaderInspector on that text, then pulls
 * each field out with a precompiled regular expression. The length is optional and is recorded as
 * unknown when absent. A missing URL, version or digest throws IllegalArgumentException, so no
 * partly filled header is ever returned.
 */
package com.qq.e.comm.plugin.cache2;

import android.text.TextUtils;

import com.common.decrypt_string;
import java.nio.charset.StandardCharsets;
import com.qq.ads.comm.plugin.util.Logger2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CacheHeader
{
  /**
   * Each pattern is used with find(), so its first match anywhere in the header text counts, and
   * group 1 holds the value.
   */
  private static final Pattern LENGTH_PATTERN = Pattern.compile(decrypt_string.decrypt(new int[] { 4392, 115, 122, 4, 90, 117, 73, 70, 79, 77, 18, 115, 8, 117, 23, 74, 81, 92, 77, 91, 21, 0, 116, 76, 2, 1, 5 }));
  private static final Pattern URL_PATTERN = Pattern.compile(decrypt_string.decrypt(new int[] { 11036, 91, 89, 72, 60, 51, 52, 50, 54, 53, 57, 46, 42, 111, 120, 119, 67, 125, 120, 67, 104, 101, 108, 121, 57, 47, 88 }));
  private static final Pattern VERSION_PATTERN = Pattern.compile(decrypt_string.decrypt(new int[] { 810, 15, 24, 28, 89, 78, 65, 117, 75, 78, 117, 94, 83, 90, 79, 15, 25, 110, 2, 118, 78, 1, 3, 15, 24, 28, 92, 67, 78, 79, 69, 117, 92, 67, 79, 93, 117, 66, 75, 89, 66, 73, 69, 78, 79, 15, 25, 110 }));
  private static final Pattern DIGEST_PATTERN = Pattern.compile(decrypt_string.decrypt(new int[] { 10895, 170, 189, 185, 249, 230, 235, 234, 224, 208, 249, 230, 234, 248, 208, 231, 238, 252, 231, 236, 224, 235, 234, 170, 188, 203, 167, 211, 235, 164, 166 }));
  public final int version; 
  /**
   * Never negative, because a missing length is clamped to 0; lengthKnown tells that case apart
   * from a real 0.
   */
  public final long contentLength;
  public final boolean lengthKnown;
  public final String url;
  public final String digest;
  
  /**
   * Fields are parsed in a fixed order: length, URL, version, digest. The first required field
   * that is missing stops construction with its exception.
   */
  private CacheHeader(String paramString)
    throws CacheException
  {
    Object localObject = new StringBuilder();
    ((StringBuilder)localObject).append(decrypt_string.decrypt(new int[] { 61287, 32, 2, 19, 53, 2, 22, 18, 2, 20, 19, 74, 89, 93, 71 }));
    ((StringBuilder)localObject).append(paramString);
    Logger2.log(decrypt_string.decrypt(new int[] { 37559, 225, 222, 211, 210, 216, 244, 214, 212, 223, 210 }), ((StringBuilder)localObject).toString());
    HeaderInspector.inspect(paramString);
    long l = parseLength(paramString);
    this.contentLength = Math.max(0L, l);
    boolean bool;
    // Example: a matched length of 1024 gives contentLength 1024 and lengthKnown true. No match
    // gives -1, so contentLength is 0 and lengthKnown is false. A matched 0 gives lengthKnown
    // true.
    if (l >= 0L) {
      bool = true;
    } else {
      bool = false;
    }
    this.lengthKnown = bool;
    // The IllegalArgumentException from a missing field is unchecked, so it passes through parse
    // even though parse declares only IOException and CacheException.
    this.url = parseUrl(paramString);
    this.version = parseVersion(paramString);
    this.digest = parseDigest(paramString);
  }
  
  /**
   * Integer.parseInt throws NumberFormatException when the captured group is not a valid int, for
   * example when it overflows.
   */
  private int parseVersion(String paramString)
  {
    Object localObject = VERSION_PATTERN.matcher(paramString);
    if (((Matcher)localObject).find()) {
      return Integer.parseInt(((Matcher)localObject).group(1));
    }
    localObject = new StringBuilder();
    ((StringBuilder)localObject).append(decrypt_string.decrypt(new int[] { 51819, 34, 5, 29, 10, 7, 2, 15, 75, 25, 14, 26, 30, 14, 24, 31, 75, 11 }));
    String str = decrypt_string.decrypt(new int[] { 32568, 88, 2, 24, 89, 92, 24, 76, 65, 72, 93, 24, 86, 87, 76, 24, 94, 87, 77, 86, 92, 25 });
    ((StringBuilder)localObject).append(paramString);
    ((StringBuilder)localObject).append(str);
    throw new IllegalArgumentException(((StringBuilder)localObject).toString());
  }
  
  /**
   * The stream is decoded as UTF-8. BufferedReader reads ahead in blocks, so the underlying stream
   * may already be past the blank line when this returns, and callers should not expect later
   * bytes to still be unread there.
   */
  public static CacheHeader parse(InputStream paramInputStream)
    throws IOException, CacheException
  {
    BufferedReader localBufferedReader = new BufferedReader(new InputStreamReader(paramInputStream, StandardCharsets.UTF_8));
    StringBuilder localStringBuilder = new StringBuilder();
    while (true)
    {
      String str = localBufferedReader.readLine();
      // Stops on an empty line and also at end of stream, where readLine returns null. An empty
      // stream therefore yields empty text, and the constructor then fails on the first required
      // field.
      if (TextUtils.isEmpty(str)) {
        break;
      }
      localStringBuilder.append(str);
      localStringBuilder.append('\n');
    }
    return new CacheHeader(localStringBuilder.toString());
  }
  
  /**
   * Returns -1 when there is no match. Long.parseLong throws NumberFormatException when the
   * captured value is not a valid long.
   */
  private long parseLength(String paramString)
  {
    Object localObject = LENGTH_PATTERN.matcher(paramString);
    if (((Matcher)localObject).find()) {
      return Long.parseLong(((Matcher)localObject).group(1));
    }
    return -1L;
  }
  
  /**
   * Returns the first URL match unchanged, with no decoding or validation.
   */
  private String parseUrl(String paramString)
  {
    Object localObject = URL_PATTERN.matcher(paramString);
    if (((Matcher)localObject).find()) {
      return ((Matcher)localObject).group(1);
    }
    localObject = new StringBuilder();
    ((StringBuilder)localObject).append(decrypt_string.decrypt(new int[] { 47912, 97, 70, 94, 73, 68, 65, 76, 8, 90, 77, 89, 93, 77, 91, 92, 8, 72 }));
    String str = decrypt_string.decrypt(new int[] { 28724, 84, 14, 20, 65, 70, 88, 20, 90, 91, 64, 20, 82, 91, 65, 90, 80, 21 });
    ((StringBuilder)localObject).append(paramString);
    ((StringBuilder)localObject).append(str);
    throw new IllegalArgumentException(((StringBuilder)localObject).toString());
  }
  
  /**
   * Like parseUrl, this requires a match and returns group 1 as found.
   */
  private String parseDigest(String paramString)
  {
    Object localObject = DIGEST_PATTERN.matcher(paramString);
    if (((Matcher)localObject).find()) {
      return ((Matcher)localObject).group(1);
    }
    localObject = new StringBuilder();
    ((StringBuilder)localObject).append(decrypt_string.decrypt(new int[] { 12947, 218, 253, 229, 242, 255, 250, 247, 179, 225, 246, 226, 230, 246, 224, 231, 179, 243 }));
    String str = decrypt_string.decrypt(new int[] { 107, 11, 81, 75, 61, 2, 15, 14, 4, 75, 3, 10, 24, 3, 8, 4, 15, 14, 75, 5, 4, 31, 75, 13, 4, 30, 5, 15, 74 });
    ((StringBuilder)localObject).append(paramString);
    ((StringBuilder)localObject).append(str);
    throw new IllegalArgumentException(((StringBuilder)localObject).toString());
  }
  
  /**
   * Lists all five fields. Useful in logs, because contentLength alone cannot tell an unknown
   * length from 0.
   */
  @Override
  public String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append(decrypt_string.decrypt(new int[] { 37899, 76, 110, 127, 89, 110, 122, 126, 110, 120, 127, 112, 121, 106, 101, 108, 110, 68, 109, 109, 120, 110, 127, 54 }));
    localStringBuilder.append(this.contentLength);
    localStringBuilder.append(decrypt_string.decrypt(new int[] { 44796, 208, 220, 140, 157, 142, 136, 149, 157, 144, 193 }));
    localStringBuilder.append(this.lengthKnown);
    localStringBuilder.append(decrypt_string.decrypt(new int[] { 10262, 58, 54, 99, 100, 127, 43 }));
    localStringBuilder.append(this.url);
    localStringBuilder.append(decrypt_string.decrypt(new int[] { 59013, 169, 165, 243, 236, 225, 224, 234, 211, 236, 224, 242, 205, 228, 246, 237, 230, 234, 225, 224, 184 }));
    localStringBuilder.append(this.digest);
    localStringBuilder.append(decrypt_string.decrypt(new int[] { 65123, 79, 67, 2, 7, 55, 26, 19, 6, 94, 68 }));
    localStringBuilder.append(this.version);
    localStringBuilder.append("'}");
    return localStringBuilder.toString();
  }
}
