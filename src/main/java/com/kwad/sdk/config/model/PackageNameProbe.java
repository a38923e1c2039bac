/*
 * Two-integer JSON model with the same parse and serialize shape as the other config models, plus
 * a static getter that returns an instance only when the HTTP config enables it. Both fields start
 * at -1 and parsing also falls back to -1, so an unparsed instance and one parsed from an object
 * lacking the keys serialize identically. toJson writes the fields and then passes the object
 * through the base afterToJson hook.
 */
package com.kwad.sdk.config.model;

import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.base.ParsableModel;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.HttpConfigService;
import com.kwad.sdk.utils.InfoCollector;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PackageNameProbe extends ParsableModel implements JsonModel {

    public int primaryValue = -1;
    public int secondaryValue = -1;


    /**
     * Null means the feature is switched off in config; otherwise the instance comes from
     * InfoCollector, and the class-level lock serializes callers.
     */
    public static synchronized PackageNameProbe get() {
        if (!ServiceProvider.get(HttpConfigService.class).isPackageNameProbeEnabled()) {
            return null;
        }
        return InfoCollector.getPackageNameProbe();
    }

    private void applyJson(PackageNameProbe packageNameProbe, JSONObject jsonObject) {
        // On null input the fields keep their -1 defaults and nothing else in this method runs.
        if (jsonObject == null) {
            return;
        }
        packageNameProbe.primaryValue = jsonObject.optInt(decrypt_string.decrypt(new int[]{1499, 171, 179, 180, 181, 190, 152, 180, 174, 181, 175}), -1);
        packageNameProbe.secondaryValue = jsonObject.optInt(decrypt_string.decrypt(new int[]{49713, 80, 82, 69, 88, 71, 84, 97, 89, 94, 95, 84, 114, 94, 68, 95, 69}), -1);
        super.afterToJson(jsonObject);
    }

    private static JSONObject toJsonObject(PackageNameProbe packageNameProbe, JSONObject jsonObject) {
        int primaryValue = packageNameProbe.primaryValue;
        JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{18686, 142, 150, 145, 144, 155, 189, 145, 139, 144, 138}), primaryValue);
        int secondaryValue = packageNameProbe.secondaryValue;
        JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{32795, 122, 120, 111, 114, 109, 126, 75, 115, 116, 117, 126, 88, 116, 110, 117, 111}), secondaryValue);
        return jsonObject;
    }


    @Override
    public final void parseJson(@Nullable JSONObject jsonObject) {
        applyJson(this, jsonObject);
        afterParseJson(jsonObject);
    }

    @Override
    public final JSONObject toJson() {
        JSONObject jsonObject = toJsonObject(this, new JSONObject());
        afterToJson(jsonObject);
        return jsonObject;
    }
}
