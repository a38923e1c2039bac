/*
 * Connects a video ad activity to its renderers. There is one optional playable renderer, built
 * only when the ad model's slot type is 4, plus a map of renderers keyed by download URL that are
 * created when a web view reports a download. init must run first, because every later renderer
 * creation reads the ad model and code id it stores. Lifecycle calls (pause, resume, release) go
 * to the playable renderer and to each mapped renderer, and a shared sound flag is pushed to the
 * renderer types that support it. Renderer callbacks are throttled per event kind and passed to a
 * PlayableListener, while chosen clicks and log events are routed to an ActionCallback.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;

import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.thread.TaskRunner;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdCoreService;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.EventData2;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.download.AdRendererFactory;
import com.bytedance.sdk.openadsdk.core.download.control.AdUrlHelper;
import com.bytedance.sdk.openadsdk.core.download.control.BaseDownloadPresenter;
import com.bytedance.sdk.openadsdk.core.download.control.InteractionRenderer;
import com.bytedance.sdk.openadsdk.core.download.AdRenderer.DownloadEventListener;
import com.bytedance.sdk.openadsdk.core.download.renderer.Renderer;
import com.bytedance.sdk.openadsdk.core.log.AdLogger;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.AidlBinderProvider;
import com.bytedance.sdk.openadsdk.core.multipro.f.MultiProcessData;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;
import com.bytedance.sdk.openadsdk.downloadnew.core.ITTDownloadAdapter;
import com.common.decrypt_string;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 渲染bridge
 */
public class RewardCallback {

    /**
     * Passed to every renderer the factory builds and set on the playable renderer again on each
     * resume; it is also told when a web download starts.
     */
    private TTBaseVideoActivity activity;

    /**
     * Handed to ActionCallback.onViewAction when a matching log event arrives in
     * setDownloadEventHandler, then set to null, so only the first such event carries a view.
     */
    public View view = null;

    /**
     * Stored by init and used only by release, which reports it once in a background task; it
     * stays null if init never ran.
     */
    private String downloadUrl;

    /**
     * key = download url, value = renderer base this key
     */
    public final Map<String, Renderer> controllers = Collections.synchronizedMap(new HashMap<String, Renderer>());

    /**
     * Stays null unless the ad's slot type is 4 and init or createPlayableController built it.
     * setDownloadEventHandler calls it without a null check, so it must exist before that call.
     */
    public Renderer playableController;

    /**
     * Each timestamp throttles one callback kind on its own: A for onEvent(), B for onStart, C for
     * the five-argument onEvent, D for onComplete, E for the four-argument onEvent and F for the
     * two-string onEvent. Starting at zero lets the first event of each kind normally be reported.
     */
    private long lastEventTimeA = 0;
    private long lastEventTimeB = 0;
    private long lastEventTimeC = 0;
    private long lastEventTimeD = 0;
    private long lastEventTimeE = 0;
    private long lastEventTimeF = 0;

    /**
     * Defaults to on; applied to renderers as addController adds or refreshes them, and to the
     * playable renderer by setSoundEnabled.
     */
    private boolean soundEnabled = true;

    private AdInfo2 adModel;

    private String codeId;


    /**
     * One instance for the life of this object, so the allowed flag set through setSoundEnabled is
     * the same one the web view's listener holds.
     */
    private final DownloadStartListener downloadListener = new DownloadStartListener();

    /**
     * Makes init take effect once; later calls return early even with different arguments, so the
     * ad model, code id and URL cannot be replaced.
     */
    private boolean initialized = false;

