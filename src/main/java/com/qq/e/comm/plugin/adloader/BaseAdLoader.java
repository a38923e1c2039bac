/*
 * Runs one ad load for a placement and turns the results into reports and a chosen ad. The
 * constructor looks up the placement and reads the price-ratio and whitelist settings. startLoad
 * picks a priority or simple cache loader as the dispatcher, and that dispatcher calls back
 * through the CacheListener methods. Subclasses create each ad and report its timing and
 * availability, which become AdResult objects passed to the dispatcher. The dispatcher's onResult
 * then stores the winner, sends batch and exposure reports, hands the ad to onAdReady and sends
 * bidding notices. isLoading blocks a second load until onResult clears it.
 */
package com.qq.e.comm.plugin.adloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.common.decrypt_string;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.adcache.store.AdCacheStore;
import com.qq.e.comm.plugin.mediation.MediationAd;
import com.qq.e.comm.plugin.pagecache.BaseCacheLoader;
import com.qq.e.comm.plugin.pagecache.CacheListener;
import com.qq.e.comm.plugin.pagecache.PriorityCacheLoader;
import com.qq.e.comm.plugin.pagecache.SimpleCacheLoader;
import com.qq.e.comm.plugin.adconfig.AdItem;
import com.qq.e.comm.plugin.mediation.model.AdPlacement;
import com.qq.e.comm.plugin.flow.model.AdResult;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.ads.comm.plugin.util.DeviceIdProvider;
import com.qq.ads.comm.plugin.util.FileHashUtil;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.SdkVersion;
import com.qq.ads.comm.plugin.util.VersionGatedApi;
import com.qq.e.mediation.interfaces.IBaseAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Abstract over the ad object type T; subclasses supply creation, price extraction, identifiers,
 * readiness and failure handling, while this class owns the load state and reporting.
 */
public abstract class BaseAdLoader<T> implements CacheListener<T> {

    private final String posId;
    public Context appContext;
    private final AdPlacement placement;
    /**
     * Set by startLoad and cleared only in onResult, so while a load is pending a further
     * startLoad just logs an error.
     */
    private boolean isLoading;
    /**
     * Ad id of the winning item from the last onResult; resetState clears it, so getAdId returns
     * null again once a new load starts.
     */
    private String adId;
    /**
     * Created fresh on each startLoad; handleAdEvent, reportAdAvailable and reportAdComplete
     * dereference it, so they must only run after startLoad.
     */
    private BaseCacheLoader<T> dispatcher;
    /**
     * Winner and runner-up from onResult; getECPMLevel and resolveEcpmLevel read them, and
     * resetState clears both.
     */
    private AdItem currentAd;
    private AdItem nextAd;
    /**
     * Source ids read from settings; for a bidding winner whose source is listed, the reported
     * ECPM level comes from the runner-up instead of the winner's own price.
     */
    private final List<Integer> levelWhitelist = new ArrayList<>();
    private final Random random;
    /**
     * Bounds in thousandths of the price; applyRandomRatio draws from [ratioLowerBound,
     * ratioUpperBound).
     */
    private int ratioLowerBound = 900;
    private int ratioUpperBound = 990; //[ratioLowerBound,ratioUpperBound)
    private final SettingsQuery adManager;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public Context context;
    private long loadStartTime;
    /**
     * Values stored by reportLoadSuccess under the ad's hashCode and read by handleAdEvent and
     * reportAdAvailable; onResult empties it.
     */
    private Map<Integer, Long> requestTimes = new HashMap<Integer, Long>();

    /**
     * Settings are read before the placement check, so the ratio range and whitelist are loaded
     * even when the placement is null; in that case an event is reported and startLoad will refuse
     * to run.
     */
    public BaseAdLoader(Context context, String posId) {
        adManager = SettingsQuery.getInstance(context);
        this.placement = adManager.getPlacement(posId);
        this.appContext = context.getApplicationContext();
        this.context = context;
        this.posId = posId;
        this.random = new Random();
        loadLevelWhitelist();
        loadRatioRange();
        if (this.placement == null) {
            EventReporter.report(70002,
                            new ReportInfo().setAdPosId(posId));
            Logger2.error(decrypt_string.decrypt(new int[]{31924,249,231,240,255,148,246,213,199,209,249,209,208,221,213,192,219,198,148}), decrypt_string.decrypt(new int[]{61165,160,136,137,132,140,153,130,159,205,137,130,205,131,130,153,205,138,136,153,205,129,140,148,136,159,205,142,130,131,139,132,138}));
        }
    }

