/*
 * Precondition checks for the ad-session API. Each method returns normally when its condition
 * holds. Otherwise it throws IllegalArgumentException for a bad argument, or IllegalStateException
 * for a session or SDK in the wrong state. Messages are decoded inside the failing branch, so the
 * passing path decodes nothing, except in validateCreativeOwner.
 */
package com.iab.omid.library.kidoznet.log;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.iab.omid.library.kidoznet.Omid;
import com.iab.omid.library.kidoznet.adsession.AdSession;
import com.iab.omid.library.kidoznet.adsession.CreativeType;
import com.iab.omid.library.kidoznet.adsession.ImpressionType;
import com.iab.omid.library.kidoznet.adsession.Owner;

public class Validator
{
  /**
   * Passes only for a session that is finished but not yet ended. The finished check runs first,
   * so an unfinished session fails with that message even if it has also ended.
   */
  public static void checkAdSessionState(AdSession adSession)
  {
    checkFinished(adSession);
    checkNotEnded(adSession);
  }
  
  /**
   * Throws when value is longer than maxLength. A value exactly maxLength long passes, and a null
   * value throws NullPointerException from length().
   */
  public static void checkMaxLength(String value, int maxLength, String message)
  {
    if (value.length() > maxLength) {
      throw new IllegalArgumentException(message);
    }
  }
  
  /**
   * TextUtils.isEmpty treats null and the empty string alike, so both throw.
   */
  public static void checkNotEmpty(String value, String message)
  {
    if (TextUtils.isEmpty(value)) {
      throw new IllegalArgumentException(message);
    }
  }
  
  public static void checkNotEnded(AdSession adSession)
  {
    if (adSession.isEnded()) {
      throw new IllegalStateException(decrypt_string.decrypt(new int[] { 18364, 253, 216, 239, 217, 207, 207, 213, 211, 210, 156, 213, 207, 156, 218, 213, 210, 213, 207, 212, 217, 216 }));
    }
  }
  
  public static void checkNotFinished(AdSession adSession)
  {
    if (adSession.isFinished()) {
      throw new IllegalStateException(decrypt_string.decrypt(new int[] { 11890, 51, 22, 33, 23, 1, 1, 27, 29, 28, 82, 27, 1, 82, 1, 6, 19, 0, 6, 23, 22 }));
    }
  }
  
  private static void checkFinished(AdSession adSession)
  {
    if (!adSession.isFinished()) {
      throw new IllegalStateException(decrypt_string.decrypt(new int[] { 35702, 55, 18, 37, 19, 5, 5, 31, 25, 24, 86, 31, 5, 86, 24, 25, 2, 86, 5, 2, 23, 4, 2, 19, 18 }));
    }
  }
  
  /**
   * Only null is rejected; empty strings and every other value pass.
   */
  public static void checkNotNull(Object value, String message)
  {
    if (value == null) {
      throw new IllegalArgumentException(message);
    }
  }
  
  /**
   * Throws when Omid.isActive() returns false.
   */
  public static void checkOmidActive()
  {
    if (!Omid.isActive()) {
      throw new IllegalStateException(decrypt_string.decrypt(new int[] { 52917, 248, 208, 193, 221, 218, 209, 149, 214, 212, 217, 217, 208, 209, 149, 215, 208, 211, 218, 199, 208, 149, 250, 248, 149, 230, 241, 254, 149, 212, 214, 193, 220, 195, 212, 193, 220, 218, 219 }));
    }
  }
  
  /**
   * Passes only while the session's state publisher has no first publisher set;
   * checkPublisherSecond applies the same rule to the second publisher.
   */
  public static void checkPublisherFirst(AdSession adSession)
  {
    if (adSession.getAdSessionStatePublisher().getFirstPublisher() != null) {
      throw new IllegalStateException(decrypt_string.decrypt(new int[] { 17500, 29, 56, 25, 42, 57, 50, 40, 47, 124, 61, 48, 46, 57, 61, 56, 37, 124, 57, 36, 53, 47, 40, 47, 124, 58, 51, 46, 124, 29, 56, 15, 57, 47, 47, 53, 51, 50 }));
    }
  }
  
