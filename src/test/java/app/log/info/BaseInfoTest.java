package app.log.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.common.decrypt_string;

import ads.device.report.BannerAdPayload;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Log payload signing: the token depends on the values and the sign, not on field order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseInfoTest {
    /**
     * Key under which toJson stores the token.
     */
    private static final String TOKEN = decrypt_string.decrypt(new int[]{10061, 62, 36, 42, 35});

    private static AppInfo info(String accountId, String appId, String sign) {
        BannerAdPayload payload = new BannerAdPayload();
        payload.setAccountId(accountId);
        payload.setAppId(appId);
        AppInfo info = new AppInfo(payload);
        info.setSign(sign);
        return info;
    }

    @Test
    public void signedJsonCarriesPayloadAndToken() throws Exception {
        JSONObject json = info("acc", "app", "s1").toJson();

        assertTrue(json.toString().contains("acc"));
        // The token is 32 lowercase hex characters.
        assertTrue(json.getString(TOKEN).matches("[0-9a-f]{32}"));
    }

    @Test
    public void tokenFollowsValuesAndSign() throws Exception {
        String token = info("acc", "app", "s1").toJson().getString(TOKEN);

        assertEquals(token, info("acc", "app", "s1").toJson().getString(TOKEN));
        // Swapping accountId and appId keeps the token, so it depends on the values and not on
        // which field holds them.
        assertEquals(token, info("app", "acc", "s1").toJson().getString(TOKEN));
        // A different sign or a different value must change the token.
        assertNotEquals(token, info("acc", "app", "s2").toJson().getString(TOKEN));
        assertNotEquals(token, info("acc", "other", "s1").toJson().getString(TOKEN));
    }
}
