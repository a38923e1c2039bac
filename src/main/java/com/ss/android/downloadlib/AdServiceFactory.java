/*
 * Starts ad-linked app downloads and opens app-market links through one lazily created singleton
 * that owns a shared DownloadSdk. A download request first asks DownloadModelManager whether a
 * model or ad info is already registered under the id. Known ids are re-bound through
 * downloadById. New ones are started on DownloadSdk and then either bound at once or held behind a
 * confirmation dialog, depending on a settings flag, the caller's auto-start flag and a compliance
 * check. Market URIs go through openUri, which registers the model, controller and event config
 * with DownloadModelManager, then tries a deep link or launches the market and logs the outcome.
 * Null or placeholder configs are replaced by defaults from createDefaultEventConfig and
 * createDefaultController.
 */
package com.ss.android.downloadlib;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.download.EmptyDownloadController;
import com.ss.android.download.api.download.EmptyDownloadEventConfig;
import com.ss.android.download.api.model.dialog.DialogActionListener;
import com.ss.android.download.api.model.dialog.DownloadDialogBuilder;
import com.ss.android.download.api.util.MarketUriUtils;
import com.ss.android.downloadad.api.AdService;
import com.ss.android.downloadad.api.download.AdDownloadController;
import com.ss.android.downloadad.api.download.AdDownloadEventConfig;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.addownload.DownloadUtils;
import com.ss.android.downloadlib.addownload.compliance.ComplianceManager;
import com.ss.android.downloadlib.addownload.manage.ModelBundle;
import com.ss.android.downloadlib.addownload.manage.DownloadModelManager;
import com.ss.android.downloadlib.addownload.manage.OpenAppResult;
import com.ss.android.downloadlib.click.AdClickHandler;
import com.ss.android.downloadlib.eventlog.AdEventLogger;
import com.ss.android.downloadlib.log.SafeInvoker;
import com.ss.android.downloadlib.utils.EventReporter;
import com.ss.android.downloadlib.utils.OpenAppUtils;
import com.ss.android.downloadlib.utils.PackageUtils2;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.json.JSONObject;

/**
 * Implements AdService. Every start, bind and status update is sent to the single DownloadSdk
 * obtained in the constructor.
 */
public class AdServiceFactory implements AdService {

    /**
     * volatile is required by the double-checked locking in getInstance, so a thread reading a
     * non-null reference sees a fully constructed instance.
     */
    private static volatile AdServiceFactory sInstance = null;
    /**
     * Fetched once per singleton. The first getInstance call therefore fixes which context the
     * downloader receives.
     */
    private DownloadSdk mDownloader;

    private AdServiceFactory() {
        // Passes whatever context DownloadConfigs holds at the moment the singleton is first
        // created.
        mDownloader = DownloadSdk.getInstance(
                DownloadConfigs.getContext());
    }

    /**
     * Tag string passed to EventReporter.report when a confirmation dialog is about to be shown.
     */
    private static String TAG = "f";

    /**
     * Returns a new config on each call, so the setDownloadScene calls made later on the result
     * never leak into another download. Click events and V3 events are off, no-charge click events
     * are on, the scene starts at 1, and the button tag and item tag are set to the same value.
     */
    public static DownloadEventConfig createDefaultEventConfig() {
        return new AdDownloadEventConfig.Builder()
                .setClickButtonTag(decrypt_string.decrypt(new int[]{46316, 128, 141, 130, 136, 133, 130, 139, 179, 132, 217, 179, 136, 131, 155, 130, 128, 131, 141, 136, 179, 141, 136, 179, 142, 153, 152, 152, 131, 130}))
                .setClickItemTag(decrypt_string.decrypt(new int[]{46316, 128, 141, 130, 136, 133, 130, 139, 179, 132, 217, 179, 136, 131, 155, 130, 128, 131, 141, 136, 179, 141, 136, 179, 142, 153, 152, 152, 131, 130}))
                .setClickStartLabel(decrypt_string.decrypt(new int[]{36861, 158, 145, 148, 158, 150, 162, 142, 137, 156, 143, 137, 162, 153, 152, 137, 156, 148, 145}))
                .setClickPauseLabel(decrypt_string.decrypt(new int[]{26827, 168, 167, 162, 168, 160, 148, 187, 170, 190, 184, 174, 148, 175, 174, 191, 170, 162, 167}))
                .setClickContinueLabel(decrypt_string.decrypt(new int[]{13619, 80, 95, 90, 80, 88, 108, 80, 92, 93, 71, 90, 93, 70, 86, 108, 87, 86, 71, 82, 90, 95}))
                .setClickInstallLabel(decrypt_string.decrypt(new int[]{40913, 178, 189, 184, 178, 186, 142, 184, 191, 162, 165, 176, 189, 189, 142, 181, 180, 165, 176, 184, 189}))
                .setClickOpenLabel(decrypt_string.decrypt(new int[]{31549, 94, 81, 84, 94, 86, 98, 82, 77, 88, 83, 98, 89, 88, 73, 92, 84, 81}))
                .setStorageDenyLabel(decrypt_string.decrypt(new int[]{6519, 4, 3, 24, 5, 22, 16, 18, 40, 19, 18, 25, 14, 40, 19, 18, 3, 22, 30, 27}))
                .setDownloadScene(1)
                .setIsEnableClickEvent(false)
                .setIsEnableNoChargeClickEvent(true)
                .setIsEnableV3Event(false)
                .build();
    }

