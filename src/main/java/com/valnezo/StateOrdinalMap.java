package com.valnezo;

/**
 * Maps the ordinals of StateModel.State to switch case numbers.
 */
public class StateOrdinalMap {
    /**
     * Indexed by ordinal; states not listed keep 0, which matches no case.
     */
    public static final int[] ordinalMap = new int[StateModel.State.values().length];

    static {
        // NoSuchFieldError is ignored so a missing constant leaves its slot at 0 instead of
        // failing class initialization.
        try {
            ordinalMap[StateModel.State.CASE_ONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[StateModel.State.CASE_TWO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
