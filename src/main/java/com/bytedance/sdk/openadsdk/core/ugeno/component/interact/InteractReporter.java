/*
 * Builds interaction reports for one ad and hands them to the TaskExecutor singleton. Each report
 * method posts a TaskCallback together with a fixed key from decrypt_string. The work of building
 * the report happens later, when the executor calls call(). At that point a JSONObject is filled
 * with the method's arguments, and an EventInfo is returned with the ad's JSON body, a fixed type
 * string, and the JSON text set through setNetworkType.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.request.TaskExecutor;
import com.bytedance.sdk.openadsdk.core.eventinfo.EventInfo;
import com.bytedance.sdk.openadsdk.core.eventinfo.TaskResult;
import com.bytedance.sdk.openadsdk.report.callback.TaskCallback;
import com.common.decrypt_string;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class InteractReporter {

    /**
     * The field is public and is read only inside each task's call(). Reassigning it before a
     * queued task runs changes which ad that report carries.
     */
    public AdInfo2 adContext;

    public InteractReporter(AdInfo2 info){
        this.adContext = info;
    }

    /**
     * The id is captured as a final int, and the JSON holding it is built on the executor's
     * thread, not the caller's.
     */
    public void reportClick(final int id){
        TaskExecutor.getInstance().postWithKey(new TaskCallback() {
            @Override
            public TaskResult call() throws Exception {
                JSONObject closeExtra = new JSONObject();
                // putOpt skips the entry when the key or value is null. An int value is never
                // null, so this entry is always written.
                closeExtra.putOpt(decrypt_string.decrypt(new int[]{24322, 112, 103, 108, 102, 103, 112, 93, 118, 123, 114, 103}), id);

                return EventInfo.create()
                        .setUserId(adContext.getJsonBody())
                        .setType(decrypt_string.decrypt(new int[]{32427, 216, 223, 202, 223, 216, 244, 206, 202, 216, 210, 244, 219, 199, 202, 210, 202, 201, 199, 206, 244, 194, 197, 193, 206, 200, 223, 244, 221, 194, 206, 220}))
                        .setNetworkType(closeExtra.toString());
            }
        }, decrypt_string.decrypt(new int[]{51052, 31, 24, 13, 24, 31, 51, 9, 13, 31, 21, 51, 28, 0, 13, 21, 13, 14, 0, 9, 51, 5, 2, 6, 9, 15, 24, 51, 26, 5, 9, 27}));
    }

    /**
     * Writes two entries, the id and the boolean flag. For example, reportToggle(3, true) gives a
     * two-entry object holding 3 and true.
     */
    public void reportToggle(final int id, final boolean isClose){
        TaskExecutor.getInstance().postWithKey(new TaskCallback() {
            @Override
            public TaskResult call() throws Exception {
                JSONObject closeExtra = new JSONObject();
                closeExtra.putOpt(decrypt_string.decrypt(new int[]{36547, 177, 166, 173, 167, 166, 177, 156, 183, 186, 179, 166}), id);
                closeExtra.putOpt(decrypt_string.decrypt(new int[]{20006, 79, 85, 121, 84, 73, 73, 82, 121, 69, 73, 72, 82, 71, 79, 72, 67, 84}), isClose);

                return EventInfo.create()
                        .setUserId(adContext.getJsonBody())
                        .setType(decrypt_string.decrypt(new int[]{57659, 72, 79, 90, 79, 72, 100, 94, 90, 72, 66, 100, 75, 87, 90, 66, 90, 89, 87, 94, 100, 73, 94, 85, 95, 94, 73, 100, 72, 79, 90, 73, 79}))
                        .setNetworkType(closeExtra.toString());
            }
        }, decrypt_string.decrypt(new int[]{12778, 153, 158, 139, 158, 153, 181, 143, 139, 153, 147, 181, 154, 134, 139, 147, 139, 136, 134, 143, 181, 152, 143, 132, 142, 143, 152, 181, 153, 158, 139, 152, 158}));
    }

    /**
     * The code is written under the same fixed key string that reportClick uses for its id. The
     * event type and the task key differ from those of reportClick.
     */
    public void reportCode(final int code){
        TaskExecutor.getInstance().postWithKey(new TaskCallback() {
            @Override
            public TaskResult call() throws Exception {
                JSONObject closeExtra = new JSONObject();
                closeExtra.putOpt(decrypt_string.decrypt(new int[]{11503, 157, 138, 129, 139, 138, 157, 176, 155, 150, 159, 138}), code);

                return EventInfo.create()
                        .setUserId(adContext.getJsonBody())
                        .setType(decrypt_string.decrypt(new int[]{48332, 191, 184, 173, 184, 191, 147, 169, 173, 191, 181, 147, 188, 160, 173, 181, 173, 174, 160, 169, 147, 190, 169, 162, 168, 169, 190, 147, 169, 180, 169, 175}))
                        .setNetworkType(closeExtra.toString());
            }
        }, decrypt_string.decrypt(new int[]{59484, 47, 40, 61, 40, 47, 3, 57, 61, 47, 37, 3, 44, 48, 61, 37, 61, 62, 48, 57, 3, 46, 57, 50, 56, 57, 46, 3, 57, 36, 57, 63}));
    }

    /**
     * The code and id are written first, and then every entry of extraMap is copied in. The map is
     * read when the task runs, not when this method is called.
     */
    public void reportWithExtras(final int code, final int id, final Map<String, Object> extraMap){
        TaskExecutor.getInstance().postWithKey(new TaskCallback() {
            @Override
            public TaskResult call() throws Exception {
                JSONObject closeExtra = new JSONObject();
                closeExtra.putOpt(decrypt_string.decrypt(new int[]{2207, 237, 250, 241, 251, 250, 237, 192, 235, 230, 239, 250}), code);
                closeExtra.putOpt(decrypt_string.decrypt(new int[]{51058, 23, 0, 0, 29, 0, 45, 17, 29, 22, 23}), id);

                if(null != extraMap){
                    Set<Map.Entry<String, Object>> prx = extraMap.entrySet();
                    Iterator<Map.Entry<String, Object>> iter = prx.iterator();
                    while (iter.hasNext()) {
                        Map.Entry<String, Object> entry = iter.next();
                        // JSONObject.put replaces an existing key. A map entry named like either
                        // fixed key overwrites the code or id written above. On Android, put with
                        // a null value removes the key, and a non-finite double makes it throw
                        // JSONException, which call() propagates.
                        closeExtra.put(entry.getKey(), entry.getValue());
                    }
                }

                return EventInfo.create()
                        .setUserId(adContext.getJsonBody())
                        .setType(decrypt_string.decrypt(new int[]{12538, 137, 142, 155, 142, 137, 165, 159, 155, 137, 131, 165, 138, 150, 155, 131, 155, 152, 150, 159, 165, 156, 155, 147, 150, 159, 158}))
                        .setNetworkType(closeExtra.toString());
            }
        }, decrypt_string.decrypt(new int[]{51737, 106, 109, 120, 109, 106, 70, 124, 120, 106, 96, 70, 105, 117, 120, 96, 120, 123, 117, 124, 70, 127, 120, 112, 117, 124, 125}));
    }
}
