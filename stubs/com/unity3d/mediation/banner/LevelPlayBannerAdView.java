// Stand-in for the mediation SDK's public API banner view LevelPlayBannerAdView: the publisher's way to a banner. It
// holds the SDK's banner ad for its ad unit id (given, or read from the view's XML attributes) in a banner container
// it shows, and hands the listener, load and destroy on to it.
package com.unity3d.mediation.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.unity3d.mediation.LevelPlayAdSize;
import com.valnezo.AdSession;
import com.valnezo.BannerAd;
import com.valnezo.BannerContainer;
import com.valnezo.Ids;
import com.valnezo.ManagerState;
import com.valnezo.mediationsdk.IronSource;

import kotlin.Pair;

public class LevelPlayBannerAdView extends FrameLayout {
    private final BannerAd bannerAd;

    public LevelPlayBannerAdView(Context context, String adUnitId) {
        super(context);
        bannerAd = attach(adUnitId, Config.empty());
    }

    public LevelPlayBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Pair<String, Config> parsed = BannerAd.Companion.parseConfig(context, attrs);
        bannerAd = attach(parsed.getFirst(), parsed.getSecond());
    }

    private BannerAd attach(String adUnitId, Config config) {
        BannerContainer container = new BannerContainer(getContext());
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return new BannerAd(Ids.INSTANCE.generateUuid(), adUnitId, container, config,
                new AdSession(IronSource.AD_UNIT.BANNER, ManagerState.AdLevel.MEDIATION));
    }

    public void setBannerListener(LevelPlayBannerAdViewListener listener) {
        bannerAd.setBannerListener(listener);
    }

    public void loadAd() {
        bannerAd.loadAd();
    }

    public void destroy() {
        bannerAd.destroy();
    }

    public static class Config {
        private final LevelPlayAdSize adSize;
        private final String placementName;
        private final Double bidFloor;

        Config(LevelPlayAdSize adSize, String placementName, Double bidFloor) {
            this.adSize = adSize;
            this.placementName = placementName;
            this.bidFloor = bidFloor;
        }

        public static Config empty() {
            return new Builder().build();
        }

        public LevelPlayAdSize getAdSize() { return adSize; }
        public String getPlacementName() { return placementName; }
        public Double getBidFloor() { return bidFloor; }

        public static class Builder {
            private LevelPlayAdSize adSize;
            private String placementName;
            private Double bidFloor;

            public Builder setAdSize(LevelPlayAdSize adSize) {
                this.adSize = adSize;
                return this;
            }

            public Builder setPlacementName(String placementName) {
                this.placementName = placementName;
                return this;
            }

            public Builder setBidFloor(double bidFloor) {
                this.bidFloor = bidFloor;
                return this;
            }

            public Config build() {
                return new Config(adSize, placementName, bidFloor);
            }
        }
    }
}
