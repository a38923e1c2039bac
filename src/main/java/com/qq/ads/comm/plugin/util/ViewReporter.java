/*
 * Collects data about an ad's view and sends it out: view and screen size as an event, and base64
 * WebP screenshots with JSON view-tree snapshots as a report. The visibility entry points
 * (reportVisible, reportExposure) and the click entry points (reportClick, reportTarget) read a
 * per-position config string through loadConfig. scheduleConfigCheck throttles calls using the
 * shared lastReportTime and reportIntervalMs, parses the config on the scheduler, and hands
 * accepted requests to postReport, which queues a ReportTask. buildReport assembles the payload
 * that sendReport posts. Views are held by WeakReference so that pending tasks do not keep them
 * alive.
 */
package com.qq.ads.comm.plugin.util;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.common.decrypt_string;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import yaq.gdtadv;

import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.http.QuicResponse;
import com.qq.e.comm.plugin.http.RequestParams;
import com.qq.e.comm.plugin.config4.AdCallback;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.request2.RequestErrorHandler;
import com.qq.e.comm.plugin.report.ReportSender;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.data.ConfigReader;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.storage.ReportParams;

public class ViewReporter {

    /**
     * Time in ms of the last call that passed the throttle, shared by every ad and thread. It
     * starts at 0, so the first call always passes.
     */
    private static final AtomicLong lastReportTime = new AtomicLong(0L);
    /**
     * Minimum gap between accepted config checks. Each parsed config overwrites it, so one ad's
     * config throttles all later calls.
     */
    private static final AtomicLong reportIntervalMs = new AtomicLong(60_000L); // 默认 1 分钟
    /**
     * Cached screen width/height pair, null until reportDelayed or a caller sets it.
     */
    private static Pair<Integer, Integer> screenSize;

    public static Bitmap captureView(View view) {
        return getViewBitmap(view);
    }

    public static Pair getScreenSize() {
        return screenSize;
    }

    public static Pair setScreenSize(Pair pair) {
        screenSize = pair;
        return screenSize;
    }

