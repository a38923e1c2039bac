/*
 * Connects a dynamic layout container to one ad's data and a plugin controller. The constructor
 * sets up the container's AdContext from the ad and creates the controller. It then runs initData,
 * which pushes ad report data and the ad JSON into the container and records every component that
 * carries an action event. Later payloads arrive through appendData. Only the keys registered by
 * setKeys reach the controller lifecycle; the whole payload is set on the container. Video
 * progress and play-state changes from a player view, found by tag under the root view, are
 * relayed to an optional listener, the timer and the controller's biz object.
 */
package com.qq.e.comm.plugin.dynamic;

import android.view.View;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdExtras;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.dynamic2.DynamicAdContainer;
import com.qq.e.comm.plugin.dynamic2.LogReporter;
import com.qq.e.comm.plugin.chain.ClickRequest;
import com.qq.e.comm.plugin.dysi.IGDTBiz;
import com.qq.e.comm.plugin.registry.CallbackRegistry;
import com.qq.e.comm.plugin.registry.ViewHolderHost;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.ads.comm.plugin.util.JsonBuilder;
import com.qq.ads.comm.plugin.util.JsonUtil;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.comm.plugin.video2.AdEventType;
import com.qq.e.comm.plugin.video2.PlayState;
import com.qq.e.dl.AdContext;
import com.qq.e.dl.animation.ValueNode;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.container.ContainerInterface;
import com.qq.e.dl.container.ContainerView;
import com.qq.e.dl.gesture.ActionEvent;
import com.qq.e.dl.layout.container.ContainerComponent;
import com.qq.e.dl.event.EventHandler;
import com.qq.e.dl.j.ScreenUtil;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class DynamicLoadParams implements ViewHolderHost {
    /**
     * Log tag for every Logger2 call here; assigned in the static block at the end.
     */
    public static final String TAG;
    public final ContainerInterface dynamicContainer;
    public final AdInfo3 adItem;
    /**
     * Starts empty and holds what appendData stores under its fixed key; the whole object is set
     * on the container each time.
     */
    public final JSONObject dataObject;
    public final ReportInfo reporter;
    public final AdExtras adContext;
    public final DynamicAdContainer pluginController;
    /**
     * Keys copied from incoming JSON to the controller lifecycle in bindData; while null, bindData
     * forwards nothing.
     */
    public List<String> bindKeys;
    /**
     * Names for which startAnimation also notifies the controller lifecycle; other names only
     * start the container's own animation.
     */
    public List<String> animationNames;
    public DynamicActionHandler callback;
    /**
     * Cached result of the tag lookup in getPlayerView; null until a view is found.
     */
    private VideoComponent.VideoView playerView;
    /**
     * Created lazily by addActionNode, so it stays null when no component carries an action event,
     * and getActionNodes then returns null.
     */
    private Set<Component> actionNodes;
    /**
     * True until the first player lookup; cleared afterwards so even a failed lookup is not
     * repeated.
     */
    private boolean rootViewLookedUp;
    private final CallbackRegistry lifecycleHelper;
    /**
     * Set by onDestroy and read through isDestroyed; the other methods do not check it.
     */
    private boolean destroyed;
    
    /**
     * Order matters: pluginController must exist before initData, because bindData skips its work
     * when the controller is null.
     */
    public DynamicLoadParams(final ContainerInterface dynamicContainer, final AdInfo3 adItem, final AdExtras adContext) {
        this.dataObject = new JSONObject();
        this.rootViewLookedUp = true;
        this.lifecycleHelper = new CallbackRegistry();
        this.destroyed = false;
        this.dynamicContainer = dynamicContainer;
        this.adItem = adItem;
        this.adContext = adContext;
        this.reporter = ReportInfo.fromAdAndConfig(adItem, adContext);
        final AdContext config = dynamicContainer.getAdContext();
        final int flags = adItem.getFlags();
        int n;
        // A flags value of -1 means the mode comes from AdStrategy. For example, flags 3 gives
        // setMode(3), while -1 gives setMode(getRequestLimit(adItem)).
        if (flags == -1) {
            n = AdStrategy.getRequestLimit(adItem);
        }
        else {
            n = flags;
        }
        config.setMode(n);
        // The report interval is treated as dp and converted to pixels before it is stored as the
        // count.
        config.setCount(ScreenUtil.dp2px(AdStrategy.getReportInterval(adItem)));
        this.pluginController = DynamicAdContainer.create(this, dynamicContainer, adItem, adContext);
        this.initData();
    }
    
    /**
     * The set is created on first use; being a HashSet, a component added twice is kept once.
     */
    private void addActionNode(final Component component) {
        if (this.actionNodes == null) {
            this.actionNodes = new HashSet<Component>();
        }
        this.actionNodes.add(component);
    }
    
    // True if any of the component's events is one of the known action event names.
    private boolean hasClickAction(final Component component) {
        // A null component, or one without bindings, returns false at once without iterating.
        if (component != null && component.getDataBindings().size() != 0) {
            final Iterator<ActionEvent> iterator = ((List<ActionEvent>) component.getDataBindings()).iterator();
            while (iterator.hasNext()) {
                final ActionEvent actionEvent = iterator.next();
                // The event name is compared with three fixed names, and the first match ends the
                // scan with true.
                if (decrypt_string.decrypt(new int[] { 14243, 194, 199, 224, 207, 204, 208, 198 }).equals(actionEvent.name)
                        || decrypt_string.decrypt(new int[] { 13855, 122, 113, 123, 92, 126, 109, 123, 92, 115, 112, 108, 122 }).equals(actionEvent.name)
                        || decrypt_string.decrypt(new int[] { 10736, 150, 159, 130, 147, 149, 179, 156, 159, 131, 149, 177, 148 }).equals(actionEvent.name)) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Walks the tree depth first. Each component is checked itself, then every child of a
     * ContainerComponent is visited, so nested action components are also collected.
     */
    private void collectActionNodes(final Component component) {
        if (this.hasClickAction(component)) {
            this.addActionNode(component);
        }
        if (component instanceof ContainerComponent) {
            final Iterator<Component> iterator = ((ContainerComponent)component).getChildren().iterator();
            while (iterator.hasNext()) {
                this.collectActionNodes(iterator.next());
            }
        }
    }
    
    /**
     * Builds a subset of obj holding only bindKeys entries. JSON null values are skipped, and
     * absent keys add nothing because putOpt ignores a null value. For example, bindKeys [a,b]
     * with obj {a:1,b:null} forwards {a:1}. An empty subset skips both the lifecycle call and the
     * timing report. Any exception is logged, not rethrown.
     */
    private void bindData(final JSONObject obj) {
        if (this.bindKeys != null && this.pluginController != null) {
            try {
                final long currentTimeMillis = System.currentTimeMillis();
                final JSONObject jsonObject = new JSONObject();
                for (final String s : this.bindKeys) {
                    final Object opt = obj.opt(s);
                    if (JSONObject.NULL.equals(opt)) {
                        continue;
                    }
                    jsonObject.putOpt(s, opt);
                }
                if (jsonObject.length() > 0) {
                    this.pluginController.getLifecycle().onBindData(jsonObject);
                    // Only the time spent in onBindData is measured and reported, not the
                    // filtering above.
                    final long n = System.currentTimeMillis() - currentTimeMillis;
                    LogReporter.reportFailureLong(n, this.reporter);
                }
            }
            catch (Exception ex) {
                final String tag = DynamicLoadParams.TAG;
                final String s2 = decrypt_string.decrypt(new int[] { 49599, 209, 208, 203, 214, 217, 198, 240, 209, 253, 214, 209, 219, 251, 243, 246, 209, 217, 208, 251, 222, 203, 222, 159, 218, 205, 205, 208, 205 });
                final Object[] array = { ex };
                Logger2.logFormatted(tag, s2, array);
            }
        }
    }
    
    /**
     * Returns null when there is no controller. Otherwise it forwards to callBridge and reports
     * the elapsed milliseconds, narrowed to int, together with the event name.
     */
    public Object callPluginMethod(final String name, final String eventName, final Object... original) {
        if (this.pluginController == null) {
            return null;
        }
        final long currentTimeMillis = System.currentTimeMillis();
        final Object result = this.pluginController.callBridge(name, eventName, original);
        final int tap = (int)(System.currentTimeMillis() - currentTimeMillis);
        LogReporter.reportRateMessage(tap, this.reporter, eventName);
        return result;
    }
    
    public void initData() {
        // The session opened here is closed by the report at the end, so that report covers the
        // whole initialisation.
        final ReportManager.ReportSession session = ReportManager.start();
        final JSONObject json = new AdReportParams().bindAdInfo(this.adItem).toJson();
        this.bindData(json);
        // Adds the ad's extra info and the report-params JSON to the ad JSON under two fixed keys,
        // and sets the result as the container's properties.
        final JSONObject json2 = new JsonBuilder(this.adItem.getJson()).put(decrypt_string.decrypt(new int[] { 39642, 170, 181, 169, 147, 158 }), this.adItem.getExtInfo()).put(decrypt_string.decrypt(new int[] { 16111, 139, 131, 166, 129, 137, 128 }), json).getJson();
        this.dynamicContainer.setProperties(json2);
        // Assumes the container is a ContainerView; any other implementation would throw
        // ClassCastException here.
        this.collectActionNodes(((ContainerView)this.dynamicContainer).getComponent());
        ReportManager.report(2230104, session, this.getDLConfig().getLoader());
    }
    
    /**
     * Ticks the controller first, then its biz object if one exists; without a controller nothing
     * is ticked.
     */
    public void onTimerTick(final long n) {
        final DynamicAdContainer pluginController = this.pluginController;
        if (pluginController == null) {
            return;
        }
        pluginController.onTimerTick(n);
        final IGDTBiz biz = pluginController.getBiz();
        if (biz == null) {
            return;
        }
        biz.onTimerTick(n);
    }
    
    /**
     * Always dispatches a fixed event first. If no player view is found, it returns without
     * installing the wrapper, so the given listener is never attached.
     */
    public void bindPlayerListener(final VideoComponent.VideoListener listener) {
        this.dispatchEvent(decrypt_string.decrypt(new int[] { 31126, 255, 248, 255, 226, 192, 255, 242, 243, 249 }));
        final VideoComponent.VideoView playerView = this.getPlayerView();
        if (playerView == null) {
            return;
        }
        playerView.setVideoListener(new VideoComponent.VideoListener() {
            @Override
            public void onProgress(final int progress) {
                // The caller's listener may be null; the timer and logging below still run.
                if (listener != null) {
                    listener.onProgress(progress);
                }
                final AdInfo3 adItem = DynamicLoadParams.this.adItem;
                if (adItem != null) {
                    final AdItem2 itemType = adItem.getAdItem();
                    // Progress drives the timer only when the ad item has none of the three flags
                    // set; the progress value itself is passed as the tick.
                    if (itemType != null && !itemType.isTimerFree() && !itemType.isSelfTimed() && !itemType.isProgressIgnored()) {
                        DynamicLoadParams.this.onTimerTick(progress);
                    }
                }
                final String tag = DynamicLoadParams.TAG;
                final String format = decrypt_string.decrypt(new int[] { 52116, 251, 250, 196, 251, 231, 253, 224, 253, 251, 250, 193, 228, 240, 245, 224, 241, 174, 180, 228, 251, 231, 253, 224, 253, 251, 250, 180, 169, 180, 177, 231 });
                final Object[] array = { progress };
                Logger2.logFormatted(tag, format, array);
            }
            
            @Override
            public void onPlayStateChange(final AdEventType obj, final int n) {
                final String tag = DynamicLoadParams.TAG;
                final String format = decrypt_string.decrypt(new int[] { 21768, 103, 102, 88, 100, 105, 113, 91, 124, 105, 124, 109, 75, 96, 105, 102, 111, 109, 50, 40, 123, 124, 105, 124, 109, 40, 53, 40, 45, 123, 36, 40, 120, 103, 123, 97, 124, 97, 103, 102, 40, 53, 40, 45, 123 });
                final Object[] array = new Object[2];
                final int n2 = 0;
                final AdEventType adEventType = obj;
                array[n2] = adEventType;
                final int n3 = 1;
                final int n4 = n;
                array[n3] = n4;
                Logger2.logFormatted(tag, format, array);
                if (listener != null) {
                    listener.onPlayStateChange(obj, n);
                }
                final DynamicAdContainer pluginController = DynamicLoadParams.this.pluginController;
                if (pluginController != null) {
                    final IGDTBiz biz = pluginController.getBiz();
                    if (biz != null) {
                        biz.onPlayStateChange(obj, n);
                    }
                }
            }
        });
    }
    
    /**
     * Keeps the handler for the notify methods and also binds it to the container, so both sides
     * share one handler.
     */
    public void setCallback(final DynamicActionHandler callback) {
        this.callback = callback;
        this.dynamicContainer.bind(callback);
    }
    
    /**
     * Like the other notify methods, this does nothing until setCallback has supplied a handler.
     */
    public void notifyError(final ClickRequest clickRequest) {
        final DynamicActionHandler callback = this.callback;
        if (callback == null) {
            return;
        }
        callback.reportIfNeeded(clickRequest, null);
    }
    
    public void notifyItemAction(final ActionEvent hidden) {
        final DynamicActionHandler callback = this.callback;
        if (callback == null) {
            return;
        }
        callback.onHidden(hidden);
    }
    
    public void bindListener(final EventHandler eventListener) {
        this.dynamicContainer.setListener(eventListener);
    }
    
    /**
     * An event is sent by setting a property with that name and a null value on the container.
     */
    public void dispatchEvent(final String s) {
        this.dynamicContainer.setProperty(s, null);
    }
    
    public void setKeys(final List<String> bindKeys, final List<String> animationNames) {
        this.bindKeys = bindKeys;
        this.animationNames = animationNames;
    }
    
    /**
     * Empty or absent input is ignored. Otherwise the payload is first filtered into the
     * controller, then stored under a fixed key in dataObject, replacing the earlier payload
     * there. The whole dataObject is then set on the container. A JSONException is swallowed.
     */
    public void appendData(final JSONObject jsonObject) {
        if (JsonUtil.isEmpty(jsonObject)) {
            return;
        }
        try {
            this.bindData(jsonObject);
            this.dataObject.putOpt(decrypt_string.decrypt(new int[] { 53036, 72, 64, 101, 66, 74, 67 }), (Object)jsonObject);
            this.dynamicContainer.setProperties(this.dataObject);
        }
        catch (JSONException ex) {}
    }
    
    /**
     * Can be called more than once; each call destroys the controller again, and the flag stays
     * true.
     */
    public void onDestroy() {
        final DynamicAdContainer pluginController = this.pluginController;
        if (pluginController != null) {
            pluginController.destroy();
        }
        this.destroyed = true;
    }
    
    public void notifyItemUpdate(final ActionEvent state) {
        final DynamicActionHandler callback = this.callback;
        if (callback == null) {
            return;
        }
        callback.onStart(state);
    }
    
    /**
     * The lifecycle is notified only for registered names. The container's animation named s is
     * started whenever findValue returns one, listed or not.
     */
    public void startAnimation(final String s) {
        final List<String> animationNames = this.animationNames;
        if (animationNames != null && animationNames.contains(s)) {
            final long currentTimeMillis = System.currentTimeMillis();
            this.pluginController.getLifecycle().onStartAnimation(s);
            LogReporter.reportRateLong(System.currentTimeMillis() - currentTimeMillis, this.reporter);
        }
        final ValueNode animation = this.dynamicContainer.findValue(s);
        if (animation != null) {
            animation.start();
        }
    }
    
    public void notifyDataUpdate(final JSONObject jsonObject) {
        final DynamicActionHandler callback = this.callback;
        if (callback == null) {
            return;
        }
        callback.dispatchPendingEvent(jsonObject);
    }
    
    public Set<Component> getActionNodes() {
        return this.actionNodes;
    }
    
    public AdContext getDLConfig() {
        return this.dynamicContainer.getAdContext();
    }
    
    /**
     * The tag lookup runs at most once. If the first lookup fails, null is cached and later calls
     * return null without searching again.
     */
    public VideoComponent.VideoView getPlayerView() {
        if (this.playerView != null) {
            return this.playerView;
        }
        if (this.rootViewLookedUp) {
            // The found view is cast to VideoView, so a different view type carrying that tag
            // would throw ClassCastException.
            this.playerView = (VideoComponent.VideoView)this.dynamicContainer.getRootView().findViewWithTag((Object)decrypt_string.decrypt(new int[] { 30960, 183, 180, 164, 180, 188, 166, 153, 148, 149, 159, 166, 153, 149, 135 }));
            this.rootViewLookedUp = false;
        }
        return this.playerView;
    }
    
    @Override
    public CallbackRegistry getCallbackRegistry() {
        return this.lifecycleHelper;
    }
    
    public IGDTBiz getBiz() {
        final DynamicAdContainer pluginController = this.pluginController;
        IGDTBiz biz;
        if (pluginController != null) {
            biz = pluginController.getBiz();
        }
        else {
            biz = null;
        }
        return biz;
    }
    
    public AdExtras getAdSpec() {
        return this.adContext;
    }
    
    /**
     * The second getPlayerView call returns the cached view, so no second lookup occurs.
     */
    public PlayState getPlayer() {
        PlayState player;
        if (this.getPlayerView() == null) {
            player = null;
        }
        else {
            player = this.getPlayerView().getPlayer();
        }
        return player;
    }
    
    @Override
    public boolean isDestroyed() {
        return this.destroyed;
    }
    
    public View getRootView() {
        return this.dynamicContainer.getRootView();
    }
    
    public ContainerInterface getDLView() {
        return this.dynamicContainer;
    }
    
    /**
     * False when there is no controller or no biz object; otherwise the biz object decides.
     */
    public boolean isTimerEnabled() {
        final IGDTBiz biz = this.getBiz();
        return biz != null && biz.isTimerTickEnable();
    }
    
    static {
        TAG = "com.qq.e.comm.plugin.dl.t";
    }
}
