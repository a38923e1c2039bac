/*
 * Supplies the Chartboost SDK name, adapter name, network class and ad unit for the AdCallback
 * contract, decoding both names with the same Feistel routine as BidMachineAdapter. The counters
 * cross over: getSdkName and getAdapterName read state and write seed, while getNetworkClass and
 * createFactory read seed and write state. The parity each method sees therefore depends on the
 * order of earlier calls.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.chartboost.sdk.Chartboost;

public final class ChartboostAdapter extends AdCallback {
   // opaque branch counters
   private static int seed = 1;
   private static int state;
   // placeholder for the 18 round keys
   private static int[] feistelKey = new int[18];

   // 16-round Feistel decryption of ints packed as two chars each, cut to the given length
   private static String decode(int[] encoded, int length) {
      // This is the same routine as BidMachineAdapter.decode. The lock covers FeistelCipherState's
      // shared fields, and each pair of ints becomes four output chars.
      synchronized(FeistelCipherState.lock) {
         char[] block = new char[4];
         char[] output = new char[encoded.length << 1];
         int[] key = feistelKey.clone();
         FeistelCipherState.index = 0;

         // Decoding of one four-char block per pass ends once index reaches the array length. The
         // first length chars are then kept, and length must not exceed twice the int count.
         while(true) {
            int position = FeistelCipherState.index;
            if (position >= encoded.length) {
               return new String(output, 0, length);
            }

            block[0] = (char)(encoded[position] >> 16);
            block[1] = (char)encoded[position];
            block[2] = (char)(encoded[position + 1] >> 16);
            position++;
            block[3] = (char)encoded[position];
            FeistelCipherState.left = (block[0] << 16) + block[1];
            FeistelCipherState.right = (block[2] << 16) + block[3];
            FeistelCipherState.prepareKey(key);

            for(int round = 0; round < 16; round++) {
               FeistelCipherState.right = FeistelCipherState.round(FeistelCipherState.left ^= key[round]) ^ FeistelCipherState.right;
               int swap = FeistelCipherState.left;
               FeistelCipherState.left = FeistelCipherState.right;
               FeistelCipherState.right = swap;
            }

            int swap = FeistelCipherState.left;
            FeistelCipherState.left = FeistelCipherState.right;
            FeistelCipherState.right = swap;
            FeistelCipherState.right = swap ^ key[16];
            FeistelCipherState.left ^= key[17];
            int left = FeistelCipherState.left;
            block[0] = (char)(left >>> 16);
            block[1] = (char)left;
            int right = FeistelCipherState.right;
            block[2] = (char)(right >>> 16);
            block[3] = (char)right;
            FeistelCipherState.prepareKey(key);
            int next = FeistelCipherState.index;
            output[next << 1] = block[0];
            output[(next << 1) + 1] = block[1];
            output[(next << 1) + 2] = block[2];
            output[(next << 1) + 3] = block[3];
            FeistelCipherState.index = next + 2;
         }
      }
   }

   @Override
   public final String getSdkName() {
      // With state at 0 the counter is 93, which is odd, so the else branch runs. A fading edge
      // length under 65536 gives length 29, out of the 32 chars that 16 ints produce.
      int counter = state + 93;
      seed = counter % 128;
      String decoded;
      if (counter % 2 == 0) {
         int length = 85 / (ViewConfiguration.getFadingEdgeLength() * 109);
         decoded = decode(
            new int[]{
               1554642595, 579330174, 1046953025, 1122549119, -774843644, -118747119, -438133716, 839537002, 42495053, -1163823665, 965989419, 207482137, 540021634, 1949288395, -1254625314, 876548152
            },
            length
         );
      } else {
         int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
         decoded = decode(
            new int[]{
               1554642595, 579330174, 1046953025, 1122549119, -774843644, -118747119, -438133716, 839537002, 42495053, -1163823665, 965989419, 207482137, 540021634, 1949288395, -1254625314, 876548152
            },
            29 - (fadingEdgeLength >> 16)
         );
      }

      String name = decoded.intern();
      // Seed is rewritten from state, replacing the value set from the counter above;
      // getAdapterName ends the same way.
      seed = (state + 57) % 128;
      return name;
   }

   @Override
   public final String getAdapterName() {
      // With state 0 the counter is 107, which is odd. The length is then 10 - (maxKeyCode >> 16),
      // which is 10 of the 12 chars for any max key code below 65536.
      int counter = state + 107;
      seed = counter % 128;
      String decoded;
      if (counter % 2 == 0) {
         int maxKeyCode = KeyEvent.getMaxKeyCode();
         decoded = decode(new int[]{1046953025, 1122549119, -774843644, -118747119, 469757485, 948759487}, 2 >>> maxKeyCode % 96);
      } else {
         int maxKeyCode = KeyEvent.getMaxKeyCode();
         decoded = decode(new int[]{1046953025, 1122549119, -774843644, -118747119, 469757485, 948759487}, 10 - (maxKeyCode >> 16));
      }

      String name = decoded.intern();
      seed = (state + 5) % 128;
      return name;
   }

   @Override
   public final Class getNetworkClass() {
      // From seed 1 the counter is 34, which is even, so state becomes 34 and Chartboost.class is
      // returned.
      int counter = seed + 33;
      state = counter % 128;
      if (counter % 2 != 0) {
         throw null;
      }
      return Chartboost.class;
   }

   @Override
   public final AdUnitData createFactory() {
      // getAdapterName runs first and leaves seed at (state + 5) % 128. With state 0 that is 5, so
      // the counter is 32 and the unit is returned.
      ChartboostAdUnit adUnit = new ChartboostAdUnit(this.getAdapterName());
      int counter = seed + 27;
      state = counter % 128;
      if (counter % 2 != 0) {
         throw null;
      }
      return adUnit;
   }
}
