/*
 * Collects click and exposure reporting fields for one ad view and runs a process-wide loop that
 * starts or stops an orientation sensor. Each instance registers its view in a static map of weak
 * references and chains a ViewReporter and a TouchEventReporter onto itself. It fills two AdConfig
 * objects: reportData through buildReportData and touch handling, and reportExtraData through the
 * setters. The static loop runs only while the app is in the foreground. refreshIfNeeded starts it
 * once, performRefresh reschedules itself every throttle milliseconds while views remain, and the
 * running flag is cleared when the loop stops.
 */
package com.qq.e.comm.plugin.touch;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.adinfo.AdExtras;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config.AdConfig;
import com.qq.e.comm.plugin.config.OrientationSensor;
import com.qq.e.comm.plugin.config.OrientationSource;
import com.qq.e.comm.plugin.config.ReportState;
import com.qq.e.comm.plugin.config.codec.ConfigCodec;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.dynamic.DownloadSetHelper;
import com.qq.e.comm.plugin.rewardvideo.RewardTypeHelper;
import com.qq.ads.comm.plugin.util.ActivityLifecycleMonitor;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ThreadUtil;
import com.qq.ads.comm.plugin.util.ViewUtil;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

/**
 * 统一管理埋点
 */
public class ReportManager implements ReportDataSource {

    private static final String TAG = "a";
    /**
     * Keyed by the id passed to the constructor. Values are weak, so a dropped view is pruned in
     * hasVisibleView rather than kept alive here.
     */
    private static final ConcurrentHashMap<Integer, WeakReference<View>> clickViews = new ConcurrentHashMap<>();
    /**
     * True while a refresh chain is scheduled.
     */
    private static final AtomicBoolean isRefreshing = new AtomicBoolean(false);
    private static final boolean reportVisiblePercentage;
    /**
     * Delay between refreshes in milliseconds: the config value times 100, so the default 10 gives
     * 1000 ms.
     */
    private static final long throttle;
    /**
     * Shared by all instances; its latest orientation reading is copied into every buildReportData
     * result.
     */
    private static final OrientationSource sensorTask;

    private final ViewReporter viewReporter;
    private final TouchEventReporter touchReporter;

    private final AdInfo3 adData;
    private final AdConfig reportData = new AdConfig();
    private final AdConfig reportExtraData = new AdConfig();
    private ConfigCodec pp;

    static {
        reportVisiblePercentage = ServiceLocator.getInstance().getConfigReader()
                .getInt(decrypt_string.decrypt(new int[]{37124, 101, 119, 96, 103, 114, 103, 118}), 1) == 1;
        throttle = ServiceLocator.getInstance().getConfigReader()
                .getInt(decrypt_string.decrypt(new int[]{63688, 169, 187, 172, 171, 190, 188}), 10) * 100L;
        final Context context = ServiceLocator.getInstance().getContext();
        sensorTask = new OrientationSensor(context);

        // Registered once per process when the class loads. The isRemovedOnForeground callback
        // restarts the refresh loop if any views are registered, and both callbacks return false.
        ActivityLifecycleMonitor.getInstance().addTask(new ActivityLifecycleMonitor.LifecycleTask() {
            @Override
            public boolean isRemovedOnForeground() {
                if (!getClickViews().isEmpty()) {
                    refresh();
                }
                return false;
            }

            @Override
            public boolean isRemovedOnBackground() {
                return false;
            }
        });
    }

    public static ConcurrentHashMap getClickViews() {
        return clickViews;
    }

    public static void refresh() {
        refreshIfNeeded();
    }

    public static void onRefresh() {
        performRefresh();
    }

