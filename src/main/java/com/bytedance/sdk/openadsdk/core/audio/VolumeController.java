/*
 * Tracks the STREAM_MUSIC volume and reports changes to one VolumeChangeListener. The constructor
 * gets an AudioManager from the application context. registerReceiver attaches a VolumeReceiver
 * for one decrypted action, and unregisterReceiver detaches it and drops the listener. On each
 * matching broadcast the receiver reads the volume through readSystemVolume and compares it with
 * the cached volume field. It stores the new reading and calls the listener only when the value
 * changed and is not negative. The registered flag makes repeated register or unregister calls do
 * nothing.
 */
package com.bytedance.sdk.openadsdk.core.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

public class VolumeController {

    private final Context context;
    /**
     * May be null if the service lookup returns null; readSystemVolume checks for that before
     * using it.
     */
    private final AudioManager audioManager;
    private VolumeReceiver volumeReceiver;
    private VolumeChangeListener listener;

    private int lastVolume = -1;

    /**
     * 记录是否注册了音量变化监听
     */
    private boolean registered = false;

    /**
     * 音量大小
     */
    private int volume = -1;

    /**
     * The service is looked up on the application context, not the caller's. Its name comes from
     * decrypt_string, and the result is cast to AudioManager.
     */
    public VolumeController(Context context) {
        this.context = context;
        Context appContext = context.getApplicationContext();
        String svc = decrypt_string.decrypt(new int[]{53664, 193, 213, 196, 201, 207});
        audioManager = (AudioManager) appContext.getSystemService(svc);
    }

    /**
     * Returns -1 when there is no AudioManager or the call throws; the throwable is logged, not
     * rethrown. This -1 is also the starting value of volume.
     */
    public int readSystemVolume() {
        int v = -1;
        try {
            if (audioManager != null) {
                v = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            }
        } catch (Throwable th) {
            String tag = decrypt_string.decrypt(new int[]{60047, 217, 224, 227, 250, 226, 234, 204, 231, 238, 225, 232, 234, 192, 237, 252, 234, 253, 249, 234, 253});
            String msg = decrypt_string.decrypt(new int[]{52744, 111, 109, 124, 75, 125, 122, 122, 109, 102, 124, 69, 125, 123, 97, 107, 94, 103, 100, 125, 101, 109, 77, 122, 122, 103, 122, 50, 40});
            LogUtils.e(tag, msg, th);
        }
        return v;
    }

    /**
     * A new VolumeReceiver, holding this controller weakly, is created on each real registration.
     * registered becomes true only after registerReceiver succeeds, so a failed attempt can be
     * retried.
     */
    public void registerReceiver() {
        if (registered) {
            return;
        }
        try {
            volumeReceiver = new VolumeReceiver(this);
            final IntentFilter intentFilter = new IntentFilter();
            final String act = decrypt_string.decrypt(new int[]{39538, 19, 28, 22, 0, 29, 27, 22, 92, 31, 23, 22, 27, 19, 92, 36, 61, 62, 39, 63, 55, 45, 49, 58, 51, 60, 53, 55, 54, 45, 51, 49, 38, 59, 61, 60});
            intentFilter.addAction(act);
            context.registerReceiver(volumeReceiver, intentFilter);
            registered = true;
        } catch (Throwable th) {
            String tag = decrypt_string.decrypt(new int[]{28366, 152, 161, 162, 187, 163, 171, 141, 166, 175, 160, 169, 171, 129, 172, 189, 171, 188, 184, 171, 188});
            String msg = decrypt_string.decrypt(new int[]{10582, 36, 51, 49, 63, 37, 34, 51, 36, 4, 51, 53, 51, 63, 32, 51, 36, 19, 36, 36, 57, 36, 108, 118});
            LogUtils.e(tag, msg, th);
        }
    }

    public int getVolume() {
        return volume;
    }

