/*
 * Records SDK state values into the shared store through an AdUnitDataStore that each tracker
 * creates for itself. Each send method gathers one value from a helper and writes it under its own
 * fixed key with putValue, putObject or putAll. The consentStorage field is read from SdkCore when
 * the tracker is constructed.
 */
package com.valnezo;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.valnezo.mediationsdk.logger.IronLog;
import com.valnezo.sdk.utils.IronSourceQaProperties;
import com.valnezo.sdk.utils.IronSourceStorageUtils;
import com.valnezo.sdk.utils.SDKUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker2 {
    /**
     * This field initializer runs during construction, before the constructor body creates store.
     */
    private final ConsentStorage consentStorage = SdkCore.getInstance().getPlacementStore();
    public AdUnitDataStore store;

    public AnalyticsTracker2() {
        store = new AdUnitDataStore();
    }

    public void sendQaParams(){
        // Skips the write when the QA parameter map is empty, so no empty object is merged.
        JSONObject params = new JSONObject(IronSourceQaProperties.getInstance().getParameters());
        if(params.length() > 0)
            store.putObject(decrypt_string.decrypt(new int[]{48759, 19, 18, 21, 2, 16}), params);
    }

    public void sendForegroundState(Context context){
        // Only an Activity context is recorded; any other context writes nothing.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            store.putValue(decrypt_string.decrypt(new int[]{30656, 169, 173, 173}), consentStorage.checkState(activity));
        }
    }

    public void sendInitStatus(SdkTypes.ControllerType initStatus){
        // Stored as the enum ordinal, so reordering ControllerType constants changes the stored
        // values.
        store.putValue(decrypt_string.decrypt(new int[]{62443, 136, 159, 142}), initStatus.ordinal());
    }

    public void sendTags(List<String> tags){
        store.putValue(decrypt_string.decrypt(new int[]{43157, 252, 230, 248, 244, 250}), tags);
    }

    /**
     * Each map entry becomes its own top-level value, with the map key used as given.
     */
    public void sendBatch(Map<String, JSONObject> batch){
        for (Map.Entry<String, JSONObject> entry : batch.entrySet()) {
            store.putValue(entry.getKey(), entry.getValue());
        }
    }

    public void sendConfig(JSONObject config){
        store.putObject(decrypt_string.decrypt(new int[]{50969, 122, 109, 126, 105}), config);
    }

    public void sendUxt(boolean isUxt){
        store.putValue(decrypt_string.decrypt(new int[]{16541, 254, 243, 238, 233, 244, 238, 243}), isUxt);
    }

    /**
     * Reads the controller config string, parses it as JSON and stores just one field of it; opt
     * yields null when that field is absent. A null or empty string is skipped, and invalid JSON
     * is reported and logged instead of thrown.
     */
    public void sendControllerConfig(){
        String cfgString = SDKUtils.getControllerConfig();
        if(!TextUtils.isEmpty(cfgString)){
            try{
                JSONObject config = new JSONObject(cfgString);
                store.putValue(decrypt_string.decrypt(new int[]{25375, 124, 113, 124, 123, 113}), config.opt(decrypt_string.decrypt(new int[]{61911, 180, 191, 190, 185, 182, 148, 147, 153})));
            } catch (JSONException e) {
                ErrorReporter2.getInstance().reportCrash(e);
                IronLog.INTERNAL.error(e.toString());
            }
        }
    }

    public void sendPermission(Context context){
        // The stored value is the charging state from BatteryInfoProvider.
        store.putValue(decrypt_string.decrypt(new int[]{28668, 155, 140, 149}), BatteryInfoProvider.isCharging(context));
    }

    public void sendUxtStatus(){
        store.putValue(decrypt_string.decrypt(new int[]{29409, 148, 153, 149}), IronSourceStorageUtils.isUxt());
    }

    public void sendInitComplete(){
        store.putValue(decrypt_string.decrypt(new int[]{27071, 204, 219, 212, 201}), decrypt_string.decrypt(new int[]{3373, 21, 3, 28, 29, 3, 29}));
    }

    public void sendSdkIdentifiers(){
        HashMap<String, Object> params = new HashMap<>();
        params.put(decrypt_string.decrypt(new int[]{1795, 108, 110, 117}), SdkInfo.IDENTIFIER);
        params.put(decrypt_string.decrypt(new int[]{63504, 127, 125, 96, 102}), decrypt_string.decrypt(new int[]{56512, 247}));
        // putAll writes both identifier entries in one call.
        store.putAll(params);
    }
}
