/*
 * Builds the payload of a result event on a copy of a ReportInfo. The constructor stamps two fixed
 * values, and each setter puts one value under its own key, returning this for chaining.
 */
package com.qq.e.comm.plugin.report.event;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.storage.ReportInfo;

import java.util.Iterator;

import org.json.JSONObject;

public class ResultReport extends ReportInfo {

    public ResultReport(ReportInfo reportInfo) {
        super(reportInfo);
        put(decrypt_string.decrypt(new int[]{14928, 39, 38, 15, 32, 34, 63, 55, 34, 53, 35, 35}), 1);
        put(decrypt_string.decrypt(new int[]{51672, 177, 171, 135, 183, 190, 190, 180, 177, 182, 189}), 2);
    }

    public ResultReport setElapsedTime(long elapsedTime) {
        put(decrypt_string.decrypt(new int[]{1852, 95, 83, 79, 72, 99, 72, 85, 81, 89}), elapsedTime);
        return this;
    }

    public ResultReport mergeJson(JSONObject jsonObject) {
        // A null object leaves the report unchanged. Otherwise every top-level key is copied with
        // its value as opt returns it, so nested objects are stored as they are, not flattened.
        if (jsonObject == null) {
            return this;
        }
        final Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            final String next = keys.next();
            put(next, jsonObject.opt(next));
        }

        return this;
    }

    public ResultReport setCount(int count) {
        put(decrypt_string.decrypt(new int[]{50025, 3, 26, 54, 0, 7, 3, 12, 10, 29, 54, 26, 10, 12, 7, 12}), count);
        return this;
    }

    public ResultReport setScene(int scene) {
    	put(decrypt_string.decrypt(new int[]{782, 97, 124, 103, 105, 103, 96, 81, 107, 124, 124, 97, 124, 81, 109, 97, 106, 107}), scene);
    	return this;
    }

    public ResultReport setResultCode(int code) {
        put(decrypt_string.decrypt(new int[]{10725, 137, 149, 186, 145, 156, 149, 128}), code);
        return this;
    }

    public ResultReport setPosition(int flag) {
        // ReportHelper passes 1 for success and 2 for failure here.
        put(decrypt_string.decrypt(new int[]{1389, 14, 1, 4, 14, 6, 50, 31, 8, 28, 50, 25, 20, 29, 8}), flag);
        return this;
    }
}
