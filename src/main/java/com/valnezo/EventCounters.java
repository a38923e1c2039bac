/*
 * Writes four integer counters into the AdUnitDataStore held in params, each under its own decoded
 * key; calling a setter again overwrites that key with the new value.
 */
package com.valnezo;

import com.common.decrypt_string;

public class EventCounters {

    /**
     * Public, so callers read the recorded counters from this store directly.
     */
    public AdUnitDataStore params = new AdUnitDataStore();

    public void setAttempts(int attempts) {
        params.putValue(decrypt_string.decrypt(new int[]{3805, 174, 185, 191, 188}), attempts);
    }

    public void setFailures(int fail) {
        params.putValue(decrypt_string.decrypt(new int[]{7943, 116, 99, 110, 102}), fail);
    }

    public void setLoads(int loads) {
        params.putValue(decrypt_string.decrypt(new int[]{12300, 127, 104, 98, 109}), loads);
    }

    public void setErrors(int error) {
        params.putValue(decrypt_string.decrypt(new int[]{31018, 89, 78, 88, 75}), error);
    }

}
