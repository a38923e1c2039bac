/*
 * Supplies the ironSource SDK name, adapter name, network class (IronSourceAdQuality) and ad unit.
 * Names are decrypt_string output run through decode, a 16-round TEA-style decryption of char
 * pairs under four char keys. The result is cut to a length chosen by counter parity and a
 * ViewConfiguration value.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.view.ViewConfiguration;

import com.common.decrypt_string;
import com.valnezo.adqualitysdk.sdk.IronSourceAdQuality;

public final class IronSourceAdapter extends AdCallback {
   // opaque branch counters
   private static int seed = 1;
   /**
    * key2 and key3 feed the update of each pair's second char, and key0 and key1 feed the first.
    */
   private static char key2 = '\uea45';
   private static char key3 = '\u0148';
   private static int state;
   private static char key1 = '\u0c94';
   private static char key0 = '\u41be';

   // TEA-style decryption of two chars per block, cut to the given length
   private static String decode(String encoded, int length) {
      char[] input = encoded != null ? encoded.toCharArray() : null;
      synchronized(TeaCipherState.lock) {
         // Output is as long as the input and is filled two chars per block. The input length must
         // therefore be even, and length must not exceed it.
         char[] output = new char[input.length];
         TeaCipherState.index = 0;
         char[] block = new char[2];

         while(true) {
            int position = TeaCipherState.index;
            if (position >= input.length) {
               return new String(output, 0, length);
            }

            block[0] = input[position];
            position++;
            block[1] = input[position];
            // sum starts at 58224 and drops by 40503 each round. It stays an int, but each mixed
            // value is narrowed to char, so only its low 16 bits matter.
            int sum = 58224;

            for(int round = 0; round < 16; round++) {
               char left;
               char right;
               try {
                  right = block[1];
                  left = block[0];
                  right = (char)(right - (((left + sum) ^ ((left << 4) + key2)) ^ ((left >>> 5) + key3)));
                  block[1] = right;
               } catch (Throwable e) {
                  throw new IllegalMonitorStateException();
               }

               // The first char's update reads the second char's new value, so the two steps
               // cannot be swapped.
               block[0] = (char)(left - (((right << 4) + key0) ^ (right + sum) ^ ((right >>> 5) + key1)));
               sum -= 40503;
            }

            int next = TeaCipherState.index;
            output[next] = block[0];
            output[next + 1] = block[1];
            TeaCipherState.index = next + 2;
         }
      }
   }

   @Override
   public final String getSdkName() {
      int counter = seed + 71;
      state = counter % 128;
      // From seed 1 the counter is 72, which is even, so the length is 51 - (keyRepeatTimeout >>
      // 16). That gives 51 for any timeout under 65536.
      int length = counter % 2 != 0
         ? (ViewConfiguration.getKeyRepeatTimeout() << 115) * 74
         : 51 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
      String name = decode(decrypt_string.decrypt(new int[]{
         26268, 84024, 107656, 105718, 109364, 74989, 76043, 72311, 112439, 118988, 96787, 115059, 102558, 77634, 68321, 113294, 100201, 113304, 78012, 75978,
         112376, 95302, 105523, 105938, 115161, 104669, 91525, 84682, 126269, 104669, 91525, 84682, 126269, 111835, 120575, 72311, 112439, 128973, 123356,
         115059, 102558, 77634, 68321, 123373, 116395, 125035, 109623, 69915, 129072, 112575, 113960, 84600, 69704
      }), length).intern();
      // The check reads seed, which this method never changes. With seed 1 it is 62, which is
      // even, so the name is returned.
      int check = seed + 61;
      state = check % 128;
      if (check % 2 != 0) {
         throw null;
      }
      return name;
   }

   @Override
   public final String getAdapterName() {
      int counter = seed + 25;
      state = counter % 128;
      int parity = counter % 2;
      // From seed 1 the counter is 26, which is even. The length is then 14 - (maxDrawingCacheSize
      // >> 24), which is 14 for any size below 2^24.
      return decode(decrypt_string.decrypt(new int[]{53527, 71852, 157, 120783, 111694, 80626, 121776, 119548, 93030, 112712, 116473, 76946, 99310, 98728, 120993}),
         parity != 0
            ? 107 % (ViewConfiguration.getMaximumDrawingCacheSize() + 20)
            : 14 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern();
   }

   @Override
   public final Class getNetworkClass() {
      // After getSdkName from seed 1, state is 62 and the counter is 135, which is odd. The class
      // is returned and seed becomes 7.
      int counter = state + 73;
      seed = counter % 128;
      if (counter % 2 == 0) {
         throw null;
      }
      return IronSourceAdQuality.class;
   }

   @Override
   public final AdUnitData createFactory() {
      IronSourceAdUnit adUnit = new IronSourceAdUnit(this.getAdapterName());
      // The adapter name is decoded before the check, and an even counter raises
      // ArithmeticException.
      int counter = state + 107;
      seed = counter % 128;
      if (counter % 2 == 0) {
         throw new ArithmeticException(decrypt_string.decrypt(new int[]{45236, 208, 221, 194, 221, 208, 209, 148, 214, 205, 148, 206, 209, 198, 219}));
      }
      return adUnit;
   }
}
