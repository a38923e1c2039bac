/*
 * Supplies the FairBid SDK name, adapter name, network class and ad unit, decoding both names from
 * slices of one 24-char table. decode copies params[1] chars starting at params[0]. It then
 * applies, in order, a bit-driven running difference, a left rotation by params[3], an optional
 * reversal and a subtraction of params[2] from each char. getSdkName takes chars 0 to 16 and
 * getAdapterName chars 17 to 23, so the two together cover the whole table.
 */
package com.valnezo.adqualitysdk.sdk.events;

import com.common.decrypt_string;
import com.fyber.FairBid;

public final class FairBidAdapter extends AdCallback {
   // opaque branch counters
   private static int state;
   private static int seed = 1;
   private static char[] encodedChars = new char[]{'g', '\u00ba', '\u00bf', '\u00d2', '\u00ca', '\u00b8', '\u009f', '\u00b5', '\u00d0', '\u00c8', '\u00d2', '\u00d4', '\u00af', '\u00b2', '\u00d3', '\u00ce', '\u00c8', '8', 'r', 'p', 'r', 'z', 'w', 'r'};

   // Takes a slice of the char table, applies the bit string, rotation, reversal and shift
   private static String decode(boolean reverse, int[] params, String bitString) {
      try {
         // The charset name is itself decrypted, and each resulting byte is later tested against
         // 1.
         byte[] bits = bitString != null ? bitString.getBytes(decrypt_string.decrypt(new int[]{51831, 62, 36, 56, 90, 79, 79, 66, 78, 90, 70})) : null;
         String result;
         synchronized(CharTableCipherState.lock) {
            int offset;
            int length;
            int shift;
            int rotation;
            try {
               // params holds offset, length, shift and rotation in that order; a short or null
               // array surfaces as IllegalMonitorStateException.
               offset = params[0];
               length = params[1];
               shift = params[2];
               rotation = params[3];
            } catch (Throwable e) {
               throw new IllegalMonitorStateException();
            }

            char[] table = encodedChars;
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            if (bits != null) {
               char[] decoded = new char[length];
               CharTableCipherState.index = 0;
               char previous = '\0';

               while(true) {
                  int i = CharTableCipherState.index;
                  if (i >= length) {
                     break;
                  }

                  if (bits[i] == 1) {
                     // Each output char is twice the input char, plus 1 when its byte is 1, minus
                     // the previous output char. Every char therefore depends on the whole prefix
                     // before it.
                     decoded[i] = (char)((chars[i] << 1) + 1 - previous);
                  } else {
                     decoded[i] = (char)((chars[i] << 1) - previous);
                  }

                  previous = decoded[i];
                  CharTableCipherState.index = i + 1;
               }

               chars = decoded;
            }

            // This rotates left: with length 5 and rotation 2, "abcde" becomes "cdeab". copy[2..4]
            // moves to the front and copy[0..1] moves to the end.
            if (rotation > 0) {
               char[] copy = new char[length];
               System.arraycopy(chars, 0, copy, 0, length);
               int rest = length - rotation;
               System.arraycopy(copy, 0, chars, rest, rotation);
               System.arraycopy(copy, rotation, chars, 0, rest);
            }

            if (reverse) {
               char[] reversed = new char[length];
               CharTableCipherState.index = 0;

               while(true) {
                  int i = CharTableCipherState.index;
                  if (i >= length) {
                     break;
                  }

                  reversed[i] = chars[length - i - 1];
                  CharTableCipherState.index = i + 1;
               }

               chars = reversed;
            }

            if (shift > 0) {
               CharTableCipherState.index = 0;

               while(true) {
                  int i = CharTableCipherState.index;
                  if (i >= length) {
                     break;
                  }

                  // This subtracts params[2], the same value tested as shift, from every char.
                  chars[i] -= params[2];
                  CharTableCipherState.index = i + 1;
               }
            }

            result = new String(chars);
         }

         return result;
      } catch (Throwable thrown) {
         // Any throwable, including a checked one from getBytes, leaves unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final String getSdkName() {
      // From seed 1 the counter is 48, which is even, so the reversing decode runs. The check
      // counter is then 48 + 29 = 77, which is odd, so seed becomes 77 and the name is returned.
      int counter = seed + 47;
      state = counter % 128;
      int parity = counter % 2;
      String bitString = decrypt_string.decrypt(new int[]{28600, 184, 185, 184, 185, 184, 185, 184, 184, 185, 185, 185, 185, 184, 185, 184, 184, 185});
      String name = (parity != 0
         ? decode(false, new int[]{0, 17, 101, 16}, bitString)
         : decode(true, new int[]{0, 17, 101, 16}, bitString)).intern();
      int check = state + 29;
      seed = check % 128;
      if (check % 2 == 0) {
         throw new ArithmeticException(decrypt_string.decrypt(new int[]{62266, 94, 83, 76, 83, 94, 95, 26, 88, 67, 26, 64, 95, 72, 85}));
      }
      return name;
   }

   @Override
   public final String getAdapterName() {
      int counter = seed + 25;
      state = counter % 128;
      String bitString = decrypt_string.decrypt(new int[]{23440, 145, 144, 145, 144, 145, 144, 145});
      // The slice is chars 17 to 23 of the table. The bits are alternating ones, the shift is 13
      // and the rotation is one place, with no reversal.
      return decode(false, new int[]{17, 7, 13, 1}, bitString).intern();
   }

   @Override
   public final Class getNetworkClass() {
      // From seed 1 the counter is 118, which is even. Seed becomes (118 + 3) % 128 = 121, which
      // is odd, so FairBid.class is returned.
      int counter = seed + 117;
      int next = counter % 128;
      state = next;
      if (counter % 2 != 0) {
         throw null;
      }
      next += 3;
      seed = next % 128;
      if (next % 2 == 0) {
         throw new ArithmeticException(decrypt_string.decrypt(new int[]{46793, 173, 160, 191, 160, 173, 172, 233, 171, 176, 233, 179, 172, 187, 166}));
      }
      return FairBid.class;
   }

   @Override
   public final AdUnitData createFactory() {
      // The unit gets the adapter name before the parity check. From seed 1 the counter is 32,
      // which is even, so the unit is returned.
      FairBidAdapter2 adUnit = new FairBidAdapter2(this.getAdapterName());
      int counter = seed + 31;
      state = counter % 128;
      if (counter % 2 != 0) {
         throw null;
      }
      return adUnit;
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
