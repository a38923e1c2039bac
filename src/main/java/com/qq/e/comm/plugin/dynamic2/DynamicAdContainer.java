/*
 * Runs one ad's script inside a DynamicEngine and lets that script reach the host. The static
 * create method makes the engine and the constructor wires it up. It registers host objects,
 * builds a preamble holding the ad and extras JSON, and then runs the ad's script. When view hooks
 * exist, it also forwards app foreground and background events and starts a periodic refresh on a
 * main-thread Handler. Helper classes reach private state through the static accessors. destroy
 * tears everything down once, on the main thread.
 */
package com.qq.e.comm.plugin.dynamic2;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.dynamic.DynamicEngine;
import com.qq.e.comm.plugin.adinfo.AdExtras;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.apkmanager.ApkManager;
import com.qq.e.comm.plugin.apkmanager.state.ApkDownloadTask2;
import com.qq.e.comm.plugin.registry.CallbackRegistry;
import com.qq.e.comm.plugin.registry.ViewHolderHost;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.dynamic.DynamicLoadParams;
import com.qq.e.comm.plugin.dysi.IDynamicScriptLifecycle;
import com.qq.e.comm.plugin.dysi.IGDTAdDataHelper;
import com.qq.e.comm.plugin.dysi.IGDTBiz;
import com.qq.e.comm.plugin.dysi.IGDTSDK;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.ads.comm.plugin.util.ActivityLifecycleMonitor;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.dl.container.ContainerInterface;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import yaq.gdtadv;

