package ads.device.report;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The play-time report: how long the game ran and how many tasks it ran.
 */
public class FeedAdPayload extends AdPayloadBase {
    private long duration;
    private int taskCount;

    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
    public int getTaskCount() { return taskCount; }
    public void setTaskCount(int taskCount) { this.taskCount = taskCount; }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = baseJson();
        // Both fields are 0 until set. Duration goes out in whatever unit the caller used, since
        // it is not converted here.
        json.put("duration", duration);
        json.put("task_count", taskCount);
        return json;
    }
}
