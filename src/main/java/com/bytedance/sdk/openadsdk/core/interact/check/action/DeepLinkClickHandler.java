/*
 * Handles a click whose action is a deep link stored among the ad's items under the key carried by
 * ClickInfo. check calls checkClickable, which looks the key up and, by item type, either launches
 * an intent itself (tryOpenIntent) or hands the link to DeepLinkOpener (tryOpenWebView). Only a
 * true outcome triggers click tracking. setClickInfo must be called before check, and setLogTag,
 * setClickType and setExtras too if their values are to reach the logs and the opener. The
 * TrackerManager from the three-argument constructor is needed on success, since check looks up
 * its trackers.
 */
package com.bytedance.sdk.openadsdk.core.interact.check.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.ClickInfo;
import com.bytedance.sdk.openadsdk.core.adconfig.DeviceInfo2;
import com.bytedance.sdk.openadsdk.core.interact.TrackerManager;
import com.bytedance.sdk.openadsdk.core.render.tracking.MapEventTracker;
import com.bytedance.sdk.openadsdk.core.render.tracking.TrackerBinding;
import com.bytedance.sdk.openadsdk.core.interact.check.ClickHandlerBase;
import com.bytedance.sdk.openadsdk.core.DeepLinkOpener;
import com.bytedance.sdk.openadsdk.core.log.AdLogger;
import com.bytedance.sdk.openadsdk.core.event.DownloadTracker;
import com.bytedance.sdk.openadsdk.core.link.DeepLinkUrlBuilder;
import com.common.decrypt_string;

import java.util.Map;

public class DeepLinkClickHandler extends ClickHandlerBase {

    private TrackerManager dependencies;
    private ClickInfo clickInfo;
    private String logTag;
    private int clickType;
    private Map<String, Object> extras;

    public DeepLinkClickHandler() {
    }

    /**
     * These static accessors let the anonymous ActivityStarter callback in tryOpenIntent read this
     * instance's log tag and ad info.
     */
    public static String getLogTag(DeepLinkClickHandler mHandler) {
        return mHandler.logTag;
    }

    public static AdInfo2 getModel(DeepLinkClickHandler mHandler) {
        return mHandler.adInfo;
    }

    public static AdInfo2 getModelForCallback(DeepLinkClickHandler mHandler) {
        return mHandler.adInfo;
    }

    public DeepLinkClickHandler(AdInfo2 mAdInfo2, Context mContext, TrackerManager trackerManager) {
        dependencies = trackerManager;
        adInfo = mAdInfo2;
        context = mContext;
    }

