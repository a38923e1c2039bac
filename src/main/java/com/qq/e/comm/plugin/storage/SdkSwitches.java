/*
 * Reads reporting switches from the ServiceLocator settings once, when the class initializes, into
 * static fields and exposes them through getters. A random seed, drawn once per class load, is
 * compared with two configured thresholds to decide sampling. Two sets of ids are parsed from
 * setting strings. Two network masks are tested against the current network type value on every
 * call, while all other values stay as they were read.
 */
package com.qq.e.comm.plugin.storage;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.data.ConfigReader;

import java.util.HashSet;
import java.util.Random;

public class SdkSwitches {

  /**
   * Must stay first: Java runs static initializers in textual order, and every initializer below
   * reads config, so moving this line down would leave config null for them.
   */
  private static final ConfigReader config = ServiceLocator.getInstance().getSettings();
  /**
   * nextInt(10000) yields 0 to 9999. With the default threshold of 10000 every seed samples in, a
   * threshold of 2500 samples about a quarter of loads, and 0 samples none.
   */
  private static final int sampleSeed = new Random(System.currentTimeMillis()).nextInt(10000);

  static {
    // read once, the value is not kept
    config.getInt(decrypt_string.decrypt(new int[]{62106, 247, 251, 226, 201, 243, 244, 253, 246, 255, 201, 243, 224, 255}), 1024);
  }

  private static final boolean primarySampled = sampleSeed < config.getInt(decrypt_string.decrypt(new int[]{54483, 163, 182, 161, 181, 129, 178, 167, 182}), 10000);
  private static final boolean secondarySampled = sampleSeed < config.getInt(decrypt_string.decrypt(new int[]{11650, 231, 244, 231, 236, 246, 208, 227, 246, 231}), 10000);

  /**
   * Only a setting of exactly 1 turns this on; any other value, including 2, reads as false.
   */
  private static final boolean singleFlag = config.getInt(decrypt_string.decrypt(new int[]{7951, 106, 121, 106, 97, 123, 70, 97, 124, 123, 110, 97, 123}),0) == 1;
  private static final int timeoutSeconds30 = config.getInt(decrypt_string.decrypt(new int[]{47894, 123, 119, 110, 85, 121, 99, 120, 98}),30);
  private static final boolean flagTwo = config.getInt(decrypt_string.decrypt(new int[]{46544, 160, 181, 162, 182, 153, 190, 163, 164, 177, 190, 164}),0) == 1;
  private static final int intervalA600 = config.getInt(decrypt_string.decrypt(new int[]{7191, 103, 114, 101, 113, 71, 114, 101, 126, 120, 115}),600);
  private static final int intervalB600 = config.getInt(decrypt_string.decrypt(new int[]{64891, 30, 13, 30, 21, 15, 43, 30, 9, 18, 20, 31}),600);
  private static final int firstLimit30 = config.getInt(decrypt_string.decrypt(new int[]{2556, 140, 153, 142, 154, 190, 157, 136, 159, 148, 191, 147, 137, 146, 136}),30);
  private static final int secondLimit30 = config.getInt(decrypt_string.decrypt(new int[]{15858, 151, 132, 151, 156, 134, 176, 147, 134, 145, 154, 177, 157, 135, 156, 134}),30);
  /**
   * Used as a bit mask against the network type value. The default 30 is binary 11110, so with the
   * defaults a network value of 1 tests false and a value of 2 tests true.
   */
  private static final int firstNetworkMask =  config.getInt(decrypt_string.decrypt(new int[]{40386, 178, 167, 176, 164, 140, 167, 182, 146, 167, 176}),30);
  private static final int secondNetworkMask = config.getInt(decrypt_string.decrypt(new int[]{39068, 249, 234, 249, 242, 232, 210, 249, 232, 204, 249, 238}),30);
  private static final HashSet<Integer> whitelist = buildWhitelist();
  private static final HashSet<Integer> blacklist = buildBlacklist();

  /**
   * String.split treats the decrypted separator as a regular expression, and empty tokens are
   * skipped. The first token that fails to parse ends the loop, so for tokens 5, x and 7 the set
   * holds only 5.
   */
  private static HashSet<Integer> parseIdSet(String k) {
    HashSet<Integer> set = new HashSet<Integer>();
    final String raw = ServiceLocator.getInstance().getSettings().getString(k);
    if (!TextUtils.isEmpty(raw)) {
      final String[] tokens = raw.split(decrypt_string.decrypt(new int[]{60504, 116}));
      if (tokens != null && tokens.length > 0) {
        for (String token : tokens) {
          try {
            if (!TextUtils.isEmpty(token)) {
              set.add(Integer.parseInt(token));
            }
          } catch (Exception ignored) {
            break;
          }
        }
      }
    }
    return set;
  }

  /**
   * True only when reqId is non-zero, the secondary sample hit and reqId is not blacklisted.
   */
  public static boolean isReportable(final int reqId) {
    return reqId != 0 && secondarySampled && !(blacklist.size() > 0 && blacklist.contains(reqId));
  }

  /**
   * A true spring value short-circuits, so the whitelist is checked only when spring is false.
   */
  public static boolean isWhitelisted(final boolean spring, final int reqId) {
    return spring || (whitelist.size() > 0 && whitelist.contains(reqId));
  }

  public static int getIntervalB600() {
    return intervalB600;
  }

  public static int getTimeoutSeconds30() {
    return timeoutSeconds30;
  }

  public static int getFirstLimit30() {
    return firstLimit30;
  }

  public static int getSecondLimit30() {
    return secondLimit30;
  }

  public static int getIntervalA600() {
    return intervalA600;
  }

  private static HashSet<Integer> buildBlacklist() {
    // The blacklist is the union of the ids parsed from two different settings keys.
    HashSet<Integer> set = parseIdSet(decrypt_string.decrypt(new int[]{19160, 182, 172, 170, 168, 189}));
    set.addAll(parseIdSet(decrypt_string.decrypt(new int[]{1817, 106, 105, 107, 105, 124})));
    return set;
  }

  private static HashSet<Integer> buildWhitelist() {
    return parseIdSet(decrypt_string.decrypt(new int[]{11988, 167, 191, 166, 166, 176}));
  }

  public static boolean isSingleFlag() {
    return singleFlag;
  }

  public static boolean isSecondNetworkMaskEnabled() {
    // Evaluated on every call, so the result follows the device's current network type rather than
    // the type at class load.
    return (ServiceLocator.getInstance().getStats().getNetworkType().getValue() & secondNetworkMask) > 0;
  }

  public static boolean isFlagTwo() {
    return flagTwo;
  }

  public static boolean isFirstNetworkMaskEnabled() {
    return (ServiceLocator.getInstance().getStats().getNetworkType().getValue() & firstNetworkMask) > 0;
  }

  public static boolean isPrimarySampled() {
    return primarySampled;
  }
}