  public static void checkPublisherSecond(AdSession adSession)
  {
    if (adSession.getAdSessionStatePublisher().getSecondPublisher() != null) {
      throw new IllegalStateException(decrypt_string.decrypt(new int[] { 18344, 229, 205, 204, 193, 201, 237, 222, 205, 198, 220, 219, 136, 201, 196, 218, 205, 201, 204, 209, 136, 205, 208, 193, 219, 220, 219, 136, 206, 199, 218, 136, 233, 204, 251, 205, 219, 219, 193, 199, 198 }));
    }
  }
  
  /**
   * Throws unless the session reports isReady().
   */
  public static void checkReady(AdSession adSession)
  {
    if (!adSession.isReady()) {
      throw new IllegalStateException(decrypt_string.decrypt(new int[] { 51440, 179, 145, 158, 158, 159, 132, 208, 147, 130, 149, 145, 132, 149, 208, 189, 149, 148, 153, 145, 181, 134, 149, 158, 132, 131, 208, 150, 159, 130, 208, 186, 145, 134, 145, 163, 147, 130, 153, 128, 132, 208, 177, 148, 163, 149, 131, 131, 153, 159, 158 }));
    }
  }
  
  public static void checkStarted(AdSession adSession)
  {
    if (!adSession.isStarted()) {
      throw new IllegalStateException(decrypt_string.decrypt(new int[] { 57340, 181, 145, 140, 142, 153, 143, 143, 149, 147, 146, 220, 153, 138, 153, 146, 136, 220, 149, 143, 220, 146, 147, 136, 220, 153, 132, 140, 153, 159, 136, 153, 152, 220, 154, 142, 147, 145, 220, 136, 148, 153, 220, 178, 157, 136, 149, 138, 153, 220, 189, 152, 175, 153, 143, 143, 149, 147, 146 }));
    }
  }
  
  /**
   * Owner.NONE is always rejected. A NATIVE owner is rejected when the creative type or the
   * impression type is DEFINED_BY_JAVASCRIPT, with one message for both cases; every other
   * combination passes.
   */
  public static void validateCreativeOwner(Owner owner, CreativeType creativeType, ImpressionType impressionType)
  {
    if (owner == Owner.NONE) {
      throw new IllegalArgumentException(decrypt_string.decrypt(new int[] { 43666, 219, 255, 226, 224, 247, 225, 225, 251, 253, 252, 178, 253, 229, 252, 247, 224, 178, 251, 225, 178, 252, 253, 252, 247 }));
    }
    // Decoded before the two checks, so this message is built even when neither check throws.
    String message = decrypt_string.decrypt(new int[] { 43097, 16, 52, 41, 43, 60, 42, 42, 48, 54, 55, 13, 32, 41, 60, 118, 26, 43, 60, 56, 45, 48, 47, 60, 13, 32, 41, 60, 121, 58, 56, 55, 121, 54, 55, 53, 32, 121, 59, 60, 121, 61, 60, 63, 48, 55, 60, 61, 121, 56, 42, 121, 29, 28, 31, 16, 23, 28, 29, 6, 27, 0, 6, 19, 24, 15, 24, 10, 26, 11, 16, 9, 13, 121, 48, 63, 121, 16, 52, 41, 43, 60, 42, 42, 48, 54, 55, 121, 22, 46, 55, 60, 43, 121, 48, 42, 121, 19, 56, 47, 56, 10, 58, 43, 48, 41, 45 });
    if ((creativeType == CreativeType.DEFINED_BY_JAVASCRIPT) && (owner == Owner.NATIVE)) {
      throw new IllegalArgumentException(message);
    }
    if ((impressionType == ImpressionType.DEFINED_BY_JAVASCRIPT) && (owner == Owner.NATIVE)) {
      throw new IllegalArgumentException(message);
    }
  }
}
