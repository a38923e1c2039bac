package app.device.storage;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Finds the device id kept by DeviceIdStorage, creating and saving one on first start, and hands it
 * to the listener.
 */
public class LoginHelper {
    private static LoginHelper instance;

    private final Context context;
    private Listener listener;

    private LoginHelper(Context context) {
        // Only the first context is kept, and later getInstance calls ignore theirs.
        this.context = context.getApplicationContext();
    }

    public static synchronized LoginHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LoginHelper(context);
        }
        return instance;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * ctx is not used here, and the stored application context is used instead.
     */
    public void start(Context ctx) {
        String deviceId;
        try {
            deviceId = DeviceIdStorage.getDeviceId(context);
            if (TextUtils.isEmpty(deviceId)) {
                // A random UUID with its dashes removed gives 32 hex characters.
                deviceId = UUID.randomUUID().toString().replace("-", "");
                DeviceIdStorage.saveDeviceId(deviceId, context);
            }
        } catch (RuntimeException e) {
            deviceId = null;
        }
        // With no listener the id is still created and saved.
        if (listener == null) {
            return;
        }
        if (TextUtils.isEmpty(deviceId)) {
            listener.onFailure();
        } else {
            listener.onSuccess(deviceId);
        }
    }

    public interface Listener {
        void onSuccess(String deviceId);

        void onFailure();
    }
}
