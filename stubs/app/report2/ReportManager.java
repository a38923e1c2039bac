// Stand-in for the crash SDK's report uploader: logs the reports handed to it.
package app.report2;

import android.util.Log;

import org.json.JSONObject;

public class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void upload(JSONObject report) {
        Log.i("ReportManager", "upload " + report);
    }
}
