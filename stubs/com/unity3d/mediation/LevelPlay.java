// Stand-in for the mediation SDK's public API entry point LevelPlay.
package com.unity3d.mediation;

public class LevelPlay {
    public enum AdFormat {
        BANNER("banner"), INTERSTITIAL("interstitial"), REWARDED("rewarded"), NATIVE_AD("native_ad");

        private final String value;

        AdFormat(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public String getFormatName() {
            return value;
        }
    }

    public static String getSdkVersion() {
        return "8.0.0";
    }
}
