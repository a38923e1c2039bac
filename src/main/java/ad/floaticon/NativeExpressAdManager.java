package ad.floaticon;

import android.app.Activity;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import java.util.ArrayList;
import java.util.List;

import ad.loader.DebugLogger;
import ad.loader.EnvironmentChecker;
import ads.listener.AdConfig;
import ads.listener.AdResult;
import ads.listener.NativeAd;
import ads.listener.NativeAdListener2;
import app.ad.util.AdType;

/**
 * vivo native express ads: loadNativeAd hands the loaded ad view to the caller as a NativeAd,
 * loadAdByType also puts it on screen, in the config's card view or over the activity.
 */
public class NativeExpressAdManager {
    private static NativeExpressAdManager instance;
    /**
     * Every view that became ready and has not been closed yet. Views are added in onAdReady and
     * leave only through remove.
     */
    private final List<VivoNativeExpressView> views = new ArrayList<>();

    public static NativeExpressAdManager getInstance() {
        if (instance == null) {
            instance = new NativeExpressAdManager();
        }
        return instance;
    }

    public void loadNativeAd(Activity activity, AdConfig config, NativeAdListener2 listener) {
        load(activity, config, listener, null);
    }

    public void loadAdByType(AdType adType, Activity activity, AdConfig config, NativeAdListener2 listener) {
        DebugLogger.getInstance().debug("native express " + adType + " " + config.getPlacementKey());
        // A config with a provider gets the ad in that view. Otherwise each call adds a new
        // full-screen layer over the activity.
        ViewGroup container = config.getProvider() != null ? config.getProvider() : EnvironmentChecker.createFullLayout(activity);
        load(activity, config, listener, container);
    }

    private void load(Activity activity, final AdConfig config, final NativeAdListener2 listener, final ViewGroup container) {
        final String key = config.getPlacementKey();
        AdParams params = new AdParams.Builder(key).build();
        // The ad object itself is not kept; only its views are, through onAdReady.
        new UnifiedVivoNativeExpressAd(activity, params, new UnifiedVivoNativeExpressAdListener() {
            @Override
            public void onAdReady(VivoNativeExpressView view) {
                // Tracked even without a container, so closeAll also removes views the caller
                // placed itself.
                views.add(view);
                NativeAd nativeAd = new NativeAd();
                nativeAd.setAdvertiser(key);
                nativeAd.setAdView(view);
                nativeAd.setExtra(view);
                nativeAd.setState(NativeAd.STATE_LOADED);
                if (container != null) {
                    // A container shows one ad at a time. A view dropped here stays in views until
                    // it is closed or closeAll runs.
                    container.removeAllViews();
                    container.addView(view);
                }
                listener.onNativeAdLoaded(nativeAd);
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                String err = error.getCode() + " " + error.getMsg();
                DebugLogger.getInstance().error("native express failed " + err);
                listener.onFailed(9996, err);
            }

            @Override
            public void onAdClick(VivoNativeExpressView view) {
                listener.onClicked();
            }

            @Override
            public void onAdShow(VivoNativeExpressView view) {
                AdResult result = new AdResult();
                result.setAdKey(key);
                listener.onShow(result);
            }

            @Override
            public void onAdClose(VivoNativeExpressView view) {
                // Takes the view off screen and destroys it before onClosed is reported.
                remove(view);
                listener.onClosed();
            }
        }).loadAd();
    }

    private void remove(VivoNativeExpressView view) {
        views.remove(view);
        // A view the caller never attached has no parent; it is only destroyed.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.destroy();
    }

    /** Takes every native express ad off the screen. */
    public void closeAll() {
        // Iterates a copy because remove changes views; looping over views itself would throw
        // ConcurrentModificationException.
        for (VivoNativeExpressView view : new ArrayList<>(views)) {
            remove(view);
        }
    }
}
