/*
 * Static helpers shared across ad units. They keep one WaterfallTrackerProvider per ad format and
 * hand out trackers from it, map ad formats and ad units to names and numeric codes, build string
 * keys for an ad unit, and send internal analytics events. reportException and reportThrowable
 * both log the error and then pass a one-field JSON object through reportEvent. reportEvent merges
 * that object with mediation data and hands the resulting AnalyticsEvent to the SdkCore event
 * tracker. The provider map is static and filled lazily, and this class never removes entries from
 * it.
 */
package com.valnezo;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.valnezo.environment.ContextProvider;
import com.valnezo.mediationsdk.IronSource;
import com.valnezo.mediationsdk.IronSourceSegment;
import com.valnezo.mediationsdk.SdkManager;
import com.valnezo.mediationsdk.adunit.adapter.internal.AdapterBaseInterface;
import com.valnezo.mediationsdk.adunit.adapter.internal.AdapterSettingsInterface;
import com.valnezo.mediationsdk.logger.IronLog;
import com.valnezo.mediationsdk.logger.IronSourceLogger;
import com.valnezo.mediationsdk.logger.IronSourceLoggerManager;
import com.valnezo.mediationsdk.utils.IronSourceUtils;
import com.unity3d.mediation.LevelPlay;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdFormatKeys {
    /**
     * Filled only by getOrCreateHandler, so each format keeps the provider created on its first
     * lookup.
     */
    private static final Map<IronSource.AD_UNIT, WaterfallTrackerProvider> handlersByUnit = new HashMap<>();

    public static AdFormatKeys.AdUnitKey forUnit(IronSource.AD_UNIT key) {
        return new AdFormatKeys.AdUnitKey(key);
    }

    public static IronSourceSegment getSegment() {
        return SdkManager.getInstance().getSegment();
    }

    private static WaterfallTrackerProvider getOrCreateHandler(AdUnitData callback) {
        Map<IronSource.AD_UNIT, WaterfallTrackerProvider> adUnitDataHandlers = handlersByUnit;
        // The format is read from the callback's properties on each lookup. The first call for a
        // format creates and stores a provider, and later calls with the same format get that same
        // instance.
        if (adUnitDataHandlers.containsKey(callback.getAdProperties().getAdFormat())) {
            return adUnitDataHandlers.get(callback.getAdProperties().getAdFormat());
        } else {
            WaterfallTrackerProvider dataHandler = new WaterfallTrackerProvider();
            adUnitDataHandlers.put(callback.getAdProperties().getAdFormat(), dataHandler);
            return dataHandler;
        }
    }

    public static WaterfallTracker getAdData(AdUnitData callback, String providerId) {
        // The tracker comes from the format's shared provider, looked up by ad unit id, session id
        // and provider id, so callbacks with different formats never share a provider.
        return getOrCreateHandler(callback).obtainTracker(callback.getAdProperties().getAdUnitId(), callback.getSessionId(), providerId);
    }

    /**
     * Each of the four listed formats maps to its own fixed string, and any other value falls
     * through to the default one. A null format throws NullPointerException at the switch.
     */
    public static String getFormatName(LevelPlay.AdFormat format) {
        switch (format) {
            case REWARDED:
                return decrypt_string.decrypt(new int[]{52062 ,44 ,59 ,41 ,63 ,44 ,58 ,59 ,58});
            case INTERSTITIAL:
                return decrypt_string.decrypt(new int[]{31722 ,131 ,132 ,158 ,143 ,152 ,153 ,158 ,131 ,158 ,131 ,139 ,134});
            case BANNER:
                return decrypt_string.decrypt(new int[]{41293 ,47 ,44 ,35 ,35 ,40 ,63});
            case NATIVE_AD:
                return decrypt_string.decrypt(new int[]{2459 ,245 ,250 ,239 ,242 ,237 ,254 ,218 ,255});
            default:
                return decrypt_string.decrypt(new int[]{62131});
        }
    }

    public static void reportEvent(EventType eventType, JSONObject data) {
        // Mediation data, fetched with false, is merged with the caller's fields on every call, so
        // the added data reflects the moment the event is reported.
        JSONObject eventData = JsonUtils2.merge(IronSourceUtils.getMediationAdditionalData(false), data);
        AnalyticsEvent analyticsEvent = new AnalyticsEvent(eventType, eventData);
        SdkCore.getInstance().getEventTracker().track(analyticsEvent);
    }

    public static void reportException(Exception e ) {
        IronSourceLoggerManager.getLogger().logException(IronSourceLogger.IronSourceTag.INTERNAL, decrypt_string.decrypt(new int[]{46042 ,159 ,162 ,185 ,191 ,170 ,174 ,179 ,181 ,180}), e);
        JSONObject params = new JSONObject();
        try {
            // With Android's JSONObject, putting a null message removes the key, so an exception
            // without a message produces an event with no message field.
            params.put(decrypt_string.decrypt(new int[]{56409 ,43 ,60 ,56 ,42 ,54 ,55}), e.getMessage());
        } catch (JSONException exception2) {
            // A JSON failure is only reported and logged, and the event below is still sent,
            // possibly without the message.
            ErrorReporter2.getInstance().reportCrash(exception2);
            IronLog.INTERNAL.error(exception2.toString());
        }
        reportEvent(EventType.INTERNAL_EXCEPTION, params);
    }

    /**
     * Follows the same steps as reportException but accepts any Throwable and sends the event as
     * INTERNAL_THROWABLE.
     */
    public static void reportThrowable(Throwable t ) {
        IronSourceLoggerManager.getLogger().logException(IronSourceLogger.IronSourceTag.INTERNAL, decrypt_string.decrypt(new int[]{52391 ,244 ,198 ,193 ,194 ,245 ,210 ,201 ,201 ,198 ,197 ,203 ,194}), t);
        JSONObject params = new JSONObject();
        try {
            params.put(decrypt_string.decrypt(new int[]{16078 ,188 ,171 ,175 ,189 ,161 ,160}), t.getMessage());
        } catch (JSONException exception2) {
            ErrorReporter2.getInstance().reportCrash(exception2);
            IronLog.INTERNAL.error(exception2.toString());
        }
        reportEvent(EventType.INTERNAL_THROWABLE, params);
    }

    /**
     * Maps the four known units to their AdUnitIds codes and any other unit to the DEFAULT code. A
     * null unit throws NullPointerException at the switch.
     */
    public static int getAdUnitCode(IronSource.AD_UNIT adUnit ) {
        switch (adUnit) {
            case REWARDED_VIDEO:
                return AdUnitIds.Type.REWARDED_VIDEO.getValue();
            case INTERSTITIAL:
                return AdUnitIds.Type.INTERSTITIAL.getValue();
            case NATIVE_AD:
                return AdUnitIds.Type.NATIVE_AD.getValue ( );
            case BANNER:
                return AdUnitIds.Type.BANNER.getValue ( );
            default:
                return AdUnitIds.Type.DEFAULT.getValue ( );
        }
    }

    public static boolean isActivityRequired(AdapterBaseInterface adapter, IronSource.AD_UNIT adUnit, String tag) {
        IronLog.INTERNAL.verbose();
        // Returns true only when no activity is currently active, the adapter implements
        // AdapterSettingsInterface, and the adapter reports that it uses an activity before the
        // impression for this unit. Every other case returns false, including an adapter without
        // the settings interface.
        if (ContextProvider.getInstance().getCurrentActiveActivity() == null && adapter instanceof AdapterSettingsInterface) {
            if (((AdapterSettingsInterface) adapter).isUsingActivityBeforeImpression(adUnit)) {
                // The caller's tag prefixes a fixed message in the verbose log.
                IronLog.INTERNAL.verbose(tag + decrypt_string.decrypt(new int[]{15884 ,44 ,33 ,44 ,101 ,127 ,44 ,121 ,127 ,101 ,98 ,107 ,44 ,109 ,111 ,120 ,101 ,122 ,101 ,120 ,117 ,44 ,110 ,105 ,106 ,99 ,126 ,105 ,44 ,101 ,97 ,124 ,126 ,105 ,127 ,127 ,101 ,99 ,98 ,44 ,109 ,98 ,104 ,44 ,109 ,111 ,120 ,101 ,122 ,101 ,120 ,117 ,44 ,101 ,127 ,44 ,98 ,121 ,96 ,96}));
                return true;
            }
        }
        return false;
    }

    /**
     * Builds string keys scoped to one ad unit. The unit may be null, in which case getUnitName
     * uses a fixed fallback name.
     */
    public static class AdUnitKey {
        private final IronSource.AD_UNIT adUnit;

        public AdUnitKey(IronSource.AD_UNIT adUnit) {
            this.adUnit = adUnit;
        }

        private String getUnitName() {
            return adUnit != null ? adUnit.name() : decrypt_string.decrypt(new int[]{57742});
        }
        public String getKey() {
            // Passes null for both parts, so the key is the unit name followed by the fixed string
            // used when the base key is empty.
            return getKeyWithSuffix( null);
        }

        public String getKeyWithSuffix(String suffix) {
            return buildKey(suffix, null);
        }

        public String buildKey(String suffix, String baseKey) {
            // TextUtils.isEmpty treats null and "" alike. A non-empty base key is joined with a
            // fixed separator, and a non-empty suffix is appended with that same separator. For
            // example, unit BANNER with base "cap" and suffix "x" gives BANNER, separator, cap,
            // separator, x.
            String key = getUnitName() + (TextUtils.isEmpty(baseKey) ? decrypt_string.decrypt(new int[]{48719}) : (decrypt_string.decrypt(new int[]{18098 ,146 ,159 ,146}) + baseKey));
            if (!TextUtils.isEmpty(suffix)) {
                key += (decrypt_string.decrypt(new int[]{18098 ,146 ,159 ,146}) + suffix);
            }
            return key;
        }
    }
}
