/*
 * Holds the program's configuration items as public static fields of one final class, each item
 * pairing a key with a default value inside a typed item object. The item types cover int,
 * boolean, long, float, double, string, string list and generic object, plus several item classes
 * that take their own settings. All items are created once, in declaration order, when the class
 * is initialized. That happens on the first access to any field, or on a call to init(). Most
 * keys, and many string defaults, come from passing int arrays to decrypt_string.decrypt at that
 * moment, while the last block uses literal keys.
 */
package com.kwad.sdk.core.config;

import com.common.decrypt_string;
import com.kwad.sdk.core.config.item.BoolConfigItem;
import com.kwad.sdk.core.config.item.BuiltInConfigItem;
import com.kwad.sdk.core.config.item.DefaultedConfigItem;
import com.kwad.sdk.core.config.item.DeviceIdConfigItem;
import com.kwad.sdk.core.config.item.DoubleConfigItem;
import com.kwad.sdk.core.config.item.FixedKeyConfigItem;
import com.kwad.sdk.core.config.item.FloatConfigItem;
import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.JsonConfigItem;
import com.kwad.sdk.core.config.item.LongConfigItem;
import com.kwad.sdk.core.config.item.ObjectConfigItem;
import com.kwad.sdk.core.config.item.PageConfigItem;
import com.kwad.sdk.core.config.item.PresetConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;
import com.kwad.sdk.core.config.item.StringListConfigItem;
import com.kwad.sdk.core.config.item.TipsConfigItem;
import com.kwad.sdk.core.config.item.UrlConfigItem;
import com.kwad.sdk.core.network.ConnectionHelper;
import com.kwad.sdk.core.network.idc.model.IdcConfigData;

import java.util.ArrayList;

/**
 * 配置项
 */
public final class ConfigKey {

  /**
   * Each IntConfigItem is built from a key string and an int default. Here the key is whatever
   * decrypt_string.decrypt returns for this array, computed once during class initialization, so
   * every decrypt call in the class runs before any item can be read. If any initializer in this
   * class throws, class initialization fails, and by the Java rules later uses of ConfigKey throw
   * NoClassDefFoundError instead of retrying.
   */
  public static IntConfigItem maxRetryCount = new IntConfigItem(decrypt_string.decrypt(new int[]{31343, 13, 14, 27, 12, 7, 61, 10, 31, 0, 29, 27, 44, 14, 27, 12, 7, 35, 6, 2, 6, 27}), 20);
  /**
   * Every int-typed enableFeature item in this class defaults to 0 or 1, as this one does with 1.
   * The Bool-typed enableFeature items further down take true or false instead. The item class,
   * not the name, decides which kind of value an item holds.
   */
  public static IntConfigItem enableFeatureOne = new IntConfigItem(decrypt_string.decrypt(new int[]{22517, 144, 141, 150, 144, 133, 129, 156, 154, 155, 182, 154, 153, 153, 144, 150, 129, 154, 135, 166, 130, 156, 129, 150, 157}), 1);
  public static IntConfigItem enableFeatureTwo = new IntConfigItem(decrypt_string.decrypt(new int[]{23537, 156, 148, 149, 152, 144, 161, 157, 144, 136, 148, 131, 189, 158, 150, 163, 148, 129, 158, 131, 133}), 0);
  public static IntConfigItem enableFeatureThree = new IntConfigItem(decrypt_string.decrypt(new int[]{48581, 161, 172, 161, 134, 170, 181, 188, 150, 178, 172, 177, 166, 173}), 1);
  /**
   * Although the name reads as a flag, this is an IntConfigItem with default 0, not a
   * BoolConfigItem.
   */
  public static IntConfigItem debugModeEnabled = new IntConfigItem(decrypt_string.decrypt(new int[]{24399, 42, 33, 46, 45, 35, 42, 7, 32, 43, 32, 61}), 0);
  public static IntConfigItem enableFeatureFour = new IntConfigItem(decrypt_string.decrypt(new int[]{40374, 197, 198, 211, 211, 210, 250, 223, 219, 223, 194, 229, 193, 223, 194, 213, 222}), 1);
  /**
   * The default is a plain literal, 200, fixed at construction. It does not come from a decrypt
   * call like the key does.
   */
  public static IntConfigItem maxCacheSize = new IntConfigItem(decrypt_string.decrypt(new int[]{46117, 86, 85, 64, 64, 65, 105, 76, 72, 76, 81, 113, 77, 87, 64, 86, 77, 74, 73, 65}), 200);
  public static IntConfigItem enableFeatureFive = new IntConfigItem(decrypt_string.decrypt(new int[]{59463, 44, 52, 9, 38, 51, 46, 49, 34, 6, 35, 4, 50, 52, 51, 40, 42, 20, 48, 46, 51, 36, 47}), 0);
  public static IntConfigItem enableFeatureSix = new IntConfigItem(decrypt_string.decrypt(new int[]{17766, 0, 9, 20, 5, 3, 39, 5, 18, 15, 16, 7, 18, 3, 39, 0, 18, 3, 20, 47, 8, 21, 18, 7, 10, 10, 3, 2}), 0);
  public static IntConfigItem enableFeatureSeven = new IntConfigItem(decrypt_string.decrypt(new int[]{19236, 87, 84, 72, 77, 71, 65, 114, 77, 64, 65, 75, 109, 74, 80, 65, 86, 69, 71, 80, 77, 75, 74, 112, 93, 84, 65}), 0);

  /**
   * This group, from enableFeatureEight to enableFeatureThirteen, consists only of IntConfigItems,
   * and each one defaults to 0.
   */
  public static IntConfigItem enableFeatureEight = new IntConfigItem(decrypt_string.decrypt(new int[]{45777, 183, 180, 180, 181, 157, 190, 176, 181, 158, 161, 165, 184, 188, 184, 171, 180, 133, 168, 161, 180}), 0);
  public static IntConfigItem enableFeatureNine = new IntConfigItem(decrypt_string.decrypt(new int[]{57501, 251, 248, 248, 249, 209, 242, 252, 249, 210, 237, 233, 244, 240, 244, 231, 248, 216, 229, 233, 248, 239, 243, 252, 241, 216, 243, 252, 255, 241, 248}), 0);
  public static IntConfigItem enableFeatureTen = new IntConfigItem(decrypt_string.decrypt(new int[]{23834, 116, 123, 110, 115, 108, 127, 91, 126, 73, 118, 115, 126, 127, 89, 118, 115, 121, 113, 94, 115, 105, 123, 120, 118, 127}), 0);
  public static IntConfigItem enableFeatureEleven = new IntConfigItem(decrypt_string.decrypt(new int[]{32030, 119, 112, 106, 123, 108, 109, 106, 119, 106, 119, 127, 114, 95, 122, 82, 113, 127, 122, 78, 108, 113, 125, 123, 109, 109, 93, 118, 127, 112, 121, 123}), 0);
  public static IntConfigItem enableFeatureTwelve = new IntConfigItem(decrypt_string.decrypt(new int[]{28053, 243, 250, 231, 248, 212, 241, 208, 237, 252, 225, 220, 251, 225, 240, 231, 246, 240, 229, 225, 198, 226, 252, 225, 246, 253}), 0);
  public static IntConfigItem enableFeatureThirteen = new IntConfigItem(decrypt_string.decrypt(new int[]{8460, 109, 104, 64, 105, 109, 122, 105, 79, 99, 98, 106, 101, 126, 97, 95, 123, 101, 120, 111, 100}), 0);

