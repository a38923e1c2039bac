/*
 * Keeps one process-wide set of tuning values with defaults, which update replaces from a JSON
 * object. SoftDecStats reads the window and check interval when it is built, and reads the window
 * again on each append.
 */
package com.bytedance.sdk.component.panglearmor.stats;

import com.common.decrypt_string;

import org.json.JSONObject;

public class SoftDecConfig {

    private static SoftDecConfig instance;

    private boolean enabled = false;
    private long checkIntervalMillis = 3 * 60 * 1000;
    /**
     * 12 * 3600 * 1000 = 43,200,000 ms fits in an int, so the product does not overflow. Divided
     * by the default interval of 180,000 ms it gives the 240-record cap that SoftDecStats
     * computes.
     */
    private long windowMillis = 12 * 3600 * 1000;
    private long maxCount = 3;
    private long maxRecords = 30;
    private long minCount = 15;

    private SoftDecConfig(){}

    public static SoftDecConfig getInstance() {
        if (instance == null) {
            synchronized (SoftDecConfig.class) {
                if (instance == null) {
                    instance = new SoftDecConfig();
                }
            }
        }
        return instance;
    }
    public long getMaxCount(){
        return maxCount;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public long getCheckIntervalMillis() {
        return checkIntervalMillis;
    }

    public long getMaxRecords(){
        return maxRecords;
    }

    public long getMinCount(){
        return minCount;
    }

    public long getWindowMillis(){
        return windowMillis;
    }

    /**
     * The lock guards writes only; getters read without it. Every field is set on each update, so
     * a key missing from config resets that field to its default instead of keeping the previous
     * value, and a null config changes nothing.
     */
    public void update(JSONObject config){
        synchronized (this) {
            if (config != null && !config.toString().isEmpty()) {
                enabled = config.optBoolean(decrypt_string.decrypt(new int[]{20136, 219, 205, 198, 219, 199, 218, 205, 198, 201, 202, 196, 205}), false);
                checkIntervalMillis = config.optLong(decrypt_string.decrypt(new int[]{36250, 243, 244, 238, 255, 232, 236, 251, 246}), 3 * 60 * 1000);
                windowMillis = config.optLong(decrypt_string.decrypt(new int[]{61195, 110, 115, 123, 98, 121, 110, 111, 126, 106, 127, 98, 100, 101}), 12 * 3600 * 1000);
                maxCount = config.optLong(decrypt_string.decrypt(new int[]{56987, 232, 243, 244, 236, 242, 245, 239, 254, 233, 237, 250, 247}), 3);
                maxRecords = config.optLong(decrypt_string.decrypt(new int[]{44051, 114, 105, 122, 126, 102, 103, 123, 76, 102, 125, 122, 103}), 30);
                minCount = config.optLong(decrypt_string.decrypt(new int[]{33219, 162, 173, 164, 175, 166, 156, 182, 173, 170, 183}), 15);
            }
        }
    }
}
