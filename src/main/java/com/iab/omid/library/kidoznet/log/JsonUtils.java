/*
 * Helpers that build and compare the JSON describing views. They produce rectangles and screen
 * size converted from pixels to dp, append a children array to a parent, add string and vendor
 * fields under decoded keys, and test two such objects for equivalence recursively. Pixel
 * conversion divides by the shared density field, and getWindowSize reads a shared WindowManager.
 * Density starts from the system display metrics and the window manager starts as null; init
 * replaces both, so calls made before init use the system density and report a zero screen size.
 * JSONExceptions from puts are caught and logged or printed, not rethrown.
 */
package com.iab.omid.library.kidoznet.log;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

import com.common.decrypt_string;
import com.iab.omid.library.kidoznet.session.SessionInfo;
import com.iab.omid.library.kidoznet.walking.ViewInfo;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils
{
  /**
   * Decoded key names whose numeric values must match for two objects to be equivalent; the static
   * initializer fills this once.
   */
  private static String[] keys;
  private static WindowManager windowManager = null;
  /**
   * Pixels per dp used by pxToDp; it starts from the system display metrics and init overwrites it
   * with the context's value.
   */
  public static float density = Resources.getSystem().getDisplayMetrics().density;
  
  static
  {
    keys = new String[] { decrypt_string.decrypt(new int[] { 6757, 29 }), decrypt_string.decrypt(new int[] { 22714, 195 }), decrypt_string.decrypt(new int[] { 4288, 183, 169, 164, 180, 168 }), decrypt_string.decrypt(new int[] { 48639, 151, 154, 150, 152, 151, 139 }) };
  }
  
  /**
   * Appends child to the array stored under a decoded key in parent, creating and attaching that
   * array on first use, so repeated calls accumulate children in call order.
   */
  public static void appendToArray(JSONObject parent, JSONObject child)
  {
    String key = decrypt_string.decrypt(new int[] { 46000, 211, 216, 217, 220, 212, 230, 217, 213, 199, 195 });
    try
    {
      JSONArray children = parent.optJSONArray(key);
      if (children == null)
      {
        children = new JSONArray();
        parent.put(key, children);
      }
      children.put(child);
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Two nulls are equivalent and a single null is not. Otherwise four numeric keys, one string,
   * one string array and one array of nested objects must all match, checked in that order and
   * stopping at the first mismatch; nested objects are compared with this same method.
   */
  public static boolean areEquivalent(JSONObject first, JSONObject second)
  {
    if ((first == null) && (second == null)) {
      return true;
    }
    if ((first != null) && (second != null)) {
      return (hasSameDoubles(first, second)) && (hasSameString(first, second)) && (hasSameStringArray(first, second)) && (hasSameObjectArray(first, second));
    }
    return false;
  }
  
  /**
   * Each pixel value is converted to dp before it is stored: with density 2.0, (300, 100, 640,
   * 480) becomes (150, 50, 320, 240). On a JSONException the error is logged and the partly filled
   * object is returned.
   */
  public static JSONObject createRectJson(int x, int y, int width, int height)
  {
    JSONObject rect = new JSONObject();
    try
    {
      rect.put(decrypt_string.decrypt(new int[] { 59113, 145 }), pxToDp(x));
      rect.put(decrypt_string.decrypt(new int[] { 57259, 210 }), pxToDp(y));
      rect.put(decrypt_string.decrypt(new int[] { 62297, 46, 48, 61, 45, 49 }), pxToDp(width));
      rect.put(decrypt_string.decrypt(new int[] { 33281, 105, 100, 104, 102, 105, 117 }), pxToDp(height));
      return rect;
    }
    catch (JSONException e)
    {
      Logger2.logError(decrypt_string.decrypt(new int[] { 45584, 85, 98, 98, 127, 98, 48, 103, 121, 100, 120, 48, 115, 98, 117, 113, 100, 121, 126, 119, 48, 102, 121, 117, 103, 67, 100, 113, 100, 117, 95, 114, 122, 117, 115, 100 }), e);
    }
    return rect;
  }
  
  /**
   * Returns 0 by 0 until init has set the window manager; after that it returns the display size
   * from getRealSize, converted to dp.
   */
  private static DisplaySize getWindowSize(JSONObject json)
  {
    float width = 0.0F;
    float height = 0.0F;
    if (windowManager != null)
    {
      Point size = new Point(0, 0);
      windowManager.getDefaultDisplay().getRealSize(size);
      width = pxToDp(size.x);
      height = pxToDp(size.y);
    }
    return new DisplaySize(width, height);
  }
  
  private static boolean hasSameDoubles(JSONObject first, JSONObject second)
  {
    String[] doubleKeys = keys;
    int count = doubleKeys.length;
    int i = 0;
    while (i < count)
    {
      String key = doubleKeys[i];
      // optDouble gives NaN for a missing or non-numeric value, and NaN never compares equal, so
      // such a key makes this method return false.
      if (first.optDouble(key) != second.optDouble(key)) {
        return false;
      }
      i += 1;
    }
    return true;
  }
  
  private static boolean hasSameObjectArray(JSONObject first, JSONObject second)
  {
    String key = decrypt_string.decrypt(new int[] { 28685, 110, 101, 100, 97, 105, 91, 100, 104, 122, 126 });
    JSONArray firstArray = first.optJSONArray(key);
    JSONArray secondArray = second.optJSONArray(key);
    // If both arrays are absent they match; if only one is present, haveSameLength returns false.
    if ((firstArray == null) && (secondArray == null)) {
      return true;
    }
    if (!haveSameLength(firstArray, secondArray)) {
      return false;
    }
    int i = 0;
    while (i < firstArray.length())
    {
      // optJSONObject gives null for a non-object element, so two non-object elements at the same
      // index match through the two-null case of areEquivalent.
      if (!areEquivalent(firstArray.optJSONObject(i), secondArray.optJSONObject(i))) {
        return false;
      }
      i += 1;
    }
    return true;
  }
  
  private static boolean hasSameString(JSONObject first, JSONObject second)
  {
    String key = decrypt_string.decrypt(new int[] { 18145, 128, 133, 178, 132, 146, 146, 136, 142, 143, 168, 133 });
    // A missing key reads as the same decoded fallback on both sides, so a key absent from both
    // objects matches.
    String fallback = decrypt_string.decrypt(new int[] { 873 });
    return first.optString(key, fallback).equals(second.optString(key, fallback));
  }
  
  private static boolean hasSameStringArray(JSONObject first, JSONObject second)
  {
    String key = decrypt_string.decrypt(new int[] { 34511, 166, 188, 137, 189, 166, 170, 161, 171, 163, 182, 128, 173, 188, 187, 189, 186, 172, 187, 166, 160, 161, 137, 160, 189 });
    JSONArray firstArray = first.optJSONArray(key);
    JSONArray secondArray = second.optJSONArray(key);
    if ((firstArray == null) && (secondArray == null)) {
      return true;
    }
    if (!haveSameLength(firstArray, secondArray)) {
      return false;
    }
    int i = 0;
    while (i < firstArray.length())
    {
      // Elements are compared index by index by their string forms, with a decoded fallback passed
      // to optString.
      String fallback = decrypt_string.decrypt(new int[] { 41431 });
      if (!firstArray.optString(i, fallback).equals(secondArray.optString(i, fallback))) {
        return false;
      }
      i += 1;
    }
    return true;
  }
  
  /**
   * A null context leaves both the density and the window manager unchanged; putScreenSize reports
   * 0 by 0 until this has run with a real context.
   */
  public static void init(Context context)
  {
    if (context != null)
    {
      density = context.getResources().getDisplayMetrics().density;
      // The system service name is decoded at runtime; a service of another type would make this
      // cast throw ClassCastException.
      windowManager = (WindowManager)context.getSystemService(decrypt_string.decrypt(new int[] { 4174, 57, 39, 32, 42, 33, 57 }));
    }
  }
  
  /**
   * Null-tolerant length check: both null match, exactly one null fails, and otherwise the lengths
   * must be equal.
   */
  private static boolean haveSameLength(JSONArray first, JSONArray second)
  {
    if ((first == null) && (second == null)) {
      return true;
    }
    if ((first != null) && (second != null)) {
      return first.length() == second.length();
    }
    return false;
  }
  
  /**
   * Wraps JSONObject.put so callers need no try block; a failure is logged with the key in the
   * message, and the object keeps whatever it held for that key before.
   */
  public static void putObject(JSONObject json, String key, Object value)
  {
    try
    {
      json.put(key, value);
    }
    catch (JSONException e)
    {
      Logger2.logError(new StringBuilder().append(decrypt_string.decrypt(new int[] { 17053, 215, 206, 210, 211, 216, 229, 254, 248, 237, 233, 244, 242, 243, 189, 249, 232, 239, 244, 243, 250, 189, 215, 206, 210, 211, 210, 255, 247, 248, 254, 233, 179, 237, 232, 233, 189, 251, 242, 239, 189, 243, 252, 240, 248, 189, 198 })).append(key).append(decrypt_string.decrypt(new int[] { 37975, 10 })).toString(), e);
    }
  }
  
  /**
   * Writes the window width and height in dp under two decoded keys; before init both values are
   * 0.0.
   */
  public static void putScreenSize(JSONObject json)
  {
    DisplaySize size = getWindowSize(json);
    String key = decrypt_string.decrypt(new int[] { 24019, 164, 186, 183, 167, 187 });
    try
    {
      json.put(key, size.width);
      json.put(decrypt_string.decrypt(new int[] { 59700, 92, 81, 93, 83, 92, 64 }), size.height);
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Stores value under a fixed decoded key; a null value removes that key, as JSONObject.put does.
   */
  public static void putString(JSONObject json, String value)
  {
    try
    {
      json.put(decrypt_string.decrypt(new int[] { 40732, 125, 120, 79, 121, 111, 111, 117, 115, 114, 85, 120 }), value);
    }
    catch (JSONException e)
    {
      Logger2.logError(decrypt_string.decrypt(new int[] { 40553, 44, 27, 27, 6, 27, 73, 30, 0, 29, 1, 73, 26, 12, 29, 29, 0, 7, 14, 73, 8, 13, 73, 26, 12, 26, 26, 0, 6, 7, 73, 0, 13 }), e);
    }
  }
  
  /**
   * Same pattern as putString, with a different decoded key and error message.
   */
  public static void putStringValue(JSONObject json, String value)
  {
    try
    {
      json.put(decrypt_string.decrypt(new int[] { 12281, 151, 150, 141, 175, 144, 138, 144, 155, 149, 156, 171, 156, 152, 138, 150, 151 }), value);
    }
    catch (JSONException e)
    {
      Logger2.logError(decrypt_string.decrypt(new int[] { 33404, 57, 14, 14, 19, 14, 92, 11, 21, 8, 20, 92, 15, 25, 8, 8, 21, 18, 27, 92, 18, 19, 8, 92, 10, 21, 15, 21, 30, 16, 25, 92, 14, 25, 29, 15, 19, 18 }), e);
    }
  }
  
  /**
   * Copies the details' entries into a new array in iteration order, then writes that array and
   * the session's primary, secondary and tertiary attributes under decoded keys. The array is
   * built before the try block, so only the puts can end up in the log.
   */
  public static void putVendorInfo(JSONObject json, ViewInfo.Details details)
  {
    SessionInfo sessionInfo = details.getSessionInfo();
    JSONArray entries = new JSONArray();
    Iterator<String> iterator = details.getEntries().iterator();
    while (iterator.hasNext()) {
      entries.put(iterator.next());
    }
    try
    {
      json.put(decrypt_string.decrypt(new int[] { 43807, 118, 108, 89, 109, 118, 122, 113, 123, 115, 102, 80, 125, 108, 107, 109, 106, 124, 107, 118, 112, 113, 89, 112, 109 }), entries);
      json.put(decrypt_string.decrypt(new int[] { 61667, 133, 145, 138, 134, 141, 135, 143, 154, 172, 129, 144, 151, 145, 150, 128, 151, 138, 140, 141, 160, 143, 130, 144, 144 }), sessionInfo.getPrimaryAttribute());
      json.put(decrypt_string.decrypt(new int[] { 19154, 180, 160, 187, 183, 188, 182, 190, 171, 157, 176, 161, 166, 160, 167, 177, 166, 187, 189, 188, 130, 167, 160, 162, 189, 161, 183 }), sessionInfo.getSecondaryAttribute());
      json.put(decrypt_string.decrypt(new int[] { 33540, 98, 118, 109, 97, 106, 96, 104, 125, 75, 102, 119, 112, 118, 113, 103, 112, 109, 107, 106, 86, 97, 101, 119, 107, 106 }), sessionInfo.getTertiaryAttribute());
    }
    catch (JSONException e)
    {
      Logger2.logError(decrypt_string.decrypt(new int[] { 34191, 202, 253, 253, 224, 253, 175, 248, 230, 251, 231, 175, 252, 234, 251, 251, 230, 225, 232, 175, 233, 253, 230, 234, 225, 235, 227, 246, 175, 224, 237, 252, 251, 253, 250, 236, 251, 230, 224, 225 }), e);
    }
  }
  
  /**
   * This is float division, so fractions are kept: with density 2.625, 1080 px gives about 411.43
   * dp.
   */
  public static float pxToDp(int px)
  {
    return px / density;
  }
  
  /**
   * Immutable width and height pair, already in dp when getWindowSize builds it.
   */
  public static class DisplaySize
  {
    public final float height;
    public final float width;
    
    public DisplaySize(float width, float height)
    {
      this.width = width;
      this.height = height;
    }
  }
}
