package ads.listener;

/**
 * Kinds of ad request the strategy makes, passed around by name(): timed interstitial (show),
 * click ad, forced refresh (load), default interstitial, reward, clear, and the floating button's
 * ad (O0oO00O).
 */
public enum AdType2 {
    TYPE_SHOW,
    TYPE_CLICK,
    TYPE_LOAD,
    TYPE_DEFAULT,
    TYPE_REWARD,
    TYPE_CLEAR,
    /**
     * A constant's name() forms its config key, ad_pos_<name>, so renaming a constant breaks its
     * position lookup.
     */
    O0oO00O
}