    /**
     * Scales a price by a random factor in thousandths, using integer arithmetic that truncates.
     * With the default bounds 900 and 990, nextInt(90) gives 0 to 89, so the level is 900 to 989.
     * For example, a price of 2000 at level 950 gives 950 * 2000 / 1000 = 1900.
     */
    private int applyRandomRatio(int price) {
        int level = ratioLowerBound + random.nextInt(ratioUpperBound - ratioLowerBound);
        int result = level * price / 1000;
        Logger2.debug(decrypt_string.decrypt(new int[]{60092,241,239,248,247,156,254,221,207,217,241,217,216,213,221,200,211,206,156,219,217,200,254,213,216,216,213,210,219,236,206,213,223,217,156,218,213,210,221,208,249,223,209,204,134,156})
                + result
                + decrypt_string.decrypt(new int[]{11629,65,77,11,12,14,25,2,31,87,77})
                + level
                + decrypt_string.decrypt(new int[]{55072,12,0,82,65,87,101,67,80,77,26,0})
                + price);
        return result;
    }

    /**
     * A null extra yields empty params. The loader type is added to every report, as 0 when the
     * placement is null, and in that case a fixed pos id string replaces placement.getPosId().
     */
    private void reportEvent(int type, Map<String, Object> extra) {
        ReportParams reportParams;
        if (extra == null) {
            reportParams = new ReportParams();
        } else {
            reportParams = new ReportParams(new JSONObject(extra));
        }
        Integer loaderType = placement == null ? 0 : placement.getLoaderType();
        reportParams.put(decrypt_string.decrypt(new int[]{10919,203,198,222,194,213,248,211,206,202,194,200,210,211}), loaderType);
        Logger2.debug(decrypt_string.decrypt(new int[]{32578,15,17,6,9,98,0,35,49,39,15,39,38,43,35,54,45,48,98,75913,69627,127}) + reportParams.toString());
        EventReporter.report(type,
                new ReportInfo().setAdPosId(placement == null ? decrypt_string.decrypt(new int[]{25491}) : placement.getPosId()),
                null,
                null,
                reportParams);
    }

    /**
     * The addAll compiles only because the adconfig AdItem is a subtype of the mediation model
     * AdItem; the report is keyed by the id from onResult and the placement's report key.
     */
    private void sendBatchReport(String reportId, List<AdItem> ads) {
        List<com.qq.e.comm.plugin.mediation.model.AdItem> list = new ArrayList<com.qq.e.comm.plugin.mediation.model.AdItem>();
        list.addAll(ads);
        ExposureReporter.reportBatch(list, reportId, placement.getReportKey());
    }

    /**
     * Runs only when supportsWinLoss holds. Non-bidding items are skipped and keep their ad
     * reference. Each bidding item with an attached ad gets a win or loss notice, and its
     * reference is then dropped, so later code can't reach the ad through the item.
     */
    private void notifyWinLoss(List<AdItem> ads) {
        boolean supportMultiBidding = supportsWinLoss();
        Logger2.debug(decrypt_string.decrypt(new int[]{35829,184,166,177,190,213,183,148,134,144,184,144,145,156,148,129,154,135,213,150,148,153,153,151,148,150,158,198,135,145,165,148,135,129,140,180,145,155,207,213,150,148,155,166,144,155,145,213}) + supportMultiBidding);
        if (!supportMultiBidding) {
            return;
        }
        if (ads != null && ads.size() != 0) {
            for (AdItem item : ads) {
                if (!item.isBidding()) {
                    continue;
                }
                IBaseAd mediationAdBase = item.getAd();
                if (mediationAdBase != null) {
                    if (item.isWinner()) { // 中选的广告发送竞胜通知，其他的广告发送竞败通知
                        mediationAdBase.sendWinNotification(item.getPrice());
                        mediationAdBase.setBidECPM(-1);
                    } else {
                        mediationAdBase.sendLossNotification(-1, -1, decrypt_string.decrypt(new int[]{61732}));
                    }
                }
                item.setAd(null); // 释放资源
            }
        }
    }

