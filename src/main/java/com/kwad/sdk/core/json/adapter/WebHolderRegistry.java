/*
 * Registers seventy-nine web view, JavaScript bridge, media and SDK report model classes in the
 * same table that RewardHolderRegistry fills, each keyed by its Class object and paired with a
 * newly built converter. HolderRegistry is named by the InvokeBy annotation as the caller through
 * the registerHolder method id, so these entries appear only when that registration runs. Many
 * keys are nested classes that share a simple name with another key, and many converters have
 * near-identical names, so any change must match the fully qualified key to the intended
 * converter.
 */
package com.kwad.sdk.core.json.adapter;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.frequency.ShowFrequency;
import com.kwad.components.core.media.MediaStatsData;
import com.kwad.components.core.page.error.PageErrorModel;
import com.kwad.components.core.video.stats.VideoStats;
import com.kwad.components.core.webview.bridge.JsCallbackParams;
import com.kwad.components.core.webview.bridge.WebViewParams;
import com.kwad.components.core.webview.bridge.model.DownloadStatus;
import com.kwad.components.core.webview.bridge.model.JsBridgeParams;
import com.kwad.components.core.webview.jshandler.ErrorResultHandler;
import com.kwad.components.core.webview.jshandler.PlayStateHandler;
import com.kwad.components.core.webview.card.handler.ToggleHandler;
import com.kwad.components.core.webview.card.model.ActionInfo;
import com.kwad.components.core.webview.card.model.CounterState;
import com.kwad.components.core.webview.card.model.DisplayState;
import com.kwad.components.core.webview.card.model.JsDataParam;
import com.kwad.components.core.webview.card.model.RewardTimeInfo;
import com.kwad.components.core.webview.card.model.ViewState;
import com.kwad.components.core.webview.card.model.WebErrorInfo;
import com.kwad.components.core.webview.card.model.WebPageStatus;
import com.kwad.components.core.webview.card.model.WebViewBaseInfo;
import com.kwad.components.core.webview.card.model.WebViewCallParams;
import com.kwad.components.core.webview.card.model.WebViewCode;
import com.kwad.components.core.webview.card.model.WebViewConfig;
import com.kwad.components.core.webview.card.model.WebViewConfigData;
import com.kwad.components.core.webview.card.model.WebViewDisplayParams;
import com.kwad.components.core.webview.card.model.WebViewExtraInfo;
import com.kwad.components.core.webview.card.model.WebViewInfo;
import com.kwad.components.core.webview.card.model.WebViewMessage;
import com.kwad.components.core.webview.card.model.WebViewPageInfo;
import com.kwad.components.core.webview.card.model.WebViewPageState;
import com.kwad.components.core.webview.card.model.WebViewSizeInfo;
import com.kwad.components.core.webview.card.model.WebViewState;
import com.kwad.components.core.webview.card.model.WebViewStatus;
import com.kwad.components.core.webview.card.model.WebViewTemplateParams;
import com.kwad.components.core.webview.card.model.WebViewTextModel;
import com.kwad.components.core.webview.jshandler.AdInfoJsHandler;
import com.kwad.components.core.webview.jshandler.AppInfoJsHandler;
import com.kwad.components.core.webview.jshandler.AppInfoResultHandler;
import com.kwad.components.core.webview.jshandler.CallArgsHandler;
import com.kwad.components.core.webview.jshandler.ContentDataHandler;
import com.kwad.components.core.webview.jshandler.CounterHandler;
import com.kwad.components.core.webview.jshandler.CreativeHandler;
import com.kwad.components.core.webview.jshandler.CreativeIdHandler;
import com.kwad.components.core.webview.jshandler.DeviceAppHandler;
import com.kwad.components.core.webview.jshandler.DownloadProgressHandler;
import com.kwad.components.core.webview.jshandler.FormDataHandler;
import com.kwad.components.core.webview.jshandler.JsCallHandler;
import com.kwad.components.core.webview.jshandler.JsCallbackResultHandler;
import com.kwad.components.core.webview.jshandler.JsCodeHandler;
import com.kwad.components.core.webview.jshandler.JsDataHandler;
import com.kwad.components.core.webview.jshandler.JsParamsHandler;
import com.kwad.components.core.webview.jshandler.JsResultHandler;
import com.kwad.components.core.webview.jshandler.JsStatusHandler;
import com.kwad.components.core.webview.jshandler.KeyValueHandler;
import com.kwad.components.core.webview.jshandler.LiveStatusHandler;
import com.kwad.components.core.webview.jshandler.LiveWatchingHandler;
import com.kwad.components.core.webview.jshandler.LoadTypeHandler;
import com.kwad.components.core.webview.jshandler.PackageHandler;
import com.kwad.components.core.webview.jshandler.PackageInfoHandler;
import com.kwad.components.core.webview.jshandler.StatusHandler;
import com.kwad.components.core.webview.jshandler.StringDataHandler;
import com.kwad.components.core.webview.jshandler.VisibilityHandler;
import com.kwad.components.core.webview.jshandler.WebAuHandler;
import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener;
import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener;
import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.components.core.webview.jshandler.WebMessageHandler;
import com.kwad.sdk.stats.event.model.EventStatInfo;
import com.kwad.sdk.report.RemoteConfig;
import com.kwad.sdk.usage.config.VersionInfo;
import com.kwad.sdk.report.UsageBatch;
import com.kwad.sdk.report.UsageRecord;

