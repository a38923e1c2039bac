/*
 * Describes one image load and drives it to completion. RequestBuilder collects the options, and
 * loadInto or loadWithListener builds an ImageRequest from them and executes it at once. The
 * request holds a queue of RequestAction stages seeded with a StartAction. A runnable polls and
 * runs the stages one at a time, and a stage may add more through enqueue, until the queue is
 * empty or cancel sets the cancelled flag. The runnable runs inline for preload, otherwise on the
 * builder's executor or the engine's executor. Results and errors reach the caller through
 * RequestListener, which also draws bitmaps into the target ImageView while the view's tag still
 * matches.
 */
package com.bytedance.sdk.component.ci.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bytedance.sdk.component.imageloader.BitmapProcessor;
import com.bytedance.sdk.component.imageloader.DiskCache;
import com.bytedance.sdk.component.imageloader.ImageListener;
import com.bytedance.sdk.component.imageloader.ImageOptions;
import com.bytedance.sdk.component.imageloader.ImageTransformer;
import com.bytedance.sdk.component.imageloader.LoadRequest;
import com.bytedance.sdk.component.imageloader.LoadResult;
import com.bytedance.sdk.component.imageloader.RequestInfo;
import com.bytedance.sdk.component.imageloader.StatusListener;
import com.bytedance.sdk.component.ci.stage.ErrorAction;
import com.bytedance.sdk.component.ci.stage.RequestAction;
import com.bytedance.sdk.component.ci.stage.StartAction;
import com.bytedance.sdk.component.ci.cache.CacheFactory;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.common.decrypt_string;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;

public class ImageRequest implements LoadRequest {
    private ImageTask task;
    private String tagKey;
    /**
     * Written by cancel on any thread and read by the worker loop between stages; volatile makes
     * the write visible to the loop without locking.
     */
    private volatile boolean cancelled;
    /**
     * Set only when the runnable is submitted to an executor. It stays null for preload or when no
     * executor is available, and then cancel can only set the flag.
     */
    public Future<?> future;
    private RequestInfo requestInfo;
    private int state;
    private int priority;
    private String tag;
    /**
     * A thread-safe queue, so stages can be added from other threads while the worker polls. poll
     * returns null on an empty queue, which ends the loop.
     */
    private Queue<RequestAction> queue = new LinkedBlockingQueue();
    /**
     * Bound to the main looper. It is used both to touch the ImageView and to deliver listener
     * callbacks on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean enabled = true;
    private String url;
    private ImageListener listener;
    /**
     * Held weakly so a pending request does not keep the view alive. get may return null once the
     * view is collected, or from the start when no target was given.
     */
    private WeakReference<ImageView> imageViewRef;
    private ImageView.ScaleType scaleType;
    private Bitmap.Config config;
    private int errorRes;
    private int placeholderRes;
    private int scaleMode;
    /**
     * Besides its stored value, this field chooses the callback thread in RequestListener: a value
     * of 5, the builder default, posts callbacks to the main handler.
     */
    private int retryCount;
    private StatusListener statusListener;
    private DiskCache diskCache;
    private boolean skipMemory;
    private boolean fadeIn;
    private ImageEngine engine;
    private BitmapProcessor bitmapProcessor;
    private int maxHeight;
    private int sizeLimit;
    private ExecutorService executor;
    private boolean ignoreCache;
    private boolean preload;
    private ImageTransformer transformer;

    public static LoadRequest execute(ImageRequest imageRequest) {
        return imageRequest.executeRequest();
    }

    public String getTagKeyValueText() {
        return getTagKey();
    }

