/*
 * Sends one server request for a package's channel id and turns the outcome into an int code for
 * ChannelInfoManager.RequestCallback. The params map carries the channel id and package name. The
 * parser turns the JSON body into a ChannelInfoResponse, and the listener maps the outcome to
 * codes. A successful, signed response gives 1 and a successful, unsigned one gives 0, both with
 * the message. An unsuccessful response gives -2 with its message. A failed load gives -2 when the
 * service code is nonzero and -1 otherwise.
 */
package com.vivo.unionsdk.channel;

import com.common.decrypt_string;
import com.vivo.unionsdk.media.BaseParser;
import com.vivo.unionsdk.media.DataLoadListener;
import com.vivo.unionsdk.media.DataLoader;
import com.vivo.unionsdk.media.DataResult;
import com.vivo.unionsdk.media.ServiceStatus;
import com.vivo.unionsdk.utils.JsonParser;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 渠道信息请求类
 */
public class ChannelInfoRequester {
    public static void requestChannel(String pkg, String channelId, final ChannelInfoManager.RequestCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put(decrypt_string.decrypt(new int[]{33389, 14, 5, 12, 3, 3, 8, 1, 36, 3, 11, 2}), channelId);
        params.put(decrypt_string.decrypt(new int[]{39360, 161, 176, 176, 144, 161, 163, 171, 161, 167, 165}), pkg);
        DataLoadListener listener = new DataLoadListener() {
            @Override
            public void onDataLoadFailed(ServiceStatus serviceStatus) {
                // A null status, or one with code 0, is treated as a plain failure and gives -1.
                if (serviceStatus != null && serviceStatus.getCode() != 0) {
                    callback.onRequestResult(-2, null);
                    return;
                }
                callback.onRequestResult(-1, null);
            }

            @Override
            public void onDataLoadSucceeded(DataResult result) {
                // The cast relies on DataLoader passing on the object returned by the parser
                // below, which is always a ChannelInfoResponse.
                ChannelInfoResponse response = (ChannelInfoResponse) result;
                if (response.isSuccess()) {
                    // The response message becomes the second argument, which ChannelInfoManager
                    // hands to its callbacks unless the state is 1.
                    int state = response.isSigned() ? 1 : 0;
                    callback.onRequestResult(state, response.getMessage());
                    return;
                }
                callback.onRequestResult(-2, response.getMessage());
            }
        };
        BaseParser parser = new BaseParser() {
            @Override
            public DataResult parseData(JSONObject jsonObject) {
                ChannelInfoResponse response = new ChannelInfoResponse();
                // Code, message and success flag are read from three top-level JSON keys.
                response.setCode(JsonParser.getInt(jsonObject, decrypt_string.decrypt(new int[]{30332, 31, 19, 24, 25})));
                response.setMessage(JsonParser.getString(jsonObject, decrypt_string.decrypt(new int[]{6168, 117, 125, 107, 107, 121, 127, 125})));
                response.setSuccess(JsonParser.getBoolean(jsonObject, decrypt_string.decrypt(new int[]{59527, 227, 230, 243, 230})));
                return response;
            }
        };
        // The call returns without a result; the outcome reaches the callback only through the
        // listener.
        DataLoader.load(decrypt_string.decrypt(new int[]{4075, 131, 159, 159, 155, 152, 209, 196, 196, 129, 132, 130, 133, 159, 197, 157, 130, 157, 132, 197, 136, 132, 134, 197, 136, 133, 196, 132, 155, 152, 196, 138, 135, 135, 132, 156, 168, 131, 138, 133, 133, 142, 135, 162, 133, 141, 132}), params, listener, parser);
    }
}
