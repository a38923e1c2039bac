/*
 * Keeps one process-wide table that maps model classes to the JsonConverter that reads and writes
 * each of them, so code holding only a ParsableModel subclass can find its converter. The table is
 * a static HashMap filled during class initialization. The static block first puts the directly
 * listed pairs, then calls registerHolders, which hands off to the registrar groups in a fixed
 * order. getHolder matches the exact Class object, and converters such as IntFieldsHolder cast the
 * model they receive to the one concrete type they handle, so each key and its converter must
 * agree.
 */
package com.kwad.sdk.core.json.adapter;

import com.ksad.annotation.invoker.ForInvoker;
import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.commercial.model.SDKInitMsg;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.commercial.model.WebViewCommercialMsg;
import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.commercial.params.CommercialEventModel;
import com.kwad.sdk.commercial.report.CommercialLogModel;
import com.kwad.sdk.context.card.AdCardInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.imageloader.ImageLoaderInfo;
import com.kwad.sdk.core.network.AdResultData2;
import com.kwad.sdk.core.network.NetworkInfo2;
import com.kwad.sdk.core.page.PageInfo2;
import com.kwad.sdk.core.report.ReportModel;
import com.kwad.sdk.core.request.model.AdRequestModel;
import com.kwad.sdk.core.request.model.AdRequestModel2;
import com.kwad.sdk.core.request.model.RequestStatusModel;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.core.response.base.ParsableModel;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.core.response.model.FeedSlideConf;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.core.threads.ThreadConfig;
import com.kwad.sdk.core.threads.ThreadStrategy;
import com.kwad.sdk.downloadinfo.HybridCacheModel;
import com.kwad.sdk.downloadinfo.HybridPackageInfo;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.index.IndexTriple;

import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static. The table is built once, when the class is first initialized. The JVM
 * runs that step under its class-initialization lock, so entries put during it are visible to
 * every thread that later reads the map.
 */
public final class HolderRegistry {
    /**
     * Keys are bounded by ParsableModel at compile time, and each value is the converter for that
     * exact class. The field is public and mutable, so any code can add or replace entries after
     * initialization. A put for a class that is already present replaces the earlier converter
     * rather than adding a second one.
     */
    public static Map<Class<? extends ParsableModel>, JsonConverter> holdersByClass = new HashMap<>();