    /**
     * This gate (version 464 or higher) decides whether buildExtraInfo asks the ad itself or
     * builds a map from the identifier.
     */
    private boolean supportsExtraInfo() {
        return SdkVersion.getVersion() >= 464;
    }

    /**
     * A MediationAd supplies its own price, and any price of zero or below is also reported as a
     * code for this pos id; other ad types use the subclass's extractPrice.
     */
    private int resolvePrice(T f) {
        if (f instanceof MediationAd) {
            int mediationPrice = ((MediationAd) f).getMediationPrice();
            if (mediationPrice <= 0) {
                LoadReporter.reportCode(mediationPrice, posId);
            }
            return mediationPrice;
        } else {
            return extractPrice(f);
        }
    }

    /**
     * This gate (version 450 or higher) controls both attaching ads to items in createItem and
     * sending notices in notifyWinLoss.
     */
    private boolean supportsWinLoss() {
        return SdkVersion.getVersion() >= 450;
    }

    /**
     * Used only for a bidding winner, so currentAd is non-null here. For a whitelisted source it
     * takes the runner-up's ECPM level, or, with no runner-up, the winner's ECPM value rounded;
     * for example, 12.6 becomes 13. Other sources report the winner's unadjusted price.
     */
    private String resolveEcpmLevel() {
        int level;
        if (levelWhitelist.contains(currentAd.getSourceId())) {
            if (nextAd != null) {
                level = nextAd.getEcpmLevel();
            } else {
                Logger2.debug(decrypt_string.decrypt(new int[]{2746,247,233,254,241,154,248,219,201,223,247,223,222,211,219,206,213,200,154,216,211,222,222,211,212,221,154,217,213,212,220,211,221,154,211,201,154,220,211,214,214,223,222,154,219,212,222,154,205,219,206,223,200,220,219,214,214,154,211,201,212,157,206,154,220,211,212,211,201,210,223,222}));
                level = Math.round(currentAd.getEcpmValue());
            }
        } else {
            level = currentAd.getPrice();
        }
        return String.valueOf(level);
    }

    /**
     * Expects the setting to split into exactly two integer parts; any other part count keeps the
     * defaults. Values that parse but are invalid are reset to 900 and 990. For example, 950 and
     * 940 fail because lower >= upper, and 500 and 1200 fail because upper > 1000.
     */
    private void loadRatioRange() {
        final String tag = decrypt_string.decrypt(new int[]{19916,129,159,136,135,236,142,173,191,169,129,169,168,165,173,184,163,190,236});
        String rangeStr = ServiceLocator.getInstance().getSettings().getString(decrypt_string.decrypt(new int[]{47498,231,239,250,248,232,230,248,235,228,237,239}), decrypt_string.decrypt(new int[]{19933}));
        if (!TextUtils.isEmpty(rangeStr)) {
            String splitter = decrypt_string.decrypt(new int[]{8111,131});
            // A non-numeric part throws NumberFormatException here; the catch logs it and keeps
            // the bounds unchanged, as both parts are parsed before either is assigned.
            try {
                String[] split = rangeStr.split(splitter);
                if (split.length == 2) {
                    int lowerBound = Integer.parseInt(split[0]);
                    // The upper bound is assigned before the lower one, but both are checked
                    // together just after, so an invalid pair never survives.
                    this.ratioUpperBound = Integer.parseInt(split[1]);
                    this.ratioLowerBound = lowerBound;
                    if (ratioLowerBound >= ratioUpperBound
                            || ratioLowerBound > 1000 || ratioUpperBound > 1000) {
                        this.ratioLowerBound = 900;
                        this.ratioUpperBound = 990;
                    }
                }
            } catch (Exception e) {
                Logger2.debug(tag, decrypt_string.decrypt(new int[]{59866,189,191,174,250,184,182,187,185,177,250,182,179,169,174,250,170,168,179,185,191,250,168,187,180,189,191,250,191,168,168,181,168}), e);
            }
            Logger2.debug(tag, decrypt_string.decrypt(new int[]{48841,164,155,168,167,173,166,164,132,160,167,159,168,165,188,172,243,233}) + ratioLowerBound + decrypt_string.decrypt(new int[]{39680,44,32,109,82,97,110,100,111,109,77,97,120,86,97,108,117,101,58}) + ratioUpperBound);
        }
    }