    public RewardCallback(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    public DownloadStartListener getDownloadListener() {
        return downloadListener;
    }


    /**
     * Pauses the playable renderer first, then every non-null mapped renderer, in the map's
     * iteration order.
     */
    public void pause() {
        if (playableController != null) playableController.onPause();
        for (Map.Entry<String, Renderer> rendererEntry : controllers.entrySet()) {
            if (rendererEntry.getValue() != null) {
                rendererEntry.getValue().onPause();
            }
        }
    }

    public Renderer getPlayableController() {
        return playableController;
    }

    public void resume() {
        if (playableController != null) {
            // The activity is set again before onResume so the playable renderer works against
            // this activity; mapped renderers only receive onResume.
            playableController.setActivity(activity);
            playableController.onResume();
        }
        for (Map.Entry<String, Renderer> rendererEntry : controllers.entrySet()) {
            if (rendererEntry.getValue() != null) {
                rendererEntry.getValue().onResume();
            }
        }

    }

    // The code id the renderers were created for.
    public String getSource() {
        return codeId;
    }

    public void init(AdInfo2 adInfo2, String codeId, String downloadUrl) {

        if (initialized) return;
        initialized = true;

        // Ad model and code id must be stored before initPlayableController, because that method
        // reads both fields.
        this.adModel = adInfo2;
        this.codeId = codeId;
        initPlayableController();

        this.downloadUrl = downloadUrl;
    }

    public boolean hasPlayableController() {
        return playableController != null;
    }

    private void initPlayableController() {
        // A null ad model or any slot type other than 4 leaves the playable renderer null, and
        // every later playable call then becomes a no-op or falls back.
        if (adModel != null && adModel.getAdSlotType() == 4) {
            playableController = AdRendererFactory.create(activity, adModel, codeId);
        }

    }

    /**
     * 创建 renderer
     */
    public void createPlayableController() {
        // Unlike initPlayableController this keeps an existing renderer, so repeated calls create
        // at most one; it still needs init to have set adModel first.
        if (playableController == null && adModel != null && adModel.getAdSlotType() == 4) {
            playableController = AdRendererFactory.create(activity, adModel, codeId);
        }
    }

    private void reportDownloadEvent(final String url) {
        // Sends one event for the URL through the AdCoreService bound to process code 3, on a
        // TaskRunner thread rather than the caller's. A Throwable inside the task, including a
        // null service from getAdCache, is caught and logged there instead of reaching release.
        TaskRunner.execute(new NamedTask(decrypt_string.decrypt(new int[]{969, 172, 177, 172, 170, 188, 189, 172, 132, 188, 165, 189, 160, 153, 187, 166, 170, 172, 186, 186, 136, 185, 185, 141, 166, 190, 167, 165, 166, 168, 173, 138, 168, 165, 165, 139, 168, 170, 162})) {
            @Override
            public void run() {
                try {
                    AdCoreService adCache = getAdCache(3);

                    adCache.sendEvent(url, decrypt_string.decrypt(new int[]{63804, 78, 89, 95, 69, 95, 80, 89, 110, 89, 79}), 0, 0, decrypt_string.decrypt(new int[]{10002}), decrypt_string.decrypt(new int[]{10311}));
                } catch (Throwable e) {
                    LogUtils.error(decrypt_string.decrypt(new int[]{57022, 236, 219, 201, 223, 204, 218, 248, 203, 210, 210, 250, 209, 201, 208, 210, 209, 223, 218, 243, 223, 208, 223, 217, 219, 204}), decrypt_string.decrypt(new int[]{26013, 248, 229, 248, 254, 232, 233, 248, 220, 237, 237, 217, 242, 234, 243, 241, 242, 252, 249, 222, 252, 241, 241, 255, 252, 254, 246, 189, 248, 229, 248, 254, 232, 233, 248, 189, 233, 245, 239, 242, 234, 189, 216, 229, 254, 248, 237, 233, 244, 242, 243, 189, 167, 189}), e);

                }

            }
        }, 5);
    }

    public AdCoreService getAdCache(final int processCode) {
        // Looks up the binder the provider holds for processCode and wraps it as an AdCoreService
        // through the service's asInterface factory; the result is used without a null check by
        // reportDownloadEvent.
        return AdCoreService.AdCoreServiceFactory.asInterface(AidlBinderProvider.getInstance(AdSdkContext.getContext()).getBinder(processCode));
    }

    /**
     * 设置 playable 监听
     */
    public void setPlayableListener(final PlayableListener listener) {
        // With no playable renderer the listener is dropped silently, so this must be called after
        // init or createPlayableController.
        if (playableController == null) return;
        playableController.setDownloadEventListener(new DownloadEventListener() {
            @Override
            public void onStart(long p, long max, String p3, String p4) {
                LogUtils.debug(decrypt_string.decrypt(new int[]{26161, 99, 84, 70, 80, 67, 85, 119, 68, 93, 93, 117, 94, 70, 95, 93, 94, 80, 85, 124, 80, 95, 80, 86, 84, 67}), decrypt_string.decrypt(new int[]{43754, 174, 133, 157, 132, 134, 133, 139, 142, 167, 139, 132, 139, 141, 143, 152, 202, 133, 132, 174, 133, 157, 132, 134, 133, 139, 142, 186, 139, 159, 153, 143, 142}));
                boolean report = false;
                long now = System.currentTimeMillis();
                // The throttle is the same in every callback: the flag is true only if more than
                // NativeExpressView.EVENT_INTERVAL ms have passed since the last reported event of
                // this kind, and then the timestamp moves forward. If the interval were 1000 ms,
                // events at 600 and 1200 ms after a report would give false and then true.
                if (now - lastEventTimeB > NativeExpressView.EVENT_INTERVAL) {
                    lastEventTimeB = System.currentTimeMillis();
                    report = true;
                }
                // The listener is called for every event; throttling only sets the boolean, so a
                // suppressed event still arrives with the flag false.
                if (listener != null) {
                    listener.onPlayableStart(report, p, max, p3, p4);
                }
            }

            @Override
            public void onComplete(long p, long max, String p3, String p4) {
                LogUtils.debug(decrypt_string.decrypt(new int[]{15552, 146, 165, 183, 161, 178, 164, 134, 181, 172, 172, 132, 175, 183, 174, 172, 175, 161, 164, 141, 161, 174, 161, 167, 165, 178}), decrypt_string.decrypt(new int[]{63866, 62, 21, 13, 20, 22, 21, 27, 30, 55, 27, 20, 27, 29, 31, 8, 90, 21, 20, 62, 21, 13, 20, 22, 21, 27, 30, 60, 27, 19, 22, 31, 30}));
                boolean report = false;
                long now = System.currentTimeMillis();
                if (now - lastEventTimeD > NativeExpressView.EVENT_INTERVAL) {
                    lastEventTimeD = System.currentTimeMillis();
                    report = true;
                }
                if (listener != null) {
                    listener.onPlayableComplete(report, p, max, p3, p4);
                }
            }

            @Override
            public void onEvent(long p, long max, String p3, String p4) {
                LogUtils.debug(decrypt_string.decrypt(new int[]{28089, 235, 220, 206, 216, 203, 221, 255, 204, 213, 213, 253, 214, 206, 215, 213, 214, 216, 221, 244, 216, 215, 216, 222, 220, 203}), decrypt_string.decrypt(new int[]{9186, 166, 141, 149, 140, 142, 141, 131, 134, 175, 131, 140, 131, 133, 135, 144, 194, 141, 140, 166, 141, 149, 140, 142, 141, 131, 134, 163, 129, 150, 139, 148, 135}));
                boolean send = false;
                long now = System.currentTimeMillis();
                // Each overload keeps its own timestamp, so a burst of one event kind never
                // suppresses another kind.
                if (now - lastEventTimeC > NativeExpressView.EVENT_INTERVAL) {
                    lastEventTimeC = System.currentTimeMillis();
                    send = true;
                }
                if (listener != null) {
                    listener.onPlayableEvent(send, p, max, p3, p4);
                }
            }

            @Override
            public void onEvent(long p, String p3, String p4) {
                LogUtils.debug(decrypt_string.decrypt(new int[]{13223, 245, 194, 208, 198, 213, 195, 225, 210, 203, 203, 227, 200, 208, 201, 203, 200, 198, 195, 234, 198, 201, 198, 192, 194, 213}), decrypt_string.decrypt(new int[]{23009, 165, 142, 150, 143, 141, 142, 128, 133, 172, 128, 143, 128, 134, 132, 147, 193, 142, 143, 165, 142, 150, 143, 141, 142, 128, 133, 167, 136, 143, 136, 146, 137, 132, 133}));
                boolean send = false;
                long now = System.currentTimeMillis();
                if (now - lastEventTimeE > NativeExpressView.EVENT_INTERVAL) {
                    lastEventTimeE = System.currentTimeMillis();
                    send = true;
                }
                if (listener != null) {
                    // A null listener is allowed: timestamps still advance, so the throttle runs
                    // even though nobody is told.
                    listener.onPlayableEvent(send, p, p3, p4);
                }
            }

            @Override
            public void onEvent(String p1, String p2) {
                LogUtils.debug(decrypt_string.decrypt(new int[]{7714, 112, 71, 85, 67, 80, 70, 100, 87, 78, 78, 102, 77, 85, 76, 78, 77, 67, 70, 111, 67, 76, 67, 69, 71, 80}), decrypt_string.decrypt(new int[]{5319, 131, 168, 176, 169, 171, 168, 166, 163, 138, 166, 169, 166, 160, 162, 181, 231, 168, 169, 142, 169, 180, 179, 166, 171, 171, 162, 163}));
                boolean send = false;
                long now = System.currentTimeMillis();
                if (now - lastEventTimeF > NativeExpressView.EVENT_INTERVAL) {
                    lastEventTimeF = System.currentTimeMillis();
                    send = true;
                }
                if (listener != null) {
                    listener.onPlayableEvent(send, p1, p2);
                }
            }

            @Override
            public void onEvent() {
                LogUtils.debug(decrypt_string.decrypt(new int[]{56550, 180, 131, 145, 135, 148, 130, 160, 147, 138, 138, 162, 137, 145, 136, 138, 137, 135, 130, 171, 135, 136, 135, 129, 131, 148}), decrypt_string.decrypt(new int[]{46088, 76, 103, 127, 102, 100, 103, 105, 108, 69, 105, 102, 105, 111, 109, 122, 40, 103, 102, 65, 108, 100, 109}));
                boolean report = false;
                long now = System.currentTimeMillis();
                // Here the flag is set before the timestamp, unlike the other callbacks; with no
                // code between the two statements the result is the same.
                if (now - lastEventTimeA > NativeExpressView.EVENT_INTERVAL) {
                    report = true;
                    lastEventTimeA = System.currentTimeMillis();
                }
                if (listener != null) {
                    listener.onPlayableEvent(report);
                }
            }
        });
    }

    /**
     * 将 renderer 放入 controllers 中，同时根据其类型（{@link InteractionRenderer} 或 {@link BaseDownloadPresenter}）设置声音
     * 此方法会把 download url 添加到 controllers 中
     *
     * @param identifier download url
     * @param flag       true: 调用 renderer 的 setDisplayMode，false: 不调用
     */
    public void addController(String identifier, boolean flag) {

        // An existing entry is reused: display mode (if flag), sound and ad JSON are applied again
        // on each call, so a repeated URL refreshes its settings without creating another
        // renderer.
        if (controllers.containsKey(identifier)) {
            Renderer controller = controllers.get(identifier);
            // A key mapped to null is left as it is and no renderer is created, because the else
            // branch is not reached.
            if (controller != null) {
                if (flag)
                    controller.setDisplayMode(AdUrlHelper.getDisplayMode(adModel));
                // Only these two renderer types have a controller with a sound setting; other
                // renderers keep whatever sound state they were built with.
                if (controller instanceof InteractionRenderer) {
                    InteractionRenderer view = (InteractionRenderer) controller;
                    view.getController().setSoundEnabled(soundEnabled);
                } else if (controller instanceof BaseDownloadPresenter) {
                    BaseDownloadPresenter view = (BaseDownloadPresenter) controller;
                    view.getController().setSoundEnabled(soundEnabled);
                }
                // The JSON is rebuilt from adModel on every call, so changes to the model reach
                // the renderer the next time this URL is added.
                controller.setAdJson(AdInfo2.buildJsonSafely(adModel));
            }
        } else {


            // The factory result is used without a null check, so createForUrl must always return
            // a renderer for this path.
            Renderer controller = AdRendererFactory.createForUrl(activity, identifier, adModel, codeId);

            if (flag) controller.setDisplayMode(AdUrlHelper.getDisplayMode(adModel));
            if (controller instanceof InteractionRenderer) {
                InteractionRenderer view = (InteractionRenderer) controller;
                view.getController().setSoundEnabled(soundEnabled);
            } else if (controller instanceof BaseDownloadPresenter) {
                BaseDownloadPresenter view = (BaseDownloadPresenter) controller;
                view.getController().setSoundEnabled(soundEnabled);
            }
            // The renderer enters the map before setAdJson runs, so pause, resume and release can
            // reach it from that point on.
            controllers.put(identifier, controller);
            controller.setAdJson(AdInfo2.buildJsonSafely(adModel));
        }
    }

    /**
     * 该listener实现了 {@link DownloadListener}
     */
    public class DownloadStartListener implements DownloadListener {

        /**
         * Holds the last value passed in by setSoundEnabled; nothing else in the shown code reads
         * it.
         */
        private boolean allowed = true;

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            setAllowed(allowed);
            addController(url, true);
            activity.notifyDownload(1);
        }

        public void setAllowed(boolean allowed) {
            this.allowed = allowed;
        }
    }

