/*
 * Base type for per-ad-type display strategies, holding the ad and the full-screen view switches.
 * Subclasses supply readiness, order, limits, permissions and reporting. The base takes the
 * placement id and callback key from the ad, checks test mode through the service locator, and
 * reads the blocked flag from the placement's native ad config. onExposure goes through the
 * subclass's reportExposure.
 */
package com.qq.e.comm.plugin.fs.strategy;

import android.app.Activity;
import android.content.Context;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.gdtnativead.NativeAdConfig;
import com.qq.ads.comm.plugin.util.Logger2;

import org.json.JSONObject;

public abstract class AdStrategy {

    /**
     * Every placement-based method reads through this field, so it must be non-null when they are
     * called.
     */
    public AdInfo3 adItem;

    // Switches of the full-screen view; each keeps its default until a strategy sets it.
    public boolean playInfo;
    public long skipTime;
    public int rewardStage;
    public boolean countdownClose;
    public boolean closeOnComplete;
    public boolean closeOnBack;
    public boolean closeOnSkip;
    public boolean directClose;
    public boolean closeWithoutEndcard;
    /**
     * Only recordClick changes this; it starts at 0 and nothing here resets it.
     */
    public int clickCount;

    public AdStrategy(AdInfo3 adItem) {
        this.adItem = adItem;
    }

    public abstract boolean isReady();

    public abstract void show(Context context);

    public abstract int getShowMode();

    public String getPlacementId() {
        return adItem.getPosId();
    }

    public abstract int getOrder();

    public abstract long getExpireTime();

    public abstract int getRequestType();

    public abstract boolean isPreload();

    public abstract boolean isFullScreen();


    public boolean isTestMode() {
        return ServiceLocator.getInstance().getEnvironment().isTestMode();
    }

    public abstract boolean isCacheable();

    public abstract int getLimit();

    public abstract String getName();

    public abstract boolean isAllowed();

    public abstract boolean isClickable();

    public abstract boolean isClosable();

    public abstract boolean isVisible();

    /**
     * Starts as true, so any exception, for example while reading the config, counts as blocked.
     * On success the result is the negation of a boolean flag that defaults to true, so a
     * placement without the flag is not blocked.
     */
    public boolean isBlocked() {
        boolean ret = true;
        try {
            JSONObject extinfo = NativeAdConfig.getConfig(adItem.getPosId());
            ret = !extinfo.optBoolean(decrypt_string.decrypt(new int[]{53863, 6, 18, 19, 8, 55, 11, 6, 30, 42, 18, 19, 2, 3}), true);
        } catch (Exception e) {
            Logger2.debug(decrypt_string.decrypt(new int[]{3894, 113, 83, 66, 22, 64, 95, 82, 83, 89, 22, 89, 70, 66, 95, 89, 88, 69, 22, 83, 68, 68, 89, 68, 12, 22}) + e.getMessage());
        }
        return ret;
    }

    public abstract void reportExposure();

    public abstract void reportClose();

    public String getCallbackKey() {
        return adItem.getCallbackKey();
    }

    /** The base strategy leaves the activity as it is. */
    public void applyTo(Activity activity) {
    }

    /**
     * Only forwards to reportExposure, so subclasses change what is sent by overriding that
     * method.
     */
    public void onExposure() {
        reportExposure();
    }

    public void recordClick() {
        clickCount++;
    }

    /**
     * Each getter below returns its public field unchanged, so it reports whatever a strategy or
     * caller last wrote there.
     */
    public boolean getPlayInfo() {
        return playInfo;
    }

    public long getSkipTime() {
        return skipTime;
    }

    public int getRewardStage() {
        return rewardStage;
    }

    public boolean useCountdownClose() {
        return countdownClose;
    }

    public boolean closeOnComplete() {
        return closeOnComplete;
    }

    public boolean closeOnBack() {
        return closeOnBack;
    }

    public boolean closeOnSkip() {
        return closeOnSkip;
    }

    public boolean allowDirectClose() {
        return directClose;
    }

    public boolean closeWithoutEndcard() {
        return closeWithoutEndcard;
    }
}
