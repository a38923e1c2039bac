/*
 * Turns a string into an int array and back with a per-call XOR key stored in slot 0, taken from a
 * clock-seeded Random and reduced to 0..65535.
 */
package com.common;

import java.util.Random;

public class decrypt_string
  {
      public static int[] encrypt (String origin)
    {
        int origin_length = origin.length () + 1; 
        int[] encrypt_array = new int[origin_length];
        Random rnd = new Random (System.currentTimeMillis ());
        encrypt_array[0] = Math.abs (rnd.nextInt () % 65536);
        for (int i = 1; i < origin_length; i++)
      {
            int b = origin.charAt (i - 1) & 65535;
            // Characters above 255 are XORed with the whole key, others with its low byte; e.g.
            // key 300 (low byte 44) turns 'A' (65) into 109.
            if (b > 255)
          b = b ^ encrypt_array[0];
            else
          b = b ^ (encrypt_array[0] & 255);
            encrypt_array[i] = b;
          }
        return encrypt_array;
      }
    public static String decrypt (int[] encrypt_array)
    {
        String decrypt_string = "";
        for (int i = 1, mask = encrypt_array[0]; i < encrypt_array.length; i++)
      {
            int out_2bytes = encrypt_array[i];
            // The same test runs on the stored value: 109 is at most 255, so 109 ^ 44 gives back
            // 65.
            if (out_2bytes > 255)
          out_2bytes = out_2bytes ^ mask;
            else
          out_2bytes = out_2bytes ^ (mask & 255);
            decrypt_string = decrypt_string + Character.toString ((char)out_2bytes);
          }
        return decrypt_string;
      }
  }