public final class WebHolderRegistry {
    @InvokeBy(invokerClass = HolderRegistry.class, methodId = "registerHolder")
    public static void registerWebHolders() {
        // The key is the nested PlayStateData class, not PlayStateHandler itself; every nested key
        // in this list works the same way.
        HolderRegistry.getHolders().put(PlayStateHandler.PlayStateData.class, new WebCardStyleHolder());
        HolderRegistry.getHolders().put(MediaStatsData.class, new MediaStatsJsonConverter());
        // ErrorResultHandler.JsResult is distinct from AppInfoJsHandler.JsResult further down;
        // they go to WebViewResultParser and JsResultJsonParser respectively.
        HolderRegistry.getHolders().put(ErrorResultHandler.JsResult.class, new WebViewResultParser());
        HolderRegistry.getHolders().put(WebViewTextModel.class, new WebViewTextHolder());
        // JsResultHandler.JsResultInfo maps to JsResultJsonParser2, not to JsResultJsonParser,
        // which belongs to AppInfoJsHandler.JsResult.
        HolderRegistry.getHolders().put(JsResultHandler.JsResultInfo.class, new JsResultJsonParser2());
        HolderRegistry.getHolders().put(JsParamsHandler.JsHandlerParams.class, new JsHandlerJsonParser());
        HolderRegistry.getHolders().put(WebAuHandler.WebAuInfo.class, new WebAuInfoJsonParser());
        HolderRegistry.getHolders().put(JsCodeHandler.JsCodeInfo.class, new JsCodeInfoParser());
        // VideoStats contributes two keys, VideoPlayInfo here and VideoResult later, each with its
        // own converter.
        HolderRegistry.getHolders().put(VideoStats.VideoPlayInfo.class, new VideoPlayInfoJsonParser());
        HolderRegistry.getHolders().put(WebViewCode.class, new WebViewCodeParser());
        HolderRegistry.getHolders().put(WebViewSizeInfo.class, new WebViewSizeParser());
        HolderRegistry.getHolders().put(DisplayState.class, new DisplayStateJsonParser());
        // AppInfoResultHandler.AppInfoResult uses AppInfoJsonParser, while
        // AppInfoJsHandler.AppInfo uses AppInfoJsonParser2; keep each suffix matched to its key.
        HolderRegistry.getHolders().put(AppInfoResultHandler.AppInfoResult.class, new AppInfoJsonParser());
        HolderRegistry.getHolders().put(DownloadStatus.class, new DownloadStatusJson());
        HolderRegistry.getHolders().put(AdInfoJsHandler.AdJsHandlerInfo.class, new PlayableExtraDataHolder());
        // ViewState takes ViewStateJsonParser; the similarly named WebViewState takes
        // ViewStateJsonParser2.
        HolderRegistry.getHolders().put(ViewState.class, new ViewStateJsonParser());
        // CounterHandler has two nested keys, CounterInfo here and TextInfo below, and neither is
        // the separate CounterState class.
        HolderRegistry.getHolders().put(CounterHandler.CounterInfo.class, new CountersJsonAdapter());
        HolderRegistry.getHolders().put(PageErrorModel.class, new PageErrorHolder());
        HolderRegistry.getHolders().put(JsBridgeParams.class, new WebViewModelParser());
        HolderRegistry.getHolders().put(AppInfoJsHandler.AppInfo.class, new AppInfoJsonParser2());
        // The live shop listener registers its nested item class; the live message listener below
        // registers both its list class and the list's inner item class, each as a separate key.
        HolderRegistry.getHolders().put(WebCardRegisterLiveShopListener.AdLiveItemShopInfo.class, new LiveShopItemParser());
        HolderRegistry.getHolders().put(EventStatInfo.class, new EventStatInfoJsonParser());
        HolderRegistry.getHolders().put(VideoStats.VideoResult.class, new VideoResultJsonParser());
        HolderRegistry.getHolders().put(CounterHandler.TextInfo.class, new TextValueJsonAdapter());
        HolderRegistry.getHolders().put(CallArgsHandler.WebViewCallArgs.class, new TypeInfoParser());
        HolderRegistry.getHolders().put(JsStatusHandler.WebJsStatus.class, new WebJsStatusJsonParser());
        HolderRegistry.getHolders().put(FormDataHandler.FormDataInfo.class, new DataHolderJsonAdapter());
        // Not every key is a web view model: VersionInfo, UsageRecord, UsageBatch and RemoteConfig
        // from the SDK report and usage packages are registered here too.
        HolderRegistry.getHolders().put(VersionInfo.class, new SdkInfoJsonParser());
        HolderRegistry.getHolders().put(AppInfoJsHandler.JsResult.class, new JsResultJsonParser());
        HolderRegistry.getHolders().put(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo.class, new AdLiveMessageItemInfoHolder());
        HolderRegistry.getHolders().put(JsCallbackParams.class, new CallbackParamsParser());
        HolderRegistry.getHolders().put(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.class, new AdLiveMessageInfoListHolder());
        HolderRegistry.getHolders().put(ShowFrequency.class, new ComponentInfoConverter());
        HolderRegistry.getHolders().put(ActionInfo.class, new ActionInfoJsonParser());
        // JsDataHandler also has two keys: JsDownloadProgress here and JsDataInfo near the end.
        HolderRegistry.getHolders().put(JsDataHandler.JsDownloadProgress.class, new JsDownloadProgressParser());
        HolderRegistry.getHolders().put(ContentDataHandler.ContentDataInfo.class, new ContentDataJsonAdapter());
        HolderRegistry.getHolders().put(JsCallHandler.JsCallResult.class, new JsCallResultParser());
        HolderRegistry.getHolders().put(WebPageStatus.class, new WebPageStatusJsonParser());
        HolderRegistry.getHolders().put(CreativeHandler.CreativeInfo.class, new WebViewCreativeJsonParser());
        HolderRegistry.getHolders().put(WebViewDisplayParams.class, new WebViewDisplayJsonParser());
        HolderRegistry.getHolders().put(DeviceAppHandler.DeviceAppInfo.class, new WebAppInfoParser());
        // VideoPosition and its nested KSAdJSCornerModel are separate keys; the corner model maps
        // to VideoPositionHolder, not to VideoPositionJsonParser.
        HolderRegistry.getHolders().put(WebCardVideoPositionHandler.VideoPosition.class, new VideoPositionJsonParser());
        HolderRegistry.getHolders().put(WebViewState.class, new ViewStateJsonParser2());
        // WebViewConfigData uses WebViewConfigParser, whereas WebViewConfig itself uses
        // WebViewJsonParser.
        HolderRegistry.getHolders().put(WebViewConfigData.class, new WebViewConfigParser());
        HolderRegistry.getHolders().put(LiveStatusHandler.LiveStatusInfo.class, new LiveStyleJsonAdapter());
        // StatusHandler.StatusResult is a different class from the StatusJsHandler.StatusResult
        // key in RewardHolderRegistry.
        HolderRegistry.getHolders().put(StatusHandler.StatusResult.class, new StatusResultParser());
        // WebViewCallParams maps to WebViewParamsJsonParser, and the bridge's WebViewParams to
        // WebViewParamsJsonConverter.
        HolderRegistry.getHolders().put(WebViewCallParams.class, new WebViewParamsJsonParser());
        HolderRegistry.getHolders().put(KeyValueHandler.KeyValueInfo.class, new KeyValueInfoParser());
        HolderRegistry.getHolders().put(RewardTimeInfo.class, new RewardTimeJsonAdapter());
        // Two PackageInfo classes, from PackageHandler and PackageInfoHandler, take
        // PackageInfoParser and PackageInfoParser2 respectively.
        HolderRegistry.getHolders().put(PackageHandler.PackageInfo.class, new PackageInfoParser());
        HolderRegistry.getHolders().put(PackageInfoHandler.PackageInfo.class, new PackageInfoParser2());
        // DownloadProgressHandler contributes DownloadProgressParams here and AppInfoParams
        // further down.
        HolderRegistry.getHolders().put(DownloadProgressHandler.DownloadProgressParams.class, new DownloadProgressParamsJsonParser());
        HolderRegistry.getHolders().put(WebViewTemplateParams.class, new WebViewTemplateJsonParser());
        // UsageRecord maps to SdkInfoJson, which is distinct from the SdkInfoJsonParser used for
        // VersionInfo.
        HolderRegistry.getHolders().put(UsageRecord.class, new SdkInfoJson());
        HolderRegistry.getHolders().put(LoadTypeHandler.LoadTypeInfo.class, new LoadTypeJsonAdapter());
        // Three web view info classes use three converters: WebViewInfo to WebViewInfoJsonParser,
        // WebViewBaseInfo to WebViewInfoConverter and WebViewExtraInfo to WebViewInfoParser.
        HolderRegistry.getHolders().put(WebViewInfo.class, new WebViewInfoJsonParser());
        HolderRegistry.getHolders().put(UsageBatch.class, new ItemListJson());
        HolderRegistry.getHolders().put(WebMessageHandler.WebMessage.class, new WebMessageParser());
        HolderRegistry.getHolders().put(WebViewPageInfo.class, new WebViewPageInfoJsonConverter());
        // WebViewPageState uses WebViewStateHolder and WebViewStatus uses WebViewStateJsonParser;
        // neither shares a converter with WebViewState.
        HolderRegistry.getHolders().put(WebViewPageState.class, new WebViewStateHolder());
        HolderRegistry.getHolders().put(LiveWatchingHandler.LiveWatchingInfo.class, new LiveWatchingInfoParser());
        HolderRegistry.getHolders().put(ToggleHandler.ToggleState.class, new ToggleStateJsonParser());
        HolderRegistry.getHolders().put(WebViewStatus.class, new WebViewStateJsonParser());
        HolderRegistry.getHolders().put(JsDataHandler.JsDataInfo.class, new JsDataInfoParser());
        HolderRegistry.getHolders().put(JsDataParam.class, new JsDataParamParser());
        HolderRegistry.getHolders().put(WebViewParams.class, new WebViewParamsJsonConverter());
        HolderRegistry.getHolders().put(CreativeIdHandler.CreativeIdInfo.class, new CreativeIdJsonAdapter());
        HolderRegistry.getHolders().put(WebViewBaseInfo.class, new WebViewInfoConverter());
        HolderRegistry.getHolders().put(WebErrorInfo.class, new WebErrorInfoJsonParser());
        HolderRegistry.getHolders().put(StringDataHandler.StringDataInfo.class, new StringDataJsonAdapter());
        HolderRegistry.getHolders().put(VisibilityHandler.ViewVisibilityParams.class, new VisibilityParamsCodec());
        HolderRegistry.getHolders().put(CounterState.class, new CounterStateJsonParser());
        HolderRegistry.getHolders().put(WebViewConfig.class, new WebViewJsonParser());
        HolderRegistry.getHolders().put(JsCallbackResultHandler.JsHandlerResult.class, new JsHandlerResultJsonParser());
        HolderRegistry.getHolders().put(RemoteConfig.class, new ExtraInfoJsonParser());
        HolderRegistry.getHolders().put(DownloadProgressHandler.AppInfoParams.class, new AppInfoParamsJsonParser());
        HolderRegistry.getHolders().put(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel.class, new VideoPositionHolder());
        HolderRegistry.getHolders().put(WebViewMessage.class, new WebViewMessageJsonParser());
        // Nothing here derives a converter from a model class, so each newly converted model needs
        // its own put in this method.
        HolderRegistry.getHolders().put(WebViewExtraInfo.class, new WebViewInfoParser());
    }
}
