/*
 * Converts the end screen's top toolbar model, a button description and an icon URL string, to and
 * from a JSONObject. parseJson and toJson cast the JsonModel and delegate to static helpers.
 * Reading maps a JSON null to a fixed fallback string. Writing leaves out null values and values
 * equal to a fixed sentinel string, so both keys are optional in the output.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class EndTopToolBarInfoJson implements JsonConverter {

    @Override
    public void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseEndTopToolBarFields((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo)jsonModel, jsonObject);
    }

    @Override
    public JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildEndTopToolBarJson((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo)jsonModel, jsonObject);
    }

    /**
     * Does nothing for a null object. Otherwise both fields are overwritten, and a missing key
     * gives optString's empty default.
     */
    private static void parseEndTopToolBarFields(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        endTopToolBarInfo.callButtonDescription = jsonObject.optString(decrypt_string.decrypt(new int[]{32108
                , 15, 13, 0, 0, 46, 25, 24, 24, 3, 2, 40, 9, 31, 15, 30, 5, 28, 24, 5, 3, 2
        }));
        // optString returns "null" for a JSON null and equally for the literal text "null", so
        // either case becomes the fallback.
        if (JSONObject.NULL.toString().equals(endTopToolBarInfo.callButtonDescription)) {
            endTopToolBarInfo.callButtonDescription = decrypt_string.decrypt(new int[]{20438
            });
        }
        endTopToolBarInfo.rewardIconUrl = jsonObject.optString(decrypt_string.decrypt(new int[]{59192
                , 74, 93, 79, 89, 74, 92, 113, 91, 87, 86, 109, 74, 84
        }));
        if (JSONObject.NULL.toString().equals(endTopToolBarInfo.rewardIconUrl)) {
            endTopToolBarInfo.rewardIconUrl = decrypt_string.decrypt(new int[]{20438
            });
        }
    }

    private static JSONObject buildEndTopToolBarJson(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo, JSONObject jsonObject) {
        // Fills and returns the caller's object, or a new one when none is given.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String callButtonDescription = endTopToolBarInfo.callButtonDescription;
        // Each string goes through the same null and sentinel guard, so one field can be written
        // without the other.
        if (callButtonDescription != null && !callButtonDescription.equals(decrypt_string.decrypt(new int[]{36589
        }))) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{9971
                    , 144, 146, 159, 159, 177, 134, 135, 135, 156, 157, 183, 150, 128, 144, 129, 154, 131, 135, 154, 156, 157
            }), endTopToolBarInfo.callButtonDescription);
        }
        String rewardIconUrl = endTopToolBarInfo.rewardIconUrl;
        if (rewardIconUrl != null && !rewardIconUrl.equals(decrypt_string.decrypt(new int[]{36589
        }))) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{27303
                    , 213, 194, 208, 198, 213, 195, 238, 196, 200, 201, 242, 213, 203
            }), endTopToolBarInfo.rewardIconUrl);
        }
        return jsonObject;
    }
}
