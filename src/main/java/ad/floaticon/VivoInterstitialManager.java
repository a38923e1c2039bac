package ad.floaticon;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import java.util.HashMap;
import java.util.Map;

import ad.loader.DebugLogger;
import ads.listener.AdConfig;
import ads.listener.AdEventListener2;
import ads.listener.AdResult;
import ads.listener.AdResult2;

/**
 * vivo interstitials: loadAd fetches one per position and keeps it, showAd shows the kept one or,
 * when none is ready, loads and shows it as soon as it is.
 */
public class VivoInterstitialManager {
    private static VivoInterstitialManager instance;
    /**
     * At most one loaded, unshown interstitial per placement key; a later load for the key
     * replaces it.
     */
    private final Map<String, UnifiedVivoInterstitialAd> readyAds = new HashMap<>();
    /**
     * The latest listener per key; loadAd, showAd and load all overwrite it, so callbacks reach
     * the last caller.
     */
    private final Map<String, AdEventListener2> listeners = new HashMap<>();

    public static VivoInterstitialManager getInstance() {
        if (instance == null) {
            instance = new VivoInterstitialManager();
        }
        return instance;
    }

    public boolean isReady(AdConfig config) {
        return readyAds.containsKey(config.getPlacementKey());
    }

    public void loadAd(Activity activity, AdConfig config, AdEventListener2 listener) {
        load(activity, config, listener, false);
    }

    public void showAd(Activity activity, AdConfig config, AdEventListener2 listener) {
        // Removed, not read, so the same ad is never shown twice and isReady turns false.
        UnifiedVivoInterstitialAd ad = readyAds.remove(config.getPlacementKey());
        if (ad == null) {
            load(activity, config, listener, true);
            return;
        }
        // Set before showAd, so show, click and close reach this caller rather than the one that
        // preloaded.
        listeners.put(config.getPlacementKey(), listener);
        ad.showAd();
    }

    private void load(Activity activity, final AdConfig config, AdEventListener2 listener, final boolean showWhenReady) {
        final String key = config.getPlacementKey();
        listeners.put(key, listener);
        AdParams params = new AdParams.Builder(key).build();
        // A one-element array lets the listener reach the ad created together with it.
        final UnifiedVivoInterstitialAd[] holder = new UnifiedVivoInterstitialAd[1];
        holder[0] = new UnifiedVivoInterstitialAd(activity, params, new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady() {
                AdEventListener2 target = listeners.get(key);
                // An ad shown at once is never stored.
                if (showWhenReady) {
                    holder[0].showAd();
                } else {
                    readyAds.put(key, holder[0]);
                }
                // Every listener hears both onLoaded and onResult, in that order; onResult carries
                // the ad object.
                if (target != null) {
                    target.onLoaded();
                    AdResult2 result = new AdResult2();
                    result.setMessage(key);
                    result.setData(holder[0]);
                    target.onResult(result);
                }
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                String err = error.getCode() + " " + error.getMsg();
                DebugLogger.getInstance().error("interstitial failed " + err);
                // After a failure the key has no listener until the next load.
                AdEventListener2 target = listeners.remove(key);
                if (target != null) {
                    target.onFailed(9996, err);
                }
            }

            @Override
            public void onAdClick() {
                AdEventListener2 target = listeners.get(key);
                if (target != null) {
                    target.onClicked();
                }
            }

            @Override
            public void onAdShow() {
                AdEventListener2 target = listeners.get(key);
                if (target != null) {
                    AdResult result = new AdResult();
                    result.setAdKey(key);
                    target.onShow(result);
                }
            }

            @Override
            public void onAdClose() {
                // Listener dropped and ad destroyed on close; it is never shown again.
                AdEventListener2 target = listeners.remove(key);
                holder[0].destroy();
                if (target != null) {
                    target.onClosed();
                }
            }
        });
        holder[0].loadAd();
    }
}
