/*
 * Adds device state to the delegate's report data. On touch down and up, it writes coordinates
 * relative to a click table, plus exposure size info, into a supplied AdConfig. Config switches
 * are read lazily into static fields on first use and then shared by all instances for the life of
 * the process. When a table or size record carries a positive space value, handleTouch also sends
 * it as a separate event through EventReporter.
 */
package com.qq.e.comm.plugin.touch;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config.AdConfig;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.data.ConfigReader;
import com.qq.e.comm.plugin.report.DeviceStats;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.ads.comm.plugin.util.DensityUtil2;
import com.qq.ads.comm.plugin.util.IdUtil;

import org.json.JSONObject;

/**
 * 处理触屏事件上报数据
 */
public class TouchEventReporter implements ReportDataSource {
    private final ReportDataSource delegate;
    private final Context appContext;
    /**
     * Static caches of config flags; null means the flag has not been read yet.
     */
    private static Boolean clickTableSwitch;
    private static Boolean exposeSize;
    private static Boolean osCap;
    private static Boolean shouldCacheValue;
    /**
     * Cached boot time text, used only when shouldCacheValue is true.
     */
    private static String os;

    public TouchEventReporter(Context context, ReportDataSource delegate) {
        // Keeps the application context rather than the context passed in.
        this.appContext = context.getApplicationContext();
        this.delegate = delegate;
    }

    @Override
    public AdConfig buildReportData() {
        AdConfig data = delegate.buildReportData();
        data.screenBrightness = String.valueOf(DeviceStats.getScreenBrightness());
        // One config value drives both flags: greater than 0 enables boot time, and exactly 1 also
        // caches it. With 1 the boot time is read once, with 2 it is read on every call, and with
        // 0 it is omitted.
        if (osCap == null || shouldCacheValue == null) {
            ConfigReader config = ServiceLocator.getInstance().getConfigReader();
            final int flag = config.getInt(decrypt_string.decrypt(new int[]{61854, 255, 237, 247, 253, 253}), 1);
            osCap = flag > 0;
            shouldCacheValue = flag == 1;
        }
        if (osCap) {
            // The cache is refilled only while os is empty, so once it holds a non-empty value
            // later calls reuse it.
            data.bootTime = shouldCacheValue ?
                    TextUtils.isEmpty(os) ? (os = String.valueOf(DeviceStats.getBootTime())) : os
                    : String.valueOf(DeviceStats.getBootTime());
        }
        data.volume = String.valueOf(DeviceStats.getVolume());
        data.batteryLevel = String.valueOf(DeviceStats.getBatteryInfo().second);
        data.chargeState = String.valueOf(DeviceStats.getChargeState());
        data.networkState = String.valueOf(DeviceStats.getNetworkState());
        data.statsVersion = decrypt_string.decrypt(new int[]{63180, 254});
        data.manufacturer = DeviceStats.getManufacturer();
        data.model = DeviceStats.getModel();
        data.sdkInt = String.valueOf(DeviceStats.getSdkInt());
        return data;
    }

