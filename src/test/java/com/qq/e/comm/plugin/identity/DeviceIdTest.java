package com.qq.e.comm.plugin.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.qq.ads.comm.plugin.util.FileHashUtil;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Device ids: the consent gate, the hashed identity cache and the config switch of the device info. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdTest {

    @Before
    public void setUp() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
    }

    @After
    public void tearDown() {
        // Consent is a global setting, so it is turned back on for the tests that follow.
        GlobalSetting.setAgreePrivacyStrategy(true);
    }

    // The id is read once per class loader, so this test takes a sandbox of its own (another
    // instrumentation config) where no earlier test has read the id before it is set.
    @Test
    @Config(instrumentedPackages = "com.qq.e.comm.plugin.identity")
    public void androidIdIsHiddenWithoutPrivacyConsent() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "aid-1");
        // With consent given, the id is read from the secure settings.
        assertEquals("aid-1", DeviceIdHelper.getCachedAndroidId());

        GlobalSetting.setAgreePrivacyStrategy(false);
        // Withdrawing consent hides even an id that was already read.
        assertNull(DeviceIdHelper.getCachedAndroidId());
    }

    @Test
    public void hashedIdentityHashesTheLowerCaseIdOnceAndRetriesAnEmptyOne() {
        // The first read returns an empty id and the second a mixed-case one.
        final String[] raw = {"", "AbC"};
        final int[] reads = {0};
        HashedIdentity identity = new HashedIdentity() {
            @Override
            public String readSource(Context context) {
                return raw[reads[0]++];
            }
        };
        Context context = RuntimeEnvironment.getApplication();

        // An empty result is not cached, so the next call reads the source again.
        assertTrue(TextUtils.isEmpty(identity.getValue(context)));
        assertEquals(FileHashUtil.hashString("abc"), identity.getValue(context));
        // The third call is served from the cached hash, which is why reads stays at 2. The id is
        // lower-cased before hashing.
        assertEquals(FileHashUtil.hashString("abc"), identity.getValue(context));
        assertEquals(2, reads[0]);
    }

    @Test
    public void deviceInfoIsEmptyWhileItsSwitchIsOff() {
        // The empty config from setUp leaves the device info switch off.
        assertNull(new CachedDeviceInfo().getInfoJson());
    }
}
