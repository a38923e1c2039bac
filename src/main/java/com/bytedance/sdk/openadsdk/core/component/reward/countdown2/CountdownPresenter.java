/*
 * Runs a per-second countdown label inside a reward view and picks the next cached ad to show.
 * attachView creates or reuses a TextView, detaches it from any old parent, resets
 * remainingSeconds from AdInfoUtils.getThreshold(), adds it and starts updateCountdown.
 * updateCountdown then reposts itself every 1000 ms until the callback's seconds or
 * remainingSeconds reach zero, and then removes the label. tryShow reads the callback ad's cache
 * key as a JSON array, takes the first entry with a non-zero range type and builds a
 * RewardAdRequest for it. canShow checks the enabled flag, the cache setting and the range check.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.countdown2;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.core.adconfig.AdConfigs;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfoUtils;
import com.bytedance.sdk.openadsdk.core.AdModelParser;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.cache.DisplayUtils;
import com.bytedance.sdk.openadsdk.core.component.reward.RewardAdRequest;
import com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache;
import com.bytedance.sdk.openadsdk.model.ad.slot.AdSlot;
import com.common.decrypt_string;

import org.json.JSONArray;
import org.json.JSONException;

public class CountdownPresenter implements CountdownContract {

    private final CountdownContract.Callback callback;

    private RewardAdInfo adInfo;

    private TextView countdownText;

    /**
     * Ticks left before the label is removed, whatever the callback's countdown says; attachView
     * resets it and each tick takes one off.
     */
    private int remainingSeconds;

    private boolean enabled = true;

    public CountdownPresenter(CountdownContract.Callback callback) {
        this.callback = callback;
    }

    public void removeCountdownView() {
        // The reference is cleared only when the label had a parent; a detached label keeps its
        // reference and is reused by attachView.
        if (countdownText != null && countdownText.getParent() != null) {
            ((ViewGroup) countdownText.getParent()).removeView(countdownText);
            countdownText = null;
        }
    }

    @Override
    public void setAdInfo(RewardAdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public void updateCountdown() {
        if (countdownText == null) return;
        // A callback countdown of zero or less removes the label and ends the loop without posting
        // another tick.
        if (callback.getCountdownSeconds() <= 0) {
            removeCountdownView();
            return;
        }
        countdownText.setText(decrypt_string.decrypt(new int[]{14779, 83804, 83798, 85680}) + callback.getCountdownSeconds() + decrypt_string.decrypt(new int[]{46947, 118449, 124044, 77797, 124085, 126517, 124370}));
        // With a threshold of 3, the calls see 3, 2 and 1 and each posts another tick; the fourth
        // call sets the text, sees 0 and removes the label.
        if (remainingSeconds <= 0) {
            removeCountdownView();
            return;
        }
        remainingSeconds -= 1;
        if (countdownText != null) {
            // The tick is posted on the label itself, so the next update runs on that view's
            // thread about one second later.
            countdownText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateCountdown();
                }
            }, 1000);
        }
    }

    @Override
    public boolean tryShow(RewardAdInfo info) {
        // With the switch off it returns false and leaves the cached list untouched.
        if (!AdInfoUtils.isSwitchOn()) return false;
        AdInfo2 adInfo = null;
        try {
            // The callback ad's cache key holds a JSON array of serialized ads; a parse error is
            // printed and leaves adInfo null, so the method returns false.
            JSONArray adList = new JSONArray(callback.getAdInfo().getCacheKey());
            // 取出列表中第一个类型不为 0 的广告
            for (int i = 0; i < adList.length(); i++) {
                AdInfo2 candidate = AdModelParser.parse(adList.getJSONObject(i));
                int type = AdInfoUtils.getRangeType(candidate);
                if (type == 0) continue;
                adInfo = candidate;
                // 从缓存列表中移除
                adList.remove(i);
                // The shortened list is stored on the chosen ad. For example, from [a (type 0), b
                // (type 2), c] it picks b and gives b the key [a, c].
                adInfo.setCacheKey(adList.toString());
                break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (adInfo != null) {
            // The slot is looked up in RewardCache with a value read from the chosen ad's extra
            // data.
            AdSlot slot = RewardCache.getInstance().getInfo(AdIdUtils.getOptStringFromExtra(adInfo, decrypt_string.decrypt(new int[]{3972})));
            RewardAdRequest request = new RewardAdRequest(AdSdkContext.getContext(), adInfo, slot);
            request.setRewardInfo(info);
            request.setActivity(callback.getActivity());
            return true;
        }
        return false;
    }

    @Override
    public boolean hasAd() {
        // This checks the field set by setAdInfo, not the local ad that tryShow picks.
        return adInfo != null;
    }

    @Override
    public boolean canShow() {
        if (!enabled) return false;
        // When caching is enabled for the callback's ad, this presenter declines to show.
        if (AdConfigs.isCacheEnabled(callback.getAdInfo())) return false;
        return AdInfoUtils.isInRange(AdInfo2.isSpecialAdType(callback.getAdInfo()), callback.getRewardType());
    }

    @Override
    public int getAdLimit() {
        // Requires setAdInfo to have set a non-null ad; otherwise this throws
        // NullPointerException, so check hasAd first.
        return adInfo.getLimit();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void attachView(FrameLayout rewardView) {
        if (rewardView == null) return;
        // The label is created once and reused across attaches.
        if (countdownText == null)
            countdownText = DisplayUtils.createTipView(callback.getActivity());
        if (countdownText.getParent() != null) {
            ((ViewGroup) countdownText.getParent()).removeView(countdownText);
        }
        // Each attach restarts the countdown from the threshold.
        remainingSeconds = AdInfoUtils.getThreshold();
        rewardView.addView(countdownText);
        updateCountdown();
    }
}