    /**
     * 设置声音，同时同步给下载监听
     */
    public void setSoundEnabled(boolean soundEnabled) {
        // The stored flag also reaches renderers that addController adds or refreshes later.
        // Renderers already in the map are not updated here, only the playable renderer.
        this.soundEnabled = soundEnabled;
        downloadListener.setAllowed(soundEnabled);
        if (playableController instanceof InteractionRenderer) {
            InteractionRenderer view = (InteractionRenderer) playableController;
            view.getController().setSoundEnabled(this.soundEnabled);
        } else if (playableController instanceof BaseDownloadPresenter) {
            BaseDownloadPresenter presenter = (BaseDownloadPresenter) playableController;
            presenter.getController().setSoundEnabled(this.soundEnabled);
        }
    }

    /**
     * Registers a log handler with code 1 on the playable renderer, which must already exist.
     * Events with another processName or with an empty adType, tag or label are ignored. For the
     * two accepted tags, target_label fires cb with the stored view and a new EventData2. Two
     * other labels are instead logged through AdLogger against adModel with the same tag.
     */
    public void setDownloadEventHandler(final ActionCallback cb) {

        // Built once per registration and captured by the handler, so the strings are not rebuilt
        // for each event.
        final String target_eventTag = decrypt_string.decrypt(new int[]{24773, 183, 160, 178, 164, 183, 161, 160, 161, 154, 179, 172, 161, 160, 170});
        final String target_eventTag2 = decrypt_string.decrypt(new int[]{29354, 204, 223, 198, 198, 217, 201, 216, 207, 207, 196, 245, 195, 196, 222, 207, 216, 217, 222, 195, 222, 195, 203, 198, 245, 203, 206});
        final String target_label = decrypt_string.decrypt(new int[]{65190, 197, 202, 207, 197, 205, 249, 213, 210, 199, 212, 210});
        playableController.setEventLogHandler(1, new ITTDownloadAdapter.OnEventLogHandler() {
            @Override
            public boolean onEventLog(int processName, String adType, String tag, String label, Object obj) {

                if (processName != 1) {
                    return true;
                }

                // TextUtils.isEmpty treats null and "" alike, so the equals calls below never run
                // on a null tag or label.
                if (TextUtils.isEmpty(adType) || TextUtils.isEmpty(tag) || TextUtils.isEmpty(label)) {
                    return true;
                }
                if (tag.equals(target_eventTag) || tag.equals(target_eventTag2)) {
                    if (label.equals(target_label)) {
                        // view is cleared straight after the callback, so a second target_label
                        // event, or one arriving before view is set, passes null.
                        cb.onViewAction(view, new EventData2());
                        view = null;
                        return true;
                    } else if (tag.equals(target_eventTag2) || tag.equals(target_eventTag)) {
                        if (label.equals(decrypt_string.decrypt(new int[]{21785, 122, 117, 112, 122, 114, 70, 122, 118, 119, 109, 112, 119, 108, 124}))) {
                            AdLogger.logEvent(adModel, tag, decrypt_string.decrypt(new int[]{11071, 92, 83, 86, 92, 84, 96, 79, 83, 94, 70, 96, 92, 80, 81, 75, 86, 81, 74, 90}), null);
                        } else if (label.equals(decrypt_string.decrypt(new int[]{31493, 102, 105, 108, 102, 110, 90, 117, 100, 112, 118, 96}))) {
                            AdLogger.logEvent(adModel, tag, decrypt_string.decrypt(new int[]{62383, 204, 195, 198, 204, 196, 240, 223, 195, 206, 214, 240, 223, 206, 218, 220, 202}), null);
                        }
                    }
                }
                return true;
            }
        });
    }

