/*
 * Supplies a device-info string built from a payload parsed out of remote configuration, and
 * returns it only after privacy consent. refresh() uses a config switch to decide whether to parse
 * the configured text (or a built-in default) into cachedData, or to drop it. getInfoJson() calls
 * refresh() and rebuilds the nested JSON wrapper only when the cachedData reference changed.
 * readSource() and getValue() turn that JSON into a string and keep it in the inherited
 * cachedValue.
 */
package com.qq.e.comm.plugin.identity;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.ads.comm.plugin.util.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class CachedDeviceInfo extends DeviceInfoBase {
  private JSONObject cachedData;
  private JSONObject resultJson;

  /**
   * Nests cachedData under one key inside an outer object under a second key; returns null when
   * cachedData is null or empty, so callers get no wrapper at all.
   */
  private JSONObject buildPayload() {
    JSONObject innerJson = new JSONObject();
    try {
      if (this.cachedData != null && this.cachedData.length() > 0) {
        innerJson.put(decrypt_string.decrypt(new int[]{55625, 60, 60, 32, 45}), cachedData);
      }
    } catch (JSONException e) {
      Logger2.error(e.getMessage(), e);
    }
    JSONObject jsonObject = null;
    if (innerJson.length() > 0) {
      jsonObject = new JSONObject();
      try {
        jsonObject.put(decrypt_string.decrypt(new int[]{61629, 220, 201, 201, 207, 212, 226, 212, 211, 219, 210}), innerJson);
      } catch (JSONException e) {
        Logger2.error(e.getMessage(), e);
      }
    }
    return jsonObject;
  }

  @Override
  public String readSource(Context context) {
    if (!GlobalSetting.isAgreePrivacyStrategy()) {
      return null;
    }
    // Once a non-empty string is stored it is returned as is, so later refresh() results do not
    // reach callers of this method.
    if (TextUtils.isEmpty(this.cachedValue)) {
      this.cachedValue = toInfoString(context);
    }
    return this.cachedValue;
  }

  @Override
  public String getValue(Context context) {
    return readSource(context);
  }

  public JSONObject getInfoJson() {
    if (!GlobalSetting.isAgreePrivacyStrategy()) {
      return null;
    }
    // The reference is taken before refresh() because a new parse or a clear replaces the object,
    // and the identity check below catches that; a null payload leaves resultJson null, so it is
    // rebuilt on the next call.
    JSONObject originData = cachedData;
    refresh();
    if (resultJson == null || originData != cachedData) {
      resultJson = buildPayload();
    }
    return resultJson;
  }

  public String toInfoString(Context context) {
    JSONObject infoJson = getInfoJson();
    return infoJson != null ? infoJson.toString() : null;
  }

  // Parses the configured payload once while the switch is on; clears it when the switch is off.
  public synchronized void refresh() {
    // The switch defaults to 0, so the payload stays off unless config turns it on.
    boolean enabled = ServiceLocator.getInstance().getConfig().getInt(decrypt_string.decrypt(new int[]{11611, 46, 63, 52, 53}), 0) == 1;
    if (enabled) {
      if (cachedData == null) {
        String infoSource = ServiceLocator.getInstance().getConfig().getString(decrypt_string.decrypt(new int[]{14216, 253, 236, 215, 251, 233, 228, 252}));
        if (TextUtils.isEmpty(infoSource)) {
          infoSource = decrypt_string.decrypt(new int[]{10282, 113, 81, 8, 92, 8, 16, 27, 6, 8, 89, 8, 16, 8, 105, 104, 28, 17, 18, 122, 98, 96, 94, 90, 89, 100, 96, 93, 126, 125, 8, 87, 119});
        }
        Logger2.debug(decrypt_string.decrypt(new int[]{15494, 244, 227, 231, 226, 166, 243, 243, 239, 226, 166, 243, 245, 227, 166, 245, 231, 234, 242, 188}) + infoSource, new Object[0]);
        try {
          // On a parse failure cachedData stays null, so the next refresh() parses again.
          cachedData = InfoParser.parse(infoSource);
        } catch (Exception e) {
          Logger2.error(decrypt_string.decrypt(new int[]{36943, 61, 42, 46, 43, 111, 58, 58, 38, 43, 111, 42, 61, 61, 32, 61}), e);
        }
        Logger2.debug(decrypt_string.decrypt(new int[]{37935, 93, 74, 78, 75, 15, 90, 90, 70, 75, 15, 73, 93, 64, 66, 15, 73, 70, 67, 74, 21}) + cachedData, new Object[0]);
        return;
      }
      Logger2.debug(decrypt_string.decrypt(new int[]{45026, 144, 135, 131, 134, 194, 151, 151, 139, 134, 194, 132, 144, 141, 143, 194, 129, 131, 129, 138, 135, 134, 216}) + cachedData, new Object[0]);
      return;
    }
    cachedData = null;
  }
}