    /**
     * Returns true once a launch has been handed off. Returns false when the link is empty, no
     * activity resolves, or the direct start throws.
     */
    private boolean tryOpenIntent() {
        String link = DeviceInfo2.getItemValue(adInfo, clickInfo.deepLinkKey.toString());
        if (TextUtils.isEmpty(link)) {
            return false;
        }
        // The stored link is rewritten with the ad info before parsing, so the intent carries the
        // built URL rather than the raw item value.
        link = DeepLinkUrlBuilder.build(adInfo, link);
        Uri mDeeplinkUrl = Uri.parse(link);
        Intent mIntent = new Intent(decrypt_string.decrypt(new int[]{10, 107, 100, 110, 120, 101, 99, 110, 36, 99, 100, 126, 111, 100, 126, 36, 107, 105, 126, 99, 101, 100, 36, 92, 67, 79, 93}));
        mIntent.setData(mDeeplinkUrl);
        AdIdUtils.addLaunchFlags(mIntent);
        // The result of checkStoragePermission chooses between a resolve-then-start path and a
        // direct start guarded by try/catch.
        boolean hasActivity = AdIdUtils.checkStoragePermission(context);
        String logEvent = decrypt_string.decrypt(new int[]{47344, 159, 128, 149, 158, 175, 133, 130, 156, 175, 145, 128, 128});
        if (hasActivity) {
            // Resolving first means an unhandled link returns false without any logging or
            // tracking.
            boolean result = AdIdUtils.hasActivityForIntentNoCache(context, mIntent);
            if (result) {


                com.bytedance.sdk.component.utils.ActivityStarter.startActivity(context, mIntent, new com.bytedance.sdk.component.utils.ActivityStarter.Callback() {
                    @Override
                    public void onSuccess() {
                        AdLogger.logEvent(getModel(DeepLinkClickHandler.this), getLogTag(DeepLinkClickHandler.this),
                                decrypt_string.decrypt(new int[]{25587, 151, 150, 150, 131, 159, 154, 157, 152, 172, 128, 134, 144, 144, 150, 128, 128, 172, 129, 150, 146, 159, 135, 154, 158, 150
                                }));
                    }

                    @Override
                    public void onFailure(Throwable mThrowable) {
                        AdLogger.logEvent(getModelForCallback(DeepLinkClickHandler.this), getLogTag(DeepLinkClickHandler.this),
                                decrypt_string.decrypt(new int[]{58975, 59, 58, 58, 47, 51, 54, 49, 52, 0, 57, 62, 54, 51, 0, 45, 58, 62, 51, 43, 54, 50, 58

                                }));
                    }
                });
                // This event and the download tracking run right after the start is requested,
                // before either callback fires, and true is returned whatever the callback later
                // reports.
                AdLogger.logEvent(adInfo, logTag, logEvent, null);
                DownloadTracker.getInstance().track(adInfo, logTag, false);
                return true;
            } else {
                return false;
            }

        } else {
            try {
                // This event is logged before the start, so it is written even when startActivity
                // throws, for example when no activity handles the intent. The second event and
                // the tracking run only after a start that does not throw.
                AdLogger.logEvent(adInfo, logTag, logEvent, null);
                context.startActivity(mIntent);
                AdLogger.logEvent(adInfo, logTag,
                        decrypt_string.decrypt(new int[]{9127, 195, 194, 194, 215, 203, 206, 201, 204, 248, 212, 210, 196, 196, 194, 212, 212, 248, 213, 194, 198, 203, 211, 206, 202, 194
                        }));
                DownloadTracker.getInstance().track(adInfo, logTag, false);
                return true;
            } catch (Throwable e) {
                return false;
            }
        }

    }

    /**
     * Re-reads the same item value and passes it on with the click type, log tag and extras set
     * earlier; DeepLinkOpener's result becomes the click result.
     */
    private boolean tryOpenWebView() {
        String link = DeviceInfo2.getItemValue(adInfo, clickInfo.deepLinkKey.toString());
        return DeepLinkOpener.open(context, link, adInfo, clickType, logTag, extras);
    }


    @Override
    public boolean check(Map<String, Object> outParams) {
        // Null means there is no usable deep-link item and maps to false with no tracking. A true
        // result runs MapEventTracker, and falls back to TrackerBinding's report only when execute
        // returns false. A false result is returned without tracking.
        Boolean result = checkClickable();
        if (result == null) {
            return false;
        }
        if (result) {
            if (!dependencies.get(MapEventTracker.class).execute(outParams)) {
                dependencies.get(TrackerBinding.class).report(outParams);
            }
        }
        return result;
    }

    /**
     * Three-valued result: null when ClickInfo, its key or the matching item is missing, otherwise
     * the outcome of an open attempt. Item type 1 goes to tryOpenWebView, and every other type
     * goes to tryOpenIntent.
     */
    private Boolean checkClickable() {
        if (clickInfo == null || TextUtils.isEmpty(clickInfo.deepLinkKey)) {
            return null;
        }
        if (!DeviceInfo2.hasItem(adInfo, clickInfo.deepLinkKey.toString())) {
            return null;
        }
        if (DeviceInfo2.getItemType(adInfo, clickInfo.deepLinkKey.toString())
                != 1) {
            return tryOpenIntent();
        } else {
            return tryOpenWebView();
        }
    }

    public void setClickInfo(ClickInfo clickInfo) {
        this.clickInfo = clickInfo;
    }

    public void setLogTag(String logTag) {
        this.logTag = logTag;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }
}
