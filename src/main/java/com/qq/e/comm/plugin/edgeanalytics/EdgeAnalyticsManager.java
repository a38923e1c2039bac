package com.qq.e.comm.plugin.edgeanalytics;

import android.text.TextUtils;
import android.util.Log;

import com.common.decrypt_string;
import com.qq.e.comm.dynamic.DynamicEngine;
import com.qq.e.comm.dynamic.DynamicManager;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.edgeanalytics.config.ResourceCache;
import com.qq.e.comm.plugin.edgeanalytics.storage.AnalyticsClient;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.LoadReport;
import com.qq.e.comm.plugin.storage.ReportEvent;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.ads.comm.plugin.util.JsonBuilder;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ThreadUtil;
import com.qq.e.comm.util.GDTLogger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class EdgeAnalyticsManager {
    private static volatile EdgeAnalyticsManager instance;
    private volatile AnalyticsClient analyticsClient;
    private ScheduledExecutorService scheduler;
    private IEAB eabBridge;
    private Map<String, PendingTask> pendingTasks;
    private ResourceCache resourceCache;
    private DynamicEngine dynamicLoader;
    private volatile AtomicBoolean enabled = null;
    private final AtomicBoolean initialized = new AtomicBoolean(false);

    private EdgeAnalyticsManager() {

    }

    private IEAB createInterceptor() {
        return new ResultInterceptor(analyticsClient) {
            @Override
            public String oc(String placementId, String taskId, String body) {
                String realTaskId = super.oc(placementId, taskId, body);
                PendingTask pending = pendingTasks.get(placementId);
                if (null != pending) {
                    Logger2.debugFormat(decrypt_string.decrypt(new int[] { 6799, 200, 203, 219, 202, 206, 194 }),
                            decrypt_string.decrypt(new int[] { 19576, 29, 14, 25, 20, 13, 25, 12, 29, 43, 27, 10, 17, 8, 12, 88, 10, 29, 11, 13, 20, 12, 88, 93, 11 }), realTaskId);
                    pending.taskId = realTaskId;
                }
                return realTaskId;
            }
        };
    }

    private void reportLatency(PendingTask pending) {
        int tagId = pending.request.getTagId();
        if (tagId <= 0) {
            return;
        }
        if (pending.requestTime > 0 && pending.reportTime > 0) {
            long exposureToRenderTime = System.currentTimeMillis() - pending.requestTime;
            long exposureToLoadTime = System.currentTimeMillis() - pending.reportTime;
            Logger2.debugFormat(decrypt_string.decrypt(new int[] { 7156, 179, 176, 160, 177, 181, 185 }),
                    decrypt_string.decrypt(new int[] { 50573, 249, 228, 224, 232, 173, 238, 226, 254, 249, 173, 168, 233, 183, 168, 233, 161, 168, 233 }), tagId, exposureToRenderTime, exposureToLoadTime);

            LoadReport loadReport1 = new LoadReport(9900001);
            loadReport1.putInt(tagId);
            loadReport1.putLong(exposureToRenderTime);
            ReportParams reportParams1 = new ReportParams();
            reportParams1.put(decrypt_string.decrypt(new int[] { 48371, 151, 134 }), Long.valueOf(exposureToLoadTime));
            loadReport1.setInfo(reportParams1);
            EventReporter.report(loadReport1);

            LoadReport loadReport2 = new LoadReport(9900002);
            loadReport2.putInt(tagId);
            loadReport2.putLong(exposureToLoadTime);
            ReportParams reportParams2 = new ReportParams();
            reportParams2.put(decrypt_string.decrypt(new int[] { 48371, 151, 134 }), Long.valueOf(exposureToRenderTime));
            loadReport2.setInfo(reportParams2);
            EventReporter.report(loadReport2);
        }
    }

    private void notifyListener(PendingTask pending, boolean async, JSONObject json) {
        EventCallback listener = pending.request.getListener();
        if (null == listener) {
            return;
        }
        Logger2.debugFormat(decrypt_string.decrypt(new int[] { 6101, 146, 145, 129, 144, 148, 152 }),
                decrypt_string.decrypt(new int[] { 5957, 38, 36, 41, 41, 39, 36, 38, 46, 6, 42, 40, 53, 41, 32, 49, 32, 127, 96, 54 }), json);
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(async, json);
            }
        });
    }

    private void reportStatus(AnalyticsRequest request, int errorCode) {
        reportError(request, errorCode, null, null);
    }

    private void reportError(final AnalyticsRequest request, final int errorCode, String errorMessage, String stacktrace) {
        Logger2.error(decrypt_string.decrypt(new int[] { 11908, 195, 192, 208, 193, 197, 201 }),
                decrypt_string.decrypt(new int[] { 16633, 154, 152, 149, 149, 155, 152, 154, 146, 191, 152, 144, 149, 156, 157, 217 })
                        + request.getListener());

        pendingTasks.remove(request.getKey());
        reportMetrics(request, errorCode, errorMessage, stacktrace);
        final EventCallback listener = request.getListener();
        if (null == listener) {
            return;
        }
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(errorCode);
            }
        });
    }

    private void renderOnThread(final AnalyticsRequest request, final String resourceId, final byte[] resource, final JSONObject json) {
        String currentThreadName = Thread.currentThread().getName();
        String instanceThreadName = decrypt_string.decrypt(new int[] { 315, 124, 127, 111, 100, 126, 122, 100, 111, 115, 105, 126, 122, 127 });
        if (instanceThreadName.equals(currentThreadName)) {
            renderDynamicView(request, resourceId, resource, json);
        } else {
            scheduler.submit(new Runnable() {
                @Override
                public void run() {
                    renderDynamicView(request, resourceId, resource, json);
                }
            });
        }
    }

    private void handleRequest(final AnalyticsRequest request, final JSONObject json) {
        PendingTask pendingTask = pendingTasks.get(request.getKey());
        if (null != pendingTask) {
            pendingTask.requestTime = System.currentTimeMillis();
        }
        if (request.isCacheable() && checkCondition(request, dynamicLoader)) {
            renderDynamicView(request, null, null, json);
            return;
        }
        logDebug(decrypt_string.decrypt(new int[] { 27072, 165, 161, 224, 165, 184, 165, 163, 181, 180, 165, 224, 229, 179 }), request.getKey());
        resourceCache.loadConfig(request.getResourceId(), request.isBinary(), new ResourceCache.ResourceCallback() {
            @Override
            public void onError(int code, String message) {
                reportError(request, 2, String.valueOf(code), message);
                Logger2.debug(decrypt_string.decrypt(new int[] { 51551, 24, 27, 11, 26, 30, 18 }), decrypt_string.decrypt(new int[] { 38890, 133, 132, 166, 133, 139, 142, 172, 139, 131, 134, 143, 142 }));
            }

            @Override
            public void onSuccess(String resourceId, byte[] bytes) {
                renderOnThread(request, resourceId, bytes, json);
            }
        });
    }

    private void logDebug(String format, Object... params) {
        if (ServiceLocator.getInstance().getConfig().getInt(decrypt_string.decrypt(new int[] { 1088, 37, 33, 48, 44, 41, 50 }), 0) == 0) {
            return;
        }

        GDTLogger.w(params != null && params.length > 0 ? String.format(format, params) : format);
    }

    private boolean checkCondition(AnalyticsRequest request, DynamicEngine dynamic) {
        String dyTag = decrypt_string.decrypt(new int[] { 31359, 56, 59, 43, 58, 62, 50 });
        if (null == dynamic) {
            return false;
        }
        String taskId = request.getTaskId();
        String condition = decrypt_string.decrypt(new int[] { 17103, 187, 182, 191, 170, 160, 169, 231 }) + taskId + decrypt_string.decrypt(new int[] { 51931, 242, 230, 230, 252, 189, 174, 181, 184, 175, 178, 180, 181, 252, 251, 253, 253, 251 }) + taskId + decrypt_string.decrypt(new int[] { 3507, 146, 142, 147, 221, 198, 223, 223, 136 });
        try {
            Object result = dynamic.evaluate(condition);
            Logger2.debugFormat(dyTag, decrypt_string.decrypt(new int[] { 26172, 84, 93, 79, 122, 73, 82, 95, 72, 85, 83, 82, 28, 25, 79, 16, 25, 79 }), new Object[] { taskId, result });
            return result instanceof Boolean && ((Boolean) result);
        } catch (Throwable ex) {
            Logger2.debugException(dyTag, ex.getMessage(), ex);
            return false;
        }
    }

    private byte[] fetchAndCache(DynamicEngine loader, String resourceId, String reportUrl) throws Throwable {
        byte[] resource = loader.loadResource(reportUrl);
        if (null != resource && resource.length != 0) {
            resourceCache.saveCache(resourceId, resource);
            return resource;
        }

        return null;
    }

    private DynamicEngine getDynamicLoader(AnalyticsRequest request) {
        boolean saveEngine = request.isCacheable();
        if (null != dynamicLoader && saveEngine) {
            return dynamicLoader;
        }
        DynamicEngine dynamicLoader = DynamicEngine.create(1);
        if (null != dynamicLoader) {
            dynamicLoader.register(decrypt_string.decrypt(new int[] { 11726, 137, 138, 154, 139, 143, 140 }), IEAB.class, eabBridge);
        }
        if (saveEngine) {
            this.dynamicLoader = dynamicLoader;
        }
        return dynamicLoader;
    }

    private void reportMetrics(AnalyticsRequest request, int errorCode, String errorMessage, String stacktrace) {
        ReportParams reportParams = new ReportParams();
        if (!TextUtils.isEmpty(errorMessage)) {
            reportParams.put(decrypt_string.decrypt(new int[] { 34797, 128, 158, 138 }), errorMessage);
        }
        if (!TextUtils.isEmpty(stacktrace)) {
            reportParams.put(decrypt_string.decrypt(new int[] { 42021, 65, 68, 81, 68, 23 }), stacktrace);
        }
        String resourceId = request.getResourceId();
        reportParams.put(decrypt_string.decrypt(new int[] { 5007, 235, 238, 251, 238 }), resourceId);
        EventReporter.reportCustom(9900001, null, Integer.valueOf(request.getSceneId()), Integer.valueOf(errorCode), reportParams);
    }

    private void renderDynamicView(final AnalyticsRequest request, final String resourceId, final byte[] resource, final JSONObject json) {
        if (!DynamicManager.getInstance().isReady()) {
            DynamicManager.getInstance().addListener(new DynamicManager.DynamicListener() {

                @Override
                public void onReady() {
                    Logger2.debug(decrypt_string.decrypt(new int[] { 10300, 123, 120, 104, 121, 125, 113 }),
                            decrypt_string.decrypt(new int[] { 44817, 66, 114, 99, 120, 97, 101, 84, 127, 118, 120, 127, 116, 93, 120, 115, 92, 112, 127, 112, 118, 116, 99, 49, 97, 99, 116, 97, 112, 99, 116, 117 }));
                    renderOnThread(request, resourceId, resource, json);
                }
            }
                    , false);
            return;
        }
        PendingTask pendingTask = pendingTasks.get(request.getKey());
        if (null != pendingTask) {
            pendingTask.reportTime = System.currentTimeMillis();
        }
        DynamicEngine dynamicLoader = getDynamicLoader(request);
        String dyTag = decrypt_string.decrypt(new int[] { 49783, 48, 51, 35, 50, 54, 58 });
        if (null == dynamicLoader) {
            Logger2.error(dyTag, decrypt_string.decrypt(new int[] { 52201, 186, 138, 155, 128, 153, 157, 172, 135, 142, 128, 135, 140, 201, 138, 155, 140, 136, 157, 140, 201, 143, 136, 128, 133, 140, 141 }));
            reportStatus(request, 3);
            return;
        }
        if (!startTimeout(request)) {
            reportStatus(request, 5);
            return;
        }
        boolean saveDynamic = request.isCacheable();

        int errorCode = 0;
        try {
            String viewCode;
            if (TextUtils.isEmpty(resourceId) && null == resource) {
                viewCode = request.buildQueryString(json);
            } else {
                byte[] jar = null;
                if (request.isBinary()) {
                    jar = resource;
                    if (null == jar) {
                        errorCode = 7;
                        jar = fetchAndCache(dynamicLoader, request.getResourceId(), request.buildRequestString(resourceId, json, false));
                    }
                    if (null != jar) {
                        errorCode = 6;
                        dynamicLoader.loadBytes(jar);
                    }
                }
                errorCode = 0;
                // a loaded jar is driven by the json alone, otherwise the resource code is built
                viewCode = null != jar ? request.buildQueryString(json) : request.buildRequestString(resourceId, json, true);
            }
            Logger2.debugFormat(dyTag, decrypt_string.decrypt(new int[] { 18032, 21, 6, 17, 28, 5, 17, 4, 21, 80, 85, 3 }), new Object[] { viewCode });
            dynamicLoader.evaluate(viewCode);
        } catch (Throwable ex) {
            try {
                if (saveDynamic) {
                    dynamicLoader.release();
                    this.dynamicLoader = null;
                }
                String stackTrace = Log.getStackTraceString(ex);
                if (!TextUtils.isEmpty(stackTrace) && stackTrace.length() > 256) {
                    stackTrace = stackTrace.substring(0, 256);
                }
                reportError(request, errorCode != 0 ? errorCode : 1, ex.getMessage(), stackTrace);
                Logger2.debugException(dyTag, ex.getMessage(), ex);
            } finally {
                if (!saveDynamic) {
                    dynamicLoader.release();
                }
            }
            return;
        }
        if (!saveDynamic) {
            dynamicLoader.release();
        }
        finishTask(request);
        Logger2.debug(dyTag, decrypt_string.decrypt(new int[] { 39521, 4, 23, 0, 13, 20, 0, 21, 4, 50, 2, 19, 8, 17, 21, 65, 7, 8, 15, 8, 18, 9, 4, 5 }));
    }

    public static EdgeAnalyticsManager getInstance() {
        if (null == instance) {
            synchronized (EdgeAnalyticsManager.class) {
                if (null == instance) {
                    instance = new EdgeAnalyticsManager();
                }
            }
        }
        return instance;
    }

    private void finishTask(final AnalyticsRequest request) {
        PendingTask pending = pendingTasks.remove(request.getKey());
        if (null == pending) {
            return;
        }
        reportLatency(pending);
        ThreadUtil.removeCallbacks(pending.timeoutTask);
        if (!pending.cancelled.get()) {
            if (null == pending.request.getListener()) {
                return;
            }
            JSONObject json = new JsonBuilder(pending.taskId).getJson();
            notifyListener(pending, true, json);
        }
    }

    private boolean startTimeout(final AnalyticsRequest request) {
        PendingTask tast = pendingTasks.get(request.getKey());
        if (null == tast) {
            return false;
        }
        AtomicBoolean cancelled = new AtomicBoolean(false);
        Runnable timeoutTask = new Runnable() {
            @Override
            public void run() {
                cancelled.set(true);
                reportError(request, 4, String.valueOf(request.getTimeout()), null);
            }
        };
        tast.cancelled = cancelled;
        tast.timeoutTask = timeoutTask;
        if (request.getTimeout() > 0) {
            ThreadUtil.postDelayed(timeoutTask, request.getTimeout());
        }
        return true;
    }

    private boolean checkSwitch() {
        int state = ServiceLocator.getInstance().getConfig().getInt(decrypt_string.decrypt(new int[] { 57204, 17, 25, 21, 26, 21, 17, 16 }), 0);
        String msg = decrypt_string.decrypt(new int[] { 36754, 226, 224, 247, 226, 243, 224, 247, 178, 241, 253, 252, 244, 251, 245, 178 }) + state;
        Logger2.debug(decrypt_string.decrypt(new int[] { 46280, 143, 140, 156, 141, 137, 133 }), msg);
        if (state == 1) {
            return true;
        } else if (state == 0) {
            if (null == enabled) {
                enabled = new AtomicBoolean(true);
            }
        } else if (state == -1) {
            AnalyticsClient.flush();
        }
        return false;
    }

    public JSONObject queryAnalytics(AnalyticsRequest request) {
        if (null == analyticsClient) {
            return null;
        }
        JSONObject json = analyticsClient.getCachedJson(request.getKey(), request.getQueryArgs(), request.isStrictQuery());
        if (null == json && null != request.getDefaultResult()) {
            json = request.getDefaultResult();
        }
        return json;
    }

    public JSONObject queryAnalyticsByKey(String placementId) {
        return analyticsClient.getCachedJson(placementId, null, false);
    }

    public void submitEvent(ReportEvent event, boolean force) {
        if (null != analyticsClient) {
            analyticsClient.report(event, force);
        }
    }

    public void resumeService() {
        if (null != enabled && enabled.compareAndSet(true, false)) {
            Logger2.debug(decrypt_string.decrypt(new int[] { 48241, 54, 53, 37, 52, 48, 60 }), decrypt_string.decrypt(new int[] { 56124, 88, 89, 80, 93, 69, 117, 82, 85, 72 }));
            init();
        }
    }

    public void init() {
        synchronized (this) {
            if (initialized.get()) {
                return;
            }
            if (!checkSwitch()) {
                return;
            }

            scheduler = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    return new Thread(r, decrypt_string.decrypt(new int[] { 26068, 147, 144, 128, 139, 145, 149, 139, 128, 156, 134, 145, 149, 144 }));
                }
            });
            analyticsClient = new AnalyticsClient(scheduler);
            eabBridge = createInterceptor();
            pendingTasks = new ConcurrentHashMap<String, PendingTask>();
            resourceCache = new ResourceCache();
            scheduler.submit(new Runnable() {
                @Override
                public void run() {
                    resourceCache.fetchConfig();
                }
            });
            initialized.set(true);
        }

    }

    public boolean isReady() {
        return null != analyticsClient;
    }

    public boolean track(final AnalyticsRequest request) {
        String tag = decrypt_string.decrypt(new int[] { 50335, 216, 219, 203, 218, 222, 210 });
        Logger2.debug(tag, decrypt_string.decrypt(new int[] { 62447, 156, 155, 142, 157, 155, 174, 129, 142, 131, 150, 149, 138, 207 }));
        if (false == initialized.get() || false == request.isEnabled()) {
            Logger2.error(tag, decrypt_string.decrypt(new int[] { 54394, 9, 14, 27, 8, 14, 59, 20, 27, 22, 3, 0, 31, 90, 8, 31, 14, 15, 8, 20, 90, 28, 27, 22, 9, 31 }));
            return false;
        }

        PendingTask pendingTask = pendingTasks.get(request.getKey());
        if (null != pendingTask) {
            pendingTask.request.withListener(request.getListener());
            return true;
        }
        final JSONObject ad = queryAnalytics(request);

        final PendingTask pending = new PendingTask(request);
        if (analyticsClient.isFresh(ad, request.getCachePolicy())) {
            notifyListener(pending, false, ad);
            return true;
        }
        pendingTasks.put(request.getKey(), pending);

        if (request.getDelay() < 0) {
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    handleRequest(request, ad);
                }
            });
        } else {
            scheduler.schedule(new Runnable() {
                @Override
                public void run() {
                    handleRequest(request, ad);
                }
            }, request.getDelay(), TimeUnit.MILLISECONDS);
        }

        return true;
    }

    public static class PendingTask {
        private AnalyticsRequest request;
        private AtomicBoolean cancelled = new AtomicBoolean(false);
        private Runnable timeoutTask;
        private String taskId;
        private long requestTime;
        private long reportTime;

        private PendingTask(AnalyticsRequest request) {
            this.request = request;
        }
    }
}