    /**
     * With no playable renderer or a null view, the click goes straight to onViewAction with the
     * given eventData. Otherwise the view id picks one of four JSON actions sent with null data,
     * and eventData is not passed on.
     */
    public void handleClick(View v, ActionCallback cd, EventData2 eventData) {

        if (playableController == null || v == null) {
            cd.onViewAction(v, eventData);
            return;
        }

        // Clicks on views other than these ids are ignored while a playable renderer is present
        if (v.getId() == 2114387612) {
            cd.onJsonAction(decrypt_string.decrypt(new int[]{62864, 243, 252, 249, 243, 251, 207, 224, 252, 241, 233, 207, 227, 228, 241, 226, 207, 252, 245, 230, 245, 252}), null);
        } else if (v.getId() == 2114387633) {
            cd.onJsonAction(decrypt_string.decrypt(new int[]{41233, 114, 125, 120, 114, 122, 78, 97, 125, 112, 104, 78, 98, 101, 112, 99, 78, 127, 100, 124, 98}), null);
        } else if (v.getId() == 2114387880) {
            cd.onJsonAction(decrypt_string.decrypt(new int[]{51261, 94, 81, 84, 94, 86, 98, 77, 81, 92, 68, 98, 78, 82, 72, 79, 94, 88}), null);
        } else if (v.getId() == 2114387798) {
            cd.onJsonAction(decrypt_string.decrypt(new int[]{36045, 174, 161, 164, 174, 166, 146, 189, 161, 172, 180, 146, 161, 162, 170, 162}), null);
        }
    }

