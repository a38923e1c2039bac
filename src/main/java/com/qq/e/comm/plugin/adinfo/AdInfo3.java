/*
 * Holds one ad parsed from a server JSON object, with fields that the display, playback and
 * reporting code read back through getters. The constructor records where the ad was requested
 * from. When JSON is given, it also loads the shared config values if they are still unset, fills
 * fields through the parser helpers, derives app, link, event and extras data, and registers the
 * ad with reporting, dynamic-layout and tracking services. After construction, setters and small
 * lazy getters update load, exposure, timing and child-ad state. toReportMap gathers selected
 * fields and the two live parameter maps into one map for reports.
 */
package com.qq.e.comm.plugin.adinfo;

import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.data.ConfigReader;
import com.qq.e.comm.plugin.charset.Constants;
import com.qq.e.comm.plugin.dynamic.AdStrategy;
import com.qq.e.comm.plugin.dynamic.DynamicAdRegistry;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.report.ReportCenter;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.report.event.ReportHelper;
import com.qq.e.comm.plugin.rewardvideo.RewardVideoHelper;
import com.qq.e.comm.plugin.track.AdTracker;
import com.qq.e.comm.plugin.video2.PlayState;
import com.qq.e.comm.plugin.pref.ConfigHolder;
import com.qq.ads.comm.plugin.util.AdInfoParser;
import com.qq.ads.comm.plugin.util.AdParseUtil;
import com.qq.ads.comm.plugin.util.CipherUtil;
import com.qq.ads.comm.plugin.util.ExtInfoParser;
import com.qq.ads.comm.plugin.util.IdGenerator;
import com.qq.ads.comm.plugin.util.JsonUtil;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ServerTimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import yaq.gdtadv;

public class AdInfo3 {

    public boolean sdkRendered;
    public boolean repeatable;
    public int videoHeight;
    public int videoWidth;
    public int duration;
    public String deepLink;
    public int imageWidth;
    public String channel;
    public String clickUrl;
    public String packageName;
    public String corporateName;
    public String appVersion;
    public boolean cached;
    public boolean preloaded;
    public boolean autoPlay;
    public int bidType;
    public String downloadUrl;
    public int imageHeight;
    public String displayUrl;
    public String imageUrl;
    public AdData2 appData;
    public ExtInfo extInfo;
    public ResourceInfo productInfo;
    public int adType;
    public AdLinkInfo linkInfo;
    public AdStatus status;
    public JSONObject promotion;
    public String marketUrl;
    public String apkMd5;
    public long requestTime;
    /**
     * Integer.MIN_VALUE marks the mode as not yet known; getExtrasMode fills it from extras on its
     * first call, and setExtras overwrites it.
     */
    private int extrasMode = Integer.MIN_VALUE;
    public boolean loop = false;
    public long responseTime;
    public int templateType;
    public long parseTime;
    public String tagText;
    public boolean appAd;
    public boolean appDisabled;
    public String videoUrl;
    public String videoId;
    public PlayState playState;
    public String brandName;
    public int priority;
    public int clickType;
    public JSONObject json;
    public Map<String, Object> extraMap;
    public String coverUrl;
    public String appId;
    public String customParams;
    public boolean useServerTime;
    public int countdown;
    public AdExtras extras;
    public int style;
    public String iconUrl;
    public ActionTextProvider actionTextProvider;
    /**
     * Integer.MIN_VALUE until a rank is stored through setRankIndex or the public field.
     */
    public int rankIndex = Integer.MIN_VALUE;
    public String jsonString;
    public String exposureUrl;
    public String ticket;
    public int weight;
    public String shareUrl;
    public String appName;
    public String posId;
    public String description;
    public long createTime;
    public String buttonText;
    public AdDetail detail;
    public String templateId;
    /**
     * A concurrent map, so entries can be added from several threads; toReportMap puts this same
     * map, not a copy, into the report.
     */
    private final Map<String, String> reportParams = new ConcurrentHashMap<String, String>();
    public long expireTime;
    public String adName;
    public String subPosId;
    public String instanceId;
    /**
     * Starts at 2; markUsed sets it to 1, and no other code here changes it.
     */
    private int state = 2;
    public long showTime;
    public String title;
    public long renderTime;
    /**
     * Set once in the constructor from AdStrategy.pickCount, after extras with an empty payload
     * have been dropped.
     */
    private int pickCount;
    public String position;
    public double ratio;
    public List<EventQueue> eventQueues;
    public int orientation;
    public List<String> images;
    public int index;
    /**
     * Child ads keyed by position, created lazily by putChild; while it is null, getChildCount
     * falls back to the length of the extras array.
     */
    private SparseArray<AdInfo3> children;
    public int imageCount;
    public String actionText;
    public String extrasKey;
    public String traceId;
    public String requestId;
    public String extraInfo;
    public String sessionId;
    public String channelName;
    public int placementType;
    public int layoutType;
    public boolean clickable;
    public String endcardUrl;
    /**
     * Stays -1 unless a parser or caller stores a value.
     */
    public int ecpm = -1;
    public List<ItemInfo> moreItems;
    public String desc;
    /**
     * Stays -1 unless parseDecodedValue finds and decodes a number in the JSON.
     */
    public int decodedValue = -1;
    private AdItem2 adItem;
    /**
     * 0 at creation; markLoaded sets it to 1, and setLoadStatus can store any value.
     */
    private int loadStatus = 0;
    public List<String> extraImages;
    private final Map<String, String> clickParams = new ConcurrentHashMap<String, String>();
    public List<ItemInfo> items;
    public List<String> tags;
    public boolean hasVideo;
    public boolean wifiOnly;
    private String traceTag;
    public int interactiveType;
    public long serverTime;
    public int muteFlag;
    private long loadTime;
    public AdMonitorInfo monitorInfo;
    public String reportUrl;
    public String callbackUrl;
    public int skipTime;
    /**
     * Both average lists start empty; the add methods recreate them if the public fields were set
     * to null.
     */
    public List<Long> primaryAverages = new ArrayList<Long>();
    public List<Long> secondaryAverages = new ArrayList<Long>();
    public String source;
    public String requestPosition;
    public String adPosId;
    public List<StringDecoderState> decoderStates;
    public String subName;
    public String url;
    public int showType;
    public int creativeType;
    public String clickReportUrl;
    public int maxDuration;
    public int retryCount;
    public int adMode;
    public AdCardInfo card;
    public int sortOrder;
    public String pageId;
    public boolean skipEnabled;
    public int rewardDelay;
    public int endTime;
    public int flags;
    public List<String> urls;
    public List<String> trackingUrls;
    public boolean trackEnabled;
    public String trackUrl;
    public String configKey;
    public String adKey;
    public String deepLinkUrl;
    public boolean showEnabled;
    public String secret;
    public AdSettings2 settings;
    public List<String> whitelist;
    public String adSpecId;
    public boolean templateEnabled;
    public boolean allowed;
    public int retryInterval;
    public String errorMessage;
    public String orderId;
    public String contentId;
    public boolean disabled;
    public String nonce;
    public String tplUrl;
    public String promotionName;
    public int interval;
    public int rank;
    public boolean gestureOnce;
    public boolean gestureDisabled;
    public final StyleConfig styleConfig = new StyleConfig();
    public String payloadKey;
    public String adSpec;
    public int mode;
    public boolean deeplinkEnabled;
    public String ext;
    public int group;
    public JSONObject rawJson;
    public long timestamp;
    public boolean cacheForbidden;
    public int skipMode;
    public int downloadMode;
    public boolean directChain;
    public boolean reducedChain;
    public boolean simpleChain;

