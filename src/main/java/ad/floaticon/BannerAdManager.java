package ad.floaticon;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import ad.loader.DebugLogger;
import ads.listener.AdConfig;
import ads.listener.AdEventListener2;
import ads.listener.AdResult;

/**
 * Loads the vivo banner of a position into the caller's container; one banner at a time.
 */
public class BannerAdManager {
    private static BannerAdManager instance;
    private UnifiedVivoBannerAd bannerAd;
    private ViewGroup container;

    public static BannerAdManager getInstance() {
        if (instance == null) {
            instance = new BannerAdManager();
        }
        return instance;
    }

    public void loadAd(Activity activity, final ViewGroup adContainer, final AdConfig config, final AdEventListener2 listener) {
        // Releases the previous banner and empties its container first, so only one banner and one
        // container are ever held.
        destroy();
        container = adContainer;
        AdParams params = new AdParams.Builder(config.getPlacementKey()).build();
        bannerAd = new UnifiedVivoBannerAd(activity, params, new UnifiedVivoBannerAdListener() {
            @Override
            public void onAdReady(View view) {
                // Reads the field, not adContainer: after destroy it is null, so the view is not
                // added, but onLoaded is still reported.
                if (container != null) {
                    container.removeAllViews();
                    container.addView(view);
                    container.setVisibility(View.VISIBLE);
                }
                listener.onLoaded();
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                String err = error.getCode() + " " + error.getMsg();
                DebugLogger.getInstance().error("banner failed " + err);
                // Every vivo failure reaches the listener as 9996; the SDK's own code and message
                // survive only in err.
                listener.onFailed(9996, err);
            }

            @Override
            public void onAdClick() {
                listener.onClicked();
            }

            @Override
            public void onAdShow() {
                AdResult result = new AdResult();
                result.setAdKey(config.getPlacementKey());
                listener.onShow(result);
            }

            @Override
            public void onAdClose() {
                // Destroys before onClosed, so the listener finds an empty container and can load
                // a new banner at once.
                destroy();
                listener.onClosed();
            }
        });
        bannerAd.loadAd();
    }

    /** Removes the banner and empties its container. */
    public void destroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        if (container != null) {
            container.removeAllViews();
            container = null;
        }
    }
}