    /**
     * Copies each builder option into the request. The caller's listener is always wrapped in
     * RequestListener, so this.listener is non-null even when the builder's listener is null.
     */
    private ImageRequest(RequestBuilder builder) {
        this.url = RequestBuilder.getUrl(builder);
        this.listener = new RequestListener(RequestBuilder.getListener(builder));
        // For loadWithListener no target is set, so this wraps null and every later get returns
        // null.
        this.imageViewRef = new WeakReference<>(RequestBuilder.getTarget(builder));
        this.scaleType = RequestBuilder.getScaleType(builder);
        this.config = RequestBuilder.getConfig(builder);
        this.errorRes = RequestBuilder.getErrorRes(builder);
        this.placeholderRes = RequestBuilder.getPlaceholderRes(builder);
        this.scaleMode = RequestBuilder.getScaleMode(builder);
        this.retryCount = RequestBuilder.getRetryCount(builder);
        this.statusListener = RequestBuilder.getStatusListener(builder);
        this.diskCache = createDiskCache(builder);
        // imageViewRef must be assigned before this point, because setTag2 writes the tag onto the
        // view it references. An empty or null tag leaves both tag fields null.
        if (!TextUtils.isEmpty(RequestBuilder.getTag(builder))) {
            setTag2(RequestBuilder.getTag(builder));
            setTagKey(RequestBuilder.getTag(builder));
        }
        this.skipMemory = RequestBuilder.isSkipMemory(builder);
        this.fadeIn = RequestBuilder.isFadeIn(builder);
        this.engine = RequestBuilder.getEngine(builder);
        this.bitmapProcessor = RequestBuilder.getBitmapProcessor(builder);
        this.maxHeight = RequestBuilder.getMaxHeight(builder);
        this.sizeLimit = RequestBuilder.getSizeLimit(builder);
        this.executor = RequestBuilder.getExecutor(builder);
        this.ignoreCache = RequestBuilder.isIgnoreCache(builder);
        this.preload = RequestBuilder.isPreload(builder);
        this.transformer = RequestBuilder.getTransformer(builder);
        // The first stage the worker loop will run. Later stages come from enqueue calls made by
        // running stages.
        this.queue.add(new StartAction());
    }

    @Override // com.bytedance.sdk.component.imageloader.LoadRequest
    @ATSMethod(5)
    public ImageView.ScaleType getScaleType() {
        return this.scaleType;
    }

    public int getSizeLimit() {
        return this.sizeLimit;
    }

    @Override // com.bytedance.sdk.component.imageloader.LoadRequest
    @ATSMethod(2)
    public String getUrl() {
        return this.url;
    }

    @Override // com.bytedance.sdk.component.imageloader.LoadRequest
    @ATSMethod(4)
    public int getPlaceholderRes() {
        return this.placeholderRes;
    }

    @Override // com.bytedance.sdk.component.imageloader.LoadRequest
    @ATSMethod(8)
    public Bitmap.Config getConfig() {
        return this.config;
    }

    @Override // com.bytedance.sdk.component.imageloader.LoadRequest
    @ATSMethod(6)
    public String getTagKey() {
        return this.tagKey;
    }

    public int getMaxHeight() {
        return this.maxHeight;
    }

    @Override // com.bytedance.sdk.component.imageloader.LoadRequest
    @ATSMethod(7)
    public String getTagText() {
        return this.tag;
    }

    @Override // com.bytedance.sdk.component.imageloader.LoadRequest
    @ATSMethod(3)
    public int getErrorResId() {
        return this.errorRes;
    }

    /**
     * Chooses the disk cache in a fixed order. An explicit DiskCache wins. Next, a non-empty key
     * is treated as a file path for a new cache, so a key of "x" yields a cache built from new
     * File("x"). Otherwise the shared CacheFactory instance is used.
     */
    private DiskCache createDiskCache(RequestBuilder builder) {
        if (RequestBuilder.getDiskCache(builder) != null) {
            return RequestBuilder.getDiskCache(builder);
        }
        if (!TextUtils.isEmpty(RequestBuilder.getKey(builder))) {
            return CacheFactory.createCache(new File(RequestBuilder.getKey(builder)));
        }
        return CacheFactory.getInstance();
    }

    public void setTag2(String tag) {
        WeakReference<ImageView> weakReference = this.imageViewRef;
        // the view remembers which request it currently belongs to
        if (weakReference != null && weakReference.get() != null) {
            // Stored under the same view-tag key that isTagMatch reads, so a later request that
            // retags the view stops this one from drawing into it.
            this.imageViewRef.get().setTag(1094453505, tag);
        }
        this.tag = tag;
    }

    public void setTagKey(String tagKey) {
        this.tagKey = tagKey;
    }