    /**
     * When json is null, only the request context and a fresh instance id are set; every parsed
     * field then keeps its default and no service registration happens.
     */
    public AdInfo3(String source, String position, String appid,
                   String adPosId, AdItem2 adItem, JSONObject json, LoadParams params) {

        this.source = source;
        requestPosition = position;
        this.adPosId = adPosId;
        this.adItem = adItem;
        // The id is taken from IdGenerator before the null check, so an ad built without JSON
        // still has one.
        instanceId = String.valueOf(IdGenerator.next());

        if (null == json) {
            return;
        }

        // Loads the shared split config values before parsing; the call does nothing once they are
        // set.
        initConfigValues();

        // The two parse calls run first, so the derived steps below see whatever values they
        // stored, such as adType and monitorInfo.
        PackageNameProbe.parse(this, json);
        com.qq.e.comm.plugin.adinfo.AdInfoParser.parse(this, json);

        this.json = json;

        // Decodes the encrypted numeric field; a missing or unreadable value leaves -1.
        decodedValue = parseDecodedValue(json, position);

        String asp = json.optString(decrypt_string.decrypt(new int[]{58539, 197, 206, 204, 202, 223, 194, 221, 206,
                244, 205, 206, 206, 207, 201, 202, 200, 192, 244, 222, 217, 199}));

        // The custom params are kept only when the field is non-empty, with every occurrence of
        // one fixed token replaced by another.
        if (!TextUtils.isEmpty(asp)) {
            customParams = asp.replace(decrypt_string.decrypt(new int[]{28918, 169, 169, 183, 181, 162, 169, 162, 175, 166, 179,
                    169, 169}), decrypt_string.decrypt(new int[]{144, 162, 160, 160, 161}));
        }
        // appAd and appDisabled must be set before hasAppData below, which needs appAd true and
        // appDisabled false; appDisabled is true only when the JSON flag is exactly 1 and
        // AdParseUtil accepts the adType.
        appAd = AdParseUtil.isAppAd(json);
        appDisabled = json.optInt(decrypt_string.decrypt(new int[]{48915, 122, 96, 76, 114, 99, 99, 76, 96, 102, 113, 96,
                112, 97, 122, 113, 118}), 0) == 1 && AdParseUtil.isSupportedType(adType);

        if (hasAppData()) {
            appData = AdParseUtil.parseAppData(json);
        }

        // Keeps a provider that is already set and creates a default one otherwise.
        if (null == actionTextProvider) {
            actionTextProvider = new ActionTextProvider();
        }

        extInfo = ExtInfoParser.parse(json);
        productInfo = AdInfoParser.parseProductInfo(json);
        // Link, event queue and decoder state data are parsed from the same JSON and stored for
        // the getters.
        linkInfo = parseLinkInfo(json);
        eventQueues = EventQueue.parseList(json);
        decoderStates = StringDecoderState.parseList(json);
        // The monitor info is configured for this ad item before ReportCenter registers it.
        ConfigHolder.getInstance().apply(monitorInfo, adItem);
        ReportCenter.register(monitorInfo);
        // Extras with an empty payload are dropped here, so the ad is neither registered as
        // dynamic nor counted with them by pickCount below.
        if (extras != null && extras.isEmptyPayload()) {
            extras = null;
        }

        // Only ads whose extras survived the empty-payload check are registered with
        // DynamicAdRegistry.
        if (extras != null) {
            DynamicAdRegistry.getInstance().add(this);
        }

        pickCount = AdStrategy.pickCount(this, extras);
        // extraMap comes from a nested JSON object; toReportMap later merges its entries into the
        // report.
        extraMap = JsonUtil.toMap(json.optJSONObject(decrypt_string.decrypt(new int[]{46849, 100, 121, 117, 51})));
        // Content preload and tracking run after the fields above are filled, so they can read the
        // parsed values.
        ReportHelper.preloadContent(this);
        AdTracker.track(this);
        initNetwork();
    }

