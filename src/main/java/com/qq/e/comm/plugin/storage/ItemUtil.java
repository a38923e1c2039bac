/*
 * Creates ReportItem objects for the log store and packs a list of them into one JSON report. Each
 * item's content string is parsed through JsonBuilder, the results are gathered in an array, and
 * the array is added under one key to the common info from ReportHelper.
 */
package com.qq.e.comm.plugin.storage;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.JsonBuilder;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

import yaq.gdtadv;

public class ItemUtil {

  private static final AtomicInteger idGenerator = new AtomicInteger(1);

  public static ReportItem newItem(int id, String content) {
    return new ReportItem(id, content);
  }

  public static ReportItem fetchItem(LoadReport rp) {
    // The result of gdtadv.getobjresult is cast directly, so a value of any other type throws
    // ClassCastException.
    return (ReportItem) gdtadv.getobjresult(3,1,rp);
  }

  public static JSONObject buildReportJson(List<ReportItem> items) {
    // A list size is never negative, so this is an emptiness check. Empty or null input gives
    // null, not an empty report.
    if (items == null || items.size() <= 0) {
      return null;
    }
    JSONArray _items = new JSONArray();
    for (int i = 0; i < items.size(); ++i) {
      ReportItem item = items.get(i);
      JsonBuilder jsonItem = new JsonBuilder(item.getContent());
      _items.put(jsonItem.getJson());
    }
    final JsonBuilder payload = ReportHelper.getCommonInfo();
    payload.putObject(decrypt_string.decrypt(new int[]{64819, 67, 86, 65, 85, 64}), _items);
    return payload.getJson();
  }

}
