/*
 * Gathers stall statistics during video playback and sends them as one ad event. onProgress
 * records each state change and resets sawFrame. onStuck therefore counts only its first call
 * after each change. On every call, onStuck also compares frameTime against a configured limit
 * chosen by whether the state is 0. reportFree reads all the accumulated counters.
 */
package com.qq.e.comm.plugin.video2;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config.ConfigHelper;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.data.ConfigReader;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.ads.comm.plugin.util.StringUtils;
import com.qq.ads.comm.plugin.util.VideoReportUtil;

/**
 * Collects video playback metrics and reports them.
 */
public class ExposureReporter implements PlayerStatusListener {

    private final AdInfo3 adInfo;
    /**
     * Applied while status is 0; nextLimit applies in every other state. A value of -1 means no
     * limit.
     */
    private final int initialLimit;
    private final int nextLimit;
    private final boolean fromCache;

    /**
     * Latest state passed to onProgress; it is 0 until the first call.
     */
    private int status;
    /**
     * Cleared on every state change, so only the first onStuck after each change adds to the
     * metrics.
     */
    private boolean sawFrame;

    /**
     * Number of state periods that saw at least one onStuck call.
     */
    private int frameCount;
    private int slowFrames;
    /**
     * maxDuration and totalDuration use only the frameTime of the first onStuck in each state.
     */
    private int maxDuration;
    private int totalDuration;
    private int lastStatus;

    /**
     * Each builder is filled once, on the first counted onStuck, and never cleared.
     */
    private final StringBuilder textBuilder = new StringBuilder();
    private final StringBuilder valueBuilder = new StringBuilder();

    /**
     * Constructs a new ExposureReporter.
     *
     * @param adInfo ad information model
     * @param fromCache whether the video is from cache
     */
    public ExposureReporter(AdInfo3 adInfo, boolean fromCache) {
        this.adInfo = adInfo;
        this.initialLimit = getTimeLimit(false);
        this.nextLimit = getTimeLimit(true);
        this.fromCache = fromCache;
    }

    public void finish() {
    }

    /**
     * Reports the collected metrics.
     */
    @Override
    public void reportFree(int percent, int flags) {
        ReportParams params = new ReportParams();
        // The stall fields are added only when at least one onStuck was counted; status and
        // duration are always sent.
        if (frameCount > 0) {
            params.put(decrypt_string.decrypt(new int[]{56523, 169, 191, 184}), frameCount);
            params.put(decrypt_string.decrypt(new int[]{51625, 218, 217, 203, 221}), slowFrames);
            params.put(decrypt_string.decrypt(new int[]{59626, 136, 135, 142}), maxDuration);
            params.put(decrypt_string.decrypt(new int[]{34867, 81, 71, 87}), totalDuration);
            params.put(decrypt_string.decrypt(new int[]{8560, 28, 18, 4}), lastStatus);
            params.put(decrypt_string.decrypt(new int[]{59673, 112, 117, 111}), percent);
            params.put(decrypt_string.decrypt(new int[]{21585, 36, 35, 61}), StringUtils.encode(adInfo.getVideoUrl()));
            params.put(decrypt_string.decrypt(new int[]{19621, 203, 192, 209, 214}), textBuilder);
            params.put(decrypt_string.decrypt(new int[]{55274, 152, 139, 158, 143}), valueBuilder);
            params.put(decrypt_string.decrypt(new int[]{10477, 128, 137, 137}), fromCache ? 1 : 0);
        }
        params.put(decrypt_string.decrypt(new int[]{16352, 144, 132, 142}), status);
        params.put(decrypt_string.decrypt(new int[]{6946, 84, 70, 76}), adInfo.getDuration());
        EventReporter.reportAd(1430000, ReportInfo.fromAd(adInfo), 
                computeScore(flags), percent, params);
    }

    @Override
    public void onProgress(int newState, int errorCode, int duration) {
        // Runs while the stored status is still 0, which holds on the first call and after any
        // call that set state 0.
        if (status == 0) {
            VideoReportUtil.report(maxDuration, adInfo.getVideoUrl(), 
                    ReportInfo.fromAd(adInfo), duration);
        }
        this.status = newState;
        this.sawFrame = false;
    }

    /**
     * Records metrics for the first callback after a state change and checks the time limit.
     *
     * @param frameTime frame time
     * @param frame video state
     * @param frameDuration frame duration
     * @return true if playback should continue, false to stop
     */
    @Override
    public boolean onStuck(int frameTime, AdEventType frame, float frameDuration) {
        // Updated on every call, counted or not.
        this.lastStatus = status;
        
        if (!sawFrame) {
            frameCount++;
            
            if (textBuilder.length() < 1) {
                textBuilder.append(ServiceLocator.getInstance().getStats().getNetworkType().getName());
            }
            
            if (valueBuilder.length() < 1) {
                valueBuilder.append(frameDuration).append(decrypt_string.decrypt(new int[]{15134, 51}));
            }
            
            if (frameDuration > 1.0F) {
                slowFrames++;
            }
            
            // Example: in one state, the calls come with frameTime 1200 and then 3000. Only 1200
            // goes into the max and the total, but the limit check below uses 3000.
            maxDuration = Math.max(maxDuration, frameTime);
            totalDuration += frameTime;
        }
        
        sawFrame = true;
        boolean underLimit = true;
        int timeLimit;
        
        if (status == 0) {
            timeLimit = initialLimit;
        } else {
            timeLimit = nextLimit;
        }
        
        // The limit is multiplied by 1000 first. For example, with a limit of 5, a frameTime of
        // 5000 or more ends playback.
        if (timeLimit != -1 && frameTime >= timeLimit * 1000) {
            underLimit = false;
        }
        
        if (!underLimit) {
            finish();
            return false;
        }
        
        return true;
    }

    private int getTimeLimit(boolean isNextMode) {
        String nextKey = decrypt_string.decrypt(new int[]{61, 88, 75, 77, 95, 89, 74});
        String initialKey = decrypt_string.decrypt(new int[]{3684, 1, 18, 20, 6, 0});
        // The first lookup uses a key built from the ad item; the result is -1 when neither key is
        // configured.
        String key = ConfigReader.buildKey(isNextMode ? nextKey : initialKey, adInfo.getAdItem());
        
        int limit = ConfigHelper.getInt(key, adInfo.getPosId(), -1, adInfo.getAppId());
        if (limit == -1) {
            // Fall back to the key without the ad-type part
            limit = ConfigHelper.getInt(!isNextMode ? initialKey : nextKey, adInfo.getPosId(), -1, adInfo.getAppId());
        }
        return limit;
    }

    private int computeScore(int flags) {
        if (flags <= 0) {
            // A value of 0 or below gives frameCount capped as 100 once above 8; for example, 3
            // gives 3 and 9 gives 100.
            return frameCount > 8 ? 100 : frameCount;
        }
        // For example, flags 2 with frameCount 7 gives 25, and with frameCount 3 gives 23.
        return flags * 10 + (frameCount > 4 ? 5 : frameCount);
    }
}