  /**
   * The defaults of the two count-style items here are literals, 15 and 800. Only their keys pass
   * through decrypt_string.decrypt.
   */
  public static IntConfigItem maxSplashDurationSeconds = new IntConfigItem(decrypt_string.decrypt(new int[]{29931, 157, 130, 142, 156, 167, 138, 133, 143, 130, 133, 140, 187, 138, 140, 142, 191, 138, 152, 128, 175, 158, 153, 138, 159, 130, 132, 133}), 15);
  public static IntConfigItem maxAdRequestCount = new IntConfigItem(decrypt_string.decrypt(new int[]{21352, 26, 13, 31, 9, 26, 12, 41, 12, 62, 1, 12, 13, 7, 56, 26, 13, 43, 9, 11, 0, 13, 59, 1, 18, 13}), 800);

  /**
   * BoolConfigItem takes a key and a boolean default. The four boolean items in this stretch,
   * enableLogUpload, enableCrashReport, enableAnrReport and enableNetworkMonitor, all default to
   * false.
   */
  public static BoolConfigItem enableLogUpload = new BoolConfigItem(decrypt_string.decrypt(new int[]{6303, 251, 254, 235, 254, 217, 243, 240, 232, 222, 234, 235, 240, 204, 235, 254, 237, 235, 204, 232, 246, 235, 252, 247}), false);
  /**
   * A LongConfigItem placed among boolean items. Its default is 0L, while maxFileCacheSize further
   * down starts at a non-zero long.
   */
  public static LongConfigItem maxLogFileSize = new LongConfigItem(decrypt_string.decrypt(new int[]{46444, 8, 9, 26, 5, 15, 9, 37, 2, 10, 3, 40, 5, 31, 13, 14, 0, 9, 47, 3, 2, 10, 5, 11}), 0L);
  public static BoolConfigItem enableCrashReport = new BoolConfigItem(decrypt_string.decrypt(new int[]{4817, 161, 189, 176, 168, 180, 163, 148, 191, 176, 179, 189, 180}), false);
  public static BoolConfigItem enableAnrReport = new BoolConfigItem(decrypt_string.decrypt(new int[]{59558, 194, 223, 200, 199, 203, 207, 197, 227, 200, 199, 196, 202, 195}), false);

  public static BoolConfigItem enableNetworkMonitor = new BoolConfigItem(decrypt_string.decrypt(new int[]{53285, 70, 74, 72, 72, 64, 87, 70, 76, 68, 73, 105, 74, 66, 66, 64, 87, 97, 64, 83, 76, 70, 64, 118, 82, 76, 81, 70, 77}), false);
  /**
   * An int item that sits among boolean ones. It defaults to 1 rather than to true, so it must be
   * read as a number.
   */
  public static IntConfigItem enableFeatureFourteen = new IntConfigItem(decrypt_string.decrypt(new int[]{10117, 230, 234, 232, 232, 224, 247, 230, 236, 228, 233, 201, 234, 226, 226, 224, 247, 214, 242, 236, 241, 230, 237}), 1);
  /**
   * hostPrimary and hostSecondary both take their default from decrypt_string.decrypt on the same
   * one-element array {18251}. The same array contents are the default source for apiBaseUrl,
   * fileCacheConfig and every StringConfigItem before the literal-key block, except userAgent.
   * Each call builds a fresh array, so no array object is shared between items.
   */
  public static StringConfigItem hostPrimary = new StringConfigItem(decrypt_string.decrypt(new int[]{51166, 170, 181, 141, 177, 139, 172, 178, 136, 233, 191}), decrypt_string.decrypt(new int[]{18251}));
  public static StringConfigItem hostSecondary = new StringConfigItem(decrypt_string.decrypt(new int[]{29924, 144, 143, 183, 139, 177, 150, 136, 178, 220, 133}), decrypt_string.decrypt(new int[]{18251}));
  /**
   * A boolean item that defaults to false, like the other boolean items in this opening part of
   * the class.
   */
  public static BoolConfigItem enableHttpsOnly = new BoolConfigItem(decrypt_string.decrypt(new int[]{46492, 233, 239, 249, 200, 215, 207, 243, 221, 240, 240}), false);

  /**
   * Passes null as the default, where the string items pass a decrypted value. Code that uses this
   * item has to allow for a null default.
   */
  public static ObjectConfigItem<String> defaultConfigUrl = new ObjectConfigItem<>(decrypt_string.decrypt(new int[]{39032, 8, 20, 25, 1, 29, 10, 59, 23, 22, 30, 17, 31}), null);
  /**
   * Each list item gets its own new ArrayList with initial capacity 0. The default lists are
   * therefore distinct objects, and changing one does not affect the others.
   */
  public static StringListConfigItem allowedDomainList = new StringListConfigItem(decrypt_string.decrypt(new int[]{41190, 150, 141, 129, 168, 135, 139, 131, 170, 143, 149, 146}), new ArrayList<>(0));
  /**
   * A separate empty list from the one above, built the same way.
   */
  public static StringListConfigItem blockedDomainList = new StringListConfigItem(decrypt_string.decrypt(new int[]{11890, 26, 29, 1, 6, 62, 27, 1, 6}), new ArrayList<>(0));
  /**
   * The third list in this group, again with its own fresh empty default.
   */
  public static StringListConfigItem preloadDomainList = new StringListConfigItem(decrypt_string.decrypt(new int[]{18613, 214, 199, 212, 198, 221, 242, 212, 193, 221, 208, 199, 231, 212, 193, 208, 246, 218, 219, 211, 220, 210, 249, 220, 198, 193}), new ArrayList<>(0));

  /**
   * These three items take no constructor arguments, so no key or default is passed here. Whatever
   * key and default they use is fixed inside their own classes.
   */
  public static TipsConfigItem tipsConfig = new TipsConfigItem();
  public static PageConfigItem pageConfig = new PageConfigItem();
  public static InstallActivateReminderConfigItem installActivateReminderConfig = new InstallActivateReminderConfigItem();