    /**
     * Quality is passed to Bitmap.compress, which takes 0 to 100. Base64.DEFAULT inserts line
     * breaks into the output. A null bitmap throws here.
     */
    private static String encodeBitmap(int quality, Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.WEBP, quality, bos);
        return Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
    }

    /**
     * First tries the key qualified by the ad item through ConfigReader.buildKey, then the plain
     * key, both for the ad's position. The result is null or empty when neither is set.
     */
    private static String loadConfig(String key, AdInfo3 adInfo) {
        String typedKey = ConfigReader.buildKey(key, adInfo.getAdItem());
        String value = ServiceLocator.getInstance().getConfigReader().getStringOr(typedKey, adInfo.getPosId(), null);
        if (TextUtils.isEmpty(value)) {
            value = ServiceLocator.getInstance().getConfigReader().getStringOr(key, adInfo.getPosId(), null);
        }
        return value;
    }

    public static JSONArray serializeViewTree(View view, View target) throws Throwable {
        return serializeChildren(view, target);
    }

    public static JSONObject serializeViewWithParents(View view, JSONArray children, View target) throws Throwable {
        return serializeParents(view, children, target);
    }

    public static void reportViewInfo(Bitmap bitmap, int quality, AdInfo3 adInfo, String tag, Boolean state, JSONObject attachment, String extraJson, int reportKey) {
        buildReport(bitmap, quality, adInfo, tag, state, attachment, extraJson, reportKey);
    }

    public static void reportExposure(View view, AdInfo3 adInfo) {
        // Exposure uses a fixed 2-second delay for both the size event and the config check.
        reportVisible(view, adInfo, 2);
    }

    /**
     * Only runs for primary- or secondary-type ads, and only when the position's config int equals
     * 1; the default of 0 turns it off. The delay is in seconds, converted to ms for postDelayed
     * on the view's own handler.
     */
    private static void reportDelayed(View view, AdInfo3 adInfo, int delaySeconds) {
        AdItem2 adItem2 = adInfo.getAdItem();
        if (!adItem2.isPrimaryType() && !adItem2.isSecondaryType()) {
            return;
        }
        ConfigReader configReader = ServiceLocator.getInstance().getConfigReader();
        String posId = adInfo.getPosId();
        int mode = configReader.getInt(decrypt_string.decrypt(new int[]{11312, 66, 85, 67, 89, 95, 94}), posId, 0);
        if (mode != 1) {
            return;
        }
        WeakReference<View> weakView = new WeakReference<>(view);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                View targetView = weakView.get();
                // The view was collected before the delay ran, so nothing is reported.
                if (targetView == null) {
                    return;
                }
                Integer width = targetView.getWidth();
                Pair screenSize = getScreenSize();
                // On the first use the size comes from EventSender and is cached for later calls.
                // That pair must be non-null, or reading first/second below throws.
                if (getScreenSize() == null) {
                    screenSize = EventSender.getScreenSize();
                    setScreenSize(screenSize);
                }
                ReportParams params = new ReportParams()
                        .put(decrypt_string.decrypt(new int[]{18453, 98}), width)
                        .put(decrypt_string.decrypt(new int[]{26982, 14}), targetView.getHeight())
                        .put(decrypt_string.decrypt(new int[]{773, 97, 109}), screenSize.first)
                        .put(decrypt_string.decrypt(new int[]{31371, 239, 252}), screenSize.second);
                // Event 1402003 carries the ad's report info, the view's width and height, and the
                // screen pair.
                EventReporter.report(1402003, ReportInfo.fromAd(adInfo), null, null, params);
            }
        }, (long) delaySeconds * 1000);
    }

    /**
     * Throttle example: with a 60000 ms interval and the last stamp at t, a call at t+30s returns
     * at once, while a call at t+61s passes and becomes the new stamp.
     */
    private static void scheduleConfigCheck(View view, AdInfo3 adInfo, int delaySeconds, String configJson, String tag, View target) {
        long currentMs = System.currentTimeMillis();
        long last = lastReportTime.get();
        if (currentMs - last < reportIntervalMs.get()) {
            return;
        }
        // The stamp is set before the config is parsed, so a config that later turns reporting off
        // still blocks calls for the whole interval.
        lastReportTime.set(currentMs);
        WeakReference<View> weakView = new WeakReference<>(view);
        WeakReference<View> weakTarget = new WeakReference<>(target);
        ThreadPools.scheduler.schedule(new Runnable() {
            @Override
            public void run() {
                // Defaults kept when the config is not valid JSON; level 0 then stops the task.
                int level = 0;
                String matchId = decrypt_string.decrypt(new int[]{45145});
                String extraValue = matchId;
                int limit = 60;
                try {
                    JSONObject json = new JSONObject(configJson);
                    level = json.optInt(decrypt_string.decrypt(new int[]{55308, 125, 121, 109, 96, 101, 120, 117}));
                    extraValue = json.optString(decrypt_string.decrypt(new int[]{46845, 137, 156, 142, 150, 162, 148, 153}));
                    String matchKey = decrypt_string.decrypt(new int[]{5991, 19, 14, 3});
                    matchId = json.optString(matchKey);
                    // The limit defaults to 60 when the key is missing.
                    limit = json.optInt(decrypt_string.decrypt(new int[]{22177, 194, 206, 215, 196, 211, 254, 205, 200, 204, 200, 213}), 60);
                    // The config gives minutes, defaulting to 1. For example, 5 becomes 5*60*1000
                    // = 300000 ms. This happens whenever the JSON parses, even if reporting is
                    // then skipped.
                    long newInterval = json.optInt(decrypt_string.decrypt(new int[]{43235, 147, 134, 145, 138, 140, 135}), 1) * 60 * 1000L;
                    reportIntervalMs.set(newInterval);
                } catch (JSONException je) {
                    // 配置无法解析时 level 保持为 0，不上报
                }
                // A level of 0 or below means reporting is off for this config.
                if (level <= 0) {
                    return;
                }
                // A missing match id gives an empty string and matches every ad. A non-empty one
                // restricts the report to the ad whose id is equal.
                if (!TextUtils.isEmpty(matchId) && !matchId.equals(adInfo.getAdId())) {
                    return;
                }
                dispatchReport(weakView, adInfo, tag, level, extraValue, limit, weakTarget);
            }
        }, delaySeconds, TimeUnit.SECONDS);
    }

    public static void reportClick(View view, AdInfo3 adInfo, String tag) {
        // A click has no marked target, so no view-tree node gets the target flag.
        reportTarget(view, adInfo, tag, (View) null);
    }

    /**
     * No config value for this key means nothing is scheduled. Otherwise the check runs with no
     * delay.
     */
    public static void reportTarget(View view, AdInfo3 adInfo, String tag, View target) {
        String configKey = decrypt_string.decrypt(new int[]{4795, 201, 218, 223, 200, 200, 216});
        String value = loadConfig(configKey, adInfo);
        if (TextUtils.isEmpty(value)) {
            return;
        }
        scheduleConfigCheck(view, adInfo, 0, value, tag, target);
    }

    public static void dispatchReport(WeakReference weakView, AdInfo3 adInfo, String tag, int level, String extraValue, int limit, WeakReference weakTarget) {
        postReport(weakView, adInfo, tag, level, extraValue, limit, weakTarget);
    }

    private static void sendReport(JSONObject reportData, AdInfo3 adInfo) {
        // Report type 1011. Responses are ignored, and a failure only logs value 9700002 with the
        // failure status.
        ReportSender.send(1011, reportData, new AdCallback(adInfo.getPosId(), adInfo.getAdItem(), null), new RequestErrorHandler() {
            @Override
            public void onResponse(RequestParams requestParams, QuicResponse quicResponse) {
            }

            @Override
            public void onFailure(RequestParams requestParams, int status, Exception exception) {
                EventReporter.reportValue(9700002, null, Integer.valueOf(status));
            }
        });
    }

    private static Bitmap getViewBitmap(View view) {
        // The result is cast, so anything other than a Bitmap returned here throws
        // ClassCastException.
        return (Bitmap) gdtadv.getobjresult(438, 1, view);
    }

    /**
     * Returns the live shared counter, so a caller can read or change the throttle for every ad.
     */
    public static AtomicLong getReportIntervalMs() {
        return reportIntervalMs;
    }

    /**
     * Walks depth-first, building each child's subtree before its own node. A non-ViewGroup input
     * gives an empty array, and leaf children get null. Example: a FrameLayout holding a TextView
     * and a LinearLayout with one ImageView gives two objects, the second with a one-element
     * children array.
     */
    private static JSONArray serializeChildren(View view, View target) throws Throwable {
        JSONArray children = new JSONArray();
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int childIndex = 0; childIndex < childCount; childIndex++) {
                View childView = viewGroup.getChildAt(childIndex);
                JSONArray childArray = null;
                if (childView instanceof ViewGroup) {
                    childArray = serializeChildren(childView, target);
                }
                children.put(serializeView(childView, childArray, target));
            }
        }
        return children;
    }

    /**
     * The view object itself goes under the view key, so serializing the JSON writes the view's
     * toString text.
     */
    private static JSONObject serializeView(View view, JSONArray children, View target) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        String viewKey = decrypt_string.decrypt(new int[]{8529, 63, 48, 60, 52});
        if (view != null) {
            jsonObject.put(viewKey, view);
            int width = view.getWidth();
            String widthKey = decrypt_string.decrypt(new int[]{14060, 155, 133, 136, 152, 132});
            jsonObject.put(widthKey, width);
            int height = view.getHeight();
            String heightKey = decrypt_string.decrypt(new int[]{42583, 63, 50, 62, 48, 63, 35});
            jsonObject.put(heightKey, height);
            double x = view.getX();
            String xKey = decrypt_string.decrypt(new int[]{667, 227});
            jsonObject.put(xKey, x);
            double y = view.getY();
            String yKey = decrypt_string.decrypt(new int[]{42007, 110});
            jsonObject.put(yKey, y);
            int vb = view.getVisibility();
            String visibilityKey = decrypt_string.decrypt(new int[]{17383, 145, 142, 148, 142, 133, 139, 130});
            jsonObject.put(visibilityKey, vb);
            // Only the exact target instance is flagged, compared by reference.
            if (target != null && target == view) {
                String targetKey = decrypt_string.decrypt(new int[]{63437, 174, 161, 164, 174, 166, 168, 169});
                jsonObject.put(targetKey, true);
            }
        } else {
            // A null child slot gets a placeholder string instead of its measurements.
            String nullViewValue = decrypt_string.decrypt(new int[]{19015, 41, 50, 43, 43, 17, 46, 34, 48});
            jsonObject.put(viewKey, nullViewValue);
        }
        String childrenKey = decrypt_string.decrypt(new int[]{59400, 107, 96, 97, 100, 108, 122, 109, 102});
        // org.json's put with a null value removes the key, so leaf nodes have no children entry.
        jsonObject.put(childrenKey, children);
        return jsonObject;
    }

    /**
     * Walks up from the view. At each ancestor it serializes every sibling, attaching the subtree
     * built so far only to the child that is the current view. It recurses until the parent is not
     * a ViewGroup, then wraps that topmost view. Example: V in LinearLayout L in root FrameLayout
     * F gives F, whose entry for L holds L's children, whose entry for V holds the passed
     * children; the other siblings are one level deep.
     */
    private static JSONObject serializeParents(View view, JSONArray children, View target) throws Throwable {
        ViewParent viewParent = view.getParent();
        if (viewParent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) viewParent;
            int childCount = viewGroup.getChildCount();
            JSONArray childArray = new JSONArray();
            for (int childIndex = 0; childIndex < childCount; childIndex++) {
                View childView = viewGroup.getChildAt(childIndex);
                childArray.put(serializeView(childView, childView == view ? children : null, target));
            }
            return serializeParents(viewGroup, childArray, target);
        }
        return serializeView(view, children, target);
    }

    private static void buildReport(Bitmap bitmap, int quality, AdInfo3 adInfo, String tag, Boolean state, JSONObject attachment, String extraJson, int reportKey) {
        String extraKey7 = decrypt_string.decrypt(new int[]{49583, 220, 195, 203});
        String extraKey6 = decrypt_string.decrypt(new int[]{6897, 149, 147});
        String extraKey5 = decrypt_string.decrypt(new int[]{35776, 164, 161});
        String extraKey4 = decrypt_string.decrypt(new int[]{10400, 194, 194});
        String extraKey3 = decrypt_string.decrypt(new int[]{7459, 65, 66});
        String extraKey2 = decrypt_string.decrypt(new int[]{53853, 60, 63});
        String extraKey1 = decrypt_string.decrypt(new int[]{27105, 128, 128});
        String tagKey = decrypt_string.decrypt(new int[]{27347, 167, 178, 160, 184, 140, 186, 183});
        String base64 = encodeBitmap(quality, bitmap);
        JSONObject extraFields = new JSONObject();
        // A non-empty extraJson sets the flag to 1 even if parsing fails; only the seven copied
        // fields are then missing. Keys absent from the JSON are copied as empty strings by
        // optString.
        int hasExtra = !TextUtils.isEmpty(extraJson) ? 1 : 0;
        if (hasExtra != 0) {
            try {
                JSONObject sj = new JSONObject(extraJson);
                String extraValue1 = sj.optString(extraKey1);
                String extraValue2 = sj.optString(extraKey2);
                String extraValue3 = sj.optString(extraKey3);
                String extraValue4 = sj.optString(extraKey4);
                String extraValue5 = sj.optString(extraKey5);
                String extraValue6 = sj.optString(extraKey6);
                String extraValue7 = sj.optString(extraKey7);
                extraFields.put(extraKey1, extraValue1);
                extraFields.put(extraKey2, extraValue2);
                extraFields.put(extraKey3, extraValue3);
                extraFields.put(extraKey4, extraValue4);
                extraFields.put(extraKey5, extraValue5);
                extraFields.put(extraKey6, extraValue6);
                extraFields.put(extraKey7, extraValue7);
            } catch (Throwable ignored) {
            }
        }
        JSONObject reportData = new JSONObject();
        try {
            reportData.put(tagKey, tag);
            String traceIdKey = decrypt_string.decrypt(new int[]{42288, 66, 85, 94, 84, 85, 66, 111, 68, 73, 64, 85});
            reportData.put(traceIdKey, adInfo.getTraceId());
            String clickIdKey = decrypt_string.decrypt(new int[]{34574, 111, 103, 106});
            reportData.put(clickIdKey, adInfo.getClickId());
            String adIdKey = decrypt_string.decrypt(new int[]{46518, 194, 223, 210});
            reportData.put(adIdKey, adInfo.getAdId());
            reportData.put(tagKey, tag);
            String imageKey = decrypt_string.decrypt(new int[]{61686, 151, 146, 169, 128, 159, 147, 129});
            reportData.put(imageKey, base64);
            String osVersionKey = decrypt_string.decrypt(new int[]{17496, 55, 46});
            reportData.put(osVersionKey, Build.VERSION.RELEASE);
            String productKey = decrypt_string.decrypt(new int[]{6187, 70, 69});
            reportData.put(productKey, Build.PRODUCT);
            String productTypeKey = decrypt_string.decrypt(new int[]{39223, 94, 68, 104, 65, 94, 83, 82, 88});
            reportData.put(productTypeKey, adInfo.getProductType());
            String fixedKey = decrypt_string.decrypt(new int[]{43197, 210, 206});
            String fixedValue = decrypt_string.decrypt(new int[]{38758, 7, 8, 2, 20, 9, 15, 2});
            reportData.put(fixedKey, fixedValue);
            // The attachment is sent as its JSON text, not as a nested object.
            if (attachment != null) {
                String attachmentKey = decrypt_string.decrypt(new int[]{33150, 22, 23, 27, 12, 31, 12, 29, 22, 7});
                String attachmentValue = attachment.toString();
                reportData.put(attachmentKey, attachmentValue);
            }
            String extraFieldsKey = decrypt_string.decrypt(new int[]{43074, 52, 43, 39, 53});
            reportData.put(extraFieldsKey, extraFields);
            String reportKeyField = decrypt_string.decrypt(new int[]{29278, 61, 49, 40, 59, 44, 59, 58, 1, 44, 63, 42, 55, 49});
            reportData.put(reportKeyField, reportKey);
            String hasExtraKey = decrypt_string.decrypt(new int[]{13493, 198, 193, 212, 210, 208});
            reportData.put(hasExtraKey, hasExtra);
            String stateKey = decrypt_string.decrypt(new int[]{7461, 86, 64, 70, 80, 87, 64});
            // The Boolean becomes three values: true→1, false→2, null→0.
            if (state != null) {
                reportData.put(stateKey, state ? 1 : 2);
            } else {
                reportData.put(stateKey, 0);
            }
        } catch (JSONException je) {
            // 出错时发送已填入的字段
        }
        // The report is sent even after a JSON error, carrying whatever fields were filled in
        // before it.
        sendReport(reportData, adInfo);
    }

    /**
     * @param delaySeconds 延迟上报的秒数
     */
    public static void reportVisible(View view, AdInfo3 adInfo, int delaySeconds) {
        // Two independent paths share one delay: the size event, subject to its own type and mode
        // checks, and the throttled config check without a tag or target.
        reportDelayed(view, adInfo, delaySeconds);
        String configKey = decrypt_string.decrypt(new int[]{16570, 200, 219, 222, 201, 201});
        String value = loadConfig(configKey, adInfo);
        if (TextUtils.isEmpty(value)) {
            return;
        }
        scheduleConfigCheck(view, adInfo, delaySeconds, value, null, null);
    }

    private static void postReport(WeakReference<View> weakView, AdInfo3 adInfo, String tag, int level, String extraValue, int limit, WeakReference<View> weakTarget) {
        // The weak references go to ReportTask unchanged, together with the level, match-derived
        // extra value and limit taken from the config.
        ThreadUtil.execute(new ReportTask(weakView, weakTarget, limit, level, adInfo, extraValue, tag));
    }
}
