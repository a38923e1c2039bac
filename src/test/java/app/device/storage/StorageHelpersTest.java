package app.device.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The storage, signing and resource helpers that the splash, login and pay code call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StorageHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void installMarkerRemembersFlagsAndRecordedValues() {
        assertFalse(InstallMarker.getFlag(context, "released", false));
        InstallMarker.markInstalled(context, "released", true);
        InstallMarker.record(context, "policy_url", "https://example.invalid/p");

        assertTrue(InstallMarker.hasMarked(context, "released", false));
        assertEquals("https://example.invalid/p", InstallMarker.getString(context, "policy_url"));
        assertEquals("", InstallMarker.getString(context, "never_recorded"));
    }

    @Test
    public void hashesAreMd5Hex() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HashUtil.hash("abc"));
        assertEquals("900150983CD24FB0D6963F7D28E17F72", HashUtil.hashString("abc"));
    }

    @Test
    public void payParamsAreSignedInKeyOrderWithoutEmptyValues() {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", "o-1");
        params.put("appId", "1001");
        params.put("returnUrl", "");
        Map<String, String> reordered = new java.util.LinkedHashMap<>();
        reordered.put("orderId", "o-1");
        reordered.put("appId", "1001");

        String sign = SignUtils.sign(params, "secret");

        assertEquals(HashUtil.hash("appId=1001&orderId=o-1&" + HashUtil.hash("secret")), sign);
        assertEquals(sign, SignUtils.sign(reordered, "secret"));
        assertNotEquals(sign, SignUtils.sign(reordered, "other"));
    }

    @Test
    public void resourcesAreFoundByNameAndMissingNamesGiveZero() {
        assertEquals(0, ResUtil.getResIdentifier(context, "no_such_name_here", "string"));
        assertEquals(0, ResUtil.getViewId(context, "no_such_view_here"));

        ResUtil.showToast(context, "hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aesRoundTripAndWrongKeyFails() {
        String key = "0123456789abcdef";
        String cipherText = AesCipher.encrypt("token=42", key);

        assertEquals("token=42", AesCipher.decrypt(cipherText, key));
        assertNotEquals("token=42", AesCipher.decrypt(cipherText, "fedcba9876543210"));
    }

    @Test
    public void jsonReadsToleratesMissingAndMalformedValues() throws Exception {
        org.json.JSONObject json = new org.json.JSONObject("{\"n\":\"12\",\"bad\":\"x\",\"inner\":{\"a\":1}}");

        assertEquals(12, JsonUtils.getInt(json, "n"));
        assertEquals(0, JsonUtils.getInt(json, "bad"));
        assertEquals(0, JsonUtils.getInt(json, "absent"));
        assertEquals(1, JsonUtils.getJSONObject(json, "inner").getInt("a"));
        assertEquals(null, JsonUtils.parseMap(""));
        assertEquals("12", JsonUtils.parseMap(json.toString()).get("n"));
    }

    @Test
    public void loginHelperReportsAStableDeviceId() {
        final AtomicReference<String> first = new AtomicReference<>();
        final AtomicReference<String> second = new AtomicReference<>();
        LoginHelper helper = LoginHelper.getInstance(context);

        helper.setListener(listener(first));
        helper.start(context);
        helper.setListener(listener(second));
        helper.start(context);

        assertFalse(first.get().isEmpty());
        assertEquals(first.get(), second.get());
    }

    private static LoginHelper.Listener listener(final AtomicReference<String> into) {
        return new LoginHelper.Listener() {
            @Override
            public void onSuccess(String deviceId) {
                into.set(deviceId);
            }

            @Override
            public void onFailure() {
                into.set("");
            }
        };
    }
}
