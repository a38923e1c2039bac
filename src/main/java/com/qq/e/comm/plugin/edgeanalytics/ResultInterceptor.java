/*
 * Carries out the IEAB callbacks by routing each one to a ReportWriter, ReportDispatcher, the
 * setting store or LocalConfigStore, logging its inputs or outputs through Logger2. The
 * ReportWriter is created once from the AnalyticsClient given to the constructor and is shared by
 * every call. Results go back as strings: counts and save or delete outcomes are converted with
 * String.valueOf, and JSON with toString. Callbacks that take a JSON argument receive it as text
 * and parse it with JsonBuilder.
 */
package com.qq.e.comm.plugin.edgeanalytics;

import android.os.Build;
import android.util.DisplayMetrics;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.edgeanalytics.storage.AnalyticsClient;
import com.qq.e.comm.plugin.edgeanalytics.storage.ReportWriter;
import com.qq.e.comm.plugin.pref.ConfigHolder;
import com.qq.e.comm.plugin.pref.LocalConfigStore;
import com.qq.e.comm.plugin.report.EventReport;
import com.qq.e.comm.plugin.report.ReportDispatcher;
import com.qq.e.comm.plugin.report.TraceReport;
import com.qq.ads.comm.plugin.util.JsonBuilder;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.SdkVersion;

import org.json.JSONObject;

public class ResultInterceptor implements IEAB {
  /**
   * Every storage callback reads and writes through this single writer.
   */
  private final ReportWriter store;

  public ResultInterceptor(AnalyticsClient client) {
    this.store = new ReportWriter(client);
  }

  @Override
  public String q(String query) {
    // The query is logged before loading and the resulting JSON after.
    Logger2.logFormatted(decrypt_string.decrypt(new int[]{24372, 115, 112, 96, 113, 117, 121, 107, 113, 117, 118}), decrypt_string.decrypt(new int[]{591, 62, 111, 106, 60}), new Object[]{query});
    String result = store.loadEvents(query).toString();
    Logger2.logFormatted(decrypt_string.decrypt(new int[]{24372, 115, 112, 96, 113, 117, 121, 107, 113, 117, 118}), decrypt_string.decrypt(new int[]{62234, 107, 104, 58, 63, 105}), new Object[]{result});
    return result;
  }

  @Override
  public String sql(String selection) {
    // The event count is turned into decimal text before it is logged and returned.
    String count = String.valueOf(store.countEvents(selection));
    Logger2.logFormatted(decrypt_string.decrypt(new int[]{56114, 117, 118, 102, 119, 115, 127, 109, 119, 115, 112}), decrypt_string.decrypt(new int[]{22514, 129, 131, 158, 210, 215, 129}), new Object[]{count});
    return count;
  }

  @Override
  public String del(String event, String ext) {
    // The outcome of deleteEvents is returned as text.
    String result = String.valueOf(store.deleteEvents(event, ext));
    Logger2.logFormatted(decrypt_string.decrypt(new int[]{8427, 172, 175, 191, 174, 170, 166, 180, 174, 170, 169}), decrypt_string.decrypt(new int[]{58257, 245, 244, 253, 177, 180, 226}), new Object[]{result});
    return result;
  }

  @Override
  public String gr(String key, String eventName, String date) {
    JSONObject events = store.getCachedReport(key);
    // When nothing is cached under the key, the eventName argument is returned unchanged.
    return events == null ? eventName : events.toString();
  }

  @Override
  public void te(String url) {
    Logger2.logFormatted(decrypt_string.decrypt(new int[]{19251, 116, 119, 103, 118, 114, 126, 108, 118, 114, 113}), decrypt_string.decrypt(new int[]{54048, 84, 69, 0, 5, 83}), new Object[]{url});
    // te and tp differ only in sending an EventReport or a TraceReport.
    ReportDispatcher.dispatch(new EventReport(url));
  }

  @Override
  public String it(String key, String defaultValue) {
    // The save outcome is returned as text, whatever its type.
    String url = String.valueOf(store.saveEventArray(key, defaultValue));
    Logger2.logFormatted(decrypt_string.decrypt(new int[]{6182, 97, 98, 114, 99, 103, 107, 121, 99, 103, 100}), decrypt_string.decrypt(new int[]{9619, 250, 231, 179, 182, 224}), new Object[]{url});
    return url;
  }