  /**
   * builtInConfig is also built with no arguments. Its settings come from BuiltInConfigItem
   * itself.
   */
  public static BuiltInConfigItem builtInConfig = new BuiltInConfigItem();
  /**
   * UrlConfigItem takes a decrypted key plus the same decrypted default that the string items use.
   */
  public static UrlConfigItem apiBaseUrl = new UrlConfigItem(decrypt_string.decrypt(new int[]{507, 137, 158, 154, 151, 143, 146, 150, 158, 169, 158, 139, 148, 137, 143, 186, 152, 143, 146, 148, 149, 136}), decrypt_string.decrypt(new int[]{18251}));
  /**
   * Another no-argument item, like the three above.
   */
  public static PresetConfigItem presetConfig = new PresetConfigItem();

  /**
   * From here to enableFeatureTwentyNine the int items default to 0, with three exceptions.
   * cacheExpireMinutes defaults to 60, and enableFeatureTwentyFive, TwentyEight and TwentyNine
   * default to 1.
   */
  public static IntConfigItem enableFeatureFifteen = new IntConfigItem(decrypt_string.decrypt(new int[]{61716, 117, 100, 100, 93, 122, 103, 96, 117, 120, 120, 90, 123, 96, 125, 119, 113, 71, 113, 119, 123, 122, 112}), 0);
  public static IntConfigItem enableFeatureSixteen = new IntConfigItem(decrypt_string.decrypt(new int[]{41607, 238, 233, 244, 243, 230, 235, 235, 193, 235, 232, 230, 243, 238, 233, 224, 203, 230, 254, 226, 245, 215, 232, 244, 243, 238, 232, 233}), 0);
  public static IntConfigItem enableFeatureSeventeen = new IntConfigItem(decrypt_string.decrypt(new int[]{7244, 62, 41, 33, 37, 34, 40, 5, 34, 63, 56, 45, 32, 32, 31, 56, 53, 32, 41}), 0);
  /**
   * The name states minutes, but the item holds only the number 60. Any unit conversion happens
   * wherever the value is read.
   */
  public static IntConfigItem cacheExpireMinutes = new IntConfigItem(decrypt_string.decrypt(new int[]{26569, 187, 172, 164, 160, 167, 173, 128, 167, 186, 189, 168, 165, 165, 157, 160, 164, 172}), 60);
  public static IntConfigItem enableFeatureEighteen = new IntConfigItem(decrypt_string.decrypt(new int[]{8663, 160, 182, 163, 178, 165, 186, 182, 165, 188, 156, 160, 182, 190, 158, 179, 132, 160, 190, 163, 180, 191}), 0);
  public static IntConfigItem enableFeatureNineteen = new IntConfigItem(decrypt_string.decrypt(new int[]{58771, 250, 253, 224, 246, 225, 231, 192, 240, 225, 246, 246, 253, 197, 161, 192, 228, 250, 231, 240, 251}), 0);
  public static IntConfigItem enableFeatureTwenty = new IntConfigItem(decrypt_string.decrypt(new int[]{24470, 255, 248, 229, 243, 228, 226, 197, 245, 228, 243, 243, 248, 215, 227, 226, 249, 198, 250, 247, 239, 197, 225, 255, 226, 245, 254}), 0);
  /**
   * JsonConfigItem is given only a key. Any default it has is set by JsonConfigItem itself, not by
   * this class.
   */
  public static JsonConfigItem jsonConfig = new JsonConfigItem(decrypt_string.decrypt(new int[]{2013, 180, 179, 174, 184, 175, 169, 142, 190, 175, 184, 184, 179, 139, 239, 142, 181, 178, 170, 158, 178, 179, 187, 180, 186}));
  public static IntConfigItem enableFeatureTwentyOne = new IntConfigItem(decrypt_string.decrypt(new int[]{605, 56, 51, 43, 52, 47, 50, 51, 48, 56, 51, 41, 25, 56, 41, 56, 62, 41, 24, 51, 60, 63, 49, 56}), 0);
  public static IntConfigItem enableFeatureTwentyTwo = new IntConfigItem(decrypt_string.decrypt(new int[]{65353, 58, 32, 36, 10, 40, 59, 45, 0, 39, 47, 38, 12, 39, 40, 43, 37, 44}), 0);
  public static IntConfigItem enableFeatureTwentyThree = new IntConfigItem(decrypt_string.decrypt(new int[]{31669, 215, 212, 198, 208, 230, 193, 212, 193, 220, 218, 219, 240, 219, 212, 215, 217, 208}), 0);
  public static IntConfigItem enableFeatureTwentyFour = new IntConfigItem(decrypt_string.decrypt(new int[]{25191, 20, 2, 9, 20, 8, 21, 34, 17, 2, 9, 19, 34, 9, 6, 5, 11, 2, 85}), 0);
  public static IntConfigItem enableFeatureTwentyFive = new IntConfigItem(decrypt_string.decrypt(new int[]{3611, 119, 107, 90, 110, 111, 116, 95, 116, 108, 117, 119, 116, 122, 127, 90, 107, 112, 72, 108, 114, 111, 120, 115}), 1);
  public static IntConfigItem enableFeatureTwentySix = new IntConfigItem(decrypt_string.decrypt(new int[]{65217, 160, 180, 181, 174, 133, 174, 182, 175, 173, 174, 160, 165, 148, 179, 173, 146, 182, 168, 181, 162, 169}), 0);
  public static IntConfigItem enableFeatureTwentySeven = new IntConfigItem(decrypt_string.decrypt(new int[]{32458, 163, 164, 185, 175, 184, 190, 153, 169, 184, 175, 175, 164, 139, 174, 158, 179, 186, 175}), 0);
  public static IntConfigItem enableFeatureTwentyEight = new IntConfigItem(decrypt_string.decrypt(new int[]{51958, 159, 152, 130, 147, 132, 133, 130, 159, 130, 159, 151, 154, 183, 131, 130, 153, 181, 151, 154, 154, 183, 134, 134, 181, 153, 131, 152, 130, 178, 151, 159, 154, 143}), 1);
  public static IntConfigItem enableFeatureTwentyNine = new IntConfigItem(decrypt_string.decrypt(new int[]{56886, 91, 83, 82, 95, 87, 117, 89, 88, 66, 68, 89, 90, 102, 90, 87, 79, 101, 65, 95, 66, 85, 94}), 1);
  /**
   * stringOptionA, B and C share the same decrypted default source as the other string items. Only
   * their keys differ.
   */
  public static StringConfigItem stringOptionA = new StringConfigItem(decrypt_string.decrypt(new int[]{27464, 41, 56, 56, 27, 60, 41, 60, 61, 59, 27, 39, 29, 58, 36, 30, 127, 41}), decrypt_string.decrypt(new int[]{18251}));
  public static StringConfigItem stringOptionB = new StringConfigItem(decrypt_string.decrypt(new int[]{20081, 16, 1, 1, 34, 5, 16, 5, 4, 2, 34, 30, 36, 3, 29, 39, 73, 16}), decrypt_string.decrypt(new int[]{18251}));
  public static StringConfigItem stringOptionC = new StringConfigItem(decrypt_string.decrypt(new int[]{40787, 50, 35, 35, 0, 39, 50, 39, 38, 32, 0, 60, 5, 54, 33, 32, 58, 60, 61}), decrypt_string.decrypt(new int[]{18251}));
  /**
   * One of only two IntConfigItem defaults in this class below zero; priorityLevel is the other.
   * Code reading either item cannot assume the default is non-negative.
   */
  public static IntConfigItem retryBackoffLevel = new IntConfigItem(decrypt_string.decrypt(new int[]{911, 235, 234, 234, 255, 227, 230, 225, 228, 204, 231, 234, 236, 228, 220, 248, 230, 251, 236, 231}), -3);