    public void setStateProvider(MultiProcessData.StateProvider stateProvider) {
        // Only the playable renderer gets the state provider; mapped renderers never receive it,
        // and with no playable renderer the call does nothing.
        if (playableController != null) {
            playableController.setStateProvider(stateProvider);
        }
    }

    /**
     * Playable 监听
     */
    public interface PlayableListener {

        /**
         * For every method, report is the throttle flag from setPlayableListener; the other
         * arguments are the renderer's own callback arguments passed on unchanged.
         */
        void onPlayableStart(boolean report, long playScope, long duration, final String url, final String title);

        void onPlayableEvent(boolean report);

        void onPlayableEvent(boolean report, long playScope, long duration, final String url, final String title);

        void onPlayableEvent(boolean report, String url, String title);

        void onPlayableEvent(boolean report, long playScope, String url, String title);

        void onPlayableComplete(boolean report, long playScope, long duration, final String url, final String title);
    }

    /**
     * Receives either a plain view click with its event data, or a named action string with
     * optional JSON data when a playable renderer handles the click.
     */
    public interface ActionCallback {
        void onViewAction(View v, EventData2 eventData);

        void onJsonAction(String action, JSONObject data);
    }

    public void release() {

        // Destroys the playable renderer, then every non-null mapped renderer, then reports the
        // download URL. The renderers stay referenced, so calling resume after this would reach
        // destroyed renderers.
        if (playableController != null) {
            playableController.onDestroy();
        }

        for (Map.Entry<String, Renderer> rendererEntry : controllers.entrySet()) {
            if (rendererEntry.getValue() != null) {
                rendererEntry.getValue().onDestroy();
            }
        }

        // The try only covers scheduling the task; failures while the task runs are caught inside
        // reportDownloadEvent, so this catch only sees errors raised while the task is being
        // created or submitted.
        try {
            reportDownloadEvent(downloadUrl);
        } catch (Throwable e) {
            LogUtils.error(decrypt_string.decrypt(new int[]{16524, 222, 233, 251, 237, 254, 232, 202, 249, 224, 224, 200, 227, 251, 226, 224, 227, 237, 232, 193, 237, 226, 237, 235, 233, 254}), decrypt_string.decrypt(new int[]{19191, 133, 146, 154, 152, 129, 146, 215, 145, 133, 152, 154, 215, 190, 163, 163, 182, 135, 135, 179, 152, 128, 153, 155, 152, 150, 147, 187, 158, 132, 131, 146, 153, 146, 133, 215, 131, 159, 133, 152, 128, 215, 178, 143, 148, 146, 135, 131, 158, 152, 153, 215, 205, 215}), e);
        }
    }
}