    /**
     * Combines an id with the current time in milliseconds and hashes the result, so two calls in
     * different milliseconds give different ids. Outside restricted mode it uses the provider's
     * device id when present and non-empty, else the id from AdCacheStore; restricted mode uses a
     * random UUID.
     */
    private String buildRequestId() {
        String uuid;
        if (!SdkVersion.isRestricted()) {
            Pair pair = DeviceIdProvider.getDeviceId();
            uuid = pair != null && !TextUtils.isEmpty((CharSequence) pair.first)
                    ? (String) pair.first
                    : AdCacheStore.getId(appContext);
        } else {
            uuid = UUID.randomUUID().toString();
        }
        StringBuilder builder = new StringBuilder();
        builder.append(uuid);
        builder.append(System.currentTimeMillis());
        return FileHashUtil.hashString(builder.toString());
    }

    /**
     * Adds each non-empty integer part of the setting to the whitelist. A part that fails to parse
     * is logged and skipped, so the other parts still load. The whitelist is only added to, and
     * the constructor is its sole caller.
     */
    private void loadLevelWhitelist() {
        String idList = ServiceLocator.getInstance().getSettings()
                .getString(decrypt_string.decrypt(new int[]{26408,90,77,92,90,77,73,68,92,88,90}), decrypt_string.decrypt(new int[]{43132,77,76,76}));
        String[] split = idList.split(decrypt_string.decrypt(new int[]{36621,33}));
        if (split.length > 0) {
            for (int i = 0; i < split.length; i++) {
                try {
                    if (!TextUtils.isEmpty(split[i])) {
                        this.levelWhitelist.add(Integer.valueOf(split[i]));
                    }
                } catch (Exception e) {
                    String msg = decrypt_string.decrypt(new int[]{31902,249,251,234,203,237,251,211,238,220,242,255,253,245,210,247,237,234,190,251,236,236,241,236,190}) + e.getMessage();
                    Logger2.error(decrypt_string.decrypt(new int[]{14957,32,62,41,38,77,47,12,30,8,32,8,9,4,12,25,2,31,77}), msg);
                }
            }
        }
    }

    /**
     * Clears only the per-load result and dispatcher; levelWhitelist, the ratio bounds and
     * requestTimes are left as they are.
     */
    private void resetState() {
        currentAd = null;
        nextAd = null;
        adId = null;
        dispatcher = null;
    }

    public abstract int extractPrice(T f);

    /**
     * Attaching the ad to the item lets notifyWinLoss reach it later. If T isn't an IBaseAd, the
     * cast fails, the error is logged and the item keeps no ad, so notifyWinLoss skips it.
     */
    @Override
    public T createItem(AdItem item) {
        T f = createAd(item);
        Logger2.debug(decrypt_string.decrypt(new int[]{60330,231,249,238,225,138,232,203,217,207,231,207,206,195,203,222,197,216,138,197,196,233,216,207,203,222,207,235,206,203,218,222,207,216,138}));
        if (supportsWinLoss()) {
            try {
                item.setAd((IBaseAd) f);
            } catch (Exception e) {
                Logger2.debug(decrypt_string.decrypt(new int[]{25437,16,14,25,22,125,31,60,46,56,16,56,57,52,60,41,50,47,125,50,51,30,47,56,60,41,56,28,57,60,45,41,56,47,103,125,56,47,47,50,47,125}) + e.toString());
            }
        }
        return f;
    }

    /**
     * A null item still produces a report, with an empty map.
     */
    public void reportAd(int eventName, AdItem item) {
        Map<String, Object> map = new HashMap<String, Object>();
        if (item != null) {
            String oid = item.getAdId();
            map.put(decrypt_string.decrypt(new int[]{17997,46,34,35,43,36,42,18,35,44,32,40}), oid);

            String placementId = item.getPlacementId();
            map.put(decrypt_string.decrypt(new int[]{27474,49,61,60,52,59,53,13,49,62,51,33,33,13,60,51,63,55}), placementId);

            String adzId = item.getAdzId();
            map.put(decrypt_string.decrypt(new int[]{57497,240,253,252,247,237,240,237,224}), adzId);
        }
        reportEvent(eventName, map);
    }

