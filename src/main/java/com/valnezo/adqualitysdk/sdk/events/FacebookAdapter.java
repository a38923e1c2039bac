/*
 * Supplies the Facebook ads SDK name, adapter name, network class (AdSettings) and ad unit. Names
 * come from decrypt_string output passed through decode, an XOR stream over everything after a
 * four-char header. The length argument is picked by counter parity.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.View;

import com.common.decrypt_string;
import com.facebook.ads.AdSettings;

public final class FacebookAdapter extends AdCallback {
   // opaque branch counters
   private static int state;
   private static int seed = 1;
   private static long key = -6771820301133283168L;

   // XOR decryption keyed by the long key; the first four chars are a header and are dropped
   private static String decode(String encoded, int length) {
      char[] input = encoded != null ? encoded.toCharArray() : null;
      synchronized(XorCipherState.lock) {
         char[] chars = XorCipherState.initialize(key, input, length);
         // The loop starts at 4 and never writes the first four chars, so chars[current % 4]
         // always reads an unchanged header char.
         XorCipherState.index = 4;

         while(true) {
            int position = XorCipherState.index;
            if (position >= chars.length) {
               return new String(chars, 4, chars.length - 4);
            }

            XorCipherState.offset = position - 4;
            int current = XorCipherState.index;
            // The long result is narrowed to int and then to char, so only the low 16 bits of
            // offset * key count. At offset 0 that term is 0, so the first payload char is XORed
            // with chars[0] alone.
            chars[current] = (char)(int)(chars[current] ^ chars[current % 4] ^ XorCipherState.offset * key);
            XorCipherState.index++;
         }
      }
   }

   @Override
   public final String getSdkName() {
      int counter = state + 117;
      seed = counter % 128;
      // combineMeasuredStates ORs its arguments, so an even counter gives length 1 and an odd one
      // gives 0. With state 0 the counter is 117, so the length is 0.
      int length = counter % 2 == 0 ? View.combineMeasuredStates(1, 0) : View.combineMeasuredStates(0, 0);
      return decode(decrypt_string.decrypt(new int[]{
         30678, 130129, 129328, 93961, 86345, 130098, 129535, 93732, 86151, 130743, 129649, 93354, 87372, 129331, 130303, 92454,
         88002, 130047, 127345, 92077, 88154, 128639, 127953, 91181, 88826, 127156, 128100, 90813, 89920, 127807, 128759, 98106
      }), length).intern();
   }

   @Override
   public final String getAdapterName() {
      int counter = state + 105;
      seed = counter % 128;
      int parity = counter % 2;
      String lengthSource = decrypt_string.decrypt(new int[]{34433});
      String encoded = decrypt_string.decrypt(new int[]{57967, 106826, 81858, 100571, 80845, 106796, 81667, 100856, 80456, 107432, 81037, 101236, 81862});
      // With state 0 the counter is 105, which is odd, so this branch is skipped and the name is
      // returned.
      if (parity == 0) {
         decode(encoded, TextUtils.getTrimmedLength(lengthSource)).intern();
         throw null;
      }
      String name = decode(encoded, TextUtils.getTrimmedLength(lengthSource)).intern();
      seed = (state + 35) % 128;
      return name;
   }

   @Override
   public final Class getNetworkClass() {
      // From seed 1 the counter is 116, which is even. AdSettings.class is returned and seed
      // becomes (116 + 23) % 128 = 11.
      int counter = seed + 115;
      int next = counter % 128;
      state = next;
      if (counter % 2 != 0) {
         throw new ArithmeticException(decrypt_string.decrypt(new int[]{58806, 210, 223, 192, 223, 210, 211, 150, 212, 207, 150, 204, 211, 196, 217}));
      }
      next += 23;
      seed = next % 128;
      return AdSettings.class;
   }

   @Override
   public final AdUnitData createFactory() {
      FacebookAdUnit adUnit = new FacebookAdUnit(this.getAdapterName());
      int counter = state + 5;
      seed = counter % 128;
      if (counter % 2 == 0) {
         throw null;
      }
      return adUnit;
   }
}
