/*
 * Collects touch, view and display metrics for one ad event and logs it through AdLogger. Callers
 * set eventName (through setUrl), sourceUrl, autoPlay, extras and optionally renderInfo, then call
 * execute. execute reads flags from triggerParams and builds renderInfo from eventData when none
 * was set, may add a play duration, and logs up to three events. playStatus and endFlag carry
 * state between calls: getListener sets playStatus to 1, getController sets endFlag to 1, and
 * markPlayable reports playStatus and then resets it to -1.
 */
package com.bytedance.sdk.openadsdk.core.render.tracking;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.component.storage.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.AdSettingsHolder;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.AdMetrics;
import com.bytedance.sdk.openadsdk.core.adconfig.EventData2;
import com.bytedance.sdk.openadsdk.core.adconfig.StyleInfo;
import com.bytedance.sdk.openadsdk.core.adconfig.ViewState;
import com.bytedance.sdk.openadsdk.core.ratelimit.AdRuntimeFilter;
import com.bytedance.sdk.openadsdk.core.log.AdLogger;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.cache.DisplayUtils;
import com.bytedance.sdk.openadsdk.core.video.player.VideoProgressListener;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

public class MapEventTracker extends BaseEventTracker {

    private VideoProgressListener videoController;
    /**
     * -1 means unset. markPlayable consumes the value, so each status is reported once.
     */
    private int playStatus = -1;
    /**
     * getController sets this to 1, and nothing shown here resets it, so later metrics keep
     * reporting 1.
     */
    private int endFlag = -1;
    private String sourceUrl;
    /**
     * The two-argument constructor creates this map, while the no-argument one leaves it null
     * until setExtras adopts a caller's map.
     */
    public Map<String, Object> extras;
    public boolean autoPlay;
    public String eventName;
    public AdMetrics renderInfo;


    public MapEventTracker(AdInfo2 adInfo, Context context) {
        this.adInfo = adInfo;
        this.context = context;
        extras = new HashMap<>();
    }


    /**
     * Duration is the current time minus the stored start time. Example: a stored 1000 and a
     * current 4500 give 3500. A stored 0 means no start was recorded, so any earlier duration
     * entry is removed from extras.
     */
    private void reportPlayDuration() {
        KeyValueStore diskCache = AdSettingsHolder.getStore();
        String cacheDateKey = decrypt_string.decrypt(new int[]{39330,193,206,203,193,201,253,214,205,253,206,203,212,199,253,198,215,208,195,214,203,205,204});
        long startTime = diskCache.getLong(cacheDateKey, 0L);
        String itemKey = decrypt_string.decrypt(new int[]{11651,224,239,234,224,232,220,239,234,245,230,226,231,220,231,246,241,226,247,234,236,237});
        if (startTime == 0) {
            if (extras != null) {
                extras.remove(itemKey);
            }
            // 时间是0从= 就不给抛出去这个参数
            return;
        }
        long endTime = System.currentTimeMillis();
        long playDuration = endTime - startTime;
        // This local map shadows the field and is merged in through setExtras, which adds to the
        // existing map or adopts this one when the field is null.
        Map<String, Object> extras = new HashMap<>();
        extras.put(itemKey, playDuration);
        setExtras(extras);

        diskCache.getLong(cacheDateKey, 0L);
    }

    /**
     * Returns the live extras map, so changes by the caller show up in later events.
     */
    public Map<String, Object> notifyFinish() {
        return extras;
    }

    public void getController() {
        endFlag = 1;
    }

    /**
     * eventData must be non-null; execute creates it when missing. configFlag is 1 when the global
     * config is enabled and 2 otherwise.
     */
    public AdMetrics markPlayable() {
        // 取出当前状态后重置
        int status = playStatus;
        if (status != -1) {
            playStatus = -1;
        }
        
        float density = DisplayUtils.getDensity(context);
        int densityDpi = DisplayUtils.getDensityDpi(context);
        float fontScale = DisplayUtils.getFontScale(context);

        View clickView = eventData.getClickView();
        View rootView = eventData.getRootView();

        return new AdMetrics.Builder()
                .downX(eventData.getDownX())
                .downY(eventData.getDownY())
                .upX(eventData.getUpX())
                .upY(eventData.getUpY())
                .downTime(eventData.getDownTime())
                .upTime(eventData.getUpTime())
                .clickViewSize(DisplayUtils.getViewSize(clickView))
                .rootViewSize(DisplayUtils.getViewSize(rootView))
                .clickViewLocation(DisplayUtils.getLocationOnScreen(clickView))
                .rootViewLocation(DisplayUtils.getLocationOnScreen(rootView))
                .toolType(eventData.getToolType())
                .deviceId(eventData.getDeviceId())
                .source(eventData.getSource())
                .touchPoints(eventData.getTouchPoints())
                .configFlag(AdConfigHolder.getInstance().isEnabled() ? 1 : 2)
                .sourceUrl(sourceUrl)
                .density(density)
                .densityDpi(densityDpi)
                .fontScale(fontScale)
                .playStatus(status)
                .endFlag(endFlag)
                .clickArea(eventData.getClickArea())
                .clickStyle(eventData.getClickStyle())
                .build();
    }