    /**
     * If unregisterReceiver throws, listener and registered keep their values and the error is
     * only logged. The cached volume is not reset, so a later registration compares against the
     * last reading.
     */
    public void unregisterReceiver() {
        if (!registered) {
            return;
        }
        try {
            context.unregisterReceiver(volumeReceiver);
            listener = null;
            registered = false;
        } catch (Throwable th) {
            String tag = decrypt_string.decrypt(new int[]{20710, 176, 137, 138, 147, 139, 131, 165, 142, 135, 136, 129, 131, 169, 132, 149, 131, 148, 144, 131, 148});
            String msg = decrypt_string.decrypt(new int[]{52862, 11, 16, 12, 27, 25, 23, 13, 10, 27, 12, 44, 27, 29, 27, 23, 8, 27, 12, 59, 12, 12, 17, 12, 68, 94});
            LogUtils.e(tag, msg, th);
        }
    }

    public VolumeChangeListener getListener() {
        return listener;
    }

    /**
     * Only updates the cache that the receiver uses to detect changes; the system volume is not
     * touched.
     */
    public void setVolume(int vol) {
        this.volume = vol;
    }

    public void setListener(VolumeChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The weak reference lets the controller be collected while the receiver is still registered;
     * after that, broadcasts are ignored.
     */
    public static class VolumeReceiver extends BroadcastReceiver {

        private WeakReference<VolumeController> owner;

        public VolumeReceiver(VolumeController controller) {
            owner = new WeakReference<>(controller);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String tag = decrypt_string.decrypt(new int[]{6314, 252, 197, 198, 223, 199, 207, 233, 194, 203, 196, 205, 207, 229, 200, 217, 207, 216, 220, 207, 216});
            try {
                String act = decrypt_string.decrypt(new int[]{48794, 251, 244, 254, 232, 245, 243, 254, 180, 247, 255, 254, 243, 251, 180, 204, 213, 214, 207, 215, 223, 197, 217, 210, 219, 212, 221, 223, 222, 197, 219, 217, 206, 211, 213, 212});
                if (!act.equals(intent.getAction())) {
                    return;
                }
                String key = decrypt_string.decrypt(new int[]{9438, 191, 176, 186, 172, 177, 183, 186, 240, 179, 187, 186, 183, 191, 240, 155, 134, 138, 140, 159, 129, 136, 145, 146, 139, 147, 155, 129, 141, 138, 140, 155, 159, 147, 129, 138, 135, 142, 155});
                // A missing extra defaults to -1, which fails the STREAM_MUSIC test, so the
                // broadcast is dropped.
                int type = intent.getIntExtra(key, -1);
                if (type != AudioManager.STREAM_MUSIC) {
                    return;
                }
                String msg = decrypt_string.decrypt(new int[]{14981, 90135, 95702, 109942, 109386, 90044, 92509, 109215, 171, 171, 171, 171, 171, 171, 171});
                LogUtils.d(tag, msg);
                VolumeController controller = owner.get();
                if (controller == null) {
                    return;
                }
                VolumeChangeListener listener = controller.getListener();
                if (listener == null) {
                    return;
                }
                // Example: the cache holds 5 and the system reports 7, so 7 is cached and sent to
                // the listener; a second broadcast that reads 7 stops here. A failed read caches
                // -1 without notifying, and the next valid reading is then reported.
                int volume = controller.readSystemVolume();
                if (volume == controller.getVolume()) {
                    return;
                }
                controller.setVolume(volume);
                if (volume >= 0) {
                    listener.onVolumeChanged(volume);
                }
            } catch (Throwable th) {
                String msg2 = decrypt_string.decrypt(new int[]{22427, 244, 245, 205, 244, 247, 238, 246, 254, 216, 243, 250, 245, 252, 254, 255, 222, 233, 233, 244, 233, 161, 187});
                LogUtils.e(tag, msg2, th);
            }
        }
    }
}