  /**
   * Boolean item defaulting to false. The next few boolean items differ, so check each default
   * separately.
   */
  public static BoolConfigItem enableFeatureThirty = new BoolConfigItem(decrypt_string.decrypt(new int[]{1647, 11, 10, 10, 31, 3, 6, 1, 4, 56, 6, 1, 11, 0, 24, 60, 24, 6, 27, 12, 7}), false);
  /**
   * FixedKeyConfigItem is built without arguments. Its key and default are set by that class, not
   * in this list.
   */
  public static FixedKeyConfigItem fixedKeyConfig = new FixedKeyConfigItem();
  public static BoolConfigItem enableFeatureThirtyOne = new BoolConfigItem(decrypt_string.decrypt(new int[]{37622, 151, 146, 186, 159, 128, 147, 165, 129, 159, 130, 149, 158}), false);
  /**
   * enableFeatureThirtyTwo, ThirtyThree and ThirtyFour default to true. Most boolean items in this
   * class default to false, so these three start out enabled.
   */
  public static BoolConfigItem enableFeatureThirtyTwo = new BoolConfigItem(decrypt_string.decrypt(new int[]{4828, 136, 151, 143, 171, 181, 168, 191, 180}), true);
  public static BoolConfigItem enableFeatureThirtyThree = new BoolConfigItem(decrypt_string.decrypt(new int[]{24767, 211, 211, 204, 214, 219, 251, 214, 204, 207, 211, 222, 198, 236, 200, 214, 203, 220, 215}), true);
  public static BoolConfigItem enableFeatureThirtyFour = new BoolConfigItem(decrypt_string.decrypt(new int[]{47229, 15, 24, 25, 8, 30, 24, 57, 24, 11, 20, 30, 24, 46, 20, 26, 46, 10, 20, 9, 30, 21}), true);
  public static BoolConfigItem enableFeatureThirtyFive = new BoolConfigItem(decrypt_string.decrypt(new int[]{2750, 206, 219, 204, 205, 209, 208, 223, 210, 236, 219, 221, 209, 211, 211, 219, 208, 218}), false);
  /**
   * Int item defaulting to 0, placed among boolean items. It is read as a number, not as true or
   * false.
   */
  public static IntConfigItem enableFeatureThirtySix = new IntConfigItem(decrypt_string.decrypt(new int[]{202, 172, 165, 184, 169, 175, 139, 169, 190, 163, 188, 171, 190, 175}), 0);
  /**
   * The second negative IntConfigItem default in this class, -1; retryBackoffLevel, with -3, is
   * the first.
   */
  public static IntConfigItem priorityLevel = new IntConfigItem(decrypt_string.decrypt(new int[]{17328, 194, 213, 221, 217, 222, 212, 255, 192, 213, 222}), -1);
  public static BoolConfigItem enableFeatureThirtySeven = new BoolConfigItem(decrypt_string.decrypt(new int[]{64066, 52, 43, 39, 53, 20, 43, 49, 43, 32, 46, 39, 1, 42, 39, 33, 41, 14, 39, 37, 35, 33, 59}), false);
  /**
   * Another string item with the shared decrypted default and its own decrypted key.
   */
  public static StringConfigItem stringOptionD = new StringConfigItem(decrypt_string.decrypt(new int[]{11638, 24, 23, 2, 31, 0, 19, 55, 24, 18, 55, 24, 4, 50, 15, 24, 23, 27, 31, 21}), decrypt_string.decrypt(new int[]{18251}));
  /**
   * An int item defaulting to 1, among the few int items whose starting value is not 0.
   */
  public static IntConfigItem enableFeatureThirtyEight = new IntConfigItem(decrypt_string.decrypt(new int[]{20793, 82, 78, 88, 80, 120, 73, 73, 111, 92, 75, 74, 80, 86, 87, 106, 78, 80, 77, 90, 81}), 1);
  /**
   * The default is the result of ConnectionHelper.getDefaultUserAgent(), evaluated once while
   * ConfigKey initializes. If that method later returns something different, this item's default
   * does not change. If the call throws, the whole class fails to initialize.
   */
  public static StringConfigItem userAgent = new StringConfigItem(decrypt_string.decrypt(new int[]{54524, 137, 143, 153, 142, 189, 155, 153, 146, 136}), ConnectionHelper.getDefaultUserAgent());
  public static IntConfigItem enableFeatureThirtyNine = new IntConfigItem(decrypt_string.decrypt(new int[]{30144, 162, 169, 164, 164, 169, 174, 167, 140, 175, 167, 147, 183, 169, 180, 163, 168}), 0);

  /**
   * maxConcurrentTasks defaults to 5 and threadPoolSize to 3. They are independent int items, and
   * nothing in this class relates the two values.
   */
  public static IntConfigItem maxConcurrentTasks = new IntConfigItem(decrypt_string.decrypt(new int[]{49831, 193, 200, 213, 196, 194, 230, 196, 211, 206, 209, 194, 243, 207, 213, 194, 212, 207, 200, 203, 195}), 5);
  public static IntConfigItem threadPoolSize = new IntConfigItem(decrypt_string.decrypt(new int[]{57284, 162, 171, 182, 167, 161, 133, 167, 176, 173, 178, 161, 141, 170, 176, 161, 182, 178, 165, 168}), 3);

