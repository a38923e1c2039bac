package com.kwad.sdk.core.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Context;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestSignerTest {

    private static String sign(String url, String timestamp) {
        Map<String, String> params = new HashMap<>();
        RequestSigner.addSignature(url, params, timestamp);
        // The signature is added as exactly one parameter, and its value is what sign returns.
        assertEquals(1, params.size());
        return params.values().iterator().next();
    }

    /**
     * The signer takes its context from the ServiceProvider entry set here.
     */
    private static void useContext(final Context context) {
        ServiceProvider.put(ContextService.class, new ContextService() {
            @Override
            public Context getContext() {
                return context;
            }
        });
    }

    @After
    public void tearDown() {
        // Clears the context so no later test signs with it.
        useContext(null);
    }

    @Test
    public void signatureIgnoresQueryOrderButCoversPathAndTimestamp() {
        useContext(RuntimeEnvironment.getApplication());

        // The same parameters in a different order. Changing the timestamp from 1000 to 1001, or
        // the path, must change the result.
        String a = sign("https://example.invalid/api/ad?b=2&a=1", "1000");
        String b = sign("https://example.invalid/api/ad?a=1&b=2", "1000");

        assertEquals(a, b);
        assertNotEquals(a, sign("https://example.invalid/api/ad?a=1&b=2", "1001"));
        assertNotEquals(a, sign("https://example.invalid/api/other?a=1&b=2", "1000"));
    }

    @Test
    public void withoutAContextTheSignatureIsTheEmptyFallback() {
        useContext(null);

        String fallback = sign("https://example.invalid/api/ad?a=1", "1000");

        // Without a context the value depends on neither the URL nor the timestamp.
        assertEquals(fallback, sign("https://example.invalid/api/other?b=2", "2000"));
    }
}
