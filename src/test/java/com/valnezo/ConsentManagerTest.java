package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.common.decrypt_string;
import com.valnezo.mediationsdk.adunit.adapter.internal.AdapterBaseInterface;
import com.valnezo.mediationsdk.adunit.adapter.internal.AdapterConsentInterface;
import com.valnezo.mediationsdk.model.NetworkSettings;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsentManagerTest {

    /**
     * Records the last consent pushed; null means setConsent was never called.
     */
    static class ConsentAdapter implements AdapterBaseInterface, AdapterConsentInterface {
        Boolean consent;

        @Override
        public String getAdapterVersion() {
            return "1";
        }

        @Override
        public String getNetworkSDKVersion() {
            return "1";
        }

        @Override
        public void setConsent(boolean consent) {
            this.consent = consent;
        }
    }

    private static NetworkSettings settings(JSONObject applicationSettings) {
        // Only the application settings matter here; the other arguments stay null.
        return new NetworkSettings("Net", "Net", "Net", 1, applicationSettings, null, null, null, null);
    }

    @Test
    public void aNetworkValueOverridesTheGlobalConsent() throws Exception {
        ConsentManager manager = new ConsentManager();
        // Global consent is false.
        manager.setConsent2(false);

        ConsentAdapter withOwnValue = new ConsentAdapter();
        manager.applyConsentToInterface(withOwnValue, settings(new JSONObject()
                .put(decrypt_string.decrypt(new int[]{23832, 123, 118, 107, 108, 123, 117, 104}), true)));
        ConsentAdapter withoutSettings = new ConsentAdapter();
        // With no settings at all the global value applies.
        manager.applyConsentToInterface(withoutSettings, null);

        assertEquals(Boolean.TRUE, withOwnValue.consent);
        assertEquals(Boolean.FALSE, withoutSettings.consent);
    }

    @Test
    public void noConsentIsPushedBeforeOneIsSet() {
        ConsentAdapter adapter = new ConsentAdapter();
        // No global consent was set, so nothing may be pushed, not even false.
        new ConsentManager().applyConsentToInterface(adapter, settings(new JSONObject()));

        assertNull(adapter.consent);
    }
}
