/*
 * Builds a text description of the device's ROM from android.os.Build fields, runtime class
 * lookups and the first output line of shell commands. getRomInfo and getRomVersion each compute
 * their string lazily through detectRomInfo or buildRomVersion and keep it in a static field. Both
 * builders try a fixed sequence of predicates and take the first branch that matches. Most
 * predicates compare lower-cased Build values against decoded marker strings, while the
 * command-based ones go through execShellCommand. getRomProperty also keeps its command result in
 * a key-value store, filled by PropertyFetchTask running on a worker thread.
 */
package com.bytedance.sdk.openadsdk.core.cache;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.thread.EventBus;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.thread.TaskRunner;
import com.bytedance.sdk.component.storage.KeyValueStore;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class DeviceInfo2 {
  private static String romInfo;
  private static String romVersion;
  // Integer.MAX_VALUE means not checked yet, 1 means detected, 0 means not detected
  private static int keywordManufacturerState = Integer.MAX_VALUE;
  // 0 means not checked or class not found, 1 means the class was found
  public static int otherClassRomState;
  /**
   * Cache for isClassDetectedRom using the same 0/1 convention as otherClassRomState: only a
   * successful lookup is stored, so while it stays 0 every call retries Class.forName.
   */
  public static int classRomState;

  /**
   * Tries the checks in a fixed order and returns on the first match, so a device that satisfies
   * several checks gets the format of the earliest one. Moving a branch changes the result for
   * such devices.
   */
  private static String detectRomInfo() {
    if (isClassDetectedRom()) {
      return getClassDetectedRomVersion();
    }
    if (isMarkedBuild()) {
      return getMarkedDisplay();
    }
    if (isKeywordManufacturer()) {
      return getKeywordManufacturerRomInfo();
    }
    // getRomPropertyInfo returns a decoded default when its brand test fails, so the emptiness
    // check decides whether detection goes on to the next check.
    String info = getRomPropertyInfo();
    if (!TextUtils.isEmpty(info)) {
      return info;
    }
    if (isPropertyMarked()) {
      return getCombinedPropertyInfo();
    }
    if (isDisplayMarked()) {
      return getVersionWithProperty();
    }
    // This brand check splits the remaining devices: matching ones get only the command output
    // plus Build.DISPLAY, and the others go through the property and manufacturer fallbacks below.
    if (isOtherBrandDevice()) {
      return getSystemDisplayInfo();
    } else {
      // The property-based result is used only when non-empty, which depends on hasRomProperty and
      // on the command output.
      info = getRomInfoFromProperty();
      if (!TextUtils.isEmpty(info)) {
        return info;
      } else {
        // Locale.ROOT keeps lower-casing independent of the device language, so the contains test
        // behaves the same in every locale.
        if (Build.MANUFACTURER
            .toLowerCase(Locale.ROOT)
            .contains(decrypt_string.decrypt(new int[] {58864, 159, 158, 149, 128, 156, 133, 131}))) {
          return decrypt_string
                  .decrypt(new int[] {16597, 186, 187, 176, 165, 185, 160, 166, 138})
              + Build.DISPLAY
              + decrypt_string.decrypt(new int[] {43508, 171})
              + Build.VERSION.INCREMENTAL;
        } else if (isBrandMatch()) {
          return decrypt_string.decrypt(new int[] {42117, 237, 234, 235, 234, 247, 218})
              + getRomProperty();
        }
        // Final fallback when no earlier check matched: Build.DISPLAY, a decoded separator and
        // Build.VERSION.INCREMENTAL.
        return Build.DISPLAY
            + decrypt_string.decrypt(new int[] {43508, 171})
            + Build.VERSION.INCREMENTAL;
      }
    }
  }

  /**
   * Lower-cases Build.MANUFACTURER and tests it for a decoded substring. An empty manufacturer
   * gives false, and any exception is logged as a warning and also gives false.
   */
  public static boolean isManufacturerMatch() {
    try {
      String manufacturer = Build.MANUFACTURER;
      return !TextUtils.isEmpty(manufacturer)
          && manufacturer
              .toLowerCase()
              .contains(decrypt_string.decrypt(new int[] {23396, 18, 13, 18, 11}));
    } catch (Exception e) {
      LogUtils.w(
          decrypt_string.decrypt(new int[] {1613, 63, 34, 32, 24, 57, 36, 33, 62}),
          e.getMessage());
      return false;
    }
  }

  /**
   * Same pattern as isManufacturerMatch, but true when the lower-cased manufacturer contains
   * either of two decoded substrings.
   */
  public static boolean isManufacturerEitherMatch() {
    try {
      String manufacturer = Build.MANUFACTURER;
      return !TextUtils.isEmpty(manufacturer)
          && (manufacturer
                  .toLowerCase()
                  .contains(decrypt_string.decrypt(new int[] {31661, 194, 221, 221, 194}))
              || manufacturer
                  .toLowerCase()
                  .contains(
                      decrypt_string.decrypt(new int[] {60520, 26, 13, 9, 4, 5, 13})));
    } catch (Exception e) {
      LogUtils.w(
          decrypt_string.decrypt(
              new int[] {54645, 7, 26, 24, 32, 1, 28, 25}),
          e.getMessage());
      return false;
    }
  }

  /**
   * Re-checks isKeywordManufacturer, which is cheap after the first call because of its cached
   * state. On a match it joins a decoded prefix, the first output line of a command, a separator
   * and Build.DISPLAY; otherwise it returns a decoded default.
   */
  public static String getKeywordManufacturerRomInfo() {
    return isKeywordManufacturer()
        ? decrypt_string.decrypt(new int[] {1239, 180, 184, 187, 184, 165, 184, 164, 136})
            + execShellCommand(
                decrypt_string.decrypt(
                    new int[] {
                      50010, 40, 53, 116, 56, 47, 51, 54, 62, 116, 44, 63, 40, 41,
                      51, 53, 52, 116, 49, 54, 54, 49, 40, 53, 55
                    }))
            + decrypt_string.decrypt(new int[] {31620, 219})
            + Build.DISPLAY
        : decrypt_string.decrypt(new int[] {32608});
  }

  /**
   * Java string concatenation turns a null field into the text "null", so the emptiness test only
   * catches the case where both fields are empty strings.
   */
  public static boolean isOtherBrandDevice() {
    String brand = Build.MANUFACTURER + Build.BRAND;
    if (TextUtils.isEmpty(brand)) {
      return false;
    } else {
      brand = brand.toLowerCase();
      return brand.contains(decrypt_string.decrypt(new int[] {30749, 46, 43, 45}))
          || brand.contains(decrypt_string.decrypt(new int[] {27006, 15, 23, 21, 11}));
    }
  }

  private static final CharSequence reservedMarker =
      decrypt_string.decrypt(new int[] {60598, 197, 217, 216, 207});
  private static final CharSequence displayMarker =
      decrypt_string.decrypt(new int[] {23746, 163, 175, 171, 165, 173});

  /**
   * Build.DISPLAY is lower-cased before the contains test, so displayMarker matches regardless of
   * the case used in the build string.
   */
  public static boolean isDisplayMarked() {
    String display = Build.DISPLAY;
    if (!TextUtils.isEmpty(display)) {
      return display.toLowerCase().contains(displayMarker);
    }
    return false;
  }

  private static final CharSequence propertyMarker =
      decrypt_string.decrypt(new int[] {47695, 41, 58, 33, 59, 32, 58, 44, 39});
  private static final CharSequence extraMarker =
      decrypt_string.decrypt(new int[] {26766, 225, 252, 231, 233, 231, 224});

  /**
   * Public pass-through to execShellCommand, used by PropertyFetchTask so the worker thread can
   * run the command.
   */
  public static String readCommandOutput(String key) {
    return execShellCommand(key);
  }

  /**
   * Looks up a decoded class name by reflection; finding it marks the ROM as detected. A failed
   * lookup leaves classRomState at 0, so the reflection is repeated on each later call.
   */
  public static boolean isClassDetectedRom() {
    if (classRomState == 0) {
      try {
        Class.forName(
            decrypt_string.decrypt(
                new int[] {
                  12400, 29, 25, 5, 25, 94, 31, 3, 94, 50, 5, 25, 28, 20
                }));
        classRomState = 1;
      } catch (Exception ignored) {
      }
    }
    return classRomState == 1;
  }

  /**
   * Returns Build.DISPLAY itself when it contains a decoded marker, case-insensitively, and a
   * decoded default otherwise. The null check guards the toLowerCase call.
   */
  public static String getMarkedDisplay() {
    String display = Build.DISPLAY;
    if (display != null
        && display
            .toLowerCase()
            .contains(decrypt_string.decrypt(new int[] {33860, 34, 40, 61, 41, 33}))) {
      return display;
    }
    return decrypt_string.decrypt(new int[] {46962});
  }

  /**
   * Runs two separate commands and joins their first output lines with a decoded separator after a
   * decoded prefix. Each command is a separate process, so a command that prints nothing
   * contributes whatever execShellCommand returns for that case.
   */
  public static String getCombinedPropertyInfo() {
    return decrypt_string.decrypt(new int[] {14701, 27, 4, 27, 2, 50})
        + execShellCommand(
            decrypt_string.decrypt(
                new int[] {
                  20617, 251, 230, 167, 255, 224, 255, 230, 167, 230, 250, 167, 235,
                  252, 224, 229, 237, 167, 237, 224, 250, 249, 229, 232, 240, 167,
                  224, 237
                }))
        + decrypt_string.decrypt(new int[] {63756, 83})
        + execShellCommand(
            decrypt_string.decrypt(
                new int[] {
                  17071, 221, 192, 129, 217, 198, 217, 192, 129, 223, 221, 192, 203,
                  218, 204, 219, 129, 217, 202, 221, 220, 198, 192, 193
                }));
  }

  /**
   * Reads the stored or freshly fetched property through getRomProperty. When it contains either
   * of two decoded markers, it returns that property, a separator and Build.DISPLAY. The caller
   * treats an empty return as no match.
   */
  public static String getRomPropertyInfo() {
    String brand = getRomProperty();
    if (brand != null
        && (brand.toLowerCase()
                .contains(decrypt_string.decrypt(new int[] {54786, 103, 111, 109, 118, 107, 109, 108, 119, 107}))
                || brand.toLowerCase().contains(decrypt_string.decrypt(new int[] {26010, 247, 251, 253, 243, 249, 239, 243})))) {
      return brand + decrypt_string.decrypt(new int[] {24748, 243}) + Build.DISPLAY;
    }
    return decrypt_string.decrypt(new int[] {21366});
  }

  /**
   * Same one-way cache as isClassDetectedRom, using a different decoded class name and
   * otherClassRomState.
   */
  public static boolean isOtherClassDetectedRom() {
    if (otherClassRomState == 0) {
      try {
        Class.forName(
            decrypt_string.decrypt(
                new int[] {
                  16932, 71, 75, 73, 10, 76, 81, 69, 83, 65, 77, 10, 87, 93,
                  87, 80, 65, 73, 10, 102, 81, 77, 72, 64, 97, 92
                }));
        otherClassRomState = 1;
      } catch (Exception ignored) {
      }
    }
    return otherClassRomState == 1;
  }

  /**
   * Starts from a decoded default and replaces it with the stored string, if any. Any failure
   * while opening the store or reading from it is swallowed and the default is returned.
   */
  private static String readCachedProperty() {
    String result = decrypt_string.decrypt(new int[] {18805});
    try {
      KeyValueStore store =
          CacheFactory.getStore(
              decrypt_string.decrypt(
                  new int[] {55728, 194, 223, 221, 239, 217, 222, 214, 223}));
      result =
          store.getString(
              decrypt_string.decrypt(
                  new int[] {
                    13383, 53, 40, 42, 24, 55, 53, 40, 55, 34, 53, 51, 62, 24,
                    46, 41, 33, 40
                  }),
              result);
    } catch (Throwable ignored) {
    }
    return result;
  }

  /**
   * Base version is Build.DISPLAY plus a separator plus Build.VERSION.INCREMENTAL. At most one
   * decoded prefix is added: the first matching test among the two class lookups and three
   * manufacturer substrings decides which.
   */
  private static String buildRomVersion() {
    String display = Build.DISPLAY;
    String version = Build.VERSION.INCREMENTAL;
    String display2 = display + decrypt_string.decrypt(new int[] {39535, 48}) + version;
    String brand = Build.MANUFACTURER;
    if (isClassDetectedRom()) {
      display2 = decrypt_string.decrypt(new int[] {31054, 35, 39, 59, 39, 17}) + display2;
    } else if (isOtherClassDetectedRom()) {
      display2 =
          decrypt_string.decrypt(
                  new int[] {21247, 151, 138, 158, 136, 154, 150, 160})
              + display2;
    } else if (brand.toLowerCase(Locale.ROOT)
        .contains(decrypt_string.decrypt(new int[] {60294, 233, 246, 246, 233}))) {
      display2 =
          decrypt_string.decrypt(new int[] {14091, 100, 123, 123, 100, 84}) + display2;
    } else if (brand.toLowerCase(Locale.ROOT)
        .contains(decrypt_string.decrypt(new int[] {61523, 37, 58, 37, 60}))) {
      display2 =
          decrypt_string.decrypt(new int[] {12381, 43, 52, 43, 50, 2}) + display2;
    } else if (brand.toLowerCase(Locale.ROOT)
        .contains(decrypt_string.decrypt(new int[] {2769, 190, 191, 180, 161, 189, 164, 162}))) {
      display2 =
          decrypt_string.decrypt(new int[] {32778, 101, 100, 111, 122, 102, 127, 121, 85}) + display2;
    }
    return display2;
  }

  /**
   * True only when the command prints a non-empty first line. A failing command or one with no
   * output counts as absent.
   */
  public static boolean hasRomProperty() {
    return !TextUtils.isEmpty(
        execShellCommand(
            decrypt_string.decrypt(
                new int[] {
                  53673, 219, 198, 135, 197, 204, 221, 223, 135, 219, 204, 197,
                  204, 200, 218, 204, 135, 223, 204, 219, 218, 192, 198, 199
                })));
  }

  /**
   * Joins Build.DISPLAY, a decoded separator and the first output line of a command. This is used
   * when isDisplayMarked is true.
   */
  public static String getVersionWithProperty() {
    String display = Build.DISPLAY;
    return display
        + decrypt_string.decrypt(new int[] {49044, 203})
        + execShellCommand(
            decrypt_string.decrypt(
                new int[] {
                  26526, 236, 241, 176, 249, 240, 176, 237, 232, 176, 232, 251, 236,
                  237, 247, 241, 240
                }));
  }

  /**
   * Delegates to fetchRomProperty with a decoded key. The stored value is read first, so the
   * command only runs when nothing non-empty is stored yet.
   */
  public static String getRomProperty() {
    return fetchRomProperty(
        decrypt_string.decrypt(
            new int[] {
              10238, 140, 145, 208, 156, 139, 151, 146, 154, 208, 136, 155, 140, 141,
              151, 145, 144, 208, 155, 147, 139, 151
            }));
  }

  /**
   * Memoized in romInfo. An empty detection result is not kept, so detection runs again on the
   * next call until it yields text.
   */
  public static String getRomInfo() {
    if (TextUtils.isEmpty(romInfo)) romInfo = detectRomInfo();
    return romInfo;
  }

  /**
   * Tests whether Build.BRAND starts with a decoded prefix, and if not, whether Build.MANUFACTURER
   * starts with that prefix or equals a second decoded value, ignoring case.
   */
  public static boolean isBrandMatch() {
    boolean matched = false;
    String brand = Build.BRAND;
    if (!TextUtils.isEmpty(brand)
        && brand.toLowerCase()
            .startsWith(decrypt_string.decrypt(new int[] {16546, 202, 205, 204, 205, 208}))) {
      matched = true;
    } else {
      brand = Build.MANUFACTURER;
      // The && binds tighter than ||, so the equalsIgnoreCase test applies even when the
      // manufacturer is empty. equalsIgnoreCase returns false for a null argument.
      if (!TextUtils.isEmpty(brand)
              && brand.toLowerCase()
                  .startsWith(
                      decrypt_string.decrypt(new int[] {16546, 202, 205, 204, 205, 208}))
          || decrypt_string.decrypt(
                  new int[] {52480, 72, 79, 78, 79, 82})
              .equalsIgnoreCase(brand)) {
        matched = true;
      }
    }
    return matched;
  }

  /**
   * Unlike the other checks, these comparisons are case-sensitive: DISPLAY must contain the marker
   * exactly, and USER must equal the decoded value exactly.
   */
  public static boolean isMarkedBuild() {
    return Build.DISPLAY.contains(decrypt_string.decrypt(new int[] {28382, 152, 178, 167, 179, 187}))
        || Build.USER.equals(decrypt_string.decrypt(new int[] {34759, 161, 171, 190, 170, 162}));
  }

  /**
   * Memoized in romVersion with the same rule as getRomInfo: an empty result is computed again on
   * the next call.
   */
  public static String getRomVersion() {
    if (TextUtils.isEmpty(romVersion)) romVersion = buildRomVersion();
    return romVersion;
  }

  /**
   * Computed on the first call only. After that, keywordManufacturerState holds 1 or 0 and later
   * calls just compare it, so a negative result is cached too.
   */
  public static boolean isKeywordManufacturer() {
    if (keywordManufacturerState == Integer.MAX_VALUE) {
      String manufacturer = Build.MANUFACTURER;
      String keyword = AdIdUtils.normalize(
          decrypt_string.decrypt(
              new int[] {54940, 247, 240, 240, 247}));
      if (!TextUtils.isEmpty(manufacturer) && manufacturer.toLowerCase(Locale.ROOT).contains(keyword))
        keywordManufacturerState = 1;
      else keywordManufacturerState = 0;
    }
    return keywordManufacturerState == 1;
  }

  /**
   * Checks Build.BRAND first and then Build.MANUFACTURER for the same decoded prefix after
   * lower-casing. Any Throwable gives false.
   */
  public static boolean isBrandPrefixMatch() {
    try {
      String prefix = decrypt_string.decrypt(new int[] {4697, 49, 44, 56, 46, 60, 48});
      String brand = Build.BRAND;
      if (!TextUtils.isEmpty(brand) && brand.toLowerCase().startsWith(prefix)) {
        return true;
      }
      String manufacturer = Build.MANUFACTURER;
      return !TextUtils.isEmpty(manufacturer) && manufacturer.toLowerCase().startsWith(prefix);
    } catch (Throwable ignored) {
    }
    return false;
  }

  /**
   * Reads one command's first output line and returns true if, after lower-casing, it contains
   * propertyMarker or a second decoded marker. Empty output gives false.
   */
  public static boolean isPropertyMarked() {
    String propertyValue =
        execShellCommand(
            decrypt_string.decrypt(
                new int[] {
                  7079, 213, 200, 137, 209, 206, 209, 200, 137, 200, 212, 137, 197,
                  210, 206, 203, 195, 137, 195, 206, 212, 215, 203, 198, 222, 137,
                  206, 195
                }));
    return !TextUtils.isEmpty(propertyValue)
        && (propertyValue.toLowerCase().contains(propertyMarker)
            || propertyValue
                .toLowerCase()
                .contains(
                    decrypt_string.decrypt(
                        new int[] {62314, 5, 24, 3, 13, 3, 4})));
  }

  /**
   * Runs two commands when hasRomProperty passes: one as the check and one to build the text. The
   * result is a decoded prefix, that output, a separator and Build.DISPLAY, or a decoded default
   * when the property is absent.
   */
  public static String getRomInfoFromProperty() {
    if (hasRomProperty()) {
      String info =
          decrypt_string.decrypt(new int[] {37680, 85, 69, 89, 111})
              + execShellCommand(
                  decrypt_string.decrypt(
                      new int[] {
                        25631, 109, 112, 49, 115, 122, 107, 105, 49, 109, 122, 115, 122, 126,
                        108, 122, 49, 105, 122, 109, 108, 118, 112, 113
                      }));
      info += decrypt_string.decrypt(new int[] {39585, 254}) + Build.DISPLAY;
      return info;
    }
    return decrypt_string.decrypt(new int[] {57041});
  }

  /**
   * On a class-detected ROM, builds a decoded prefix, a command's first output line, a separator
   * and Build.VERSION.INCREMENTAL; otherwise returns a decoded default.
   */
  public static String getClassDetectedRomVersion() {
    return isClassDetectedRom()
        ? decrypt_string.decrypt(new int[] {1992, 165, 161, 189, 161, 151})
            + execShellCommand(
                decrypt_string.decrypt(
                    new int[] {
                      41531, 73, 84, 21, 86, 82, 78, 82, 21, 78, 82, 21, 77, 94,
                      73, 72, 82, 84, 85, 21, 85, 90, 86, 94
                    }))
            + decrypt_string.decrypt(new int[] {16423, 120})
            + Build.VERSION.INCREMENTAL
        : decrypt_string.decrypt(new int[] {46295});
  }

  /**
   * No guard of its own: callers reach it only after isOtherBrandDevice matched. It returns
   * command output, a separator and Build.DISPLAY.
   */
  public static String getSystemDisplayInfo() {
    return execShellCommand(
            decrypt_string.decrypt(
                new int[] {
                  40550, 20, 9, 72, 4, 19, 15, 10, 2, 72, 19, 15, 16, 3,
                  20, 21, 15, 9, 8
                }))
        + decrypt_string.decrypt(new int[] {62351, 208})
        + Build.DISPLAY;
  }

  // Uses the cached value if present, otherwise reads it on a worker thread and waits up to one second
  private static String fetchRomProperty(String key) {
    // Decoded default that is returned if both the store and the background command give null.
    String value = decrypt_string.decrypt(new int[] {1749});
    try {
      // When the stored value is non-empty, it is returned directly and no worker task is started.
      value = readCachedProperty();
      if (TextUtils.isEmpty(value)) {
        EventBus task = new EventBus<>(new PropertyFetchTask(key), 5, 2);
        TaskRunner.execute(
            new NamedTask(
                decrypt_string.decrypt(
                    new int[] {
                      44010, 141, 143, 158, 185, 147, 153, 158, 143, 135, 186,
                      152, 133, 154, 143, 152, 158, 147, 190, 139, 153, 129
                    })) {
              @Override
              public void run() {
                task.run();
              }
            });
        // On timeout or any other failure the catch keeps the value read from the store, so a slow
        // command returns that stored value for this call.
        value = (String) task.get(1L, TimeUnit.SECONDS);
      }
    } catch (Throwable ignored) {
    }
    // Guarantees a non-null return even if the task produced null, for example when the command
    // printed no output.
    if (value == null) value = decrypt_string.decrypt(new int[] {1749});
    return value;
  }

  /**
   * Runs a command made of a decoded prefix followed by key and returns only the first output
   * line, or null if there was none. On a thrown error the result stays the decoded default.
   */
  private static String execShellCommand(String key) {
    String result = decrypt_string.decrypt(new int[] {39248});
    Process process = null;
    BufferedReader reader = null;
    try {
      process =
          Runtime.getRuntime()
              .exec(
                  decrypt_string.decrypt(
                          new int[] {
                            32397, 234, 232, 249, 253, 255, 226, 253, 173
                          })
                      + key);
      // The reader wraps the process's standard output with a 1024-character buffer. Only one line
      // is read.
      reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
      // This call blocks until the command prints a line or closes its output. This is why
      // fetchRomProperty runs it on a worker thread with a bounded wait.
      result = reader.readLine();
      process.exitValue();
    } catch (IllegalThreadStateException ignored) {
      // exitValue() throws while the process is still running
      try {
        process.destroy();
      } catch (Throwable destroyError) {
      }
    } catch (Throwable e) {
      LogUtils.e(
          decrypt_string.decrypt(
              new int[] {
                24297, 189, 134, 134, 133, 188, 157, 128, 133, 154
              }),
          decrypt_string.decrypt(
                  new int[] {
                    17904, 165, 158, 145, 146, 156, 149, 208, 132, 159, 208, 130,
                    149, 145, 148, 208, 131, 137, 131, 128, 130, 159, 128, 208
                  })
              + key,
          e);
    } finally {
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException e) {
          LogUtils.e(
              decrypt_string.decrypt(
                  new int[] {
                    24297, 189, 134, 134, 133, 188, 157, 128, 133, 154
                  }),
              decrypt_string.decrypt(
                      new int[] {
                        30867, 214, 235, 240, 246, 227, 231, 250, 252, 253, 179, 228,
                        251, 250, 255, 246, 179, 240, 255, 252, 224, 250, 253, 244,
                        179, 218, 253, 227, 230, 231, 192, 231, 225, 246, 242, 254
                      }),
              e);
        }
      }
    }
    return result;
  }

  /**
   * Callable that runs one command, logs its output with the elapsed milliseconds, and persists a
   * non-empty result for readCachedProperty-style lookups.
   */
  public static class PropertyFetchTask implements Callable<String> {
    /**
     * Holds the command key passed to readCommandOutput, not a network address.
     */
    private String url;

    public PropertyFetchTask(String url) {
      this.url = url;
    }

    @Override
        public String call() throws Exception {
      long startTime = System.currentTimeMillis();
      String result = readCommandOutput(url);
      long endTime = System.currentTimeMillis();
      String msg =
          decrypt_string.decrypt(
                  new int[] {
                    54690, 210, 208, 205, 210, 199, 208, 214, 219, 152
                  })
              + result
              + decrypt_string.decrypt(
                  new int[] {
                    58598, 202, 129, 131, 146, 181, 159, 149, 146, 131, 139, 182,
                    148, 137, 150, 131, 148, 146, 159, 198, 147, 149, 131, 198,
                    146, 143, 139, 131, 198, 220
                  })
              + (endTime - startTime);
      LogUtils.d(
          decrypt_string.decrypt(
              new int[] {59420, 78, 115, 113, 73, 104, 117, 112, 111}),
          msg);
      // Only non-empty output is written. Store failures are ignored, so the caller still receives
      // the result even when it was not persisted.
      if (!TextUtils.isEmpty(result)) {
        try {
          CacheFactory.getStore(
                  decrypt_string.decrypt(
                      new int[] {
                        4271, 221, 192, 194, 240, 198, 193, 201, 192
                      }))
              .putString(
                  decrypt_string.decrypt(
                      new int[] {
                        53991, 149, 136, 138, 184, 151, 149, 136, 151, 130, 149,
                        147, 158, 184, 142, 137, 129, 136
                      }),
                  result);
        } catch (Throwable ignored) {
        }
      }
      return result;
    }
  }

  /**
   * An empty key is replaced by getRomProperty. Because && binds tighter than ||,
   * isBrandPrefixMatch alone can make the result true whatever the key is.
   */
  public static boolean isCompatibleRom(String key) {
    if (TextUtils.isEmpty(key)) key = getRomProperty();
    // Example: key null, property output lacking the decoded prefix, and brand starting with the
    // brand prefix gives false || true, so the method returns true.
    return !TextUtils.isEmpty(key)
            && key.toLowerCase()
                .startsWith(
                    decrypt_string.decrypt(
                        new int[] {31626, 239, 231, 229, 254, 227, 229, 228, 255, 227}))
        || isBrandPrefixMatch();
  }
}
