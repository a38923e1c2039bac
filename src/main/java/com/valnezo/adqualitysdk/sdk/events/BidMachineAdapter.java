/*
 * Supplies the BidMachine SDK name, adapter name, network class and ad unit for the AdCallback
 * contract. Each name call decodes a packed int array with a 16-round Feistel routine. The result
 * is then cut to a length picked by the counter's parity and a platform value. Every method reads
 * seed and writes state, and only getNetworkClass moves seed forward, so how often it has run
 * decides which branches later calls take.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.view.ViewConfiguration;

import io.bidmachine.BidMachine;

public final class BidMachineAdapter extends AdCallback {
   // opaque branch counters
   private static int seed = 1;
   private static int state;
   // placeholder for the 18 round keys
   private static int[] feistelKey = new int[18];

   // 16-round Feistel decryption of ints packed as two chars each, cut to the given length
   private static String decode(int[] encoded, int length) {
      // The lock guards FeistelCipherState's static index, left and right, which
      // ChartboostAdapter's decode also uses. The key is cloned so that prepareKey never alters
      // feistelKey.
      synchronized(FeistelCipherState.lock) {
         char[] block = new char[4];
         char[] output = new char[encoded.length << 1];
         int[] key = feistelKey.clone();
         FeistelCipherState.index = 0;

         while(true) {
            int position = FeistelCipherState.index;
            if (position >= encoded.length) {
               return new String(output, 0, length);
            }

            // Each block reads two ints and splits each into its high and low 16 bits as chars.
            // The array length must be even, because position + 1 is read unguarded.
            block[0] = (char)(encoded[position] >> 16);
            block[1] = (char)encoded[position];
            block[2] = (char)(encoded[position + 1] >> 16);
            position++;
            block[3] = (char)encoded[position];
            // Chars are unsigned, so shifting the high char up and adding the low one restores
            // each int exactly.
            FeistelCipherState.left = (block[0] << 16) + block[1];
            FeistelCipherState.right = (block[2] << 16) + block[3];
            FeistelCipherState.prepareKey(key);

            for(int round = 0; round < 16; round++) {
               FeistelCipherState.right = FeistelCipherState.round(FeistelCipherState.left ^= key[round]) ^ FeistelCipherState.right;
               int swap = FeistelCipherState.left;
               FeistelCipherState.left = FeistelCipherState.right;
               FeistelCipherState.right = swap;
            }

            // Undoing the last round's swap and XORing with key[16] and key[17] finishes the
            // block.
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
      // With seed at 1 the counter is 114, which is even. The length is then (tid >> 22) + 24, so
      // any thread id below 2^22 gives all 24 chars of the 12 ints.
      int counter = seed + 113;
      state = counter % 128;
      return decode(
         new int[]{
            -2033005804, -564609164, -760683524, -1479076214, -1879828469, -351045342, 283195529, 523624329, -1639578310, 1924544090, 1272289186, 842186065
         },
         counter % 2 != 0 ? android.os.Process.myTid() / 58 * 80 : (android.os.Process.myTid() >> 22) + 24
      ).intern();
   }

   @Override
   public final String getAdapterName() {
      // With seed 1 the counter is 66, which is even. Any tap timeout under 65536 then gives
      // length 10, out of the 12 chars that 6 ints produce.
      int counter = seed + 65;
      state = counter % 128;
      return decode(
            new int[]{-1470622330, -1172998804, -1957802814, 659705156, 1763368839, -381090811},
            counter % 2 != 0 ? (ViewConfiguration.getTapTimeout() - 66) * 7 : (ViewConfiguration.getTapTimeout() >> 16) + 10
         )
         .intern();
   }

   @Override
   public final Class getNetworkClass() {
      // From seed 1 the counter is 74, which is even. State becomes 74 and seed becomes (74 + 29)
      // % 128 = 103, which shifts every later parity in this class.
      int counter = seed + 73;
      int next = counter % 128;
      state = next;
      if (counter % 2 != 0) {
         throw null;
      }
      next += 29;
      seed = next % 128;
      return BidMachine.class;
   }

   @Override
   public final AdUnitData createFactory() {
      // From seed 1 the counter is 76, which is even, so the unit is returned.
      BidMachineAdUnit adUnit = new BidMachineAdUnit(this.getAdapterName());
      int counter = seed + 75;
      state = counter % 128;
      if (counter % 2 != 0) {
         throw null;
      }
      return adUnit;
   }
}
