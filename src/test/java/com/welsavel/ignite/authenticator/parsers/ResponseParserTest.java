package com.welsavel.ignite.authenticator.parsers;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.common.decrypt_string;
import com.welsavel.ignite.authenticator.AuthResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResponseParserTest {
    // The keys and the accepted value the parser reads a token response by.
    private static final String OBJECT_KEY = decrypt_string.decrypt(new int[]{2954, 238, 235, 254, 235});
    /**
     * The accepted case sends this value through toUpperCase(), so the parser has to accept it in
     * that form.
     */
    private static final String ACCEPTED = decrypt_string.decrypt(new int[]{16925, 114, 115, 120, 121, 105, 116, 121});
    private static final String COMPARE_KEY = decrypt_string.decrypt(new int[]{33209, 201, 203, 214, 201, 220, 203, 205, 192, 247, 216, 212, 220});
    private static final String TEXT_KEY = decrypt_string.decrypt(new int[]{59694, 94, 92, 65, 94, 75, 92, 90, 87, 120, 79, 66, 91, 75});
    private static final String NUMBER_KEY = decrypt_string.decrypt(new int[]{21539, 81, 70, 69, 81, 70, 80, 75, 119, 74, 78, 70});
    /**
     * Every rejected response must give this token, together with an expiry of -1.
     */
    private static final String FALLBACK = decrypt_string.decrypt(new int[]{4969});

    /**
     * Builds an object that holds one nested object with the compared value, the token "token-1"
     * and the number 1700000000. Only the compared value differs between cases.
     */
    private static String response(String compareValue) throws Exception {
        JSONObject data = new JSONObject().put(COMPARE_KEY, compareValue).put(TEXT_KEY, "token-1").put(NUMBER_KEY, 1700000000L);
        return new JSONObject().put(OBJECT_KEY, data).toString();
    }

    @Test
    public void anAcceptedResponseGivesTheTokenAndItsExpiry() throws Exception {
        AuthResult result = ResponseParser.parseResponse(response(ACCEPTED.toUpperCase()));

        assertEquals("token-1", result.token);
        assertEquals(1700000000L, result.expiry);
    }

    @Test
    public void emptyBrokenOrOtherResponsesFallBack() throws Exception {
        // An empty string, malformed JSON and well-formed JSON with another value must all give
        // the fallback rather than throw.
        for (String bad : new String[]{"", "{not json", response("other")}) {
            AuthResult result = ResponseParser.parseResponse(bad);
            assertEquals(FALLBACK, result.token);
            assertEquals(-1L, result.expiry);
        }
    }
}
