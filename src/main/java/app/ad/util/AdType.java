package app.ad.util;

/**
 * Ad types by the codes of the strategy's ad lists (3 reward video, 4-5 interstitial, 6-8 native:
 * 6 native card, 7 native express, 8 floating icon).
 */
public enum AdType {
    UNKNOWN(0),
    REWARD_VIDEO(3),
    INTERSTITIAL(4),
    FULL_SCREEN_INTERSTITIAL(5),
    NATIVE(6),
    NATIVE_EXPRESS(7),
    FLOAT_ICON(8);

    private final int code;

    AdType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * This is a linear scan over values(). Any code without a constant, such as 1 or 2, maps to
     * UNKNOWN, so the result is never null.
     */
    public static AdType fromCode(int code) {
        for (AdType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