    private void initNetwork() { gdtadv.getVresult(330, 0, this); }

    /**
     * Reads a Base64 string from the JSON, decrypts it with CipherUtil and parses the text as a
     * decimal int; for example, decrypted text "42" gives 42. An empty field, a null decrypt
     * result or non-numeric text gives -1, and a decrypt failure also reports event 1232002 tagged
     * with the position. The field value and the result are logged in each case.
     */
    public static int parseDecodedValue(JSONObject json, String position) {
        int i = -1;
        String adpa = json.optString(decrypt_string.decrypt(new int[]{43927, 250, 231}));
        if (!TextUtils.isEmpty(adpa)) {
            try {
                byte[] raw = CipherUtil.decrypt(Base64.decode(adpa, Base64.DEFAULT));
                if (raw != null) {
                    i = Integer.parseInt(new String(raw, Constants.CHARSET));
                }
            } catch (CipherUtil.DecryptException e) {
                EventReporter.report(1232002, new ReportInfo().setAdPosId(position));
            } catch (NumberFormatException e) {
                // 无法解析为数字时保持 -1
            }
        }
        Logger2.log(decrypt_string.decrypt(new int[]{55075, 66, 71, 3, 81, 70, 80, 83, 76, 77, 80, 70, 3, 78, 83, 3, 76, 81,
                74, 68, 74, 77, 3, 85, 66, 79, 86, 70, 25, 3}) + adpa + decrypt_string.decrypt(new int[]{51703, 215, 147,
                146, 148, 133, 142, 135, 131, 158, 152, 153, 215, 129, 150, 155, 130, 146, 205, 215}) + i, new Object[0]);
        return i;
    }

    /**
     * Builds the link info from four string fields and one nested object; absent keys reach the
     * constructor as "" from optString or null from optJSONObject.
     */
    public static AdLinkInfo parseLinkInfo(JSONObject obj) {
        return new AdLinkInfo(obj.optString(decrypt_string.decrypt(new int[]{43560, 95, 80, 73, 88, 88, 65, 76})),
                obj.optJSONObject(decrypt_string.decrypt(new int[]{53713, 166, 180, 178, 185, 176, 165, 142, 176,
                        181, 142, 165, 163, 176, 178, 180, 142, 181, 176, 165, 176})),
                obj.optString(decrypt_string.decrypt(new int[]{28807, 240, 226, 228, 239, 230, 243, 216, 230, 247,
                        247, 216, 242, 244, 226, 245, 233, 230, 234, 226})),
                obj.optString(decrypt_string.decrypt(new int[]{44239, 184, 170, 172, 167, 174, 187, 144, 174, 191,
                        191, 144, 191, 174, 187, 167})),
                obj.optString(decrypt_string.decrypt(new int[]{11410, 229, 247, 241, 250, 243, 230, 205, 243, 226,
                        226, 205, 230, 253, 249, 247, 252})));

    }

