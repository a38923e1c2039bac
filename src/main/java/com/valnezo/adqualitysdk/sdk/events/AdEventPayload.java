/*
 * Holds one ad event's id, name, type, ad info and tag list, plus a separate JSON object of
 * extras, and exposes them to a script bridge through invoke, which maps a command name to one
 * accessor or mutator. The get and set commands work on the fields, while the read and write
 * commands store and fetch strings in the extras object under the same JsonKeys names, so the two
 * sets never share values. toJson builds one JSON object from the fields and the extras. Command
 * names are built at run time by xorDecode and getSegment, which keep shared static index state
 * under a lock. Most methods also step the static counters stateA and stateB.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing Invocable lets a caller run any command by passing its name and an argument list to
 * invoke.
 */
public class AdEventPayload extends ScriptObject implements Invocable {
  // Counters stepped by the obfuscated control-flow checks.
  private static int stateA;

  private static int stateB;

  /**
   * Source characters for xorDecode, read starting at the offset argument.
   */
  private static char[] charTable = {};

  /**
   * Multiplied by each output position in xorDecode, so every character gets a different mask.
   */
  private static long mixKey = -3052281562068317568L;

  /**
   * getSegment checks useByteTable before this flag, so this one only matters when useByteTable is
   * false.
   */
  private static boolean useCharTable = true;

  /**
   * While true, getSegment takes the byte path and ignores its char and int-code inputs.
   */
  private static boolean useByteTable = true;

  /**
   * Subtracted from every entry that getSegment reads from shiftTable.
   */
  private static int tableShift = 27;

  /**
   * Lookup table for getSegment, indexed by each input unit moved by the offset.
   */
  private static char[] shiftTable = {};

  /**
   * Key/value store behind the read and write commands. It is final, so the same instance lives as
   * long as the payload.
   */
  private final JSONObject extras = new JSONObject();

  /**
   * Holds only non-empty, distinct tags in insertion order, because addTag is the only method that
   * adds to it.
   */
  private final List<String> tags = new ArrayList<>();

  /**
   * Written into toJson output only when eventId is also set.
   */
  private AdInfo adInfo;

  private String eventId;

  private String eventName;

  private String eventType;

