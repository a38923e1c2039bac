package app.device.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import app.login.sdk.SdkManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The login flow's helpers: encoded identity fields and asset checks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppHelperTest {

    @Before
    public void setUp() {
        // SdkManager is given the application before any AppHelper call.
        SdkManager.getInstance().onAppCreate(RuntimeEnvironment.getApplication());
    }

    @Test
    public void encodeIsBase64OfTheText() {
        String encoded = AppHelper.encode("Li Lei 42");

        // encode produces Base64 of the UTF-8 bytes with no line breaks, so NO_WRAP decoding
        // restores the text exactly.
        assertEquals("Li Lei 42", new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8));
    }

    @Test
    public void missingAssetIsReportedAbsent() {
        // A missing asset gives false instead of an exception.
        assertFalse(AppHelper.assetExists("no/such/asset.bin"));
    }
}