    public void reportLoadFailure(AdItem2 listener) {
        LoadReporter.reportElapsed(loadStartTime, new ReportInfo().setAdType(listener).setAdPosId(posId));
    }

    /**
     * Two ads with equal hash codes share one entry here, and the later cost time replaces the
     * earlier one.
     */
    public void reportLoadSuccess(AdItem2 listener, int errorCode, long costTime, T f) {
        requestTimes.put(f.hashCode(), costTime);
        LoadReporter.reportWithElapsed(errorCode, costTime, new ReportInfo().setAdType(listener).setAdPosId(posId));
    }

    @Override
    public void notifySuccess(T f, int errorCode) {
        handleAdFailure(f, errorCode);
    }

    /**
     * Passes the error code and message straight to the subclass's handleAdFailureWithReason.
     */
    @Override
    public void notifyError(T f, int errorCode, String msg) {
        handleAdFailureWithReason(f, errorCode, msg);
    }

    /**
     * Where the status code sits in the event depends on the ad's toString. For a prefixed ad it
     * is parameter 0 with a fixed message; otherwise parameters 1 and 2 give the code and message.
     * The result is sent with status 1, price -1 and no identifier.
     */
    public void handleAdEvent(T f, ADEvent adEvent) {
        Logger2.debug(decrypt_string.decrypt(new int[]{41968,189,163,180,187,208,178,145,131,149,189,149,148,153,145,132,159,130,208,159,158,177,148,145,128,132,149,130,188,159,145,148,182,145,153,156,149,148,202,208}) + f);
        Integer statusCode;
        String statusMessage;
        if (VersionGatedApi.isSpecialPrefixed(f.toString())) {
            statusCode = adEvent.getParam(0, Integer.class);
            statusMessage = decrypt_string.decrypt(new int[]{35086,96,97,81,124,107,111,125,97,96});
        } else {
            statusCode = adEvent.getParam(1, Integer.class);
            statusMessage = adEvent.getParam(2, String.class);
        }

        AdResult<T> result = new AdResult<T>();
        result.setAd(f);
        result.setStatus(1);
        result.setPrice(-1);
        result.setAdIdentifier(null);
        // Needs an entry from reportLoadSuccess for this ad; without one, get returns null and
        // unboxing it throws NullPointerException.
        int cost = (int) (System.currentTimeMillis() - requestTimes.get(f.hashCode()));
        result.setCostTime(cost);
        result.setErrorCode(statusCode);
        result.setErrorMessage(statusMessage);
        dispatcher.applyConfig(result);
    }

    @Override
    public void onResult(T f, AdItem current, List<AdItem> ads, AdItem next) {
        Logger2.debug(decrypt_string.decrypt(new int[]{30344,197,219,204,195,168,202,233,251,237,197,237,236,225,233,252,231,250,168,238,225,230,225,251,224,196,231,233,236,168,233,236,233,248,252,237,250,178,168}) + f + decrypt_string.decrypt(new int[]{14240,140,128,195,207,206,198,201,199,154,128}) + current + decrypt_string.decrypt(new int[]{50080,140,128,198,201,210,211,212,236,207,211,197,227,207,206,198,201,199,154,128})+ next);
        String reportId = buildRequestId();
        if (current != null) {
            this.adId = current.getAdId();
            current.setSelected(true);
            // Replaces the winner's adjusted price with a random fraction of its price; for
            // example, a price of 1000 yields 900 to 989 with the default bounds.
            current.setAdjustedPrice(applyRandomRatio(current.getPrice()));
            currentAd = current;
            ExposureReporter.cacheAdInfo(f, current, reportId, placement.getReportKey());
        }
        if (next != null) {
            if (current != null) {
                // The runner-up's source and adz id are passed on only when there is also a winner
                // to attach them to.
                ExposureReporter.putParams(current.getAdzId(), next.getSourceName(), next.getAdzId());
            }
            this.nextAd = next;
        }
        sendBatchReport(reportId, ads);
        onAdReady(f);
        notifyWinLoss(ads);
        isLoading = false;
        requestTimes.clear();
    }

