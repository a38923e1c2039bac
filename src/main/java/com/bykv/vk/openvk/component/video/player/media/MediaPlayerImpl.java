/*
 * Wraps Android's MediaPlayer behind the BasePlayerListeners player interface, passing control
 * calls such as start, seekTo and setDataSource straight to one MediaPlayer built in the
 * constructor. The nested PlayerListener receives every MediaPlayer callback and relays it,
 * through a weak reference, to the owner's notify methods inherited from the base class. The
 * wrapper owns the current Surface and, on API 23+, the MediaDataSourceImpl it creates, and frees
 * them in release and reset2. A lock and a volatile released flag let release run only once and
 * keep setDisplay from touching a released player.
 */
package com.bykv.vk.openvk.component.video.player.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.bykv.vk.openvk.component.video.api.SdkConfig;
import com.bykv.vk.openvk.component.video.api.SpeedConfig;
import com.bykv.vk.openvk.component.video.api.model.VideoAdInfo;
import com.bykv.vk.openvk.component.video.api.util.Logger2;
import com.bykv.vk.openvk.component.video.cache2.DownloadManager2;
import com.bykv.vk.openvk.component.video.datasource.MediaDataSourceImpl;
import com.bykv.vk.openvk.component.video.media.BasePlayerListeners;
import com.bytedance.component.sdk.annotation.RequiresApi;
import com.common.decrypt_string;