    /**
     * Returns the confirmation Dialog only on the path that shows one. It returns null when the id
     * was already known, when input is missing, or when the download is bound immediately.
     */
    public Dialog buildAndStartDownload(
            final Context context,
            String url,
            boolean autoStartDownload,
            final DownloadModel model,
            DownloadEventConfig eventConfig,
            DownloadController controller,
            DownloadStatusChangeListener statusChangeListener,
            int scene,
            boolean repeatOnWifiConnected,
            IDownloadButtonClickListener downloadButtonClickListener) {
        // This check comes before the context and URL checks, so an id that is already registered
        // is re-bound even when context is null.
        if (hasDownload(model.getId())) {
            // When true, the caller's configs are tried first. Otherwise only the configs stored
            // for the id are used.
            if (repeatOnWifiConnected) {
                downloadById(model.getId(), eventConfig, controller);
            } else {
                downloadById(model.getId());
            }
            return null;
        }
        // A null context or an empty download URL ends the call with nothing started and no
        // dialog.
        if (context == null || TextUtils.isEmpty(model.getDownloadUrl())) {
            return null;
        }


        // The download is started before the dialog decision, so it happens on both the dialog
        // path and the immediate-bind path. The scene argument only reaches this call.
        mDownloader.startDownload(context, scene, statusChangeListener, model);

        // A caller-supplied config wins. The default is built on every call even when it goes
        // unused.
        final DownloadEventConfig finalDownloadEventConfig = PackageUtils2.
                firstNonNull(new DownloadEventConfig[]{eventConfig, createDefaultEventConfig()});
        final DownloadController finalEventController = PackageUtils2.firstNonNull(new DownloadController[]{controller, createDefaultController()});
        // Forces scene 1 on the chosen config. When the caller supplied that config, this changes
        // the caller's own object.
        finalDownloadEventConfig.setDownloadScene(1);

        // A settings integer equal to 1 turns on auto-start. When the key is missing, the fallback
        // 0 leaves it off.
        boolean needAutoStart = DownloadConfigs.getDownloadSettings()
                .optInt(decrypt_string.decrypt(new int[]{36178, 54, 59, 33, 51, 48, 62, 55, 13, 62, 34, 13, 54, 59, 51, 62, 61, 53}), 0) == 1;


        // Either source is enough. For example, a setting of 0 with autoStartDownload true gives
        // true, and a setting of 1 with false also gives true.
        needAutoStart |= autoStartDownload;


        // Only when the controller allows compliance dialogs: a model whose deep link the
        // ComplianceManager blocks skips the confirmation dialog and is bound directly.
        if (finalEventController.enableShowComplianceDialog() && ComplianceManager.getInstance().isDeepLinkBlocked(model)) {
            needAutoStart = true;
        }


        // Confirmation path: the URL is reported, then an alert dialog is built and shown. Nothing
        // is bound unless the user confirms.
        if (!needAutoStart) {
            EventReporter.report(TAG, decrypt_string.decrypt(new int[]{60786, 6, 0, 11, 33, 6, 19, 0, 6, 54, 29, 5, 28, 30, 29, 19, 22, 82, 1, 26, 29, 5, 82, 22, 27, 19, 30, 29, 21, 82, 19, 2, 2, 60, 19, 31, 23, 72}) + model.getDownloadUrl(), null);
            Dialog dialog = DownloadConfigs.getAppDownloadConfig().showAlertDialog(new DownloadDialogBuilder(context)
                    .setTitle(model.getName())
                    .setMessage(decrypt_string.decrypt(new int[]{61675, 100485, 97103, 96618, 114400, 98198, 105359, 110207, 99779, 107772, 69620}))
                    .setPositiveButtonText(decrypt_string.decrypt(new int[]{5158, 93256, 106370}))
                    .setNegativeButtonText(decrypt_string.decrypt(new int[]{15627, 93917, 86147}))
                    .setClickListener(new DialogActionListener() {
                        @Override
                        public void onPositiveClick(DialogInterface dialogInterface) {
                            // Binding happens only here, using the configs captured in final
                            // locals above. Declining or cancelling leaves the model unbound.
                            mDownloader.bindAd(model.getDownloadUrl(), model.getId(), 2, finalDownloadEventConfig, finalEventController);
                            AdEventLogger.getInstance().sendModelEvent(
                                    decrypt_string.decrypt(new int[]{45428, 24, 21, 26, 16, 29, 26, 19, 43, 16, 27, 3, 26, 24, 27, 21, 16, 43, 16, 29, 21, 24, 27, 19, 43, 23, 27, 26, 18, 29, 6, 25}), model, finalDownloadEventConfig, finalEventController);
                            // The dialog is dismissed after the event is sent, so logging still
                            // runs even if dismissal has side effects.
                            dialogInterface.dismiss();
                        }

                        @Override
                        public void onNegativeClick(DialogInterface dialogInterface) {
                            // A negative click logs its own event and dismisses. No bind is made.
                            AdEventLogger.getInstance().sendModelEvent(
                                    decrypt_string.decrypt(new int[]{36738, 238, 227, 236, 230, 235, 236, 229, 221, 230, 237, 245, 236, 238, 237, 227, 230, 221, 230, 235, 227, 238, 237, 229, 221, 225, 227, 236, 225, 231, 238}), model, finalDownloadEventConfig, finalEventController);
                            dialogInterface.dismiss();
                        }

                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            // Cancel logs a distinct event but does not call dismiss, because the
                            // dialog is already closing.
                            AdEventLogger.getInstance().sendModelEvent(
                                    decrypt_string.decrypt(new int[]{41455, 131, 142, 129, 139, 134, 129, 136, 176, 139, 128, 152, 129, 131, 128, 142, 139, 176, 139, 134, 142, 131, 128, 136, 176, 140, 142, 129, 140, 138, 131}), model, finalDownloadEventConfig, finalEventController);
                        }
                    })
                    .setDialogType(0)
                    .build());
            // The shown event is logged once showAlertDialog returns, separately from the click
            // events logged later.
            AdEventLogger.getInstance().sendModelEvent(decrypt_string.decrypt(new int[]{9011, 95, 82, 93, 87, 90, 93, 84, 108, 87, 92, 68, 93, 95, 92, 82, 87, 108, 87, 90, 82, 95, 92, 84, 108, 64, 91, 92, 68}), model, finalDownloadEventConfig, finalEventController);
            return dialog;
        }

