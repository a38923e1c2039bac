package ads.device.report;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The report of one ad result: status, ad and placement, network and its SDK version, eCPM.
 */
public class SplashAdPayload extends AdPayloadBase {
    private int status;
    private String adId;
    private long eventTime;
    private String ecpm;
    private String networkName;
    private String networkSdkVersion;
    private String placementId;
    private String requestId;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getAdId() { return adId; }
    public void setAdId(String adId) { this.adId = adId; }
    public long getEventTime() { return eventTime; }
    public void setEventTime(long eventTime) { this.eventTime = eventTime; }
    public String getEcpm() { return ecpm; }
    public void setEcpm(String ecpm) { this.ecpm = ecpm; }
    public String getNetworkName() { return networkName; }
    public void setNetworkName(String networkName) { this.networkName = networkName; }
    public String getPlacementId() { return placementId; }
    public void setPlacementId(String placementId) { this.placementId = placementId; }
    public String getRequestId() { return requestId; }
    public void setRequestId(String requestId) { this.requestId = requestId; }

    /** The ad network's SDK version (the report's own SDK version is the int one). */
    public void setSdkVersion(String networkSdkVersion) {
        this.networkSdkVersion = networkSdkVersion;
    }

    public String getNetworkSdkVersion() {
        return networkSdkVersion;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = baseJson();
        // Int and long fields go out as 0 when never set. String fields left null drop out,
        // because put with a null value removes the key.
        json.put("status", status);
        json.put("ad_id", adId);
        json.put("event_time", eventTime);
        // eCPM is sent as the string it was given; it is never parsed as a number.
        json.put("ecpm", ecpm);
        json.put("network_name", networkName);
        json.put("network_sdk_version", networkSdkVersion);
        json.put("placement_id", placementId);
        json.put("request_id", requestId);
        return json;
    }
}