    static {
        // The 133 direct entries below all have distinct keys, so their order does not change the
        // final table. Nested classes are separate keys: AdProductInfo.SpikeInfo here and
        // AdProductInfo further down each get their own converter, and a lookup for one never
        // returns the other's.
        holdersByClass.put(AdProductInfo.SpikeInfo.class, new SpikeInfoJsonParser());
        // AdRequestModel2 and AdRequestModel, registered further down, are different classes with
        // different converters. PageInfo and PageInfo2 are likewise two separate keys.
        holdersByClass.put(AdRequestModel2.class, new AdRequestJsonParser());
        holdersByClass.put(AdMatrixInfo.CycleAggregateInfo.class, new CycleAggregateInfoJsonParser());
        holdersByClass.put(AdMatrixInfo.AdInteractionInfo.class, new InteractionInfoParser());
        holdersByClass.put(AdMatrixInfo.BottomBannerInfo.class, new BottomBannerInfoParser());
        holdersByClass.put(AdResultData2.class, new AdResultJsonConverter());
        holdersByClass.put(WebCloseStatus.class, new WebCloseStatusJsonParser());
        holdersByClass.put(AdMatrixInfo.ActivityMiddlePageInfo.class, new AdMatrixMiddlePageHolder());
        holdersByClass.put(AdStyleInfo.PlayDetailInfo.class, new PlayDetailHolder());
        holdersByClass.put(ImageLoaderInfo.class, new ImageLoaderInfoParser());
        holdersByClass.put(AdStyleInfo.PlayDetailInfo.PatchAdInfo.class, new PatchAdInfoConverter());
        holdersByClass.put(VideoPlayerStatus.class, new VideoPlayerStatusJsonParser());
        holdersByClass.put(PageInfo.class, new PageInfoParser());
        holdersByClass.put(AdMatrixInfo.RewardVideoTaskInfo.class, new RewardVideoTaskInfoConverter());
        holdersByClass.put(AdStyleInfo.PlayEndInfo.AdWebCardInfo.class, new AdWebCardInfoJsonParser());
        holdersByClass.put(HybridLoadMsg.class, new HybridLoadMsgParser());
        holdersByClass.put(AdInfo.MaterialSize.class, new MaterialSizeJsonParser());
        holdersByClass.put(AdInfo.AdInsertScreenInfo.class, new InsertScreenInfoParser());
        holdersByClass.put(AdMatrixInfo.SplashActionBarInfo.class, new SplashActionBarInfoJsonParser());
        holdersByClass.put(AdMatrixInfo.MerchantLiveReservationInfo.class, new MerchantLiveReservationInfoParser());
        holdersByClass.put(AdInfo.AdStyleConfInfo.class, new AdStyleConfInfoParser());
        holdersByClass.put(WebViewCommercialMsg.class, new WebViewCommercialMsgParser());
        holdersByClass.put(AdInfo.NativeAdShakeInfo.class, new NativeAdShakeInfoParser());
        holdersByClass.put(AdInfo.AdMaterialInfo.class, new AdMaterialInfoConverter());
        holdersByClass.put(AdGlobalConfigInfo.NeoScanAggregationSceneInfo.class, new NeoScanSceneInfoConverter());
        holdersByClass.put(AdMatrixInfo.SplashEndCardTKInfo.class, new SplashEndCardTKInfoJsonParser());
        holdersByClass.put(AdStyleInfo.ExposeTagInfo.class, new ExposeTagInfoJsonParser());
        holdersByClass.put(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo.class, new DetailTopToolBarInfoJsonParser());
        holdersByClass.put(AdInfo.FullScreenVideoInfo.class, new FullScreenVideoInfoJsonParser());
        holdersByClass.put(AdMatrixInfo.Styles.class, new StylesParser());
        holdersByClass.put(AdMatrixInfo.MatrixTag.class, new MatrixTagJsonParser());
        holdersByClass.put(AdMatrixInfo.RewardWebTaskCloseInfo.class, new RewardWebTaskCloseInfoConverter());
        holdersByClass.put(AdInfo.DownloadSafeInfo.class, new DownloadSafeInfoConverter());
        // IndexTriple maps to IntFieldsHolder, shown in this document, which reads and writes the
        // firstIndex, secondIndex and thirdIndex ints.
        holdersByClass.put(IndexTriple.class, new IntFieldsHolder());
        holdersByClass.put(AdStatusInfo.class, new AdStatusInfoConverter());
        holdersByClass.put(PageInfo2.class, new PageInfoJsonParser());
        holdersByClass.put(NetworkInfo2.class, new NetworkInfoConverter());
        holdersByClass.put(PhotoInfo.BaseInfo.class, new PhotoInfoJsonParser());
        holdersByClass.put(ThreadConfig.class, new ThreadConfigJsonParser());
        holdersByClass.put(AdMatrixInfo.AdDataV2.class, new AdMatrixInfoJsonConverter());
        holdersByClass.put(CommercialEventModel.class, new CommercialInfoJsonParser2());
        holdersByClass.put(PhotoInfo.VideoInfo.class, new VideoInfoJsonParser());
        holdersByClass.put(AdTemplate.class, new AdTemplateConverter());
        holdersByClass.put(AdLabelImpl.class, new AdLabelParser());
        holdersByClass.put(CommercialInfo.class, new CommercialInfoJsonParser());
        holdersByClass.put(AdMatrixInfo.TemplateData.class, new TemplateDataJsonParser());
        holdersByClass.put(AdMatrixInfo.ActionBarInfoNew.class, new ActionBarInfoNewJsonAdapter());
        holdersByClass.put(AdInfo.AdConversionInfo.DeeplinkItemInfo.class, new DeeplinkItemInfoJsonParser());
        holdersByClass.put(AdCardInfo.class, new AdCardListParser());
        holdersByClass.put(AdInfo.AdSplashInfo.class, new AdSplashInfoConverter());
        holdersByClass.put(AdMatrixInfo.NeoVideoInfo.class, new NeoVideoInfoConverter());
        holdersByClass.put(AdMatrixInfo.RotateInfo.class, new RotateInfoConverter());
        holdersByClass.put(AdStyleInfo.PlayDetailInfo.ActionBarInfo.class, new ActionBarInfoJson());
        holdersByClass.put(StatusInfo.SplashAdInfo.class, new SplashAdInfoJsonParser());
        holdersByClass.put(AdMatrixInfo.SplashPlayCardTKInfo.class, new SplashPlayCardTKInfoParser());
        // Registering AdInfo does not cover its nested types. AdInfo.AdBaseInfo,
        // AdInfo.AdConversionInfo and the other nested AdInfo classes each need their own line,
        // and a nested class without one gets null from getHolder.
        holdersByClass.put(AdInfo.class, new AdInfoJsonParser());
        holdersByClass.put(AdStyleInfo.AdBrowseInfo.class, new AdBrowseInfoParser());
        holdersByClass.put(AdMatrixInfo.RotateDegreeInfo.class, new RotateDegreeInfoConverter());
        holdersByClass.put(AdInfo.UnDownloadRegionConf.class, new UnDownloadRegionConfJsonParser());
        holdersByClass.put(AdInfo.AdShowVideoH5Info.class, new AdShowVideoH5InfoConverter());
        holdersByClass.put(AdInfo.CallBackStrategyInfo.class, new CallBackStrategyParser());
        holdersByClass.put(AdMatrixInfo.AggregationCardInfo.class, new AggregationCardInfoParser());
        holdersByClass.put(AdInfo.AdPreloadInfo.class, new AdPreloadInfoConverter());
        holdersByClass.put(AdMatrixInfo.ShakeInfo.class, new ShakeInfoJsonParser());
        holdersByClass.put(CommercialLogModel.class, new DownloadInfoJsonParser());
        holdersByClass.put(AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo.class, new LiveReservationPlayEndInfoParser());
        holdersByClass.put(RequestStatusModel.class, new ThirdPartyInfoJsonParser());
        holdersByClass.put(StatusInfo.NativeAdRequestInfo.class, new NativeAdRequestInfoParser());
        // BaseMatrixTemplate and MatrixTemplate have separate entries. Lookup is by exact class,
        // so an instance of one never picks up the other's converter, even if the two classes are
        // related by inheritance.
        holdersByClass.put(AdMatrixInfo.BaseMatrixTemplate.class, new MatrixTemplateJsonParser2());
        holdersByClass.put(AdInfo.AdMaterialInfo.MaterialFeature.class, new MaterialFeatureJsonParser());
        holdersByClass.put(AdMatrixInfo.class, new AdMatrixInfoConverter());
        holdersByClass.put(AdRequestModel.class, new RequestModelParser());
        holdersByClass.put(AdMatrixInfo.FullScreenInfo.class, new FullScreenInfoJsonParser());
        holdersByClass.put(NativeAdExtraDataImpl.class, new NativeAdExtraDataParser());
        holdersByClass.put(HttpDnsInfo.IpInfo.class, new IpInfoParser());
        holdersByClass.put(AdInfo.AdRewardInfo.class, new AdRewardInfoConverter());
        holdersByClass.put(TemplateConfig.class, new TemplateConfigJsonParser());
        holdersByClass.put(ABParams.class, new ABParamsConverter());
        holdersByClass.put(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo.class, new EndTopToolBarInfoJson());
        holdersByClass.put(AdInfo.AdTrackInfo.class, new AdTrackInfoParser());
        holdersByClass.put(AdStyleInfo.PlayDetailInfo.WidgetAdInfo.class, new WidgetAdInfoParser());
        holdersByClass.put(AdMatrixInfo.DownloadTexts.class, new DownloadTextsJson());
        holdersByClass.put(AdCardInfo.AdCardItemInfo.class, new TextPairInfoParser());
        holdersByClass.put(AdInfo.AdFeedInfo.class, new AdFeedInfoConverter());
        holdersByClass.put(StatusInfo.NativeAdStyleControl.class, new NativeAdStyleControlParser());
        holdersByClass.put(AdStyleInfo.PlayEndInfo.class, new PlayEndHolder());
        holdersByClass.put(HybridCacheModel.class, new SceneInfoParser());
        holdersByClass.put(AdMatrixInfo.FeedInfo.class, new FeedInfoJsonParser());
        holdersByClass.put(AdStyleInfo.PlayDetailInfo.PatchEcInfo.class, new PatchEcInfoConverter());
        holdersByClass.put(AdStyleInfo.PlayDetailInfo.DetailCommonInfo.class, new DetailCommonInfoJsonParser());
        holdersByClass.put(AdInfo.NativeAdInfo.class, new NativeAdInfoParser());
        holdersByClass.put(AdStyleInfo.PlayDetailInfo.DrawAdInfo.class, new DrawAdInfoJson());
        holdersByClass.put(CouponInfo.class, new CouponInfoJsonParser());
        holdersByClass.put(AdMatrixInfo.RewardVideoInteractInfo.class, new RewardVideoInteractInfoParser());
        holdersByClass.put(AdMatrixInfo.InterstitialCardInfo.class, new InterstitialCardInfoCodec());
        holdersByClass.put(SplashExtraDataImpl.class, new SplashExtraDataParser());
        holdersByClass.put(AdInfo.UnDownloadConf.class, new UnDownloadConfJsonParser());
        holdersByClass.put(AdMatrixInfo.PreLandingPageTKInfo.class, new PreLandingPageTkParser());
        holdersByClass.put(AdMatrixInfo.SplashInfo.class, new SplashInfoParser());
        holdersByClass.put(AdMatrixInfo.InstalledActivateInfo.class, new InstalledActivateInfoJsonParser());
        holdersByClass.put(AdStyleInfo.FeedAdInfo.class, new FeedAdInfoJsonParser());
        holdersByClass.put(FeedSlideConf.class, new FeedSlideConfJsonParser());
        // StatusInfo is keyed apart from its nested SplashAdInfo, NativeAdRequestInfo,
        // NativeAdStyleControl and SplashStyleControl classes, each registered on its own line.
        holdersByClass.put(StatusInfo.class, new StatusInfoParser());
        holdersByClass.put(AdStyleInfo.class, new AdStyleInfoParser());
        holdersByClass.put(AdProductInfo.class, new AdProductInfoConverter());
        holdersByClass.put(AdVideoPreCacheConfig.class, new AdVideoPreCacheConfigJsonParser());
        holdersByClass.put(ReportModel.class, new ReportInfoJson());
        holdersByClass.put(AdInfo.CutRuleInfo.class, new CutRuleInfoJsonParser());
        holdersByClass.put(HttpDnsInfo.class, new HttpDnsInfoParser());
        holdersByClass.put(AdInfo.AdAggregateInfo.class, new AdAggregateInfoJsonParser());
        holdersByClass.put(AdMatrixInfo.EndCardInfo.class, new EndCardInfoJson());
        holdersByClass.put(WebViewLoadMsg.class, new WebViewLoadMsgParser());
        holdersByClass.put(AdMatrixInfo.StyleInfo.class, new StyleInfoParser());
        holdersByClass.put(AdInfo.SmallAppJumpInfo.class, new SmallAppJumpInfoJsonParser());
        holdersByClass.put(HybridPackageInfo.class, new ApkInfoParser());
        holdersByClass.put(PhotoInfo.class, new PhotoInfoHolder());
        holdersByClass.put(AdInfo.ComplianceInfo.class, new ComplianceInfoConverter());
        holdersByClass.put(AdMatrixInfo.MatrixTemplate.class, new MatrixTemplateJsonParser());
        holdersByClass.put(StatusInfo.SplashStyleControl.class, new SplashStyleControlParser());
        holdersByClass.put(AdInfo.AdvertiserInfo.class, new AdvertiserInfoParser());
        holdersByClass.put(AdGlobalConfigInfo.class, new AdGlobalConfigInfoConverter());
        holdersByClass.put(AdInfo.H5Config.class, new H5ConfigJsonAdapter());
        holdersByClass.put(TKAdLiveShopItemInfo.class, new ShopItemInfoParser());
        holdersByClass.put(AdMatrixInfo.SplashSlideInfo.class, new SplashSlideInfoParser());
        holdersByClass.put(AdStyleInfo.ExtraDisplayInfo.class, new ExtraDisplayInfoJsonParser());
        holdersByClass.put(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo.class, new DetailWebCardInfoJsonParser());
        holdersByClass.put(AdInfo.AdConversionInfo.class, new AdConversionInfoConverter());
        holdersByClass.put(AdInfo.AdBaseInfo.class, new AdBaseInfoConverter());
        holdersByClass.put(ThreadStrategy.class, new ThreadStrategyJsonParser());
        holdersByClass.put(AdInfo.PlayableStyleInfo.class, new PlayableStyleParser());
        holdersByClass.put(URLPackage.class, new UrlPackageJsonParser());
        holdersByClass.put(SceneImpl.class, new SceneJsonParser());
        holdersByClass.put(SDKInitMsg.class, new SDKInitMsgConverter());
        // This call runs last, after every direct put, so a registrar group that puts a class
        // already listed above replaces that entry. An exception thrown here aborts class
        // initialization: the first use fails with ExceptionInInitializerError and later uses with
        // NoClassDefFoundError.
        registerHolders();
    }

