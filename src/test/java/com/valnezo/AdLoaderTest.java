package com.valnezo;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class AdLoaderTest {

    @Test
    public void prepareLoadHandsTheCallersParamsToTheNetwork() {
        Map<String, String> seen = new HashMap<>();
        AdLoader loader = new AdLoader(new NetworkAdapter() {
            @Override
            public String getName() {
                return "net";
            }

            @Override
            public void load(AdInstance2 adInstance, LoadParams loadParams) {
                seen.putAll(loadParams.params());
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("floor", "1.5");

        loader.prepareLoad(new AdInstance2("key", "inst", true, false, false, false, null, null, null, null), params);

        assertEquals(params, seen);
    }
}
