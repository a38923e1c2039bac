package ad.sdk.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.login.sdk.SdkManager;
import app.device.storage.PrefsUtil;
import ads.listener.AdEventListener2;
import ads.listener.AdReporter;
import ads.listener.AdResult;
import ads.listener.AdResult2;
import ads.listener.AdType2;
import ads.listener.NativeAd;
import app.ads.strategy.AdManager;
import app.ads.strategy.AdStrategyManager;
import ad.loader.DebugLogger;
import ad.loader.EnvironmentChecker;
import ad.loader.PlacementRegistry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UniAdManager {

    /** 上次更新日期常量 */
    private static final String LAST_UPDATED_DATE_KEY = "last_updated_date";
    private static final String DAILY_SHOW_COUNT_KEY = "uniad_daily_show_count";
    private static final String DAILY_CLICK_COUNT_KEY = "uniad_daily_click_count";

    // region 成员变量与运行状态
    private int remainingShowSeconds; // 剩余保持倒计时（秒）
    private int clickIntervalSeconds; // 点赞广告间隔时间（秒）
    private int showIntervalSeconds; // 插屏广告间隔时间（秒）
    private int remainingClickSeconds; //  剩余点赞倒计时
    private int rewardRemainingSeconds; // 剩余激励倒计时
    private boolean showTaskRunning = false; // 保持计时任务是否运行
    private boolean holdTimerRunning = false; // 保持广告倒计时开始状态 是否运行
    private boolean refreshTaskRunning = false; // 强制刷新任务是否等待中

    private boolean showAdActive = false; // 插屏广告是否处于激活状态（按间隔展示）
    private boolean clickAdActive = false; // 点赞广告是否处于激活状态（用于控制点赞广告间隔展示）
    private String currentAdPosition; // 当前广告展示位置
    private String currentSessionId; // 外部设置的会话 ID
    public long clickStartTime = 0;
    public long clickStopTime = 0;
    public long showStartTime = 0;
    public long showStopTime = 0;
    public long holdStartTime = 0;
    public long holdStopTime = 0;

    /**
     * 维护 placement -> 最后一次记录的时间戳（ms）
     */
    private final ConcurrentHashMap<String, Long> lastRecordedTimestamps = new ConcurrentHashMap<>();

    /**
     * 记录每个广告位当天展示次数
     * 外层 Map key 为日期字符串，值为该日展示次数的映射
     */
    private ConcurrentHashMap<String, ConcurrentHashMap<Integer, Integer>> dailyShowCounts = new ConcurrentHashMap<>();

    /**
     * 记录每个广告位当天点击次数
     * 外层 Map key 为日期字符串，值为该日点击次数的映射
     */
    private ConcurrentHashMap<String, ConcurrentHashMap<Integer, Integer>> dailyClickCounts = new ConcurrentHashMap<>();

    /**
     * 缓存的插屏广告项（用于 show 策略）
     */
    private final ConcurrentHashMap<String, JSONArray> cachedShowAds = new ConcurrentHashMap<>();

    /**
     * 缓存的点赞广告项（用于 click 策略）
     */
    private final ConcurrentHashMap<String, JSONArray> cachedClickAds = new ConcurrentHashMap<>();

    /**
     * 跟踪每个广告位的 loaded 状态
     * key: placement -> value: 是否已加载
     */
    private ConcurrentHashMap<String, Boolean> adLoadedFlags = new ConcurrentHashMap<>();
    /**
     * 广告位计数
     * key: placement -> value: count
     */
    private ConcurrentHashMap<String, Integer> placementCounts = new ConcurrentHashMap<>();
    /**
     * 服务器广告开关（按广告位缓存）
     * key: placement -> value: 是否启用
     */
    private ConcurrentHashMap<String, Boolean> serverEnabledFlags = new ConcurrentHashMap<>();
    /**
     * 本地广告开关（按广告位缓存）
     * key: placement -> value: 是否启用
     */
    private ConcurrentHashMap<String, Boolean> placementEnabledFlags = new ConcurrentHashMap<>();
    // endregion

    // region 线程与任务
    /** 主线程 Handler，用于执行所有与计时/检查相关的任务 */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /** 插屏检查任务 */
    private Runnable showCheckRunnable = new Runnable() {
        @Override
        public void run() {
            /**
             * 任务仍在运行且不在展示窗口内时，触发一次 show 类型广告展示
             */
            if (showTaskRunning && !AdStrategyManager.getInstance().isWithinShowWindow()) {
                showAdWithType(AdType2.TYPE_SHOW.name());
                return;
            }
            return;
        }
    };
    /** 保持倒计时（点赞广告倒计时） */
    private Runnable holdRunnable = new Runnable() {
        @Override
        public void run() {
            /** 定时检查保持倒计时 */
            if (holdTimerRunning) {
                // The start time is stamped before the window check so endHoldTimer measures from
                // this tick even when no ad is shown.
                holdStartTime = System.currentTimeMillis();
                if (!AdStrategyManager.getInstance().isWithinShowWindow()) {
                    showAdWithType(AdType2.TYPE_CLICK.name());
                }
                // Like showCheckRunnable, this is one-shot; it does not schedule itself again.
                return;
            }
            return;
        }
    };
    /** 强制刷新策略延迟任务 */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (refreshTaskRunning) {
                AdStrategyManager am = AdStrategyManager.getInstance();
                if (!am.isWithinShowWindow()) {
                    boolean configEnabled = SdkManager.getInstance().isConfigEnabled();
                    boolean shouldLoad = true;
                    // With the duplicated isConfigSetTrue test, this reduces to three conditions:
                    // config enabled, config-set false, and slt count not 1. Only then is the load
                    // skipped. For example, enabled with a count of 2 and the flag false skips the
                    // load, while a count of 1 still loads.
                    if (configEnabled && (am.getSltCount() != 1 || EnvironmentChecker.isConfigSetTrue())
                            && !EnvironmentChecker.isConfigSetTrue()) {
                        shouldLoad = false;
                    }
                    DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{33561, 129305, 70355, 120963,
                            124655, 120177, 69276, 124655, 124655, 71405, 119081, 97301, 121881, 121554, 122700,
                            129571, 122214, 120659, 35}) + shouldLoad);
                    // The load happens only while refreshTaskRunning is set and outside the show
                    // window.
                    if(shouldLoad){
                        showAdWithType(AdType2.TYPE_LOAD.name());
                    }
                }
            }
        }
    };
    /** 插屏广告展示周期 Runnable（启动后循环执行） */
    private Runnable showIntervalRunnable = new Runnable() {
        @Override
        public void run() {
            /**
             * 插屏展示间隔任务：
             * - 每隔 showIntervalSeconds 秒触发一次
             */
            DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{59801, 91369, 108319, 251, 248, 247, 247,
                    252, 235, 205, 248, 234, 242, 181, 251, 248, 247, 247, 252, 235, 216, 250, 237, 240, 239, 252, 185,
                    162, 185}) + showAdActive);
            if (showAdActive) {
                if(!AdStrategyManager.getInstance().isWithinShowWindow()){
                    loadInterstitialAd();
                }
                showStartTime = System.currentTimeMillis();
                // 继续循环：再过 showIntervalSeconds 秒触发
                mainHandler.postDelayed(this, getShowIntervalSeconds() * 1000L);
                DebugLogger.getInstance().error(decrypt_string.decrypt(new int[]{9193, 139, 136, 135, 135, 140, 155,
                        97513, 96802, 108616, 83487}) + getShowIntervalSeconds()
                        + decrypt_string.decrypt(new int[]{64745, 99643}));
            }
        }
    };

    /** 点赞广告展示周期 Runnable（启动后循环执行） */
    private Runnable clickIntervalRunnable = new Runnable() {
        @Override
        public void run() {
            /**
             * 点赞广告展示间隔任务：
             * - 每隔 clickIntervalSeconds 秒触发一次
             */
            if (clickAdActive) {
                clickStartTime = System.currentTimeMillis();
                if(!AdStrategyManager.getInstance().isWithinShowWindow()){
                    loadClickAd();
                }
                // 继续循环：再过 clickIntervalSeconds 秒触发
                mainHandler.postDelayed(this, getClickIntervalSeconds() * 1000L);
                DebugLogger.getInstance().error(decrypt_string.decrypt(new int[]{6042, 243, 249, 245, 244, 84122,
                        85585, 105531, 94828}) + getClickIntervalSeconds()
                        + decrypt_string.decrypt(new int[]{51524, 110742}));
            }
        }
    };
    // endregion

    // region 生命周期与清理

    /** 空实现。 */
    public void release() {
    }

    /** 空实现。 */
    public void reset() {

    }

    /** 空实现。 */
    public void clearCaches() {
    }
    // endregion

    // region 展示倒计时

    public void setSessionId(String sessionId) {
        // 设置当前会话 ID（供外部统一获取）
        currentSessionId = sessionId;
    }

    public String getAdPosition() {
        return currentAdPosition;
    }

    public int getShowIntervalSeconds() {
        return showIntervalSeconds;
    }

    public int getClickIntervalSeconds() {
        return clickIntervalSeconds;
    }

    public void setRemainingClickSeconds(int sec) {
        remainingClickSeconds = sec;
    }

    public void startShowTimer() {
        int intervalSeconds = getShowIntervalSeconds();
        // A non-positive interval means no timer. The first trigger comes after a full interval,
        // not immediately.
        if(intervalSeconds<=0) return;
        // 激活插屏展示周期，并安排首次展示
        showAdActive = true;
        DebugLogger.getInstance().error(decrypt_string.decrypt(new int[]{19781, 54, 49, 36, 55, 49, 7, 36, 43, 43,
                32, 55, 70213, 70798, 116452, 75955})
                + getShowIntervalSeconds()
                + decrypt_string.decrypt(new int[]{64512, 99794}));
        showStartTime = System.currentTimeMillis();
        mainHandler.postDelayed(showIntervalRunnable, getShowIntervalSeconds() * 1000L);
    }

    public void putAdLoadedFlag(String placement, boolean isLoaded) {
        adLoadedFlags.put(placement, isLoaded);
    }

    public void loadInterstitialAd(){
        AdStrategyManager.getInstance().loadAd(AdManager.getInstance().getCurrentActivity(), AdType2.TYPE_DEFAULT.name(), new AdEventListener2() {
            @Override
            public void onEvent(String posId, int count) {
                AdReporter.reportEvent(this, posId, count);
            }

            @Override
            public void onResult(AdResult2 result) {
                AdReporter.reportResult(this, result);
            }

            @Override
            public void onLoaded() {

            }

            @Override
            public void onClicked() {

            }

            @Override
            public void onSkip() {

            }

            @Override
            public void onClosed() {

            }

            @Override
            public void onReward(String posId, int count) {
                AdReporter.reportReward(this, posId, count);
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onShow(AdResult adResult) {

            }

            @Override
            public void onNativeAdLoaded(NativeAd result) {
                AdReporter.reportNativeAdLoaded(this, result);
            }
        });
    }

    public void putPlacementCount(String placement, int totalCount) {
        placementCounts.put(placement, totalCount);
    }

    /**
     * 获取某个广告位缓存的插屏广告项（用于 show 策略）
     *
     * @param placement 广告位标识
     * @return 缓存的广告项
     */

    public JSONArray getCachedShowAds(String placement) {
        return cachedShowAds.get(placement);
    }

    public int getRemainingShowSeconds() {
        return remainingShowSeconds;
    }

    public Integer getPlacementCount(String placement) {
        Integer count = placementCounts.get(placement);
        // Unknown placements report 0 rather than null.
        return count == null ? 0:count;
    }
    /**
     * 按类型触发一次广告展示。
     *
     * @param type 广告类型名
     */
    public void showAdWithType(String type) {
        DebugLogger.getInstance().error(decrypt_string.decrypt(new int[]{60122, 169, 178, 181, 173, 142, 179, 183,
                179, 180, 189, 155, 190, 250, 247, 247, 228, 250, 187, 190, 137, 185, 191, 180, 191, 250, 224, 250})
                + type);
        // The matching strategy state is cleared before loading, so the type decides which flag is
        // reset. Other types reset neither.
        if(type.equalsIgnoreCase(AdType2.TYPE_SHOW.name())){
            AdStrategyManager.getInstance().setShowState(false);
        }else if(type.equalsIgnoreCase(AdType2.TYPE_CLICK.name())){
            AdStrategyManager.getInstance().setClickState(false);
        }
        AdStrategyManager.getInstance().loadAd(AdManager.getInstance().getCurrentActivity(), type, new AdEventListener2() {
            @Override
            public void onEvent(String posId, int count) {
                AdReporter.reportEvent(this, posId, count);
            }

            @Override
            public void onResult(AdResult2 result) {
                AdReporter.reportResult(this, result);
            }

            @Override
            public void onLoaded() {

            }

            @Override
            public void onClicked() {

            }

            @Override
            public void onSkip() {

            }

            @Override
            public void onClosed() {

            }

            @Override
            public void onReward(String posId, int count) {
                AdReporter.reportReward(this, posId, count);
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onShow(AdResult adResult) {

            }

            @Override
            public void onNativeAdLoaded(NativeAd result) {
                AdReporter.reportNativeAdLoaded(this, result);
            }
        });

    }

    /**
     * 当天点击次数占展示次数的百分比。
     *
     * @return 百分比，展示次数为 0 时返回 0
     */
    public int getClickRatePercent(int posId) {
        int o = getDailyShowCount(posId);
        int t = getDailyShowCount2(posId);
        if (t == 0) return 0;
        // o comes from getDailyShowCount, which reads the click map, and t comes from the show
        // map. For example, 3 and 40 give 7.5, truncated to 7.
        return (int) (((double) o / t) * 100);
    }

    public void setServerFlag(String placement, boolean enabled) {
        DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{19223, 100, 114, 99, 94, 100, 82, 99, 71,
                116, 115, 86, 115, 68, 127, 120, 96, 111629}) + placement +
                decrypt_string.decrypt(new int[]{10071, 122, 122, 122, 105}) + enabled);
        // Empty or null placements are ignored, so the map never holds an empty key.
        if(!TextUtils.isEmpty(placement)){
            serverEnabledFlags.put(placement, enabled);
        }
    }

    /**
     * 独立写入某个广告位的“今日展示次数”。
     * <p>
     * 说明：
     * - 该方法只在“当天展示次数”结构中更新当前广告位的值
     * - 不会清空本地缓存中的其他数据
     *
     * @param posId ID
     * @param count 当天累计展示次数
     */
    public void saveDailyShowCount(int posId, int count) {
        // All exceptions, including a missing current activity, are printed and ignored, so the
        // count is silently not saved.
        try {
            // 获取当前日期
            String today = EnvironmentChecker.formatNow();

            // 获取或创建当天的计数Map
            ConcurrentHashMap<Integer, Integer> todayCounts = dailyShowCounts.get(today);
            if (todayCounts == null) {
                todayCounts = new ConcurrentHashMap<>();
            }

            // 为特定的广告Key设置计数值
            todayCounts.put(posId, count);
            dailyShowCounts.put(today, todayCounts);

            // 序列化并持久化保存
            String json = new com.google.gson.Gson().toJson(dailyShowCounts);
            // The whole map for every stored day is serialised each time, not just today's counts.
            PrefsUtil.putString(decrypt_string.decrypt(new int[]{17224, 61, 38, 33, 41, 44, 23, 44, 41, 33, 36, 49,
                    23, 59, 32, 39, 63, 23, 43, 39, 61, 38, 60}), json,
                    AdManager.getInstance().getCurrentActivity().getApplicationContext());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isPlacementMatch(String placement) {
        String expectedPos = getAdPosition();
        DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{63147, 194, 216, 230, 222, 223, 222, 202,
                199, 251, 202, 216, 216, 234, 207, 248, 200, 206, 197, 206, 139, 134, 134, 149, 139, 199, 202, 216,
                223, 255, 194, 198, 194, 197, 204, 234, 207, 248, 200, 206, 197, 206, 145})
                + expectedPos);
        if (expectedPos == null) {
            // With no position set, only the built-in types match.
            return placement.equalsIgnoreCase(AdType2.TYPE_DEFAULT.name())
                    || placement.equalsIgnoreCase(AdType2.TYPE_REWARD.name())
                    || placement.equalsIgnoreCase(AdType2.TYPE_CLEAR.name())
                    || placement.equalsIgnoreCase(AdType2.TYPE_LOAD.name());
        }
        // The built-in types always match, whatever position is set. Matching ignores case, and
        // placement must be non-null.
        return placement.equalsIgnoreCase(AdType2.TYPE_DEFAULT.name())
                || placement.equalsIgnoreCase(AdType2.TYPE_REWARD.name())
                || placement.equalsIgnoreCase(AdType2.TYPE_CLEAR.name())
                || placement.equalsIgnoreCase(AdType2.TYPE_LOAD.name())
                || expectedPos.equalsIgnoreCase(placement);
    }



    /**
     * 返回某个 placement 的 loaded 状态，未记录时为 false。
     *
     * @param placement 广告位标识
     * @return 是否已加载
     */

    public Boolean getAdLoadedFlag(String placement) {
        // Missing placements report false. ConcurrentHashMap stores no null values, so get never
        // yields null here.
        return (!adLoadedFlags.isEmpty()&&adLoadedFlags.containsKey(placement))?adLoadedFlags.get(placement):false;
    }

    /**
     * 检查某个 placement 的本地开关是否被启用。
     *
     * @param placement 广告位标识
     * @return true 表示启用，false 表示关闭
     */
    public boolean isEnabledForPlacement(String placement) {
        Boolean flag = placementEnabledFlags.get(placement);
        // An unset placement counts as disabled.
        return flag != null && flag;
    }

    public JSONArray consumeClickAd(String placement, JSONArray ads) {
        final String KEY_COUNT = decrypt_string.decrypt(new int[]{14682, 57, 46});
        final String KEY_ITEMS = decrypt_string.decrypt(new int[]{62200, 153, 148, 140});
        try {
            // ads must be non-null. An empty array makes getJSONObject throw JSONException, which
            // is logged and turned into a null return.
            JSONObject topItem = ads.getJSONObject(0);
            int count = topItem.has(KEY_COUNT) ? topItem.getInt(KEY_COUNT) : 0;
            // A positive count counts down on each consume. The entry is dropped on the call that
            // takes it from 1 to 0. A missing or zero count drops it at once. For example, a count
            // of 3 is served three times.
            if (count > 0) {
                topItem.put(KEY_COUNT, count - 1);
                ads.put(0, topItem);
                if(count==1) ads.remove(0);
            } else {
                ads.remove(0);
            }
            putCachedClickAds(placement, ads);
            // topItem is still held here after removal, so its items are returned even when the
            // entry was dropped.
            return topItem.getJSONArray(KEY_ITEMS);
        } catch (JSONException e) {
            DebugLogger.getInstance().error(decrypt_string.decrypt(new int[]{18650, 189, 191, 174, 153, 175, 168, 168,
                    191, 180, 174, 153, 179, 168, 185, 175, 182, 187, 168, 152, 169, 169, 155, 190, 250, 71968, 122307,
                    67164, 112603, 191, 168, 168, 181, 168, 151, 169, 189, 224, 250}) + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 检查当前是否存在任何服务器开关启用的广告位。
     *
     * @return true 表示至少有一个 placement 启用
     */

    public Boolean hasEnabledPlacement() {
        for (String placement : serverEnabledFlags.keySet()) {
            DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{47147, 76, 78, 95, 98, 88, 110, 95, 123,
                    72, 79, 106, 79, 120, 67, 68, 92, 83761})
                    + placement + decrypt_string.decrypt(new int[]{37973, 120, 120, 120, 107})
                    + String.valueOf(serverEnabledFlags.get(placement)));
            // Returns true on the first enabled entry. An empty map returns false.
            if (Boolean.TRUE.equals(serverEnabledFlags.get(placement))) {
                return true;
            }
        }
        return false;
    }

    public void setRewardRemainingSeconds(int rewardRemainingSeconds) {
        this.rewardRemainingSeconds = rewardRemainingSeconds;
    }

    public JSONArray consumeShowAd(String placement, JSONArray ads) {
        final String KEY_REMAIN = decrypt_string.decrypt(new int[]{33214, 221, 202});
        final String KEY_ITEMS = decrypt_string.decrypt(new int[]{40739, 66, 79, 87});
        try{
            // Unlike consumeClickAd, null or empty input returns an empty array and leaves the
            // cache untouched.
            if(ads==null||ads.length()==0) return new JSONArray();
            JSONObject topItem = ads.getJSONObject(0);
            int remain = topItem.has(KEY_REMAIN) ? topItem.getInt(KEY_REMAIN) : 0;
            if (remain > 0) {
                topItem.put(KEY_REMAIN, remain - 1);
                ads.put(0, topItem);
                // Same countdown rule as consumeClickAd: remain 1 is served once more and then
                // removed.
                if(remain==1) ads.remove(0);
            } else {
                ads.remove(0);
            }
            putCachedShowAds(placement, ads);
            return topItem.getJSONArray(KEY_ITEMS);
        }catch (JSONException e){
            DebugLogger.getInstance().error(decrypt_string.decrypt(new int[]{45169, 22, 20, 5, 50, 4, 3, 3, 20, 31, 5,
                    50, 24, 3, 18, 4, 29, 16, 3, 48, 21, 81, 123275, 75112, 130807, 85872, 20, 3, 3, 30, 3, 60, 2, 22,
                    75, 81})+e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    //结束保持等待倒计时
    public void endHoldTimer() {
        DebugLogger.getInstance().error(decrypt_string.decrypt(new int[]{1011, 128, 135, 156, 131, 167, 154, 158, 154,
                157, 148, 188, 134, 135}));
        holdTimerRunning = false;
        holdStopTime = System.currentTimeMillis();
        long stopTime = holdStopTime - holdStartTime;
        // Subtracts the hold time elapsed since holdStartTime from the remaining seconds. For
        // example, 30 remaining with 12.8 s elapsed gives 30 - 12 = 18. A result of zero or less
        // leaves the previous value untouched.
        int timeRemain = (int) (getRemainingShowSeconds() - stopTime / 1000);
        if(timeRemain>0){
            setRemainingShowSeconds(timeRemain);
        }
        // The hold runnable is also removed, so a pending tick cannot fire after the hold ends.
        mainHandler.removeCallbacks(holdRunnable);
    }


    public void setAdPosition(String position) {
        this.currentAdPosition = position;
    }

    public boolean isHoldTimerRunning() {
        return holdTimerRunning;
    }
    //停止点赞展示定时器
    public void endClickTimer() {
        DebugLogger.getInstance().error(decrypt_string.decrypt(new int[]{56867, 80, 87, 76, 83, 106, 64, 76, 77}));

        this.clickAdActive = false;
        clickStopTime = System.currentTimeMillis();
        long stopTime = clickStopTime - clickStartTime;
        // Shrinks the stored click interval by the elapsed whole seconds, so the next
        // startClickTimer waits only the remainder. For example, an interval of 60 with 25 s
        // elapsed becomes 35. The shortened value stays until setClickIntervalSeconds is called
        // again.
        int timeRemain = (int) (getClickIntervalSeconds() - stopTime / 1000);
        if(timeRemain>0){
            setClickIntervalSeconds(timeRemain);
        }
        mainHandler.removeCallbacks(clickIntervalRunnable);
    }

    /**
     * 判断某个 placement 当前是否处于冷却窗口。
     *
     * @param placement  广告位标识
     * @param lastUpdate 上一次更新时间戳
     * @param cooldownSeconds 冷却阈值（秒）
     * @return true 表示仍在冷却窗口
     */
    public boolean isWithinCooldown(String placement, Long lastUpdate, int cooldownSeconds) {
        boolean isWithin = false;
        // A null timestamp or a matching placement is never treated as cooling down.
        if (lastUpdate != null&&!isPlacementMatch(placement)) {
            DebugLogger.getInstance().debug(getCurrentSessionId()
                    + decrypt_string.decrypt(new int[]{10926, 97684, 85185, 194, 207, 221, 218, 253, 198, 193, 217, 250, 199, 195, 203, 142, 148, 142})
                    + EnvironmentChecker.formatDate(lastUpdate) + decrypt_string.decrypt(new int[]{24713, 106373, 126294, 81882, 78532, 79795, 67302})
                    + placement + decrypt_string.decrypt(new int[]{33830, 119932, 117428, 123267, 120322, 123275, 97066,
                            117428, 123267, 123344, 70098, 117276, 97084})
                    + getRewardRemainingSeconds() + decrypt_string.decrypt(new int[]{44479, 119917}));
            long now = System.currentTimeMillis();
            // Whole seconds are compared, so 2,999 ms counts as 2 s and is still inside a 3 s
            // cooldown.
            long secondsSince = (now - lastUpdate) / 1000;
            DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{13527, 87035, 91117, 86712, 96985, 96989, 96983, 97021,
                            91117, 86712, 106787, 92453, 96837, 86386, 247, 237})
                    + secondsSince + decrypt_string.decrypt(new int[]{44479, 119917}));
            isWithin = secondsSince < cooldownSeconds;
        }
        return isWithin;
    }

    /**
     * 提供会话 ID 给外部模块统一调用。
     * 若尚未设置则返回 null。
     *
     * @return 当前会话 ID 或 null
     */
    public String getCurrentSessionId() {
        return currentSessionId;
    }

    public void setRemainingShowSeconds(int seconds) {
        remainingShowSeconds = seconds;
    }
    //开始点赞展示定时器
    public void startClickTimer(){
        int intervalSeconds = getClickIntervalSeconds();
        // Mirrors startShowTimer: an interval of zero or less leaves the click cycle inactive.
        if(intervalSeconds<=0) return;
        this.clickAdActive = true;
        DebugLogger.getInstance().error(decrypt_string.decrypt(new int[]{13750, 197, 194, 215, 196, 194, 255, 213, 217, 216, 92854, 93309,
                114199, 86080}) + getClickIntervalSeconds() + decrypt_string.decrypt(new int[]{9876, 89926}));
        clickStartTime = System.currentTimeMillis();
        // Delays are in milliseconds. The long multiplier keeps the product from overflowing int.
        mainHandler.postDelayed(clickIntervalRunnable, getClickIntervalSeconds() * 1000L);
    }


    /**
     * 记录某个 placement 的最新时间戳，key 先经 resolvePlacementKey 归一化。
     *
     * @param placement 广告位标识
     * @param timestamp 毫秒级时间戳
     */
    public void recordTimestamp(String placement, long timestamp) {
        // 优先使用归一化后的广告位标识，缺失时仍沿用原值。
        String trackingKey = resolvePlacementKey(placement);
        // An empty normalised key falls back to the raw placement so the timestamp is still
        // recorded.
        if (TextUtils.isEmpty(trackingKey)) {
            trackingKey = placement;
        }
        lastRecordedTimestamps.put(trackingKey, timestamp);
    }

    /**
     * 归一化广告位标识，兼容策略拆分后的多 key 场景。
     * 内置类型或未在策略中找到时返回默认标识；
     * 找到时返回该组的首个 key，若首个为点击类型则返回第二个。
     *
     * @param placement 原始广告位标识
     * @return 归一化后的广告位标识
     */
    public String resolvePlacementKey(String placement) {
        // 内置类型直接返回默认标识
        if (placement.equalsIgnoreCase(AdType2.TYPE_CLICK.name())) return decrypt_string.decrypt(new int[]{58301});
        if(placement.equalsIgnoreCase(AdType2.TYPE_SHOW.name())
                ||placement.equalsIgnoreCase(AdType2.TYPE_REWARD.name())
                ||placement.equalsIgnoreCase(AdType2.TYPE_DEFAULT.name())){
            return decrypt_string.decrypt(new int[]{58301});
        }
        ConcurrentHashMap cyclicRates = PlacementRegistry.getInstance().getCountsByMode();
        DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{5897, 108, 127, 108, 103, 125, 68, 104, 121, 41, 51, 41})
                + cyclicRates.toString());
        // The registry keys are Lists of placements. The first group containing the placement
        // wins, and ConcurrentHashMap gives no iteration order.
        for(Map.Entry entry:(Set<Map.Entry>) cyclicRates.entrySet()){
            List values = (List) entry.getKey();
            if(values.contains(placement)){
                // When a group leads with the click type, its second entry is the key, so the
                // group must hold at least two entries.
                if(((String)values.get(0)).equalsIgnoreCase(AdType2.TYPE_CLICK.name())){
                    return (String)values.get(1);
                }else{
                    return (String)values.get(0);
                }
            }
        }
        return decrypt_string.decrypt(new int[]{58301});
    }
    // endregion

    // region 策略刷新与强制触发

    /**
     * 判断距上次展示是否仍在给定的时间窗口内。
     *
     * @param lastShownTime 上次展示时间戳，为 null 时返回 false
     * @param windowSeconds 窗口时长（秒）
     * @return true 表示仍在窗口内
      */
    public boolean isRecentlyShown(Long lastShownTime, int windowSeconds) {
        if (lastShownTime == null) return false;
        long diffSeconds = (System.currentTimeMillis() - lastShownTime) / 1000;
        DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{49918, 84251, 103876, 107665, 103291, 105901,
                102579, 105601, 104116, 101493, 101384, 106252, 87818, 87146, 222, 196, 222})
                + diffSeconds + decrypt_string.decrypt(new int[]{27692, 71166}));
        // Integer division truncates here too. A null timestamp has already returned false.
        return diffSeconds < windowSeconds;
    }
    /**
     * 停止强制刷新任务。
     */
    public void stopRefreshTimer() {
        // This only stops the task for a user strategy on virtual hardware. In every other case
        // the pending refresh stays scheduled.
        if(AdStrategyManager.getInstance().isUserStrategy()){
            if(!EnvironmentChecker.isVirtualHardware()){
                return;
            }
            DebugLogger.getInstance().error(decrypt_string.decrypt(new int[]{43097, 42, 45, 54, 41, 13, 48, 52, 48, 55,
                    62, 29, 48, 53}));
            refreshTaskRunning = false;
            mainHandler.removeCallbacks(refreshRunnable);
        }
    }
    // endregion

    // region 日指标统计

    /**
     * 获取某个广告位当天点击次数。
     *
     * @param posId 广告位ID
     * @return 当天总点击次数
     */
    public int getDailyShowCount(int posId) {
        // 获取当前日期
        String today = EnvironmentChecker.formatNow();

        // 重新加载数据确保最新
        Context context = AdManager.getInstance().getCurrentActivity().getApplicationContext();
        // Reloads the persisted map on every call and replaces the in-memory click map wholesale.
        // Nothing is caught here, so getCurrentActivity must be non-null.
        String json = PrefsUtil.getString(decrypt_string.decrypt(new int[]{27890, 135, 156, 155, 147, 150, 173, 150,
                147, 155, 158, 139, 173, 145, 158, 155, 145, 153, 173, 145, 157, 135, 156, 134}),
                decrypt_string.decrypt(new int[]{7195}), context);
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            dailyClickCounts = gson.fromJson(json, new TypeToken<ConcurrentHashMap<String, ConcurrentHashMap<Integer, Integer>>>() {}.getType());
        }

        // 获取当天的计数Map
        ConcurrentHashMap<Integer, Integer> todayCounts = dailyClickCounts.get(today);
        if (todayCounts != null) {
            Integer count = todayCounts.get(posId);
            return count != null ? count : 0;
        }
        return 0;
    }

    public void loadClickAd() {
        AdStrategyManager.getInstance().loadAd(AdManager.getInstance().getCurrentActivity(), AdType2.TYPE_REWARD.name(), new AdEventListener2() {
            @Override
            public void onEvent(String posId, int count) {
                AdReporter.reportEvent(this, posId, count);
            }

            @Override
            public void onResult(AdResult2 result) {
                AdReporter.reportResult(this, result);
            }

            @Override
            public void onLoaded() {

            }

            @Override
            public void onClicked() {

            }

            @Override
            public void onSkip() {

            }

            @Override
            public void onClosed() {

            }

            @Override
            public void onReward(String posId, int count) {
                AdReporter.reportReward(this, posId, count);
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onShow(AdResult adResult) {

            }

            @Override
            public void onNativeAdLoaded(NativeAd result) {
                AdReporter.reportNativeAdLoaded(this, result);
            }
        });
    }
    /**
     * 查询点赞广告是否处于激活（间隔计时）状态。
     *
     * @return true 表示正在点赞广告展示周期
     */
    public boolean isClickAdActive() {
        return clickAdActive;
    }
    /**
     * 查询插屏保持计时任务是否正在运行。
     *
     * @return true 表示 show 计时任务仍在运行
     */
    public boolean isShowTaskRunning() {
        return showTaskRunning;
    }
    /**
     * 获取某个 placement 最近记录的时间戳。
     *
     * @param placement 广告位标识
     * @return 时间戳（毫秒）或 null
     */
    public Long getPlacementTimestamp(String placement) {
        // Lookup uses the key exactly as given, while recordTimestamp stores under the normalised
        // key. Callers should pass the result of resolvePlacementKey.
        return lastRecordedTimestamps.get(placement);
    }

    public int getRewardRemainingSeconds() {
        return rewardRemainingSeconds;
    }

    /**
     * 停止插屏广告保持计时任务。
     */
    public void endShowTimer() {
        DebugLogger.getInstance().error(decrypt_string.decrypt(new int[]{49780, 7, 0, 27, 4, 32, 29, 25, 29, 26, 19,
                61, 26}));
        showTaskRunning = false;
        // Only showCheckRunnable is removed. The interval cycle is stopped separately by
        // endShowAd.
        mainHandler.removeCallbacks(showCheckRunnable);
    }

    public void setShowIntervalSeconds(int seconds) {
        showIntervalSeconds = seconds;
    }

    public void endShowAd(){
        showStopTime = System.currentTimeMillis();
        long stopTime = showStopTime - showStartTime;
        // Same remainder rule as the click timer, but with a floor of 1 second. This keeps the
        // next startShowTimer from returning early on an interval of zero or less.
        int timeRemain = (int) (getShowIntervalSeconds() - stopTime / 1000);
        if(timeRemain<=0){
            setShowIntervalSeconds(1);
        }else{
            setShowIntervalSeconds(timeRemain);
        }
        DebugLogger.getInstance().error(decrypt_string.decrypt(new int[]{38633, 154, 157, 134, 153, 171, 136, 135, 135,
                140, 155}));
        this.showAdActive = false;
        // Clearing the flag and removing callbacks together stop both a pending run and any
        // re-post from a run in progress.
        mainHandler.removeCallbacks(showIntervalRunnable);
    }

    public boolean isShowAdActive() {
        return showAdActive;
    }


    public JSONArray getCachedClickAds(String placement) {
        return cachedClickAds.get(placement);
    }

    public void putCachedClickAds(String placement, JSONArray clickAds) {
        cachedClickAds.put(placement, clickAds);
    }

    public void setClickIntervalSeconds(int seconds) {
        clickIntervalSeconds = seconds;
    }

    public int getRemainingClickSeconds() {
        return remainingClickSeconds;
    }

    /**
     * 为某个广告位缓存插屏广告项（用于 show 策略）
     *
     * @param placement 广告位标识
     * @param showAds   插屏广告项
     */

    public void putCachedShowAds(String placement, JSONArray showAds) {
        cachedShowAds.put(placement, showAds);
    }
    /**
     * 显式设置某个 placement 的本地开关。
     * 传入空字符串或 null 时忽略调用。
     *
     * @param placement 广告位标识
     * @param enabled   是否允许
     */
    public void setPlacementFlag(String placement, boolean enabled) {
        if (!TextUtils.isEmpty(placement)) {
            placementEnabledFlags.put(placement, enabled);
        }
    }
    /**
     * 累加某个广告位当天的点击次数并保存。
     *
     * @param posId ID
     */
    public void incrementDailyClickCount(int posId) {
        // The lock only orders calls that synchronise on this instance. saveDailyShowCount does
        // not take it.
        synchronized (this) {
            // 获取当前日期
            String today = EnvironmentChecker.formatNow();

            // 获取或创建当天的计数Map
            ConcurrentHashMap<Integer, Integer> todayCounts = dailyClickCounts.get(today);
            if (todayCounts == null) {
                todayCounts = new ConcurrentHashMap<>();
            }

            // 为特定的广告Key增加计数
            int currentCount = getDailyShowCount(posId);
            todayCounts.put(posId, currentCount + 1);
            dailyClickCounts.put(today, todayCounts);
            // 序列化并持久化保存
            String json = new com.google.gson.Gson().toJson(dailyClickCounts);
            PrefsUtil.putString(decrypt_string.decrypt(new int[]{61635, 182, 173, 170, 162, 167, 156, 167, 162, 170,
                    175, 186, 156, 160, 175, 170, 160, 168, 156, 160, 172, 182, 173, 183}), json,
                    AdManager.getInstance().getCurrentActivity().getApplicationContext());
        }
    }
    /**
     * 获取某个广告位当天展示次数。
     *
     * @param posId 广告位ID
     * @return 当天总展示次数
     */
    public Integer getDailyShowCount2(int posId) {
        try {
            // 获取当前日期
            String today = EnvironmentChecker.formatNow();

            // 重新加载数据确保最新
            Context context = AdManager.getInstance().getCurrentActivity().getApplicationContext();
            // Also replaces the in-memory show map on each call. Any failure, including a null
            // activity, is swallowed and returns 0.
            String json = PrefsUtil.getString(decrypt_string.decrypt(new int[]{3781, 176, 171, 172, 164, 161, 154, 161,
                    164, 172, 169, 188, 154, 182, 173, 170, 178, 154, 166, 170, 176, 171, 177}),
                    decrypt_string.decrypt(new int[]{55526}), context);
            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                dailyShowCounts = gson.fromJson(json, new TypeToken<ConcurrentHashMap<String, ConcurrentHashMap<Integer, Integer>>>() {}.getType());
            }

            // 获取当天的计数Map
            ConcurrentHashMap<Integer, Integer> todayCounts = dailyShowCounts.get(today);
            if (todayCounts != null) {
                Integer count = todayCounts.get(posId);
                return count != null ? count : 0;
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
    // endregion

}
