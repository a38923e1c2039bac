// Stand-in for the mediation SDK's public API banner view LevelPlayBannerAdView.
package com.unity3d.mediation.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.unity3d.mediation.LevelPlayAdSize;

public class LevelPlayBannerAdView extends FrameLayout {
    public LevelPlayBannerAdView(Context context) {
        super(context);
    }

    public LevelPlayBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
