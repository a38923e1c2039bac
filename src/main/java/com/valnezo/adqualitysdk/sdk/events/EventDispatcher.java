/*
 * Builds event reports on top of ReportBuilder and runs event work on a dedicated background
 * thread. The constructor starts a HandlerThread and binds a Handler to its looper. postEvent and
 * postEvents wrap their arguments in AeClosure2 or EventPostTask and post them to that thread,
 * where EventPostTask later calls buildReport. buildReport adds to the parent report two clock
 * readings, the dispatcher's name, type and counter, and optional filter data, and can append
 * touch-derived device info. JSON keys and log texts are produced at runtime by decodeLabel from
 * labelChars and by decodeIntKeys from blockKeys, each holding a shared codec lock.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import com.common.decrypt_string;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventDispatcher extends ReportBuilder {
    private static int stateCounter;
    private static int stateValue = 1;
    /**
     * Shared character table; decodeLabel copies the slice that starts at params[0] and is
     * params[1] characters long.
     */
    private static char[] labelChars = {'0', 'j', 'q', 'p', 'Y', 'W', 'g', 'f', 'r', 'v', 'n', 'f', 'k', '\\', ']', 'm', 'i',
            'q', ']', 'V', 'i', 'i', 'k', 'h', '\u00d0', '\u00d0', '\u007f', '\u00fe', '\u00f7', 'w', '\u00ef',
            '\u00ea', '\u00e1', 'R', '\u00a8', '\u00af', '\u00ab', '7', 'G', 'B', 'm', 'm', 'i', 'q', 'l', 'k', 'r',
            'p', 'p', 'I', '@', 'b', 'd', 'f', 'k', 'j', 'C', 'F', 'f', 'j', 's', 'q', 'r', 'l', 'e', 'D', 'J'};
    /**
     * Eighteen round keys for decodeIntKeys: sixteen used in the rounds and two in the final step.
     * Each call works on a clone, so the per-call schedule changes never reach this array.
     */
    private static int[] blockKeys = {-1775547570, 1813934593, 1637258599, -904922357, 84575895, -302187843, 281493292,
            -1462392017, 401982253, 1694198887, 172949857, -1996040061, -658238262, -685119123, 235142022, 1371329026,
            203992488, 14372833};

      /**
       * Written unchanged into every report by buildReport, as is name.
       */
      private int type;
      /**
       * Starts at 1 and changes only through getAndIncrementIndex.
       */
      private int index;
      private String name;

      /**
       * counter starts at 0, so getCounter reports 1 until counter is advanced.
       */
      public EventDispatcher(Context context, SessionConfig sessionConfig, int type, String name, long startTime) {
          super(context, sessionConfig, startTime);
          this.type = type;
          this.counter = 0;
          this.index = 1;
          this.name = name;

          // The thread name is decoded with offset 0, length 23, no subtraction and a left
          // rotation of 4.
          HandlerThread ht = new HandlerThread(decodeLabel(false, new int[]{
                0, 23, 0, 4
            }, decrypt_string.decrypt(new int[]{
                48884,
                245,
                245,
                245,
                245,
                245,
                245,
                245,
                245,
                245,
                245,
                245,
                244,
                244,
                244,
                245,
                245,
                245,
                244,
                245,
                244,
                245,
                245,
                245
            })).intern());

          // start must come before getLooper, which returns null for a thread that is not alive.
          // Every task posted through handler then runs one at a time, in posting order, on this
          // thread.
          ht.start();
          this.handler = new Handler(ht.getLooper());
      }

        private int counter;

        private Handler handler;

        /**
         * Returns obj's counter as read before any change made by this call.
         */
        public static int getAndIncrementCounter(EventDispatcher obj) {
              int base = stateCounter;
              int next = base + 27;
              stateValue = next % 128;

              int current = obj.counter;

              if (next % 2 == 0) {
                  obj.counter = current % 0;
              } else {
                  obj.counter = current + 1;
              }

              base += 103;
              stateValue = base % 128;
              if (base % 2 == 0) {
                  throw null;
              }
              return current;
          }

        /**
         * Returns the index read before the update. Whether index then grows by one depends on the
         * parity of stateValue + 7. For example, with stateValue 1 the sum is 8, which is even, so
         * index goes from 1 to 2.
         */
        public static int getAndIncrementIndex(EventDispatcher obj) {
              int next = stateValue + 7;
              stateCounter = next % 128;
              int current = obj.index;

              if (next % 2 != 0) {
                  obj.index = current;
              } else {
                  obj.index = current + 1;
              }
              return current;
          }

        /**
         * Returns index without changing it; the static field writes around the read do not affect
         * the result.
         */
        public static int getIndex(EventDispatcher obj) {
              stateValue = (stateCounter + 77) % 128;
              int value = obj.index;
              stateCounter = (stateValue + 69) % 128;
              return value;
          }

    private int getCounter() {
          // нулевой счётчик отдаётся как 1
          int c = counter;
          // Any nonzero value passes through unchanged, for example 5 stays 5.
          if (c != 0) return c;

          int base = stateCounter;
          stateValue = (base + 93) % 128;
          stateValue = (base + 27) % 128;
          return 1;
      }

    /**
     * Turns the last touch recorded by OverlayManager into one JSON object from its code, count
     * and start and end times, and stores it in report under a decoded key. It holds the same
     * monitor that buildReport uses for its clock reads.
     */
    public void addDeviceInfo(JSONObject report) {
          synchronized(this) {
              stateCounter = ((stateValue + 79) % 128);

              TouchInfo lastTouch = OverlayManager.getInstance().getLastTouch();

              JSONObject deviceJson = JsonUtils.buildInfo(
                  lastTouch.getCode(),
                  lastTouch.getCount(),
                  lastTouch.getStartTime(),
                  lastTouch.getEndTime()
              );

              try {
                  int keyCode = KeyEvent.keyCodeFromString(decrypt_string.decrypt(new int[]{ 62675 }));

                  // Six ints make three blocks, or twelve decoded characters, of which the first 9
                  // - keyCode are kept as the key.
                  String key = decodeIntKeys(new int[]{
                      1881426697, -1246825777, 1152286980, -2120030735, 1584954684, 1092498528
                  }, 9 - keyCode).intern();

                  report.put(key, deviceJson);

              } catch (JSONException e) {
                  // On a JSON failure the error is logged and the method returns, so report gets
                  // no device entry.
                  ErrorLogger.log(
                      decodeLabel(false, new int[]{0, 23, 0, 4},
                          decrypt_string.decrypt(new int[]{
                              8355,162,162,162,162,162,162,162,162,162,162,162,163,163,163,162,162,162,163,162,163,162,162,162
                          })).intern(),

                      decodeLabel(false, new int[]{37, 30, 0, 7},
                          decrypt_string.decrypt(new int[]{
                              19842,131,131,131,131,131,131,130,131,131,130,131,131,130,131,131,130,131,131,131,131,130,131,130,131,131,130,130,131,130,130
                          })).intern(),

                      e
                  );
                  return;
              }
              stateValue = ((stateCounter + 79) % 128);
          }
      }

    // расшифровка строки из таблицы labelChars
    private static String decodeLabel(boolean doReverse, int[] params, String name) {
          // params holds offset, length, subtraction amount and left rotation, in that order. The
          // steps run in a fixed order: slice, optional mixing with name's bytes, rotation,
          // optional reversal, then subtraction.
          try {
              byte[] data = null;
              // data stays null when name is null, which skips the mixing step. Otherwise name
              // must encode to at least len bytes.
              if (name != null) data = name.getBytes(decrypt_string.decrypt(new int[]{ 1023, 182, 172, 176, 210, 199, 199, 202, 198, 210, 206 }));

              // LabelCodec.position is a shared static cursor, so the lock stops concurrent
              // callers from overwriting each other's loop index.
              synchronized(LabelCodec.LOCK) {
                  int off = params[0];
                  int len = params[1];
                  int seed = params[2];
                  int shift = params[3];

                  char[] plain = new char[len];
                  System.arraycopy(labelChars, off, plain, 0, len);

                  if (data != null) {
                      char prev = '\0';
                      char[] out = new char[len];

                      LabelCodec.position = 0;
                      while (LabelCodec.position < len) {
                          int i = LabelCodec.position;
                          if (data[i] == 1) {
                              // Each output char is twice the table char, plus 1 when the matching
                              // byte equals 1, minus the previous output char, so each char
                              // depends on all earlier ones. For example, 'a' (97) with flag 1 and
                              // previous 0 gives 195.
                              out[i] = (char) ((plain[i] << 1) + 1 - prev);
                          } else {
                              out[i] = (char) ((plain[i] << 1) - prev);
                          }
                          prev = out[i];
                          LabelCodec.position = i + 1;
                      }
                      plain = out;
                  }

                  // Rotates left by shift, which must not exceed len: with len 5 and shift 2,
                  // "abcde" becomes "cdeab".
                  if (shift > 0) {
                      char[] tmp = new char[len];
                      System.arraycopy(plain, 0, tmp, 0, len);
                      System.arraycopy(tmp, 0, plain, len - shift, shift);
                      System.arraycopy(tmp, shift, plain, 0, len - shift);
                  }

                  if (doReverse) {
                      char[] rev = new char[len];
                      LabelCodec.position = 0;
                      while (LabelCodec.position < len) {
                          int i = LabelCodec.position;
                          rev[i] = plain[len - i - 1];
                          LabelCodec.position = i + 1;
                      }
                      plain = rev;
                  }

                  // Characters are unsigned, so a subtraction that goes below zero wraps modulo
                  // 65536.
                  if (seed > 0) {
                      LabelCodec.position = 0;
                      while (LabelCodec.position < len) {
                          int i = LabelCodec.position;
                          plain[i] -= params[2];
                          LabelCodec.position = i + 1;
                      }
                  }

                  return new String(plain);
              }
          } catch (Throwable thrown) {
              // Any failure, including an unsupported charset name, is rethrown as the same object
              // without wrapping.
              throw rethrow(thrown);
          }
      }

    // блочная расшифровка: каждые два int дают четыре символа
    private static String decodeIntKeys(int[] encoded, int outLen) {
          // Each pair of ints is one 64-bit block. It is split into two 32-bit halves, run through
          // sixteen rounds keyed by cur[0..15], then finished with cur[16] and cur[17].
          synchronized(BlockCodec.LOCK) {
              char[] block = new char[4];
              // Each int yields two chars, so encoded must have even length, since each step reads
              // i and i + 1. outLen selects the returned prefix and may not exceed encoded.length
              // * 2.
              char[] out = new char[encoded.length << 1];
              // The clone keeps key changes local to this call while letting them carry from one
              // block to the next.
              int[] cur = blockKeys.clone();

              BlockCodec.position = 0;
              while (true) {
                  int i = BlockCodec.position;
                  if (i >= encoded.length) {
                      return new String(out, 0, outLen);
                  }

                  // Each int's high and low 16 bits become two chars. Reassembling them with a
                  // shift and an add gives back the original int.
                  block[0] = (char)(encoded[i] >> 16);
                  block[1] = (char)(encoded[i]);
                  block[2] = (char)(encoded[i + 1] >> 16);
                  block[3] = (char)(encoded[i + 1]);

                  BlockCodec.left = (block[0] << 16) + block[1];
                  BlockCodec.right = (block[2] << 16) + block[3];

                  // cur is transformed before the rounds and again after them, so each block sees
                  // a different key state within one call.
                  BlockCodec.xorKeySchedule(cur);

                  for (int k = 0; k < 16; k++) {
                      // One round: XOR left with the round key, pass it through invert, XOR the
                      // result into right, then swap the halves.
                      BlockCodec.right = BlockCodec.invert(BlockCodec.left ^= cur[k]) ^ BlockCodec.right;
                      int tmp = BlockCodec.left;
                      BlockCodec.left = BlockCodec.right;
                      BlockCodec.right = tmp;
                  }

                  // Undoes the last round's swap, then XORs the halves with the two final keys.
                  int tmp = BlockCodec.left;
                  BlockCodec.left = BlockCodec.right;
                  BlockCodec.right = tmp;
                  BlockCodec.right = tmp ^ cur[16];
                  BlockCodec.left ^= cur[17];

                  int left = BlockCodec.left;
                  block[0] = (char)(left >>> 16);
                  block[1] = (char)(left);
                  int right = BlockCodec.right;
                  block[2] = (char)(right >>> 16);
                  block[3] = (char)(right);

                  BlockCodec.xorKeySchedule(cur);

                  int pos = BlockCodec.position;
                  // Pair index i fills chars i*2 to i*2+3; the position then advances by two ints.
                  out[pos << 1] = block[0];
                  out[(pos << 1) + 1] = block[1];
                  out[(pos << 1) + 2] = block[2];
                  out[(pos << 1) + 3] = block[3];
                  BlockCodec.position = pos + 2;
              }
          }
      }

    // ========== Public API ==========

    @Override
    public final JSONObject buildReport(JSONObject sdkData, boolean flag, boolean addDeviceInfoFlag, boolean captureScreen) throws JSONException {
          // Both clock readings are taken under the lock before the parent report is built, so
          // they come before anything super.buildReport does.
          long uptime;
          long nanoTime;
          synchronized(this) {
              uptime = Clock2.getUptime();
              nanoTime = Clock2.getElapsed();
          }
          JSONObject report = super.buildReport(sdkData, flag, addDeviceInfoFlag, captureScreen);

              try {
                  // optLong gives 0 when the key is missing or not numeric, and that case skips
                  // the adjustment. The key is removed either way, so it never reaches the caller.
                  long prevPlaytime = report.optLong(JsonKeys.decodedString06);
                  report.remove(JsonKeys.decodedString06);

                  if (prevPlaytime != 0L) {
                      report.put(decodeLabel(true,
                              new int[]{23, 3, 93, 0},
                              decrypt_string.decrypt(new int[] {
                                      24562,
                                      242,
                                      243,
                                      243
                              })).intern(), uptime);

                      // makeMeasureSpec(0, 0) is 0, so three decoded chars are kept.
                      int key = View.MeasureSpec.makeMeasureSpec(0,0);

                      report.put(decodeIntKeys(new int[]{
                              -688261995, -2133399678
                      }, 3 - key).intern(), nanoTime);
                      // Example: uptime 5000, stored 3000 and elapsed 9000 become elapsed 9000 -
                      // 2000 = 7000 and uptime 3000, so both readings refer back to the stored
                      // point.
                      nanoTime -= (uptime - prevPlaytime);
                      uptime = prevPlaytime;
                  }

                  // Holds either the current uptime or, after the adjustment, the stored value.
                  report.put(decodeLabel(true, new int[]{26, 3, 139, 3},
                          decrypt_string.decrypt(new int[]{43263,255,254,255})).intern(), uptime);

                  int index = TextUtils.lastIndexOf(decrypt_string.decrypt(new int[]{
                          40594
                  }), '0', 0);

                  report.put(decodeIntKeys(new int[]{
                              -453316355, -1513630756
                      }, index + 3).intern(), nanoTime);

                  report.put(decodeLabel(false, new int[]{29, 4, 123, 0},
                          decrypt_string.decrypt(new int[]{1184,160,160,160,161})).intern(), this.name);

                  index = TextUtils.lastIndexOf(decrypt_string.decrypt(new int[]{
                          51843
                  }), '0', 0, 0);

                  report.put(decodeIntKeys(new int[]{
                                  780141435, -1976720724
                          }, 2 - index).intern(), this.type);


                  // getCounter is used here, so a counter of 0 is reported as 1.
                  report.put(decodeIntKeys(new int[]{
                          1092876006, 914032371
                  }, 3 - TextUtils.indexOf(decrypt_string.decrypt(new int[]{
                          56982
                  }), decrypt_string.decrypt(new int[]{
                          56070
                  }), 0)).intern(), getCounter());

                  // The flag is written only when the registry is active; otherwise the key is
                  // absent rather than false.
                  if (AdFilterRegistry.getInstance().isActive()) {
                      report.put(decodeLabel(true, new int[]{33, 4, 64, 0},
                              decrypt_string.decrypt(new int[]{
                                      29421,237,237,236,237
                              })).intern(), true);
                  }

                  SessionSettings sessionSettings = AdFilterRegistry.getInstance().getSettings();
                  // A missing settings object or an empty or null string leaves the key out.
                  if (sessionSettings != null) {
                      String stringSetting = sessionSettings.getStringSetting();
                      if (!TextUtils.isEmpty(stringSetting)) {
                          report.put(decodeIntKeys(new int[]{
                                          -416082115, -1912498526
                                  }, 2 - TextUtils.lastIndexOf(decrypt_string.decrypt(new int[]{
                                          35990
                                  }), '0', 0)).intern(),
                                  stringSetting);
                      }
                  }

              } catch (JSONException e) {
                  // For group 0 the packed position is 0, so the sign term is 0 and all 24 chars
                  // decoded from the twelve ints are kept.
                  long mask = ExpandableListView.getPackedPositionForGroup(0);

                  ErrorLogger.log(
                          decodeLabel(false, new int[]{0, 23, 0, 4},
                                  decrypt_string.decrypt(new int[]{
                                          38975,62,62,62,62,62,62,62,62,62,62,62,63,63,63,62,62,62,63,62,63,62,62,62
                                  })).intern(),
                          decodeIntKeys(new int[]{
                                  -1048044710, -315042332, 1867122777, -1528357297, -2052038045, -991913034, -1752676282, -1434972918, -1506674057, -588642044, -1623435471, 1955719307
                          },
                                  (mask < 0L ? -1 : (mask == 0L ? 0 : 1)) + 24).intern(),
                          e
                  );
                  // On a JSON failure the partial report is returned early, so device info is
                  // skipped even when requested.
                  return report;
              }

              // addDeviceInfo takes the monitor again, separately from the timing reads above.
              if (addDeviceInfoFlag) {
                  addDeviceInfo(report);
              }

          return report;
      }

    public final void postEvents(JSONArray events, boolean flag, EventDispatcher.EventListener2 listener) {

          // The caller returns before any report is built; the listener is reached later through
          // EventPostTask and EventPostTaskCallback.
          handler.post(new EventPostTask(this,flag,events,listener));

          int next = stateValue + 101;
          stateCounter = next % 128;
          if (next % 2 != 0) {
              throw null;
          }
      }

    public final void postEvent(String event, JSONObject props, JSONObject jsonObject, boolean deviceInfo, EventDispatcher.EventListener2 listener) {
          synchronized(this) {
              // Posting happens while this monitor is held, the same one that buildReport and
              // addDeviceInfo take.
              handler.post(new AeClosure2(this,event,props,jsonObject,deviceInfo,listener));
              stateValue = (stateCounter + 89) % 128;
          }
      }

    // пробрасывает проверяемые исключения без объявления
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original Throwable is thrown as is. The
        // RuntimeException return type lets callers write throw rethrow(...) with no return after
        // it.
        throw (T) thrown;
    }

    public interface EventListener2 {
        /**
         * EventPostTaskCallback calls this with the report that EventPostTask built.
         */
        public abstract void onEventGenerated(JSONObject obj);
    }
}