  /**
   * enableFeatureForty is an int item defaulting to 1. The boolean item enableFeatureFortyOne
   * comes right after it, so the two neighbours hold different value types.
   */
  public static IntConfigItem enableFeatureForty = new IntConfigItem(decrypt_string.decrypt(new int[]{51638, 222, 207, 212, 196, 223, 210, 243, 216, 215, 212, 218, 211}), 1);
  public static BoolConfigItem enableFeatureFortyOne = new BoolConfigItem(decrypt_string.decrypt(new int[]{50651, 172, 178, 189, 178, 137, 190, 168, 174, 182, 190, 159, 180, 172, 181, 183, 180, 186, 191}), false);
  /**
   * 0.3f is stored as the nearest float, about 0.30000001, so an exact comparison with the double
   * 0.3 is false. sampleRateLow below starts at -1.0f and sampleRateNone at 0.0f.
   */
  public static FloatConfigItem sampleRateHigh = new FloatConfigItem(decrypt_string.decrypt(new int[]{32319, 94, 91, 122, 71, 79, 80, 76, 74, 77, 90, 126, 77, 90, 94, 111, 90, 77, 92, 90, 81, 75}), 0.3f);
  public static FloatConfigItem sampleRateLow = new FloatConfigItem(decrypt_string.decrypt(new int[]{13200, 241, 244, 213, 232, 224, 255, 227, 229, 226, 245, 196, 249, 253, 245}), -1.0f);
  public static FloatConfigItem sampleRateNone = new FloatConfigItem(decrypt_string.decrypt(new int[]{50202, 123, 106, 119, 78, 117, 72, 95, 89, 117, 119, 119, 127, 104, 121, 115, 123, 118, 72, 123, 110, 115, 117}), 0.0f);
  /**
   * This run of boolean items is mixed. enableFeatureFortyThree defaults to true, and FortyTwo,
   * FortyFive and FortySeven default to false.
   */
  public static BoolConfigItem enableFeatureFortyTwo = new BoolConfigItem(decrypt_string.decrypt(new int[]{42177, 160, 177, 177, 136, 175, 128, 165, 132, 185, 177, 174, 178, 180, 179, 164, 131, 173, 160, 162, 170, 173, 168, 178, 181}), false);
  public static BoolConfigItem enableFeatureFortyThree = new BoolConfigItem(decrypt_string.decrypt(new int[]{20024, 75, 87, 124, 87, 79, 86, 84, 87, 89, 92, 122, 74, 93, 89, 83, 72, 87, 81, 86, 76, 123, 87, 86, 76, 81, 86, 77, 89, 76, 81, 87, 86}), true);
  /**
   * enableFeatureFortyFour and enableFeatureFortySix are int items defaulting to 1, placed among
   * boolean items.
   */
  public static IntConfigItem enableFeatureFortyFour = new IntConfigItem(decrypt_string.decrypt(new int[]{42871, 4, 24, 59, 24, 22, 19, 58, 22, 15, 37, 18, 3, 5, 14, 52, 24, 2, 25, 3}), 1);
  public static BoolConfigItem enableFeatureFortyFive = new BoolConfigItem(decrypt_string.decrypt(new int[]{15460, 2, 1, 1, 0, 37, 0, 34, 11, 22, 7, 1, 35, 1, 16, 37, 17, 0, 13, 11, 34, 11, 7, 17, 23}), false);
  public static IntConfigItem enableFeatureFortySix = new IntConfigItem(decrypt_string.decrypt(new int[]{49834, 204, 207, 207, 206, 235, 206, 253, 207, 200, 220, 195, 207, 221, 229, 218, 222, 195, 199, 195, 208, 207}), 1);
  public static BoolConfigItem enableFeatureFortySeven = new BoolConfigItem(decrypt_string.decrypt(new int[]{38843, 215, 212, 220, 248, 212, 214, 214, 218, 213, 223, 232, 204, 210, 207, 216, 211}), false);

  /**
   * A boolean item defaulting to false. It begins a group that mixes boolean, long, object and int
   * items.
   */
  public static BoolConfigItem enableFeatureFortyEight = new BoolConfigItem(decrypt_string.decrypt(new int[]{43387, 23, 20, 28, 41, 30, 24, 20, 9, 31, 58, 23, 23, 40, 12, 18, 15, 24, 19}), false);
  /**
   * A LongConfigItem with a non-zero long default. The other LongConfigItem defaults in the class
   * are 0L and 1000L, and dataCacheSize has none.
   */
  public static LongConfigItem maxFileCacheSize = new LongConfigItem(decrypt_string.decrypt(new int[]{22786, 109, 96, 107, 117, 99, 108, 78, 109, 101, 68, 107, 110, 103, 113, 70, 107, 113, 105, 83, 119, 109, 118, 99}), 52428800L);
  /**
   * This ObjectConfigItem takes a third argument, false, which the other ObjectConfigItem fields
   * leave out. What that argument does is decided inside ObjectConfigItem. The second argument is
   * the shared decrypted default.
   */
  public static ObjectConfigItem<String> fileCacheConfig = new ObjectConfigItem<>(decrypt_string.decrypt(new int[]{44175, 227, 224, 232, 204, 224, 226, 226, 238, 225, 235, 221, 234, 252, 250, 227, 251}), decrypt_string.decrypt(new int[]{18251}), false);
  /**
   * Long default 1000L. Like the other long items, it keeps its value type through the L suffix.
   */
  public static LongConfigItem minCacheInterval = new LongConfigItem(decrypt_string.decrypt(new int[]{57288, 190, 169, 164, 161, 172, 139, 164, 161, 171, 163, 139, 167, 166, 190, 173, 186, 188, 156, 161, 165, 173}), 1000L);
  /**
   * An int item defaulting to 1, followed by enableFeatureFifty defaulting to 0.
   */
  public static IntConfigItem enableFeatureFortyNine = new IntConfigItem(decrypt_string.decrypt(new int[]{40749, 93, 65, 76, 84, 76, 79, 65, 72, 108, 88, 89, 66, 125, 65, 76, 84, 104, 67, 76, 79, 65, 72}), 1);
  public static IntConfigItem enableFeatureFifty = new IntConfigItem(decrypt_string.decrypt(new int[]{21386, 228, 239, 254, 199, 229, 228, 227, 254, 229, 248, 217, 253, 227, 254, 233, 226}), 0);
  /**
   * enableFeatureFiftyOne and enableFeatureFiftyTwo are boolean items, and both default to false.
   */
  public static BoolConfigItem enableFeatureFiftyOne = new BoolConfigItem(decrypt_string.decrypt(new int[]{22692, 205, 212, 224, 205, 214, 193, 199, 208, 225, 202, 197, 198, 200, 193}), false);
  public static BoolConfigItem enableFeatureFiftyTwo = new BoolConfigItem(decrypt_string.decrypt(new int[]{60721, 88, 65, 97, 67, 84, 87, 84, 67, 116, 95, 80, 83, 93, 84}), false);
  /**
   * enableFeatureFiftyThree defaults to 1 and enableFeatureFiftyFour to 0. Both are int items.
   */
  public static IntConfigItem enableFeatureFiftyThree = new IntConfigItem(decrypt_string.decrypt(new int[]{16123, 140, 158, 154, 139, 148, 149, 168, 140, 146, 143, 152, 147}), 1);
  public static IntConfigItem enableFeatureFiftyFour = new IntConfigItem(decrypt_string.decrypt(new int[]{59982, 37, 56, 3, 33, 42, 43, 24, 124}), 0);

