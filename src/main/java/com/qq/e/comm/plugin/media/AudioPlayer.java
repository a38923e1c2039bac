/*
 * Plays one audio URL at a time on its own worker thread and reports what happens to a listener on
 * the main thread. Each public control method only posts a message, and handleMessage runs the
 * matching internal method on the worker thread, so queued commands run one at a time in the order
 * they were posted. Playback runs from playUrl to either a cached file or a MediaCache download,
 * then to setSourceAndPrepare and an asynchronous prepare. onPrepared starts playback if a start
 * was already requested. The state field and the atomic flags link these steps and decide which
 * later calls take effect.
 */
package com.qq.e.comm.plugin.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.SafeHandler;

import java.util.concurrent.atomic.AtomicBoolean;

public class AudioPlayer implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, Handler.Callback {

    private static final String TAG = AudioPlayer.class.getSimpleName();

    /**
     * Callbacks the player posts to the main thread as playback changes; each is skipped if no
     * listener is set when the posted task runs.
     */
    public interface PlayerListener {

        void onStopped();

        void onError2(Throwable throwable);

        void onCompletion2();

        void onUnmuted();

        void onStarted();

        void onMuted();

        void onPrepared4();
    }

    /**
     * Runs on the worker thread for a play message. An empty URL is ignored and leaves the current
     * player as it is. Otherwise the URL is kept so startInternal can replay it after stop or
     * completion, the player is reset, and a cached copy is prepared directly while a missing one
     * is downloaded first.
     */
    private void playUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        this.url = url;
        initPlayer();
        String path = MediaCache.getCachedPath(url);
        if (!TextUtils.isEmpty(path)) {
            setSourceAndPrepare(path);
            return;
        }
        downloadAndPlay(url);
    }

    private final Context context;
    /**
     * Handler on the worker thread; every public command is queued here.
     */
    private final Handler handler;
    /**
     * Posts listener callbacks to the main thread.
     */
    private final Handler mainHandler;
    private HandlerThread handlerThread;
    /**
     * Volatile because main-thread tasks and the public getters read it as well as the worker
     * thread, and release sets it to null.
     */
    private volatile MediaPlayer mediaPlayer = null;
    private AudioManager audioManager;
    /**
     * sourceSet and prepared gate startInternal: a start does nothing until a data source has been
     * set and onPrepared has fired.
     */
    private final AtomicBoolean sourceSet = new AtomicBoolean(false);
    private final AtomicBoolean prepared = new AtomicBoolean(false);
    /**
     * Records that a start was requested; onPrepared checks it to begin playback once preparation
     * finishes.
     */
    private final AtomicBoolean playWhenReady = new AtomicBoolean(false);
    /**
     * Mute choice; it survives replays and decides the volume applied after each start.
     */
    private final AtomicBoolean muted = new AtomicBoolean(false);
    /**
     * One of the STATE_ constants; stopInternal and startInternal branch on it.
     */
    private int state = STATE_IDLE;
    private volatile int duration;
    private AdInfo3 adItem;
    private String url;
    private PlayerListener listener;
    /**
     * -1 makes MediaPlayer loop by itself, a positive value is the number of extra replays done in
     * onCompletion, and 0 plays once.
     */
    private int loopCount = 0;


    /**
     * Starts the worker thread at construction; only release ends it, so each instance owns one
     * thread until released.
     */
    public AudioPlayer(Context context) {
        this.context = context;
        this.handlerThread = new HandlerThread(AudioPlayer.class.getSimpleName());
        handlerThread.start();
        handler = new SafeHandler(this, handlerThread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
    }


    /**
     * Used when no cached copy exists. Progress is only logged; MediaCache also reports a failed
     * download through onProgress with the error code, so a failure leaves the player without a
     * source and later starts return early.
     */
    private void downloadAndPlay(final String url) {
        Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{49264, 20, 31, 7, 30, 28, 31, 17, 20, 80, 17, 5, 20,
                25, 31, 92, 80, 37, 2, 28, 80, 74, 80}) + url);
        MediaCache.download(adItem, url, new MediaCache.DownloadCallback() {
            @Override
            public void onProgress(String s, int i) {
                Logger2.logFormatted(TAG, decrypt_string.decrypt(new int[]{4667, 95, 84, 76, 85, 87, 84, 90, 95, 27,
                        90, 78, 95, 82, 84, 27, 84, 85, 126, 73, 73, 84, 73, 23, 27, 110, 73, 87, 27, 1, 27, 30, 72, 23,
                        27, 94, 73, 73, 84, 73, 27, 88, 84, 95, 94, 1, 27, 30, 72}), s, i);
            }

            @Override
            public void onSuccess(String path) {
                Logger2.logFormatted(TAG, decrypt_string.decrypt(new int[]{46274, 166, 173, 181, 172, 174, 173, 163,
                        166, 226, 163, 183, 166, 171, 173, 226, 177, 183, 161, 161, 167, 177, 177, 238, 226, 151, 176,
                        174, 226, 248, 226, 231, 177}), url);
                // Prepares from the downloaded file's path, the same way as a cached hit.
                setSourceAndPrepare(path);
            }
        });
    }


    /**
     * Stops only a playing player: the checks below return for the idle, prepared, stopped,
     * completed and error states, which leaves STATE_STARTED as the one case that reaches stop().
     */
    private void stopInternal() {
        if (state == STATE_IDLE) {
            Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{16808, 219, 220, 199, 216, 128, 129, 136, 223, 201,
                    219, 136, 203, 201, 196, 196, 205, 204, 136, 202, 221, 220, 136, 201, 221, 204, 193, 199, 136, 193,
                    219, 136, 198, 199, 220, 136, 193, 198, 193, 220, 193, 201, 196, 193, 210, 205, 204}));
            return;
        }
        if (state == STATE_INITIALIZED) {
            Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{6453, 70, 65, 90, 69, 29, 28, 21, 66, 84, 70, 21,
                    86, 84, 89, 89, 80, 81, 21, 87, 64, 65, 21, 84, 64, 81, 92, 90, 21, 92, 70, 21, 95, 64, 70, 65, 21,
                    69, 71, 80, 69, 84, 71, 80, 81, 25, 21, 91, 90, 65, 21, 69, 89, 84, 76, 92, 91, 82}));
            return;
        }
        if (state == STATE_STOPPED) {
            Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{62227, 96, 103, 124, 99, 59, 58, 51, 100, 114, 96,
                    51, 112, 114, 127, 127, 118, 119, 51, 113, 102, 103, 51, 114, 102, 119, 122, 124, 51, 114, 127, 97,
                    118, 114, 119, 106, 51, 96, 103, 124, 99, 99, 118, 119}));
            return;
        }
        if (state == STATE_PLAYBACK_COMPLETED) {
            Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{20030, 77, 74, 81, 78, 22, 23, 30, 73, 95, 77, 30,
                    93, 95, 82, 82, 91, 90, 30, 92, 75, 74, 30, 95, 75, 90, 87, 81, 30, 95, 82, 76, 91, 95, 90, 71, 30,
                    91, 80, 90, 91, 90}));
            return;
        }
        if (state == STATE_ERROR) {
            Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{10071, 36, 35, 56, 39, 127, 126, 119, 32, 54, 36,
                    119, 52, 54, 59, 59, 50, 51, 119, 53, 34, 35, 119, 54, 34, 51, 62, 56, 119, 54, 59, 37, 50, 54, 51,
                    46, 119, 50, 57, 52, 56, 34, 57, 35, 50, 37, 50, 51, 119, 50, 37, 37, 56, 37}));
            return;
        }
        if (mediaPlayer == null) {
            Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{61382, 181, 178, 169, 182, 238, 239, 230, 177, 167,
                    181, 230, 165, 167, 170, 170, 163, 162, 230, 164, 179, 178, 230, 139, 163, 162, 175, 167, 150, 170,
                    167, 191, 163, 180, 230, 175, 181, 230, 168, 179, 170, 170}));
            return;
        }
        Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{23516, 175, 168, 179, 172, 244, 245, 252, 171, 189,
                175, 252, 191, 189, 176, 176, 185, 184}));
        // State is set before stop() so a later start sees STOPPED and replays the URL from
        // scratch, since a stopped MediaPlayer must be prepared again before it can start.
        state = STATE_STOPPED;
        abandonAudioFocus();
        mediaPlayer.stop();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStopped();
                }
            }
        });
    }

    /**
     * Clears any earlier start request, marks the source as set and prepares asynchronously, and
     * onPrepared continues the flow. A caller that wants playback must set playWhenReady again
     * afterwards, as startInternal does when replaying.
     */
    private void setSourceAndPrepare(final String source) {
        try {
            playWhenReady.set(false);
            sourceSet.set(true);
            mediaPlayer.setDataSource(source);
            mediaPlayer.prepareAsync();
        } catch (final Throwable throwable) {
            Logger2.logException(TAG, decrypt_string.decrypt(new int[]{23005, 174, 184, 169, 153, 188, 169, 188, 138,
                    180, 169, 181, 141, 175, 184, 173, 188, 175, 184, 253, 184, 175, 175, 178, 175}), throwable);
            // A bad path or player state moves to STATE_ERROR, which makes isPlayable false and
            // keeps mute and unmute from touching the player.
            state = STATE_ERROR;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError2(throwable);
                    }
                }
            });
        }
    }

    /**
     * Resets per URL: the flags, cached duration and state return to their initial values so
     * nothing from the previous source carries into the next.
     */
    private void initPlayer() {
        sourceSet.set(false);
        prepared.set(false);
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            // Reuses the existing player when reset succeeds and replaces it when reset throws.
            try {
                mediaPlayer.reset();
            } catch (Throwable e) {
                mediaPlayer = new MediaPlayer();
            }
        }
        playWhenReady.set(false);
        duration = 0;
        state = STATE_IDLE;
        audioManager = (AudioManager) context.getSystemService(
                decrypt_string.decrypt(new int[]{16884, 149, 129, 144, 157, 155}));
        // Listeners are set on every call so a newly created player also reports prepare,
        // completion, error and info events here.
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
    }


    /**
     * True once a player exists and has moved past idle without an error; it also stays true while
     * stopped or completed.
     */
    private boolean isPlayable() {
        return mediaPlayer != null && state != STATE_ERROR && state != STATE_IDLE;
    }

    /**
     * Worked order for play(url) then start2() with a cached file: playUrl sets the source and
     * clears playWhenReady. This method then sets the flag to true and returns because prepared is
     * still false. onPrepared later sees the flag and queues another start, which passes every
     * check and begins playback.
     */
    private void startInternal() {
        playWhenReady.set(true);
        if (!sourceSet.get()) {
            Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{48706, 50, 46, 35, 59, 106, 107, 98, 53, 35, 49,
                    98, 33, 35, 46, 46, 39, 38, 98, 32, 55, 54, 98, 35, 55, 38, 43, 45, 98, 38, 35, 54, 35, 98, 49, 45,
                    55, 48, 33, 39, 98, 53, 35, 49, 98, 44, 45, 54, 98, 49, 39, 54}));
            return;
        }
        if (!prepared.get()) {
            Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{55665, 1, 29, 16, 8, 89, 88, 81, 6, 16, 2, 81, 18,
                    16, 29, 29, 20, 21, 81, 19, 4, 5, 81, 60, 20, 21, 24, 16, 33, 29, 16, 8, 20, 3, 81, 24, 2, 81, 31,
                    30, 5, 81, 1, 3, 20, 1, 16, 3, 20, 21, 81, 8, 20, 5, 93, 81, 6, 16, 24, 5, 24, 31, 22}));
            return;
        }
        if (this.state == STATE_STARTED) {
            Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{28151, 135, 155, 150, 142, 223, 222, 215, 128, 150,
                    132, 215, 148, 150, 155, 155, 146, 147, 215, 149, 130, 131, 215, 150, 130, 147, 158, 152, 215, 158,
                    132, 215, 150, 155, 133, 146, 150, 147, 142, 215, 135, 155, 150, 142, 158, 153, 144}));
            return;
        }
        if (mediaPlayer == null) {
            Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{23119, 63, 35, 46, 54, 103, 102, 111, 56, 46, 60,
                    111, 44, 46, 35, 35, 42, 43, 111, 45, 58, 59, 111, 2, 42, 43, 38, 46, 31, 35, 46, 54, 42, 61, 111,
                    38, 60, 111, 33, 58, 35, 35}));
            return;
        }
        // A stopped or completed player must be prepared again, so the URL is replayed.
        // playWhenReady is set after playUrl because setSourceAndPrepare clears it, and onPrepared
        // then starts playback.
        if (state == STATE_PLAYBACK_COMPLETED || state == STATE_STOPPED) {
            Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{54000, 128, 156, 145, 137, 216, 217, 208, 135, 145,
                    131, 208, 147, 145, 156, 156, 149, 148, 208, 146, 133, 132, 208, 145, 133, 148, 153, 159, 208, 145,
                    156, 130, 149, 145, 148, 137, 208, 149, 158, 148, 149, 148, 223, 131, 132, 159, 128, 128, 149, 148,
                    220, 208, 131, 132, 145, 130, 132, 153, 158, 151, 208, 159, 134, 149, 130, 222}));
            playUrl(this.url);
            playWhenReady.set(true);
            return;
        }
        Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{10718, 174, 178, 191, 167, 246, 247, 254, 169, 191,
                173, 254, 189, 191, 178, 178, 187, 186}));
        requestAudioFocus();
        mediaPlayer.start();
        this.state = STATE_STARTED;
        // The listener is told first. Then the volume for the current mute choice, 0 or 0.8, is
        // applied from the main thread if the player exists and has not failed.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStarted();
                    final float volume = muted.get() ? 0.0f : 0.8f;
                    if (mediaPlayer != null && getState() != STATE_ERROR) {
                        try {
                            mediaPlayer.setVolume(volume, volume);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Synchronized on the instance, and the field is nulled so a repeated release quits the thread
     * only once.
     */
    private void quitThread() {
        synchronized (this) {
            if (null != handlerThread) {
                handlerThread.quit();
                handlerThread = null;
            }
        }
    }

    private void resetPlayer() {
        try {
            mediaPlayer.reset();
        } catch (Throwable e) {
            Logger2.logThrowable(e.getMessage(), e);
        }
    }

    /**
     * Reset followed by release frees the player. Afterwards mediaPlayer is null and state is
     * idle, so the null-guarded paths return early.
     */
    private void releaseInternal() {
        if (mediaPlayer != null) {
            resetPlayer();
            mediaPlayer.release();
            mediaPlayer = null;
            state = STATE_IDLE;
        }
        // The worker thread is quit even when no player was ever created, so messages posted after
        // release are no longer handled.
        quitThread();
    }

    /**
     * Ignored without a player, after an error, or when already muted, so repeated calls post
     * onMuted only once. Muting also gives up audio focus.
     */
    private void muteInternal() {
        try {
            if (mediaPlayer == null || state == STATE_ERROR || muted.get()) {
                return;
            }
            Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{31396, 247, 193, 208, 132, 210, 203, 200, 209,
                    201, 193, 132, 203, 194, 194, 138}));
            mediaPlayer.setVolume(0, 0);
            muted.set(true);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onMuted();
                    }
                }
            });
            abandonAudioFocus();
        } catch (Exception e) {
            Logger2.logFormatted(TAG, decrypt_string.decrypt(new int[]{46057, 164, 140, 141, 128, 136, 185, 133, 136,
                    144, 140, 155, 201, 154, 140, 157, 201, 159, 134, 133, 156, 132, 140, 201, 134, 143, 143, 201, 140,
                    155, 155, 134, 155}), e);
        }
    }

    /**
     * Mirror of muteInternal: restores the fixed 0.8 volume on both channels and asks for audio
     * focus again.
     */
    private void unmuteInternal() {
        try {
            if (mediaPlayer == null || state == STATE_ERROR || !muted.get()) {
                return;
            }
            Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{7012, 55, 1, 16, 68, 18, 11, 8, 17, 9, 1, 68, 11,
                    10, 74}));
            mediaPlayer.setVolume(0.8f, 0.8f);
            muted.set(false);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onUnmuted();
                    }
                }
            });
            requestAudioFocus();
        } catch (Exception e) {
            Logger2.logThrowable(decrypt_string.decrypt(new int[]{55477, 248, 208, 209, 220, 212, 229, 217, 212, 204,
                    208, 199, 149, 198, 208, 193, 149, 195, 218, 217, 192, 216, 208, 149, 218, 219, 149, 208, 199, 199,
                    218, 199}), e);
        }
    }


    /**
     * Passes a null listener, matching requestAudioFocus, which registers none either.
     */
    private void abandonAudioFocus() {
        if (audioManager != null) {
            audioManager.abandonAudioFocus(null);
        }
    }

    /**
     * Transient focus on the music stream is requested only while playing and unmuted.
     */
    private void requestAudioFocus() {
        if (!muted.get() && state == STATE_STARTED) {
            if (audioManager != null) {
                audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
        }
    }

    /**
     * Called directly rather than through the worker thread, so the player must already exist,
     * which holds only after a play message has been handled and before release. Example: 2 plays
     * the sound three times, as onCompletion restarts it while the count drops from 2 to 1 to 0.
     */
    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
        mediaPlayer.setLooping(this.loopCount == -1);
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Public commands only enqueue; the work happens later on the worker thread in posting order.
     */
    public void play(String url) {
        Message msg = new Message();
        msg.what = MESSAGE_PLAY;
        msg.obj = url;
        handler.sendMessage(msg);
    }

    public void start2() {
        handler.sendEmptyMessage(MESSAGE_START);
    }

    public void mute() {
        handler.sendEmptyMessage(MESSAGE_MUTE);
    }

    public void unmute() {
        handler.sendEmptyMessage(MESSAGE_UNMUTE);
    }

    public void stop() {
        handler.sendEmptyMessage(MESSAGE_STOP);
    }

    /**
     * Queued like the other commands, so commands posted before it still run first.
     */
    public void release() {
        handler.sendEmptyMessage(MESSAGE_RELEASE);
    }

    public int getState() {
        return state;
    }

    /**
     * Reports the full duration once completed and the player's position while playable. It
     * returns 0 before onPrepared, after an error or release, or if the player throws.
     */
    public int getCurrentPosition() {
        try {
            if (isPlayable()) {
                if (state == STATE_PLAYBACK_COMPLETED) {
                    return getDuration();
                }
                return mediaPlayer.getCurrentPosition();
            }
        } catch (Exception e) {
            Logger2.logException(TAG, decrypt_string.decrypt(new int[]{14123, 102, 78, 79, 66, 74, 123, 71, 74, 82, 78,
                    89, 11, 76, 78, 95, 11, 72, 94, 89, 89, 78, 69, 95, 11, 91, 68, 88, 66, 95, 66, 68, 69, 11, 78, 89,
                    89, 68, 89}), e);
        }
        return 0;
    }

    /**
     * Caches the first non-zero duration. The player is only queried after onPrepared, and
     * initPlayer resets the cache to 0 for each new URL.
     */
    public int getDuration() {
        if (duration == 0) {
            try {
                if (isPlayable() && prepared.get()) {
                    duration = mediaPlayer.getDuration();
                }
            } catch (Exception e) {
                Logger2.logException(TAG, decrypt_string.decrypt(new int[]{47357, 176, 152, 153, 148, 156, 173, 145,
                        156, 132, 152, 143, 221, 158, 156, 147, 221, 147, 146, 137, 221, 154, 152, 137, 221, 185, 136,
                        143, 156, 137, 148, 146, 147}), e);
            }
        }
        return duration;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MESSAGE_PLAY:
                playUrl(String.valueOf(msg.obj));
                break;
            case MESSAGE_START:
                startInternal();
                break;
            case MESSAGE_MUTE:
                muteInternal();
                break;
            case MESSAGE_UNMUTE:
                unmuteInternal();
                break;
            case MESSAGE_STOP:
                stopInternal();
                break;
            case MESSAGE_RELEASE:
                releaseInternal();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{38197, 116, 64, 81, 92, 90, 21, 92, 70, 21, 69, 71,
                80, 69, 84, 71, 80, 81}));
        state = STATE_INITIALIZED;
        prepared.set(true);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPrepared4();
                }
            }
        });
        // start2 queues a new start message instead of starting directly, so startInternal runs
        // its checks again.
        if (playWhenReady.get()) {
            Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{44431, 223, 227, 238, 246, 234, 253, 175, 230, 252,
                    175, 255, 253, 234, 255, 238, 253, 234, 235, 175, 238, 225, 235, 175, 255, 227, 238, 246, 167, 166,
                    175, 248, 238, 252, 175, 236, 238, 227, 227, 234, 235}));
            start2();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (state != STATE_PLAYBACK_COMPLETED) {
            state = STATE_PLAYBACK_COMPLETED;
            Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{32562, 115, 71, 86, 91, 93, 18, 91, 65, 18, 87,
                    92, 86, 87, 86, 28}));
            abandonAudioFocus();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onCompletion2();
                    }
                }
            });
        }
        // The restart reaches startInternal's completed branch, which replays the URL from
        // scratch.
        if (this.loopCount > 0) {
            this.loopCount--;
            start2();
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
        return false;
    }

    /**
     * STATE_ERROR is set only when setting the source fails; STATE_INITIALIZED is set by
     * onPrepared.
     */
    private final static int STATE_ERROR = 0;
    private final static int STATE_IDLE = 1;
    private final static int STATE_INITIALIZED = 2;
    private final static int STATE_STARTED = 3;
    private final static int STATE_STOPPED = 4;
    private final static int STATE_PLAYBACK_COMPLETED = 6;


    /**
     * Message codes dispatched by handleMessage.
     */
    private static final int MESSAGE_PLAY = 0x1;
    private static final int MESSAGE_START = 0x2;
    private static final int MESSAGE_STOP = 0x3;
    private static final int MESSAGE_MUTE = 0x5;
    private static final int MESSAGE_UNMUTE = 0x6;
    private static final int MESSAGE_RELEASE = 0x7;
}
