/*
 * Holds one ad's configuration, parsed from a JSON object, and answers questions about it through
 * static accessors that take an AdInfo2. The constructor reads three layers: a switch object with
 * a material item list, a settings object with scalar values and a nested object of four
 * enabled/value groups, and top-level values. toJson writes the same fields back in that nesting.
 * Each accessor reaches the instance through getSettings and returns a fixed fallback when the ad
 * or its instance is null. Three static values shared by all instances are loaded from a key-value
 * store or JSON, and saved back to the store, independently of any ad.
 */
package com.bytedance.sdk.openadsdk.core.adconfig;

import android.text.TextUtils;

import com.bytedance.sdk.component.storage.KeyValueStore;
import com.common.decrypt_string;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventQueue {
  private int retryCount;
  private boolean autoPlay;
  private double rate;
  private boolean cacheEnabled;
  /**
   * Becomes Integer.MAX_VALUE when the settings object exists but lacks the key; it stays 0 when
   * json or the settings object is null. clampLimit treats both cases as unset.
   */
  private int limit;
  private boolean forceClose;
  /**
   * Never null after construction: it starts as an empty list and is replaced only by a freshly
   * built list.
   */
  private ArrayList<MaterialItem> items;
  private String title;
  private int timeoutSeconds;
  private int intervalSeconds;
  private boolean skippable;
  private boolean vertical;
  private boolean enabled;
  private boolean preloadEnabled;
  private double scaleRatio;
  private double ratio;
  private String placementId;
  private int loadMode;
  private double threshold;
  private int interactionType;
  private int adCount;
  private int flag;
  private boolean autoLoad;
  private int type;
  private AdSwitchConfig extra;
  private boolean rewarded;
  private boolean showDialog;
  /**
   * Process-wide values shared by every instance, unlike the per-ad fields above. The static block
   * seeds the first two, and legacyMode starts at 0 until loadConfig or loadTimeouts overwrites
   * them.
   */
  private static long timeoutMillis;
  private static int minFrequency;
  private static int legacyMode;

  static {
    timeoutMillis = 27000;
    minFrequency = 5;
  }

  /**
   * A null json leaves every field at its Java default apart from the four set just below. In that
   * case limit is 0 and intervalSeconds is 0, not the 30 the key default would give.
   */
  public EventQueue(JSONObject json) {
    items = new ArrayList<>();
    loadMode = 0;
    enabled = false;
    preloadEnabled = false;
    
    // The initialisation above must come first so that a null json still yields a usable object
    // with an empty item list.
    if (json == null) return;
    JSONObject switchJson = json.optJSONObject(decrypt_string.decrypt(new int[]{44363,57,46,60,42,57,47}));
    if (switchJson != null) {
      JSONArray itemArray = switchJson.optJSONArray(decrypt_string.decrypt(new int[]{63100,14,25,8,29,21,18,35,24,21,29,16,19,27,35,31,19,18,26,21,27}));
      if (itemArray != null) {
        items = new ArrayList<>();
        // Array entries that are not JSON objects are skipped, so items can be shorter than the
        // array.
        for (int i = 0; i < itemArray.length(); i++) {
          JSONObject itemJson = itemArray.optJSONObject(i);
          if (itemJson != null) {
            items.add(new MaterialItem(itemJson));
          }
        }
      }
      // AdSwitchConfig receives the whole switch object, not just one key, so it can read whatever
      // it needs from it.
      extra = new AdSwitchConfig(switchJson);
      autoLoad = switchJson.optBoolean(decrypt_string.decrypt(new int[]{50196,113,122,112,119,117,102,112,75,96,102,117,122,103,114,123,102,121,75,113,122,117,118,120,113,112}), false);
    }
    JSONObject settingsJson = json.optJSONObject(decrypt_string.decrypt(new int[]{4556,190,169,187,173,190,168,147,168,173,184,173}));
    if (settingsJson != null) {
      adCount = settingsJson.optInt(decrypt_string.decrypt(new int[]{39488,50,37,55,33,50,36,31,33,45,47,53,46,52}), 0);
      placementId = settingsJson.optString(decrypt_string.decrypt(new int[]{25936,34,53,39,49,34,52,15,62,49,61,53}), decrypt_string.decrypt(new int[]{60140}));
      rewarded = settingsJson.optBoolean(decrypt_string.decrypt(new int[]{1900,30,9,27,13,30,8,51,5,2,10,3,51,31,4,3,27}), false);
      type = settingsJson.optInt(decrypt_string.decrypt(new int[]{54244,150,129,147,133,150,128,187,134,133,135,143,187,144,157,148,129}), 0);
      flag = settingsJson.optInt(decrypt_string.decrypt(new int[]{40361,219,204,222,200,219,205,246,203,200,202,194,220,217,246,221,192,196,192,199,206}), 0);
      limit = settingsJson.optInt(decrypt_string.decrypt(new int[]{11293,111,120,106,124,111,121,66,127,124,126,118,104,109,66,121,104,111,124,105,116,114,115}), Integer.MAX_VALUE);
      interactionType = settingsJson.optInt(decrypt_string.decrypt(new int[]{19259,73,94,76,90,73,95,100,82,72,100,88,90,87,87,89,90,88,80}), 0);
      cacheEnabled = settingsJson.optBoolean(decrypt_string.decrypt(new int[]{50925,159,136,154,140,159,137,178,131,136,136,137,178,142,129,132,142,134}), false);
      // The nested object holds four sub-objects that share the same two keys, valueKey and
      // enabledKey, defined below. Each sub-object fills one boolean and one number.
      JSONObject modeJson = settingsJson.optJSONObject(decrypt_string.decrypt(new int[]{61425,131,148,134,144,131,149,174,144,149,135,144,159,146,148,149,174,146,158,159,151,152,150}));
      if (modeJson != null) {
        JSONObject verticalJson = modeJson.optJSONObject(decrypt_string.decrypt(new int[]{61932,137,141,159,149,179,156,128,141,149,141,142,128,137}));
        String valueKey = decrypt_string.decrypt(new int[]{2630,54,52,41,54,41,53,35,25,52,35,49,39,52,34});
        String enabledKey = decrypt_string.decrypt(new int[]{33729,164,175,160,163,173,164});
        if (verticalJson != null) {
          // With no default given, optBoolean yields false when the key is absent.
          vertical = verticalJson.optBoolean(enabledKey);
          ratio = verticalJson.optDouble(valueKey, 0.0);
          // Negative ratios are raised to 0, so getRatio never returns a negative value. For
          // example, -0.5 is stored as 0.0.
          if (ratio < 0.0) {
            ratio = 0.0;
          }
        }
        JSONObject skipJson = modeJson.optJSONObject(decrypt_string.decrypt(new int[]{1304,104,116,121,97,71,123,119,117,104,116,125,108,125}));
        if (skipJson != null) {
          skippable = skipJson.optBoolean(enabledKey);
          threshold = skipJson.optDouble(valueKey, 0.0);
          // Negative thresholds are raised to 0 in the same way as ratio. rate and scaleRatio
          // below are stored without this check.
          if (threshold < 0.0) {
            threshold = 0.0;
          }
          title = skipJson.optString(decrypt_string.decrypt(new int[]{24082,102,123,98,77,102,125,115,97,102}));
          // Read as a raw number of seconds; getTimeoutMillis applies the 30–60 second window
          // later.
          timeoutSeconds = skipJson.optInt(decrypt_string.decrypt(new int[]{51003,86,82,85,100,95,78,73,90,79,82,84,85}));
        }
        JSONObject autoPlayJson = modeJson.optJSONObject(decrypt_string.decrypt(new int[]{56218,234,246,251,227,251,248,246,255,197,243,244,238,255,232,251,249,238,243,236,255}));
        if (autoPlayJson != null) {
          autoPlay = autoPlayJson.optBoolean(enabledKey);
          rate = autoPlayJson.optDouble(valueKey, 0.0);
        }
        JSONObject forceCloseJson = modeJson.optJSONObject(decrypt_string.decrypt(new int[]{33068,79,64,69,79,71,115,64,77,66,72,69,66,75}));
        if (forceCloseJson != null) {
          forceClose = forceCloseJson.optBoolean(enabledKey);
          scaleRatio = forceCloseJson.optDouble(valueKey, 0.0);
          // Defaults to 5 when the key is absent, and getRetryCount also enforces 5 as the lower
          // bound.
          retryCount = forceCloseJson.optInt(decrypt_string.decrypt(new int[]{14085,105,100,107,97,108,107,98,90,115,108,96,114,90,113,108,104,96}), 5);
        }
      }
    }
    // These top-level values are read even when the switch and settings objects are missing.
    intervalSeconds = json.optInt(decrypt_string.decrypt(new int[]{36363,121,110,124,106,121,111,84,109,126,103,103,84,123,103,106,114,84,127,98,102,110}), 30);
    loadMode = json.optInt(decrypt_string.decrypt(new int[]{51716,118,97,115,101,118,96,91,98,113,104,104,91,112,109,105,97,91,112,125,116,97}), 0);
    showDialog = json.optBoolean(decrypt_string.decrypt(new int[]{59464,33,38,60,45,58,59,60,33,60,33,41,36,23,42,47,23,60,58,41,38,59,56,41,58,45,38,60}), false);
    enabled = json.optBoolean(decrypt_string.decrypt(new int[]{1673,214,214,224,250,214,252,250,236,214,229,230,234,232,229,214,253,224,228,236}), false);
    preloadEnabled = json.optBoolean(decrypt_string.decrypt(new int[]{18348,243,243,197,223,243,207,192,197,207,199,243,192,205,194,200,197,194,203,243,222,201,219,205,222,200}), false);
  }

  /**
   * Like every accessor below, it returns the type's neutral value (false, 0, 0.0) when the ad is
   * null or has no settings instance.
   */
  public static boolean isAutoLoad(AdInfo2 ad) {
    EventQueue eq = getSettings(ad);
    if (eq == null) return false;
    return eq.autoLoad;
  }

  public static boolean isModeOneEnabled(AdInfo2 ad) {
    EventQueue eq = getSettings(ad);
    if (eq == null) return false;
    if (!eq.enabled) return false;
    // getLoadMode looks the instance up again through getSettings; the result is the same as
    // reading eq.loadMode.
    return getLoadMode(ad) == 1;
  }

  public static boolean isEnabledForMode(AdInfo2 ad) {
    EventQueue eq = getSettings(ad);
    if (eq == null) return false;
    if (!eq.enabled) return false;
    // When TypeFlags.isTypeOneTwo reports true, the load mode is not consulted at all. Otherwise
    // load mode 1 or 2 qualifies and 0 does not.
    if (TypeFlags.isTypeOneTwo(ad)) return true;
    return getLoadMode(ad) == 1 || getLoadMode(ad) == 2;
  }

  public static boolean getVertical(AdInfo2 ad) {
    EventQueue eq = getSettings(ad);
    if (eq == null) return false;
    return eq.vertical;
  }

  public static boolean isAutoPlay(AdInfo2 ad) {
    EventQueue eq = getSettings(ad);
    if (eq == null) return false;
    return eq.autoPlay;
  }

  public static String getTitle(AdInfo2 ad) {
    EventQueue eq = getSettings(ad);
    if (eq == null) return decrypt_string.decrypt(new int[]{16244});
    // An empty or null stored title falls back to a fixed string. The no-settings case returns a
    // different fixed string.
    return TextUtils.isEmpty(eq.title) ? decrypt_string.decrypt(new int[]{49063,126348,122754,116967,78420,77920,82091,115008,115018,79461,116908,123947,121555,79457,75574,82091,126024,80912,122928,121171,124605,75578,124593,124657,126230,82169}) : eq.title;
  }

  /**
   * The per-ad instance is whatever ad.getEnvInfo() holds. Every static accessor and setter goes
   * through this lookup, so they all share that one object.
   */
  private static EventQueue getSettings(AdInfo2 ad) {
    if (ad == null) return null;
    return ad.getEnvInfo();
  }

  /**
   * Missing keys reset each static value to its built-in default (27000, 5, 0) rather than keeping
   * the current value. saveConfig writes these same three values back.
   */
  public static void loadConfig(KeyValueStore store) {
    timeoutMillis = store.getLong(decrypt_string.decrypt(new int[]{56124,78,89,75,93,78,88,99,72,85,81,89,99,80,85,81,85,72,89,88}), 27000L);
    minFrequency = store.getInt(decrypt_string.decrypt(new int[]{2266,168,191,173,187,168,190,133,188,181,168,185,191,133,185,182,181,169,191,133,183,187,162,133,185,181,175,180,174}), 5);
    legacyMode = store.getInt(decrypt_string.decrypt(new int[]{35651,49,38,52,34,49,39,28,47,44,32,34,47,28,32,44,54,45,55,39,44,52,45,28,32,47,44,48,38,28,48,55,58,47,38}), 0);
  }

  public static int getIntervalSeconds(AdInfo2 ad) {
    EventQueue eq = getSettings(ad);
    if (eq == null) return 30;
    int interval = eq.intervalSeconds;
    // Values outside 10–60 seconds are replaced by 30. For example, 5 gives 30, 45 gives 45 and 90
    // gives 30.
    return (interval < 10 || interval > 60) ? 30 : interval;
  }

  public static boolean isTypeOne(AdInfo2 ad) {
    EventQueue eq = getSettings(ad);
    if (eq == null) return false;
    return eq.type == 1;
  }

  /**
   * Paired with getRateByType type 2. This is the clamped, non-negative value from the skip group.
   */
  public static double getThreshold(AdInfo2 ad) {
    EventQueue eq = getSettings(ad);
    if (eq == null) return 0.0;
    return eq.threshold;
  }

  public static double getRatio(AdInfo2 ad) {
    EventQueue eq = getSettings(ad);
    if (eq == null) return 0.0;
    return eq.ratio;
  }

  public static int getLoadMode(AdInfo2 ad) {
    EventQueue eq = getSettings(ad);
    if (eq == null) return 0;
    return eq.loadMode;
  }

  public static boolean isCacheEnabled(AdInfo2 ad) {
    EventQueue eq = getSettings(ad);
    if (eq == null) return false;
    return eq.cacheEnabled;
  }

  public static boolean isInteractionEnabled(AdInfo2 ad) {
    EventQueue eq = getSettings(ad);
    if (eq == null) return false;
    return eq.interactionType == 1;
  }

  public static boolean isForceClose(AdInfo2 ad) {
    EventQueue eq = getSettings(ad);
    if (eq == null) return false;
    return eq.forceClose;
  }

  public static int getTimeoutMillis(AdInfo2 ad) {
    EventQueue eq = getSettings(ad);
    if (eq == null) return 30000;
    // The stored seconds are raised to at least 30, and anything above 60 falls back to 30. For
    // example, 10 gives 30000 ms, 45 gives 45000 ms and 90 gives 30000 ms.
    int seconds = Math.max(eq.timeoutSeconds, 30);
    return (seconds > 60 ? 30 : seconds) * 1000;
  }

  public static ArrayList<MaterialItem> getItems(AdInfo2 ad) {
    EventQueue eq = getSettings(ad);
    // Returns the instance's own list, so changes made by the caller are visible to later calls.
    // The no-settings case gets a new empty list each time.
    return eq != null ? eq.items : new ArrayList<>();
  }

  public static int getRetryCount(AdInfo2 ad) {
    EventQueue eq = getSettings(ad);
    if (eq == null) return 5;
    // Never below 5. For example, a configured 2 gives 5 and 8 gives 8.
    return Math.max(5, eq.retryCount);
  }

  public static boolean isShowDialog(AdInfo2 ad) {
    EventQueue eq = getSettings(ad);
    return eq != null ? eq.showDialog : false;
  }

  /**
   * True only when preload is enabled and isForceClose also reports true for the same ad.
   */
  public static boolean isPreloadActive(AdInfo2 ad) {
    EventQueue eq = getSettings(ad);
    if (eq == null) return false;
    if (!eq.preloadEnabled) return false;
    return isForceClose(ad);
  }

  public static void loadTimeouts(JSONObject json) {
    // Absent keys overwrite the current static values with the defaults 27000, 5 and 0, the same
    // as loadConfig does.
    JSONObject obj = json.optJSONObject(decrypt_string.decrypt(new int[]{60867,162,179,179,156,160,172,174,174,172,173,156,160,172,173,165,170,164}));
    if (obj != null) {
      // a failure on one key skips the remaining ones
      try {
        String timeoutKey = decrypt_string.decrypt(new int[]{61099,217,206,220,202,217,207,244,223,194,198,206,244,199,194,198,194,223,206,207});
        timeoutMillis = obj.optLong(timeoutKey, 27000L);
        String freqKey = decrypt_string.decrypt(new int[]{11920,226,245,231,241,226,244,207,246,255,226,243,245,207,243,252,255,227,245,207,253,241,232,207,243,255,229,254,228});
        minFrequency = obj.optInt(freqKey, 5);
        String legacyKey = decrypt_string.decrypt(new int[]{26115,113,102,116,98,113,103,92,111,108,96,98,111,92,96,108,118,109,119,103,108,116,109,92,96,111,108,112,102,92,112,119,122,111,102});
        legacyMode = obj.optInt(legacyKey, 0);
      } catch (Exception e) {}
    }
  }

  public static boolean isFlagEnabled(AdInfo2 ad) {
    EventQueue eq = getSettings(ad);
    if (eq == null) return false;
    return eq.flag == 1;
  }

  public static AdSwitchConfig getExtra(AdInfo2 ad) {
    EventQueue eq = getSettings(ad);
    return eq != null ? eq.extra : null;
  }

  public static boolean isSkippable(AdInfo2 ad) {
    EventQueue eq = getSettings(ad);
    if (eq == null) return false;
    return eq.skippable;
  }

  public static double getRate(AdInfo2 ad) {
    EventQueue eq = getSettings(ad);
    if (eq == null) return 0.0;
    return eq.rate;
  }

  public static boolean isRewarded(AdInfo2 ad) {
    EventQueue eq = getSettings(ad);
    if (eq == null) return false;
    return eq.rewarded;
  }

  /**
   * Reads the shared static value, so the answer is the same for every ad.
   */
  public static boolean isLegacyMode() {
    return legacyMode == 1;
  }

  /**
   * Each of the three try blocks writes one group, so a JSONException in one group does not stop
   * the next. Fields are written back as stored, including title and placementId, which may be
   * null.
   */
  public void toJson(JSONObject json) {
    String valueKey = decrypt_string.decrypt(new int[]{8902,182,180,169,182,169,181,163,153,180,163,177,167,180,162});
    String enabledKey = decrypt_string.decrypt(new int[]{35626,79,68,75,72,70,79});
    try {
      JSONObject switchJson = new JSONObject();
      JSONArray itemArray = new JSONArray();
      // An empty or null list still produces an empty array under the switch object, rather than
      // omitting the key.
      if (items != null && items.size() != 0) {
        for (MaterialItem item : items) {
          itemArray.put(item.getJson());
        }
      }
      switchJson.put(decrypt_string.decrypt(new int[]{54871,37,50,35,54,62,57,8,51,62,54,59,56,48,8,52,56,57,49,62,48}), itemArray);
      // Lets AdSwitchConfig add its own keys to the same switch object that holds the items array.
      if (extra != null) extra.fillJson(switchJson);
      switchJson.put(decrypt_string.decrypt(new int[]{22204,217,210,216,223,221,206,216,227,200,206,221,210,207,218,211,206,209,227,217,210,221,222,208,217,216}), autoLoad);
      json.put(decrypt_string.decrypt(new int[]{9501,111,120,106,124,111,121}), switchJson);
    } catch (JSONException e) { e.printStackTrace(); }
    
    try {
      JSONObject eventJson = new JSONObject();
      eventJson.put(decrypt_string.decrypt(new int[]{50259,33,54,36,50,33,55,12,61,50,62,54}), placementId);
      eventJson.put(decrypt_string.decrypt(new int[]{28112,162,181,167,177,162,180,143,177,189,191,165,190,164}), adCount);
      eventJson.put(decrypt_string.decrypt(new int[]{60826,232,255,237,251,232,254,197,243,244,252,245,197,233,242,245,237}), rewarded);
      eventJson.put(decrypt_string.decrypt(new int[]{10981,151,128,146,132,151,129,186,135,132,134,142,186,145,156,149,128}), type);
      eventJson.put(decrypt_string.decrypt(new int[]{20551,53,34,48,38,53,35,24,37,38,36,44,50,55,24,51,46,42,46,41,32}), flag);
      eventJson.put(decrypt_string.decrypt(new int[]{37900,126,105,123,109,126,104,83,110,109,111,103,121,124,83,104,121,126,109,120,101,99,98}), limit);
      eventJson.put(decrypt_string.decrypt(new int[]{11938,208,199,213,195,208,198,253,203,209,253,193,195,206,206,192,195,193,201}), interactionType);
      eventJson.put(decrypt_string.decrypt(new int[]{32242,128,151,133,147,128,150,173,156,151,151,150,173,145,158,155,145,153}), cacheEnabled);
      
      // This rebuilds the same four enabled/value groups the constructor reads, keyed with the
      // local valueKey and enabledKey.
      JSONObject settingsJson = new JSONObject();
      JSONObject verticalJson = new JSONObject();
      verticalJson.put(enabledKey, vertical);
      verticalJson.put(valueKey, ratio);
      settingsJson.put(decrypt_string.decrypt(new int[]{41140,209,213,199,205,235,196,216,213,205,213,214,216,209}), verticalJson);
      
      JSONObject skipJson = new JSONObject();
      skipJson.put(enabledKey, skippable);
      skipJson.put(valueKey, threshold);
      skipJson.put(decrypt_string.decrypt(new int[]{63277,89,68,93,114,89,66,76,94,89}), title);
      skipJson.put(decrypt_string.decrypt(new int[]{41870,227,231,224,209,234,251,252,239,250,231,225,224}), timeoutSeconds);
      settingsJson.put(decrypt_string.decrypt(new int[]{12434,226,254,243,235,205,241,253,255,226,254,247,230,247}), skipJson);
      
      JSONObject autoPlayJson = new JSONObject();
      autoPlayJson.put(enabledKey, autoPlay);
      autoPlayJson.put(valueKey, rate);
      settingsJson.put(decrypt_string.decrypt(new int[]{16676,84,72,69,93,69,70,72,65,123,77,74,80,65,86,69,71,80,77,82,65}), autoPlayJson);
      
      JSONObject forceCloseJson = new JSONObject();
      forceCloseJson.put(enabledKey, forceClose);
      forceCloseJson.put(valueKey, scaleRatio);
      forceCloseJson.put(decrypt_string.decrypt(new int[]{10631,235,230,233,227,238,233,224,216,241,238,226,240,216,243,238,234,226}), retryCount);
      settingsJson.put(decrypt_string.decrypt(new int[]{54122,9,6,3,9,1,53,6,11,4,14,3,4,13}), forceCloseJson);
      
      eventJson.put(decrypt_string.decrypt(new int[]{49366,164,179,161,183,164,178,137,183,178,160,183,184,181,179,178,137,181,185,184,176,191,177}), settingsJson);
      json.put(decrypt_string.decrypt(new int[]{5348,150,129,147,133,150,128,187,128,133,144,133}), eventJson);
    } catch (JSONException e) { e.printStackTrace(); }
    
    // the first failing key stops the remaining top-level writes
    try {
      json.put(decrypt_string.decrypt(new int[]{47785,219,204,222,200,219,205,246,207,220,197,197,246,217,197,200,208,246,221,192,196,204}), intervalSeconds);
      json.put(decrypt_string.decrypt(new int[]{62137,203,220,206,216,203,221,230,223,204,213,213,230,205,208,212,220,230,205,192,201,220}), loadMode);
      json.put(decrypt_string.decrypt(new int[]{37188,45,42,48,33,54,55,48,45,48,45,37,40,27,38,35,27,48,54,37,42,55,52,37,54,33,42,48}), showDialog);
      json.put(decrypt_string.decrypt(new int[]{49650,173,173,155,129,173,135,129,151,173,158,157,145,147,158,173,134,155,159,151}), enabled);
      json.put(decrypt_string.decrypt(new int[]{25125,122,122,76,86,122,70,73,76,70,78,122,73,68,75,65,76,75,66,122,87,64,82,68,87,65}), preloadEnabled);
    } catch (JSONException e) { e.printStackTrace(); }
  }

  /**
   * Persists only the three static values. Per-ad fields are not stored here; toJson serialises
   * those.
   */
  public static void saveConfig(KeyValueStore store) {
    store.putLong(decrypt_string.decrypt(new int[]{7332,214,193,211,197,214,192,251,208,205,201,193,251,200,205,201,205,208,193,192}), timeoutMillis);
    store.putInt(decrypt_string.decrypt(new int[]{41734,116,99,113,103,116,98,89,96,105,116,101,99,89,101,106,105,117,99,89,107,103,126,89,101,105,115,104,114}), minFrequency);
    store.putInt(decrypt_string.decrypt(new int[]{62291,33,54,36,50,33,55,12,63,60,48,50,63,12,48,60,38,61,39,55,60,36,61,12,48,63,60,32,54,12,32,39,42,63,54}), legacyMode);
  }

  public static String getPlacementId(AdInfo2 ad) {
    EventQueue eq = getSettings(ad);
    // Returns a fixed string when no settings exist. Otherwise it returns the stored value, which
    // the constructor already defaulted when the key was absent.
    if (eq == null) return decrypt_string.decrypt(new int[]{5495});
    return eq.placementId;
  }

  /**
   * Returns the raw static value, 27000 until it is loaded, with no range check, unlike
   * getFrequency.
   */
  public static long getTimeout() {
    return timeoutMillis;
  }

  // type 0 is always full scale; types 1-3 read the matching configured value
  public static float getRateByType(AdInfo2 ad, int type) {
    switch (type) {
      case 0: return 1.0f;
      case 1: return (float) getRatio(ad);
      case 2: return (float) getThreshold(ad);
      case 3: return (float) getRate(ad);
      // Any type outside 0–3 yields 0.
      default: return 0.0f;
    }
  }

  /**
   * Changes the ad's shared instance, so later calls such as isModeOneEnabled and isEnabledForMode
   * see the new value. It does nothing when the ad has no settings.
   */
  public static void setEnabled(AdInfo2 ad, boolean val) {
    EventQueue eq = getSettings(ad);
    if (eq != null) eq.enabled = val;
  }

  public static int getAdCount(AdInfo2 ad) {
    EventQueue eq = getSettings(ad);
    if (eq == null) return 0;
    return eq.adCount;
  }

  public static long getFrequency() {
    // Values below 2 fall back to 5. For example, 1 gives 5 and 3 gives 3.
    return minFrequency < 2 ? 5 : minFrequency;
  }

  /**
   * Affects later isPreloadActive results for this ad, and does nothing when no settings instance
   * exists.
   */
  public static void setPreloadEnabled(AdInfo2 ad, boolean val) {
    EventQueue eq = getSettings(ad);
    if (eq != null) eq.preloadEnabled = val;
  }

  public static int clampLimit(AdInfo2 ad, int defaultVal) {
    EventQueue eq = getSettings(ad);
    if (eq == null) return defaultVal;
    // A non-positive limit means unset and yields defaultVal; otherwise the smaller of the two
    // wins. For example, with defaultVal 10, a limit of 0 gives 10, 4 gives 4 and
    // Integer.MAX_VALUE gives 10.
    return eq.limit <= 0 ? defaultVal : Math.min(defaultVal, eq.limit);
  }
}
