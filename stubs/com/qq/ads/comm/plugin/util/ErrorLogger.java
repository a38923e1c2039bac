// Stand-in for the GDT SDK's error record log (nothing records errors here, so the list is empty).
package com.qq.ads.comm.plugin.util;

import org.json.JSONArray;

public class ErrorLogger {
    public static JSONArray getRecords() {
        return new JSONArray();
    }
}