    /**
     * 读取配置并按分隔符拆分，只初始化一次
     */
    private static void initConfigValues() {
        // Double-checked locking: the unlocked read skips the lock once values exist, and the
        // second check inside the lock stops two threads from both loading them.
        if (null == configValues) {
            synchronized (AdInfo3.class) {
                if (null == configValues) {
                    ConfigReader reader = ServiceLocator.getInstance().getConfigReader();
                    String[] spcs = null;
                    // The config string is read with a default and split on a fixed separator; an
                    // empty string becomes an empty array, so configValues is non-null after this
                    // block.
                    String spcpds = reader.getStringOrDefault(decrypt_string.decrypt(new int[]{46124, 77, 69, 73, 71}),
                            decrypt_string.decrypt(new int[]{7726}));
                    if (!TextUtils.isEmpty(spcpds)) {
                        spcs = spcpds.split(decrypt_string.decrypt(new int[]{13096, 4}));
                    }
                    configValues = null == spcs ? new String[]{} : spcs;
                }
            }
        }
    }

    public final boolean isVideoType() {

        return adType == 53;
    }

    public int getChildCount() {
        // Children added through putChild take precedence, even if there are fewer of them than
        // entries in the extras array; otherwise the count is that array's length, or 0 when the
        // extras, their config or their array is missing.
        return null != children ? children.size() : null == extras || null == extras.config || null == extras.getExtras() ? 0 : extras.getExtras().length();
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public SparseArray<AdInfo3> getChildren() {
        return children;
    }

    /**
     * Creates the sparse array on first use with capacity 5; putting a child at an existing
     * position replaces the child there.
     */
    public void putChild(int pos, AdInfo3 ad) {

        if (null == children) {
            children = new SparseArray<AdInfo3>(5);
        }

        children.put(pos, ad);
    }

    /**
     * A negative position, an ad without children or a position with no entry all give null.
     */
    public final AdInfo3 getChild(int pos) {

        if (pos >= 0 && null != children) {
            return children.get(pos);
        }

        return null;
    }

    public final boolean hasMultipleImages() {
        return imageCount > 1;
    }

    /**
     * Matches this ad's own posId first, then scans children in ascending position order and
     * returns the first one with the same posId, skipping null entries; an empty id returns null.
     */
    public final AdInfo3 findChildByPosId(String adPosId) {

        if (TextUtils.isEmpty(adPosId)) {
            return null;
        }

        if (adPosId.equals(posId)) {
            return this;
        }

        if (null != children) {

            int size = children.size();

            if (0 != size) {

                for (int i = 0; i < size; i++) {

                    AdInfo3 de = children.valueAt(i);

                    if (de != null) {

                        if (adPosId.equals(de.posId)) {
                            return de;
                        }
                    }
                }
            }
        }

        return null;
    }

    public String getTemplateId() {
        return templateId;
    }

    public List<Long> getPrimaryAverages() {
        return primaryAverages;
    }

    public final void addPrimaryAverage(long average) {

        // Recreates the list when the public field was set to null, so adding still works after
        // the list was cleared that way.
        if (null == primaryAverages) {
            primaryAverages = new ArrayList<Long>();
        }

        primaryAverages.add(average);
    }

    public final void addSecondaryAverage(long average) {

        if (null == secondaryAverages) {
            secondaryAverages = new ArrayList<Long>();
        }

        secondaryAverages.add(average);
    }

    public List<Long> getSecondaryAverages() {
        return secondaryAverages;
    }

    /**
     * A null argument leaves the current extras untouched. The old key comes from the current
     * extras when their adKey is non-empty, and from extrasKey otherwise. When the old and new
     * keys are both non-empty, each is formatted into a tag with the same pattern, and every old
     * tag in the click and exposure URLs is replaced by the new one, so those URLs follow the new
     * extras.
     */
    public void setExtras(AdExtras newExtras) {

        if (null == newExtras) {
            return;
        }

        String oldString = extras != null && !TextUtils.isEmpty(extras.adKey) ? extras.getAdKey() : extrasKey;
        String newString = newExtras.getAdKey();

        if (!TextUtils.isEmpty(oldString) && !TextUtils.isEmpty(newString)) {
            String format = decrypt_string.decrypt(new int[]{49296, 228, 245, 253, 224, 252, 241, 228, 245, 207, 249, 244,
                    173, 181, 227});
            String oldTag = String.format(format, oldString);
            String newTag = String.format(format, newString);

            if (!TextUtils.isEmpty(clickUrl)) {
                clickUrl = clickUrl.replace(oldTag, newTag);
            }

            if (!TextUtils.isEmpty(exposureUrl)) {
                exposureUrl = exposureUrl.replace(oldTag, newTag);
            }
        }

        extras = newExtras;
        extrasKey = newString;
        // Storing the mode here replaces the lazy value that getExtrasMode would otherwise
        // compute.
        extrasMode = newExtras.getMode();
    }

    public final String getPosition() {
        return position;
    }

    public final String getAppId() {
        return appId;
    }

    public final String getTraceId() {
        return traceId;
    }

    public final boolean hasAppData() {
        return appAd && !appDisabled;
    }

    public final AdData2 getAppData() {
        return appData;
    }

    public final ActionTextProvider getActionTextProvider() {
        return actionTextProvider;
    }

    public final JSONObject getJson() {
        return json;
    }

    public final ExtInfo getExtInfo() {
        return extInfo;
    }

    public final ResourceInfo getProductInfo() {
        return productInfo;
    }

    public final AdLinkInfo getLinkInfo() {
        return linkInfo;
    }

    public final List<StringDecoderState> getDecoderStates() {
        return decoderStates;
    }

    public final String getCustomParams() {
        return customParams;
    }

    /**
     * Joins two string fields of the promotion object; a missing field adds an empty string, and
     * no promotion gives null.
     */
    public final String getPromotionName() {

        if (promotion == null) {
            return null;
        }

        return promotion.optString(decrypt_string.decrypt(new int[]{58194, 32, 49, 49}))
                + promotion.optString(decrypt_string.decrypt(new int[]{5511, 245, 228, 227}));
    }

    public final String getDescription() {

        return description;
    }

    public final String getDownloadUrl() {

        return downloadUrl;
    }

    public final String getShareUrl() {
        return shareUrl;
    }

    /**
     * Returns the stored display URL when it is non-empty. Otherwise a fixed label is picked by
     * checking video type first, then template type, then app ad, with a default last; an ad that
     * is both video and template type gets the video label.
     */
    public final String getDisplayUrl() {
        if (displayUrl != null && (!TextUtils.isEmpty(displayUrl))) {
            return displayUrl;
        }

        if (isVideoType()) {
            return decrypt_string.decrypt(new int[]{45487, 119804, 126639, 126532, 126779, 115847});
        } else if (isTemplateType()) {
            return decrypt_string.decrypt(new int[]{56290, 100441, 99404, 103427, 109801, 109801});
        } else if (appAd) {
            return decrypt_string.decrypt(new int[]{31119, 66372, 76540, 79748, 128754});
        } else {
            return decrypt_string.decrypt(new int[]{33742, 123947, 128197, 67624, 123659});
        }
    }

    public final String getAdName() {

        return adName;
    }

    /**
     * The ad's action button config; no parsed field feeds it, so it stays null unless set.
     */
    public org.json.JSONObject buttonConfig;

    public org.json.JSONObject getButtonConfig() {
        return buttonConfig;
    }

    private int subType;

    /**
     * The ad's sub-type; the response parsing here reads none, so it stays 0.
     */
    public int getSubType() {
        return subType;
    }

    public final int getTemplateType() {
        return templateType;
    }

    public String getChannel() {

        return channel;
    }

    public final double getRatio() {

        return ratio;
    }

    public final int getEcpm() {

        return ecpm;
    }

    public int getPriority() {

        return priority;
    }

    /**
     * Computed lazily: while the sentinel is still in place, the call takes extras.mode, or 0
     * without extras, and caches it. Later changes to the extras field show here only when they
     * are made through setExtras.
     */
    public int getExtrasMode() {

        if (extrasMode == Integer.MIN_VALUE) {
            extrasMode = null == extras ? 0 : extras.mode;
        }

        return extrasMode;
    }

    public final int getSkipTime() {

        return skipTime;
    }

    /**
     * True only when extras exist and RewardVideoHelper accepts their reward type.
     */
    public boolean isRewardSupported() {
        AdExtras tempExtra = getExtras();
        if (null != tempExtra && RewardVideoHelper.isRewardType(tempExtra.getRewardType())) {
            return true;
        }
        return false;
    }

    /**
     * The sub position id wins when it is non-empty; otherwise the main posId is used.
     */
    public String getEffectivePosId() {

        if (!TextUtils.isEmpty(subPosId)) {
            return subPosId;
        }

        return posId;
    }

    public String getTicket() {

        return ticket;
    }

    public final Map<String, String> getReportParams() {

        return reportParams;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public int getLoadStatus() {

        return loadStatus;
    }

    public int getState() {

        return state;
    }

    public final Map<String, String> getClickParams() {

        return clickParams;
    }

    public final long getParseTime() {

        return parseTime;
    }

    public final String getPosId() {

        return posId;
    }

    /**
     * The ad holds its own position info.
     */
    public final AdInfo3 getPosInfo() {

        return this;
    }

    public final long getResponseTime() {

        return responseTime;
    }

    public final long getRenderTime() {

        return renderTime;
    }

    public final List<String> getImages() {

        return images;
    }

    public String getTitle() {

        return title;
    }

    public final String getDeepLink() {

        return deepLink;
    }

    public final int getVideoHeight() {

        return videoHeight;
    }

    /**
     * Fetches the server clock only when useServerTime is set and no positive time is stored; the
     * value is then cached, so later calls return the same instant.
     */
    public long getServerTime() {

        if (serverTime <= 0 && useServerTime) {
            serverTime = ServerTimeUtil.currentTimeMillis();
        }

        return serverTime;
    }

    public final String getClickUrl() {

        return clickUrl;
    }

    public final List<String> getTags() {

        return tags;
    }

    public final List<ItemInfo> getItems() {

        return items;
    }

    public final List<ItemInfo> getMoreItems() {

        return moreItems;
    }

    public String getMarketUrl() {

        return marketUrl;
    }

    public final String getEndcardUrl() {

        return endcardUrl;
    }

    public final int getStyle() {

        return style;
    }

    public final int getIndex() {

        return index;
    }

    public final int getInteractiveType() {

        return interactiveType;
    }

    public final int getCountdown() {

        return countdown;
    }

    public final int getBidType() {

        return bidType;
    }

    public final int getClickType() {

        return clickType;
    }

    public final String getCorporateName() {

        return corporateName;
    }

    public int getRankIndex() {

        return rankIndex;
    }

    public final String getExtrasKey() {

        return extrasKey;
    }

    public final AdDetail getDetail() {

        return detail;
    }

    public final String getAppName() {

        return appName;
    }

    /**
     * The string form is built once and cached, so later changes to json are not reflected.
     */
    public final String getJsonString() {

        if (TextUtils.isEmpty(jsonString)) {
            jsonString = json.toString();
        }

        return jsonString;
    }

    public final boolean isTemplateType() {
        return templateType == 12;
    }

    public final int getAdType() {
        return adType;
    }

    public final int getImageWidth() {
        return imageWidth;
    }

    public final String getRawDisplayUrl() {
        return displayUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public final AdItem2 getAdItem() {
        return adItem;
    }

    public final String getButtonText() {
        return buttonText;
    }

    public final long getExpireTime() {
        return expireTime;
    }

    public int getDuration() {
        return duration;
    }

    public final AdMonitorInfo getMonitorInfo() {
        return monitorInfo;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final int getImageHeight() {
        return imageHeight;
    }

    public final String getAdPosId() {
        return adPosId;
    }

    public void markUsed() {
        state = 1;
    }

    public final String getActionText() {
        return actionText;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoId() {
        return videoId;
    }

    /** The state of the player showing this ad, once one is bound. */
    public PlayState getPlayState() {
        return playState;
    }

    public String getPageId() {
        return pageId;
    }

    public boolean isSkipEnabled() {
        return skipEnabled;
    }

    public String getCallbackKey() {
        return adKey;
    }

    public final String getCoverUrl() {
        return coverUrl;
    }

    public final int getStatusCode() {
        // -1 means no status has been set.
        return null != status ? status.getCode() : -1;
    }

    public final void setStatusCode(int code) {
        status = new AdStatus(code);
    }

    public final void markLoaded() {
        loadStatus = 1;
    }

    public final String getReportUrl() {
        return reportUrl;
    }

    public final int getFlags() {
        return flags;
    }

    public final boolean isGestureOnce() {
        return gestureOnce;
    }

    public final boolean isGestureDisabled() {
        return gestureDisabled;
    }

    public final StyleConfig getStyleConfig() {
        return styleConfig;
    }

    public final AdExtras getExtras() {
        return extras;
    }

    public boolean isLoop() {
        return this.loop;
    }

    public final void setLoop(boolean loop) {
        this.loop = loop;
    }

    public final boolean isWifiVideo() {

        return (this.wifiOnly && this.hasVideo);
    }

    public final boolean hasVideo() {

        return hasVideo;
    }


    public final void setPreload(boolean preload) {
    }

    public final boolean isRepeatable() {
        return repeatable;
    }

    /**
     * 累计一次曝光，返回是否已达到曝光上限
     */

    public boolean increaseExposure() {

        // The limit is fetched from AdStrategy on the first call; a negative result leaves the
        // sentinel in place, so AdStrategy is asked again on the next call.
        if (exposureLimit < 0) {
            exposureLimit = AdStrategy.getExposureLimit(this);
        }

        // With a limit of 3, the first two calls return false and the third and later calls return
        // true.
        exposureCount++;
        return isExposureLimitReached();
    }

    public boolean isExposureLimitReached() {
        // A limit of 0 or less never caps exposure.
        return exposureLimit >0 && exposureCount >= exposureLimit;
    }

    private int exposureCount;

    /**
     * -1 marks the limit as not yet fetched.
     */
    private int exposureLimit = -1;

    public final boolean isClickable() {

        return clickable;
    }

    public boolean isExtrasDefault() {
        // Counts as default when there are no extras or the extras have no config; getChildCount
        // also gives 0 in these cases when no children are stored.
        return extras == null || extras.config == null;
    }

    public final long getCreateTime() {
        // A non-positive time is replaced by the current clock, so an unset create time becomes
        // the time of the first read and stays fixed afterwards.
        if (createTime <= 0L) {
            createTime = System.currentTimeMillis();
        }
        return createTime;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final long getRequestTime() {
        return requestTime;
    }

    public final void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public final void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    public final void setParseTime(long parseTime) {
        this.parseTime = parseTime;
    }

    public final void setRenderTime(long renderTime) {
        this.renderTime = renderTime;
    }

    public boolean isTrackEnabled() {
        return trackEnabled;
    }

    public String getTrackUrl() {
        return trackUrl;
    }

    public final long getShowTime() {
        return showTime;
    }

    public final void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    /**
     * Playback times of the shown ad, in epoch milliseconds; 0 while not reached.
     */
    private long startTime;
    private long playEndTime;
    private long closeTime;
    /**
     * Pause and range times start empty and are handed out as the live lists for callers to fill.
     */
    private final List<Long> pauseTimes = new ArrayList<Long>();
    private final List<Long> rangeTimes = new ArrayList<Long>();

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        // Returns the time stored by setExitTime.
        return exitTime;
    }

    public long getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(long closeTime) {
        this.closeTime = closeTime;
    }

    private long exitTime;

    public void setExitTime(long exitTime) {
        this.exitTime = exitTime;
    }

    /**
     * Whether the ad's reward is also granted by the server, and the seconds to watch for the
     * reward.
     */
    public boolean serverReward;
    public int rewardDuration;

    public boolean hasServerReward() {
        return serverReward;
    }

    public int getRewardDuration() {
        return rewardDuration;
    }

    public List<Long> getPauseTimes() {
        return pauseTimes;
    }

    public List<Long> getRangeTimes() {
        return rangeTimes;
    }

    public int getVideoDuration() {
        return duration;
    }

    public void setLoadStatus(int loadStatus) {
        this.loadStatus = loadStatus;
    }

    public void setRankIndex(int rankIndex) {
        this.rankIndex = rankIndex;
    }

    public void setTraceTag(String traceTag) {
        this.traceTag = traceTag;
    }

    public String getTraceTag() {
        return traceTag;
    }

    public final String getBrandName() {
        return brandName;
    }

    public int getPickCount() {
        return pickCount;
    }

    /**
     * Puts four fixed fields first, then every extraMap entry, which can overwrite a fixed key of
     * the same name, then the two parameter maps, whose keys win over extraMap. The parameter maps
     * are stored as live references, so later changes to them show in the returned map.
     */
    public final Map<String, Object> toReportMap() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put(decrypt_string.decrypt(new int[]{35614, 115, 110}), decodedValue);
        map.put(decrypt_string.decrypt(new int[]{17495, 37, 50, 38, 34, 50, 36, 35, 8, 62, 51}), posId);
        map.put(decrypt_string.decrypt(new int[]{38258, 27, 1, 45, 0, 23, 5, 19, 0, 22, 45, 19, 22}), sdkRendered);
        map.put(decrypt_string.decrypt(new int[]{16960, 52, 47, 43, 37, 46}), tagText);
        if (extraMap != null) {
            map.putAll(extraMap);
        }
        map.put(decrypt_string.decrypt(new int[]{43151, 234, 247, 255, 208, 235, 234, 249, 208, 234, 247, 251, 253, 238}),
                reportParams);
        map.put(decrypt_string.decrypt(new int[]{19649, 162, 173, 168, 162, 170, 158, 165, 164, 183, 158, 164, 185, 181,
                179, 160}), clickParams);
        return map;
    }

    public boolean videoReportEnabled;
    public boolean page;
    public String pageData;
    public String preloadData;
    public boolean startUrl;
    public int cacheMode;
    public boolean fromCache;
    public int subAdCount;
    public final List<AdInfo3> subAds = new ArrayList<>();

    public boolean hasPage() {
        return page;
    }

    public String getPageData() {
        return pageData;
    }

    public int getSubAdCount() {
        return subAdCount;
    }

    /**
     * An index within the list replaces that entry; any other index appends at the end, so on an
     * empty list setSubAd(3, ad) stores ad at index 0.
     */
    public void setSubAd(int index, AdInfo3 subAd) {
        if (index < subAds.size()) {
            subAds.set(index, subAd);
        } else {
            subAds.add(subAd);
        }
    }

    public String getPreloadData() {
        return preloadData;
    }

    /**
     * Preloading is possible only when the preload data is non-empty.
     */
    public boolean canPreload() {
        return !TextUtils.isEmpty(preloadData);
    }

    public boolean hasStartUrl() {
        return startUrl;
    }

    public int getCacheMode() {
        return cacheMode;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }


    public boolean isVideoReportEnabled() {
        return videoReportEnabled;
    }

    public AdSettings2 getSettings() {
        return settings;
    }

    // Callers read the placement settings under this name; they come from the settings holder.
    public AdSettings2 getAdSettings() {
        return ConfigHolder.getInstance().getSettings();
    }

    public List<EventQueue> getEventQueues() {
        return eventQueues;
    }

    public final String getSource() {
        return source;
    }

    public final String getRequestPosition() {
        return requestPosition;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public final String getExposureUrl() {
        return exposureUrl;
    }

    public final String getSubPosId() {
        return subPosId;
    }

    public final String getApkMd5() {
        return apkMd5;
    }

    public String getPackageName() {
        return packageName;
    }

    public final int getDecodedValue() {
        return decodedValue;
    }

    public final int getVideoWidth() {
        return videoWidth;
    }

    public final int getOrientation() {
        return orientation;
    }

    public final int getWeight() {
        return weight;
    }

    public final boolean isPreloaded() {
        return preloaded;
    }

    public boolean isMuted() {
        // Muted only when the flag is exactly 1.
        return muteFlag == 1;
    }

    public boolean isSdkRendered() {
        return sdkRendered;
    }

    public final boolean hasDeepLink() {
        return !TextUtils.isEmpty(getDeepLink());
    }


    /**
     * Volatile so the unlocked check in initConfigValues sees a fully assigned array written by
     * another thread.
     */
    private static volatile String[] configValues;


    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getUrl() {
        return url;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isEnabledShow() {
        return showEnabled;
    }

    public AdCardInfo getVideoInfo() {
        return card;
    }

    /**
     * Null when the ad has no json or no text links.
     */
    public List<TextLink> getTextLinks() {
        // The links are parsed again on each call; nothing is cached.
        return json == null ? null : TextLink.parseList(json);
    }

    public boolean isCacheable() {
        return cached;
    }

    public boolean isCacheForbidden() {
        return cacheForbidden;
    }

    public boolean isExposed() {
        // True after the first increaseExposure call.
        return exposureCount > 0;
    }

    public int getSkipMode() {
        return skipMode;
    }

    public int getDownloadMode() {
        return downloadMode;
    }

    public boolean useDirectChain() {
        return directChain;
    }

    public boolean useReducedChain() {
        return reducedChain;
    }

    public boolean useSimpleChain() {
        return simpleChain;
    }

    // Exposure times that the click reporters record on the parent ad and read back for its children.
    private long parentExposeTime;
    private long childExposeTime;

    public void setParentExposeTime(long time) {
        parentExposeTime = time;
    }

    public long getParentExposeTime() {
        return parentExposeTime;
    }

    public void setChildExposeTime(long time) {
        childExposeTime = time;
    }

    // Notice URLs the report manager fills ids and tags into; no parsed field sets them here.
    public String idReportUrl;
    public String tagReportUrl;

    public String getIdReportUrl() {
        return idReportUrl;
    }

    public String getTagReportUrl() {
        return tagReportUrl;
    }

    // Ad id, click id and product type the view and launch reports carry; no parsed field sets them here.
    public String adId;
    public String clickId;
    public String productType;

    public String getAdId() {
        return adId;
    }

    public String getClickId() {
        return clickId;
    }

    public String getProductType() {
        return productType;
    }

    // Click ids and target url the dynamic layout's report fields carry; no parsed field sets them here.
    public List<String> clickIds = new ArrayList<String>();
    public String targetUrl;

    public boolean isAppAd() {
        return appAd;
    }

    public List<String> getClickIds() {
        return clickIds;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    // Countdown style of the ad's status bar; no parsed field sets it here.
    public com.qq.e.comm.plugin.ad.AdStyle adStyle;
    public com.qq.e.comm.plugin.ad.CountdownOptions countdownOptions;
    public boolean animatedCountdown;

    public com.qq.e.comm.plugin.ad.AdStyle getAdStyle() {
        return adStyle;
    }

    public com.qq.e.comm.plugin.ad.CountdownOptions getCountdownOptions() {
        return countdownOptions;
    }

    public boolean usesAnimatedCountdown() {
        return animatedCountdown;
    }

    /**
     * Whether this ad already sent its device report; stays false unless set.
     */
    public boolean deviceReported;

    public boolean hasReportedDevice() {
        return deviceReported;
    }
}