  /**
   * DefaultedConfigItem is built with no arguments. Its key and default come from its own class.
   */
  public static DefaultedConfigItem defaultedConfig = new DefaultedConfigItem();
  public static IntConfigItem enableFeatureFiftyFive = new IntConfigItem(decrypt_string.decrypt(new int[]{22035, 122, 119, 112, 65, 124, 127, 127, 113, 114, 112, 120, 90, 125, 103, 118, 97, 101, 114, 127}), 0);
  /**
   * The only LongConfigItem here built from a key alone, with no default argument. The other long
   * items pass 0L, a non-zero value or 1000L.
   */
  public static LongConfigItem dataCacheSize = new LongConfigItem(decrypt_string.decrypt(new int[]{48380, 159, 137, 142, 142, 153, 146, 136, 175, 153, 142, 138, 153, 142, 168, 149, 145, 153, 177, 143}));
  /**
   * Int default 100. Like the other count-style items, this is a plain literal.
   */
  public static IntConfigItem maxRequestSize = new IntConfigItem(decrypt_string.decrypt(new int[]{53755, 152, 151, 146, 158, 149, 143, 171, 137, 148, 148, 157, 137, 158, 154, 159, 175, 146, 150, 158, 190, 137, 137, 148, 137, 169, 154, 149, 156, 158, 179, 148, 142, 137, 136}), 100);
  /**
   * Float default 1.0f. sampleRateNone, which uses 0.0f, is a separate item.
   */
  public static FloatConfigItem retryMultiplier = new FloatConfigItem(decrypt_string.decrypt(new int[]{28034, 227, 230, 214, 240, 227, 225, 231, 208, 231, 242, 237, 240, 246, 208, 227, 246, 231}), 1.0f);