public class DynamicAdContainer implements ViewHolderHost {
    /**
     * Built once when the class loads from a decrypted prefix, the device's SDK level and a
     * decrypted suffix; every injected script starts with it.
     */
    private static final String scriptBase = decrypt_string.decrypt(new int[]{32331, 61, 42, 57, 107, 12, 15, 31, 14, 37, 61, 118, 48, 4, 24, 113, 121, 103, 10, 37, 47, 57, 36, 34, 47, 113, 121, 103, 34, 4, 24, 113, 122, 103, 14, 37, 44, 34, 37, 46, 29, 46, 57, 56, 34, 36, 37, 113, 122, 125, 103, 4, 24, 29, 46, 57, 56, 34, 36, 37, 113})
            + Build.VERSION.SDK_INT + decrypt_string.decrypt(new int[]{14326, 139, 205, 128, 151, 132, 214, 177, 178, 162, 160, 159, 147, 129, 184, 153, 146, 147, 203, 141, 160, 191, 165, 191, 180, 186, 179, 204, 198, 218, 191, 184, 160, 191, 165, 191, 180, 186, 179, 204, 199, 218, 177, 185, 184, 179, 204, 196, 139, 205, 128, 151, 132, 214, 180, 153, 153, 154, 147, 151, 152, 176, 154, 151, 145, 203, 141, 176, 183, 186, 165, 179, 204, 198, 218, 162, 164, 163, 179, 204, 199, 139, 205, 128, 151, 132, 214, 177, 178, 162, 180, 159, 140, 176, 154, 151, 145, 203, 141, 162, 159, 155, 147, 132, 162, 159, 149, 157, 204, 199, 139, 205, 128, 151, 132, 214, 177, 178, 162, 183, 178, 187, 176, 154, 151, 145, 203, 141, 183, 166, 189, 165, 130, 151, 130, 131, 133, 204, 199, 202, 202, 199, 139, 205});
    private ScriptHelper scriptHelper;
    private ViewController viewController;
    private long loadTime;
    private Map<Integer, Object> extras;
    private ApkDownloadTask2 apkTask;
    /**
     * Returned by getCallbackRegistry to satisfy ViewHolderHost, so callbacks built against this
     * host share this one registry.
     */
    private final CallbackRegistry callbacks = new CallbackRegistry();
    /**
     * Set only by destroy on the main thread; scheduleRefresh checks it, so a queued refresh does
     * not re-arm after teardown.
     */
    private boolean destroyed = false;
    /**
     * Starts as an empty object so readers through access$1900 get a value until access$1902
     * replaces it.
     */
    private JSONObject configJson = new JSONObject();
    // Runs the periodic script action and re-arms itself with the configured delay
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            String action = decrypt_string.decrypt(new int[]{64015, 72, 75, 91, 92, 75, 68, 33, 99, 96, 104, 39, 40, 127, 102, 97, 104, 40, 38, 52});
            try {
                if (DynamicAdContainer.this.engine != null) {
                    DynamicAdContainer.this.engine.evaluate(action);
                }
            } catch (Throwable throwable) {
                LogReporter.reportMessage(action, DynamicAdContainer.this.reportInfo);
            }
            // Re-arming sits outside the try, so a throwing action is reported and still runs
            // again after refreshDelay ms, until destroy or a delay of 0 or less stops it.
            DynamicAdContainer dynamicAdContainer = DynamicAdContainer.this;
            dynamicAdContainer.scheduleRefresh(dynamicAdContainer.refreshDelay);
        }
    };
    private final DynamicEngine engine;
    private final Handler handler;
    private final AdInfo3 adInfo;
    private final AdExtras adExtras;
    private final IGDTBiz biz;
    private final ReportInfo reportInfo;
    private final CharDecoderState viewState;
    private final ActivityLifecycleMonitor.LifecycleTask lifecycleTask;
    /**
     * Read from config only when view hooks exist; otherwise it stays 0, which scheduleRefresh
     * treats as disabled.
     */
    private int refreshDelay;

    /**
     * reportInfo is assigned before injectScript because that method reports its timing with it.
     * Host objects are registered before the preamble and ad script run, so they already exist
     * when the script first executes.
     */
    private DynamicAdContainer(DynamicEngine dynamicEngine, DynamicLoadParams dynamicLoadParams, ContainerInterface containerInterface, AdInfo3 adInfo3, AdExtras adExtras) {
        this.engine = dynamicEngine;
        this.handler = new Handler(Looper.getMainLooper());
        this.adInfo = adInfo3;
        this.adExtras = adExtras;
        this.biz = new AdInfoCache(dynamicEngine, adInfo3, adExtras);
        ReportInfo report = ReportInfo.fromAdAndConfig(adInfo3, adExtras);
        this.reportInfo = report;
        registerCallbacks(dynamicLoadParams, containerInterface, adInfo3);
        injectScript(containerInterface, adInfo3, adExtras);
        // A null result means the script has no view hooks: there is no lifecycle task, no refresh
        // and no initViews.
        CharDecoderState state = CharDecoderState.create(dynamicEngine, adInfo3, adExtras);
        this.viewState = state;
        if (state == null) {
            this.lifecycleTask = null;
        } else {
            // Both callbacks only forward the app event to the view hooks and always return false;
            // destroy removes the task explicitly.
            this.lifecycleTask = new ActivityLifecycleMonitor.LifecycleTask() {
                @Override
                public boolean isRemovedOnForeground() {
                    DynamicAdContainer.this.viewState.onAppForeground();
                    return false;
                }

                @Override
                public boolean isRemovedOnBackground() {
                    DynamicAdContainer.this.viewState.onAppBackground();
                    return false;
                }
            };
            ActivityLifecycleMonitor.getInstance().addTask(this.lifecycleTask);
            // Times onViewCreate in milliseconds and reports it as an int; for example, a call
            // taking 12 ms reports 12.
            long startMillis = System.currentTimeMillis();
            this.viewState.onViewCreate();
            LogReporter.reportFailure((int) (System.currentTimeMillis() - startMillis), report);
            // With the key absent, the default 0 reaches scheduleRefresh and nothing is posted.
            this.refreshDelay = ServiceLocator.getInstance().getConfig().getInt(decrypt_string.decrypt(new int[]{28402, 131, 130, 155}), 0);
            scheduleRefresh(this.refreshDelay);
            initViews();
        }
    }

    /**
     * Returns null without creating an engine when the script is null or empty, and returns null
     * after reporting when the engine cannot be created.
     */
    public static DynamicAdContainer create(DynamicLoadParams dynamicLoadParams, ContainerInterface containerInterface, AdInfo3 adInfo3, AdExtras adExtras) {
        if (TextUtils.isEmpty(containerInterface.getScript())) {
            return null;
        }
        DynamicEngine dynamicEngine = DynamicEngine.create(1);
        if (dynamicEngine == null) {
            LogReporter.reportSimple(ReportInfo.fromAdAndConfig(adInfo3, adExtras));
            return null;
        }
        return new DynamicAdContainer(dynamicEngine, dynamicLoadParams, containerInterface, adInfo3, adExtras);
    }

    private void initViews() {
    }

    /**
     * Produces one source string: scriptBase, then prefix+name+'='+ad JSON+';', then
     * prefix+name+'='+extras JSON+';', then the ad script. The same decrypted prefix starts both
     * assignments, and the run time is reported through reportRate.
     */
    private void injectScript(ContainerInterface containerInterface, AdInfo3 adInfo3, AdExtras adExtras) {
        String extrasJson;
        StringBuilder sb = new StringBuilder(scriptBase);
        String prefix = decrypt_string.decrypt(new int[]{31365, 243, 228, 247, 165});
        sb.append(prefix);
        sb.append(decrypt_string.decrypt(new int[]{54160, 215, 212, 196, 209, 244, 217, 254, 246, 255}));
        sb.append('=');
        sb.append(adInfo3.getJsonString());
        sb.append(';');
        sb.append(prefix);
        sb.append(decrypt_string.decrypt(new int[]{59140, 67, 64, 80, 80, 116, 104, 77, 106, 98, 107}));
        sb.append('=');
        // Null extras get a fixed decrypted literal so the second assignment still has a
        // right-hand side.
        if (adExtras == null) {
            extrasJson = decrypt_string.decrypt(new int[]{44256, 155, 157});
        } else {
            extrasJson = adExtras.toJsonString();
        }
        sb.append(extrasJson);
        sb.append(';');
        sb.append(containerInterface.getScript());
        long startMillis = System.currentTimeMillis();
        callScript(sb.toString());
        LogReporter.reportRate((int) (System.currentTimeMillis() - startMillis), this.reportInfo);
    }

    /**
     * Chains an invocation of method with a null target and, after fallback(), an invocation of
     * scope, a decrypted separator and method joined, both with the same args; execute runs the
     * chain on this engine and reports through reportInfo.
     */
    public Object callBridge(String scope, String method, Object... args) {
        return ScriptInvoker.getInstance().invokeOn(null, method, args).fallback().invoke(scope + decrypt_string.decrypt(new int[]{24032, 191}) + method, args).build().execute(this.engine, this.reportInfo);
    }

    /**
     * Stored for helpers, which read it through access$700.
     */
    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    private void onMessage(String message) {
    }

    /**
     * Registers a DynamicLoader and a DataHelperCallback under decrypted names with their
     * interface types, then calls loadScript; the constructor runs this before injectScript.
     */
    private void registerCallbacks(DynamicLoadParams dynamicLoadParams, ContainerInterface containerInterface, AdInfo3 adInfo3) {
        this.engine.register(decrypt_string.decrypt(new int[]{26132, 83, 80, 64, 71, 80, 95}), IGDTSDK.class, new DynamicLoader(this, adInfo3, containerInterface, dynamicLoadParams));
        this.engine.register(decrypt_string.decrypt(new int[]{52894, 217, 218, 202, 223, 250, 218, 255, 234, 255, 214, 251, 242, 238, 251, 236}), IGDTAdDataHelper.class, new DataHelperCallback(this, adInfo3));
        loadScript();
    }

    private void loadScript() {
        gdtadv.getVresult(331, 0, this);
    }

    /**
     * Puts value, arg1 and arg2 under three decrypted keys and evaluates function, a decrypted
     * opener, the JSON text and a decrypted closer. putOpt leaves a key out when its value is
     * null, so a null value drops that field.
     */
    private void sendEvent(String value, int arg1, int arg2, String function) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt(decrypt_string.decrypt(new int[]{57752, 232, 246}), value);
            jSONObject.putOpt(decrypt_string.decrypt(new int[]{43574, 69}), Integer.valueOf(arg1));
            jSONObject.putOpt(decrypt_string.decrypt(new int[]{47919, 95}), Integer.valueOf(arg2));
            evaluateScript(function + decrypt_string.decrypt(new int[]{54106, 114}) + jSONObject + decrypt_string.decrypt(new int[]{38595, 234}));
        } catch (JSONException e) {
            Logger2.log(decrypt_string.decrypt(new int[]{47336, 172, 145, 134, 137, 133, 129, 139, 187, 139, 154, 129, 152, 156}), decrypt_string.decrypt(new int[]{60135, 134, 151, 140, 199, 148, 147, 134, 147, 146, 148, 199, 132, 134, 139, 139, 133, 134, 132, 140, 199, 131, 134, 147, 134, 199, 130, 149, 149}));
        }
    }

    private void callScript(String script) {
        gdtadv.getVresult(332, 0, this, script);
    }

    /**
     * Returns the engine's result, or null when there is no engine or evaluation throws. Any
     * Throwable is logged, reported with the failing script and passed as text to onMessage, so no
     * exception reaches callers.
     */
    private Object evaluateScript(String script) {
        DynamicEngine dynamicEngine = this.engine;
        if (dynamicEngine != null) {
            try {
                return dynamicEngine.evaluate(script);
            } catch (Throwable throwable) {
                Object[] objArr = {throwable};
                Logger2.log(decrypt_string.decrypt(new int[]{232, 172, 145, 134, 137, 133, 129, 139, 187, 139, 154, 129, 152, 156}), decrypt_string.decrypt(new int[]{45573, 118, 100, 99, 96, 64, 115, 100, 105, 112, 100, 113, 96, 37, 118, 102, 119, 108, 117, 113, 37, 96, 119, 119, 106, 119}), objArr);
                LogReporter.reportError(script, this.reportInfo, throwable);
                onMessage(throwable.toString());
            }
        }
        return null;
    }

    public Object evaluate(String script) {
        return evaluateScript(script);
    }

    /**
     * Does nothing after destroy, without a handler, or for a delay of 0 or less; a delay of 5000
     * posts refreshTask to run on the main thread 5 s later, and each run posts the next.
     */
    private void scheduleRefresh(int delayMillis) {
        if (isDestroyed()) {
            return;
        }
        Handler handler = this.handler;
        if (handler == null || delayMillis <= 0) {
            return;
        }
        handler.postDelayed(this.refreshTask, delayMillis);
    }

    /**
     * Idempotent through the destroyed flag. A call from another thread reposts itself to the main
     * handler and returns, so teardown always runs on the main thread. The engine is released
     * last, after the view destroy hook that was created with it.
     */
    public void destroy() {
        if (this.destroyed) {
            return;
        }
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    DynamicAdContainer.this.destroy();
                }
            });
            return;
        }
        this.destroyed = true;
        ApkDownloadTask2 apkDownloadTask2 = this.apkTask;
        if (apkDownloadTask2 != null) {
            ApkManager.getInstance().removeListener(apkDownloadTask2);
            this.apkTask = null;
        }
        if (this.lifecycleTask != null) {
            ActivityLifecycleMonitor.getInstance().removeTask(this.lifecycleTask);
        }
        ViewController viewController = this.viewController;
        if (viewController != null) {
            viewController.destroy();
            this.viewController = null;
        }
        CharDecoderState charDecoderState = this.viewState;
        if (charDecoderState != null) {
            charDecoderState.onViewDestroy();
        }
        // Clears everything posted to this handler, including a pending refreshTask and any
        // reposted destroy.
        this.handler.removeCallbacksAndMessages(null);
        Map<Integer, Object> map = this.extras;
        if (map != null) {
            map.clear();
            this.extras = null;
        }
        releaseExtras();
        this.engine.release();
    }

    private void releaseExtras() {
    }

    public IGDTBiz getBiz() {
        return this.biz;
    }

    /**
     * Null when CharDecoderState.create returned null, so callers must check.
     */
    public IDynamicScriptLifecycle getLifecycle() {
        return this.viewState;
    }

    /**
     * Passes a play progress tick to the script's view hooks; without them it does nothing.
     */
    public void onTimerTick(long progress) {
        if (this.viewState != null) {
            this.viewState.onTimerTick(progress);
        }
    }

    @Override
    public CallbackRegistry getCallbackRegistry() {
        return this.callbacks;
    }

    @Override
    public boolean isDestroyed() {
        return this.destroyed;
    }

    /**
     * Static accessors give helper classes such as DynamicLoader and its callbacks access to
     * private fields and methods; each setter variant stores the value and returns it.
     */
    public static long access$700(DynamicAdContainer container) {
        return container.loadTime;
    }

    public static Object access$1000(DynamicAdContainer container, String script) {
        return container.evaluateScript(script);
    }

    public static void access$1100(DynamicAdContainer container, String value, int arg1, int arg2, String function) {
        container.sendEvent(value, arg1, arg2, function);
    }

    public static Handler access$1200(DynamicAdContainer container) {
        return container.handler;
    }

    public static ApkDownloadTask2 access$1300(DynamicAdContainer container) {
        return container.apkTask;
    }

    public static ApkDownloadTask2 access$1302(DynamicAdContainer container, ApkDownloadTask2 apkDownloadTask2) {
        container.apkTask = apkDownloadTask2;
        return apkDownloadTask2;
    }

    public static DynamicEngine access$1400(DynamicAdContainer container) {
        return container.engine;
    }

    public static IGDTBiz access$1500(DynamicAdContainer container) {
        return container.biz;
    }

    public static ViewController access$1600(DynamicAdContainer container) {
        return container.viewController;
    }

    public static ViewController access$1602(DynamicAdContainer container, ViewController viewController) {
        container.viewController = viewController;
        return viewController;
    }

    public static AdExtras access$1700(DynamicAdContainer container) {
        return container.adExtras;
    }

    public static ScriptHelper access$1802(DynamicAdContainer container, ScriptHelper scriptHelper) {
        container.scriptHelper = scriptHelper;
        return scriptHelper;
    }

    public static ScriptHelper access$1800(DynamicAdContainer container) {
        return container.scriptHelper;
    }

    public static JSONObject access$1902(DynamicAdContainer container, JSONObject jSONObject) {
        container.configJson = jSONObject;
        return jSONObject;
    }

    public static JSONObject access$1900(DynamicAdContainer container) {
        return container.configJson;
    }

    public static int access$2000(DynamicAdContainer container) {
        return container.refreshDelay;
    }

    /**
     * Goes through scheduleRefresh, so the destroyed, null-handler and non-positive-delay guards
     * still apply.
     */
    public static void access$2100(DynamicAdContainer container, int delayMillis) {
        container.scheduleRefresh(delayMillis);
    }

    public static AdInfo3 access$2200(DynamicAdContainer container) {
        return container.adInfo;
    }

    public static void access$400(DynamicAdContainer container, String message) {
        container.onMessage(message);
    }

    public static CharDecoderState access$500(DynamicAdContainer container) {
        return container.viewState;
    }

    public static Map access$600(DynamicAdContainer container) {
        return container.extras;
    }

    public static ReportInfo access$800(DynamicAdContainer container) {
        return container.reportInfo;
    }
}