    public abstract T createAd(AdItem item);

    public abstract void handleAdFailure(T f, int errorCode);

    public abstract void handleAdFailureWithReason(T f, int errorCode, String desc);

    /**
     * Version 441 or higher; subclasses can use this gate, as no caller is shown here.
     */
    public boolean supportsBidding() {
        return SdkVersion.getVersion() >= 441;
    }

    /**
     * On newer SDKs the ad must implement IBaseAd, or the cast throws. Otherwise the map holds
     * only the identifier, and it stays empty when getAdIdentifier returns null.
     */
    public final Map<String, Object> buildExtraInfo(T f) {
        Map<String, Object> adInfo;
        if (supportsExtraInfo()) {
            IBaseAd baseAd = (IBaseAd) f;
            adInfo = baseAd.getExtraInfo();
        } else {
            String adId = getAdIdentifier(f);
            adInfo = new HashMap<String, Object>();
            if (adId != null) {
                adInfo.put(decrypt_string.decrypt(new int[]{10717,175,184,172,168,184,174,169,130,180,185}), adId);
            }
        }
        return adInfo;
    }

    /**
     * A null ad is ignored; otherwise the exposure is recorded under the ad's hashCode and an
     * event is reported with the ad's simple class name.
     */
    public void reportAdExposure(T f, int eventName) {
        if (f == null) return;
        ExposureReporter.reportExposure(f.hashCode());
        Map<String, Object> map = new HashMap<String, Object>();
        String adClass = f.getClass().getSimpleName();
        map.put(decrypt_string.decrypt(new int[]{32307,82,87,82,67,71,86,65}), adClass);
        reportEvent(eventName, map);
    }

    public abstract String getAdIdentifier(T f);

    /**
     * Marks the dispatcher's status before reporting the duration since loadStartTime, which is
     * set in startLoad; like the other ad reports, it ignores a null ad.
     */
    public void reportAdComplete(T f, int eventName) {
        if (f == null) return;
        dispatcher.reportStatus(true);
        ExposureReporter.reportDuration(f.hashCode(), System.currentTimeMillis() - loadStartTime);
        Map<String, Object> map = new HashMap<String, Object>();
        String adClass = f.getClass().getSimpleName();
        map.put(decrypt_string.decrypt(new int[]{24605,124,121,124,109,105,120,111}), adClass);
        reportEvent(eventName, map);
    }

    public abstract void onAdReady(T f);

    /**
     * Records an impression under the ad's hashCode, then reports the event with the class name.
     */
    public void reportAdFailed(T f, int eventName) {
        if (f == null) return;
        ExposureReporter.reportImpression(f.hashCode());
        Map<String, Object> map = new HashMap<String, Object>();
        String adClass = f.getClass().getSimpleName();
        map.put(decrypt_string.decrypt(new int[]{39085,204,201,204,221,217,200,223}), adClass);
        reportEvent(eventName, map);
    }

    /**
     * Sends a status 3 result carrying the resolved price and identifier. Like handleAdEvent, it
     * needs a stored requestTimes entry for this ad.
     */
    public void reportAdAvailable(T f) {
        Logger2.debug(decrypt_string.decrypt(new int[]{37695,114,108,123,116,31,125,94,76,90,114,90,91,86,94,75,80,77,31,80,81,126,91,94,79,75,90,77,115,80,94,91,108,74,92,92,90,76,76,5,31}) + f);

        AdResult<T> result = new AdResult<T>();
        result.setAd(f);
        result.setStatus(3);
        result.setPrice(resolvePrice(f));
        result.setAdIdentifier(getAdIdentifier(f));
        int cost = (int) (System.currentTimeMillis() - requestTimes.get(f.hashCode()));
        result.setCostTime(cost);
        dispatcher.applyConfig(result);
    }