    // Calls every holder group registered for the "registerHolder" invoker.
    @ForInvoker(methodId = "registerHolder")
    private static void registerHolders() {
        // The fourteen groups run one after another in the order listed. They share
        // holdersByClass, so if two groups put the same class, the group called later wins.
        CoreHolderRegistrar.registerHolders();
        CommonHolderRegistrar.registerHolders();
        ModelHolderRegistrar.registerHolders();
        RewardHolderRegistry.registerRewardHolders();
        ComponentHolderRegistrar.registerHolders();
        ExtensionHolderRegistrar.registerHolders();
        FeatureHolderRegistrar.registerHolders();
        WebHolderRegistry.registerWebHolders();
        CouponConfigHolderRegistrar.registerCouponConfigHolders();
        PluginHolderRegistrar.registerHolders();
        ServiceHolderRegistrar.registerHolders();
        ReportHolderRegistrar.registerReportHolders();
        WebViewHolderRegistrar.registerWebViewHolders();
        RangerHolderRegistrar.registerRangerHolders();
    }

    /**
     * Returns the live map itself rather than a copy, so any change made through it is seen by
     * getHolder and by every other caller.
     */
    public static Map<Class<? extends ParsableModel>, JsonConverter> getHolders() {
        return holdersByClass;
    }

    /**
     * Uses HashMap.get on the exact Class object, so it returns null for any class without an
     * entry, including a subclass of a registered class. Callers need to check for null before
     * using the result.
     */
    public static JsonConverter getHolder(Class<? extends ParsableModel> parsableModelClass) {
        return holdersByClass.get(parsableModelClass);
    }
}
