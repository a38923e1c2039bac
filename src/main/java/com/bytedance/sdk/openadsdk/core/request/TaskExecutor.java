/*
 * Builds analytics events and hands them to the shared ReportQueue, which later calls each queued
 * TaskCallback to produce the record. Almost every public method captures its arguments in an
 * anonymous TaskCallback; call() builds an EventInfo lazily, usually with a JSON string in its
 * network-type field. The callback is then submitted together with a tag string, and the tag often
 * differs from the event's own type. All keys, tags and types come from decrypt_string.decrypt at
 * run time. A lazily created singleton serves the instance methods. Two helpers, markOnce and
 * checkAndStore, keep persistent marks in the key-value store from AdSettingsHolder so that events
 * can be de-duplicated across runs.
 */
package com.bytedance.sdk.openadsdk.core.request;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.component.executor.NamedTask;
import com.bytedance.sdk.component.executor.TaskRunner;
import com.bytedance.sdk.component.storage.KeyValueStore;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.bridge.config.model.AdConfig;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.AdSettingsHolder;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.cache.DisplayUtils;
import com.bytedance.sdk.openadsdk.core.eventinfo.EventInfo;
import com.bytedance.sdk.openadsdk.core.eventinfo.ExtraEventInfo;
import com.bytedance.sdk.openadsdk.core.eventinfo.TaskResult;
import com.bytedance.sdk.openadsdk.core.state.AdStateProvider;
import com.bytedance.sdk.openadsdk.core.state.StateInfo;
import com.bytedance.sdk.openadsdk.report.callback.TaskCallback;
import com.common.decrypt_string;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-instance state, so the singleton only gives callers a shared handle; the static
 * methods can be used without it.
 */
public class TaskExecutor {
  /**
   * volatile is required for the double-checked locking in getInstance, so a thread that sees a
   * non-null reference also sees a fully constructed object.
   */
  private static volatile TaskExecutor instance;

