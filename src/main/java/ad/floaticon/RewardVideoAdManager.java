package ad.floaticon;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import java.util.HashMap;
import java.util.Map;

import ad.loader.DebugLogger;
import ads.listener.AdConfig;
import ads.listener.AdEventListener;
import ads.listener.AdListener2;
import ads.listener.AdResult;
import ads.listener.AdResult2;

/**
 * vivo reward videos: loadAd preloads one per position (the AdListener2 hears the result),
 * loadRewardAd shows the preloaded one, or loads and shows it, and reports the reward.
 */
public class RewardVideoAdManager {
    private static RewardVideoAdManager instance;
    /**
     * At most one preloaded ad per placement key. A second preload for the same key replaces the
     * entry.
     */
    private final Map<String, UnifiedVivoRewardVideoAd> readyAds = new HashMap<>();
    /**
     * The current listener of each key: an AdListener2 from loadAd or an AdEventListener from
     * loadRewardAd. A later load or show for the key replaces it, so the ad's callbacks go to the
     * latest caller.
     */
    private final Map<String, Object> listeners = new HashMap<>();

    public static RewardVideoAdManager getInstance() {
        if (instance == null) {
            instance = new RewardVideoAdManager();
        }
        return instance;
    }

    public boolean isReady(AdConfig config) {
        return readyAds.containsKey(config.getPlacementKey());
    }

    public void loadAd(Activity activity, AdConfig config, AdListener2 listener) {
        load(activity, config, listener, false);
    }

    public void loadRewardAd(AdConfig config, Activity activity, AdEventListener listener) {
        // Removed, not read: a preloaded ad is shown only once, and isReady is false afterwards.
        UnifiedVivoRewardVideoAd ad = readyAds.remove(config.getPlacementKey());
        if (ad == null) {
            load(activity, config, listener, true);
            return;
        }
        // Swapped in before showing, so show, click, reward and close of the preloaded ad reach
        // this caller, not the preloader.
        listeners.put(config.getPlacementKey(), listener);
        ad.showAd(activity);
    }

    private void load(final Activity activity, final AdConfig config, Object listener, final boolean showWhenReady) {
        final String key = config.getPlacementKey();
        // Registered before loadAd, so callbacks that come during loading find it.
        listeners.put(key, listener);
        AdParams params = new AdParams.Builder(key).build();
        // A one-element array lets the listener reach the ad that is constructed together with it.
        final UnifiedVivoRewardVideoAd[] holder = new UnifiedVivoRewardVideoAd[1];
        holder[0] = new UnifiedVivoRewardVideoAd(activity, params, new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdReady() {
                Object target = listeners.get(key);
                // An ad shown at once is never stored, so isReady stays false for it.
                if (showWhenReady) {
                    holder[0].showAd(activity);
                } else {
                    readyAds.put(key, holder[0]);
                }
                // Only the preloader gets the ad object, in the result's data; an AdEventListener
                // just hears onLoaded.
                if (target instanceof AdListener2) {
                    AdResult2 result = new AdResult2();
                    result.setMessage(key);
                    result.setData(holder[0]);
                    ((AdListener2) target).onResult(result);
                } else if (target instanceof AdEventListener) {
                    ((AdEventListener) target).onLoaded();
                }
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                String err = error.getCode() + " " + error.getMsg();
                DebugLogger.getInstance().error("reward video failed " + err);
                // The listener is dropped on failure, so later callbacks of this key go nowhere
                // until the next load.
                Object target = listeners.remove(key);
                if (target instanceof AdListener2) {
                    ((AdListener2) target).onFailed(9996, err);
                } else if (target instanceof AdEventListener) {
                    ((AdEventListener) target).onFailed(9996, err);
                }
            }

            @Override
            public void onAdClick() {
                Object target = listeners.get(key);
                if (target instanceof AdListener2) {
                    ((AdListener2) target).onClicked();
                } else if (target instanceof AdEventListener) {
                    ((AdEventListener) target).onClicked();
                }
            }

            @Override
            public void onAdShow() {
                Object target = listeners.get(key);
                if (target instanceof AdListener2) {
                    ((AdListener2) target).onShow();
                } else if (target instanceof AdEventListener) {
                    AdResult result = new AdResult();
                    result.setAdKey(key);
                    ((AdEventListener) target).onShow(result);
                }
            }

            @Override
            public void onAdClose() {
                // On close the listener is dropped and the ad destroyed; it is never shown again.
                Object target = listeners.remove(key);
                holder[0].destroy();
                if (target instanceof AdListener2) {
                    ((AdListener2) target).onClosed();
                } else if (target instanceof AdEventListener) {
                    ((AdEventListener) target).onClosed();
                }
            }

            @Override
            public void onRewardVerify() {
                // The reward is always 1, reported under the placement key.
                Object target = listeners.get(key);
                if (target instanceof AdListener2) {
                    ((AdListener2) target).onReward(key, 1);
                } else if (target instanceof AdEventListener) {
                    ((AdEventListener) target).onReward(key, 1);
                }
            }
        });
        holder[0].loadAd();
    }
}
