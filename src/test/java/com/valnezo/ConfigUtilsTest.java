package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ConfigUtilsTest {

    private static AdInstance instance(String modeValue, String flagValue) {
        AdInstance instance = new AdInstance(null, null);
        Map<String, String> params = new HashMap<>();
        if (modeValue != null) {
            params.put(decrypt_string.decrypt(new int[]{29330, 224, 247, 229, 243, 224, 246, 247, 246}), modeValue);
        }
        if (flagValue != null) {
            params.put(decrypt_string.decrypt(new int[]{8786, 59, 60, 19, 34, 34, 16, 59, 54, 54, 59, 60, 53}), flagValue);
        }
        instance.setHeaders(params);
        return instance;
    }

    @Test
    public void modeFallsBackUntilTheParameterIsThereThenOnlyTrueGivesOn() {
        SdkTypes.PlacementMode fallback = SdkTypes.PlacementMode.REWARDED;
        assertEquals(fallback, ConfigUtils.resolveMode(null, fallback));
        assertEquals(fallback, ConfigUtils.resolveMode(new AdInstance(null, null), fallback));
        assertEquals(fallback, ConfigUtils.resolveMode(instance(null, "true"), fallback));
        assertEquals(SdkTypes.PlacementMode.ON, ConfigUtils.resolveMode(instance("TRUE", null), fallback));
        assertEquals(SdkTypes.PlacementMode.OFF, ConfigUtils.resolveMode(instance("yes", null), fallback));
    }

    @Test
    public void flagIsTrueOnlyForAPresentTrueValue() {
        assertFalse(ConfigUtils.readFlag(null));
        assertFalse(ConfigUtils.readFlag(instance("true", null)));
        assertFalse(ConfigUtils.readFlag(instance(null, "1")));
        assertTrue(ConfigUtils.readFlag(instance(null, "True")));
    }

    @Test
    public void aResponseWithoutHeadersHasNoFlag() {
        assertFalse(ConfigUtils.readFlag(new AdInstance(null, null)));
    }
}
