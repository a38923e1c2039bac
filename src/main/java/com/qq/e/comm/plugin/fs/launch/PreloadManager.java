/*
 * Preloads ad video files and relays each download's progress to the callers waiting on it. load
 * picks a tracker and hash for the ad, and sendRequest registers the caller's callback under a key
 * derived from the ad. sendRequest then starts a main-thread timeout and hands a DownloadRequest
 * to DownloadManager2. Each request gets a DownloadCallback that posts every download event to all
 * callbacks under that key on the main thread; completion, failure or cancellation also cancels
 * the timeout. Per-ad trackers receive play progress, errors, pause, resume and stop, and can ask
 * for another download through onLoadRequested. Three concurrent maps keyed by the same ad key
 * hold all shared state.
 */
package com.qq.e.comm.plugin.fs.launch;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.download.DownloadError;
import com.qq.e.comm.plugin.download.DownloadListener2;
import com.qq.e.comm.plugin.cache4.DownloadManager2;
import com.qq.e.comm.plugin.cache4.DownloadRequest;
import com.qq.e.comm.plugin.video2.AdEventType;
import com.qq.e.comm.plugin.video2.PlayState;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.ads.comm.plugin.util.EventReporter;
import com.qq.ads.comm.plugin.util.FileUtil;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ThreadUtil;
import com.qq.e.comm.plugin.util.frequency.AdCheckUtil;
import com.qq.e.comm.plugin.util.frequency.AdListener;
import com.qq.e.comm.plugin.util.frequency.AdTracker;
import com.qq.e.comm.plugin.util.frequency.NoopTracker;
import com.qq.e.comm.plugin.util.frequency.Tracker;
import com.qq.e.comm.util.GDTLogger;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PreloadManager implements AdListener {
    /**
     * Timeout in milliseconds, read once from the settings when the class loads, with 20000 passed
     * as the fallback. sendRequest doubles it when retryEnvolbed is true, so 20000 becomes 40000.
     */
    private static final int timeoutMs = ServiceLocator.getInstance().getSettings()
            .getInt(decrypt_string.decrypt(new int[]{57102, 103, 104, 125, 120, 99, 98, 122}), 20000);
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile PreloadManager instance;
    /**
     * Callbacks waiting on a download, keyed by resolveKey of the ad. Sets are created in
     * sendRequest and removed by FileReadyNotifier once the file is ready, or by
     * releaseController.
     */
    private final Map<String, Set<Callback>> callbacksByKey;
    /**
     * At most one pending timeout per key. Entries are created in scheduleTimer on the main thread
     * and removed by stopTimer.
     */
    private final Map<String, CountDownTimer> timers;
    /**
     * Trackers are stored under the ad's video id. The lookups in pause, resume, stop and
     * releaseController use resolveKey, which returns that same id whenever it is non-null.
     */
    private final Map<String, Tracker> controllers;

    private PreloadManager() {
        callbacksByKey = new ConcurrentHashMap<>();
        timers = new ConcurrentHashMap<>();
        controllers = new ConcurrentHashMap<>();
    }

    /**
     * The outer check avoids locking once the instance exists. The inner check stops two threads
     * that both saw null from each building an instance.
     */
    public static PreloadManager getInstance() {
        if (instance == null) {
            synchronized (PreloadManager.class) {
                if (instance == null) {
                    instance = new PreloadManager();
                }
            }
        }
        return instance;
    }

    // Notifies the callbacks if the download is not done within totalMs.
    private void scheduleTimer(final int totalMs,final String key,final AdInfo3 ad) {
        // Reading and writing the timer map only on the main thread means a key never gets a
        // second timer while one is pending. A later request for the same key keeps the existing
        // deadline instead of restarting it.
        ThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                CountDownTimer countDownTimer = (CountDownTimer) getTimers(PreloadManager.this).get(key);
                if (countDownTimer == null) {
                    // The tick interval equals the total, so onTick does nothing useful and only
                    // onFinish matters, firing once after totalMs.
                    CountDownTimer timer = new CountDownTimer(totalMs, totalMs) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            Logger2.logMessage(decrypt_string.decrypt(new int[]{64301, 107, 126, 123, 68, 73, 72, 66,
                                            105, 66, 90, 67, 65, 66, 76, 73, 72, 95}),
                                    decrypt_string.decrypt(new int[]{34616, 126, 107, 110, 81, 92, 93, 87, 121, 124,
                                            110, 81, 93, 79, 24, 84, 87, 89, 92, 24, 78, 81, 92, 93, 87, 24, 76, 81,
                                            85, 93, 87, 77, 76}));
                            // The entry is left in timers here, so until stopTimer runs for this
                            // key, later requests with the same key schedule no new timer. The
                            // callbacks also stay registered.
                            PlaybackReporter.reportComplete(ad);
                            Set<Callback> callbacks = (Set<Callback>) getCallbacks(PreloadManager.this).get(key);
                            if (callbacks != null && callbacks.size() > 0) {
                                for (Callback c : callbacks) {
                                    c.onComplete();
                                }
                            }
                        }
                    }.start();
                    getTimers(PreloadManager.this).put(key, timer);
                }
            }
        });
    }

    /**
     * Cancels and forgets the timer for key, and does nothing when none exists. It is reached only
     * through cancelTimer, which DownloadCallback posts to the main thread.
     */
    private void stopTimer(String key) {
        if (timers != null) {
            CountDownTimer timer = timers.get(key);
            if (timer != null) {
                timer.cancel();
                timers.remove(key);
            }
        }
    }

    /**
     * Builds and starts one download. When retryEnvolbed is true the timeout is doubled and full
     * download is turned off; otherwise it is a full download with the normal timeout. referer
     * becomes the request's ratio. callback may be null, as from onLoadRequested: then nothing is
     * registered, but the timer is still scheduled.
     */
    private void sendRequest(String url, boolean retryEnvolbed,final Callback callback, AdInfo3 ad,double referer, String hash) {
        Logger2.logFormatted(decrypt_string.decrypt(new int[]{44442, 220, 201, 204, 243, 254, 255, 245, 222, 245, 237,
                        244, 246, 245, 251, 254, 255, 232}),
                decrypt_string.decrypt(new int[]{25741, 233, 226, 250, 227, 225, 226, 236, 233, 219, 228, 233, 232,
                        226, 221, 236, 255, 249, 228, 236, 225, 173, 255, 236, 249, 228, 226, 183, 168, 163, 191, 235,
                        161, 173, 253, 225, 236, 244, 218, 229, 228, 225, 232, 201, 226, 250, 227, 225, 226, 236, 233,
                        228, 227, 234, 183, 168, 239, 161, 173, 251, 228, 233, 232, 226, 216, 255, 225, 183, 168, 254}),
                new Object[]{referer, retryEnvolbed, url});
        DownloadRequest.DownloadRequestBuilder builder = new DownloadRequest.DownloadRequestBuilder();
        builder.setRatio(referer);
        final String key = resolveKey(ad);
        // The timer is scheduled before the download is queued, but scheduleTimer only posts work,
        // so the timer is created on a later main-thread turn.
        scheduleTimer(retryEnvolbed ? (timeoutMs * 2) : timeoutMs, key, ad);
        if (callback != null) {
            // Get, add, put: an existing set for the key gains this callback, and passing an equal
            // callback again leaves the set unchanged.
            Set<Callback> set = callbacksByKey.get(key);
            if (set == null) {
                set = new HashSet<>();
            }
            set.add(callback);
            callbacksByKey.put(key, set);
        }
        DownloadRequest req = builder.setUrl(url)
                .setFileName(FileUtil.getVideoFileName(url))
                .setDir(FileUtil.getCacheDir())
                .setFullDownload(retryEnvolbed ^ true)
                .setHash(hash)
                .setReportInfo(ReportInfo.fromAd(ad))
                .build();
        // The listener carries the key, so its events reach every callback under that key,
        // including callbacks registered by earlier requests for the same ad.
        DownloadManager2.getInstance().load(req, new DownloadCallback(this, key, url, ad));
    }

    // Prefers the ad's video id, then its video URL.
    private String resolveKey(AdInfo3 ad) {
        // When ad is null, or has neither a video id nor a video URL, this logs and returns one
        // fixed fallback string. All such ads then share that key in every map.
        String TAG = decrypt_string.decrypt(new int[]{12276, 178, 167, 162, 157, 144, 145, 155, 176, 155, 131, 154,
                152, 155, 149, 144, 145, 134});
        String msg;
        if (ad == null) {
            msg = decrypt_string.decrypt(new int[]{40857, 254, 252, 237, 212, 248, 233, 210, 252, 224, 185, 247, 236,
                    245, 245, 185, 251, 248, 234, 252, 216, 253, 208, 247, 255, 246});
        } else {
            if (ad.getVideoId() != null) {
                return ad.getVideoId();
            }
            Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{47133, 122, 120, 105, 80, 124, 109, 86, 120, 100,
                    61, 115, 104, 113, 113, 61, 105, 111, 124, 126, 120, 84, 121}));
            if (ad.getVideoUrl() != null) {
                return ad.getVideoUrl();
            }
            msg = decrypt_string.decrypt(new int[]{62146, 165, 167, 182, 143, 163, 178, 137, 167, 187, 226, 172, 183,
                    174, 174, 226, 180, 171, 166, 167, 173});
        }
        Logger2.logMessage(TAG, msg);
        return decrypt_string.decrypt(new int[]{18480});
    }

    /**
     * With no video id, a fresh NoopTracker is returned each time and nothing is stored. Otherwise
     * an AdTracker is created on first use and cached, with this manager as its listener so it can
     * call onLoadRequested. ad must be non-null.
     */
    private Tracker getController(AdInfo3 ad) {
        String key = ad.getVideoId();
        if (key == null) {
            return new NoopTracker();
        } else {
            Tracker controller = controllers.get(key);
            if (controller == null) {
                controller = new AdTracker(ad, this);
                controllers.put(key, controller);
            }
            return controller;
        }
    }

    /**
     * Replaces any tracker stored for this video id with a NoopTracker, so later progress and
     * error notices go nowhere. Ads without an id store nothing.
     */
    private void registerEmptyController(AdInfo3 ad) {
        String key = ad.getVideoId();
        if (key != null) {
            controllers.put(key, new NoopTracker());
        }
    }

    /**
     * ad must be non-null. Progress is forwarded only to a tracker that already exists; unlike
     * getController, this method never creates one.
     */
    public void notifyProgress(AdInfo3 ad, int max, int allowTry, int hasChild) {
        Logger2.logFormatted(decrypt_string.decrypt(new int[]{20358, 192, 213, 208, 239, 226, 227, 233, 194, 233,
                        241, 232, 234, 233, 231, 226, 227, 244}),
                decrypt_string.decrypt(new int[]{11224, 183, 182, 136, 183, 171, 177, 172, 177, 183, 182, 141, 168,
                        188, 185, 172, 189, 248, 187, 173, 170, 170, 189, 182, 172, 136, 183, 171, 177, 172, 177, 183,
                        182, 226, 253, 188, 244, 248, 188, 173, 170, 185, 172, 177, 183, 182, 226, 253, 188, 244, 248,
                        174, 177, 188, 189, 183, 156, 183, 175, 182, 180, 183, 185, 188, 136, 170, 183, 191, 170, 189,
                        171, 171, 226, 253, 188}),
                new Object[]{max, allowTry, hasChild});
        String key = ad.getVideoId();
        if (key == null) {
            Logger2.logMessage(decrypt_string.decrypt(new int[]{20358, 192, 213, 208, 239, 226, 227, 233, 194, 233,
                            241, 232, 234, 233, 231, 226, 227, 244}),
                    decrypt_string.decrypt(new int[]{42654, 241, 240, 206, 241, 237, 247, 234, 247, 241, 240, 203,
                            238, 250, 255, 234, 251, 190, 240, 235, 242, 242, 190, 234, 236, 255, 253, 251, 190, 247,
                            250}));
        } else {
            final Tracker controller = controllers.get(key);
            if (controller != null) {
                controller.onProgress(max, allowTry, hasChild);
            }
        }
    }

    /**
     * Same pattern as notifyProgress: a null id only logs, and an unknown id is ignored without
     * creating a tracker.
     */
    public void notifyError(AdInfo3 ad,int errorCode, AdEventType event) {
        Logger2.logFormatted(decrypt_string.decrypt(new int[]{14468, 194, 215, 210, 237, 224, 225, 235, 192, 235,
                        243, 234, 232, 235, 229, 224, 225, 246}),
                decrypt_string.decrypt(new int[]{50701, 98, 99, 93, 98, 126, 100, 121, 100, 98, 99, 79, 97, 98, 110,
                        102, 45, 111, 97, 98, 110, 102, 89, 100, 96, 104, 55, 40, 105, 33, 45, 126, 121, 108, 121, 104,
                        55, 40, 126}),
                new Object[]{errorCode, event});
        String key = ad.getVideoId();
        if (key == null) {
            Logger2.logMessage(decrypt_string.decrypt(new int[]{14468, 194, 215, 210, 237, 224, 225, 235, 192, 235,
                            243, 234, 232, 235, 229, 224, 225, 246}),
                    decrypt_string.decrypt(new int[]{1106, 61, 60, 2, 61, 33, 59, 38, 59, 61, 60, 16, 62, 61, 49, 57,
                            114, 60, 39, 62, 62, 114, 38, 32, 51, 49, 55, 114, 59, 54}));
        } else {
            final Tracker controller = controllers.get(key);
            if (controller != null) {
                controller.onPlayEvent(errorCode, event);
            }
        }
    }

    /**
     * Removes the tracker first and lets it finish with the previous play state, then drops the
     * key's callbacks. Any pending timer for the key is left running.
     */
    public void releaseController(AdInfo3 ad,PlayState prestate) {
        final String key = resolveKey(ad);
        Tracker controller = controllers.remove(key);
        if (controller != null) {
            controller.onFinish(prestate);
        }
        callbacksByKey.remove(key);
    }

    @Override
    public void onLoadRequested(Tracker tracker,double dm) {
        String url = tracker.getAdInfo().getVideoUrl();
        sendRequest(url, true, null, tracker.getAdInfo(), dm, tracker.getSummary());
    }

    /**
     * An empty url returns at once. An empty msg stores a NoopTracker and uses the fixed hash with
     * ratio 1.0. A non-empty msg with flag false takes the hash and ratio from the cached tracker.
     * A non-empty msg with flag true stores a NoopTracker with the fixed hash, unless
     * AdCheckUtil.shouldSkip holds, which ends without any request.
     */
    public void load(String url, String msg,Callback callback, AdInfo3 ad, boolean flag) {
        Logger2.logFormatted(decrypt_string.decrypt(new int[]{1202, 244, 225, 228, 219, 214, 215, 221, 246, 221, 197,
                        220, 222, 221, 211, 214, 215, 192}),
                decrypt_string.decrypt(new int[]{45143, 51, 56, 32, 57, 59, 56, 54, 51, 1, 62, 51, 50, 56, 119, 62,
                        36, 7, 37, 50, 59, 56, 54, 51, 1, 62, 51, 50, 56, 109, 114, 53, 123, 119, 33, 62, 51, 50, 56, 2,
                        37, 59, 109, 114, 36}),
                new Object[]{flag, url});
        if (TextUtils.isEmpty(url)) {
            GDTLogger.e(decrypt_string.decrypt(new int[]{30480, 80155, 129133, 130774, 126849, 77345, 129589, 100380,
                    102, 121, 116, 117, 127, 69, 98, 124, 80170, 68970}));
            return;
        }
        String hash = null;
        // The default ratio of 1.0 is replaced only on the tracker path below.
        double referer = 1.0D;
        // hasref is passed on as retryEnvolbed, so a non-empty msg doubles the timeout and turns
        // off full download.
        boolean hasref = !TextUtils.isEmpty(msg);
        if (hasref) {
            if (!flag) {
                Logger2.logMessage(decrypt_string.decrypt(new int[]{1202, 244, 225, 228, 219, 214, 215, 221, 246, 221,
                                197, 220, 222, 221, 211, 214, 215, 192}),
                        decrypt_string.decrypt(new int[]{47460, 39, 32, 42, 50, 13, 0, 1, 11, 32, 11, 19, 10, 8, 11,
                                5, 0, 48, 22, 13, 3, 3, 1, 22, 68, 0, 11, 19, 10, 8, 11, 5, 0}));
                // The first call for this video id creates and caches an AdTracker, so later
                // notifyProgress and notifyError calls reach it.
                final Tracker tracker = this.getController(ad);
                hash = tracker.getSummary();
                referer = tracker.getRatio();
            } else if (!AdCheckUtil.shouldSkip(ad.getExtras())) {
                Logger2.logMessage(decrypt_string.decrypt(new int[]{1202, 244, 225, 228, 219, 214, 215, 221, 246, 221,
                                197, 220, 222, 221, 211, 214, 215, 192}),
                        decrypt_string.decrypt(new int[]{31229, 190, 185, 179, 174, 137, 143, 156, 137, 152, 154, 132,
                                168, 137, 148, 145, 221, 156, 145, 145, 221, 153, 146, 138, 147, 145, 146, 156, 153,
                                221}));
                this.registerEmptyController(ad);
                hash = decrypt_string.decrypt(new int[]{23262});
            } else {
                Logger2.logMessage(decrypt_string.decrypt(new int[]{1202, 244, 225, 228, 219, 214, 215, 221, 246, 221,
                                197, 220, 222, 221, 211, 214, 215, 192}),
                        decrypt_string.decrypt(new int[]{14873, 90, 93, 87, 74, 109, 107, 120, 109, 124, 126, 96, 76,
                                109, 112, 117, 57, 93, 118, 119, 62, 109, 57, 125, 118, 110, 119, 117, 118, 120, 125,
                                57}));
                return;
            }
        } else {
            this.registerEmptyController(ad);
            hash = decrypt_string.decrypt(new int[]{23262});
        }
        sendRequest(url, hasref, callback, ad, referer, hash);
    }

    /**
     * Ads without a video id ask a throwaway NoopTracker. Otherwise this call may create and cache
     * an AdTracker as a side effect.
     */
    public boolean isLoaded(AdInfo3 ad) {
        return getController(ad).isLoaded();
    }

    /**
     * Acts only on a tracker that already exists; no tracker is created here, and the same holds
     * for resume and stop.
     */
    public void pause(AdInfo3 ad) {
        final String adkey= resolveKey(ad);
        Tracker tracker = controllers.get(adkey);
        if (tracker != null) {
            tracker.pause();
        }
    }

    public void resume(AdInfo3 ad) {
        final String adkey = resolveKey(ad);
        Tracker controller = controllers.get(adkey);
        if (controller != null) {
            controller.resume();
        }
    }

    public void stop(AdInfo3 ad) {
        String key = resolveKey(ad);
        Tracker controller = controllers.get(key);
        if (controller != null) {
            controller.stop();
        }
    }

    /**
     * Static accessor used by the timer and FileReadyNotifier. It returns the raw map, so callers
     * cast the value to Set<Callback>.
     */
    public static Map getCallbacks(PreloadManager instance){
        return instance.callbacksByKey;
    }

    public static Map getTimers(PreloadManager instance){
        return instance.timers;
    }

    /**
     * Entry point the DownloadCallback runnables use to reach the private stopTimer.
     */
    public static void cancelTimer(PreloadManager instance,String key){
        instance.stopTimer(key);
    }

    /**
     * DownloadCallback calls every method here on the main thread, and the timeout calls
     * onComplete there too. In onProgress, state receives the rate, reason the total size and e
     * the finished length.
     */
    public interface Callback {
        void onStateChanged(boolean enable);
        void onStart();
        void onCancel();
        void onProgress(int state, long reason, long e);
        void onComplete();
        void onError(DownloadError error);
        void onFileReady(String path);
    }

    /**
     * Supplies empty bodies for four methods. Because the class is abstract, subclasses still have
     * to implement onCancel, onComplete and onError.
     */
    public abstract static class NoopCallback implements PreloadManager.Callback {

        @Override
        public void onStateChanged(boolean enable) {

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onProgress(int state, long reason, long e) {

        }

        @Override
        public void onFileReady(String path) {

        }
    }

    /**
     * One listener per request. It logs on whatever thread the download manager calls it from, and
     * posts the fan-out to callbacks onto the main thread.
     */
    private class DownloadCallback implements DownloadListener2 {
        public final PreloadManager manager;
        public final String url;
        public final AdInfo3 ad;
        public final String key;
        /**
         * Set in onConnected and reported in onCompleted. It stays 0 if onConnected never ran.
         */
        private int downloadedKb;

        public DownloadCallback(PreloadManager instance, String key, String url, AdInfo3 ad) {
            this.manager = instance;
            this.key = key;
            this.url = url;
            this.ad = ad;
        }

        @Override
        public void onProgress(long totalSize, long nFinishLen, int nRate) {
            String msg = decrypt_string.decrypt(new int[]{40456, 108, 103, 127, 102, 100, 103, 105, 108, 97, 102, 111,
                    40, 126, 97, 108, 109, 103, 36, 40, 88, 122, 103, 111, 122, 109, 123, 123, 50, 40}) + nRate
                    + decrypt_string.decrypt(new int[]{13777, 244});
            Logger2.logMessage(decrypt_string.decrypt(new int[]{47614, 184, 173, 168, 151, 154, 155, 145, 186, 145,
                            137, 144, 146, 145, 159, 154, 155, 140}),
                    msg);
            ThreadUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // The set is looked up when the runnable runs, not when it is posted, so
                    // callbacks registered or removed in between are taken into account.
                    Set<Callback> set = callbacksByKey.get(key);
                    if (set != null && set.size() > 0) {
                        for (Callback c : set) {
                            c.onProgress(nRate, totalSize, nFinishLen);
                        }
                    }
                }
            });
        }

        @Override
        public void onStart() {
            Logger2.logMessage(decrypt_string.decrypt(new int[]{52790, 112, 101, 96, 95, 82, 83, 89, 114, 89, 65, 88,
                            90, 89, 87, 82, 83, 68}),
                    decrypt_string.decrypt(new int[]{54362, 53, 52, 9, 46, 59, 40, 46, 63, 62}));
            ThreadUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Set<Callback> set = callbacksByKey.get(key);
                    if (set != null && set.size() > 0) {
                        for (Callback c : set) {
                            c.onStart();
                        }
                    }
                }
            });

        }

        @Override
        public void onFailed(final DownloadError error) {
            GDTLogger.w(decrypt_string.decrypt(new int[]{13679, 113833, 110078, 97124, 113170, 93278, 112714, 67, 79,
                    12, 0, 11, 10, 85, 79}) + error.getCode()
                    + decrypt_string.decrypt(new int[]{40846, 162, 174, 227, 253, 233, 180, 174})
                    + error.getMessage(), null);
            // onError is posted before the timer cancel, so callbacks hear of the failure before
            // the timeout is dropped. The callback set stays registered after a failure.
            ThreadUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Set<Callback> set = callbacksByKey.get(key);
                    if (set != null && set.size() > 0) {
                        for (Callback c : set) {
                            c.onError(error);
                        }
                    }
                }
            });
            ThreadUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    cancelTimer(manager, key);
                }
            });
        }

        @Override
        public void onCanceled() {
            Logger2.logMessage(decrypt_string.decrypt(new int[]{61747, 117, 96, 101, 90, 87, 86, 92, 119, 92, 68, 93,
                            95, 92, 82, 87, 86, 65}),
                    decrypt_string.decrypt(new int[]{43498, 133, 132, 169, 139, 132, 137, 143, 134}));
            // As in onFailed, callbacks are told first and the timer is cancelled afterwards. The
            // callbacks remain registered.
            ThreadUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Set<Callback> set = callbacksByKey.get(key);
                    if (set != null && set.size() > 0) {
                        for (Callback c : set) {
                            c.onCancel();
                        }
                    }
                }
            });
            ThreadUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    cancelTimer(manager, key);
                }
            });
        }

        @Override
        public void onPaused(final boolean enable) {
            String msg = decrypt_string.decrypt(new int[]{33486, 161, 160, 158, 175, 187, 189, 171, 170, 238}) + enable;
            Logger2.logMessage(decrypt_string.decrypt(new int[]{28778, 44, 57, 60, 3, 14, 15, 5, 46, 5, 29, 4, 6, 5,
                            11, 14, 15, 24}),
                    msg);
            // The pause state is passed through unchanged to each callback's onStateChanged.
            ThreadUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Set<Callback> set = callbacksByKey.get(key);
                    if (set != null && set.size() > 0) {
                        for (Callback c : set) {
                            c.onStateChanged(enable);
                        }
                    }
                }
            });
        }

        @Override
        public void onCompleted(File file,long length) {
            Logger2.logMessage(decrypt_string.decrypt(new int[]{49823, 217, 204, 201, 246, 251, 250, 240, 219, 240,
                            232, 241, 243, 240, 254, 251, 250, 237}),
                    decrypt_string.decrypt(new int[]{40793, 54, 55, 26, 54, 52, 41, 53, 60, 45, 60, 61}));
            // Posted to the main thread, as is cancelTimer below, so both run after the timer is created.
            ThreadUtil.runOnMainThread(new FileReadyNotifier(this));
            ThreadUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    cancelTimer(manager, key);
                }
            });
            // Reported on the listener's own thread with the file length, the speed figure from
            // onConnected and the request URL.
            EventReporter.reportEvent(length, downloadedKb, url, ReportInfo.fromAd(ad));
        }

        @Override
        public void onConnected(long speed, boolean dlop) {
            // Shifting right by 10 divides by 1024 and drops the remainder, so a speed of 5120
            // gives 5 and 1023 gives 0.
            downloadedKb = (int) (speed >> 10);
            String msg = decrypt_string.decrypt(new int[]{53445, 170, 171, 134, 170, 171, 171, 160, 166, 177, 160, 161,
                    229, 172, 182, 151, 164, 171, 162, 160, 150, 176, 181, 181, 170, 183, 177, 255, 229}) + dlop
                    + decrypt_string.decrypt(new int[]{46492, 176, 188, 232, 243, 232, 253, 240, 166, 188}) + speed;
                Logger2.logMessage(decrypt_string.decrypt(new int[]{4012, 234, 255, 250, 197, 200, 201, 195, 232, 195,
                                219, 194, 192, 195, 205, 200, 201, 222}),
                        msg);
        }

        /**
         * Gives each waiting callback the cached file's absolute path, or a fixed fallback string
         * when FileUtil finds no cached file. It then removes the whole callback set for the key,
         * so each callback receives onFileReady at most once per registration.
         */
        public class FileReadyNotifier implements Runnable {
            public final DownloadCallback downloadCallback;

            public FileReadyNotifier(DownloadCallback callback) {
                this.downloadCallback = callback;
            }

            @Override
            public void run() {
                Set<Callback> set = (Set<Callback>) getCallbacks(downloadCallback.manager).get(downloadCallback.key);
                if (set != null && set.size() > 0) {
                    for (Callback c : set) {
                        // The cache lookup is repeated for every callback, so each one sees the
                        // file state at its own turn.
                        File file = FileUtil.getCachedFile(downloadCallback.url);
                        c.onFileReady(file == null ? decrypt_string.decrypt(new int[]{33332}) : file.getAbsolutePath());
                    }
                }
                // After this removal, later events for the key reach no one until sendRequest
                // registers a callback again.
                getCallbacks(downloadCallback.manager).remove(downloadCallback.key);
            }
        }
    }

}
