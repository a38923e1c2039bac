/*
 * Turns activity lifecycle callbacks into dispatcher events: each callback builds an event name at
 * run time with decodeChars or unscrambleBlocks, then hands it with the activity, plus the bundle
 * for create and save-state, to logEvent. logEvent reports it twice through sendEvent, first at
 * once with flag true, then through a DispatchEventTask queued by EventQueue.runOffMainThread,
 * which comes back through dispatchEvent with flag false. sendEvent prepends a prefix, itself
 * built by unscrambleBlocks, before calling AdEventDispatcher.reportEventFor. Most callbacks first
 * ask AdEventDispatcher.activityMatches whether the activity passes the filters; the pre-destroyed
 * and pre-stopped callbacks log without that check.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.common.decrypt_string;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CpClosure9 extends ActivityCallbacks {
   // Rolling counters; several branches below throw depending on their parity.
   private static int sequence = 1;
   /**
    * Like sequence, phase stays within 0..127 because every update takes a nonnegative sum modulo
    * 128; both are static, so all instances advance the same pair of counters.
    */
   private static int phase = 0;
   /**
    * Eighteen round keys for unscrambleBlocks: entries 0..15 feed the sixteen rounds and entries
    * 16 and 17 are applied once at the end; each call works on a clone, so this array is never
    * written after initialization.
    */
   private static int[] keyTable = new int[]{-1839091908, -1280514251, 1409461631, -1736891650, -24849053, 1618061950, -303040059, 1846180772, -429116926, 2082118441, 2027566915, -145752514, 1476367641, -2060593147, 1802025704, -253270996, 1751524173, -194717286};
   /**
    * Subtracted from every char by decodeChars after its delta has been added.
    */
   private static int keyOffset = 148;
   private AdEventDispatcher dispatcher;
   /**
    * Passed to AdEventDispatcher.activityMatches to decide whether a lifecycle callback logs
    * anything for a given activity.
    */
   private List filters;

   public CpClosure9(AdEventDispatcher dispatcher, List filters) {
      this.dispatcher = dispatcher;
      this.filters = filters;
   }

   // Shifts every char, then rotates the buffer and optionally reverses it.
   private static String decodeChars(int shift, int length, int delta, String source, boolean reverse) {
      // A null source leaves chars null, so any call with length above zero fails on the first
      // read; a non-null source must hold at least length chars.
      char[] chars = source != null ? source.toCharArray() : null;
      // The loop index, current char and shift live in static fields of AdInfoCache, so the lock
      // keeps concurrent decodes from overwriting each other's position.
      synchronized (AdInfoCache.lock) {
         char[] result = new char[length];
         AdInfoCache.index = 0;
         while (true) {
            int index = AdInfoCache.index;
            if (index >= length) {
               break;
            }
            AdInfoCache.value = chars[index];
            // Char arithmetic wraps modulo 65536: for a source char of 100 with delta 10, the sum
            // is 110, and subtracting keyOffset 148 leaves -38, stored as 65498.
            result[AdInfoCache.index] = (char) (AdInfoCache.value + delta);
            int current = AdInfoCache.index;
            result[current] -= keyOffset;
            AdInfoCache.index = current + 1;
         }
         // Rotates left by shift: for length 5 and shift 2, [a b c d e] becomes [c d e a b], since
         // copy[0..2) lands at the end and copy[2..5) at the front; shift must not exceed length
         // or arraycopy throws.
         if (shift > 0) {
            AdInfoCache.shift = shift;
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            int tail = AdInfoCache.shift;
            System.arraycopy(copy, 0, result, length - tail, tail);
            int head = AdInfoCache.shift;
            System.arraycopy(copy, head, result, 0, length - head);
         }
         // Reversal runs after the rotation, so with the example above the result becomes [b a e d
         // c].
         if (reverse) {
            char[] reversed = new char[length];
            AdInfoCache.index = 0;
            while (true) {
               int index = AdInfoCache.index;
               if (index >= length) {
                  break;
               }
               reversed[index] = result[length - index - 1];
               index++;
               AdInfoCache.index = index;
            }
            result = reversed;
         }
         return new String(result);
      }
   }

   // Feistel-style decoding of int pairs with keyTable.
   private static String unscrambleBlocks(int[] rawData, int length) {
      // The block index and both 32-bit halves are static fields of CipherUtil, so the lock
      // serializes every caller that uses them.
      synchronized (CipherUtil.lock) {
         char[] inputBuffer = new char[4];
         // Each input int yields two chars, so output holds twice as many chars as rawData has
         // ints; the length argument then trims it and must not exceed that size.
         char[] output = new char[rawData.length << 1];
         int[] keys = keyTable.clone();
         CipherUtil.roundA = 0;
         while (true) {
            int blockIndex = CipherUtil.roundA;
            // Blocks are consumed two ints at a time, so rawData must have even length or the read
            // of rawData[blockIndex + 1] overruns on the last block.
            if (blockIndex >= rawData.length) {
               return new String(output, 0, length);
            }
            inputBuffer[0] = (char) (rawData[blockIndex] >> 16);
            inputBuffer[1] = (char) rawData[blockIndex];
            inputBuffer[2] = (char) (rawData[blockIndex + 1] >> 16);
            inputBuffer[3] = (char) rawData[blockIndex + 1];
            // Splitting into two 16-bit chars and shifting back restores the original int, because
            // char is unsigned and the high half lands in the top 16 bits.
            CipherUtil.roundC = (inputBuffer[0] << 16) + inputBuffer[1];
            CipherUtil.roundB = (inputBuffer[2] << 16) + inputBuffer[3];
            // The same call on the cloned keys runs before and after each block, so every block
            // starts from the same key order.
            CipherUtil.reverseArray(keys);
            // Each round XORs key i into C, mixes C through CipherUtil.tableMix into B, then swaps
            // the halves.
            for (int i = 0; i < 16; i++) {
               CipherUtil.roundB = CipherUtil.tableMix(CipherUtil.roundC ^= keys[i]) ^ CipherUtil.roundB;
               int temp = CipherUtil.roundC;
               CipherUtil.roundC = CipherUtil.roundB;
               CipherUtil.roundB = temp;
            }
            // Undoes the swap made by the last round, then applies keys 16 and 17 to the two
            // halves before they are split back into chars.
            int temp = CipherUtil.roundC;
            CipherUtil.roundC = CipherUtil.roundB;
            CipherUtil.roundB = temp;
            CipherUtil.roundB = temp ^ keys[16];
            CipherUtil.roundC ^= keys[17];
            int left = CipherUtil.roundC;
            inputBuffer[0] = (char) (left >>> 16);
            inputBuffer[1] = (char) left;
            int right = CipherUtil.roundB;
            inputBuffer[2] = (char) (right >>> 16);
            inputBuffer[3] = (char) right;
            CipherUtil.reverseArray(keys);
            // Block at int index i writes chars 2i through 2i+3; for the second block roundA is 2,
            // so it fills output[4..7] before roundA moves to 4.
            int outIndex = CipherUtil.roundA;
            output[outIndex << 1] = inputBuffer[0];
            output[(outIndex << 1) + 1] = inputBuffer[1];
            output[(outIndex << 1) + 2] = inputBuffer[2];
            output[(outIndex << 1) + 3] = inputBuffer[3];
            CipherUtil.roundA = outIndex + 2;
         }
      }
   }

   /**
    * Reports the event immediately with flag true, then queues a DispatchEventTask that reports it
    * again off the main thread with flag false.
    */
   private void logEvent(String eventName, List<Object> args) {
      this.sendEvent(eventName, true, args);
      EventQueue.runOffMainThread(new DispatchEventTask(this, eventName, args));
      phase = (sequence + 105) % 128;
   }

   /**
    * The event name is prefixed with a string built by unscrambleBlocks on every call; its length
    * argument is derived from the process id, so the prefix is rebuilt each time rather than
    * cached.
    */
   private void sendEvent(String eventName, boolean flag, List<Object> args) {
      AdEventDispatcher target = this.dispatcher;
      StringBuilder builder = new StringBuilder();
      int pid = android.os.Process.myPid();
      AdEventDispatcher.reportEventFor(target,
            builder.append(unscrambleBlocks(new int[]{674088814, 577980149, -55334248, 803399389, 565380066, -966354421, 982537540, -890297457, 279687512, -794981157}, (pid >> 22) + 18).intern()).append(eventName).toString(),
            flag, false, args);
      phase = (sequence + 41) % 128;
   }

   private void logWithBundle(String eventName, Activity activity, Bundle bundle) {
      int counter = phase + 15;
      sequence = counter % 128;
      List<Object> args;
      if (counter % 2 == 0) {
         Object[] values = new Object[3];
         values[1] = activity;
         values[0] = bundle;
         args = Arrays.asList(values);
      } else {
         args = Arrays.asList(new Object[]{activity, bundle});
      }
      this.logEvent(eventName, args);
      int next = phase + 91;
      sequence = next % 128;
      if (next % 2 == 0) {
         throw new ArithmeticException(decrypt_string.decrypt(new int[]{2568, 108, 97, 126, 97, 108, 109, 40, 106, 113, 40, 114, 109, 122, 103}));
      }
   }

   /**
    * Static entry point used by DispatchEventTask, so the queued half of logEvent goes through the
    * same sendEvent path with flag false.
    */
   public static void dispatchEvent(CpClosure9 owner, String eventName, List args) {
      phase = (sequence + 103) % 128;
      owner.sendEvent(eventName, false, args);
      int counter = phase + 19;
      sequence = counter % 128;
      if (counter % 2 == 0) {
         throw new ArithmeticException(decrypt_string.decrypt(new int[]{13280, 132, 137, 150, 137, 132, 133, 192, 130, 153, 192, 154, 133, 146, 143}));
      }
   }

   /**
    * Wraps the activity alone in an immutable one-element list, so listeners of these events
    * receive no bundle.
    */
   private void logActivityEvent(String eventName, Activity activity) {
      sequence = (phase + 25) % 128;
      this.logEvent(eventName, Collections.singletonList(activity));
      int counter = phase + 89;
      sequence = counter % 128;
      if (counter % 2 == 0) {
         throw null;
      }
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle bundle) {
      if (AdEventDispatcher.activityMatches(activity, this.filters)) {
         phase = (sequence + 79) % 128;
         int keyCode = KeyEvent.keyCodeFromString(decrypt_string.decrypt(new int[]{15740}));
         this.logWithBundle(unscrambleBlocks(new int[]{-80973140, 1688681073, -1937569007, -872291963, -1846443418, 1087948643, -1483697725, 1982416431, -2048370945, -1804537592}, keyCode + 17).intern(), activity, bundle);
         sequence = (phase + 29) % 128;
      }
      int counter = phase + 91;
      sequence = counter % 128;
      if (counter % 2 == 0) {
         throw null;
      }
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
      int counter = sequence + 63;
      phase = counter % 128;
      if (counter % 2 != 0) {
         AdEventDispatcher.activityMatches(activity, this.filters);
         throw null;
      }
      // Builds the event name by decoding a fixed source with rotation and reversal, and logs it
      // only when the activity passes the filters.
      if (AdEventDispatcher.activityMatches(activity, this.filters)) {
         this.logActivityEvent(decodeChars(4 - Color.blue(0), 19 - (ViewConfiguration.getWindowTouchSlop() >> 8),
               (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 253,
               decrypt_string.decrypt(new int[]{25695, 105381, 105351, 90, 89, 105380, 105379, 79, 89, 86, 84, 85, 105379, 105348, 79, 84, 95, 82, 95, 84}), true).intern(), activity);
      }
      int next = phase + 35;
      sequence = next % 128;
      if (next % 2 == 0) {
         throw null;
      }
   }

   @Override
   public final void onActivityPaused(Activity activity) {
      // The filter check gates the whole event; the counter parity only chooses which set of
      // decodeChars arguments turns source into the event name.
      if (AdEventDispatcher.activityMatches(activity, this.filters)) {
         int counter = phase + 51;
         sequence = counter % 128;
         int parity = counter % 2;
         String source = decrypt_string.decrypt(new int[]{46689, 84408, 84378, 109, 96, 111, 96, 109, 112, 84361, 84376, 108, 106, 84380, 84381, 102, 103});
         String marker = decrypt_string.decrypt(new int[]{31883});
         this.logActivityEvent((parity == 0
               ? decodeChars(84 >>> (ViewConfiguration.getScrollDefaultDelay() << 105),
                     88 >>> ExpandableListView.getPackedPositionGroup(0L), 4141 % TextUtils.indexOf(marker, marker, 1, 0), source,
                     true)
               : decodeChars(14 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                     ExpandableListView.getPackedPositionGroup(0L) + 16, TextUtils.indexOf(marker, marker, 0, 0) + 252, source,
                     false)).intern(), activity);
         sequence = (phase + 89) % 128;
      }
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      int counter = sequence + 35;
      phase = counter % 128;
      if (counter % 2 != 0) {
         AdEventDispatcher.activityMatches(activity, this.filters);
         throw null;
      }
      // Only a filtered-in activity is logged, with a name produced by unscrambleBlocks whose
      // length argument comes from MotionEvent.axisFromString.
      if (AdEventDispatcher.activityMatches(activity, this.filters)) {
         phase = (sequence + 17) % 128;
         int axis = MotionEvent.axisFromString(decrypt_string.decrypt(new int[]{33824}));
         this.logActivityEvent(unscrambleBlocks(new int[]{-80973140, 1688681073, -1937569007, -872291963, -2096761198, 74634952, 904198289, -248309523, -2048370945, -1804537592}, axis + 18).intern(), activity);
         int next = phase + 75;
         sequence = next % 128;
      }
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
      int counter = phase + 117;
      sequence = counter % 128;
      if (counter % 2 == 0) {
         AdEventDispatcher.activityMatches(activity, this.filters);
         throw null;
      }
      // As in onActivityCreated, the bundle travels with the activity, here the one being saved,
      // through logWithBundle.
      if (AdEventDispatcher.activityMatches(activity, this.filters)) {
         long threadTime = SystemClock.currentThreadTimeMillis();
         String marker = decrypt_string.decrypt(new int[]{42749});
         String source = decrypt_string.decrypt(new int[]{11144, 119924, 119890, 143, 128, 119926, 133, 119922, 133, 119908, 119926, 119924, 143, 119922, 133, 132, 143, 119914, 119926, 135, 119922, 119908, 154, 133, 138, 135, 138, 133});
         this.logWithBundle(decodeChars(5 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
               27 - TextUtils.getOffsetAfter(marker, 0), 250 - TextUtils.lastIndexOf(marker, '0'), source, true).intern(),
               activity, bundle);
         phase = (sequence + 67) % 128;
      }
      phase = (sequence + 107) % 128;
   }

   @Override
   public final void onActivityStarted(Activity activity) {
      int counter = sequence + 69;
      phase = counter % 128;
      if (counter % 2 != 0) {
         AdEventDispatcher.activityMatches(activity, this.filters);
         throw null;
      }
      // The shift, delta and length given to decodeChars are all computed from platform calls
      // before the name is decoded, without reversal.
      if (AdEventDispatcher.activityMatches(activity, this.filters)) {
         int shift = 7 - (ViewConfiguration.getJumpTapTimeout() >> 16);
         float origin = PointF.length(0.0F, 0.0F);
         String marker = decrypt_string.decrypt(new int[]{60144});
         String source = decrypt_string.decrypt(new int[]{1310, 129780, 21, 129766, 23, 21, 129762, 129765, 24, 27, 129734, 129764, 21, 30, 19, 30, 21, 14});
         this.logActivityEvent(decodeChars(shift, (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1) + 17, TextUtils.getTrimmedLength(marker) + 253, source,
               false).intern(), activity);
      }
      phase = (sequence + 67) % 128;
   }

   @Override
   public final void onActivityStopped(Activity activity) {
      sequence = (phase + 101) % 128;
      // Logs with a name decoded without reversal, only for activities the filters accept.
      if (AdEventDispatcher.activityMatches(activity, this.filters)) {
         this.logActivityEvent(decodeChars(Color.red(0) + 11, 17 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
               301 - AndroidCharacter.getMirror('0'),
               decrypt_string.decrypt(new int[]{46113, 44, 33, 42, 49, 84939, 42, 39, 38, 38, 84957, 84954, 39, 36, 84985, 84955, 42, 33}), false).intern(), activity);
      }
      int counter = sequence + 117;
      phase = counter % 128;
      if (counter % 2 != 0) {
         throw new ArithmeticException(decrypt_string.decrypt(new int[]{2637, 41, 36, 59, 36, 41, 40, 109, 47, 52, 109, 55, 40, 63, 34}));
      }
   }

   @Override
   public final void onActivityPreDestroyed(Activity activity) {
      // Unlike most callbacks, this one never consults the filters, so every activity reaching
      // pre-destroy is logged.
      phase = (sequence + 55) % 128;
      int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay();
      this.logActivityEvent(unscrambleBlocks(new int[]{-963949411, -1879449177, -627434334, -990181936, -753425393, 1587301696, -1303884069, 1501950017, 1135526252, -73105071, -897612722, -959070606, -2048370945, -1804537592},
            (keyRepeatDelay >> 16) + 25).intern(), activity);
      int counter = sequence + 115;
      phase = counter % 128;
      if (counter % 2 != 0) {
         throw null;
      }
   }

   @Override
   public final void onActivityPreStopped(Activity activity) {
      // Also skips the filter check; the unscrambleBlocks length argument is 20 minus the low byte
      // of the modifier meta-state mask.
      phase = (sequence + 115) % 128;
      byte metaMask = (byte) KeyEvent.getModifierMetaStateMask();
      this.logActivityEvent(unscrambleBlocks(new int[]{-963949411, -1879449177, -28197108, 821160712, 816740549, 1982705414, 736819955, -1229756157, -897612722, -959070606, -2048370945, -1804537592}, 20 - metaMask).intern(), activity);
      sequence = (phase + 29) % 128;
   }
}