  @Override
  public String ge() {
    // Builds a snapshot of device and SDK details: identifiers, version numbers, a fixed 2, the
    // processor count and the network type code.
    JsonBuilder json = new JsonBuilder()
      .putString(decrypt_string.decrypt(new int[]{15504, 253}), ServiceLocator.getInstance().getDeviceInfo().getDeviceIdentifier())
      .putInt(decrypt_string.decrypt(new int[]{58150, 85, 80}), SdkVersion.getVersion())
      .putInt(decrypt_string.decrypt(new int[]{61852, 243, 234}), Build.VERSION.SDK_INT)
      .putInt(decrypt_string.decrypt(new int[]{55068, 115, 111}), 2)
      .putString(decrypt_string.decrypt(new int[]{7769, 56, 41, 61}), ServiceLocator.getInstance().getLoader().getAppId())
      .putInt(decrypt_string.decrypt(new int[]{38277, 245, 230}), Runtime.getRuntime().availableProcessors())
      .putInt(decrypt_string.decrypt(new int[]{21300, 90, 64}), ServiceLocator.getInstance().getDeviceInfo().getNetworkType().getCode());
    DisplayMetrics info = ServiceLocator.getInstance().getDeviceInfo().getDisplayMetrics2();
    // Screen size and density are added only when display metrics are available.
    if (info != null) {
      json = json.putInt(decrypt_string.decrypt(new int[]{18389, 177, 162}), info.widthPixels)
        .putInt(decrypt_string.decrypt(new int[]{21306, 94, 82}), info.heightPixels)
        .putDouble(decrypt_string.decrypt(new int[]{10293, 81, 70}), info.density);
    }
    return json.toString();
  }

  @Override
  public void log(String culprit) {
    // This callback only writes to the log.
    Logger2.logFormatted(decrypt_string.decrypt(new int[]{6581, 210, 209, 193, 234, 193, 212, 210, 234, 223, 198}), decrypt_string.decrypt(new int[]{55220, 216, 219, 211, 148, 145, 199}), new Object[]{culprit});
  }

  @Override
  public String gsm(String key, String defaultValue) {
    // A fixed constant goes in the middle argument, and the caller's default is the fallback.
    String url = ServiceLocator.getInstance().getSettingStore().getStringOr(key, decrypt_string.decrypt(new int[]{45605}), defaultValue);
    Logger2.logFormatted(decrypt_string.decrypt(new int[]{53765, 66, 65, 81, 64, 68, 72, 90, 64, 68, 71}), decrypt_string.decrypt(new int[]{36409, 94, 74, 84, 25, 28, 74}), new Object[]{url});
    return url;
  }

  @Override
  public void tp(String url) {
    Logger2.logFormatted(decrypt_string.decrypt(new int[]{34859, 108, 111, 127, 110, 106, 102, 116, 110, 106, 105}), decrypt_string.decrypt(new int[]{11258, 142, 138, 218, 223, 137}), new Object[]{url});
    ReportDispatcher.dispatch(new TraceReport(url));
  }

  @Override
  public String gexp(String key, String defaultValue, String assetSha) {
    Logger2.logFormatted(decrypt_string.decrypt(new int[]{64910, 201, 202, 218, 203, 207, 195, 209, 203, 207, 204}), decrypt_string.decrypt(new int[]{9256, 79, 77, 80, 88, 8, 13, 91, 4, 13, 91}), new Object[]{key, assetSha});
    // The assetSha text is parsed as JSON; an int flag equal to 1 selects the first branch.
    JSONObject json = new JsonBuilder(assetSha).getJson();
    boolean isGlobal = json.optInt(decrypt_string.decrypt(new int[]{43197, 205, 207, 216, 204})) == 1;
    int adId = json.optInt(decrypt_string.decrypt(new int[]{39105, 160, 165, 181}), -1);
    // A positive id is used as its decimal text, while a missing, zero or negative id uses a fixed
    // constant.
    String adIdText = adId > 0 ? String.valueOf(adId) : decrypt_string.decrypt(new int[]{15936, 1, 16, 16});
    String scope = decrypt_string.decrypt(new int[]{34504});
    // When the flag is not 1, an id of 5, for example, reads against getSettingsFor(5); an id of 0
    // or -1 reads against the global settings.
    return isGlobal ? LocalConfigStore.readString(key, adIdText, scope, defaultValue)
      : LocalConfigStore.readString(key, scope, defaultValue,
        adId > 0 ? ConfigHolder.getInstance().getSettingsFor(adId) : ConfigHolder.getInstance().getSettings());
  }

  @Override
  public String oc(String type, String localVid, String assetSha) {
    // The parsed JSON, the type and the local id are handed to processReport, and its string is
    // returned.
    JSONObject jsonObject = new JsonBuilder(assetSha).getJson();
    return store.processReport(type, localVid, jsonObject);
  }
}