import java.io.FileDescriptor;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class MediaPlayerImpl extends BasePlayerListeners {

    /**
     * Guards player creation, release and setDisplay so that setDisplay cannot run on a player
     * that release is tearing down at the same moment.
     */
    private final Object lock = new Object();
    private final MediaPlayer player;
    private final PlayerListener listener;
    /**
     * Set only by setDataSource(VideoAdInfo) and kept so closeDataSource can close it later; it
     * stays null for path and file-descriptor sources.
     */
    private MediaDataSourceImpl dataSource;
    /**
     * Owned by this wrapper: replaced surfaces are released in setSurface, and the last one is
     * released in release and finalize.
     */
    private Surface surface;
    /**
     * Volatile so setDisplay sees the flag that release sets; once true, it is never cleared.
     */
    private volatile boolean released;

    /**
     * One instance is registered for all seven MediaPlayer callback types, so every event goes
     * through this class to the owner.
     */
    public static class PlayerListener implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener {
        private final WeakReference<MediaPlayerImpl> owner;

        public PlayerListener(MediaPlayerImpl owner) {
            // A weak reference means the MediaPlayer's listener slots do not keep the wrapper
            // alive; a callback that arrives after the owner is collected does nothing.
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            // Each callback catches any Throwable from the owner's handler and logs it, so a
            // failing handler cannot throw back into MediaPlayer's event dispatch.
            try {
                MediaPlayerImpl listener = this.owner.get();
                if (listener != null) {
                    listener.notifyProgress(percent);
                }
            } catch (Throwable th) {
                Logger2.error(decrypt_string.decrypt(new int[]{18945,66,82,75,94,87,72,69,68,78}), decrypt_string.decrypt(new int[]{25773,236,195,201,223,194,196,201,224,200,201,196,204,253,193,204,212,200,223,225,196,222,217,200,195,200,223,229,194,193,201,200,223,131,194,195,239,216,203,203,200,223,196,195,202,248,221,201,204,217,200,141,200,223,223,194,223,151,141}), th);
            }
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            try {
                MediaPlayerImpl listener = this.owner.get();
                if (listener != null) {
                    listener.notifyBuffering();
                }
            } catch (Throwable th) {
                Logger2.error(decrypt_string.decrypt(new int[]{13206,213,197,220,201,192,223,210,211,217}), decrypt_string.decrypt(new int[]{40510,127,80,90,76,81,87,90,115,91,90,87,95,110,82,95,71,91,76,114,87,77,74,91,80,91,76,118,81,82,90,91,76,16,81,80,125,81,83,78,82,91,74,87,81,80,30,91,76,76,81,76,4,30}), th);
            }
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            try {
                Logger2.verbose(decrypt_string.decrypt(new int[]{17056,227,243,234,255,246,233,228,229,239}), decrypt_string.decrypt(new int[]{19805,50,51,24,47,47,50,47,103,125}), Integer.valueOf(what), Integer.valueOf(extra));
                MediaPlayerImpl listener = this.owner.get();
                // Returns true only when the owner reports the error as handled; returning false
                // makes MediaPlayer go on to call the completion listener.
                if (listener != null && listener.notifyFilter(what, extra)) {
                    return true;
                }
            } catch (Throwable th) {
                Logger2.error(decrypt_string.decrypt(new int[]{17056,227,243,234,255,246,233,228,229,239}), decrypt_string.decrypt(new int[]{61140,149,186,176,166,187,189,176,153,177,176,189,181,132,184,181,173,177,166,152,189,167,160,177,186,177,166,156,187,184,176,177,166,250,187,186,145,166,166,187,166,244,177,166,166,187,166,238,244}), th);
            }
            return false;
        }

        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            try {
                Logger2.info(decrypt_string.decrypt(new int[]{470,149,133,156,137,128,159,146,147,153}), decrypt_string.decrypt(new int[]{56693,26,27,60,27,19,26,79,85}));
                MediaPlayerImpl listener = this.owner.get();
                // Same rule as onError: the event counts as consumed only if the owner's handler
                // returns true.
                if (listener != null && listener.notifyError(what, extra)) {
                    return true;
                }
            } catch (Throwable th) {
                Logger2.error(decrypt_string.decrypt(new int[]{470,149,133,156,137,128,159,146,147,153}), decrypt_string.decrypt(new int[]{4110,79,96,106,124,97,103,106,67,107,106,103,111,94,98,111,119,107,124,66,103,125,122,107,96,107,124,70,97,98,106,107,124,32,97,96,71,96,104,97,46,107,124,124,97,124,52,46}), th);
            }
            return false;
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            try {
                MediaPlayerImpl listener = this.owner.get();
                if (listener != null) {
                    listener.notifyCompletion();
                }
            } catch (Throwable th) {
                Logger2.error(decrypt_string.decrypt(new int[]{10934,245,229,252,233,224,255,242,243,249}), decrypt_string.decrypt(new int[]{16919,86,121,115,101,120,126,115,90,114,115,126,118,71,123,118,110,114,101,91,126,100,99,114,121,114,101,95,120,123,115,114,101,57,120,121,71,101,114,103,118,101,114,115,55,114,101,101,120,101,45,55}), th);
            }
        }

        @Override
        public void onSeekComplete(MediaPlayer mp) {
            try {
                MediaPlayerImpl listener = this.owner.get();
                if (listener != null) {
                    listener.notifyPrepared();
                }
            } catch (Throwable th) {
                Logger2.error(decrypt_string.decrypt(new int[]{16143,76,92,69,80,89,70,75,74,64}), decrypt_string.decrypt(new int[]{16501,52,27,17,7,26,28,17,56,16,17,28,20,37,25,20,12,16,7,57,28,6,1,16,27,16,7,61,26,25,17,16,7,91,26,27,38,16,16,30,54,26,24,5,25,16,1,16,85,16,7,7,26,7,79,85}), th);
            }
        }

        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            try {
                MediaPlayerImpl listener = this.owner.get();
                if (listener != null) {
                    // The last two arguments are always the fixed values 1 and 1; only width and
                    // height come from the player.
                    listener.notifySizeChanged(width, height, 1, 1);
                }
            } catch (Throwable th) {
                Logger2.error(decrypt_string.decrypt(new int[]{17824,227,243,234,255,246,233,228,229,239}), decrypt_string.decrypt(new int[]{9867,202,229,239,249,228,226,239,198,238,239,226,234,219,231,234,242,238,249,199,226,248,255,238,229,238,249,195,228,231,239,238,249,165,228,229,221,226,239,238,228,216,226,241,238,200,227,234,229,236,238,239,171,238,249,249,228,249,177,171}), th);
            }
        }
    }

    public MediaPlayerImpl() {
        // The player is assigned while holding the lock, the same lock that release and setDisplay
        // use.
        synchronized (this.lock) {
            this.player = new MediaPlayer();
        }
        configurePlayer(this.player);
        try {
            // Stream type 3 is AudioManager.STREAM_MUSIC. A failure here is logged and the player
            // is still used.
            this.player.setAudioStreamType(3);
        } catch (Throwable th) {
            Logger2.error(decrypt_string.decrypt(new int[]{64308,119,103,126,107,98,125,112,113,123}), decrypt_string.decrypt(new int[]{26060,191,169,184,141,185,168,165,163,159,184,190,169,173,161,152,181,188,169,236,169,190,190,163,190,246,236}), th);
        }
        this.listener = new PlayerListener(this);
        // Listeners are attached last because the PlayerListener must exist before it can be
        // registered.
        attachListeners();
    }

    private void releaseSurface() {
        try {
            // Nulling the field after release stops a second call, for example from finalize, from
            // releasing the same surface twice.
            if (this.surface != null) {
                this.surface.release();
                this.surface = null;
            }
        } catch (Throwable th) {
        }
    }

    private void closeDataSource() {
        // MediaDataSource exists only from API 23. On older devices, or when no data source was
        // set, nothing is closed and the field is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || this.dataSource == null) {
        } else {
            try {
                this.dataSource.close();
            } catch (Throwable th) {
                Logger2.error(decrypt_string.decrypt(new int[]{13857,98,114,107,126,119,104,101,100,110}), decrypt_string.decrypt(new int[]{52306,32,55,62,55,51,33,55,31,55,54,59,51,22,51,38,51,1,61,39,32,49,55,114,55,32,32,61,32,104,114}), th);
            }
            // Cleared even when close throws, so a failed close is not retried on the next reset
            // or release.
            this.dataSource = null;
        }
    }

    /**
     * Called again after release and reset2 so the same PlayerListener stays registered on the
     * player.
     */
    private void attachListeners() {
        this.player.setOnPreparedListener(this.listener);
        this.player.setOnBufferingUpdateListener(this.listener);
        this.player.setOnCompletionListener(this.listener);
        this.player.setOnSeekCompleteListener(this.listener);
        this.player.setOnVideoSizeChangedListener(this.listener);
        this.player.setOnErrorListener(this.listener);
        this.player.setOnInfoListener(this.listener);
    }

    private void configurePlayer(MediaPlayer mediaPlayer) {
        String localTag = decrypt_string.decrypt(new int[]{23840,99,115,106,127,118,105,100,101,111});
        // API 19-27 only: builds a helper object by reflection, gives it a Handler and hands it to the player
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            try {
                Class<?> ctorParamType = Class.forName(decrypt_string.decrypt(new int[]{4172,45,34,40,62,35,37,40,98,33,41,40,37,45,98,1,41,40,37,45,24,37,33,41,28,62,35,58,37,40,41,62}));
                Class<?> targetClass = Class.forName(decrypt_string.decrypt(new int[]{58525,252,243,249,239,242,244,249,179,240,248,249,244,252,179,206,232,255,233,244,233,241,248,222,242,243,233,239,242,241,241,248,239}));
                Class<?> methodParamType = Class.forName(decrypt_string.decrypt(new int[]{25143,86,89,83,69,88,94,83,25,90,82,83,94,86,25,100,66,85,67,94,67,91,82,116,88,89,67,69,88,91,91,82,69,19,118,89,84,95,88,69}));
                Object target = targetClass.getConstructor(Context.class, ctorParamType, Class.forName(decrypt_string.decrypt(new int[]{52611,226,237,231,241,236,234,231,173,238,230,231,234,226,173,208,246,225,247,234,247,239,230,192,236,237,247,241,236,239,239,230,241,167,207,234,240,247,230,237,230,241}))).newInstance(SdkConfig.getContext(), null, null);
                Field fieldHandler = targetClass.getDeclaredField(decrypt_string.decrypt(new int[]{13514,167,130,171,164,174,166,175,184}));
                fieldHandler.setAccessible(true);
                try {
                    // new Handler() binds to the calling thread's Looper and throws if that thread
                    // has none; in that case the error is logged and the player method is never
                    // called.
                    fieldHandler.set(target, new Handler());
                } catch (Throwable th) {
                    Logger2.error(localTag, decrypt_string.decrypt(new int[]{4605,142,136,159,137,148,137,145,152,180,147,142,137,156,147,158,152,221,152,143,143,146,143,199,221}), th);
                    return;
                } finally {
                    // Access is switched back off whether or not the field could be set.
                    fieldHandler.setAccessible(false);
                }
                // The helper is passed together with a null second argument. Any reflection
                // failure is caught by the outer block, so the player still works without this
                // step.
                mediaPlayer.getClass().getMethod(decrypt_string.decrypt(new int[]{57200,3,21,4,35,5,18,4,25,4,28,21,49,30,19,24,31,2}), targetClass, methodParamType).invoke(mediaPlayer, target, null);
            } catch (Throwable th) {
                Logger2.error(localTag, decrypt_string.decrypt(new int[]{16672,83,69,84,115,85,66,84,73,84,76,69,99,79,78,84,82,79,76,76,69,82,0,69,82,82,79,82,26,0}), th);
            }
        }
    }

    @Override
    public void start() throws Throwable {
        this.player.start();
    }

    @Override
    public void release() throws Throwable {
        synchronized (this.lock) {
            // Makes release run only once: a second call does nothing, so the surface and data
            // source are not closed twice.
            if (!this.released) {
                this.player.release();
                this.released = true;
                // The player is released first, then the surface and data source it was using,
                // then the base state is reset.
                releaseSurface();
                closeDataSource();
                reset();
                attachListeners();
            }
        }
    }

    @Override
    public long getCurrentPosition() {
        long position;
        try {
            position = (long) this.player.getCurrentPosition();
        } catch (Throwable th) {
            Logger2.error(decrypt_string.decrypt(new int[]{63530,105,121,96,117,124,99,110,111,101}), decrypt_string.decrypt(new int[]{37763,228,230,247,192,246,241,241,230,237,247,211,236,240,234,247,234,236,237,163,230,241,241,236,241,185,163}), th);
            // MediaPlayer throws in states where the position is not defined; callers get 0
            // instead of an exception.
            position = 0;
        }
        return position;
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) throws Throwable {
        this.player.setScreenOnWhilePlaying(screenOn);
    }

    @Override
    public void finalize() throws Throwable {
        // Releases the surface in case release was never called; the player itself is not released
        // here.
        super.finalize();
        releaseSurface();
    }

    @Override
    public void setMuted(boolean mute) throws Throwable {
        if (this.player != null) {
            if (mute) {
                // Sets both left and right channels: 0.0 silences output and 1.0 restores full
                // volume for this player.
                this.player.setVolume(0.0f, 0.0f);
            } else {
                this.player.setVolume(1.0f, 1.0f);
            }
        }
    }

    @Override
    public void prepareAsync() {
        if (this.player != null) {
            this.player.prepareAsync();
        }
    }

    @Override
    public void stop() throws Throwable {
        this.player.stop();
    }

    @Override
    public int getVideoWidth() {
        if (this.player != null) {
            return this.player.getVideoWidth();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        long duration;
        try {
            duration = (long) this.player.getDuration();
        } catch (Throwable th) {
            Logger2.error(decrypt_string.decrypt(new int[]{21761,66,82,75,94,87,72,69,68,78}), decrypt_string.decrypt(new int[]{39031,16,18,3,51,2,5,22,3,30,24,25,87,18,5,5,24,5,77,87}), th);
            // Same rule as getCurrentPosition: an invalid state gives 0 instead of an exception.
            duration = 0;
        }
        return duration;
    }

    @Override
    public int getVideoHeight() {
        if (this.player != null) {
            return this.player.getVideoHeight();
        }
        return 0;
    }

    @Override
    @TargetApi(14)
    public void setSurface(Surface newSurface) {
        // The old surface is released before the new one is stored. Passing null releases the
        // current surface and detaches the player from any surface.
        releaseSurface();
        this.surface = newSurface;
        this.player.setSurface(this.surface);
    }

    @Override
    public void pause() throws Throwable {
        this.player.pause();
    }

    @Override
    public void seekTo(long position, int mode) throws Throwable {
        // The seekTo overload that takes a mode exists only from API 26. Modes 0–3 match
        // MediaPlayer's SEEK_PREVIOUS_SYNC, SEEK_NEXT_SYNC, SEEK_CLOSEST_SYNC and SEEK_CLOSEST;
        // any other mode uses the plain seek.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            switch (mode) {
                case 0:
                    // The long position is narrowed to int milliseconds. For example, 90000L seeks
                    // to 90 s, but values above Integer.MAX_VALUE (about 24.8 days) wrap around.
                    this.player.seekTo((int) position, 0);
                    break;
                case 1:
                    this.player.seekTo((int) position, 1);
                    break;
                case 2:
                    this.player.seekTo((int) position, 2);
                    break;
                case 3:
                    this.player.seekTo((int) position, 3);
                    break;
                default:
                    this.player.seekTo((int) position);
                    break;
            }
        } else {
            this.player.seekTo((int) position);
        }
    }

    @Override
    public void reset2() throws Throwable {
        try {
            // A reset failure is logged but does not stop the cleanup that follows, so the data
            // source is still closed and the listeners are reattached.
            this.player.reset();
        } catch (Throwable th) {
            Logger2.error(decrypt_string.decrypt(new int[]{43954,241,225,248,237,228,251,246,247,253}), decrypt_string.decrypt(new int[]{7689,123,108,122,108,125,41,108,123,123,102,123,51,41}), th);
        }
        closeDataSource();
        reset();
        attachListeners();
    }

    @Override
    public void setLooping(boolean looping) throws Throwable {
        this.player.setLooping(looping);
    }

    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) throws Throwable {
        synchronized (this.lock) {
            try {
                // The display is set only if the player is not released, the holder and its
                // surface exist, and the inherited enabled flag is on; otherwise the call is
                // silently ignored.
                if (!this.released && surfaceHolder != null && surfaceHolder.getSurface() != null && this.enabled) {
                    this.player.setDisplay(surfaceHolder);
                }
            } catch (Throwable th) {
                // Errors are printed and not rethrown, even though the method declares Throwable.
                th.printStackTrace();
            }
        }
    }

    @Override
    @RequiresApi(api = 23)
    public void setSpeed2(SpeedConfig config) throws Throwable {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Reads the player's current PlaybackParams and changes only the speed, so other
            // params keep their values.
            this.player.setPlaybackParams(this.player.getPlaybackParams().setSpeed(config.getSpeed()));
        }
    }

    @Override
    public void setDataSource(String path) throws Throwable {
        Uri uri = Uri.parse(path);
        String scheme = uri.getScheme();
        // If the URI's scheme matches the fixed name (case-insensitive), only the path part is
        // passed to the player. A string with no scheme, such as a plain file path, is passed
        // through unchanged.
        if (TextUtils.isEmpty(scheme) || !scheme.equalsIgnoreCase(decrypt_string.decrypt(new int[]{36317,187,180,177,184}))) {
            this.player.setDataSource(path);
            return;
        }
        this.player.setDataSource(uri.getPath());
    }

    @Override
    public void setDataSource(FileDescriptor fd) throws Throwable {
        this.player.setDataSource(fd);
    }

    @Override
    @RequiresApi(api = 23)
    public synchronized void setDataSource(VideoAdInfo videoAdInfo) {
        // The source is stored before it is handed to the player so that closeDataSource can close
        // it on reset2 or release.
        this.dataSource = MediaDataSourceImpl.create(SdkConfig.getContext(), videoAdInfo);
        // Calls cancelTask for the same VideoAdInfo before playback reads from the new source.
        DownloadManager2.cancelTask(videoAdInfo);
        this.player.setDataSource(this.dataSource);
    }
}
