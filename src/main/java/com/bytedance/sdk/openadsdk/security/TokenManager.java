/*
 * Wraps a security SDK client as a lazily built singleton. The constructor picks a load timeout
 * from the ad config, and init registers the SDK and a token observer. The instance methods then
 * record events, push a current token and build request headers through the client. The loaded
 * token is kept in a static field and mirrored into SettingsCache, so getToken can recover it when
 * the field is empty. If init fails, enabled stays false and each instance method becomes a no-op
 * or returns an empty map.
 */
package com.bytedance.sdk.openadsdk.security;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.settings.SettingsCache;
import com.bytedance.sdk.openadsdk.config.remote.model.AdConfig;
import com.common.decrypt_string;
import com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver;
import com.volcengine.mobsecBiz.metasec.ml.f;
import com.volcengine.mobsecBiz.metasec.ml.z;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class TokenManager {
    /**
     * Static, so the observer and getToken share it; it starts empty, which makes getToken fall
     * back to SettingsCache.
     */
    private static volatile String token = "";
    private static volatile TokenManager instance;
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    private final String appId;
    private volatile boolean enabled;
    /**
     * Passed to the SDK in init; the constructor lowers it from 99999 when the config withholds
     * data permissions.
     */
    private volatile int loadTimeout = 99999;
    private volatile String currentToken;
    private f tokenClient;

    /**
     * Example: with every permission allowed except full data, the timeout is 810. With any of
     * device, network or app data withheld it is 290, and on SDK_INT 4600 or later a withheld
     * extended permission also forces 290. A null config keeps 99999. appId and loadTimeout must
     * be set before init, which reads both.
     */
    private TokenManager(String appId, AdConfig adConfig) {
        if (adConfig != null) {
            if (!adConfig.allowsDeviceData() || !adConfig.allowsNetworkData() || !adConfig.allowsAppData()) {
                loadTimeout = 290;
            } else {
                if (!adConfig.allowsFullData()) {
                    loadTimeout = 810;
                }
            }
            if ((SdkConstants.SDK_INT >= 4600) && !adConfig.allowsExtendedData()) {
                loadTimeout = 290;
            }
        }

        currentToken = null;
        this.appId = appId;
        this.enabled = init();
    }

    /**
     * Creates the client on first need; callers still check for null in case creation yields none.
     */
    private void ensureClient() {
        if (tokenClient == null) {
            tokenClient = z.u(
                    decrypt_string.decrypt(new int[]{5657, 40, 42, 46, 40}));
        }
    }

    /**
     * Only the first call's appId and config are used; later arguments are ignored once the
     * instance exists.
     */
    public static TokenManager getInstance(String appId, AdConfig adConfig) {
        if (instance == null) {
            synchronized (TokenManager.class) {
                if (instance == null) {
                    instance = new TokenManager(appId, adConfig);
                }
            }
        }
        return instance;
    }

    public static String setToken(String t) {
        token = t;
        return t;
    }

    public void recordEvent(String eventName) {
        if (enabled) {
            ensureClient();
            final f client = tokenClient;
            if (client != null) {
                client.u(eventName);
            }
        }
    }

    private boolean init() {
        String splog = decrypt_string.decrypt(new int[]{63565, 124, 126, 122, 124});
        try {
            Context context = AdSdkContext.getContext();
            com.volcengine.mobsecBiz.metasec.ml.u.u_2 builder =
                    new com.volcengine.mobsecBiz.metasec.ml.u.u_2(
                            splog,
                            appId,
                            decrypt_string.decrypt(new int[]{21524, 64, 92, 77, 82, 114, 124, 112, 37, 34, 35, 77, 59, 81, 96, 126, 59, 94, 82, 93, 63, 91, 77, 124, 83, 122, 85, 103, 93, 124, 87, 98, 93, 76, 95, 69, 118, 118, 95, 97, 103, 120, 114, 70, 89, 91, 34, 76, 69, 121, 87, 97, 78, 93, 121, 101, 91, 109, 120, 126, 109, 82, 34, 112, 69, 45, 36, 36, 92, 109, 44, 113, 119, 69, 110, 65, 119, 92, 97, 35, 38, 127, 103, 35, 76, 98, 98, 122, 119, 101, 96, 35, 86, 78, 126, 114, 32, 66, 71, 96, 124, 59, 91, 110, 78, 118, 94, 120, 80, 94, 101, 96, 117, 109, 109, 38, 120, 119, 118, 33, 121, 101, 87, 69, 65, 110, 81, 33, 114, 93, 98, 82, 76, 85, 78, 127, 109, 108, 120, 63, 71, 70, 110, 83, 122, 110, 65, 123, 126, 86, 119, 109, 101, 93, 64, 78, 39, 118, 83, 70, 98, 96, 113, 89, 125, 63, 101, 97, 59, 37, 33, 123, 95, 89, 39, 86, 67, 77, 36, 93, 80, 94, 45, 70, 109, 33, 82, 65, 83, 114, 110, 96, 63, 82, 109, 87, 101, 98, 78, 93, 44, 68, 82, 69, 90, 85, 110, 98, 78, 76, 119, 67, 92, 120, 94, 123, 70, 76, 109, 112, 78, 65, 126, 65, 118, 96, 81, 109, 59, 85, 82, 65, 98, 97, 103, 93, 91, 37, 92, 80, 108}),
                            loadTimeout);
            // Non-empty tokens are stored in SettingsCache, which getToken reads when the static
            // field is empty.
            builder.u(new PglITokenObserver() {
                @Override
                public void onTokenLoaded(String s) {
                    String token = TokenManager.setToken(s);
                    if (!TextUtils.isEmpty(token)) {
                        SettingsCache.getInstance().setRewardName(token);
                    }
                }
            });
            if (!AdConfigHolder.getInstance().isFeatureEnabled()) {
                builder.u(
                        decrypt_string.decrypt(new int[]{37124, 111, 87, 53}),
                        decrypt_string.decrypt(new int[]{49968, 1}));
            }
            // currentToken is still null here, since the constructor clears it before calling
            // init.
            z.u(context, builder.u(currentToken).u(1).u());

            z.f(splog);

            ensureClient();
            return true;
        } catch (Throwable e) {
            LogUtils.error(decrypt_string.decrypt(new int[]{29461, 88, 70, 70, 113, 126, 92, 120, 101, 121}), decrypt_string.decrypt(new int[]{40292, 5, 20, 20, 13, 0, 68, 119646, 124702, 90728, 118649, 115887, 118386, 115797, 69697, 90725}), e);
        }
        return false;
    }

    public static String getToken() {
        if (TextUtils.isEmpty(token)) {
            token = SettingsCache.getInstance().getRewardName();
        }
        return token;
    }

    public static TokenManager peekInstance() {
        return instance;
    }

    public void setCurrentToken(String cltToken) {
        if (enabled) {
            ensureClient();
            // Empty tokens and repeats of the current one are skipped, so the client only hears
            // about changes.
            if (!TextUtils.isEmpty(cltToken) && !cltToken.equals(currentToken) && tokenClient != null) {
                currentToken = cltToken;
                tokenClient.f(cltToken);
            }
        }
    }

    public Map<String, String> buildHeaders(String url, byte[] data) {
        if (!enabled) {
            return new HashMap<>();
        }
        ensureClient();
        final f client = tokenClient;
        // When the manager is disabled or the client is missing, a fresh empty HashMap is returned
        // rather than null.
        return client != null ? client.u(url, data) : new HashMap<>();
    }
}
