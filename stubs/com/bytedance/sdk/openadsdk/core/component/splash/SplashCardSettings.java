// Stand-in for the Pangle ad SDK's splash card settings: the card shows and is sized as the ad's
// card config says; no video or interaction card and no countdown mode are set here.
package com.bytedance.sdk.openadsdk.core.component.splash;

import com.bytedance.sdk.openadsdk.core.adconfig.AdConfig;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;

public class SplashCardSettings {
    public static boolean isCardEnabled(AdInfo2 ad) { return AdConfig.canShow(ad); }
    public static int[] getSplashSize(AdInfo2 ad) { return AdConfig.getSize(ad); }
    public static boolean skipsCard(AdInfo2 ad) { return false; }
    public static int getCardMode(AdInfo2 ad) { return 0; }
    public static boolean isVideoCard(AdInfo2 ad) { return false; }
    public static boolean isInteractionCard(AdInfo2 ad) { return false; }
}