  /**
   * Normalizes the event type, enriches the details JSON with device fields, and queues a callback
   * that turns the result into an EventInfo. Every Throwable raised while preparing the event is
   * swallowed, so the caller never sees a failure, but the event is then dropped.
   */
  private static void recordEvent(String eventType, String details) {
    String countKey = decrypt_string.decrypt(new int[] { 8691, 128, 135, 146, 135, 134, 128, 172, 144, 156, 151, 150 });
    try {
      // Null or empty types pass through unchanged. A non-empty type gets a fixed prefix prepended
      // unless it already starts with one string or equals one specific other type.
      if (!TextUtils.isEmpty(eventType)) {
        String prefixToStrip = decrypt_string.decrypt(new int[] { 44667, 1, 30, 14, 8 });
        if (!eventType.startsWith(prefixToStrip)) {
          String eventTypeToCheck = decrypt_string.decrypt(new int[] { 36590, 158, 130, 155, 137, 135, 128, 177, 130, 129, 143, 138, 177, 136, 143, 135, 130, 139, 138 });
          if (!TextUtils.equals(eventTypeToCheck, eventType)) {
            eventType = decrypt_string.decrypt(new int[] { 9657, 195, 220, 204, 202, 230 }) + eventType;
          }
        }
      }

      JSONObject extraJson = null;
      if (!TextUtils.isEmpty(details)) {
        // Malformed details make the JSONObject constructor throw JSONException, which the outer
        // catch absorbs, so nothing is queued for unparsable input.
        extraJson = new JSONObject(details);
      }
      // extraJson is non-null here only when details was non-empty, so an empty string skips the
      // device fields even though it passes the null check.
      if (details != null) {
        String key;
        String value;
        String[] cpuAbi;
        if (extraJson != null) {
          key = decrypt_string.decrypt(new int[] { 35621, 70, 80, 87, 87, 64, 75, 81, 122, 83, 64, 87, 86, 76, 74, 75 });
          value = decrypt_string.decrypt(new int[] { 19371, 157, 133, 159, 133, 157, 133, 157 });
          extraJson.put(key, value);
          key = decrypt_string.decrypt(new int[] { 60327, 200, 212, 248, 198, 215, 206 });
          extraJson.put(key, Build.VERSION.SDK_INT);
          // Build.SUPPORTED_ABIS exists only from API 21. Older devices report the legacy CPU_ABI
          // and CPU_ABI2 pair instead.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cpuAbi = Build.SUPPORTED_ABIS;
          } else {
            cpuAbi = new String[] { Build.CPU_ABI, Build.CPU_ABI2 };
          }
          value = decrypt_string.decrypt(new int[] { 7545, 10, 12, 9, 9, 22, 11, 13, 38, 24, 27, 16 });
          // Arrays.toString renders the ABI list as one bracketed, comma-separated string, not as
          // a JSON array.
          extraJson.put(value, Arrays.toString(cpuAbi));
        }
      }
      int retryCount = 0;
      // Falls back to an empty object when details was null or empty, so the opt lookups below
      // return their defaults instead of failing.
      if (extraJson == null) {
        extraJson = new JSONObject();
      }
      // The retry count comes from the first key if it is present and otherwise from a second key.
      // optInt yields 0 when the value is missing or not numeric.
      if (extraJson.has(countKey)) {
        retryCount = extraJson.optInt(countKey);
      } else {
        String key = decrypt_string.decrypt(new int[] { 24930, 1, 13, 6, 7 });
        retryCount = extraJson.optInt(key);
      }
      String key = decrypt_string.decrypt(new int[] { 4894, 115, 123, 109, 109, 127, 121, 123 });
      // optString returns an empty string rather than null when the channel or ad id key is
      // absent.
      final String finalChannel = extraJson.optString(key);
      key = decrypt_string.decrypt(new int[] { 52800, 36, 53, 50, 33, 52, 41, 47, 46 });
      final String finalAdId = extraJson.optString(key);
      // Serialized after the device fields were added, so the event carries the enriched JSON and
      // not the caller's original text.
      final String finalDetails = extraJson.toString();
      final String finalEventType = eventType;
      final int finalRetryCount = retryCount;
      // Runs later on the queue, so it captures final copies of every value computed above.
      final TaskCallback callback = new TaskCallback() {
        @Override
        public TaskResult call() throws Exception {
          String eventTypeToCheck = decrypt_string.decrypt(new int[] { 53270, 108, 115, 99, 101, 73, 122, 121, 119, 114, 73, 112, 127, 120, 127, 101, 126 });
          // Only for this one event type is the status computed, and checkAndStore writes to
          // storage while doing so. That write happens when the queue invokes call(), not when
          // recordEvent runs. Status is 1 when the stored list did not already end with the fixed
          // value.
          if (eventTypeToCheck.equals(finalEventType)) {
            String key = decrypt_string.decrypt(new int[] { 33216, 246, 238, 244, 238, 246, 238, 246 });
            return EventInfo.create()
                    .setType(finalEventType)
                    .setNetworkType(finalDetails)
                    .setRetryCount(finalRetryCount)
                    .setChannel(finalChannel)
                    .setAdId(finalAdId)
                    .setStatus(checkAndStore(key) ? 1 : 0);
          } else {
            return EventInfo.create()
                    .setType(finalEventType)
                    .setNetworkType(finalDetails)
                    .setRetryCount(finalRetryCount)
                    .setAdId(finalAdId)
                    .setChannel(finalChannel);
          }
        }
      };

      // The normalized event type doubles as the queue tag.
      ReportQueue.getInstance().submit(callback, eventType, true);
    } catch (Throwable e) {
      // Deliberately silent: a failure in parsing or building the event drops it without logging.
      return;
    }
  }


  /**
   * Public static entry point. It runs the whole preparation synchronously on the caller's thread.
   */
  public static void logEvent(String eventType, String details) {
    recordEvent(eventType, details);
  }

  /**
   * Double-checked locking. The outer check avoids taking the lock once the instance exists, and
   * the inner check stops two threads that both saw null from each creating an instance.
   */
  public static TaskExecutor getInstance() {
    if (instance == null) {
      synchronized (TaskExecutor.class) {
        if (instance == null) {
          instance = new TaskExecutor();
        }
      }
    }
    return instance;
  }

  private TaskExecutor() {
  }

  /**
   * Moves logEvent onto a TaskRunner background task, so the JSON parsing and string decryption
   * stay off the caller's thread. The parameter named url is forwarded as the event type.
   */
  public void postEventAsync(final String url, final String value) {
    String name = decrypt_string.decrypt(new int[] { 49572, 212, 200, 209, 195, 205, 202, 251, 214, 193, 212, 203, 214, 208 });
    final NamedTask namedTask = new NamedTask(name) {
      @Override
      public void run() {
        TaskExecutor.logEvent(url, value);
      }
    };
    TaskRunner.execute(namedTask);
  }

  /**
   * Shares its wrapping behaviour with submitTask. It differs only in taking the tag as its second
   * argument.
   */
  private void enqueueTask(TaskCallback callback, String tag) {
    submitTask(callback, tag, true);
  }

  /**
   * Wraps the caller's callback so its EventInfo gets the key as its type and a timestamp. The
   * inner callback must return an EventInfo, otherwise the cast throws inside call().
   */
  private void enqueueWithKey(TaskCallback callback, String key) {
    // The timestamp is captured in seconds when the event is queued, not when the queue runs it;
    // for example 5999 ms becomes 5.
    long timestamp = System.currentTimeMillis() / 1000;

    TaskCallback newCallback = new TaskCallback() {
      @Override
      public TaskResult call() throws Exception {
        // Overrides whatever type the inner callback set, so the tag given here always wins.
        EventInfo eventInfo = (EventInfo) callback.call();
        eventInfo.setType(key);
        eventInfo.setTimestamp(timestamp);
        return eventInfo;
      }
    };

    ReportQueue.getInstance().submit(newCallback, key, true);
  }

  /**
   * Submits the callback unchanged, so neither its type nor its timestamp is overwritten.
   */
  public void dispatchWithKey(TaskCallback callback, String key) {
    ReportQueue.getInstance().submit(callback, key, true);
  }

  /**
   * Produces the same wrapper as enqueueWithKey: the type becomes eventType and the timestamp is
   * fixed at enqueue time.
   */
  private void submitTask(TaskCallback callback, String eventType, boolean flag) {
    long timestamp = System.currentTimeMillis() / 1000;
    TaskCallback newCallback = new TaskCallback() {
      @Override
      public TaskResult call() throws Exception {
        EventInfo eventInfo = (EventInfo) callback.call();
        eventInfo.setType(eventType);
        eventInfo.setTimestamp(timestamp);
        return eventInfo;
      }
    };
    ReportQueue.getInstance().submit(newCallback, eventType, true);
  }

  /**
   * A null callback is ignored. Unlike the enqueue helpers, the timestamp here is taken when
   * call() runs, so it reflects queue processing time.
   */
  public void reportTimestamp(final TaskCallback callback) {
    if (callback == null) {
      return;
    }
    String key = decrypt_string.decrypt(new int[] { 15827, 178, 163, 163, 140, 182, 189, 165 });
    String tag = decrypt_string.decrypt(new int[] { 18511, 46, 63, 63, 16, 42, 33, 57 });
    TaskCallback newCallback = new TaskCallback() {
      @Override
      public TaskResult call() throws Exception {
        // The event type and the queue tag are decrypted from different arrays, so they need not
        // match.
        return ((EventInfo) callback.call()).setType(key).setTimestamp(System.currentTimeMillis() / 1000);
      }
    };
    ReportQueue.getInstance().submit(newCallback, tag, true);
  }

  /**
   * Identical to dispatchWithKey; the callback is queued as-is under the given key.
   */
  public void postWithKey(TaskCallback callback, String key) {
    ReportQueue.getInstance().submit(callback, key, true);
  }

  /**
   * adInfo and jsonObject are both optional. When adInfo is present its SDK URL goes into the
   * event-name field and its JSON body into the user-id field. The event type also serves as the
   * queue tag.
   */
  public void reportSlot(final AdInfo2 adInfo, final String eventType, final JSONObject jsonObject) {
    postWithKey(new TaskCallback() {
      @Override
      public TaskResult call() throws Exception {
        EventInfo eventInfo = EventInfo.create().setType(eventType);
        if (adInfo != null) {
          eventInfo.setEventName(adInfo.getSdkUrl()).setUserId(adInfo.getJsonBody());
        }
        if (jsonObject != null) {
          eventInfo.setNetworkType(jsonObject.toString());
        }
        return eventInfo;
      }
    }, eventType);
  }

  /**
   * A null event is dropped. The type is set on the caller's object right away, and the callback
   * returns that same object, so later changes the caller makes are visible when the queue runs
   * it.
   */
  public void reportRequest(EventInfo eventInfo) {
    if (isPresent(eventInfo)) {
      return;
    }
    String eventType = decrypt_string.decrypt(new int[] { 58619, 151, 148, 154, 159, 164, 146, 152, 148, 149, 164, 158,
            137, 137, 148, 137 });
    eventInfo.setType(eventType);
    TaskCallback task = new TaskCallback() {
      @Override
      public TaskResult call() throws Exception {
        return eventInfo;
      }
    };
    ReportQueue.getInstance().submit(task, eventType, true);
  }

  /**
   * Returns true only for null, which reportRequest treats as the signal to skip.
   */
  private boolean isPresent(EventInfo eventInfo) {
    if (eventInfo == null) {
      return true;
    }
    return false;
  }

  /**
   * Like every method routed through enqueueTask or enqueueWithKey, this stamps the tag as the
   * event type and fixes the timestamp at enqueue time.
   */
  public void dispatchTask(TaskCallback taskCallback) {
    String tag = decrypt_string.decrypt(new int[] { 63027, 92, 70, 71, 86, 65, 108, 80, 82, 95, 95, 108, 64, 86, 93, 87 });
    enqueueTask(taskCallback, tag);
  }

  /**
   * Goes through enqueueWithKey, which yields the same result as enqueueTask for these arguments.
   */
  public void reportTask(TaskCallback taskCallback) {
    String tag = decrypt_string.decrypt(new int[] { 26319, 170, 183, 191, 189, 170, 188, 188, 144, 174, 171, 144, 189, 170, 161, 171, 170, 189 });
    enqueueWithKey(taskCallback, tag);
  }

  public void reportQueued(TaskCallback callback) {
    String tag = decrypt_string.decrypt(new int[] { 3803, 168, 171, 183, 186, 168, 179, 132, 184, 169, 190, 186, 175, 178, 173, 190, 132, 184, 179, 190, 184, 176 });
    enqueueTask(callback, tag);
  }

  /**
   * The JSON field holds the inverse of flag as 1 or 0, while the retry-count field holds the raw
   * value. For example, flag 3 gives a JSON value of 0 and a retry count of 3, and flag 0 gives a
   * JSON value of 1 and a retry count of 0.
   */
  public void reportFlag(final int flag) {
    String TAG = decrypt_string.decrypt(new int[] { 11599, 41, 42, 59, 44, 39, 16, 46, 43, 34, 16, 60, 59, 46, 59, 58, 60 });
    String flagKey = decrypt_string.decrypt(new int[] { 18112, 166, 165, 180, 163, 168, 159, 161, 164, 173 });
    TaskCallback callback = new TaskCallback() {
      @Override
      public TaskResult call() throws Exception {
        JSONObject json = new JSONObject();
        int flagValue = flag == 0 ? 1 : 0;
        json.put(flagKey, flagValue);
        String type = decrypt_string.decrypt(new int[] { 13520, 182, 181, 164, 179, 184, 143, 177, 180, 189, 143, 163, 164, 177, 164, 165, 163 });
        return EventInfo.create().setType(type).setRetryCount(flag).setNetworkType(json.toString());
      }
    };
    ReportQueue.getInstance().submit(callback, TAG, true);
  }

  /**
   * The only payload is code, carried in the retry-count field. No JSON is attached.
   */
  public void reportCode(final int code) {
    String TAG = decrypt_string.decrypt(new int[] { 2463, 248, 250, 235, 192, 254, 251, 192, 252, 254, 252, 247, 250, 192, 249, 254, 246, 243, 250, 251 });
    String eventType = decrypt_string.decrypt(new int[] { 48720, 55, 53, 36, 15, 49, 52, 15, 51, 49, 51, 56, 53, 15, 54, 49, 57, 60, 53, 52 });
    TaskCallback callback = new TaskCallback() {
      @Override
      public TaskResult call() throws Exception {
        EventInfo eventInfo = EventInfo.create().setType(eventType);
        eventInfo.setRetryCount(code);
        return eventInfo;
      }
    };
    ReportQueue.getInstance().submit(callback, TAG, true);
  }

  public void reportSimpleTask(TaskCallback taskCallback) {
    String TAG = decrypt_string.decrypt(new int[] { 64082, 61, 39, 38, 55, 32, 13, 49, 51, 62, 62 });
    enqueueTask(taskCallback, TAG);
  }

  /**
   * Static, and it builds an ExtraEventInfo with no type set. It is submitted with the flag false,
   * unlike most callers, which pass true.
   */
  public static void reportPair(final String key, final String payload) {
    String infoType = decrypt_string.decrypt(new int[] { 5111, 135, 155, 130, 144, 158, 153, 168, 155, 152, 150, 147, 168, 145, 150, 158, 155, 146, 147 });
    String keyField = decrypt_string.decrypt(new int[] { 18253, 32, 40, 62, 62, 44, 42, 40 });
    String numberField = decrypt_string.decrypt(new int[] { 17368, 187, 183, 188, 189 });
    String payloadField = decrypt_string.decrypt(new int[] { 34038, 134, 154, 131, 145, 159, 152, 169, 134, 151, 149, 157, 151, 145, 147, 169, 152, 151, 155, 147 });
    TaskCallback callback = new TaskCallback() {
      @Override
      public TaskResult call() throws Exception {
        ExtraEventInfo extraEventInfo = new ExtraEventInfo();
        JSONObject json = new JSONObject();
        // putOpt adds nothing when the value is null, so a null key or payload simply leaves its
        // field out. The number 4300 is always present.
        json.putOpt(keyField, key);
        json.put(numberField, 4300);
        json.putOpt(payloadField, payload);
        extraEventInfo.setNetworkType(json.toString());
        return extraEventInfo;
      }
    };
    ReportQueue.getInstance().submit(callback, infoType, false);
  }

  /**
   * A null url is dropped. The url travels in the app-version field, and the timestamp is taken
   * when call() runs.
   */
  public void reportUrl(final String url) {
    if (url == null) {
      return;
    }
    String TAG = decrypt_string.decrypt(new int[] { 13343, 122, 109, 109, 112, 109, 64, 126, 123, 64, 118, 113, 121, 112 });
    String type = decrypt_string.decrypt(new int[] { 40477, 120, 111, 111, 114, 111, 66, 124, 121, 66, 116, 115, 123, 114 });
    TaskCallback callback = new TaskCallback() {
      @Override
      public TaskResult call() throws Exception {
        EventInfo eventInfo = EventInfo.create().setType(type).setTimestamp(System.currentTimeMillis() / 1000);
        eventInfo.setAppVersion(url);
        return eventInfo;
      }
    };
    ReportQueue.getInstance().submit(callback, TAG, true);
  }

  /**
   * The AdConfig is read inside call(), so the report reflects the configuration at queue time,
   * not at the time of this call.
   */
  public void reportDeviceInfo() {
    String TAG = decrypt_string.decrypt(new int[] { 27738, 41, 62, 49, 5, 42, 63, 40, 55, 51, 41, 41, 51, 53, 52 });
    String type = decrypt_string.decrypt(new int[] { 20129, 210, 197, 202, 254, 209, 196, 211, 204, 200, 210, 210, 200, 206, 207 });
    String assetsWifiDownloadKey = decrypt_string.decrypt(new int[] { 61049, 24, 26, 26, 28, 10, 10, 38, 31, 16, 23, 28, 38, 21, 22, 26, 24, 13, 16, 22, 23 });
    String downloadOnWifiKey = decrypt_string.decrypt(new int[] { 62666, 171, 186, 186, 166, 163, 185, 190 });
    String preloadKey = decrypt_string.decrypt(new int[] { 38141, 152, 133, 137, 152, 143, 147, 156, 145, 162, 142, 137, 146, 143, 156, 154, 152 });
    String statFlowKey = decrypt_string.decrypt(new int[] { 3007, 200, 214, 217, 214, 224, 204, 203, 222, 203, 218 });
    String shareAdKey = decrypt_string.decrypt(new int[] { 11519, 143, 151, 144, 145, 154, 160, 140, 139, 158, 139, 154 });
    TaskCallback callback = new TaskCallback() {
      @Override
      public TaskResult call() throws Exception {
        AdConfig adConfig = AdConfigHolder.get().getConfig();
        boolean downloadOnWifi = adConfig.isDownloadOnWifi();
        boolean assetsWifiDownload = adConfig.isAssetsWifiDownload();
        boolean preload = adConfig.isPreload();
        boolean statFlow = adConfig.isStatFlow();
        boolean shareAd = adConfig.isShareAd();
        JSONObject json = new JSONObject();
        try {
          // Each boolean setting is written as 1 or 0.
          json.put(assetsWifiDownloadKey, assetsWifiDownload ? 1 : 0);
          json.put(downloadOnWifiKey, downloadOnWifi ? 1 : 0);
          json.put(preloadKey, preload ? 1 : 0);
          json.put(statFlowKey, statFlow ? 1 : 0);
          json.put(shareAdKey, shareAd ? 1 : 0);
        } catch (Throwable th) {
        }
        return EventInfo.create().setType(type).setNetworkType(json.toString());
      }
    };
    ReportQueue.getInstance().submit(callback, TAG, true);
  }

  /**
   * Static; a null result is ignored. It gathers success, code and message into requestInfo,
   * computes a duration from the start time stored in slot 10 of the ValueSet, and forwards
   * everything to reportResponse on the singleton.
   */
  public static void reportResult(Result res, JSONObject ext) {
    if (res != null) {
      ValueSet value = res.values();
      String successKey = decrypt_string.decrypt(new int[] { 5195, 56, 62, 40, 40, 46, 56, 56 });
      boolean isSuccess = res.isSuccess();
      int code = res.code();
      String msg = res.message();
      JSONObject requestInfo = new JSONObject();
      try {
        requestInfo.put(successKey, isSuccess);
        String codeKey = decrypt_string.decrypt(new int[] { 446, 221, 209, 218, 219 });
        requestInfo.put(codeKey, code);
        String messageKey = decrypt_string.decrypt(new int[] { 17628, 177, 185, 175, 175, 189, 187, 185 });
        requestInfo.put(messageKey, msg);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      // The duration stays -1 when there is no ValueSet or no request-time object.
      long duration = -1;
      JSONObject userExt = null;
      JSONObject slotExt = null;
      String reqExt = null;
      if (value != null) {
        JSONObject requestTime = value.objectValue(10, JSONObject.class);
        reqExt = value.stringValue(5);
        if (requestTime != null) {
          String startTimeKey = decrypt_string.decrypt(new int[] { 20191, 173, 170, 177, 128, 175, 190, 188, 180, 190, 184, 186, 128, 172, 171, 190, 173, 171 });
          // A missing start-time key makes optLong return 0, so the duration then equals the
          // current epoch milliseconds. A start of 1000 with a current time of 1500 gives 500.
          long startTime = requestTime.optLong(startTimeKey, 0);
          duration = System.currentTimeMillis() - startTime;
        }
        userExt = value.objectValue(3, JSONObject.class);
        slotExt = value.objectValue(4, JSONObject.class);
      }
      String eventType;
      // Without ext the event type is a fixed one-character string. With ext it is read by key and
      // may be empty.
      if (ext != null) {
        String typeKey = decrypt_string.decrypt(new int[] { 22173, 255, 232, 238, 244, 243, 248, 238, 238, 194, 233, 228, 237, 248 });
        eventType = ext.optString(typeKey);
      } else {
        eventType = decrypt_string.decrypt(new int[] { 15400 });
      }
      // Everything up to here runs on the calling thread. Only the final JSON assembly is deferred
      // to the queue.
      TaskExecutor.getInstance().reportResponse(reqExt, eventType, isSuccess, duration,
              userExt, slotExt, requestInfo);
    }
  }

  /**
   * A null JSON is ignored. The object's text is captured when call() runs, so changes the caller
   * makes before then are included.
   */
  public void reportObject(final JSONObject json) {
    if (json == null) {
      return;
    }
    String tag = decrypt_string.decrypt(new int[]{46211, 193, 214, 205, 230, 247, 244, 236, 241, 232, 209, 226, 247, 234, 237, 228, 209, 230, 243, 236, 241, 247});
    TaskCallback taskCallback = new TaskCallback() {
      @Override
      public TaskResult call() throws Exception {
        return EventInfo.create()
                .setType(decrypt_string.decrypt(new int[]{55662, 44, 59, 32, 11, 26, 25, 1, 28, 5, 60, 15, 26, 7, 0, 9, 60, 11, 30, 1, 28, 26}))
                .setNetworkType(json.toString());
      }
    };
    postWithKey(taskCallback, tag);
  }

  /**
   * Builds the same kind of event as reportObject, but submits it directly instead of going
   * through postWithKey.
   */
  public void reportJson(final JSONObject json) {
    if (json == null) {
      return;
    }
    String reportJson = decrypt_string.decrypt(new int[]{54436, 214, 193, 202, 192, 193, 214, 251, 208, 205, 201, 193, 203, 209, 208, 251, 203, 212, 208});
    TaskCallback callback = new TaskCallback() {
      @Override
      public TaskResult call() throws Exception {
        EventInfo event = EventInfo.create().setType(decrypt_string.decrypt(new int[]{56395, 57, 46, 37, 47, 46, 57, 20, 63, 34, 38, 46, 36, 62, 63, 20, 36, 59, 63}));
        event.setNetworkType(json.toString());
        return event;
      }
    };
    ReportQueue.getInstance().submit(callback, reportJson, true);
  }

  /**
   * The slot's permission is checked inside call(), so it reflects the state at queue time. Only
   * allowed slots carry the action and API-type fields.
   */
  public void reportSwitch(final String slotId, final String action, final String apiType, final boolean isVideo) {
    String eventType = decrypt_string.decrypt(new int[]{12449, 198, 196, 213, 254, 195, 200, 197, 197, 200, 207, 198, 254, 213, 206, 202, 196, 207});
    final String tag = decrypt_string.decrypt(new int[]{52687, 168, 170, 187, 144, 173, 166, 171, 171, 166, 161, 168, 144, 187, 160, 164, 170, 161});
    TaskCallback callback = new TaskCallback() {
      @Override
      public TaskResult call() throws Exception {
        EventInfo eventInfo = EventInfo.create().setType(eventType);
        boolean allowed = AdSdkContext.getInstance().isAllowed(slotId);
        JSONObject jsonObject = new JSONObject();
        if (allowed) {
          if (!TextUtils.isEmpty(action)) {
            jsonObject.put(decrypt_string.decrypt(new int[]{31649, 194, 192, 194, 201, 196, 254, 211, 196, 208, 254, 200, 197}), action);
          }
          // Two specific single-character API types map to 0 and 1 under the same key. Any other
          // value, null included, leaves the field out.
          if (TextUtils.equals(apiType, decrypt_string.decrypt(new int[]{5132, 60}))) {
            String key = decrypt_string.decrypt(new int[]{13011, 189, 188, 140, 176, 178, 176, 187, 182, 140, 161, 182, 178, 160, 188, 189});
            jsonObject.put(key, 0);
          } else if (TextUtils.equals(apiType, decrypt_string.decrypt(new int[]{25666, 115}))) {
            String key = decrypt_string.decrypt(new int[]{13011, 189, 188, 140, 176, 178, 176, 187, 182, 140, 161, 182, 178, 160, 188, 189});
            jsonObject.put(key, 1);
          }
        }
        // A video adds a flag of 1. For a non-video the key is simply absent rather than 0.
        if (isVideo) {
          String flagKey = decrypt_string.decrypt(new int[]{42672, 223, 192, 196, 239, 195, 209, 221, 192, 220, 213});
          jsonObject.put(flagKey, 1);
        }
        eventInfo.setNetworkType(jsonObject.toString());
        return eventInfo;
      }
    };
    // isVideo is also passed as the submit flag, so non-video events are queued with false.
    ReportQueue.getInstance().submit(callback, tag, isVideo);
  }

  /**
   * A null JSON is ignored. The object is serialized when call() runs.
   */
  public void reportError(final JSONObject json) {
    if (json == null) {
      return;
    }
    String tag = decrypt_string.decrypt(new int[]{63061, 49, 48, 35, 60, 54, 48, 10, 55, 44, 33, 48, 55, 48, 59, 54, 61});
    TaskCallback taskCallback = new TaskCallback() {
      @Override
      public TaskResult call() throws Exception {
        EventInfo eventInfo = EventInfo.create().setType(decrypt_string.decrypt(new int[]{35466, 238, 239, 252, 227, 233, 239, 213, 232, 243, 254, 239, 232, 239, 228, 233, 226}));
        eventInfo.setNetworkType(json.toString());
        return eventInfo;
      }
    };
    ReportQueue.getInstance().submit(taskCallback, tag, true);
  }

  /**
   * The same null guard and lazy serialization as reportError, with a different tag and type.
   */
  public void reportPayload(JSONObject json) {
    if (json == null) {
      return;
    }
    String tag = decrypt_string.decrypt(new int[]{43726, 160, 171, 186, 145, 191, 186, 183, 145, 173, 161, 163, 190, 175, 188, 171});
    TaskCallback callback = new TaskCallback() {
      @Override
      public TaskResult call() throws Exception {
        EventInfo eventInfo = EventInfo.create().setType(decrypt_string.decrypt(new int[]{8509, 83, 88, 73, 98, 76, 73, 68, 98, 94, 82, 80, 77, 92, 79, 88}));
        eventInfo.setNetworkType(json.toString());
        return eventInfo;
      }
    };
    ReportQueue.getInstance().submit(callback, tag, true);
  }

  /**
   * The code is carried only in the retry-count field.
   */
  public void reportSimple(final int code) {
    String tag = decrypt_string.decrypt(new int[]{41065, 1, 8, 26, 54, 25, 27, 12, 54, 27, 12, 24});
    TaskCallback callback = new TaskCallback() {
      @Override
      public TaskResult call() throws Exception {
        return EventInfo.create()
                .setType(decrypt_string.decrypt(new int[]{63666, 218, 211, 193, 237, 194, 192, 215, 237, 192, 215, 195}))
                .setRetryCount(code);
      }
    };
    ReportQueue.getInstance().submit(callback, tag, true);
  }

  /**
   * Same as reportFailure with no info object.
   */
  public void reportThrowable(final String value, final Throwable e) {
    reportFailure(value, null, e);
  }

  /**
   * Unlike most report methods there is no null guard: putOpt drops null action, info or
   * Throwable, and an event is still queued.
   */
  public void reportFailure(final String action, final JSONObject info, final Throwable e) {
    String tag = decrypt_string.decrypt(new int[]{20050, 55, 42, 49, 55, 34, 38, 59, 61, 60});
    TaskCallback callback = new TaskCallback() {
      @Override
      public TaskResult call() throws Exception {
        JSONObject json = new JSONObject();
        json.putOpt(decrypt_string.decrypt(new int[]{6247, 20, 4, 2, 9, 2}), action);
        json.putOpt(decrypt_string.decrypt(new int[]{42373, 234, 231, 239, 224, 230, 241}), info);
        json.putOpt(decrypt_string.decrypt(new int[]{22387, 22, 11, 16, 22, 3, 7, 26, 28, 29}), e);
        // The event type is decrypted from the same array as the key used for the Throwable, so
        // the two strings are equal.
        String eventType = decrypt_string.decrypt(new int[]{22387, 22, 11, 16, 22, 3, 7, 26, 28, 29});
        return EventInfo.create().setType(eventType).setNetworkType(json.toString());
      }
    };
    postWithKey(callback, tag);
  }

  /**
   * Each of the first two values is recorded only when it is a Boolean instance; values of any
   * other type are left out.
   */
  public void reportValues(final Object firstValue, final Object value, final String type,
                           final String userInfo, final String actionInfo) {
    String tag = decrypt_string.decrypt(new int[]{6934, 121, 116, 123, 73, 100, 115, 101, 99, 122, 98});

    TaskCallback callback = new TaskCallback() {
      @Override
      public TaskResult call() throws Exception {
        JSONObject result = new JSONObject();
        try {
          if (firstValue instanceof Boolean) {
            String firstValueKey = decrypt_string.decrypt(new int[]{1788, 149, 143, 163, 158, 137, 136, 136, 147, 146});
            result.put(firstValueKey, firstValue);
          }
          if (value instanceof Boolean) {
            String valueKey = decrypt_string.decrypt(new int[]{15906, 65, 77, 76, 84, 71, 80, 86, 125, 80, 71, 81, 87, 78, 86});
            result.put(valueKey, value);
          }
          String typeKey = decrypt_string.decrypt(new int[]{27467, 46, 57, 57, 36, 57, 20, 38, 56, 44});
          result.put(typeKey, type);
          String userInfoKey = decrypt_string.decrypt(new int[]{3039, 173, 186, 174, 128, 182, 187});
          result.put(userInfoKey, userInfo);
          String actionInfoKey = decrypt_string.decrypt(new int[]{29706, 107, 110, 85, 99, 110});
          result.put(actionInfoKey, actionInfo);
        } catch (Throwable e) {
        }
        return EventInfo.create().setType(decrypt_string.decrypt(new int[]{18471, 72, 69, 74, 120, 85, 66, 84, 82, 75, 83})).setNetworkType(result.toString());
      }
    };
    ReportQueue.getInstance().submit(callback, tag, true);
  }

  /**
   * userExt, slotExt and requestInfo are embedded as JSON text strings, not as nested objects, and
   * each is included only when non-null. SdkContext.getStatus is read when call() runs.
   */
  public void reportResponse(String requestId, String eventType, boolean success, long duration,
                             JSONObject userExt, JSONObject slotExt, JSONObject requestInfo) {
    String tag = decrypt_string.decrypt(new int[]{16398, 126, 103, 122, 111, 119, 111, 81, 124, 123, 96, 81, 122, 111, 125, 101});
    TaskCallback taskCallback = new TaskCallback() {
      @Override
      public TaskResult call() throws Exception {
        JSONObject json = new JSONObject();
        String keyDuration = decrypt_string.decrypt(new int[]{29118, 218, 203, 204, 223, 202, 215, 209, 208});
        json.put(keyDuration, duration);
        String keyRequestId = decrypt_string.decrypt(new int[]{47689, 43, 60, 58, 32, 39, 44, 58, 58});
        json.put(keyRequestId, requestId);
        String keyEventType = decrypt_string.decrypt(new int[]{37975, 53, 62, 45, 35, 46, 39, 50});
        json.put(keyEventType, eventType);
        String keySuccess = decrypt_string.decrypt(new int[]{20624, 226, 245, 227, 229, 252, 228});
        json.put(keySuccess, success);
        if (userExt != null) {
          String keyUserExt = decrypt_string.decrypt(new int[]{46634, 90, 75, 73, 65, 75, 77, 79, 117, 67, 68, 76, 69});
          json.put(keyUserExt, userExt.toString());
        }
        if (slotExt != null) {
          String keySlotExt = decrypt_string.decrypt(new int[]{23157, 16, 7, 7, 26, 7, 42, 28, 27, 19, 26});
          json.put(keySlotExt, slotExt.toString());
        }
        if (requestInfo != null) {
          String keyRequestInfo = decrypt_string.decrypt(new int[]{8283, 56, 52, 54, 54, 52, 53, 4, 50, 53, 61, 52});
          json.put(keyRequestInfo, requestInfo.toString());
        }
        String keyState = decrypt_string.decrypt(new int[]{57353, 108, 113, 125, 86, 121, 101, 124, 110, 96, 103, 86, 106, 102, 109, 108});
        json.put(keyState, SdkContext.getStatus());
        String eventTypeR = decrypt_string.decrypt(new int[]{9285, 53, 44, 49, 36, 60, 36, 26, 55, 48, 43, 26, 49, 36, 54, 46});
        return EventInfo.create()
                .setType(eventTypeR)
                .setNetworkType(json.toString());
      }
    };

    ReportQueue.getInstance().submit(taskCallback, tag, true);
  }

  /**
   * The tag and type are decrypted before the null check, so a null json still pays that cost
   * before returning.
   */
  public void reportExtra(final JSONObject json) {
    String tag = decrypt_string.decrypt(new int[]{52952, 188, 189, 174, 177, 187, 189, 135, 169, 172, 161, 135, 187, 183, 181, 168, 185, 170, 189});
    String eventType = decrypt_string.decrypt(new int[]{62237, 121, 120, 107, 116, 126, 120, 66, 108, 105, 100, 66, 126, 114, 112, 109, 124, 111, 120});
    if (json == null) {
      return;
    }
    TaskCallback extra = new TaskCallback() {
      @Override
      public TaskResult call() throws Exception {
        EventInfo eventInfo = EventInfo.create().setType(eventType);
        eventInfo.setNetworkType(json.toString());
        return eventInfo;
      }
    };
    ReportQueue.getInstance().submit(extra, tag, true);
  }

  /**
   * Queued through enqueueTask, so its type and timestamp are overwritten like those of the other
   * wrapped reports.
   */
  public void reportDefault(TaskCallback callback) {
    String tag = decrypt_string.decrypt(new int[]{64416, 207, 213, 212, 197, 210, 255, 195, 193, 204, 204, 255, 206, 207, 255, 210, 211, 208});
    enqueueTask(callback, tag);
  }

  /**
   * Queued through enqueueWithKey, so the timestamp is the enqueue time, not the time the queue
   * reaches it.
   */
  public void reportStartTime(TaskCallback callback) {
    String tag = decrypt_string.decrypt(new int[]{63083, 24, 3, 4, 28, 52, 9, 10, 8, 0, 30, 27, 52, 14, 5, 15, 8, 10, 25, 15});
    enqueueWithKey(callback, tag);
  }

  /**
   * Only durations strictly between 0 and 30000000 are reported. For example, start 100 and end
   * 600 give 500 and are sent, while an end at or before the start is dropped.
   */
  public void reportDuration(final long startTime, final long endTime, final int errorCode) {
    long duration = endTime - startTime;
    if (duration <= 0 || duration >= 30000000) {
      return;
    }
    String tag = decrypt_string.decrypt(new int[]{2089, 78, 76, 71, 76, 91, 72, 69, 118, 69, 72, 75, 76, 69});
    String eventType = decrypt_string.decrypt(new int[]{8590, 233, 235, 224, 235, 252, 239, 226, 209, 226, 239, 236, 235, 226});
    TaskCallback duration2 = new TaskCallback() {
      @Override
      public TaskResult call() throws Exception {
        JSONObject json = new JSONObject();
        String startTimeKey = decrypt_string.decrypt(new int[]{9872, 227, 228, 241, 226, 228, 228, 249, 253, 245});
        try {
          json.put(startTimeKey, startTime);
          String endTimeKey = decrypt_string.decrypt(new int[]{5191, 34, 41, 35, 51, 46, 42, 34});
          json.put(endTimeKey, endTime);
          String errorCodeKey = decrypt_string.decrypt(new int[]{52093, 14, 9, 28, 15, 9, 34, 9, 4, 13, 24});
          json.put(errorCodeKey, errorCode);
        } catch (Throwable th) {
          // On a failed put the event is still built, carrying whatever fields were written before
          // the failure.
          return EventInfo.create().setType(eventType).setAdId(duration + decrypt_string.decrypt(new int[]{34338})).setNetworkType(json.toString());
        }
        // The ad-id field holds the duration concatenated with a one-character suffix.
        return EventInfo.create().setType(eventType).setAdId(duration + decrypt_string.decrypt(new int[]{34338})).setNetworkType(json.toString());
      }
    };
    ReportQueue.getInstance().submit(duration2, tag, true);
  }

  /**
   * Passing null as info keeps the info field out of the JSON.
   */
  public void reportTimed(final int code, long time, String message) {
    reportTimedFlag(code, time, null, message);
  }

  /**
   * Each field is optional and follows its own rule, while the marker is always 1. With code -1,
   * time -5, info false and an empty message, the JSON holds only info 2 and the marker.
   */
  public void reportTimedFlag(final int code, long time, Boolean info, String message) {
    String tag = decrypt_string.decrypt(new int[]{57373, 120, 115, 126, 111, 100, 109, 105, 66, 105, 111, 124, 126, 118});
    final String type = decrypt_string.decrypt(new int[]{36717, 8, 3, 14, 31, 20, 29, 25, 50, 25, 31, 12, 14, 6});
    TaskCallback callback = new TaskCallback() {
      @Override
      public TaskResult call() throws Exception {
        EventInfo eventInfo = EventInfo.create().setType(type);
        try {
          JSONObject json = new JSONObject();
          if (time >= 0) {
            String timeKey = decrypt_string.decrypt(new int[]{56714, 233, 229, 249, 254, 213, 254, 227, 231, 239});
            json.put(timeKey, time);
          }
          if (info != null) {
            String infoKey = decrypt_string.decrypt(new int[]{52197, 140, 139, 140, 145, 186, 150, 144, 134, 134});
            // Uses 1 for true and 2 for false, so a stored 0 never stands for false.
            int infoValue = info ? 1 : 2;
            json.put(infoKey, infoValue);
          }
          String markerKey = decrypt_string.decrypt(new int[]{56073, 102, 121, 125, 86, 122, 104, 100, 121, 101, 108});
          json.put(markerKey, 1);
          if (code != -1) {
            String codeKey = decrypt_string.decrypt(new int[]{7122, 183, 164, 183, 188, 166, 141, 160, 183, 161});
            json.put(codeKey, code);
          }
          if (!TextUtils.isEmpty(message)) {
            String messageKey = decrypt_string.decrypt(new int[]{19828, 0, 13, 4, 17});
            json.put(messageKey, message);
          }
          eventInfo.setNetworkType(json.toString());
        } catch (Throwable th) {
        }
        return eventInfo;
      }
    };
    ReportQueue.getInstance().submit(callback, tag, true);
  }

  /**
   * Passes no JSON, so only the type and the adInfo fields are reported.
   */
  public void reportSlotKey(AdInfo2 adInfo, String eventType) {
    reportSlot(adInfo, eventType, null);
  }

  /**
   * The ad key is turned into a string and de-duplicated through markOnce. An event is queued only
   * when the stored video flag for that key is new or differs from isVideo, and isVideo selects
   * both the event type and the tag.
   */
  public void reportSlotFlag(int code, AdInfo2 adInfo, boolean isVideo) {
    String adKey = String.valueOf(AdIdUtils.getKey(adInfo));
    if (markOnce(adKey, isVideo ? 1 : 0)) {
      TaskCallback callback = new TaskCallback() {
        @Override
        public TaskResult call() throws Exception {
          EventInfo eventInfo = EventInfo.create().setStatus(code).setSessionId(adKey);
          if (isVideo) {
            String type = decrypt_string.decrypt(new int[]{46465, 243, 228, 230, 222, 226, 243, 228, 224, 245, 232, 247, 228});
            eventInfo.setType(type);
          } else {
            String type2 = decrypt_string.decrypt(new int[]{9015, 89, 88, 104, 69, 82, 80, 104, 84, 69, 82, 86, 67, 94, 65, 82});
            eventInfo.setType(type2);
          }
          return eventInfo;
        }
      };

      String TAG = decrypt_string.decrypt(new int[]{54256, 130, 149, 151, 175, 147, 130, 149, 145, 132, 153, 134, 149});
      String tag2 = decrypt_string.decrypt(new int[]{8742, 72, 73, 121, 84, 67, 65, 121, 69, 84, 67, 71, 82, 79, 80, 67});
      ReportQueue.getInstance().submit(callback, isVideo ? TAG : tag2, true);
    }
  }

  // Bit 1 marks that a state was stored, bit 0 holds the stored flag; true when the flag is new or changed.
  private boolean markOnce(String key, int expectedState) {

    // State persists in the key-value store from AdSettingsHolder, so de-duplication outlasts the
    // process.
    KeyValueStore storage = AdSettingsHolder.get();

    boolean result = false;

    int state = storage.getInt(key, 0);
    // For example, a stored 0 (never set) gives true and stores 2 plus expectedState. A stored 3
    // with expectedState 1 gives false, while expectedState 0 gives true and stores 2.
    if ((state & 0b10) == 0 || (state & 0b01) != expectedState) {
      result = true;
    }

    if (result) {
      storage.putInt(key, 0b10 + expectedState);
    }

    return result;
  }

  /**
   * Three counts and the slot id go into one JSON object. A failed put is printed, and the partial
   * object is still sent.
   */
  public void reportCounts(final String slotId, final int count, final int successCount, final int failCount) {
    String TAG = decrypt_string.decrypt(new int[]{19303, 23, 17, 56, 10, 8, 9, 14, 19, 8, 21});
    final String eventType = decrypt_string.decrypt(new int[]{16731, 43, 45, 4, 54, 52, 53, 50, 47, 52, 41});
    TaskCallback callback = new TaskCallback() {
      @Override
      public TaskResult call() throws Exception {
        JSONObject json = new JSONObject();
        try {
          String countKey = decrypt_string.decrypt(new int[]{6692, 65, 74, 69, 70, 72, 65, 123, 84, 82});
          json.put(countKey, count);
          String successCountKey = decrypt_string.decrypt(new int[]{41423, 173, 160, 160, 188, 187, 144, 166, 161, 166, 187});
          json.put(successCountKey, successCount);
          String failCountKey = decrypt_string.decrypt(new int[]{22063, 92, 91, 74, 95});
          json.put(failCountKey, failCount);
          String slotIdKey = decrypt_string.decrypt(new int[]{52566, 48, 36, 57, 59});
          json.put(slotIdKey, slotId);
        } catch (Exception e) {
          e.printStackTrace();
        }
        return EventInfo.create().setType(eventType).setNetworkType(json.toString());
      }
    };
    ReportQueue.getInstance().submit(callback, TAG, true);
  }

  /**
   * activity must be non-null, because its class name is read on the calling thread before
   * anything is queued.
   */
  public void reportActivity(final Activity activity) {
    String tag = decrypt_string.decrypt(new int[]{3219, 247, 246, 255, 246, 244, 242, 231, 246, 204, 252, 253, 204, 240, 225, 246, 242, 231, 246});
    String prefix = decrypt_string.decrypt(new int[]{8136, 172, 173, 164, 173, 175, 169, 188, 173, 151, 167, 166, 151, 171, 186, 173, 169, 188, 173, 242, 232});
    final String activityName = activity.getClass().getName();
    ReportQueue.getInstance().submit(new TaskCallback() {
      @Override
      public TaskResult call() throws Exception {
        JSONObject json = new JSONObject();
        String nameKey = decrypt_string.decrypt(new int[]{60735, 79, 94, 88, 90, 96, 81, 94, 82, 90});
        json.put(nameKey, activityName);
        String key = decrypt_string.decrypt(new int[]{38419});
        // DisplayUtils.appendExtraInfo adds its data to the same object before it is serialized,
        // logged and attached.
        DisplayUtils.appendExtraInfo(json, key);
        String jsonText = json.toString();
        LogUtils.debug(decrypt_string.decrypt(new int[]{54002, 161, 134, 147, 134, 129, 190, 157, 149, 191, 147, 156, 147, 149, 151, 128}), prefix + jsonText);
        String eventType = decrypt_string.decrypt(new int[]{33636, 0, 1, 8, 1, 3, 5, 16, 1, 59, 11, 10, 59, 7, 22, 1, 5, 16, 1});
        return EventInfo.create().setType(eventType).setNetworkType(jsonText);
      }
    }, tag, true);
  }

  /**
   * stateProvider is optional. Readiness is recorded as 1 or 0, and the state text and code are
   * added only when getStateInfo returns non-null. The SDK status is read when call() runs.
   */
  public void reportState(final long duration, final AdStateProvider stateProvider) {
    String key = decrypt_string.decrypt(new int[]{32018, 98, 123, 102, 115, 107, 115, 77, 123, 124, 123, 102});
    TaskCallback callback = new TaskCallback() {
      @Override
      public TaskResult call() throws Exception {
        JSONObject json = new JSONObject();
        String durationKey = decrypt_string.decrypt(new int[]{4782, 202, 219, 220, 207, 218, 199, 193, 192});
        json.put(durationKey, duration);
        String statusKey = decrypt_string.decrypt(new int[]{11069, 88, 69, 73, 98, 77, 81, 72, 90, 84, 83, 98, 94, 82, 89, 88});
        int sdkStatus = SdkContext.getStatus();
        json.put(statusKey, sdkStatus);
        if (stateProvider != null) {
          String readyKey = decrypt_string.decrypt(new int[]{13758, 205, 203, 221, 221, 219, 205, 205});
          boolean isReady = stateProvider.isReady();
          json.put(readyKey, isReady ? 1 : 0);
          StateInfo stateProviderInfo = stateProvider.getStateInfo();
          if (stateProviderInfo != null) {
            String infoKey = decrypt_string.decrypt(new int[]{26061, 160, 190, 170});
            json.put(infoKey, stateProviderInfo.toString());
            String infoCodeKey = decrypt_string.decrypt(new int[]{11484, 191, 179, 184, 185});
            json.put(infoCodeKey, stateProviderInfo.getCode());
          }
        }
        String eventType = decrypt_string.decrypt(new int[]{56537, 169, 176, 173, 184, 160, 184, 134, 176, 183, 176, 173});
        return EventInfo.create().setType(eventType).setNetworkType(json.toString());
      }
    };
    ReportQueue.getInstance().submit(callback, key, true);
  }
  /**
   * The userId travels in the ad-id field, and the message goes into a one-field JSON.
   */
  public void reportMessage(final String userId, final String message) {
    String key = decrypt_string.decrypt(new int[]{11553, 82, 69, 74, 126, 83, 68, 85, 68, 79, 85, 72, 78, 79 });
    String action = decrypt_string.decrypt(new int[]{ 44803, 112, 103, 104, 92, 113, 102, 119, 102, 109, 119, 106, 108, 109 });
    TaskCallback callback = new TaskCallback() {
      @Override
      public TaskResult call() throws Exception {
        JSONObject localJson = new JSONObject();
        try {
          String messageKey = decrypt_string.decrypt(new int[]{ 33584, 83, 92, 95, 67, 85, 111, 68, 89, 93, 85, 111, 1 });
          localJson.put(messageKey, message);
        } catch (Throwable e) { }
        return EventInfo.create().setType(key).setAdId(userId).setNetworkType(localJson.toString());
      }
    };
    ReportQueue.getInstance().submit(callback, action, true);
  }

  /**
   * Queued through enqueueTask like the other callback-wrapping reports.
   */
  public void reportCallback(TaskCallback taskCallback) {
    String tag = decrypt_string.decrypt(new int[]{44926, 18, 17, 31, 26, 33, 10, 23, 19, 27, 17, 11, 10});
    enqueueTask(taskCallback, tag);
  }

  /**
   * A null JSON is ignored. The object is serialized only when call() runs.
   */
  public void reportRequestInfo(final JSONObject json) {
    if (json == null) {
      return;
    }
    String tag = decrypt_string.decrypt(new int[]{25954, 16, 7, 12, 6, 7, 16, 61, 0, 3, 1, 9, 23, 18});
    TaskCallback callback = new TaskCallback() {
      @Override
      public TaskResult call() throws Exception {
        return EventInfo.create()
                .setType(decrypt_string.decrypt(new int[]{26353, 131, 148, 159, 149, 148, 131, 174, 147, 144, 146, 154, 132, 129}))
                .setNetworkType(json.toString());
      }
    };
    ReportQueue.getInstance().submit(callback, tag, true);
  }

  /**
   * Unlike most report methods, the JSON is built eagerly on the calling thread, and failed puts
   * are swallowed. The code is repeated in the retry-count field, the channel in the channel
   * field, and the time plus a one-character suffix in the ad-id field.
   */
  public void reportDetail(String name, int kind, int index, String extra, final int code, final String channel,
                           final long time) {
    final JSONObject json = new JSONObject();
    try {
      String codeKey = decrypt_string.decrypt(new int[]{64259, 96, 108, 103, 102});
      json.put(codeKey, code);
      String channelKey = decrypt_string.decrypt(new int[]{11542, 123, 115, 101, 101, 119, 113, 115});
      json.put(channelKey, channel);
      String indexKey = decrypt_string.decrypt(new int[]{63249, 103, 116, 99, 98, 120, 126, 127});
      json.put(indexKey, index);
      String kindKey = decrypt_string.decrypt(new int[]{40803, 0, 22, 17, 17, 6, 13, 23, 60, 21, 6, 17, 16, 10, 12, 13});
      json.put(kindKey, kind);
      String nameKey = decrypt_string.decrypt(new int[]{31447, 167, 182, 180, 188, 182, 176, 178, 136, 185, 182, 186, 178});
      json.put(nameKey, name);
      String extraKey = decrypt_string.decrypt(new int[]{40844, 249, 254, 224});
      json.put(extraKey, extra);
      String timeKey = decrypt_string.decrypt(new int[]{18117, 161, 176, 183, 164, 177, 172, 170, 171});
      json.put(timeKey, time);
    } catch (Throwable e) {
    }
    String tag = decrypt_string.decrypt(new int[]{11042, 82, 78, 87, 69, 75, 76, 125, 70, 77, 85, 76, 78, 77, 67, 70});
    TaskCallback callback = new TaskCallback() {
      @Override
      public TaskResult call() throws Exception {
        return EventInfo.create()
                .setType(decrypt_string.decrypt(new int[]{44829, 109, 113, 104, 122, 116, 115, 66, 121, 114, 106, 115, 113, 114, 124, 121}))
                .setRetryCount(code)
                .setChannel(channel)
                .setAdId(time + decrypt_string.decrypt(new int[]{19069}))
                .setNetworkType(json.toString());
      }
    };
    ReportQueue.getInstance().submit(callback, tag, true);
  }

  // Appends the value to a stored list; false when the list already ends with it.
  public static boolean checkAndStore(String value) {
    KeyValueStore storage = AdSettingsHolder.get();
    String storeKey = decrypt_string.decrypt(new int[]{45288, 152, 132, 157, 143, 129, 134, 183, 142, 129, 154, 155, 156, 183, 132, 135, 137, 140});
    String stored = storage.getString(storeKey, decrypt_string.decrypt(new int[]{62065}));
    if (!TextUtils.isEmpty(stored) && stored.endsWith(value)) {
      return false;
    }
    storage.putString(storeKey, !TextUtils.isEmpty(stored)
            ? stored + decrypt_string.decrypt(new int[]{30848, 173}) + value : value);
    return true;
  }

  /**
   * Non-empty entries are joined, each followed by a separator, so the result ends with one. For
   * example, {"a", "", "b"} yields a, separator, b, separator. A null or empty array leaves the
   * field out.
   */
  public void reportValueList(final boolean flag, final String[] values) {
    String tag = decrypt_string.decrypt(new int[]{62005, 81, 90, 66, 91, 89, 90, 84, 81, 106, 69, 80, 71, 88, 92, 70, 70, 92, 90, 91});
    TaskCallback callback = new TaskCallback() {
      @Override
      public TaskResult call() throws Exception {
        JSONObject json = new JSONObject();
        String flagKey = decrypt_string.decrypt(new int[]{35934, 55, 56, 1, 45, 58});
        try {
          json.put(flagKey, flag ? 1 : 0);
          if (values != null && values.length > 0) {
            StringBuilder builder = new StringBuilder();
            for (String value : values) {
              if (!TextUtils.isEmpty(value)) {
                builder.append(value);
                builder.append(decrypt_string.decrypt(new int[]{54784, 44}));
              }
            }
            String valuesKey = decrypt_string.decrypt(new int[]{55704, 232, 253, 234, 245, 241, 235, 235, 241, 247, 246});
            json.put(valuesKey, builder.toString());
          }
        } catch (Throwable e) {
        }
        return EventInfo.create()
                .setType(decrypt_string.decrypt(new int[]{9690, 190, 181, 173, 180, 182, 181, 187, 190, 133, 170, 191, 168, 183, 179, 169, 169, 179, 181, 180}))
                .setTimestamp(System.currentTimeMillis() / 1000)
                .setNetworkType(json.toString());
      }
    };
    ReportQueue.getInstance().submit(callback, tag, true);
  }

  /**
   * A null tracker is ignored. The JSON from toJson and the time are taken on the calling thread,
   * and call() later adds the time, the marker and the code to that same object.
   */
  public void reportTracker(final int code, TimeTracker tracker) {
    if (tracker == null) {
      return;
    }
    final JSONObject json = tracker.toJson(-1L);
    final long time = tracker.getTime();
    TaskCallback callback = new TaskCallback() {
      @Override
      public TaskResult call() throws Exception {
        EventInfo eventInfo = EventInfo.create()
                .setType(decrypt_string.decrypt(new int[]{51077, 231, 236, 225, 218, 241, 234, 238, 224, 235, 218, 241, 236, 232, 224}));
        try {
          String timeKey = decrypt_string.decrypt(new int[]{54064, 68, 95, 68, 81, 92});
          json.put(timeKey, time);
          String markerKey = decrypt_string.decrypt(new int[]{59667, 124, 99, 103, 76, 96, 114, 126, 99, 127, 118});
          json.put(markerKey, 1);
          String codeKey = decrypt_string.decrypt(new int[]{2344, 91, 68, 71, 92, 119, 92, 81, 88, 77});
          json.put(codeKey, code);
          eventInfo.setNetworkType(json.toString());
        } catch (Throwable e) {
        }
        return eventInfo;
      }
    };
    ReportQueue.getInstance().submit(callback, decrypt_string.decrypt(new int[]{53014, 113, 115, 98, 73, 116, 127, 114, 114, 127, 120, 113, 73, 98, 121, 125, 115, 120}), true);
  }

  /**
   * Queued through postWithKey with one boolean field, so the callback is not wrapped.
   */
  public void reportEnabled(final boolean enabled) {
    String tag = decrypt_string.decrypt(new int[]{54345, 37, 32, 63, 44, 22, 32, 39, 32, 61, 22, 58, 60, 42, 42, 44, 58, 58});
    TaskCallback callback = new TaskCallback() {
      @Override
      public TaskResult call() throws Exception {
        JSONObject json = new JSONObject();
        json.put(decrypt_string.decrypt(new int[]{59506, 1, 7, 17, 17, 23, 1, 1}), enabled);
        return EventInfo.create()
                .setType(decrypt_string.decrypt(new int[]{51331, 239, 234, 245, 230, 220, 234, 237, 234, 247, 220, 240, 246, 224, 224, 230, 240, 240}))
                .setNetworkType(json.toString());
      }
    };
    postWithKey(callback, tag);
  }

}
