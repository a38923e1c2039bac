// Stand-in for the GDT SDK's dynamic layout target that takes report data and named events.
package com.qq.e.comm.plugin.dynamic;

import org.json.JSONObject;

public interface ReportTarget {

    void update(JSONObject data);

    void dispatchEvent(String event);
}
