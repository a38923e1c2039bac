/*
 * Answers a web page's request for configuration values. For the one handler name it accepts, it
 * reads a list of keys from the request parameters and looks up each key in the settings from
 * ServiceLocator, scoped by the pageKey given at construction. The values go back to the page
 * through the web view's JS bridge. Missing params produce an INVALID_PARAMS event, and JSON
 * failures an ERROR event, both carrying the same short marker. process always returns an empty
 * Result2, so the answer reaches the page only through the dispatched event.
 */
package com.qq.e.comm.plugin.appaction;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.data.ConfigReader;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.comm.plugin.webview.AdWebView;
import com.qq.e.comm.plugin.deeplink.ActionEvent;
import com.qq.e.comm.plugin.deeplink.Result2;
import com.qq.e.comm.plugin.deeplink.RouteRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryHandler extends BaseActionHandler {

    /**
     * Passed as the source with every lookup, so two instances built with different keys can
     * return different values for the same query.
     */
    private String pageKey;

    public QueryHandler(String pageKey) {
        this.pageKey = pageKey;
    }

    private void handleQuery(AdWebView webview, RouteRequest request) {
        String errTAG = decrypt_string.decrypt(new int[]{61068});
        try {
            JSONObject data = request.getParams();
            if (data == null) {
                ActionEvent event = new ActionEvent(request, ActionEvent.ActionEventType.INVALID_PARAMS, errTAG);
                webview.getJsBridge().dispatch(event);
            } else {
                // getJSONArray throws when the key is missing or is not an array. That lands in
                // the catch below and sends ERROR rather than a partial result.
                JSONArray queryList = data.getJSONArray(decrypt_string.decrypt(new int[]{25067, 152, 142, 159, 159, 130, 133, 140, 152}));
                JSONObject data2 = new JSONObject();
                if (queryList != null) {
                    ConfigReader config = ServiceLocator.getInstance().getSettings();
                    JSONObject query = new JSONObject();
                    // A repeated key is looked up again and overwrites the same entry. An empty
                    // list yields an empty values object along with the zero status.
                    for (int i = 0; i < queryList.length(); i++) {
                        String key = queryList.getString(i);
                        query.put(key, config.getValueBySource(key, pageKey));
                    }
                    data2.put(decrypt_string.decrypt(new int[]{23109, 33, 36, 49, 36}), query);
                    // Status 0 is stored next to the values object on every successful lookup.
                    data2.put(decrypt_string.decrypt(new int[]{27706, 89, 85, 94, 95}), 0);
                }
                ActionEvent event = new ActionEvent(request, ActionEvent.ActionEventType.SUCCESS, data2);
                webview.getJsBridge().dispatch(event);
            }
        } catch (JSONException e) {
            Logger2.logWithoutThrowable(decrypt_string.decrypt(new int[]{28104, 139, 167, 165, 165, 167, 166, 155, 173, 186, 190, 161, 171, 173, 128, 169, 166, 172, 164, 173, 186}), decrypt_string.decrypt(new int[]{39056, 218, 227, 255, 254, 176, 245, 232, 243, 245, 224, 228, 249, 255, 254, 177}));
            ActionEvent event = new ActionEvent(request, ActionEvent.ActionEventType.ERROR, errTAG);
            webview.getJsBridge().dispatch(event);
        }
    }

    @Override
    public Result2<String> process(AdWebView adWebView, RouteRequest request) {
        String handler = request.getHandler();
        // The same hash-then-equals check as the other handlers; other handler names are ignored.
        switch (handler.hashCode()) {
            case -1850459763:
                if (handler.equals(decrypt_string.decrypt(new int[]{31583, 56, 58, 43, 28, 48, 49, 43, 45, 48, 51, 12, 58, 45, 41, 58, 45, 12, 58, 43, 43, 54, 49, 56, 44}))) {
                    handleQuery(adWebView, request);
                }
                break;
            default:
        }
        return new Result2<>(null);
    }


    public String getActionName() {
        return decrypt_string.decrypt(new int[]{43311, 72, 75, 91, 76, 64, 66, 66, 64, 65});
    }
}
