package com.qq.e.comm.plugin.quic;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.charset.Constants;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.http.HttpPostRequest;
import com.qq.e.comm.plugin.http.QuicResponse;
import com.qq.e.comm.plugin.http.RequestParams;
import com.qq.ads.comm.plugin.util.NetworkUtil;

import java.net.URLDecoder;

import org.json.JSONObject;

public class StatReporter implements QuicFetcher {

    private SharedPreferences preferences;

    private String readParamValue(RequestParams params, String requestUrl) throws Exception {
        String value = null;
        if (params.getMethod() == RequestParams.HttpMethod.GET) {
            Uri uri = Uri.parse(requestUrl);
            value = uri.getQueryParameter(decrypt_string.decrypt(new int[]{18804, 4, 27, 7, 29, 16}));
        } else {
            String bodyText = new String(params.getBody(), Constants.CHARSET);
            String[] array = bodyText.split(decrypt_string.decrypt(new int[]{41716, 210}));
            for (String item : array) {
                if (item.startsWith(decrypt_string.decrypt(new int[]{18804, 4, 27, 7, 29, 16}))) {
                    value = item.substring(6);
                }
            }
        }
        return value;
    }

    private int readNestedInt(RequestParams params, String requestUrl) throws Exception {
        JSONObject nestedObject = null;
        if (params.getMethod() == RequestParams.HttpMethod.GET) {
            Uri uri = Uri.parse(requestUrl);
            nestedObject = new JSONObject(uri.getQueryParameter(decrypt_string.decrypt(new int[]{
                    6516, 17, 12, 0
            } )));
        } else {
            String bodyText = new String(params.getBody(), Constants.CHARSET);
            String[] array = bodyText.split(decrypt_string.decrypt(new int[]{
                    41073, 87
            } ));
            for (String item : array) {
                if (item.startsWith(decrypt_string.decrypt(new int[]{
                        6516, 17, 12, 0
                } ))) {
                    nestedObject = new JSONObject(URLDecoder.decode(item).substring(4));
                }
            }
        }
        return nestedObject.optJSONObject(decrypt_string.decrypt(new int[]{
                6904, 138, 157, 137
        } )).optInt(decrypt_string.decrypt(new int[]{
                52560, 32, 63, 35, 36, 41, 32, 53
        } ));
    }

    @Override
    public QuicResponse execute(FetchRequest request) throws Exception {
        Context context = ServiceLocator.getInstance().getContext();
        RequestParams params = request.getRequest();
        String prefsName = decrypt_string.decrypt(new int[]{
                62986, 109, 110, 126, 85, 103, 101, 105, 97
        } );
        preferences = context.getSharedPreferences(prefsName, 0);
        String firstKey = decrypt_string.decrypt(new int[]{54367, 60, 44});
        String secondKey = decrypt_string.decrypt(new int[]{60482, 50, 54});
        int firstValue = preferences.getInt(firstKey, -1);
        int secondValue = preferences.getInt(secondKey, -1);
        String thirdKey = decrypt_string.decrypt(new int[]{
                54592, 41, 38, 51
        } );
        String fourthKey = decrypt_string.decrypt(new int[]{
                65395, 0, 16, 22, 29, 22, 0
        } );
        int thirdValue = preferences.getInt(thirdKey, 0);
        int fourthValue = preferences.getInt(fourthKey, -1);
        if (NetworkUtil.shouldIntercept(params.getUrl()) && (firstValue != -1 && secondValue != -1)) {
            // Replace the original request with a POST carrying the stored values
            JSONObject postData = new JSONObject();
            postData.put(secondKey, secondValue);
            postData.put(firstKey, firstValue);
            postData.put(fourthKey, fourthValue);
            postData.put(thirdKey, thirdValue);
            postData.put(decrypt_string.decrypt(new int[]{
                    4103, 100, 88, 104, 116
            } ), decrypt_string.decrypt(new int[]{
                    41367, 246, 249, 243, 229, 248, 254, 243
            } ));
            postData.put(decrypt_string.decrypt(new int[]{8734, 125, 65, 110, 117, 121, 112, 127, 115, 123}), context.getPackageName());
            postData.put(decrypt_string.decrypt(new int[]{53909, 244, 229, 229, 252, 241}), ServiceLocator.getInstance().getLoader().getVersion());
            String paramValue = readParamValue(params, params.getUrl());
            postData.put(decrypt_string.decrypt(new int[]{54966, 198, 217, 197, 223, 210}), paramValue);
            int nestedValue = readNestedInt(params, params.getUrl());
            postData.put(decrypt_string.decrypt(new int[]{31163, 203, 212, 200, 207, 194, 203, 222}), nestedValue);
            readNestedInt(params, params.getUrl());
            String postUrl = decrypt_string.decrypt(new int[]{
                    59455, 87, 75, 75, 79, 76, 5, 16, 16, 74, 81, 86, 80, 81, 17, 90, 89, 89, 17, 78, 78, 17, 92, 80, 82, 16, 73, 13, 16, 78, 74, 90, 77, 70, 16, 88, 91, 75, 82, 73, 86, 90, 72
            } );
            RequestParams postRequest = new HttpPostRequest(postUrl, RequestParams.HttpMethod.POST, postData.toString().getBytes(decrypt_string.decrypt(new int[]{
                    24913, 4, 5, 23, 124, 105
            } )));
            postRequest.addHeader(decrypt_string.decrypt(new int[]{
                    55233, 130, 174, 175, 181, 164, 175, 181, 236, 149, 184, 177, 164
            } ), decrypt_string.decrypt(new int[]{
                    987, 186, 171, 171, 183, 178, 184, 186, 175, 178, 180, 181, 244, 177, 168, 180, 181
            } ));
            postRequest.setTag(params.getTag());
            postRequest.setPriority(params.getPriority());
            return request.proceed(postRequest);
        } else {
            return request.proceed(params);
        }
    }
}
