package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.common.decrypt_string;
import com.valnezo.mediationsdk.IronSource;
import com.valnezo.mediationsdk.adunit.adapter.internal.BaseAdAdapter;
import com.valnezo.mediationsdk.model.NetworkSettings;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstanceDataCollectorTest {

    private static AdTools tools(AdUnitData data) {
        // The session and the tools use the same unit and level as the instance built below.
        return new AdTools(AdSession.Factory.create(IronSource.AD_UNIT.INTERSTITIAL, ManagerState.AdLevel.MEDIATION),
                data, ManagerState.AdLevel.MEDIATION);
    }

    private static AdData2 instance() throws Exception {
        NetworkSettings provider = new NetworkSettings("NetA", "NetA", "NetA", "7", null, null, null,
                new JSONObject().put("instanceType", 2), null);
        provider.setSubProviderId("sp7");
        AdBase adBase = new AdBase(IronSource.AD_UNIT.INTERSTITIAL, UUID.randomUUID(), "unit", null, null, null);
        // The trailing braces make an anonymous subclass, so this also compiles if AdUnitData is
        // abstract.
        AdUnitData data = new AdUnitData(adBase, true, "user", Collections.singletonList(provider), null, null,
                1, 30, true, 1, 1, null, 0L, null, null, null) { };
        // The 3 passed here is the value the tests find with containsValue(3).
        return new AdData2(provider, IronSource.AD_UNIT.INTERSTITIAL, data, 3, null);
    }

    @Test
    public void describesTheInstanceWithoutAnAdapter() throws Exception {
        AdData2 instance = instance();
        Map<String, Object> params = new InstanceDataCollector(tools(instance.getAdUnitData()), instance, null)
                .toParams(AdEvent.LOAD_AD);

        // both versions (defaults), id, provider, instance type and depth; no demand source, no custom network
        assertEquals(6, params.size());
        // The same value must appear exactly twice, once for each defaulted version field.
        assertEquals(2, Collections.frequency(params.values(), decrypt_string.decrypt(new int[]{31476})));
        assertTrue(params.containsValue(3));
    }

    @Test
    public void aFailedVersionLookupStillFillsTheInstanceFields() throws Exception {
        AdData2 instance = instance();
        // A bare adapter is passed instead of null, so the version lookup is attempted and fails
        // rather than falling back to the defaults.
        Map<String, Object> params = new InstanceDataCollector(tools(instance.getAdUnitData()), instance,
                new BaseAdAdapter<Object, Object>()).toParams(AdEvent.LOAD_AD);

        // no version field is written, the instance fields still are
        assertEquals(4, params.size());
        // Neither the default nor any other version value is written after the failed lookup.
        assertFalse(params.containsValue(decrypt_string.decrypt(new int[]{31476})));
        assertTrue(params.containsValue(3));
    }
}
