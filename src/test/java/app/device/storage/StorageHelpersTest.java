package app.device.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The signing, cipher and JSON helpers that the login and pay code call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StorageHelpersTest {
    /**
     * Checks the signing rules: empty values are dropped, keys are sorted, and the hash of the
     * secret is appended before the final hash.
     */
    @Test
    public void payParamsAreSignedInKeyOrderWithoutEmptyValues() {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", "o-1");
        params.put("appId", "1001");
        // An empty value must be left out of the signed string, which is why params and reordered,
        // lacking returnUrl, sign alike.
        params.put("returnUrl", "");
        Map<String, String> reordered = new java.util.LinkedHashMap<>();
        reordered.put("orderId", "o-1");
        reordered.put("appId", "1001");

        String sign = SignUtils.sign(params, "secret");

        // Keys sorted: appId before orderId, joined with '&', then the secret's own hash appended,
        // and the whole string hashed again.
        assertEquals(HashUtil.hash("appId=1001&orderId=o-1&" + HashUtil.hash("secret")), sign);
        assertEquals(sign, SignUtils.sign(reordered, "secret"));
        assertNotEquals(sign, SignUtils.sign(reordered, "other"));
    }

    @Test
    public void aesRoundTripAndWrongKeyFails() {
        String key = "0123456789abcdef";
        String cipherText = AesCipher.encrypt("token=42", key);

        assertEquals("token=42", AesCipher.decrypt(cipherText, key));
        // The wrong key is also 16 characters, so only the key's content differs, not its length.
        assertNotEquals("token=42", AesCipher.decrypt(cipherText, "fedcba9876543210"));
    }

    @Test
    public void jsonReadsToleratesMissingAndMalformedValues() throws Exception {
        org.json.JSONObject json = new org.json.JSONObject("{\"n\":\"12\",\"bad\":\"x\",\"inner\":{\"a\":1}}");

        assertEquals(12, JsonUtils.getInt(json, "n"));
        // A non-numeric value and a missing key both read as 0 rather than throwing.
        assertEquals(0, JsonUtils.getInt(json, "bad"));
        assertEquals(0, JsonUtils.getInt(json, "absent"));
        assertEquals(1, JsonUtils.getJSONObject(json, "inner").getInt("a"));
        // An empty string parses to null, not to an empty map.
        assertEquals(null, JsonUtils.parseMap(""));
        assertEquals("12", JsonUtils.parseMap(json.toString()).get("n"));
    }
}