    public Bitmap.Config getBitmapConfig() {
        return this.config;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setRequestInfo(RequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }

    public RequestInfo getRequestInfo() {
        return this.requestInfo;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return this.priority;
    }

    public int getState() {
        return this.state;
    }

    public void setTask(ImageTask task) {
        this.task = task;
    }

    public boolean isFadeIn() {
        return this.fadeIn;
    }

    /**
     * Returns this in every path, whether the work ran, was submitted, was skipped or failed, so
     * callers always get a handle they can cancel.
     */
    private LoadRequest executeRequest() {
        ExecutorService service = null;
        try {
            if (this.engine != null) {
                // The engine's executor is looked up only when the builder supplied none, so a
                // builder executor takes priority in the branches below.
                if (this.executor == null) {
                    service = this.engine.getExecutor();
                }
                // runs the queued actions until the queue is drained or the request is cancelled
                Runnable runnable = new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        try {
                            while (!ImageRequest.this.cancelled) {
                                RequestAction requestAction = ImageRequest.this.queue.poll();
                                if (requestAction != null) {
                                    // onActionStart and onActionEnd bracket each stage. If a stage
                                    // throws, the matching onActionEnd is skipped and the catch
                                    // below reports it instead.
                                    if (ImageRequest.this.statusListener != null) {
                                        ImageRequest.this.statusListener.onActionStart(requestAction.getName(), ImageRequest.this);
                                    }
                                    requestAction.execute(ImageRequest.this);
                                    if (ImageRequest.this.statusListener != null) {
                                        ImageRequest.this.statusListener.onActionEnd(requestAction.getName(), ImageRequest.this);
                                    }
                                } else {
                                    break;
                                }
                            }
                            // Reached either when the queue drains or when the flag stops the
                            // loop. Only the cancelled case is reported, as error 1003. A drained
                            // queue ends silently, leaving result delivery to the stages
                            // themselves.
                            if (ImageRequest.this.cancelled) {
                                ImageRequest.this.notifyError(1003, decrypt_string.decrypt(new int[]{39358, 221, 223, 208, 221, 219, 210, 219, 218}), null);
                            }
                        } catch (Throwable th) {
                            // Any Throwable from a stage, including errors, becomes error 2000
                            // carrying the throwable's message. After that, onActionEnd is called
                            // with a fixed stage name.
                            ImageRequest.this.notifyError(2000, th.getMessage(), th);
                            if (ImageRequest.this.statusListener != null) {
                                ImageRequest.this.statusListener.onActionEnd(decrypt_string.decrypt(new int[]{50114, 167, 186, 161, 167, 178, 182, 171, 173, 172}), ImageRequest.this);
                            }
                        }
                    }
                };
                // Preload runs all stages synchronously on the calling thread and leaves future
                // null, so cancel can only stop the loop between stages.
                if (this.preload) {
                    runnable.run();
                    return this;
                } else if (this.executor != null) {
                    this.future = this.executor.submit(runnable);
                    return this;
                } else {
                    // When the engine has no executor either, nothing runs and no error is
                    // reported. The request is returned idle.
                    if (service != null) {
                        this.future = service.submit(runnable);
                        return this;
                    }
                    return this;
                }
            } else if (this.listener == null) {
                return this;
            } else {
                // With no engine there is nothing to run, so error 1005 is reported straight
                // through the wrapped listener on the calling thread.
                this.listener.onError(1005, decrypt_string.decrypt(new int[]{18471, 73, 72, 83, 7, 78, 73, 78, 83, 7, 6}), null);
                return this;
            }
        } catch (Exception e) {
            // Exceptions thrown while setting up or submitting, such as a rejected submission, are
            // only logged. The caller still gets the request back.
            Log.e(decrypt_string.decrypt(new int[]{37387, 66, 102, 106, 108, 110, 89, 110, 122, 126, 110, 120, 127}), e.getMessage());
            return this;
        }
    }

    private void notifyError(int code, String message, Throwable cause) {
        // Runs the ErrorAction right away on the current thread instead of queueing it. The queue
        // is then cleared so that no remaining stage runs after the error.
        new ErrorAction(code, message, cause).execute(this);
        this.queue.clear();
    }

    @Override // com.bytedance.sdk.component.imageloader.LoadRequest
    @ATSMethod(1)
    public boolean cancel() {
        // The flag is set first so the loop stops before its next stage even when the future is
        // null or cannot be interrupted.
        this.cancelled = true;
        Future<?> future = this.future;
        if (future != null) {
            // Interrupts a running worker. The result is false if the task has already finished.
            // Without a future the method reports true.
            return future.cancel(true);
        }
        return true;
    }

    /**
     * Collects options before building a request. The static getters let the ImageRequest
     * constructor read its private fields. Setters return the builder for chaining, and
     * loadWithListener and loadInto are the terminal calls that build and start a request.
     * Defaults are a retry count of 5 and a scale mode of 1.
     */
    public static class RequestBuilder implements ImageOptions {
        private ExecutorService executor;
        private Bitmap.Config config;
        private ImageTransformer transformer;
        private ImageEngine engine;
        private ImageView target;
        private ImageView.ScaleType scaleType;
        private StatusListener statusListener;
        private int maxHeight;
        private int sizeLimit;
        private int errorRes;
        private int placeholderRes;
        private DiskCache diskCache;
        private ImageListener listener;
        private BitmapProcessor bitmapProcessor;
        private String url;
        private String tag;
        private String key;
        private int retryCount = 5;
        private int scaleMode = 1;
        private boolean skipMemory = false;
        private boolean fadeIn = false;
        private boolean ignoreCache = false;
        private boolean preload = false;

        public RequestBuilder(ImageEngine imageEngine) {
            this.engine = imageEngine;
        }

        public static ExecutorService getExecutor(RequestBuilder builder) {
            return builder.executor;
        }

        public static int getSizeLimit(RequestBuilder builder) {
            return builder.sizeLimit;
        }

        public static Bitmap.Config getConfig(RequestBuilder builder) {
            return builder.config;
        }

        public static String getTag(RequestBuilder builder) {
            return builder.tag;
        }

        public static int getRetryCount(RequestBuilder builder) {
            return builder.retryCount;
        }

        public static ImageListener getListener(RequestBuilder builder) {
            return builder.listener;
        }

        public static BitmapProcessor getBitmapProcessor(RequestBuilder builder) {
            return builder.bitmapProcessor;
        }

        public static ImageView.ScaleType getScaleType(RequestBuilder builder) {
            return builder.scaleType;
        }

        public static int getScaleMode(RequestBuilder builder) {
            return builder.scaleMode;
        }

        public static int getErrorRes(RequestBuilder builder) {
            return builder.errorRes;
        }

        public static int getMaxHeight(RequestBuilder builder) {
            return builder.maxHeight;
        }

        public static boolean isFadeIn(RequestBuilder builder) {
            return builder.fadeIn;
        }

        public static StatusListener getStatusListener(RequestBuilder builder) {
            return builder.statusListener;
        }

        public static boolean isPreload(RequestBuilder builder) {
            return builder.preload;
        }

        public static ImageEngine getEngine(RequestBuilder builder) {
            return builder.engine;
        }

        public static String getKey(RequestBuilder builder) {
            return builder.key;
        }

        public static boolean isIgnoreCache(RequestBuilder builder) {
            return builder.ignoreCache;
        }

        public static String getUrl(RequestBuilder builder) {
            return builder.url;
        }

        public static ImageTransformer getTransformer(RequestBuilder builder) {
            return builder.transformer;
        }

        public static DiskCache getDiskCache(RequestBuilder builder) {
            return builder.diskCache;
        }

        public static int getPlaceholderRes(RequestBuilder builder) {
            return builder.placeholderRes;
        }

        public static boolean isSkipMemory(RequestBuilder builder) {
            return builder.skipMemory;
        }

        public static ImageView getTarget(RequestBuilder builder) {
            return builder.target;
        }

        @Override // com.bytedance.sdk.component.imageloader.ImageOptions
        @ATSMethod(11)
        public ImageOptions setPlaceholderRes(int placeholderRes) {
            this.placeholderRes = placeholderRes;
            return this;
        }

        @Override // com.bytedance.sdk.component.imageloader.ImageOptions
        @ATSMethod(5)
        public ImageOptions setTag(String tag) {
            this.tag = tag;
            return this;
        }

        @Override // com.bytedance.sdk.component.imageloader.ImageOptions
        @ATSMethod(4)
        public ImageOptions setUrl(String url) {
            this.url = url;
            return this;
        }

        @Override // com.bytedance.sdk.component.imageloader.ImageOptions
        @ATSMethod(8)
        public ImageOptions setScaleType(ImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        @Override // com.bytedance.sdk.component.imageloader.ImageOptions
        @ATSMethod(9)
        public ImageOptions setConfig(Bitmap.Config config) {
            this.config = config;
            return this;
        }

        @Override // com.bytedance.sdk.component.imageloader.ImageOptions
        @ATSMethod(10)
        public ImageOptions setErrorRes(int errorRes) {
            this.errorRes = errorRes;
            return this;
        }

        @Override // com.bytedance.sdk.component.imageloader.ImageOptions
        @ATSMethod(1)
        public LoadRequest loadWithRetry(ImageListener imageListener, int retryCount) {
            // The stored count also picks the callback thread: 5 delivers on the main thread, and
            // any other value calls the listener on the worker thread.
            this.retryCount = retryCount;
            return loadWithListener(imageListener);
        }

        @Override // com.bytedance.sdk.component.imageloader.ImageOptions
        @ATSMethod(2)
        public LoadRequest loadWithListener(ImageListener imageListener) {
            this.listener = imageListener;
            // Each call builds a new request from the builder's current state. Fields persist
            // across calls, so a target set by an earlier loadInto stays in effect.
            return ImageRequest.execute(new ImageRequest(this));
        }

        @Override // com.bytedance.sdk.component.imageloader.ImageOptions
        @ATSMethod(3)
        public LoadRequest loadInto(ImageView imageView) {
            // The listener keeps whatever was set before, which is null by default. In that case
            // RequestListener wraps null and only updates the view.
            this.target = imageView;
            return ImageRequest.execute(new ImageRequest(this));
        }

        @Override // com.bytedance.sdk.component.imageloader.ImageOptions
        @ATSMethod(12)
        public ImageOptions setScaleMode(int scaleMode) {
            this.scaleMode = scaleMode;
            return this;
        }

        @Override // com.bytedance.sdk.component.imageloader.ImageOptions
        @ATSMethod(13)
        public ImageOptions setStatusListener(StatusListener statusListener) {
            this.statusListener = statusListener;
            return this;
        }

        @Override // com.bytedance.sdk.component.imageloader.ImageOptions
        @ATSMethod(14)
        public ImageOptions setSkipMemory(boolean skipMemory) {
            this.skipMemory = skipMemory;
            return this;
        }

        @Override // com.bytedance.sdk.component.imageloader.ImageOptions
        @ATSMethod(15)
        public ImageOptions setFadeIn(boolean fadeIn) {
            this.fadeIn = fadeIn;
            return this;
        }

        @Override // com.bytedance.sdk.component.imageloader.ImageOptions
        @ATSMethod(16)
        public ImageOptions setExecutor(ExecutorService executorService) {
            this.executor = executorService;
            return this;
        }

        @Override // com.bytedance.sdk.component.imageloader.ImageOptions
        @ATSMethod(17)
        public ImageOptions setBitmapProcessor(BitmapProcessor bitmapProcessor) {
            this.bitmapProcessor = bitmapProcessor;
            return this;
        }

        @Override // com.bytedance.sdk.component.imageloader.ImageOptions
        @ATSMethod(19)
        public ImageOptions setMaxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        @Override // com.bytedance.sdk.component.imageloader.ImageOptions
        @ATSMethod(18)
        public ImageOptions setSizeLimit(int sizeLimit) {
            this.sizeLimit = sizeLimit;
            return this;
        }

        @Override // com.bytedance.sdk.component.imageloader.ImageOptions
        @ATSMethod(7)
        public ImageOptions setKey(String key) {
            this.key = key;
            return this;
        }

        @Override // com.bytedance.sdk.component.imageloader.ImageOptions
        @ATSMethod(6)
        public ImageOptions setDiskCache(DiskCache diskCache) {
            this.diskCache = diskCache;
            return this;
        }

        @Override // com.bytedance.sdk.component.imageloader.ImageOptions
        @ATSMethod(20)
        public ImageOptions setPreload(boolean preload) {
            this.preload = preload;
            return this;
        }

        @Override // com.bytedance.sdk.component.imageloader.ImageOptions
        @ATSMethod(21)
        public ImageOptions setTransformer(ImageTransformer imageTransformer) {
            this.transformer = imageTransformer;
            return this;
        }
    }

    /**
     * Stages call this to schedule the next step. It returns false and adds nothing once the
     * request is cancelled, and otherwise returns true, since the queue is unbounded.
     */
    public boolean enqueue(RequestAction requestAction) {
        if (this.cancelled) {
            return false;
        }
        return this.queue.add(requestAction);
    }

    public ImageListener getListener() {
        return this.listener;
    }

    /**
     * Wraps the caller's listener. It draws bitmap results into the target view, applies the
     * bitmap processor, and then forwards the result or error on the thread that retryCount
     * selects.
     */
    public class RequestListener implements ImageListener {
        private ImageListener delegate;

        public RequestListener(ImageListener imageListener) {
            this.delegate = imageListener;
        }

        @Override // com.bytedance.sdk.component.imageloader.ImageListener
        @ATSMethod(1)
        public void onResult(final LoadResult result) {
            // The view is updated only when three things hold: it is still alive, the scale mode
            // is not 3, and its tag still names this request.
            final ImageView imageView = ImageRequest.this.imageViewRef.get();
            if (imageView != null && ImageRequest.this.scaleMode != 3 && isTagMatch(imageView)) {
                Object value = result.getResult();
                if (value instanceof Bitmap) {
                    final Bitmap bitmap = (Bitmap) value;
                    // Posted because this callback may arrive on a worker thread, and ImageView
                    // may only be changed on the main thread. The raw bitmap is drawn here, before
                    // the processor below runs, so the view and the delegate can receive different
                    // bitmaps.
                    ImageRequest.this.handler.post(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                }
            }
            try {
                // The processor's output replaces the result for the delegate. A null return keeps
                // the original bitmap, and any Throwable from the processor is swallowed.
                if (ImageRequest.this.bitmapProcessor != null) {
                    Object current = result.getResult();
                    if (current instanceof Bitmap) {
                        Bitmap processed = ImageRequest.this.bitmapProcessor.process((Bitmap) current);
                        if (processed != null) {
                            result.setResult(processed);
                        }
                    }
                }
            } catch (Throwable unused) {
            }
            // mode 5 delivers the callback on the main thread
            if (ImageRequest.this.retryCount == 5) {
                // postAtFrontOfQueue puts the delegate call ahead of messages already waiting on
                // the main thread, including the setImageBitmap post above, so the delegate runs
                // before the view is drawn.
                ImageRequest.this.handler.postAtFrontOfQueue(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        if (RequestListener.this.delegate != null) {
                            RequestListener.this.delegate.onResult(result);
                        }
                    }
                });
            } else if (this.delegate != null) {
                this.delegate.onResult(result);
            }
        }

        // true when the view still carries this request's tag
        private boolean isTagMatch(ImageView imageView) {
            Object tag;
            // Returns false when the view is null, when it carries no tag, or when its tag
            // differs. A request built without a tag never called setTag2, so its tag field is
            // null, and equals(null) is false; such a request never draws into the view.
            return (imageView == null || (tag = imageView.getTag(1094453505)) == null || !tag.equals(ImageRequest.this.tag)) ? false : true;
        }

        @Override // com.bytedance.sdk.component.imageloader.ImageListener
        @ATSMethod(2)
        public void onError(final int code, final String message, final Throwable cause) {
            // Errors use a plain post and are not jumped to the front of the queue, unlike
            // results. With any other retryCount, the delegate is called on the reporting thread.
            if (ImageRequest.this.retryCount == 5) {
                ImageRequest.this.handler.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        if (RequestListener.this.delegate != null) {
                            RequestListener.this.delegate.onError(code, message, cause);
                        }
                    }
                });
            } else if (this.delegate != null) {
                this.delegate.onError(code, message, cause);
            }
        }
    }

    public int getScaleMode() {
        return this.scaleMode;
    }

    public ImageEngine getEngine() {
        return this.engine;
    }

    public boolean isSkipMemory() {
        return this.skipMemory;
    }

    public ImageTransformer getTransformer() {
        return this.transformer;
    }

    public ImageTask getTask() {
        return this.task;
    }

    public DiskCache getDiskCache() {
        return this.diskCache;
    }

    public boolean isIgnoreCache() {
        return this.ignoreCache;
    }
}
