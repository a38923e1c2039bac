package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuctionResponseParsingTest {

    // executeAuction returns a Kotlin Result, so Java reaches it and its failure through their JVM names.
    private static Object execute(String response) throws Exception {
        AuctionRequestTask task = new AuctionRequestTask(response, "ironSource");
        return find(AuctionRequestTask.class, "executeAuction").invoke(task);
    }

    private static Throwable failureOf(Object result) throws Exception {
        // The receiver is null because the method reached here is static and takes the result as
        // its argument.
        return (Throwable) find(kotlin.Result.class, "exceptionOrNull").invoke(null, result);
    }

    /**
     * The first public method whose name starts with the prefix. The JVM name may carry a suffix
     * after the Kotlin name, so a prefix match is used. No match fails the test.
     */
    private static Method find(Class<?> type, String prefix) {
        for (Method m : type.getMethods()) {
            if (m.getName().startsWith(prefix)) {
                return m;
            }
        }
        throw new AssertionError(prefix);
    }

    private static String encode(String json) {
        // NO_WRAP keeps the encoding on one line with no line breaks.
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    @Test
    public void wellFormedResponseIsParsedForTheProvider() throws Exception {
        Object result = execute(encode("{\"waterfall\":[{\"instance\":\"1\",\"price\":2.5}],\"auctionId\":\"a-1\"}"));

        assertNull(failureOf(result));
        // On success the returned value is the AuctionResponse itself.
        AuctionResponse response = (AuctionResponse) result;
        assertEquals("ironSource", response.getProviderName());
        assertEquals("a-1", response.getResponse().getString("auctionId"));
    }

    @Test
    public void responseThatIsNotBase64FailsAsInvalidArgument() throws Exception {
        // Input that is not Base64 fails as an invalid-argument error.
        Throwable failure = failureOf(execute("%%% not base64 %%%"));

        assertTrue(failure instanceof IronSourceErrorException);
        assertEquals(AdErrorFactory.INSTANCE.createInvalidArgumentError().getErrorCode(),
                ((IronSourceErrorException) failure).getError().getErrorCode());
    }

    @Test
    public void responseThatIsNotJsonFailsAsGeneralError() throws Exception {
        // Valid Base64 whose content is not JSON fails as a general error instead.
        Throwable failure = failureOf(execute(encode("<html>busy</html>")));

        assertTrue(failure instanceof IronSourceErrorException);
        assertEquals(AdErrorFactory.INSTANCE.createGeneralError().getErrorCode(),
                ((IronSourceErrorException) failure).getError().getErrorCode());
    }
}
