/*
 * Process-wide holder that runs DeviceProbe once, when first created, and keeps the last string
 * its callback reported. getResult returns that string, which can be null or not yet set when the
 * probe reports from a background thread.
 */
package app.security;

import android.content.Context;
import android.os.Build;

import com.common.decrypt_string;

public class ProbeManager {
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance.
     */
    private volatile static ProbeManager instance;
    private DeviceProbe probe = null;
    /**
     * Written by the callback, possibly from the probe's background thread, and read without
     * locking.
     */
    private String result = null;

    // Runs the device probe once; its callback stores the result.
    private ProbeManager(Context context) {
        try {
            probe = new DeviceProbe(new DeviceProbe.ResultCallback() {
                @Override
                public void onResult(String result) {
                    ProbeManager.this.result = result;
                }
            });
            // S_V2 is API 32, so on API 33 and above the probe never runs and result stays null.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                probe.probe(context);
            }
        } catch (Throwable ignore) {
            String message = (String) StringResolver.resolve(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{});
        }
    }

    public static ProbeManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ProbeManager.class) {
                if (instance == null) {
                    // Only the first caller's context is used; contexts passed later are ignored.
                    instance = new ProbeManager(context);
                }
            }
        }
        return instance;
    }

    public String getResult() {
        return this.result;
    }
}
