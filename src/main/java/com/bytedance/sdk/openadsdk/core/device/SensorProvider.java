/*
 * A handler whose isActive follows the enabled flag of the global AdConfigHolder. Its status comes
 * from mapping RuntimeInfo.getMode() to a LoadState. resolveSensorMode matches five decrypted mode
 * strings to levels from LOW to HIGHEST, and every other mode yields DEFAULT. registerSensor and
 * canHandle pass straight through to BaseHandler.
 */
package com.bytedance.sdk.openadsdk.core.device;

import android.content.Context;
import android.hardware.SensorEventListener;

import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.runtime.RuntimeInfo;
import com.bytedance.sdk.openadsdk.helper.BaseHandler;
import com.bytedance.sdk.openadsdk.helper.LoadState;
import com.common.decrypt_string;

public class SensorProvider extends BaseHandler {
    @Override
    public boolean isActive() {
        // The flag is read on each call, so a config change takes effect without rebuilding the
        // handler.
        return AdConfigHolder.getInstance().isEnabled();
    }

    /**
     * A mode whose hash matches a case but whose text differs reaches break and ends at DEFAULT,
     * the same as an unlisted mode.
     */
    private LoadState resolveSensorMode() {
        String mode = RuntimeInfo.getMode();
        // the hash code selects the candidate, the decrypted value confirms it
        switch (mode.hashCode()) {
            case 1653:
                if (mode.equals(decrypt_string.decrypt(new int[]{34635, 121, 44}))) {
                    return LoadState.LOW;
                }
                break;
            case 1684:
                if (mode.equals(decrypt_string.decrypt(new int[]{60014, 93, 9}))) {
                    return LoadState.MEDIUM;
                }
                break;
            case 1715:
                if (mode.equals(decrypt_string.decrypt(new int[]{25214, 74, 25}))) {
                    return LoadState.HIGH;
                }
                break;
            case 1746:
                if (mode.equals(decrypt_string.decrypt(new int[]{20156, 137, 219}))) {
                    return LoadState.VERY_HIGH;
                }
                break;
            case 3649301:
                if (mode.equals(decrypt_string.decrypt(new int[]{21222, 145, 143, 128, 143}))) {
                    return LoadState.HIGHEST;
                }
                break;
            default:
                break;
        }
        return LoadState.DEFAULT;
    }

    @Override
    public LoadState getStatus() {
        // Recomputed on each call, so a new runtime mode shows up on the next getStatus.
        return resolveSensorMode();
    }

    @Override
    public void registerSensor(Context context, SensorEventListener listener, int sensorType, int delay) {
        super.registerSensor(context, listener, sensorType, delay);
    }

    @Override
    public boolean canHandle() {
        return super.canHandle();
    }
}