    /**
     * 触屏数据上报
     *
     * @param motionEvent          触屏事件
     * @param obtainRawCoordinates 是否获取原始坐标
     */
    public void handleTouch(MotionEvent motionEvent, boolean obtainRawCoordinates, AdConfig data, int offsetX, int offsetY) {
        if (motionEvent == null || data == null || appContext == null) {
            return;
        }
        final int action = motionEvent.getAction();
        // Only down and up actions are handled; any other action returns without changes.
        if (action != MotionEvent.ACTION_DOWN
                && action != MotionEvent.ACTION_UP) {
            return;
        }

        ConfigReader config = ServiceLocator.getInstance().getConfigReader();
        // Read once, defaulting to off.
        if (clickTableSwitch == null) {
            clickTableSwitch = (config.getInt(decrypt_string.decrypt(new int[]{9162, 165, 190, 137, 162, 175, 169, 161}), 0) == 1);
        }

        String intKey = decrypt_string.decrypt(new int[]{13264, 180, 177, 164, 177});
        String stringKey = decrypt_string.decrypt(new int[]{59221, 54, 52, 57, 57, 48, 39});
        int pointX;
        int pointY;
        if (clickTableSwitch
                && DeviceStats.isClickTableReady()) {
            JSONObject table = DeviceStats.getClickTable();
            // Space defaults to -1 when the key is absent. The origin values default to 0 when
            // missing or unparsable.
            int space = table.optInt(intKey, -1);
            float originX = IdUtil.parseFloat(table.optString(decrypt_string.decrypt(new int[]{44369, 62, 55, 55, 34, 52, 37, 41})), 0.0F);
            float originY = IdUtil.parseFloat(table.optString(decrypt_string.decrypt(new int[]{49969, 94, 87, 87, 66, 84, 69, 72})), 0.0F);
            if (space >= 0) {
                int clickX, clickY;
                // Raw coordinates ignore the offsets. Local coordinates have the origin subtracted
                // and then the offset added: local x 300, origin 40 and offset 100 give 360 px
                // before conversion to dp.
                if (obtainRawCoordinates) {
                    clickX = (int) (motionEvent.getRawX() - originX);
                    clickY = (int) (motionEvent.getRawY() - originY);
                } else {
                    clickX = (int) (motionEvent.getX() - originX) + offsetX;
                    clickY = (int) (motionEvent.getY() - originY) + offsetY;
                }
                pointX = clickX;
                pointY = clickY;

                if (action == MotionEvent.ACTION_DOWN) {
                    data.downSpace = String.valueOf(space);
                    data.downTableX = String.valueOf(DensityUtil2.pxToDp(appContext, pointX));
                    data.downTableY = String.valueOf(DensityUtil2.pxToDp(appContext, pointY));
                    // Only a positive space adds the table info and reports event 9300003 with the
                    // whole table. A space of 0 records coordinates only.
                    if (space > 0) {
                        data.downTableInfo = table.optString(stringKey);
                        EventReporter.report(9300003, null, action, new ReportParams(table));
                    }
                } else if (action == MotionEvent.ACTION_UP) {
                    data.upSpace = String.valueOf(space);
                    data.upTableX = String.valueOf(DensityUtil2.pxToDp(appContext, pointX));
                    data.upTableY = String.valueOf(DensityUtil2.pxToDp(appContext, pointY));
                    if (space > 0) {
                        data.upTableInfo = table.optString(stringKey);
                        EventReporter.report(9300003, null, action, new ReportParams(table));
                    }
                }
            } else {
                // A negative space records the space value with "-999" coordinates for this
                // action.
                if (action == MotionEvent.ACTION_DOWN) {
                    data.downSpace = String.valueOf(space);
                    data.downTableX = String.valueOf(-999);
                    data.downTableY = String.valueOf(-999);
                } else if (action == MotionEvent.ACTION_UP) {
                    data.upSpace = String.valueOf(space);
                    data.upTableX = String.valueOf(-999);
                    data.upTableY = String.valueOf(-999);
                }
            }
        }
        // Read once, defaulting to off. This block runs whether or not the click-table block above
        // ran.
        if (exposeSize == null) {
            exposeSize = (config.getInt(decrypt_string.decrypt(new int[]{55924, 18, 23, 55, 28, 17, 23, 31}), 0) == 1);
        }
        if (exposeSize) {
            JSONObject sizeJson = DeviceStats.getExposeSizeInfo();
            int exposeSpace = sizeJson.optInt(intKey, -1);
            data.exposeSpace = String.valueOf(exposeSpace);
            // Event 9300002 is sent only for a positive space, with action value 0.
            if (exposeSpace > 0) {
                data.exposeInfo = sizeJson.optString(stringKey);
                EventReporter.report(9300002, null, Integer.valueOf(0), new ReportParams(sizeJson));
            }
        }
    }
}