  /**
   * enableFeatureFiftySix, FiftySeven and FiftyEight are int items, and all three default to 0.
   */
  public static IntConfigItem enableFeatureFiftySix = new IntConfigItem(decrypt_string.decrypt(new int[]{44389, 4, 1, 49, 23, 4, 6, 0, 55, 0, 21, 0, 4, 17, 32, 11, 4, 7, 9, 0}), 0);
  public static IntConfigItem enableFeatureFiftySeven = new IntConfigItem(decrypt_string.decrypt(new int[]{14499, 194, 211, 211, 235, 198, 194, 209, 215, 225, 198, 194, 215, 234, 205, 215, 198, 209, 213, 194, 207}), 0);
  public static IntConfigItem enableFeatureFiftyEight = new IntConfigItem(decrypt_string.decrypt(new int[]{32980, 181, 176, 151, 181, 183, 188, 177, 151, 187, 176, 177}), 0);
  /**
   * stringOptionE, F and G take the shared decrypted default. Each has its own decrypted key.
   */
  public static StringConfigItem stringOptionE = new StringConfigItem(decrypt_string.decrypt(new int[]{13490, 219, 220, 193, 198, 211, 222, 222, 230, 219, 194, 193, 241, 221, 220, 198, 215, 220, 198, 246, 215, 193, 209}), decrypt_string.decrypt(new int[]{18251}));
  public static StringConfigItem stringOptionF = new StringConfigItem(decrypt_string.decrypt(new int[]{1299, 122, 125, 96, 103, 114, 127, 127, 71, 122, 99, 96, 67, 124, 96, 122, 103, 122, 101, 118, 82, 112, 103, 122, 124, 125, 87, 118, 96, 112}), decrypt_string.decrypt(new int[]{18251}));
  public static StringConfigItem stringOptionG = new StringConfigItem(decrypt_string.decrypt(new int[]{62492, 117, 114, 111, 104, 125, 112, 112, 72, 117, 108, 111, 82, 121, 123, 125, 104, 117, 106, 121, 93, 127, 104, 117, 115, 114, 88, 121, 111, 127}), decrypt_string.decrypt(new int[]{18251}));
  /**
   * Boolean item defaulting to false, placed between string items.
   */
  public static BoolConfigItem enableFeatureFiftyNine = new BoolConfigItem(decrypt_string.decrypt(new int[]{46583, 131, 159, 133, 146, 150, 147, 184, 135, 131, 178, 153, 150, 149, 155, 146}), false);
  public static StringConfigItem stringOptionH = new StringConfigItem(decrypt_string.decrypt(new int[]{21684, 196, 209, 198, 210, 249, 219, 218, 221, 192, 219, 198, 226, 134}), decrypt_string.decrypt(new int[]{18251}));
  /**
   * An int item defaulting to 1.
   */
  public static IntConfigItem enableFeatureSixty = new IntConfigItem(decrypt_string.decrypt(new int[]{25352, 102, 109, 103, 94, 97, 108, 109, 103, 73, 108, 105, 120, 124, 91, 124, 122, 105, 124, 109, 111, 113}), 1);
  /**
   * Int default 2500, the largest int default in this class.
   */
  public static IntConfigItem connectTimeoutMillis = new IntConfigItem(decrypt_string.decrypt(new int[]{13414, 0, 3, 3, 2, 50, 45, 42, 9, 7, 2, 50, 15, 11, 3, 41, 19, 18}), 2500);
  /**
   * enableFeatureSixtyOne and SixtyTwo are boolean items defaulting to false.
   * enableFeatureSixtyThree after them is an int item defaulting to 0.
   */
  public static BoolConfigItem enableFeatureSixtyOne = new BoolConfigItem(decrypt_string.decrypt(new int[]{7036, 29, 24, 63, 29, 31, 20, 25, 51, 12, 8, 57, 18, 29, 30, 16, 25}), false);
  public static BoolConfigItem enableFeatureSixtyTwo = new BoolConfigItem(decrypt_string.decrypt(new int[]{44675, 226, 246, 247, 236, 208, 235, 236, 244, 194, 224, 247, 234, 245, 234, 247, 250, 206, 234, 231, 231, 239, 230, 211, 226, 228, 230}), false);
  public static IntConfigItem enableFeatureSixtyThree = new IntConfigItem(decrypt_string.decrypt(new int[]{56370, 68, 91, 86, 87, 93, 113, 83, 81, 90, 87, 125, 66, 70}), 0);
  /**
   * stringOptionI, J and K continue the pattern of a decrypted key with the shared decrypted
   * default.
   */
  public static StringConfigItem stringOptionI = new StringConfigItem(decrypt_string.decrypt(new int[]{31404, 222, 205, 194, 203, 201, 222}), decrypt_string.decrypt(new int[]{18251}));
  public static StringConfigItem stringOptionJ = new StringConfigItem(decrypt_string.decrypt(new int[]{32820, 64, 92, 70, 81, 85, 80, 100, 91, 91, 88, 100, 81, 70, 82, 121, 91, 90, 93, 64, 91, 70}), decrypt_string.decrypt(new int[]{18251}));
  public static StringConfigItem stringOptionK = new StringConfigItem(decrypt_string.decrypt(new int[]{13588, 96, 124, 102, 113, 117, 112, 68, 123, 123, 120, 68, 117, 102, 117, 121, 103}), decrypt_string.decrypt(new int[]{18251}));
  /**
   * DoubleConfigItem receives a boxed Double from Double.valueOf(1.0), not a primitive literal. It
   * is the only double item in the class.
   */
  public static DoubleConfigItem scaleFactor = new DoubleConfigItem(decrypt_string.decrypt(new int[]{42788, 71, 86, 69, 87, 76, 113, 84, 72, 75, 69, 64, 118, 69, 80, 65}), Double.valueOf(1.0));
  public static BoolConfigItem enableFeatureSixtyFour = new BoolConfigItem(decrypt_string.decrypt(new int[]{17186, 84, 75, 70, 71, 77, 114, 71, 80, 68, 111, 77, 76, 75, 86, 77, 80}), false);
  /**
   * enableFeatureSixtyFive, SixtySix and SixtyEight default to true, and SixtySeven defaults to
   * false. Check each default on its own line.
   */
  public static BoolConfigItem enableFeatureSixtyFive = new BoolConfigItem(decrypt_string.decrypt(new int[]{58975, 58, 49, 62, 61, 51, 58, 23, 48, 48, 52, 15, 51, 42, 56, 54, 49, 13, 58, 44, 48, 42, 45, 60, 58}), true);
  public static BoolConfigItem enableFeatureSixtySix = new BoolConfigItem(decrypt_string.decrypt(new int[]{10204, 185, 178, 189, 190, 176, 185, 148, 179, 179, 183, 139, 174, 189, 172, 172, 185, 174, 159, 179, 178, 168, 185, 164, 168}), true);
  public static BoolConfigItem enableFeatureSixtySeven = new BoolConfigItem(decrypt_string.decrypt(new int[]{50068, 246, 245, 224, 247, 252, 198, 241, 228, 251, 230, 224, 199, 255, 253, 228, 222, 199, 219, 218, 196, 245, 230, 231, 241, 209, 250, 245, 246, 248, 241}), false);
  public static BoolConfigItem enableFeatureSixtyEight = new BoolConfigItem(decrypt_string.decrypt(new int[]{4946, 55, 60, 51, 48, 62, 55, 19, 54, 6, 32, 51, 49, 57, 30, 61, 53}), true);
  /**
   * enableFeatureSixtyNine and enableFeatureSeventy are boolean items defaulting to false.
   */
  public static BoolConfigItem enableFeatureSixtyNine = new BoolConfigItem(decrypt_string.decrypt(new int[]{15974, 19, 21, 3, 54, 9, 10, 15, 5, 31, 80, 82, 42, 3, 16, 3, 10, 34, 15, 21, 7, 4, 10, 3}), false);
  public static BoolConfigItem enableFeatureSeventy = new BoolConfigItem(decrypt_string.decrypt(new int[]{15967, 43, 52, 13, 58, 47, 48, 45, 43, 22, 49, 57, 48, 12, 40, 54, 43, 60, 55}), false);
  /**
   * enableFeatureSeventyOne and SeventyTwo are int items defaulting to 0. The boolean SeventyThree
   * after them also starts off, as false.
   */
  public static IntConfigItem enableFeatureSeventyOne = new IntConfigItem(decrypt_string.decrypt(new int[]{41141, 193, 192, 215, 208, 231, 208, 219, 209, 208, 199, 225, 204, 197, 208}), 0);
  public static IntConfigItem enableFeatureSeventyTwo = new IntConfigItem(decrypt_string.decrypt(new int[]{15036, 201, 207, 217, 232, 247, 253, 216, 254, 206, 211, 203, 207, 217}), 0);
  public static BoolConfigItem enableFeatureSeventyThree = new BoolConfigItem(decrypt_string.decrypt(new int[]{62097, 244, 255, 240, 243, 253, 244, 220, 244, 245, 248, 240, 214, 244, 229, 208, 245, 216, 255, 247, 254}), false);
  /**
   * The last string item with the shared decrypted default. Later string items use literal
   * defaults.
   */
  public static StringConfigItem stringOptionL = new StringConfigItem(decrypt_string.decrypt(new int[]{8348, 232, 238, 253, 255, 247, 222, 240, 253, 255, 247, 201, 238, 240, 223, 243, 242, 250, 245, 251}), decrypt_string.decrypt(new int[]{18251}));
  /**
   * An int item defaulting to 0, the last int item before the literal-key block.
   */
  public static IntConfigItem enableFeatureSeventyFour = new IntConfigItem(decrypt_string.decrypt(new int[]{19299, 23, 8, 46, 6, 14, 32, 2, 0, 11, 6, 48, 10, 25, 6}), 0);
  /**
   * Another list item with its own fresh, empty ArrayList as the default, separate from the three
   * lists above.
   */
  public static StringListConfigItem ignoredKeywordList = new StringListConfigItem(decrypt_string.decrypt(new int[]{35859, 99, 97, 118, 127, 124, 114, 119, 94, 118, 126, 80, 114, 112, 123, 118, 71, 118, 126, 99, 127, 114, 103, 118, 90, 119, 96}), new ArrayList<>(0));