  // Dispatches a command by name to the matching accessor or mutator.
  @Override
  public final Object invoke(String name, List<Object> args, BridgeContext sessionTracker) {
    // The hash picks one candidate name. An equals check against a string built at run time then
    // confirms the match, so a different name with the same hash cannot select that command. Any
    // name with no match ends with caseIndex -1.
    int hashCode = name.hashCode();
    int caseIndex = 126;
    // Decoded text passed to the platform calls whose results become the decode length, offset and
    // key below.
    String base = decrypt_string.decrypt(new int[] {});
    switch (hashCode) {
      case -2118395364:
        if (name.equals(xorDecode(TextUtils.indexOf(base, '0') + 16, TextUtils.indexOf(base, base),
            (char) TextUtils.indexOf(base, base, 0, 0)).intern())) {
          caseIndex = 0;
          break;
        }
        caseIndex = -1;
        break;
      case -1836320845:
        {
          int length = 12 - KeyEvent.keyCodeFromString(base);
          float minVolume = AudioTrack.getMinVolume();
          long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
          if (name.equals(xorDecode(length, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 26,
              (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1)).intern())) {
            caseIndex = 9;
            break;
          }
          caseIndex = -1;
          break;
        }
      case -1700761801:
        if (name.equals(getSegment(null, null, 127 - Color.alpha(0),
            decrypt_string.decrypt(new int[] {})).intern())) {
          // For this name, the command chosen depends on the parity of stateA + 71, not on the
          // name alone.
          int counter = stateA + 71;
          stateB = counter % 128;
          if (counter % 2 == 0) {
            caseIndex = 3;
            break;
          }
          caseIndex = 4;
          break;
        }
        caseIndex = -1;
        break;
      case -1409157227:
        if (name.equals(getSegment(null, null, Color.argb(0, 0, 0, 0) + 127,
            decrypt_string.decrypt(new int[] {})).intern())) {
          caseIndex = 8;
          break;
        }
        caseIndex = -1;
        break;
      case -1296571754:
        {
          int length = TextUtils.indexOf(base, base, 0) + 17;
          int offset = Color.green(0) + 59;
          float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
          if (name.equals(xorDecode(length, offset,
              (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 43818))
              .intern())) {
            // As above, this name leads to one of two commands, chosen by the parity of the
            // counter.
            int counter = stateA + 43;
            stateB = counter % 128;
            if (counter % 2 == 0) {
              caseIndex = 5;
              break;
            }
            caseIndex = 16;
            break;
          }
          caseIndex = -1;
          break;
        }
      case -1247838300:
        if (name.equals(xorDecode(View.resolveSize(0, 0) + 23, (ViewConfiguration.getWindowTouchSlop() >> 8) + 94,
            (char) TextUtils.getOffsetBefore(base, 0)).intern())) {
          caseIndex = 19;
          break;
        }
        caseIndex = -1;
        break;
      case -1207642840:
        if (name.equals(getSegment(null, null, TextUtils.lastIndexOf(base, '0') + 128,
            decrypt_string.decrypt(new int[] {})).intern())) {
          caseIndex = 1;
          break;
        }
        caseIndex = -1;
        break;
      case -1091371232:
        if (name.equals(getSegment(null, null, TextUtils.lastIndexOf(base, '0', 0) + 128,
            decrypt_string.decrypt(new int[] {})).intern())) {
          caseIndex = 10;
          break;
        }
        caseIndex = -1;
        break;
      case -869156349:
        if (name.equals(xorDecode(6 - TextUtils.getTrimmedLength(base),
            117 - (ViewConfiguration.getWindowTouchSlop() >> 8), (char) (Color.red(0) + 60928)).intern())) {
          caseIndex = 21;
          break;
        }
        caseIndex = -1;
        break;
      case -772930430:
        if (name.equals(getSegment(null, null, KeyEvent.keyCodeFromString(base) + 127,
            decrypt_string.decrypt(new int[] {})).intern())) {
          caseIndex = 3;
          break;
        }
        caseIndex = -1;
        break;
      case -407028174:
        if (name.equals(getSegment(null, null, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127,
            decrypt_string.decrypt(new int[] {})).intern())) {
          stateA = (stateB + 95) % 128;
          caseIndex = 13;
          break;
        }
        caseIndex = -1;
        break;
      case -356418934:
        if (name.equals(getSegment(null, null, android.os.Process.getGidForName(base) + 128,
            decrypt_string.decrypt(new int[] {})).intern())) {
          caseIndex = 15;
          break;
        }
        caseIndex = -1;
        break;
      case -140869031:
        if (name.equals(getSegment(null, null, (ViewConfiguration.getTouchSlop() >> 8) + 127,
            decrypt_string.decrypt(new int[] {})).intern())) {
          int counter = stateB + 67;
          stateA = counter % 128;
          caseIndex = counter % 2 != 0 ? 50 : 17;
          break;
        }
        caseIndex = -1;
        break;
      case 205499235:
        if (name.equals(getSegment(null, null, 127 - View.MeasureSpec.getMode(0),
            decrypt_string.decrypt(new int[] {})).intern())) {
          caseIndex = 12;
          break;
        }
        caseIndex = -1;
        break;
      case 236043435:
        if (name.equals(getSegment(null, null, (byte) KeyEvent.getModifierMetaStateMask() + 128,
            decrypt_string.decrypt(new int[] {})).intern())) {
          caseIndex = 5;
          break;
        }
        caseIndex = -1;
        break;
      case 770797430:
        if (name.equals(getSegment(null, null, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 127,
            decrypt_string.decrypt(new int[] {})).intern())) {
          caseIndex = 2;
          break;
        }
        caseIndex = -1;
        break;
      case 779164621:
        if (name.equals(xorDecode((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 18,
            76 - (ViewConfiguration.getFadingEdgeLength() >> 16), (char) View.combineMeasuredStates(0, 0))
            .intern())) {
          caseIndex = 18;
          break;
        }
        caseIndex = -1;
        break;
      case 1308044955:
        if (name.equals(getSegment(null, null, (ViewConfiguration.getTapTimeout() >> 16) + 127,
            decrypt_string.decrypt(new int[] {})).intern())) {
          caseIndex = 7;
          break;
        }
        caseIndex = -1;
        break;
      case 1396624783:
        {
          float scrollFriction = ViewConfiguration.getScrollFriction();
          if (name.equals(xorDecode((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10,
              KeyEvent.keyCodeFromString(base) + 15, (char) TextUtils.indexOf(base, base, 0, 0)).intern())) {
            int counter = stateB + 51;
            stateA = counter % 128;
            caseIndex = counter % 2 != 0 ? 87 : 6;
            break;
          }
          caseIndex = -1;
          break;
        }
      case 1924460979:
        if (name.equals(getSegment(null, null, 126 - TextUtils.indexOf(base, '0', 0),
            decrypt_string.decrypt(new int[] {})).intern())) {
          int counter = stateB + 53;
          stateA = counter % 128;
          if (counter % 2 != 0) {
            break;
          }
          caseIndex = 20;
          break;
        }
        caseIndex = -1;
        break;
      case 1964255575:
        {
          long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
          if (name.equals(xorDecode(22 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
              38 - View.combineMeasuredStates(0, 0),
              (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
            stateA = (stateB + 103) % 128;
            caseIndex = 11;
            break;
          }
          caseIndex = -1;
          break;
        }
      case 2056496294:
        if (name.equals(getSegment(null, null, 127 - View.getDefaultSize(0, 0),
            decrypt_string.decrypt(new int[] {})).intern())) {
          caseIndex = 14;
          break;
        }
        caseIndex = -1;
        break;
      default:
        caseIndex = -1;
        break;
    }
    int counter;
    // Second stage of dispatch. Setter commands read argument 0 from args via
    // ScriptObject.getArgument with the expected type and return null. Getter commands return the
    // stored value directly. A caseIndex with no case here returns null.
    switch (caseIndex) {
      case 0:
        return getEventId();
      case 1:
        setEventId(ScriptObject.getArgument(args, 0, String.class));
        return null;
      case 2:
        // With no ad info set, this returns null and does not call toValue.
        if (getAdInfo() != null) {
          int check = stateA + 47;
          stateB = check % 128;
          if (check % 2 == 0) {
            getAdInfo().toValue();
            throw new ArithmeticException(decrypt_string.decrypt(new int[] {}));
          }
          return getAdInfo().toValue();
        }
        return null;
      case 3:
        // The argument is read as an Integer and turned into an AdInfo through AdInfo.fromValue
        // before it is stored.
        setAdInfo(AdInfo.fromValue(ScriptObject.getArgument(args, 0, Integer.class).intValue()));
        return null;
      case 4:
        return getEventName();
      case 5:
        setEventName(ScriptObject.getArgument(args, 0, String.class));
        return null;
      case 6:
        return getEventType();
      case 7:
        setEventType(ScriptObject.getArgument(args, 0, String.class));
        // This case and the writeEventName case leave the switch instead of returning, so they
        // update stateB below and then return null like the other setters.
        counter = stateA + 123;
        break;
      case 8:
        return getTags();
      case 9:
        addTag(ScriptObject.getArgument(args, 0, String.class));
        return null;
      case 10:
        addTags(ScriptObject.getArgument(args, 0, List.class));
        return null;
      case 11:
        return readEventId();
      case 12:
        writeEventId(ScriptObject.getArgument(args, 0, String.class));
        return null;
      case 13:
        return readEventName();
      case 14:
        writeEventName(ScriptObject.getArgument(args, 0, String.class));
        counter = stateA + 57;
        break;
      case 15:
        return readEventType();
      case 16:
        writeEventType(ScriptObject.getArgument(args, 0, String.class));
        return null;
      case 17:
        return readTags();
      case 18:
        writeTags(ScriptObject.getArgument(args, 0, String.class));
        return null;
      case 19:
        return getExtras();
      case 20:
        return isEmptyPayload();
      case 21:
        return toJson();
      default:
        return null;
    }
    stateB = counter % 128;
    return null;
  }

  private JSONObject toJson() {
    // A new object is built on every call, so changing the result does not change the payload.
    JSONObject jSONObject = new JSONObject();
    try {
      String str = this.eventId;
      // The event id gates the ad info. A payload with ad info but no id produces JSON with
      // neither.
      if (str != null) {
        stateA = (stateB + 29) % 128;
        jSONObject.putOpt(JsonKeys.EVENT_ID, str);
        AdInfo adInfo = this.adInfo;
        if (adInfo != null) {
          jSONObject.putOpt(JsonKeys.AD_INFO, adInfo.toValue());
  
          stateA = (stateB + 79) % 128;
        }
      }
      // putOpt skips null values, so an unset name or type leaves no key rather than a JSON null.
      jSONObject.putOpt(JsonKeys.EVENT_NAME, this.eventName);
      jSONObject.putOpt(JsonKeys.EVENT_TYPE, this.eventType);
      // Tags are copied into a JSONArray only when the list is non-empty, so an empty list adds no
      // key.
      if (this.tags.size() > 0)
        jSONObject.putOpt(JsonKeys.TAGS, new JSONArray(this.tags));
      // Extras are stored as their string form, not as a nested object, so readers must parse them
      // again.
      if (this.extras.length() > 0)
        jSONObject.putOpt(JsonKeys.EXTRAS, this.extras.toString());
    } catch (JSONException jSONException) {}
    return jSONObject;
  }

  // Returns true when any of the id, name, type or tags is set.
  private Object isEmptyPayload() {
    boolean hasContent = true;
    // Worked case: eventId null, eventName "", eventType null and no tags gives false. Any
    // non-empty eventId gives true without checking the other fields.
    if (TextUtils.isEmpty(this.eventId)) {
      stateA = (stateB + 57) % 128;
      if (TextUtils.isEmpty(this.eventName) && TextUtils.isEmpty(this.eventType)) {
        int i = stateA + 31;
        stateB = i % 128;
        if (i % 2 == 0) {
          this.tags.size();
          throw null;
        }
        if (this.tags.size() <= 0) {
          stateA = (stateB + 37) % 128;
          hasContent = false;
        }
      }
    }
    return Boolean.valueOf(hasContent);
  }

  private JSONObject getExtras() {
    stateA = (stateB + 109) % 128;
    // Returns the live object, so changes the caller makes show up in toJson and the read
    // commands.
    JSONObject jSONObject = this.extras;
    stateB = (stateA + 37) % 128;
    return jSONObject;
  }

  private Object readEventType() {
    stateA = (stateB + 1) % 128;
    // optString returns an empty string when the key is absent, so an unset value and an empty one
    // look the same.
    String str = this.extras.optString(JsonKeys.EVENT_TYPE);
    int i = stateB + 51;
    stateA = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return str;
  }

  private String readEventId() {
    stateA = (stateB + 17) % 128;
    // Reads the id kept in extras, not the eventId field that getEventId and toJson use.
    String str = this.extras.optString(JsonKeys.EVENT_ID);
    int i = stateA + 45;
    stateB = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return str;
  }

  private void writeEventName(String value) {
    stateA = (stateB + 57) % 128;
    try {
      // JSONObject.put with a null value removes the key instead of storing null.
      this.extras.put(JsonKeys.EVENT_NAME, value);
    } catch (JSONException jSONException) {
      // On a JSONException, the method returns early and skips the counter update below.
      return;
    } 
    stateA = (stateB + 53) % 128;
  }

  private String readTags() {
    stateB = (stateA + 11) % 128;
    // Reads a single string stored under the tags key in extras. It is unrelated to the tags list.
    String str = this.extras.optString(JsonKeys.TAGS);
    int i = stateA + 33;
    stateB = i % 128;
    if (i % 2 != 0)
      return str; 
    throw null;
  }

  private void writeTags(String value) {
    stateA = (stateB + 17) % 128;
    try {
      // Stores the value as one string. The tags list and addTag are not involved.
      this.extras.put(JsonKeys.TAGS, value);
    } catch (JSONException jSONException) {
      return;
    } 
    stateA = (stateB + 73) % 128;
  }

  private String readEventName() {
    int i = stateB + 11;
    stateA = i % 128;
    JSONObject jSONObject = this.extras;
    if (i % 2 != 0) {
      jSONObject.optString(JsonKeys.EVENT_NAME);
      throw null;
    } 
    // Like the other read methods, a missing key yields an empty string, not null.
    return jSONObject.optString(JsonKeys.EVENT_NAME);
  }

  private void writeEventType(String value) {
    stateB = (stateA + 103) % 128;
    try {
      // Overwrites any earlier type in extras. A null value deletes the key.
      this.extras.put(JsonKeys.EVENT_TYPE, value);
    } catch (JSONException jSONException) {
      return;
    } 
    stateB = (stateA + 45) % 128;
  }

  private String getEventId() {
    stateA = (stateB + 113) % 128;
    // Returns the field set by setEventId, which is separate from the id kept in extras.
    String str = this.eventId;
    stateB = (stateA + 15) % 128;
    return str;
  }

  private void writeEventId(String value) {
    int i = stateA + 55;
    stateB = i % 128;
    try {
      // The key written here is the one readEventId reads back.
      this.extras.put(JsonKeys.EVENT_ID, value);
    } catch (JSONException jSONException) {
      return;
    } 
    if (i % 2 == 0)
      throw new ArithmeticException(decrypt_string.decrypt(new int[] {}));
    int j = stateA + 91;
    stateB = j % 128;
    if (j % 2 == 0)
      throw null;
  }

  private void addTags(List<String> values) {
    // A null list fails at iterator(). Each element goes through addTag, so empty and duplicate
    // entries are dropped.
    Iterator<String> iterator = values.iterator();
    stateA = (stateB + 47) % 128;
    while (iterator.hasNext()) {
      int i = stateB + 77;
      stateA = i % 128;
      if (i % 2 != 0) {
        addTag(iterator.next());
        throw null;
      }
      addTag(iterator.next());
      stateA = (stateB + 115) % 128;
    } 
  }

  private String getEventName() {
    int i = stateA + 33;
    stateB = i % 128;
    String str = this.eventName;
    if (i % 2 == 0)
      throw new ArithmeticException(decrypt_string.decrypt(new int[] {}));
    return str;
  }

  private void setEventId(String value) {
    int i = stateA;
    stateB = (i + 31) % 128;
    // Stored as given, including null or empty. isEmptyPayload and toJson handle those cases.
    this.eventId = value;
    int j = i + 113;
    stateB = j % 128;
    if (j % 2 == 0)
      throw new ArithmeticException(decrypt_string.decrypt(new int[] {}));
  }

  private String getEventType() {
    int i = stateA = (stateB + 71) % 128;
    String str = this.eventType;
    int j = i + 7;
    stateB = j % 128;
    if (j % 2 == 0)
      throw new ArithmeticException(decrypt_string.decrypt(new int[] {}));
    return str;
  }

  private void addTag(String value) {
    int i = stateB + 113;
    stateA = i % 128;
    if (i % 2 != 0) {
      TextUtils.isEmpty(value);
      throw null;
    }
    // Worked case: with tags ["a"], addTag("a") and addTag("") change nothing, and addTag("b")
    // gives ["a","b"]. The contains check scans the whole list, so each add costs linear time.
    if (!TextUtils.isEmpty(value) && !this.tags.contains(value)) {
      this.tags.add(value);
      stateA = (stateB + 99) % 128;
    } 
  }

  private AdInfo getAdInfo() {
    int i = stateA;
    stateB = (i + 113) % 128;
    // Returns the stored reference, which may be null until setAdInfo runs.
    AdInfo adInfo = this.adInfo;
    int j = i + 103;
    stateB = j % 128;
    if (j % 2 == 0)
      throw new ArithmeticException(decrypt_string.decrypt(new int[] {}));
    return adInfo;
  }

  private void setEventName(String value) {
    int i = stateB + 5;
    int j = i % 128;
    stateA = j;
    // Replaces any earlier name. A null value makes toJson omit the name key.
    this.eventName = value;
    if (i % 2 != 0)
      throw new ArithmeticException(decrypt_string.decrypt(new int[] {}));
    j += 25;
    stateB = j % 128;
  }

  // Decodes a string from charTable with a position-dependent XOR.
  private static String xorDecode(int length, int offset, char key) {
    // XorDecodeState.index is static and shared, so the lock keeps concurrent decodes from
    // overwriting each other's position.
    synchronized (XorDecodeState.LOCK) {
      char[] arrayOfChar = new char[length];
      XorDecodeState.index = 0;
      while (true) {
        int i = XorDecodeState.index;
        if (i >= length) {
          return new String(arrayOfChar);
        }
        // i * mixKey is a long that is XORed with the table char and the key, and the cast keeps
        // the low 16 bits. At i = 0 the product is 0, so the first output char is just
        // charTable[offset] ^ key.
        arrayOfChar[i] = (char) (int) (charTable[i + offset] ^ i * mixKey ^ key);
        i++;
        XorDecodeState.index = i;
      } 
    } 
  }

  private List<String> getTags() {
    int i = stateB = (stateA + 1) % 128;
    // Returns the live list, so callers that add to it bypass addTag's empty and duplicate checks.
    List<String> list = this.tags;
    int j = i + 49;
    stateA = j % 128;
    if (j % 2 != 0)
      throw new ArithmeticException(decrypt_string.decrypt(new int[] {}));
    return list;
  }

  private void setAdInfo(AdInfo adInfo) {
    int i = stateB + 85;
    stateA = i % 128;
    // The value is stored as given. getAdInfo and toJson handle a null value.
    this.adInfo = adInfo;
    if (i % 2 != 0)
      throw null; 
  }

  private void setEventType(String value) {
    int i = stateB + 123;
    stateA = i % 128;
    // Replaces any earlier type. A null value makes toJson omit the type key.
    this.eventType = value;
    if (i % 2 != 0)
      throw null;
  }

  // Decodes reversed input by looking each entry up in shiftTable, in order of bytes, chars, then codes.
  private static String getSegment(String chars, int[] codes, int offset, String bytesSource) {
    try {
      // The byte path uses the bytes of bytesSource in a charset whose name is decoded at run
      // time. A null source leaves bytes null.
      byte[] bytes = bytesSource != null
          ? bytesSource.getBytes(decrypt_string.decrypt(new int[] {})) : null;
      char[] charArray = chars != null ? chars.toCharArray() : null;
      synchronized (ShiftDecodeState.LOCK) {
        char[] table = shiftTable;
        int shift = tableShift;
        if (useByteTable) {
          // The output length is recorded in the shared static state, and the loop below reads it
          // from there.
          char[] result = new char[ShiftDecodeState.length = bytes.length];
          ShiftDecodeState.index = 0;
          while (ShiftDecodeState.index < ShiftDecodeState.length) {
            int pos = ShiftDecodeState.index;
            // Input is read back to front: for 3 bytes, result[0] comes from bytes[2] and
            // result[2] from bytes[0]. Each signed byte is added to the offset before the table
            // lookup.
            result[pos] = (char) (table[bytes[ShiftDecodeState.length - 1 - pos] + offset] - shift);
            ShiftDecodeState.index = pos + 1;
          } 
          return new String(result);
        } 
        if (useCharTable) {
          char[] result = new char[ShiftDecodeState.length = charArray.length];
          ShiftDecodeState.index = 0;
          while (ShiftDecodeState.index < ShiftDecodeState.length) {
            int pos = ShiftDecodeState.index;
            // The char path subtracts the offset instead of adding it, then applies the same
            // shift.
            result[pos] = (char) (table[charArray[ShiftDecodeState.length - 1 - pos] - offset] - shift);
            ShiftDecodeState.index = pos + 1;
          } 
          return new String(result);
        } 
        char[] result = new char[ShiftDecodeState.length = codes.length];
        ShiftDecodeState.index = 0;
        while (ShiftDecodeState.index < ShiftDecodeState.length) {
          int pos = ShiftDecodeState.index;
          // The int-code path runs only when both flags are false, and it indexes the table the
          // same way as the char path.
          result[pos] = (char) (table[codes[ShiftDecodeState.length - 1 - pos] - offset] - shift);
          ShiftDecodeState.index = pos + 1;
        } 
        return new String(result);
      } 
    } catch (Throwable throwable) {
      // Any failure, such as an unknown charset or an index outside the table, goes through
      // rethrow and so propagates unchanged.
      throw rethrow(throwable);
    } 
  }

  // Rethrows any throwable, checked or not, without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site, so checked exceptions pass through
    // without a throws clause. The declared return type lets callers write throw rethrow(...) so
    // the compiler sees the branch end.
    throw (T) thrown;
  }

  static {
    // Fixes the counters' starting values before any command runs.
    stateA = 0;
    stateB = 1;
  }
}
