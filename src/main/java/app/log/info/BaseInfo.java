/*
 * Turns an owner payload's JSON into a signed report. toJson turns each top-level value into a
 * string and adds the sign value. It sorts and joins these strings, hashes the result and writes
 * the hash back into the same JSON under a fixed key. Subclasses only choose the owner and the
 * prefix. url and sign are plain holders set by callers. sign should be set before toJson, because
 * it is part of the hashed input.
 */
package app.log.info;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ads.device.report.AdPayloadBase;
import app.device.info.ValueComparator;
import app.device.storage.HashUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses set owner in their constructor and supply getPrefix; toJson needs owner to be
 * non-null.
 */
public abstract class BaseInfo {
    public static final String reportUrl = "https://app.example/hclog";
    public static final String devServerUrl = "http://app.log.dev.example:16000";
    public AdPayloadBase owner;
    private String sign;
    private String url;
    /**
     * Subclasses read this in getPrefix to choose a fixed base instead of the company name.
     */
    public boolean debugMode = false;

    public abstract String getPrefix();

    /**
     * A null params gives an empty map. Nested objects and arrays become their JSON text through
     * String.valueOf, and JSONObject.NULL becomes "null".
     */
    private Map<String, String> toParamMap(JSONObject params) {
        Map<String, String> map = new HashMap();
        if (params != null) {
            Iterator<String> keys = params.keys();
            while (keys != null && keys.hasNext()) {
                String key = keys.next();
                map.put(key, String.valueOf(params.opt(key)));
            }
        }

        return map;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject params = owner.toJson();
        Map<String, String> map = this.toParamMap(params);
        List<String> args = new ArrayList();

        // Keys are dropped and only values are kept, so the hash depends on the values alone. For
        // example, {"a":"2","b":"1"} with sign "s" gives the list "2","1","s", which
        // ValueComparator then orders before joining.
        for (Map.Entry<String, String> pair : map.entrySet()) {
            args.add(pair.getValue());
        }

        args.add(sign);
        Collections.sort(args, ValueComparator.comparator());
        // args always holds at least the sign, so the array returned has exactly args.size()
        // elements.
        String[] argsArr = args.toArray(new String[1]);
        String joined = TextUtils.join(decrypt_string.decrypt(new int[]{52510}), argsArr);
        String token = HashUtil.hash(joined);

        String tokenKey = decrypt_string.decrypt(new int[]{10061, 62, 36, 42, 35});
        // The token goes into the object the owner returned, and that same instance is returned.
        // An existing field with this key is overwritten.
        params.put(tokenKey, token);
        return params;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getSign() {
        return sign;
    }

    public AdPayloadBase getOwner() {
        return owner;
    }
}