  // Items that the SDK code reads but no file keys: their keys are the field names, their defaults neutral.
  public static IntConfigItem adCacheCount = new IntConfigItem("adCacheCount", 0);
  /**
   * Because these keys are string literals equal to the field names, renaming a field in this
   * block leaves its key unchanged. Only editing the literal changes which stored entry the item
   * uses.
   */
  public static IntConfigItem adFrequency = new IntConfigItem("adFrequency", 0);
  public static IntConfigItem adFrequencyLimit = new IntConfigItem("adFrequencyLimit", 0);
  public static IntConfigItem adRequestLimit = new IntConfigItem("adRequestLimit", 0);
  public static IntConfigItem adRetryDelay = new IntConfigItem("adRetryDelay", 0);
  public static IntConfigItem adShowCount = new IntConfigItem("adShowCount", 0);
  /**
   * This block mixes boolean and int items. A name ending in Hidden, Disabled or Enabled does not
   * decide the type; the declared item class does.
   */
  public static BoolConfigItem adTitleHidden = new BoolConfigItem("adTitleHidden", false);
  /**
   * String items in this block take a literal empty string as their default, not the shared
   * decrypted default used above.
   */
  public static StringConfigItem adUrl = new StringConfigItem("adUrl", "");
  public static IntConfigItem appLimit = new IntConfigItem("appLimit", 0);
  public static BoolConfigItem appPreloadDisabled = new BoolConfigItem("appPreloadDisabled", false);
  public static BoolConfigItem autoDownloadDisabled = new BoolConfigItem("autoDownloadDisabled", false);
  /**
   * A name that reads as a flag, but this is an IntConfigItem defaulting to 0. The same holds for
   * downloadCardEnabled, fullCacheEnabled, materialCacheEnabled, overlayEnabled and several others
   * below.
   */
  public static IntConfigItem autoPlayEnabled = new IntConfigItem("autoPlayEnabled", 0);
  public static BoolConfigItem bidEnabled = new BoolConfigItem("bidEnabled", false);
  public static BoolConfigItem cacheEnabled = new BoolConfigItem("cacheEnabled", false);
  public static IntConfigItem cacheFirst = new IntConfigItem("cacheFirst", 0);
  public static StringConfigItem crashConfig = new StringConfigItem("crashConfig", "");
  public static StringConfigItem crashExtraConfig = new StringConfigItem("crashExtraConfig", "");
  public static BoolConfigItem customFlagEnabled = new BoolConfigItem("customFlagEnabled", false);
  /**
   * A separate item from userAgent above. userAgent takes its default from ConnectionHelper and
   * has a decrypted key, while this one has a literal key and a literal empty default.
   */
  public static StringConfigItem defaultUserAgent = new StringConfigItem("defaultUserAgent", "");
  public static IntConfigItem downloadCardEnabled = new IntConfigItem("downloadCardEnabled", 0);
  public static BoolConfigItem fastLoadEnabled = new BoolConfigItem("fastLoadEnabled", false);
  public static IntConfigItem feedCount = new IntConfigItem("feedCount", 0);
  public static IntConfigItem feedInterval = new IntConfigItem("feedInterval", 0);
  public static IntConfigItem feedPreload = new IntConfigItem("feedPreload", 0);
  public static IntConfigItem feedTimeout = new IntConfigItem("feedTimeout", 0);
  public static IntConfigItem fullCacheEnabled = new IntConfigItem("fullCacheEnabled", 0);
  public static IntConfigItem landingPageFlag = new IntConfigItem("landingPageFlag", 0);
  /**
   * A boolean item defaulting to false. Like the other boolean items in this block, it starts off.
   */
  public static BoolConfigItem legacyMode = new BoolConfigItem("legacyMode", false);
  public static StringConfigItem logUrl = new StringConfigItem("logUrl", "");
  public static IntConfigItem materialCacheEnabled = new IntConfigItem("materialCacheEnabled", 0);
  public static IntConfigItem maxRetryLimit = new IntConfigItem("maxRetryLimit", 0);
  public static IntConfigItem maxSplashCount = new IntConfigItem("maxSplashCount", 0);
  public static BoolConfigItem networkCheckDisabled = new BoolConfigItem("networkCheckDisabled", false);
  public static BoolConfigItem offlineModeEnabled = new BoolConfigItem("offlineModeEnabled", false);
  public static IntConfigItem overlayEnabled = new IntConfigItem("overlayEnabled", 0);
  public static IntConfigItem pageCacheEnabled = new IntConfigItem("pageCacheEnabled", 0);
  public static IntConfigItem photoCacheEnabled = new IntConfigItem("photoCacheEnabled", 0);
  public static IntConfigItem playableEnabled = new IntConfigItem("playableEnabled", 0);
  /**
   * playerSwitch is a boolean item, whereas templateCacheSwitch further down is an int item. The
   * word Switch says nothing about the value type.
   */
  public static BoolConfigItem playerSwitch = new BoolConfigItem("playerSwitch", false);
  public static BoolConfigItem precheckEnabled = new BoolConfigItem("precheckEnabled", false);
  public static BoolConfigItem precheckWifiOnly = new BoolConfigItem("precheckWifiOnly", false);
  public static IntConfigItem prefetchLimit = new IntConfigItem("prefetchLimit", 0);
  public static IntConfigItem preloadCount = new IntConfigItem("preloadCount", 0);
  public static BoolConfigItem preloadEnabled = new BoolConfigItem("preloadEnabled", false);
  public static BoolConfigItem reportEnabled = new BoolConfigItem("reportEnabled", false);
  public static StringConfigItem reportUrl = new StringConfigItem("reportUrl", "");
  public static IntConfigItem rewardEnabled = new IntConfigItem("rewardEnabled", 0);
  public static IntConfigItem silentInstall = new IntConfigItem("silentInstall", 0);
  public static IntConfigItem splashCacheEnabled = new IntConfigItem("splashCacheEnabled", 0);
  public static IntConfigItem splashPreload = new IntConfigItem("splashPreload", 0);
  /**
   * The name states seconds, but the item holds only the int 0. Any unit handling happens wherever
   * the value is read.
   */
  public static IntConfigItem timeoutSeconds = new IntConfigItem("timeoutSeconds", 0);
  public static BoolConfigItem transitionEnabled = new BoolConfigItem("transitionEnabled", false);
  public static BoolConfigItem verifyEnabled = new BoolConfigItem("verifyEnabled", false);
  public static IntConfigItem videoPreloadEnabled = new IntConfigItem("videoPreloadEnabled", 0);
  /**
   * An int item, while crashConfig and crashExtraConfig above are string items.
   */
  public static IntConfigItem crashOptions = new IntConfigItem("crashOptions", 0);
  public static StringConfigItem jsConfig = new StringConfigItem("jsConfig", "");
  public static IntConfigItem preloadSizeKb = new IntConfigItem("preloadSizeKb", 0);
  public static IntConfigItem templateCacheSwitch = new IntConfigItem("templateCacheSwitch", 0);
  public static IntConfigItem videoCacheMode = new IntConfigItem("videoCacheMode", 0);
  /**
   * The only float item in this block, defaulting to 0f.
   */
  public static FloatConfigItem visiblePercent = new FloatConfigItem("visiblePercent", 0f);
  public static BoolConfigItem ignoreCacheFailure = new BoolConfigItem("ignoreCacheFailure", false);
  /**
   * Typed with IdcConfigData from the network idc model package, and defaulting to null. Readers
   * must allow for a null default.
   */
  public static ObjectConfigItem<IdcConfigData> idcConfig = new ObjectConfigItem<>("idcConfig", null);
  /**
   * Built from a key alone. Any default is supplied by DeviceIdConfigItem itself.
   */
  public static DeviceIdConfigItem deviceIdConfig = new DeviceIdConfigItem("deviceIdConfig");

  /**
   * Calling this loads the class, which creates all the config items above.
   */
  public static void init() {}
}
