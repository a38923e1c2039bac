/*
 * Maps a BlockEvent.BlockInfo to and from JSON through the JsonConverter interface; each public
 * method casts the model and delegates to a private static helper. Parsing fills the two long
 * fields, repeatCount, flagged and message with opt getters. Building writes them back, omitting
 * zero longs, a false flag and a null or constant-matching message, but it passes repeatCount to
 * putValue unconditionally.
 */
package com.kwad.sdk.core.json.adapter;

public final class BlockEventJsonParser
        implements com.kwad.sdk.core.JsonConverter {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonObject) {
        parseBlockEventFields((com.kwad.sdk.crash.online.monitor.block.BlockEvent.BlockInfo) jsonModel, jsonObject);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonObject) {
        return buildBlockEventJson((com.kwad.sdk.crash.online.monitor.block.BlockEvent.BlockInfo) jsonModel, jsonObject);
    }

    private static void parseBlockEventFields(com.kwad.sdk.crash.online.monitor.block.BlockEvent.BlockInfo blockInfo, org.json.JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        blockInfo.timestamp = jsonObject.optLong(com.common.decrypt_string.decrypt(new int[]{10239, 154, 145, 155, 171, 150, 146, 154, 140, 139, 158, 146, 143}));
        // The fallback for a missing repeatCount is parsed from a decoded string on every call.
        // new Integer throws NumberFormatException if that text is not an integer.
        int defaultRepeatCount = new Integer(com.common.decrypt_string.decrypt(new int[]{55026, 195})).intValue();
        // The fallback applies only when the key is absent or its value can't be converted. An
        // explicit 0 in the JSON stays 0.
        blockInfo.repeatCount = jsonObject.optInt(com.common.decrypt_string.decrypt(new int[]{54217, 187, 172, 185, 172, 168, 189, 138, 166, 188, 167, 189}), defaultRepeatCount);
        blockInfo.flagged = jsonObject.optBoolean(com.common.decrypt_string.decrypt(new int[]{31085, 31, 24, 3, 36, 9, 1, 8}));
        blockInfo.message = jsonObject.optString(com.common.decrypt_string.decrypt(new int[]{48714, 57, 62, 43, 41, 33, 30, 56, 43, 41, 47, 14, 47, 62, 43, 35, 38}));
        // optString turns a JSON null into "null", which is swapped here for a decoded constant.
        if (org.json.JSONObject.NULL.toString().equals(blockInfo.message)) {
            blockInfo.message = com.common.decrypt_string.decrypt(new int[]{9102});
        }
        // optLong gives 0 for a missing key, which the builder then treats as unset.
        blockInfo.duration = jsonObject.optLong(com.common.decrypt_string.decrypt(new int[]{13570, 113, 118, 99, 112, 118, 86, 107, 111, 103, 113, 118, 99, 111, 114}));
    }

    private static org.json.JSONObject buildBlockEventJson(com.kwad.sdk.crash.online.monitor.block.BlockEvent.BlockInfo blockInfo, org.json.JSONObject jsonObject) {
        org.json.JSONObject result = jsonObject;
        if (jsonObject == null) {
            result = new org.json.JSONObject();
        }
        long timestamp = blockInfo.timestamp;
        if (timestamp != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, com.common.decrypt_string.decrypt(new int[]{9546, 47, 36, 46, 30, 35, 39, 47, 57, 62, 43, 39, 58}), timestamp);
        }
        int repeatCount = blockInfo.repeatCount;
        // repeatCount has no zero check, unlike the other fields, so its key is passed to putValue
        // even when the count is 0.
        com.kwad.sdk.utils.JsonUtils.putValue(result, com.common.decrypt_string.decrypt(new int[]{16974, 60, 43, 62, 43, 47, 58, 13, 33, 59, 32, 58}), repeatCount);
        boolean flagged = blockInfo.flagged;
        if (flagged) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, com.common.decrypt_string.decrypt(new int[]{6856, 186, 189, 166, 129, 172, 164, 173}), flagged);
        }
        String message = blockInfo.message;
        if (message != null && !message.equals(com.common.decrypt_string.decrypt(new int[]{23712}))) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, com.common.decrypt_string.decrypt(new int[]{50643, 160, 167, 178, 176, 184, 135, 161, 178, 176, 182, 151, 182, 167, 178, 186, 191}), message);
        }
        long duration = blockInfo.duration;
        if (duration != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, com.common.decrypt_string.decrypt(new int[]{10334, 45, 42, 63, 44, 42, 10, 55, 51, 59, 45, 42, 63, 51, 46}), duration);
        }
        return result;
    }
}
