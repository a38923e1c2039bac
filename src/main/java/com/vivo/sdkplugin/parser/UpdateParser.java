/*
 * Maps an update response to an UpdateInfo by reading one nested object and copying seven fields
 * from it (version, description, force flag, download URL, MD5, size and status) through the
 * JsonParser helpers. If the nested object is absent, the UpdateInfo is still returned, with none
 * of its setters called.
 */
package com.vivo.sdkplugin.parser;

import com.common.decrypt_string;
import com.vivo.sdkplugin.update.UpdateInfo;
import com.vivo.unionsdk.media.BaseParser;
import com.vivo.unionsdk.media.DataResult;
import com.vivo.unionsdk.utils.JsonParser;

import org.json.JSONObject;

/**
 * 更新结果解析
 */
public class UpdateParser extends BaseParser {

    @Override
    public DataResult parseData(JSONObject object) {
        UpdateInfo updateInfo = new UpdateInfo();
        // A null result means the nested object is missing, and the field copy below is skipped.
        JSONObject updateObject = JsonParser.getJSONObject(object,
            decrypt_string.decrypt(new int[] {63111, 227, 230, 243, 230}));
        if (updateObject != null) {
            // Numeric and text fields are read through JsonParser.getInt and getString, so
            // whatever those helpers give for a missing key is what gets stored.
            updateInfo.setVersion(JsonParser.getInt(updateObject,
                decrypt_string.decrypt(new int[] {20546, 35, 33, 33, 45, 55, 44, 54, 22, 59, 50, 39})));
            updateInfo.setDescription(JsonParser.getString(updateObject,
                decrypt_string.decrypt(new int[] {31124, 224, 253, 249, 241, 193, 228, 196, 230, 251, 249, 228, 224})));
            updateInfo.setForce(JsonParser.getInt(updateObject,
                decrypt_string.decrypt(new int[] {36133, 81, 76, 72, 64, 100, 83, 68, 76, 73, 68, 71, 73, 64})));
            updateInfo.setDownloadUrl(JsonParser.getString(updateObject,
                decrypt_string.decrypt(new int[] {47137, 80, 84, 72, 85, 118, 64, 83, 79, 113, 83, 78, 76, 81, 85})));
            updateInfo.setMd5(JsonParser.getString(updateObject,
                decrypt_string.decrypt(new int[] {60553, 252, 252, 224, 237})));
            updateInfo.setSize(JsonParser.getInt(updateObject,
                decrypt_string.decrypt(new int[] {43360, 7, 1, 13, 5, 52, 25, 16, 5})));
            updateInfo.setStatus(JsonParser.getInt(updateObject,
                decrypt_string.decrypt(new int[] {34074, 115, 116, 110, 127, 104, 108, 123, 118})));
        }
        // A new UpdateInfo is returned every time, never null, so callers must tell an empty
        // result apart by its field values.
        return updateInfo;
    }
}
