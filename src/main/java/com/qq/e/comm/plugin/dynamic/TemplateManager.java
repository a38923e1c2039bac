/*
 * Builds ad views from template specs and keeps the loaded templates so later calls can reuse
 * them. One shared instance registers a set of component factories on a ViewBuilder when it is
 * built. It then turns an ad's template id into a ViewSpec, first from in-memory TemplateStore
 * caches and otherwise from a payload loaded through LocalDataCache or ConfigCache. Each render
 * sets up an AdContext with image, handler, exposure and frame trackers before calling buildView,
 * and each outcome goes to AdReporter as a numeric code. The class also fills a JSON section from
 * cached entries, preloads templates, and lists or resets the loader's stored entries.
 */
package com.qq.e.comm.plugin.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdExtras;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.dl.AdStatus;
import com.qq.e.comm.plugin.pref.LocalConfigStore;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.dl.AdContext;
import com.qq.e.dl.ImageSource;
import com.qq.e.dl.LevelNotifier;
import com.qq.e.dl.layout.ViewBuilder;
import com.qq.e.dl.container.ContainerInterface;
import com.qq.e.dl.template.TemplateStore;
import com.qq.e.dl.template.ViewSpec;
import com.qq.e.dl.value.PathResolver;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateManager {
    /**
     * Tests bit 0x20 of an int config value whose fallback is 15. 15 is binary 1111, so bit 0x20
     * (32) is clear and the flag is false. Because the field is static it is read once, when the
     * class loads. getView uses it to pick how a missing template is loaded.
     */
    private static final boolean debugFlag =
            (ServiceLocator.getInstance().getConfig().getInt(
                    decrypt_string.decrypt(
                            new int[] {1322, 94, 69}), 15) & 0x20) != 0; 
    /**
     * True when getInt returns 0. When true, fillFromCache returns at once. The value is fixed at
     * class load, so later config changes have no effect until the process restarts.
     */
    private static final boolean skipLoad = LocalConfigStore.getInt(
            decrypt_string.decrypt(
                    new int[] {50453, 115, 97, 101}), 
            decrypt_string.decrypt(
                    new int[] {63457, 160, 177, 177}), 
            decrypt_string.decrypt(
                    new int[] {51305}), 0) == 0; 
    /**
     * Holds every factory registered in the constructor; render asks it to build views.
     */
    private final ViewBuilder engine =
            new ViewBuilder();
    /**
     * Loaded AdExtras kept by getView, keyed by the template id or the composite id. Only entries
     * whose errorCode is 0 or less are stored here.
     */
    private final ConcurrentHashMap<String, AdExtras> pluginCache =
            new ConcurrentHashMap<String, AdExtras>();
    /**
     * Plain HashMap used only by loadTemplate. It pairs each fallbackCache entry with the AdExtras
     * that produced it.
     */
    private final Map<String, AdExtras> pluginsByName =
            new HashMap<String, AdExtras>();
    /**
     * Parsed specs for the getView and preload paths. fallbackCache serves the getTemplate path,
     * so the two paths never share parsed specs.
     */
    private final TemplateStore localCache =
            new TemplateStore();
    private final LocalDataCache remoteLoader =
            new LocalDataCache();
    private final TemplateStore fallbackCache =
            new TemplateStore();
    private final ConfigCache pluginProvider =
            new ConfigCache();
    private final ImageSource loadListener =
            new ImageLoader();
    private final LevelNotifier templateListener =
            new CipherUtils();

    /**
     * Private so that the holder class makes the only instance. Seventeen factories are
     * registered, each under a decoded name. PathResolver.install then runs once per process,
     * because the constructor runs only once.
     */
    private TemplateManager() {
        PluginComponent.Factory factory0 = new PluginComponent.Factory();
        this.engine.register(
                decrypt_string.decrypt(
                        new int[] {5256, 207, 204, 220, 204, 196, 222, 225, 236, 237, 231, 222, 225, 237, 255}), 
                factory0);
        ViewComponent.Factory factory1 = new ViewComponent.Factory();
        this.engine.register(
                decrypt_string.decrypt(
                        new int[] {52657, 246, 245, 229, 245, 253, 225, 195, 222, 214, 195, 212, 194, 194, 243, 196, 197, 197, 222, 223}), 
                factory1);
        ImageWidget.Factory factory2 = new ImageWidget.Factory();
        this.engine.register(
                decrypt_string.decrypt(
                        new int[] {2027, 172, 175, 191, 175, 167, 189, 132, 135, 158, 134, 142, 189, 130, 142, 156}), 
                factory2);
        ProgressComponent.ComponentFactory factory3 = new ProgressComponent.ComponentFactory();
        this.engine.register(
                decrypt_string.decrypt(
                        new int[] {49161, 78, 77, 93, 77, 69, 78, 104, 100, 108, 76, 103, 125, 123, 112, 95, 96, 108, 126}), 
                factory3);
        ColorComponent.Factory factory4 = new ColorComponent.Factory();
        this.engine.register(
                decrypt_string.decrypt(
                        new int[] {25289, 142, 141, 157, 141, 133, 153, 187, 166, 174, 187, 172, 186, 186, 159, 160, 172, 190}), 
                factory4);
        DownloadStatusView.ViewFactory factory5 = new DownloadStatusView.ViewFactory();
        this.engine.register(
                decrypt_string.decrypt(
                        new int[] {14350, 73, 74, 90, 74, 66, 74, 97, 121, 96, 98, 97, 111, 106, 94, 124, 97, 105, 124, 107, 125, 125, 88, 103, 107, 121}), 
                factory5);
        AdStatus.Creator factory6 = new AdStatus.Creator();
        this.engine.register(
                decrypt_string.decrypt(
                        new int[] {13939, 52, 55, 39, 55, 63, 33, 22, 4, 18, 1, 23, 39, 26, 3, 37, 26, 22, 4}), 
                factory6);
        ImageWidget2.ImageWidgetFactory factory7 = new ImageWidget2.ImageWidgetFactory();
        this.engine.register(
                decrypt_string.decrypt(
                        new int[] {62208, 71, 68, 84, 68, 76, 65, 100, 76, 111, 103, 111, 86, 105, 101, 119}), 
                factory7);
        ListComponent.Factory factory8 = new ListComponent.Factory();
        this.engine.register(
                decrypt_string.decrypt(
                        new int[] {36483, 196, 199, 215, 199, 207, 192, 215, 194, 213, 234, 230, 244}), 
                factory8);
        TextWidget.TextWidgetFactory factory9 = new TextWidget.TextWidgetFactory();
        this.engine.register(
                decrypt_string.decrypt(
                        new int[] {59137, 70, 69, 85, 69, 77, 64, 113, 113, 72, 111, 103, 110, 87, 104, 100, 118}), 
                factory9);
        ExposureComponent.Factory factory10 = new ExposureComponent.Factory();
        this.engine.register(
                decrypt_string.decrypt(
                        new int[] {703, 248, 251, 235, 251, 243, 239, 208, 207, 202, 207, 233, 214, 218, 200}), 
                factory10);
        LandingPageComponent.LandingComponentFactory factory11 = new LandingPageComponent.LandingComponentFactory();
        this.engine.register(
                decrypt_string.decrypt(
                        new int[] {24250, 253, 254, 238, 254, 246, 246, 219, 212, 222, 211, 212, 221, 234, 219, 221, 223, 236, 211, 222, 223, 213, 236, 211, 223, 205}), 
                factory11);
        SpecComponent.Factory factory12 = new SpecComponent.Factory();
        this.engine.register(
                decrypt_string.decrypt(
                        new int[] {55050, 77, 78, 94, 78, 70, 93, 111, 104, 92, 99, 111, 125}), 
                factory12);
        MaskComponent.Factory factory13 = new MaskComponent.Factory();
        this.engine.register(
                decrypt_string.decrypt(
                        new int[] {29361, 246, 245, 229, 245, 253, 229, 198, 216, 194, 197, 231, 216, 212, 198}), 
                factory13);
        ContainerWidget.ContainerWidgetFactory factory14 = new ContainerWidget.ContainerWidgetFactory();
        this.engine.register(
                decrypt_string.decrypt(
                        new int[] {42907, 220, 223, 207, 223, 215, 218, 238, 239, 244, 216, 247, 242, 248, 240, 205, 242, 254, 236}), 
                factory14);
        VideoComponent.Factory factory15 = new VideoComponent.Factory();
        this.engine.register(
                decrypt_string.decrypt(
                        new int[] {46429, 26, 25, 9, 25, 17, 19, 50, 43, 56, 49, 13, 60, 58, 56, 11, 52, 56, 42}), 
                factory15);
        RingComponent.Factory factory16 = new RingComponent.Factory();
        this.engine.register(
                decrypt_string.decrypt(
                        new int[] {6311, 224, 227, 243, 227, 235, 228, 206, 213, 196, 203, 194, 247, 213, 200, 192, 213, 194, 212, 212, 241, 206, 194, 208}), 
                factory16);
        PathResolver.install(new EventQueue());
    }

    /**
     * The JVM initializes this holder on the first call to get(). That builds the manager lazily,
     * and class-initialization rules make it thread-safe without locking.
     */
    public static class SingletonHolder {
        private static final TemplateManager instance =
                new TemplateManager();

        public static TemplateManager get() {
            return SingletonHolder.instance;
        }
    }

    public static TemplateManager getInstance() {
        return SingletonHolder.get();
    }

    /**
     * On a fallbackCache hit, the plugin comes from pluginsByName. On a miss, ConfigCache is asked
     * for the entry; if there is none, null is returned and nothing is reported. The loaded plugin
     * is recorded even when parsing then fails.
     */
    private DynamicLoadParams loadTemplate(
            Context context, AdInfo3 adInfo, int type, String templateId) {
        ViewSpec viewSpec = this.fallbackCache.get(templateId);
        AdExtras plugin;
        if (viewSpec == null) {
            plugin = this.pluginProvider.readEntry(type, templateId);
            if (plugin == null) {
                return null;
            }
            viewSpec = this.fallbackCache.create(templateId, plugin.loadPayload());
            this.pluginsByName.put(templateId, plugin);
        } else {
            plugin = this.pluginsByName.get(templateId);
        }

        // Parse failure is reported with the store's last error code; success is reported with 0.
        // Rendering happens only after the success report.
        if (viewSpec == null) {
            AdReporter.reportAdRetry(
                    adInfo.getAdItem(), type, templateId, this.fallbackCache.getLastError());
            return null;
        }

        AdReporter.reportAdRetry(
                adInfo.getAdItem(), type, templateId, 0);
        ContainerInterface container = renderAndReport(context, adInfo, type, templateId, viewSpec);
        if (container == null) {
            return null;
        }

        return new DynamicLoadParams(container, adInfo, plugin);
    }

    /**
     * Parses a loaded plugin into localCache under templateKey. It returns null when the plugin is
     * null, already carries a positive errorCode, or has an empty payload. On a parse failure it
     * sets errorCode to 11, and renderWithInfo later reports that code.
     */
    private ViewSpec fetchTemplateInfo(
            AdItem2 adItem2, AdExtras plugin, String templateKey) {
        if (null == plugin) {
            return null;
        } else {
            // loadPayload is called before the errorCode check, so the check sees the code as it
            // stands after this call.
            String tid = plugin.loadPayload();
            if (plugin.errorCode > 0) {
                return null;
            } else if (TextUtils.isEmpty(tid)) {
                return null;
            } else {
                ViewSpec viewSpec = this.localCache.create(templateKey, tid);
                if (null == viewSpec) {
                    plugin.errorCode = 11;
                }

                return viewSpec;
            }
        }
    }

    /**
     * Treats a missing container or a missing root view as error 1 and returns null for it. Every
     * attempt, failed or not, is reported through reportAdStatus.
     */
    private ContainerInterface renderAndReport(
            Context context, AdInfo3 info3,
            int adId, String templateId, ViewSpec tt) {
        int errorCode = 0;
        ContainerInterface container = render(context, info3, tt);
        if (null == container || null == container.getRootView()) {
            errorCode = 1;
            container = null;
        }

        AdReporter.reportAdStatus(
                info3.getAdItem(), adId, templateId, errorCode);
        return container;
    }

    private ContainerInterface render(
            Context context, AdInfo3 adInfo, ViewSpec tt) {

        // A new AdContext is made per render. The image source and level notifier are shared
        // across all renders, while the two trackers are created for, and bound to, this ad.
        AdContext adContext = new AdContext(context);
        adContext.setBuilder(this.loadListener);
        adContext.setHandler(this.templateListener);

        PlayerController playerController = new ExposureTask();
        playerController.setTracker(adInfo);
        adContext.setCallback(playerController);

        FrameTracker frameTracker = new FrameTracker();
        frameTracker.setTracker(adInfo);
        adContext.setStrategy(frameTracker);

        String localDefaultTextColor = ColorTextHelper.getButtonColor(adInfo);
        // The page name is set only when the helper returns a non-empty colour string.
        if (false == TextUtils.isEmpty(localDefaultTextColor)) {
            adContext.setPageName(localDefaultTextColor);
        }

        adContext.setSourceConfig(adInfo.getAdItem());
        adContext.setLoader(ReportInfo.fromAd(adInfo));

        ContainerInterface container = this.engine.buildView(adContext, tt);

        return container;
    }

    /**
     * When there is no spec, the plugin's errorCode is reported as it stands, except code 13,
     * which becomes 16 for template-type ads and 17 otherwise. A spec that renders to no container
     * or no root view is reported as 2, and success as 0. plugin must be non-null whenever tt is
     * null.
     */
    private ContainerInterface renderWithInfo(
            Context context, AdExtras plugin, AdInfo3 adInfo, ViewSpec tt) {
        ContainerInterface container = null;

        if (null == tt) {
            if (13 == plugin.errorCode) {
                plugin.errorCode = adInfo.isTemplateType() ?
                        16
                        : 17;
            }

            AdReporter.reportAdResult(plugin.errorCode, adInfo, plugin);

            return container;
        }

        container = render(context, adInfo, tt);
        if (container == null || container.getRootView() == null) {
            AdReporter.reportAdResult(
                    2, adInfo, plugin);
            container = null;
        } else {
            AdReporter.reportAdResult(
                    0, adInfo, plugin);
        }

        return container;
    }

    /**
     * Both attempts use type 2. The fallback id is tried when the primary attempt gives no params
     * or params without a DL view.
     */
    public DynamicLoadParams getTemplate(Context context, AdInfo3 adInfo, int adId) {
        DynamicLoadParams config = loadTemplate(context, adInfo, 2, TemplateIdHelper.getPrimaryId(adInfo, adId));
        if (null == config || null == config.getDLView()) {
            config = loadTemplate(context, adInfo, 2, TemplateIdHelper.getFallbackId(adInfo, adId));
        }

        return config;
    }

    public PlayerView getView(Context context, AdInfo3 adInfo) {
        return getView(context, adInfo, true);
    }

    /**
     * Defaults useCache to false. The shorter overload also defaults reloadPlugin to true.
     */
    public PlayerView getView(
            Context context, AdInfo3 adInfo, boolean reloadPlugin) {
        return getView(context, adInfo, reloadPlugin, false);
    }

    /**
     * Tries up to three sources in order: the ad's own extras, the composite template id, and then
     * the plain template id. Only the first source returns a PlayerView with false. The later two
     * also store the winning plugin on the ad.
     */
    public PlayerView getView(Context context,
                              AdInfo3 adInfo, boolean reloadPlugin, boolean useCache) {
        if (context == null || adInfo == null) {
            return null;
        }

        Pair<Boolean, String> info = TypeGate.buildParams(adInfo, useCache);
        // The ad's existing extras are reused only when the caller allows it and TypeGate's first
        // value is false.
        boolean temper = reloadPlugin && !info.first;
        String templeteId = info.second;
        AdExtras adExtras = adInfo.getExtras();
        AdItem2 adItem2 = adInfo.getAdItem();
        String templateHome;

        ContainerInterface container;

        if (temper && adExtras != null) {
            templateHome = null == adExtras ? null : adExtras.getAdKey();
            ViewSpec tt = this.localCache.get(templateHome);
            container = renderWithInfo(context, adExtras, adInfo, tt);
            if (container != null) {
                return new PlayerView(container, adInfo, false);
            }
        }

        // An empty template id stops here, even when the ad's own extras could not be rendered.
        if (TextUtils.isEmpty(templeteId)) {
            return null;
        }

        String config = adExtras == null ? null : adExtras.getSubId();
        if (!TextUtils.isEmpty(config)) {
            // The key joins the template id and the extras' sub id with a decoded separator. Both
            // halves must be present, so this step is skipped when there is no sub id.
            String key = templeteId + decrypt_string.decrypt(new int[] {60925, 162}) + config;

            ViewSpec tt = this.localCache.get(key);

            AdExtras plugin = this.pluginCache.get(key);

            if (plugin == null) {
                plugin = this.remoteLoader.loadItemByName(adItem2, key, true);
            }

            // A plugin that loaded without error is cached even if its spec later fails to render.
            // On any failure here, control falls through to the plain template id.
            if (plugin.errorCode <= 0) {
                this.pluginCache.put(key, plugin);

                if (tt == null) {
                    tt = fetchTemplateInfo(adItem2, plugin, key);
                }

                container = renderWithInfo(context, plugin, adInfo, tt);
                if (container != null) {
                    adInfo.setExtras(plugin);
                    return new PlayerView(container, adInfo, true);
                }
            }
        }

        ViewSpec tt = this.localCache.get(templeteId);

        AdExtras plugin = this.pluginCache.get(templeteId);
        if (plugin == null) {
            // With debugFlag set, the template is loaded by name and cached only when its
            // errorCode is 0 or less. Otherwise, a fresh AdExtras for the id is passed to
            // loadItem. A null result leaves that fresh object as the plugin, and
            // fetchTemplateInfo then rejects it if its payload is empty.
            if (debugFlag) {
                plugin = this.remoteLoader.loadItemByName(adItem2, templeteId, false);
                if (plugin.errorCode <= 0) {
                    this.pluginCache.put(templeteId, plugin);
                }
            } else {
                plugin = new AdExtras(templeteId);
                AdExtras tmp = this.remoteLoader.loadItem(adItem2, plugin, true);
                if (tmp != null) {
                    this.pluginCache.put(templeteId, tmp);
                    plugin = tmp;
                }
            }
        }

        if (tt == null) {
            tt = fetchTemplateInfo(adItem2, plugin, templeteId);
        }

        // Render failures have already been reported inside renderWithInfo. The ad's extras change
        // only on success.
        container = renderWithInfo(context, plugin, adInfo, tt);
        if (container == null) {
            return null;
        } else {
            adInfo.setExtras(plugin);
            return new PlayerView(container, adInfo, true);
        }
    }

    /**
     * Delegates to the loader; this manager keeps no extra state for the listing.
     */
    public JSONArray getAllCached(AdItem2 adItem2) {
        return this.remoteLoader.listEntries(adItem2);
    }

    /**
     * Fills two fields of one named section of obj in place, using the loader's cached entry. It
     * returns early when skipLoad is set, the section is missing, its primary field is already
     * non-empty, or its lookup key is empty.
     */
    public void fillFromCache(AdItem2 adItem2, JSONObject obj) {
        if(skipLoad){
            return;
        }

        JSONObject section = obj.optJSONObject(
                decrypt_string.decrypt(
                        new int[] {33118, 42, 46, 50, 1, 55, 48, 56, 49, 1, 48, 63, 42, 55, 40, 59}));
        if(section == null){
            return;
        }

        final String primaryKey = decrypt_string.decrypt(
                new int[] {14419, 55, 50, 39, 50});
        if(!TextUtils.isEmpty(section.optString(primaryKey))){
            return;
        }

        final String lookupKey =
                section.optString(
                        decrypt_string.decrypt(new int[]{29119, 214, 219}));
        if(TextUtils.isEmpty(lookupKey)){
            return;
        }

        Pair<Integer, JSONObject> result =
                this.remoteLoader.readEntry(adItem2, lookupKey);
        JSONObject cached = result.second;
        // A missing entry is reported with the status code the loader returned alongside the null
        // entry.
        if(cached == null){
            AdReporter.reportAdLoad(
                    adItem2, lookupKey, result.first);
            return;
        }

        try {
            // Both fields are copied with optString, so a field absent from the cached entry is
            // written as an empty string rather than failing.
            section.put(primaryKey,
                    cached.optString(primaryKey));

            final String secondaryKey =
                    decrypt_string.decrypt(
                            new int[] {27860, 162, 177, 166});
            section.put(secondaryKey,
                    cached.optString(secondaryKey));
            AdReporter.reportAdLoad(
                    adItem2, lookupKey, 0);
        } catch (JSONException jsEx0) {
            // A JSONException during either put is reported as 1000. A field written before the
            // exception stays written.
            AdReporter.reportAdLoad(
                    adItem2, lookupKey, 1000);
        }
    }

    /**
     * Needs extras with a non-empty ad key. A template that has no payload yet is loaded and
     * parsed only when localCache has no spec for it. Parse failures show up only as errorCode 11
     * on the plugin.
     */
    public void preload(AdInfo3 adInfo) {
        if (adInfo == null) {
            return;
        }
        AdExtras first = adInfo.getExtras();
        if (first == null) {
            return;
        }
        String templateId = first.getAdKey();
        if (TextUtils.isEmpty(templateId)) {
            return;
        }
        AdItem2 adItem = adInfo.getAdItem();
        ViewSpec viewSpec = this.localCache.get(templateId);
        if (first.isEmptyPayload()) {
            if (viewSpec == null) {
                AdExtras loaded =
                        this.remoteLoader.loadItem(adItem, first, false);

                fetchTemplateInfo(adItem, loaded, templateId);
            }
        } else if (!(viewSpec != null && !this.remoteLoader.isNewer(adItem, first)) && fetchTemplateInfo(adItem, first, templateId) != null) {
            this.remoteLoader.saveItem(adItem, first);
        }
    }

    /**
     * Only the loader's index is reset here; pluginCache and the TemplateStores keep their
     * entries.
     */
    public void clearCache(AdItem2 adItem2) {
        this.remoteLoader.initIndex(adItem2);
    }
}
