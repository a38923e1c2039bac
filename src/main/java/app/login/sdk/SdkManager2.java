package app.login.sdk;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/**
 * Starts analytics once the player has accepted the privacy policy; before that only the
 * pre-init of UMengApplication has run.
 */
public class SdkManager2 {
    private static final SdkManager2 instance = new SdkManager2();

    private boolean initialized;

    private SdkManager2() {
    }

    public static SdkManager2 getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        if (initialized) {
            return;
        }
        // Set before the SDK call, so every later call returns at once; the flag records that init
        // was requested, even if the call below throws.
        initialized = true;
        // The application context is passed so the SDK holds no activity.
        UMConfigure.init(context.getApplicationContext(), UMengConfig.getInstance().getAppKey(),
                UMengConfig.getInstance().getChannel(), UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    public boolean isInitialized() {
        return initialized;
    }
}
