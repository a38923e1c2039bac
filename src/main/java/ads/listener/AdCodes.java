/*
 * Integer ad-format codes from 1 to 9, one value per format. The two splash formats are separate
 * codes, 1 and 7.
 */
package ads.listener;

public class AdCodes {
    public static final int TYPE_SPLASH = 1;
    public static final int TYPE_INTERSTITIAL = 2;
    public static final int TYPE_REWARD = 3;
    public static final int TYPE_NATIVE = 4;
    public static final int TYPE_CUSTOM = 5;
    public static final int TYPE_BANNER = 6;
    public static final int TYPE_SPLASH_2 = 7;
    public static final int TYPE_FEED = 8;
    public static final int TYPE_DRAW = 9;
}