    /**
     * Stores into eventName, not sourceUrl; mapEventName and every logEvent call in execute use
     * this value.
     */
    public void setUrl(String url) {
        eventName = url;
    }

    public String getActionHandler() {
        return sourceUrl;
    }


    /**
     * The hash narrows the match and equals confirms it, so a hash collision cannot select the
     * wrong case. Indexes 0 and 5 keep the default name, 1 and 4 pick another, 2 returns the
     * pass-through name itself, and 3 returns a fixed name. Any other input gets a short fallback.
     * eventName must be non-null because hashCode is called on it.
     */
    private String mapEventName(String eventName) {
        int hashCode = eventName.hashCode();
        String passThroughName = decrypt_string.decrypt(new int[]{56574,141,142,146,159,141,150,161,159,154});
        int index = -1;
        switch (hashCode) {
            case -1695837674:
                if (eventName.equals(decrypt_string.decrypt(new int[]{6036,246,245,250,250,241,230,203,245,240}))) {
                    index = 0;
                }
                break;
            case -712491894:
                if (eventName.equals(decrypt_string.decrypt(new int[]{3136,37,45,34,37,36,37,36,31,33,36}))) {
                    index = 1;
                }
                break;
            case 174971131:
                if (eventName.equals(passThroughName)) {
                    index = 2;
                }
                break;
            case 1844104722:
                if (eventName.equals(decrypt_string.decrypt(new int[]{12424,225,230,252,237,250,233,235,252,225,231,230}))) {
                    index = 3;
                }
                break;
            case 1912999166:
                if (eventName.equals(decrypt_string.decrypt(new int[]{32078,42,60,47,57,17,47,42}))) {
                    index = 4;
                }
                break;
            case 2091589896:
                if (eventName.equals(decrypt_string.decrypt(new int[]{31304,59,36,33,44,45,23,42,41,38,38,45,58,23,41,44}))) {
                    index = 5;
                }
                break;
            default:
                break;
        }
        String eventName1 = decrypt_string.decrypt(new int[]{4495,237,238,225,225,234,253,208,236,238,227,227});
        switch (index) {
            case 0:
            case 5:
                break;
            case 1:
            case 4:
                eventName1 = decrypt_string.decrypt(new int[]{4351,153,154,154,155,160,156,158,147,147});
                break;
            case 2:
                return passThroughName;
            case 3:
                return decrypt_string.decrypt(new int[]{61221,76,75,81,64,87,68,70,81,76,74,75,122,70,68,73,73});
            default:
                eventName1 = decrypt_string.decrypt(new int[]{26488});
                break;
        }
        return eventName1;
    }


    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setVisible(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * Merges into the existing map, so keys in the new map replace earlier values under the same
     * key.
     */
    public void setExtras(Map<String, Object> extras) {
        if (this.extras == null) {
            this.extras = extras;
        } else {
            this.extras.putAll(extras);
        }
    }

    public Map<String, Object> getEvents() {
        return extras;
    }

    /**
     * Makes the next markPlayable report 1, and keeps execute's normalization below from lowering
     * it to 0.
     */
    public void getListener() {
        playStatus = 1;
    }


    public void setRenderInfo(AdMetrics renderInfo) {
        this.renderInfo = renderInfo;
    }

    /**
     * Always returns false. eventData is created first because markPlayable reads it.
     */
    @Override
    public boolean execute(Map<String, Object> triggerParams) {
        if (eventData == null) {
            eventData = new EventData2();
        }

        String s = eventName;
        // For these three event names, a playStatus of -1 or 0 becomes 0 and 1 stays 1; other
        // names leave it as it was, so -1 stays -1.
        if (decrypt_string.decrypt(new int[]{56619,88,91,71,74,88,67,116,74,79}).equals(s)) {
            playStatus = playStatus == 1 ? 1 : 0;
        } else if (decrypt_string.decrypt(new int[]{11426,193,195,193,202,199,253,209,210,206,195,209,202,253,195,198}).equals(s)) {
            playStatus = playStatus == 1 ? 1 : 0;
        } else if (decrypt_string.decrypt(new int[]{27332,183,180,168,165,183,172,155,165,160,155,168,165,170,160,173,170,163,180,165,163,161}).equals(s)) {
            playStatus = playStatus == 1 ? 1 : 0;
        }
        
        Object o = triggerParams.get(decrypt_string.decrypt(new int[]{49230,45,33,32,56,43,60,58,17,60,43,61}));
        boolean status = false;
        if (o instanceof Boolean) {
            status = (boolean) o;
        }
        
        // Built once and reused on later calls, so fresh touch data is not reported unless
        // setRenderInfo replaces it.
        if (renderInfo == null) {
            renderInfo = markPlayable();
        }

        o = triggerParams.get(decrypt_string.decrypt(new int[]{41548,37,63,19,62,41,59,45,62,40,19,32,37,58,41}));
        boolean reportDuration = false;
        if (o instanceof Boolean) {
            reportDuration = (boolean) o;
        }
        
        // The duration goes into extras before any logEvent call, so every event logged by this
        // call carries it.
        if (reportDuration) {
            reportPlayDuration();
        }

        o = triggerParams.get(decrypt_string.decrypt(new int[]{36190,55,45,1,48,59,59,58,1,44,59,46,49,44,42,1,61,50,55,61,53,1,60,43,42,42,49,48}));
        boolean isShowTips = false;
        if (o instanceof Boolean) {
            isShowTips = (boolean) o;
        }
        // 1 marks a user click, 2 anything else; all three logEvent calls pass it.
        int state = eventData.isUserClick() ? 1 : 2;
        
        if (isShowTips) {
            AdLogger.logEvent(decrypt_string.decrypt(new int[]{20057, 58, 53, 48, 58, 50, 6, 59,44, 45, 45, 54, 55}), adInfo, renderInfo, eventName, true, extras, state, autoPlay);
        }
        
        o = triggerParams.get(decrypt_string.decrypt(new int[]{7583,246,236,192,241,250,250,251,192,237,250,239,240,237,235,192,252,243,246,252,244,192,252,254,243,243}));
        boolean send2AppLog = false;
        if (o instanceof Boolean) {
            send2AppLog = (boolean) o;
        }
        
        // The mapped event is logged only when mapEventName returns a non-empty name.
        if (send2AppLog) {
            String newEvent = mapEventName(eventName);
            if (!TextUtils.isEmpty(newEvent)) {
                AdLogger.logEvent(decrypt_string.decrypt(new int[]{6052, 199, 200, 205, 199, 207, 251, 199, 197, 200, 200}), adInfo, renderInfo, newEvent, true, extras, state, autoPlay);
            }
        }
        
        // Only the presence of this key matters; even a null value adds the entry.
        if (triggerParams.containsKey(decrypt_string.decrypt(new int[]{40778, 56, 47, 61, 43, 56, 46, 21, 40, 56, 37, 61, 57, 47, 21, 40, 43, 36, 36, 47, 56, 21, 44, 56, 37, 39}))) {
            extras.put(decrypt_string.decrypt(new int[]{36195, 17, 6, 5, 6, 17}), decrypt_string.decrypt(new int[]{13970, 240, 243, 252, 252, 247, 224}));
        }
        
        // The style type is added only when the ad has an active state, its id is not over the
        // runtime limit, and it has style info.
        if (ViewState.hasActiveState(adInfo) && !AdRuntimeFilter.isOverLimit(String.valueOf(AdIdUtils.getAdId(adInfo)))) {
            if (adInfo.getStyleInfo() != null) {
                extras.put(decrypt_string.decrypt(new int[]{62630, 212, 195, 192, 212, 195, 213, 206, 249, 200, 211, 203}), StyleInfo.getType(adInfo));
            }
        }

        // These two values are copied only when they are Integers; any other type is ignored.
        String key = decrypt_string.decrypt(new int[]{27404, 111, 96, 101, 111, 103, 83, 127, 109, 109, 127, 83, 109, 111, 120, 101, 99, 98});
        Object aDouble = triggerParams.get(key);
        if (aDouble != null && aDouble instanceof Integer) {
            extras.put(key, aDouble);
        }
        key = decrypt_string.decrypt(new int[]{16825, 218, 213, 208, 218, 210, 230, 202, 216, 216, 202, 230, 216, 203, 220, 216});
        aDouble = triggerParams.get(key);
        if (aDouble != null && aDouble instanceof Integer) {
            extras.put(key, aDouble);
        }

        // This event is always logged. Its status comes from triggerParams and is false when that
        // entry is missing or not a Boolean.
        AdLogger.logEvent(decrypt_string.decrypt(new int[]{9994, 105, 102, 99, 105, 97}), adInfo, renderInfo, eventName, status, extras, state, autoPlay);

        return false;
    }

    /**
     * Leaves adInfo, context and extras unset, so setExtras must supply a map before execute
     * writes to extras.
     */
    public MapEventTracker() {}

    public void setVideoController(VideoProgressListener videoController) {
        this.videoController = videoController;
    }

}
