/*
 * Holds an impression count, a time span in seconds and a name, and classifies the two numbers as
 * active, unset or neither.
 */
package com.valnezo;

import com.common.decrypt_string;

public class FrequencyCap {
    private int impressions;
    private int seconds;
    private String name;

    /**
     * Both counts start at zero, so a default instance is unset, and it gets a fixed name.
     */
    public FrequencyCap() {
        impressions = 0;
        seconds = 0;
        name = decrypt_string.decrypt(new int[]{20552});
    }
    
    public FrequencyCap(int _impressions, int _seconds, String _level) {
        impressions = _impressions;
        seconds = _seconds;
        name = _level;
    }

    public int getSeconds() {
        return seconds;
    }

    public String getName() {
        return name;
    }

    public int getImpressions() {
        return impressions;
    }

    /**
     * Returns true if both seconds and impressions are positive
     *
     * @return whether capping is active
     */
    public boolean isActive() {
        if (seconds > 0 && impressions > 0)
            return true;
        return false;
    }

    //check if unset
    public boolean isUnset() {
        // Mixed values are neither unset nor active. For example, seconds 30 with impressions 0
        // fails both checks, and a negative value in either count also fails isActive.
        return (seconds == 0 && impressions == 0) ? true : false;
    }
    
    @Override
    public String toString () {
        return name;
    }
}
