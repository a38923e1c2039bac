/*
 * Creates EventRecord objects for the event store and turns a list of them into one JSON report.
 * It parses each record's stored content back into JSON, collects the results in an array and
 * attaches the array under a single key to ReportHelper's common info object.
 */
package com.qq.e.comm.plugin.storage;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.JsonBuilder;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

import yaq.gdtadv;

public class EventUtil {

  private static final AtomicInteger idGenerator = new AtomicInteger(1);

  public static EventRecord newEvent(int id, String content) {
    return new EventRecord(id, content);
  }

  public static EventRecord fetchEvent(ReportEvent re) {
    // Casts whatever gdtadv.getobjresult returns. A result of any other type throws
    // ClassCastException.
    return (EventRecord) gdtadv.getobjresult(29,1,re);
  }

  public static JSONObject buildReportJson(List<EventRecord> records) {
    // Null or empty input returns null rather than an object holding an empty array, so callers
    // must check for null before sending.
    if (records == null || records.size() == 0) {
      return null;
    }
    JSONArray records2Array = new JSONArray();
    for (int i = 0; i < records.size(); ++i) {
      records2Array.put(new JsonBuilder(records.get(i).getContent()).getJson());
    }
    JsonBuilder builder = ReportHelper.getCommonInfo();
    builder.putObject(decrypt_string.decrypt(new int[]{64068, 33, 50, 33, 42, 48, 55}), records2Array);
    return builder.getJson();
  }

}