    /**
     * 根据可见状态启停传感器, 前台且仍有组件时延迟再次刷新
     */
    private static void performRefresh() {
        // The sensor runs only while at least one registered view counts as visible, and this is
        // re-checked on each pass.
        if (hasVisibleView()) {
            if (!sensorTask.isRunning()) {
                sensorTask.start();
            }
        } else {
            if (sensorTask.isRunning()) {
                sensorTask.stop();
            }
        }

        // Each pass reschedules through onRefresh, so it re-reads the foreground state and the map
        // every time. Leaving the flag set while rescheduling keeps refreshIfNeeded from starting
        // a parallel chain.
        if (ActivityLifecycleMonitor.getInstance().isForeground() && !clickViews.isEmpty()) {
            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            }, throttle);
        } else {
            // Clearing the flag here lets a later refreshIfNeeded, for example from the
            // constructor or on returning to the foreground, start a new chain.
            isRefreshing.set(false);
        }
    }

    private static void refreshIfNeeded() {
        if (!ActivityLifecycleMonitor.getInstance().isForeground()) {
            return;
        }
        // compareAndSet lets only one caller post the first pass; other callers return while a
        // chain is active.
        if (isRefreshing.compareAndSet(false, true)) {
            ThreadUtil.post(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            });
        }
    }

    public ReportManager(int id, View clickView, final AdInfo3 data) {
        adData = data;
        // A repeated id replaces the earlier view reference.
        clickViews.put(id, new WeakReference<>(clickView));
        refreshIfNeeded();

        // Both reporters use this instance as their delegate, so their results start from this
        // object's reportData. Mode 0 selects neither exposure-timing branch in ViewReporter.
        viewReporter = new ViewReporter(clickView, data, this, 0);
        touchReporter = new TouchEventReporter(clickView.getContext(), this);

        initDataSource();
    }

    private void initDataSource() {
        AdExtras extras = adData.getExtras();
        if (extras != null) {
            // Left unset when the ad has no extras.
            reportExtraData.extraInfo = extras.toJsonString();
        }
    }

    private static boolean hasVisibleView() {
        Logger2.debug(TAG, decrypt_string.decrypt(new int[]{15026, 209, 218, 215, 209, 217, 219, 220, 213, 146, 196, 219, 193, 219, 208, 219, 222, 219, 198, 203}));

        // ConcurrentHashMap allows entries to be removed during this iteration, so collected views
        // are pruned as they are met.
        for (Map.Entry<Integer, WeakReference<View>> entry : clickViews.entrySet()) {
            Integer id = entry.getKey();
            View view = entry.getValue().get();

            if (view == null) {
                clickViews.remove(id);
                continue;
            }

            // A view counts as visible when ViewUtil.isVisible passes and either the percentage
            // check is off or the first result of checkVisiblePercent(view, 100) is false. The
            // first match ends the scan.
            if (ViewUtil.isVisible(view.getContext(), view, 1, true)
                    && ((!reportVisiblePercentage) || !ViewUtil.checkVisiblePercent(view, 100).first)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public AdConfig buildReportData() {
        final String posId = adData.getPosId();
        // Position fields, including whether the safe package set is empty, are written only when
        // a position id exists.
        if (!TextUtils.isEmpty(posId)) {
            reportData.posId = posId;
            reportData.posType = String.valueOf(adData.getAdItem().getType());
            final Set<String> pkgs = DownloadSetHelper.getSafePackageSet(adData);
            reportData.hasPackages = pkgs.isEmpty() ? decrypt_string.decrypt(new int[]{25529, 137}) : decrypt_string.decrypt(new int[]{13384, 121});
        }
        String adType = String.valueOf(adData.getAdType());
        // An empty ad type string gives "2"; anything else gives "1".
        reportData.adType = String.valueOf(TextUtils.isEmpty(adType) ? 2 : 1);
        reportData.clickable = String.valueOf(adData.isClickable() ? 1 : 0);
        final AdItem2 adItem = adData.getAdItem();
        // Reward mode is marked for reward videos, and for full-screen ads whose data supports
        // reward.
        if (adItem.isRewardVideo()
                || (adItem.isFullScreen()
                    && adData.isRewardSupported())) {
            reportData.rewardMode = decrypt_string.decrypt(new int[]{13384, 121});
        } else {
            reportData.rewardMode = decrypt_string.decrypt(new int[]{25529, 137});
        }
        // Reward type and status are set only for reward videos that carry extras. Status marks
        // whether RewardTypeHelper supports the type.
        if (adItem.isRewardVideo()) {
            AdExtras extras = adData.getExtras();
            if (extras != null) {
                final int pt = extras.getRewardType();
                reportData.rewardType = String.valueOf(pt);
                reportData.status = RewardTypeHelper.isSupported(pt)
                        ? decrypt_string.decrypt(new int[]{13384, 121})
                        : decrypt_string.decrypt(new int[]{33232, 253, 225});
            }
        }
        int[] orientation = sensorTask.getOrientation();
        // The orientation fields keep their previous values when the sensor has no reading.
        if (orientation != null) {
            reportData.orientationX = String.valueOf(orientation[0]);
            reportData.orientationY = String.valueOf(orientation[1]);
        }
        // Written on the extra data as a side effect, so it appears there only after
        // buildReportData has run at least once.
        reportExtraData.extraReported = decrypt_string.decrypt(new int[]{13384, 121});
        reportData.adIndex = String.valueOf(adData.getIndex());
        return reportData;
    }

    /**
     * 组件位置
     */
    public void setViewIndex(int index) {
        reportExtraData.viewIndex = String.valueOf(index);
    }

    /**
     * 停留时间
     */
    public void setStayTime(long stayTime) {
        // Non-positive stay times are stored as "-999": 0 gives "-999", while 1200 gives "1200".
        if (stayTime <= 0) {
            reportExtraData.stayTime = String.valueOf(-999);
        } else {
            reportExtraData.stayTime = String.valueOf(stayTime);
        }
    }

    /**
     * 触屏数据上报
     */
    public void reportTouch(MotionEvent event, boolean obtainRawCoordinates) {
        reportTouch(event, obtainRawCoordinates, 0, 0);
    }

    /**
     * 触屏数据上报
     */
    public void reportTouch(MotionEvent event, boolean obtainRawCoordinates, int offsetX, int offsetY) {
        // Both reporters write into reportData directly, so touch fields accumulate on the object
        // that buildReportData returns.
        viewReporter.handleTouch(event, obtainRawCoordinates, reportData, offsetX, offsetY);
        touchReporter.handleTouch(event, obtainRawCoordinates, reportData, offsetX, offsetY);
    }

    public void setTouchSource(String touch) {
        if (touch == null) {
            // A null source is replaced by a fixed placeholder string, so the field is always set.
            touch = decrypt_string.decrypt(new int[]{11179});
        }
        reportExtraData.touchSource = touch;
    }

    public void setSceneInfo(JSONArray info) {
        if (info != null) {
            reportExtraData.sceneInfo =  info.toString();
        }
    }

    public void setClickable(boolean on){
        reportExtraData.clickable = on ? decrypt_string.decrypt(new int[]{8218, 43}) : decrypt_string.decrypt(new int[]{33796, 52});
    }

    public void setAcceleration(float[] acceleration) {
        if (acceleration != null && acceleration.length >= 3) {
            // Each axis is scaled by 100 and truncated toward zero, then the three are joined with
            // a separator. For example, 1.234 becomes 123 and -0.567 becomes -56.
            reportExtraData.acceleration = (int)(acceleration[0] * 100) + decrypt_string.decrypt(new int[]{47140, 8}) + (int)(acceleration[1] * 100) + decrypt_string.decrypt(new int[]{47140, 8})
                    + (int)(acceleration[2] * 100);
        } else {
            // Null input or fewer than three values gives "-999".
            reportExtraData.acceleration = String.valueOf(-999);
        }
    }

    public void setSensorData(int[] v, long clickTime) {
        // Sensor values are copied only when there are exactly three entries; clickTime is written
        // either way.
        if ((v != null) && (v.length == 3)) {
            reportExtraData.sensorX = String.valueOf(v[0]);
            reportExtraData.sensorY = String.valueOf(v[1]);
            reportExtraData.sensorZ = String.valueOf(v[2]);
        }
        reportExtraData.clickTime = String.valueOf(clickTime);
    }

    public void setClickDelay(int delay) {
        // -999 and positive delays are kept as numbers; zero and other negative values become a
        // fixed string.
        if (delay == -999) {
            reportExtraData.clickDelay = String.valueOf(-999);
        } else if (delay > 0) {
            reportExtraData.clickDelay = String.valueOf(delay);
        } else {
            reportExtraData.clickDelay = decrypt_string.decrypt(new int[]{56140});
        }
    }

    public void setPreloaded(boolean preloaded){
        reportExtraData.preloaded = preloaded ? decrypt_string.decrypt(new int[]{43511, 198}) : decrypt_string.decrypt(new int[]{63882, 167, 187});
    }

    public void loadPlugin(String pluginId){
        String className = decrypt_string.decrypt(new int[]{40414, 189, 177, 179, 240, 175, 175, 240, 187, 240, 189, 177, 179, 179, 240, 174, 178, 171, 185, 183, 176, 240, 187, 240, 186});
        try {
            // If the class cannot be loaded or created, the stack trace is printed and pp keeps
            // what it held before. An instance from an earlier call may therefore still be used
            // below.
            pp = (ConfigCodec) Class.forName(className).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(pp != null){
            // The codec receives reportData itself, so anything it writes shows up in later
            // buildReportData results.
            pp.load(pluginId, reportData, ReportState.current);
        }
    }

    public void setStatus(int status) {
        // Zero maps to a fixed string; any other code is stored as its decimal text.
        reportExtraData.status = status == 0 ? decrypt_string.decrypt(new int[]{20653}) : String.valueOf(status);
    }

    public void setCount(int clickCount) {
        reportExtraData.clickCount = String.valueOf(clickCount);
    }

    public void setFlags(int flags) {
        reportExtraData.flags = String.valueOf(flags);
    }

    public void setAdType(int adType) {
        reportExtraData.adType = String.valueOf(adType);
    }

    public AdInfo3 getAdData() {
        return adData;
    }

    public void removeView(int index) {
        // Takes the same id used in the constructor. Once the map is empty, the refresh loop stops
        // scheduling itself.
        clickViews.remove(index);
    }

    /**
     * 点击组件相关参数
     */
    public AdConfig getExtraData() {
        // Returns the live object rather than a copy, so later setter calls change what the caller
        // holds.
        return reportExtraData;
    }


    /**
     * The clicked area of the view; stays 0 unless set.
     */
    private int area;

    public void setArea(int area) {
        this.area = area;
    }

    public void setSource(String source) {
        reportExtraData.source = source;
    }

    public void setLabel(String label) {
        reportExtraData.label = label;
    }

    public void setClickType(int clickType) {
        reportExtraData.clickType = String.valueOf(clickType);
    }

    public void setDetail(String detail) {
        reportExtraData.detail = detail;
    }

    public void setPosition(int x, int y) {
        reportExtraData.positionX = String.valueOf(x);
        reportExtraData.positionY = String.valueOf(y);
    }

    public void setExtras(String extras) {
        reportExtraData.extras = extras;
    }

    public void setViewInfo(String viewInfo) {
        reportExtraData.viewInfo = viewInfo;
    }

    public void setActionInfo(String actionInfo) {
        reportExtraData.actionInfo = actionInfo;
    }

    public void setExtraFlag(int extraFlag) {
        reportExtraData.extraFlag = String.valueOf(extraFlag);
    }
}
