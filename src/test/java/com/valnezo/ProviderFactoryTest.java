package com.valnezo;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProviderFactoryTest {

    @Test
    public void anUnknownNameFallsBackToTheType() {
        // An unknown name, including null, matches nothing, so the type alone picks the provider.
        assertTrue(ProviderFactory.createProvider("other", ProviderFactory.TYPE_PROVIDER_A) instanceof ProviderA);
        assertTrue(ProviderFactory.createProvider(null, ProviderFactory.TYPE_PROVIDER_B) instanceof ProviderB);
    }

    @Test
    public void anUnknownNameAndTypeGiveNoProvider() {
        // TYPE_HIGH has no provider to fall back to, so an unknown name gives null.
        assertNull(ProviderFactory.createProvider("other", ProviderFactory.TYPE_HIGH));
    }
}