    /**
     * Records the close under the ad's hashCode, then reports the event with the class name.
     */
    public void reportAdClose(T f, int eventName) {
        if (f == null) return;
        ExposureReporter.reportClose(f.hashCode());
        Map<String, Object> map = new HashMap<String, Object>();
        String adClass = f.getClass().getSimpleName();
        map.put(decrypt_string.decrypt(new int[]{2131,50,55,50,35,39,54,33}), adClass);
        reportEvent(eventName, map);
    }

    /**
     * A non-bidding winner reports its own ECPM level; a bidding one goes through
     * resolveEcpmLevel, which uses the whitelist and the runner-up.
     */
    public String getECPMLevel() {
        // Returns null until a winner has been selected in onResult.
        if (currentAd == null) {
            return null;
        }
        if (!currentAd.isBidding()) {
            return String.valueOf(currentAd.getEcpmLevel());
        } else {
            return resolveEcpmLevel();
        }
    }

    /**
     * The win, loss and bid methods below have empty bodies in this class, so calling them here
     * has no effect.
     */
    public void sendWinNotification(int eCPM) {
        // do nothing
    }

    public void sendWinNotification(Map<String, Object> param) {
        // do nothing
    }

    public void sendLossNotification(int adnId, int eCPM, String lossReason) {
        // do nothing
    }

    public void sendLossNotification(Map<String, Object> param) {
        // do nothing
    }

    public void setBidECPM(int bidECPM) {
        // do nothing
    }

    /**
     * Non-null only after onResult has received a winner.
     */
    public String getAdId() {
        return adId;
    }

    /**
     * Refuses to start without a placement or while a load is pending. Otherwise it records the
     * start time, resets the previous result, builds a new dispatcher and marks the load as
     * running before starting it.
     */
    public void startLoad() {
        String TAG = decrypt_string.decrypt(new int[]{30318,35,61,42,37,78,44,15,29,11,35,11,10,7,15,26,1,28,78});
        if (placement == null) {
            Logger2.error(TAG, decrypt_string.decrypt(new int[]{34656,12,15,1,4,33,4,41,14,20,5,18,14,1,12,64,14,15,14,5,64,12,1,25,5,18,64,3,15,14,6,9,7}));
            return;
        }
        if (!isLoading) {
            loadStartTime = System.currentTimeMillis();
            EventReporter.report(1231006,
                    null);
            resetState();
            // The placement's priority flag chooses between PriorityCacheLoader and
            // SimpleCacheLoader; both get this class as the listener.
            dispatcher = placement.isPriorityLoad() ? new PriorityCacheLoader<T>(placement, this) : new SimpleCacheLoader<T>(placement, this);
            isLoading = true;
            Logger2.debug(decrypt_string.decrypt(new int[]{56172,33,63,40,39,76,46,13,31,9,33,9,8,5,13,24,3,30,76,0,3,13,8,45,8,37,2,24,9,30,2,13,0,76,1,9,8,5,13,24,5,3,2,76,5,8,86,76}) + placement.getPosId());
            adManager.setCompleted(false);
            // In restricted mode loading waits until the report2 event reporter reports, otherwise it
            // starts at once.
            if (SdkVersion.isRestricted()) {
                // The callback reads the dispatcher field when it fires, not when it is
                // registered.
                com.qq.e.comm.plugin.report2.EventReporter.getInstance().addListener(new com.qq.e.comm.plugin.report2.EventReporter.ReportListener() {
                    @Override
                    public void onReport() {
                        dispatcher.start();
                    }
                });
            } else {
                dispatcher.start();
            }
        } else {
            Logger2.error(TAG, decrypt_string.decrypt(new int[]{19815,11,8,6,3,38,3,46,9,19,2,21,9,6,11,71,10,2,3,14,6,19,8,21,71,11,6,20,19,71,11,8,6,3,14,9,0,71,9,8,19,71,1,14,9,14,20,15}));
        }
    }

    /**
     * Callbacks for the ad lifecycle, with each of start, success, failure and close in an
     * event-carrying form and a plain form, plus onDestroy.
     */
    public interface AdEventListener {
        void onStartEvent(ADEvent event);

        void onStart();

        void onSuccessEvent(ADEvent event);

        void onSuccess();

        void onFailureEvent(ADEvent event);

        void onFailure();

        void onCloseEvent(ADEvent event);

        void onClose();

        void onDestroy();
    }
}