        // Auto-start path: binds at once and forwards the button click listener, which the dialog
        // path never passes on.
        mDownloader.bindAdWithButton(model.getDownloadUrl(), model.getId(), 2, finalDownloadEventConfig, finalEventController, downloadButtonClickListener);
        return null;
    }

    /**
     * Double-checked locking. The unsynchronized first check skips the lock once the instance
     * exists, and the second check stops two threads from each constructing one.
     */
    public static AdServiceFactory getInstance() {
        if (sInstance == null) {
            synchronized (AdServiceFactory.class) {
                if (sInstance == null) {
                    sInstance = new AdServiceFactory();
                }
            }
        }
        return sInstance;
    }

    /**
     * Same as the listener overload, with repeatOnWifiConnected false and no button listener.
     */
    @Override
    public Dialog showDialog(
            final Context context,
            final String url,
            final boolean autoStartDownload,
            @NonNull final DownloadModel model,
            final DownloadEventConfig eventConfig,
            final DownloadController controller,
            final DownloadStatusChangeListener statusChangeListener,
            final int scene) {
        return showDialog(context, url, autoStartDownload, model, eventConfig, controller, statusChangeListener, scene, false);
    }

    @Override
    public Dialog showDialog(
            final Context context,
            final String url,
            final boolean autoStartDownload,
            @NonNull final DownloadModel model,
            final DownloadEventConfig eventConfig,
            final DownloadController controller,
            final DownloadStatusChangeListener statusChangeListener,
            final int scene,
            final IDownloadButtonClickListener downloadButtonClickListener) {
        // Uses repeatOnWifiConnected false, so a known id is re-bound with its stored configs
        // rather than the ones passed here.
        return showDialogAsync(context, url, autoStartDownload, model, eventConfig, controller, statusChangeListener, scene, false, downloadButtonClickListener);
    }

    /**
     * Variant that lets the caller choose repeatOnWifiConnected. It passes no button listener.
     */
    public Dialog showDialog(
            final Context context,
            final String url,
            final boolean autoStartDownload,
            @NonNull final DownloadModel model,
            final DownloadEventConfig eventConfig,
            final DownloadController controller,
            final DownloadStatusChangeListener statusChangeListener,
            final int scene,
            final boolean repeatOnWifiConnected) {
        // A null listener means the immediate-bind path binds without click callbacks.
        return showDialogAsync(context, url, autoStartDownload, model, eventConfig, controller, statusChangeListener, scene, repeatOnWifiConnected, null);
    }

    /**
     * Each showDialog overload ends here. The real work runs inside a SafeInvoker task, and this
     * method returns whatever SafeInvoker.invoke returns.
     */
    public Dialog showDialogAsync(
            final Context context,
            final String url,
            final boolean autoStartDownload,
            @NonNull final DownloadModel model,
            final DownloadEventConfig eventConfig,
            final DownloadController controller,
            final DownloadStatusChangeListener statusChangeListener,
            final int scene,
            final boolean repeatOnWifiConnected,
            final IDownloadButtonClickListener downloadButtonClickListener) {
        // execute delegates to call, which runs buildAndStartDownload with the captured final
        // arguments.
        return SafeInvoker.invoke(new SafeInvoker.Task<Dialog>() {
            @Override
            public Dialog execute() {
                return call();
            }

            public Dialog call() {
                return buildAndStartDownload(context, url, autoStartDownload, model, eventConfig, controller, statusChangeListener, scene, repeatOnWifiConnected, downloadButtonClickListener);
            }
        });
    }

    /**
     * Ad info for the id takes priority over a plain model; its converted model is started.
     * Returns false when neither is registered, and then nothing is started.
     */
    @Override
    public boolean bindDownload(Context context, long downloadId, String extra, DownloadStatusChangeListener statusChangeListener, int scene) {
        AdDownloadInfo fileDownloadInfo = DownloadModelManager.getInstance().getAdInfo(downloadId);
        if (fileDownloadInfo != null) {
            mDownloader.startDownload(context, scene, statusChangeListener, fileDownloadInfo.toAdDownloadModel());
            return true;
        } else {
            DownloadModel model = DownloadModelManager.getInstance().getModel(downloadId);
            if (model != null) {
                mDownloader.startDownload(context, scene, statusChangeListener, model);
                return true;
            }
        }
        return false;
    }

    /**
     * Only the plain model store is consulted, not ad info. The status is applied to that model's
     * download URL.
     */
    @Override
    public boolean unbindDownload(long downloadId, int downloadStatus) {
        DownloadModel downloadModel = DownloadModelManager.getInstance().getModel(downloadId);
        if (downloadModel != null) {
            mDownloader.updateStatus(downloadModel.getDownloadUrl(), downloadStatus);
            return true;
        }
        return false;
    }

    /**
     * Re-binds a registered id with the caller's configs. It falls back to the stored-config
     * overload when the caller's configs cannot be used.
     */
    public void downloadById(final long downloadId, DownloadEventConfig eventConfig, DownloadController controller) {
        DownloadModel downloadModel = DownloadModelManager.getInstance().getModel(downloadId);
        DownloadModel finalModel = downloadModel;
        AdDownloadInfo fileDownloadInfo = DownloadModelManager.getInstance().getAdInfo(downloadId);
        // A stored model is preferred. The ad info is converted only when no plain model exists,
        // and an id with neither ends the call.
        if (finalModel == null && fileDownloadInfo != null) {
            finalModel = fileDownloadInfo.toAdDownloadModel();
        }
        if (finalModel == null) {
            return;
        }

        // Missing or placeholder configs fall back to the stored ones
        if (eventConfig == null || controller == null || eventConfig instanceof EmptyDownloadEventConfig ||
                controller instanceof EmptyDownloadController) {
            downloadById(downloadId);
            return;
        }
        // Mutates the caller's event config to scene 1 before binding.
        eventConfig.setDownloadScene(1);
        mDownloader.bindAd(finalModel.getDownloadUrl(), downloadId, 2, eventConfig, controller);
    }

    /**
     * Re-binds a registered id using the configs stored under it, filling in defaults for any that
     * are missing.
     */
    public void downloadById(long downloadId) {
        DownloadModel downloadModel = DownloadModelManager.getInstance().getModel(downloadId);
        DownloadModel finalModel = downloadModel;
        AdDownloadInfo adInfo = DownloadModelManager.getInstance().getAdInfo(downloadId);
        if (finalModel == null && adInfo != null) {
            finalModel = adInfo.toAdDownloadModel();
        }
        if (finalModel == null) {
            return;
        }
        DownloadEventConfig eventConfig = DownloadModelManager.getInstance().getEventConfig(downloadId);
        DownloadController controller = DownloadModelManager.getInstance().getController(downloadId);
        // Placeholder configs are turned into null so the branches below replace them the same way
        // as missing ones.
        if (eventConfig instanceof EmptyDownloadEventConfig) {
            eventConfig = null;
        }
        if (controller instanceof EmptyDownloadController) {
            controller = null;
        }
        // Without ad info, the generic defaults fill the gaps. With ad info, the event config is
        // built from the info's button tag, refer and V3 flag, and the controller comes from the
        // info.
        if (adInfo == null) {
            if (eventConfig == null) {
                eventConfig = createDefaultEventConfig();
            }
            if (controller == null) {
                controller = createDefaultController();
            }
        } else {
            if (eventConfig == null) {
                eventConfig = new AdDownloadEventConfig.Builder()
                        .setClickButtonTag(adInfo.getClickButtonTag())
                        .setRefer(adInfo.getRefer())
                        .setIsEnableV3Event(adInfo.isEnableV3Event())
                        .setIsEnableClickEvent(false)
                        .setClickStartLabel(decrypt_string.decrypt(new int[]{65519, 140, 131, 134, 140, 132, 176, 156, 155, 142, 157, 155, 176, 139, 138, 155, 142, 134, 131}))
                        .setClickPauseLabel(decrypt_string.decrypt(new int[]{37457, 50, 61, 56, 50, 58, 14, 33, 48, 36, 34, 52, 14, 53, 52, 37, 48, 56, 61}))
                        .setClickContinueLabel(decrypt_string.decrypt(new int[]{22372, 7, 8, 13, 7, 15, 59, 7, 11, 10, 16, 13, 10, 17, 1, 59, 0, 1, 16, 5, 13, 8}))
                        .setClickInstallLabel(decrypt_string.decrypt(new int[]{47724, 15, 0, 5, 15, 7, 51, 5, 2, 31, 24, 13, 0, 0, 51, 8, 9, 24, 13, 5, 0}))
                        .setStorageDenyLabel(decrypt_string.decrypt(new int[]{49107, 160, 167, 188, 161, 178, 180, 182, 140, 183, 182, 189, 170, 140, 183, 182, 167, 178, 186, 191}))
                        .build();
            }
            // A stored controller is kept. The ad info's controller is built only when none was
            // stored.
            if (controller == null) {
                controller = adInfo.buildDownloadController();
            }
        }
        // Every branch above leaves eventConfig non-null, so this call is reached with a config.
        // Scene 1 is forced before binding.
        eventConfig.setDownloadScene(1);
        mDownloader.bindAd(finalModel.getDownloadUrl(), downloadId, 2, eventConfig, controller);
    }

    /**
     * True when either a plain model or ad info is registered for the id. buildAndStartDownload
     * uses this to decide whether to re-bind.
     */
    @Override
    public boolean hasDownload(long downloadId) {
        if (DownloadModelManager.getInstance().getModel(downloadId) != null ||
                DownloadModelManager.getInstance().getAdInfo(downloadId) != null) {
            return true;
        }
        return false;
    }

    /**
     * Same as the listener overload with a null listener, so a market failure never triggers the
     * compliance dialog callback.
     */
    @Override
    public boolean tryOpenMarket(Context context, Uri packageNameUri, DownloadModel model,
                                 DownloadEventConfig eventConfig, DownloadController controller) {
        return tryOpenMarket(context, packageNameUri, model, eventConfig, controller, null);
    }

    @Override
    public boolean tryOpenMarket(final Context context, final Uri packageNameUri, final DownloadModel model,
                                 final DownloadEventConfig eventConfig, final DownloadController controller,
                                 final IDownloadButtonClickListener downloadButtonClickListener) {
        // The market handling in openUri runs inside a SafeInvoker task, and its Boolean is
        // returned as-is.
        return SafeInvoker.invoke(new SafeInvoker.Task<Boolean>() {
            @Override
            public Boolean execute() {
                return call();
            }

            public Boolean call() {
                return openUri(context, packageNameUri, model,
                        eventConfig, controller, downloadButtonClickListener);
            }
        });
    }

    /**
     * Both variants use link mode 0, allow the back dialog, and turn off multiple downloads and
     * the new web view. Download mode is 2 for market downloads and 0 otherwise.
     */
    public static DownloadController createDownloadController(boolean enableMarketAppDownload) {
        AdDownloadController.Builder controllerBuilder = new AdDownloadController.Builder()
                .setLinkMode(0)
                .setIsEnableBackDialog(true)
                .setIsEnableMultipleDownload(false)
                .setShouldUseNewWebView(false);
        if (enableMarketAppDownload) {
            controllerBuilder.setDownloadMode(2);
        } else {
            controllerBuilder.setDownloadMode(0);
        }
        return controllerBuilder.build();
    }

    /**
     * Returns false for URIs that are not market URIs and when a settings switch equals 1; neither
     * case has side effects. Otherwise true means the market, app or deep link was opened or the
     * result type was unrecognised.
     */
    private boolean openUri(Context context, Uri packageNameUri, DownloadModel model,
                            DownloadEventConfig eventConfig, DownloadController controller,
                            IDownloadButtonClickListener downloadButtonClickListener) {
        if (!MarketUriUtils.isMarketUri(packageNameUri)) {
            return false;
        }
        if (DownloadConfigs.getDownloadSettings()
                .optInt(decrypt_string.decrypt(new int[]{4331, 143, 130, 152, 138, 137, 135, 142, 180, 134, 138, 153, 128, 142, 159})) == 1) {
            return false;
        }
        Context context1;
        // A null caller context falls back to the context held by DownloadConfigs.
        if (context == null) {
            context1 = DownloadConfigs.getContext();
        } else {
            context1 = context;
        }
        String packageName = MarketUriUtils.getPackageName(packageNameUri);
        // With no model there is nothing to register or log. It just opens the app for the package
        // and reports success only for result type 5.
        if (model == null) {
            OpenAppResult downloadShortInfo = OpenAppUtils.openApp(context1, packageName);
            if (downloadShortInfo.getType() == 5) {
                return true;
            }
            return false;
        }
        // Copies the package from the URI into the model, but only for AdDownloadModel and only
        // when the package is non-empty.
        if (!TextUtils.isEmpty(packageName)) {
            if (model instanceof AdDownloadModel) {
                ((AdDownloadModel) model).setPackageName(packageName);
            }
        }
        DownloadController finalController = null;
        // A caller's controller is kept, but its download mode is overwritten to 2 on the caller's
        // own object.
        if (controller != null) {
            finalController = controller;
            controller.setDownloadMode(2);
        } else {
            // An AdDownloadModel with no URL takes the market URI as its URL and gets a
            // market-mode controller. A URL with a certain prefix also gets market mode, and any
            // other URL gets the default mode 0 controller.
            if (model instanceof AdDownloadModel && TextUtils.isEmpty(model.getDownloadUrl())) {
                ((AdDownloadModel) model).setDownloadUrl(packageNameUri.toString());
                finalController = createDownloadController(true);
            } else if (model.getDownloadUrl().startsWith(decrypt_string.decrypt(new int[]{13136, 61, 49, 34, 59, 53, 36}))) {
                finalController = createDownloadController(true);
            } else {
                finalController = createDefaultController();
            }
        }
        // The bundle's model, controller and event config are registered under the model id, so
        // later hasDownload and downloadById calls for this id find them.
        ModelBundle fileDownloadInfo =
                new ModelBundle(model.getId(), model, PackageUtils2.firstNonNull(
                        new DownloadEventConfig[]{eventConfig, createDefaultEventConfig()}), finalController);
        DownloadModelManager.getInstance().addModel(fileDownloadInfo.model);
        DownloadModelManager.getInstance().addController(fileDownloadInfo.id, fileDownloadInfo.controller);
        DownloadModelManager.getInstance().addEventConfig(fileDownloadInfo.id, fileDownloadInfo.eventConfig);
        // Only for an installed app and only when the settings flag equals 1, a deep link is tried
        // first. If it is not handled, execution falls through to the market.
        if (PackageUtils2.isModelInstalled(model)) {
            if (DownloadSettings.getDefault().getInt(
                    decrypt_string.decrypt(new int[]{15259, 250, 235, 235, 196, 247, 242, 245, 240, 196, 244, 235, 239})) == 1) {
                boolean didHandle = AdClickHandler.handleDeepLinkClick(fileDownloadInfo);
                if (didHandle) {
                    return true;
                }
            }
        }
        // The JSON carries the URI and a flag of 1. It is logged before the market opens and
        // reused in the success or failure log below.
        JSONObject jsonObject = new JSONObject();
        PackageUtils2.putJsonOpt(jsonObject, decrypt_string.decrypt(new int[]{26140, 113, 125, 110, 119, 121, 104, 67, 105, 110, 112}), packageNameUri.toString());
        PackageUtils2.putJsonOpt(jsonObject, decrypt_string.decrypt(new int[]{2697, 237, 230, 254, 231, 229, 230, 232, 237, 214, 250, 234, 236, 231, 236}), 1);
        AdEventLogger.getInstance().sendAdEventWithJson(decrypt_string.decrypt(new int[]{18579, 254, 242, 225, 248, 246, 231, 204, 240, 255, 250, 240, 248, 204, 252, 227, 246, 253}), jsonObject, fileDownloadInfo);
        // Result type 5 counts as success and type 6 as failure. Any other type returns true with
        // no further logging.
        OpenAppResult downloadShortInfo = OpenAppUtils.openMarket(context1, fileDownloadInfo, packageName);
        // The result message joined with a fixed suffix is passed to startDownloadAndLog on
        // success.
        String downloadPackageName = PackageUtils2.concatStrings(new String[]{downloadShortInfo.getMessage(), decrypt_string.decrypt(new int[]{45474, 205, 210, 199, 204, 253, 207, 195, 208, 201, 199, 214})});
        if (downloadShortInfo.getType() == 5) {
            AdClickHandler.startDownloadAndLog(downloadPackageName, jsonObject, fileDownloadInfo, true);
            return true;
        } else if (downloadShortInfo.getType() == 6) {
            // On failure, the error code is added to the same JSON, a failure event is sent, and
            // the compliance dialog callback runs only when DownloadUtils.isAdWithListener
            // approves the model and listener.
            Integer errorCode = downloadShortInfo.getErrorCode();
            PackageUtils2.putJsonOpt(jsonObject, decrypt_string.decrypt(new int[]{42394, 255, 232, 232, 245, 232, 197, 249, 245, 254, 255}), errorCode);
            AdEventLogger.getInstance().sendAdEventWithJson(decrypt_string.decrypt(new int[]{44713, 196, 200, 219, 194, 204, 221, 246, 198, 217, 204, 199, 246, 207, 200, 192, 197, 204, 205}), jsonObject, fileDownloadInfo);
            if (DownloadUtils.isAdWithListener(model, downloadButtonClickListener)) {
                downloadButtonClickListener.handleMarketFailedComplianceDialog();
            }
            return false;
        }
        return true;
    }

    /**
     * @return 默认配置的DownloadController
     */
    public static DownloadController createDefaultController() {
        // A non-market controller with download mode 0, used whenever the caller supplies none and
        // no market rule applies.
        return createDownloadController(false);
    }
}
