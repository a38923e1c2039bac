/*
 * Builds analytics events for ad-driven app downloads and hands them to the configured download
 * config. Public entry points find the download's ModelBundle or AdDownloadInfo through
 * DownloadModelManager and fill a JSONObject with state such as status, progress ratio, error code
 * and message, and notification, network and dialog flags. Nearly all paths end in
 * buildAndSendEvent, which combines that JSON with a common device and model JSON from
 * buildEventJson and builds an EventModel. dispatchModel then passes the model to onEnabledModel
 * or onDisabledModel. The failure and start paths also save the ad record through
 * DownloadInfoStore after sending.
 */
package com.ss.android.downloadlib.eventlog;

import android.os.Build;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.EventModel;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadad.api.model.DownloadInfo2;
import com.ss.android.downloadlib.DownloadCallbackManager;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.addownload.manage.DownloadInfoStore;
import com.ss.android.downloadlib.addownload.manage.ModelBundle;
import com.ss.android.downloadlib.addownload.manage.DownloadModelManager;
import com.ss.android.downloadlib.log.ErrorLogger;
import com.ss.android.downloadlib.utils.EventJsonFiller;
import com.ss.android.downloadlib.utils.EventUtils;
import com.ss.android.socialbase.appdownloader.helper.AppDownloadHelper;
import com.ss.android.socialbase.appdownloader.notification.InstallState;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEventLogger {

    /**
     * Returns the single instance, which InstanceHolder's static initializer creates when that
     * holder class is loaded.
     */
    public static AdEventLogger getInstance() {
        return AdEventLogger.InstanceHolder.getInstance();
    }

    /**
     * Private so that InstanceHolder is the only place an instance is created.
     */
    private AdEventLogger() {

    }

    /**
     * Sends a click event only when the bundle is valid and its event config enables click events.
     * location 1 selects the item-click tag, and any other value selects the button-click tag. The
     * location is also written into the JSON.
     */
    public void sendClickEvent(long modelId, int location) {
        ModelBundle bundle = DownloadModelManager.getInstance().getBundle(modelId);
        // An invalid bundle only produces a warning, and nothing is sent.
        if (bundle.isInvalid()) {
            ErrorLogger.getInstance().warn(decrypt_string.decrypt(new int[]{49506, 17, 7, 12, 6, 33, 14, 11, 1, 9, 39, 20, 7, 12, 22, 66,
                    47, 13, 6, 7, 14, 32, 13, 26, 66, 12, 13, 22, 52, 3, 14, 11, 6}));
            return;
        }
        if (!bundle.eventConfig.isEnableClickEvent()) return;
        DownloadEventConfig config = bundle.eventConfig;
        String eventTag = location == 1 ? config.getClickItemTag() : config.getClickButtonTag();
        String defaultLabel = decrypt_string.decrypt(new int[]{55706, 249, 246, 243, 249, 241});
        // firstNonEmpty returns the configured click label when it is non-empty, otherwise the
        // fixed default. The equals check after sending relies on this to detect that the default
        // was used.
        String eventLabel = EventUtils.firstNonEmpty(new String[]{bundle.eventConfig.getClickLabel(), defaultLabel});
        JSONObject json = new JSONObject();
        try {
            json.putOpt(decrypt_string.decrypt(new int[]{14014, 218, 209, 201, 208, 210, 209, 223, 218, 225, 221, 210, 215,
                    221, 213, 225, 202, 199, 206, 219}), location);
            // Flags use 1 and 2 rather than a boolean: 1 when notifications are enabled, 2 when
            // they are not.
            json.putOpt(decrypt_string.decrypt(new int[]{21479, 151, 130, 149, 138, 142, 148, 148, 142, 136, 137,
                    184, 137, 136, 147, 142, 129, 142, 132, 134, 147, 142, 136, 137}), InstallState.areNotificationsEnabled2() ? 1 : 2);
            // Encoded as 1 when the network is available and 2 when it is not, so a missing
            // context or offline device reports 2.
            json.putOpt(decrypt_string.decrypt(new int[]{34085, 75, 64, 81, 82, 74, 87, 78, 122, 68, 83, 68, 76, 73,
                    68, 71, 73, 64}), !DownloadNetworkUtils.isNetworkAvailable(DownloadConfigs.getContext()) ? 2 : 1);
        } catch (JSONException e) {
            // A JSON failure only prints the stack trace. The event is still sent with whatever
            // keys were added before it.
            e.printStackTrace();
        }
        // The event is sent before the LogExtraTracker step, so tracking happens only after the
        // click has been reported.
        sendNamedEventWithJson(eventTag, eventLabel, json, bundle);
        DownloadModel model = bundle.model;
        // only tracked when no click label is configured and the default one was used
        if (!defaultLabel.equals(eventLabel) || model == null) {
            return;
        }

        LogExtraTracker.getInstance().trackClick(modelId, model.getLogExtra());
    }

    /**
     * Same as sendDownloadAction with no DownloadInfo. In that case status 5 skips the record and
     * download-info filling, and statuses 2 to 4 hand null to the fillers.
     */
    public void sendDownloadStatus(long modelId, int status) {
        sendDownloadAction(modelId, status, null);
    }

    /**
     * Maps status to a label: 1 storage denied, 2 start, 3 pause, 4 continue, 5 install, each
     * overridable by the event config's label. Any other status leaves the label null. The event
     * tag is null, so it falls back to the bundle's tag. Priority is passed as 1.
     */
    public void sendDownloadAction(long modelId, int status, DownloadInfo info) {
        ModelBundle bundle = DownloadModelManager.getInstance().getBundle(modelId);
        if (bundle.isInvalid()) {
            ErrorLogger.getInstance().warn(decrypt_string.decrypt(new int[]{36491, 248, 238, 229, 239, 206, 253, 238, 229, 255, 171, 198,
                    228, 239, 238, 231, 201, 228, 243, 171, 229, 228, 255, 221, 234, 231, 226, 239}));
            return;
        }
        String label = null;
        JSONObject json = new JSONObject();
        // The bundle's own current status is written for every status code, independent of the
        // status argument.
        EventUtils.putJsonOpt(json, decrypt_string.decrypt(new int[]{56764, 216, 211, 203, 210, 208, 211, 221, 216, 227, 207, 223, 217, 210,
                217}), bundle.getStatus());
        switch (status) {
            case 1:
                label = EventUtils.firstNonEmpty(new String[]{bundle.eventConfig.getStorageDenyLabel(),
                        decrypt_string.decrypt(new int[]{21866, 25, 30, 5, 24, 11, 13, 15, 53, 14, 15, 4, 19})});
                break;
            case 2:
                label = EventUtils.firstNonEmpty(new String[]{bundle.eventConfig.getClickStartLabel(),
                        decrypt_string.decrypt(new int[]{19491, 64, 79, 74, 64, 72, 124, 80, 87, 66, 81, 87})});
                EventJsonFiller.fillDownloadInfo(info, json);
                break;
            case 3:
                label = EventUtils.firstNonEmpty(new String[]{bundle.eventConfig.getClickPauseLabel(),
                        decrypt_string.decrypt(new int[]{62133, 214, 217, 220, 214, 222, 234, 197, 212, 192, 198, 208})});
                EventJsonFiller.fillAdDownloadInfo(info, json);
                break;
            case 4:
                label = EventUtils.firstNonEmpty(new String[]{bundle.eventConfig.getClickContinueLabel(),
                        decrypt_string.decrypt(new int[]{60924, 159, 144, 149, 159, 151, 163, 159, 147, 146, 136, 149, 146,
                                137, 153})});
                EventJsonFiller.fillDownloadInfo(info, json);
                break;
            case 5:
                // Any Throwable while collecting download records is swallowed, so the install
                // event is still sent without those keys.
                try {
                    if (info != null) {
                        EventJsonFiller.fillDownloadRecords(json, info.getId());
                        DownloadCallbackManager.putDownloadInfo(json, info);
                    }
                } catch (Throwable e) {
                    // ignored
                }
                label = EventUtils.firstNonEmpty(new String[]{bundle.eventConfig.getClickInstallLabel(),
                        decrypt_string.decrypt(new int[]{29429, 150, 153, 156, 150, 158, 170, 156, 155, 134, 129, 148,
                                153, 153})});
        }
        // extValue 0 makes buildAndSendEvent use the bundle's own ext value. value 1 sets priority
        // 1 instead of the default 2.
        buildAndSendEvent(null, label, json, 0, 1, bundle);
    }

    /**
     * Reports a download failure. Nothing is sent for null info, for a download with no matching
     * ad record, or for a record whose isStarted flag is set.
     */
    public void sendDownloadFailed(DownloadInfo info, BaseException e) {
        if (info == null) return;
        AdDownloadInfo adBundle = DownloadModelManager.getInstance().findByDownloadInfo(info);
        if (adBundle == null) {
            ErrorLogger.getInstance().warn(decrypt_string.decrypt(new int[]{18756, 55, 33, 42, 32, 0, 43, 51, 42, 40, 43, 37, 32, 2, 37, 45,
                    40, 33, 32, 1, 50, 33, 42, 48, 100, 42, 37, 48, 45, 50, 33, 9, 43, 32, 33, 40, 100, 42, 49, 40, 40}));
            return;
        }
        // isStarted is an atomic flag read with get(), so this check reflects the latest value set
        // from any thread.
        if (adBundle.isStarted.get()) return;
        JSONObject json = new JSONObject();
        try {
            EventJsonFiller.fillDownloadInfo(info, json);
            DownloadCallbackManager.putDownloadInfo(json, info);
            if (e != null) {
                json.putOpt(decrypt_string.decrypt(new int[]{25016, 222, 217, 209, 212, 231, 203, 204, 217, 204, 205,
                        203}), e.getErrorCode());
                json.putOpt(decrypt_string.decrypt(new int[]{38044, 250, 253, 245, 240, 195, 241, 239, 251}), e.getErrorMessage());
                // The error code and message are copied into the ad record.
                // sendDownloadStatusChange later reports these stored values, and they are
                // persisted by the save after sending.
                adBundle.setStatus(e.getErrorCode());
                adBundle.setStatusMessage(e.getErrorMessage());
            }

            // The open count is incremented before it is written, so the value sent already
            // includes this failure.
            adBundle.incrementOpenCount();
            json.put(decrypt_string.decrypt(new int[]{52025, 93, 86, 78, 87, 85, 86, 88, 93, 102, 95, 88, 80, 85,
                    92, 93, 102, 77, 80, 84, 92, 74}), adBundle.getOpenCount());
            // Guards against division by zero. The double cast prevents long integer division: 25
            // of 100 bytes gives 0.25, not 0. With an unknown total of 0 the key is omitted.
            if (info.getTotalBytes() > 0) {
                json.put(decrypt_string.decrypt(new int[]{30110, 250, 241, 233, 240, 242, 241, 255, 250, 193,
                        238, 251, 236, 253, 251, 240, 234}), (double) info.getCurBytes() / info.getTotalBytes());
            }
            // Completion uses 1 for completed and 2 otherwise, the same 1/2 encoding as the other
            // flags.
            json.put(decrypt_string.decrypt(new int[]{58627, 107, 98, 112, 92, 112, 102, 109, 103, 92, 103, 108,
                    116, 109, 111, 108, 98, 103, 92, 101, 98, 106, 111, 102, 103, 92, 101, 106, 109, 98, 111, 111,
                    122}), adBundle.isCompleted.get() ? 1 : 2);
            EventJsonFiller.fillAdModelInfo(adBundle, json);
            // 1 when the dialog is enabled, 2 when it is not.
            json.put(decrypt_string.decrypt(new int[]{22954, 195, 217, 245, 223, 218, 206, 203, 222, 207, 245,
                    206, 197, 221, 196, 198, 197, 203, 206}), !adBundle.isEnableDialog() ? 2 : 1);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        sendNamedEventWithJson(adBundle.getEventTag(),
                decrypt_string.decrypt(new int[]{35781, 161, 170, 178, 171, 169, 170, 164, 161, 154, 163, 164, 172, 169,
                        160, 161}), json, adBundle);
        // Saving after sending persists the incremented open count and the error status set above.
        DownloadInfoStore.getInstance().save(adBundle);
    }

    /**
     * Common sink for nearly every event. A null info, or a ModelBundle that reports invalid, logs
     * a warning and drops the event. The tag is the first non-empty of the explicit tag, the
     * info's tag and a fixed default. extValue above 0 overrides the info's ext value. value above
     * 0 becomes the priority, otherwise 2.
     */
    private void buildAndSendEvent(String eventTag, String eventLabel,
                                   JSONObject jsonObject, long extValue, int value, DownloadInfo2 info) {
        if (info == null) {
            ErrorLogger.getInstance().warn(decrypt_string.decrypt(new int[]{33165, 226, 227, 200, 251, 232, 227, 249, 173, 233, 236, 249,
                    236, 173, 227, 248, 225, 225}));
            return;
        }
        if (info instanceof ModelBundle && ((ModelBundle) info).isInvalid()) {
            ErrorLogger.getInstance().warn(decrypt_string.decrypt(new int[]{16502, 25, 24, 51, 0, 19, 24, 2, 86, 59, 25, 18, 19, 26, 52, 25,
                    14, 86, 24, 25, 2, 32, 23, 26, 31, 18}));
            return;
        }
        // Any exception thrown while building or dispatching is logged through ErrorLogger.error
        // and not propagated to the caller.
        try {
            // The extra JSON joins the common fields from buildEventJson with the caller's JSON,
            // which may be null.
            EventModel model = new EventModel.Builder()
                    .setTag(EventUtils.firstNonEmpty(new String[]{eventTag, info.getEventTag(),
                            decrypt_string.decrypt(new int[]{28277, 16, 24, 23, 16, 17, 16, 17, 42, 20, 17})}))
                    .setLabel(eventLabel)
                    .setIsAd(info.isAd())
                    .setId(info.getId())
                    .setLogExtra(info.getLogExtra())
                    .setExtValue(extValue > 0 ? extValue : info.getExtValue())
                    .setDownloadUrl(info.getDownloadUrl())
                    .setEventParams(info.getEventParams())
                    .setExtJson(EventUtils.mergeJsonObjects(new JSONObject[]{buildEventJson(info), jsonObject}))
                    .setSourceType(info.getSourceType())
                    .setTrackParams(info.getTrackParams())
                    .setPriority(value > 0 ? value : 2)
                    .setEnabled(info.isEnabled())
                    .build();
            dispatchModel(model);
        } catch (Exception ex) {
            ErrorLogger.getInstance().error(ex, decrypt_string.decrypt(new int[]{30894, 193, 192, 235, 216, 203, 192, 218}));
        }
    }

    /**
     * Starts from the info's extra and options JSON, then adds name, ad id, SDK level,
     * manufacturer, device model, a constant 1 and the link mode. On any exception the listener is
     * notified and the partly filled object is still returned.
     */
    private JSONObject buildEventJson(DownloadInfo2 info) {
        JSONObject jsonObject = new JSONObject();
        try {
            EventUtils.mergeJson(info.getExtraJson(), jsonObject);
            EventUtils.mergeJson(info.getOptionsJson(), jsonObject);
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{64480, 132, 143, 151, 142, 140, 143, 129, 132, 191, 149, 146,
                    140}), info.getName());
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{59270, 246, 231, 229, 237, 231, 225, 227, 217, 232, 231, 235,
                    227}), info.getAdId());
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{28281, 24, 23, 29, 11, 22, 16, 29, 38, 16, 23, 13}), Build.VERSION.SDK_INT);
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{53265, 99, 126, 124, 78, 127, 112, 124, 116}), AppDownloadHelper.getManufacturer());
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{22143, 13, 16, 18, 32, 9, 26, 13, 12, 22, 16, 17}), AppDownloadHelper.getDeviceModel());
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{44401, 5, 5, 21, 30, 6, 31, 29, 30, 16, 21, 20, 3}), 1);
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{21758, 152, 139, 144, 144, 155, 146, 161, 138, 135, 142, 155}), info.getLinkMode());
            // Network details are added only for link mode 2.
            if (info.getLinkMode() == 2) {
                EventJsonFiller.fillNetworkInfo(jsonObject, info);
            }
            // Device details are added only when AppDownloadHelper reports debug mode.
            if (AppDownloadHelper.isDebugMode()) EventJsonFiller.fillDeviceInfo(jsonObject);
        } catch (Exception e) {
            DownloadConfigs.getExceptionListener().onException(e, decrypt_string.decrypt(new int[]{46654, 89, 91, 74, 124, 95, 77, 91, 116, 77, 81, 80}));
        }
        return jsonObject;
    }

    /**
     * Without a download config the event is dropped silently. Otherwise the model's enabled flag
     * picks which config callback receives it.
     */
    private void dispatchModel(EventModel model) {
        if (DownloadConfigs.getDownloadConfig() == null) return;
        if (model.isEnabled()) {
            DownloadConfigs.getDownloadConfig().onEnabledModel(model);
        } else {
            DownloadConfigs.getDownloadConfig().onDisabledModel(model);
        }
    }

    /**
     * Sends only for a valid bundle whose model has a quick-app model. isOpen chooses between two
     * fixed names, and isAuth is written unchanged. The name goes through sendAdEventWithJson, so
     * it becomes the label while the tag falls back to the bundle's.
     */
    public void sendQuickAppEvent(long modelId, boolean isOpen, int isAuth) {
        ModelBundle bundle = DownloadModelManager.getInstance().getBundle(modelId);
        if (bundle.isInvalid()) {
            ErrorLogger.getInstance().warn(decrypt_string.decrypt(new int[]{6500, 23, 1, 10, 0, 53, 17, 13, 7, 15, 37, 20, 20, 33, 18, 1,
                    10, 16, 68, 41, 11, 0, 1, 8, 38, 11, 28, 68, 10, 11, 16, 50, 5, 8, 13, 0}));
            return;
        }
        if (bundle.model.getQuickAppModel() == null) return;
        DownloadModel model = bundle.model;
        // Sets funnel type 3 on the shared model object itself, so the change outlives this event.
        if (model instanceof AdDownloadModel) {
            ((AdDownloadModel) model).setFunnelType(3);
        }
        JSONObject json = new JSONObject();
        try {
            json.putOpt(decrypt_string.decrypt(new int[]{35803, 191, 180, 172, 181, 183, 180, 186, 191, 132, 184, 183, 178,
                    184, 176, 132, 175, 162, 171, 190}), isAuth);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String eventTag = isOpen ? decrypt_string.decrypt(new int[]{44777, 141, 140, 140, 153, 133, 128, 135, 130, 182, 152, 156, 128, 138,
                130, 136, 153, 153, 182, 154, 156, 138, 138, 140, 154, 154})
                : decrypt_string.decrypt(new int[]{64020, 112, 113, 113, 100, 120, 125, 122, 127, 75, 101, 97, 125, 119,
                127, 117, 100, 100, 75, 114, 117, 125, 120, 113, 112});
        sendAdEventWithJson(eventTag, json, bundle);
    }

    /**
     * No validity check is made here. An invalid bundle is rejected inside buildAndSendEvent,
     * which logs a warning and sends nothing. A 0 value is always written, and the error code and
     * message are added only when e is non-null.
     */
    public void sendFailedEvent(long modelId, BaseException e) {
        ModelBundle bundle = DownloadModelManager.getInstance().getBundle(modelId);
        JSONObject json = new JSONObject();
        try {
            json.putOpt(decrypt_string.decrypt(new int[]{9792, 36, 47, 55, 46, 44, 47, 33, 36, 31, 52, 41, 45, 37}), 0);
            if (e != null) {
                json.putOpt(decrypt_string.decrypt(new int[]{8160, 134, 129, 137, 140, 191, 147, 148, 129, 148, 149,
                        147}), e.getErrorCode());
                json.putOpt(decrypt_string.decrypt(new int[]{19443, 149, 146, 154, 159, 172, 158, 128, 148}), e.getErrorMessage());
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        sendAdEventWithJson(decrypt_string.decrypt(new int[]{6491, 63, 52, 44, 53, 55, 52, 58, 63, 4, 61, 58, 50, 55, 62, 63}), json, bundle);
    }

    /**
     * The tag argument becomes the event label. The event tag is null, so it comes from the info
     * or the fixed default.
     */
    public void sendAdEvent(String tag, DownloadInfo2 info) {
        sendNamedEvent(null, tag, info);
    }

    /**
     * As with sendAdEvent, tag is passed in the label position.
     */
    public void sendAdEventWithJson(String tag, JSONObject jsonObject, DownloadInfo2 info) {
        sendNamedEventWithJson(null, tag, jsonObject, info);
    }

    /**
     * The value becomes extValue, not priority. Values of 0 or below fall back to the bundle's ext
     * value, and priority 0 becomes the default 2.
     */
    public void sendEventWithValue(String label, int value, ModelBundle bundle) {
        buildAndSendEvent(null, label, null, value, 0, bundle);
    }

    /**
     * The caller's tag is stored as a JSON field, and the event itself uses a fixed tag and a
     * fixed label. The caller's JSON is merged into this object, and the merged result is what
     * gets sent.
     */
    public void sendEventWithModel(String tag, JSONObject jsonObject, DownloadInfo2 info) {
        JSONObject json = new JSONObject();
        EventUtils.putJsonOpt(json, decrypt_string.decrypt(new int[]{55391, 42, 49, 54, 43, 38, 0, 51, 62, 61, 58, 51}), tag);
        json = EventUtils.mergeJson(jsonObject, json);
        sendNamedEventWithJson(decrypt_string.decrypt(new int[]{5687, 82, 90, 85, 82, 83, 82, 83, 104, 86, 83}),
                decrypt_string.decrypt(new int[]{7617, 181, 181, 165, 174, 182, 175, 173, 174, 160, 165, 164, 179, 158,
                        180, 175, 168, 181, 184}), json, info);
    }

    /**
     * Builds a ModelBundle from the given parts and the model's id instead of looking one up in
     * DownloadModelManager.
     */
    public void sendModelEvent(String tag, @NonNull DownloadModel model, @NonNull DownloadEventConfig eventConfig, @NonNull DownloadController downloadController) {
        DownloadInfo2 info = new ModelBundle(model.getId(), model, eventConfig, downloadController);
        sendAdEvent(tag, info);
    }

    /**
     * Equivalent to sendEventWithModel with no extra JSON.
     */
    public void sendTagEvent(String tag, DownloadInfo2 info) {
        sendEventWithModel(tag, (JSONObject) null, info);
    }

    /**
     * Prefers the stored AdDownloadInfo for the id. Otherwise it uses the bundle, and an invalid
     * bundle only logs a warning.
     */
    public void sendEventById(String tag, JSONObject jsonObject, long modelId) {
        AdDownloadInfo adInfo = DownloadModelManager.getInstance().getAdInfo(modelId);
        if (adInfo != null) {
            sendEventWithModel(tag, jsonObject, adInfo);
        } else {
            ModelBundle bundle = DownloadModelManager.getInstance().getBundle(modelId);
            if (bundle.isInvalid()) {
                ErrorLogger.getInstance().warn(decrypt_string.decrypt(new int[]{37113, 138, 156, 151, 157, 172, 151, 144, 141, 128, 188,
                        143, 156, 151, 141, 217, 180, 150, 157, 156, 149, 187, 150, 129, 217, 151, 150, 141, 175, 152,
                        149, 144, 157}));
            } else {
                sendEventWithModel(tag, jsonObject, bundle);
            }
        }
    }

    /**
     * Sends with the ad record's own tag and a fixed label, carrying the caller's JSON unchanged.
     */
    public void sendJsonEvent(JSONObject jsonObject, @NonNull AdDownloadInfo ad) {
        sendNamedEventWithJson(ad.getEventTag(), decrypt_string.decrypt(new int[]{35229, 244, 243, 238, 233, 252, 241, 241, 194, 251, 244, 243, 244, 238,
                245}), jsonObject, ad);
    }

    /**
     * Records the play time before sending and saves the record afterwards.
     * sendDownloadStatusChange measures elapsed time from this stored value. Any Throwable is
     * caught and printed, so a failure here never reaches the download code.
     */
    public void onDownloadStart(DownloadInfo downloadInfo) {
        AdDownloadInfo adInfo = DownloadModelManager.getInstance().findByDownloadInfo(downloadInfo);
        if (adInfo == null) return;
        try {
            JSONObject jsonObject = new JSONObject();
            EventJsonFiller.fillDownloadInfo(downloadInfo, jsonObject);
            // Set before sending so the saved record and later elapsed-time calculations use the
            // same start moment.
            adInfo.setPlayTime(System.currentTimeMillis());
            String eventTag = adInfo.getEventTag();
            sendNamedEventWithJson(eventTag, decrypt_string.decrypt(new int[]{37033, 205, 198, 222, 199, 197, 198, 200, 205, 246, 219, 204, 218,
                    220, 196, 204}), jsonObject, adInfo);
            DownloadInfoStore.getInstance().save(adInfo);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefers the stored AdDownloadInfo. Otherwise it sends with the bundle unchecked, and
     * buildAndSendEvent drops an invalid one with a warning.
     */
    public void sendTrackedEvent(String tag, long modelId) {
        AdDownloadInfo adInfo = DownloadModelManager.getInstance().getAdInfo(modelId);
        if (adInfo != null) {
            sendAdEvent(tag, adInfo);
        } else {
            sendAdEvent(tag, DownloadModelManager.getInstance().getBundle(modelId));
        }
    }

    /**
     * Has the same guards as sendDownloadFailed, but reports the stored status and message as they
     * are. It does not increment the open count or save the record, so calling it repeatedly sends
     * the same count.
     */
    public void sendDownloadStatusChange(DownloadInfo downloadInfo, BaseException e) {
        if (downloadInfo == null) return;
        AdDownloadInfo adBundle = DownloadModelManager.getInstance().findByDownloadInfo(downloadInfo);
        if (adBundle == null) return;
        if (adBundle.isStarted.get()) return;
        JSONObject json = new JSONObject();
        try {
            DownloadCallbackManager.putDownloadInfo(json, downloadInfo);
            json.putOpt(decrypt_string.decrypt(new int[]{54685, 251, 252, 244, 241, 194, 238, 233, 252, 233, 232,
                    238}), adBundle.getStatus());
            json.putOpt(decrypt_string.decrypt(new int[]{40587, 237, 234, 226, 231, 212, 230, 248, 236}), adBundle.getStatusMessage());
            json.put(decrypt_string.decrypt(new int[]{36776, 204, 199, 223, 198, 196, 199, 201, 204, 247, 206,
                    201, 193, 196, 205, 204, 247, 220, 193, 197, 205, 219}), adBundle.getOpenCount());
            // Same zero-total guard and double division as the failure event: 40 of 80 bytes gives
            // 0.5.
            if (downloadInfo.getTotalBytes() > 0) {
                json.put(decrypt_string.decrypt(new int[]{32866, 6, 13, 21, 12, 14, 13, 3, 6, 61, 18, 7, 16, 1,
                        7, 12, 22}), (double) downloadInfo.getCurBytes() / downloadInfo.getTotalBytes());
            }
            json.put(decrypt_string.decrypt(new int[]{15387, 127, 116, 108, 117, 119, 116, 122, 127, 68, 104,
                    111, 122, 111, 110, 104}), downloadInfo.getRealStatus());
            // Captured once so that both elapsed durations are measured against the same moment.
            long currentTimeMillis = System.currentTimeMillis();
            // A create time of 0 or less counts as unset and the key is skipped. A create time of
            // 5000 with now at 8000 gives 3000 ms.
            if (adBundle.getCreateTime() > 0) {
                json.put(decrypt_string.decrypt(new int[]{24067, 119, 106, 110, 102, 92, 101, 113, 108, 110, 92,
                        112, 119, 98, 113, 119, 92, 103, 108, 116, 109, 111, 108, 98, 103}), currentTimeMillis - adBundle.getCreateTime());
            }
            // The play time is set only by onDownloadStart, so a download that never reached it
            // omits this duration.
            if (adBundle.getPlayTime() > 0) {
                json.put(decrypt_string.decrypt(new int[]{52656, 196, 217, 221, 213, 239, 214, 194, 223, 221,
                        239, 212, 223, 199, 222, 220, 223, 209, 212, 239, 194, 213, 195, 197, 221, 213}), currentTimeMillis - adBundle.getPlayTime());
            }
            json.put(decrypt_string.decrypt(new int[]{37280, 201, 211, 255, 213, 208, 196, 193, 212, 197, 255,
                    196, 207, 215, 206, 204, 207, 193, 196}), !adBundle.isEnableDialog() ? 2 : 1);
            json.put(decrypt_string.decrypt(new int[]{64924, 255, 253, 242, 195, 239, 244, 243, 235, 195, 242,
                    243, 232, 245, 250, 245, 255, 253, 232, 245, 243, 242}), InstallState.areNotificationsEnabled2() ? 1 : 2);
            // The negated condition gives the same encoding as the failure event: 1 when
            // completed, 2 otherwise.
            json.put(decrypt_string.decrypt(new int[]{16740, 12, 5, 23, 59, 23, 1, 10, 0, 59, 0, 11, 19, 10, 8,
                    11, 5, 0, 59, 2, 5, 13, 8, 1, 0, 59, 2, 13, 10, 5, 8, 8, 29}), !adBundle.isCompleted.get() ? 2 : 1);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        sendNamedEventWithJson(adBundle.getEventTag(),
                decrypt_string.decrypt(new int[]{52023, 83, 88, 64, 89, 91, 88, 86, 83, 104, 84, 86, 89, 84, 82, 91}),
                json, adBundle);
    }

    /**
     * Sends with no extra JSON. buildAndSendEvent applies default priority 2 and the info's own
     * ext value.
     */
    public void sendNamedEvent(String tag, String label, DownloadInfo2 info) {
        sendNamedEventWithJson(tag, label, null, info);
    }

    /**
     * Passes 0 for both extValue and value, which selects the info's ext value and priority 2.
     */
    public void sendNamedEventWithJson(String eventTag, String label, JSONObject jsonObject, DownloadInfo2 ad) {
        buildAndSendEvent(eventTag, label, jsonObject, 0, 0, ad);
    }

    /**
     * Initialization-on-demand holder. The instance is created eagerly when this nested class is
     * first used.
     */
    public static class InstanceHolder {
        private static AdEventLogger instance = new AdEventLogger();

        public static AdEventLogger getInstance() {
            return instance;
        }
    }
}
