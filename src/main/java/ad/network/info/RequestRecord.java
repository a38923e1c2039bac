package ad.network.info;

import java.io.Serializable;

/**
 * One ad result handed to the reporting service: status (0 = nothing to report), ad type and id,
 * when it happened, eCPM in 1/10000 units, and the network that served it.
 */
public class RequestRecord implements Serializable {
    /**
     * Fixed so serialized records stay readable; change it if the fields change incompatibly.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A new record has status 0, so it reports nothing until setStatus is called.
     */
    private int status;
    private String adType;
    private String adId;
    private long eventTime;
    /**
     * An eCPM of 12.5 is stored as 125000.
     */
    private long ecpm;
    private String networkId;
    private String networkName;
    private String sdkVersion;
    private String placementId;
    private String requestId;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getAdType() { return adType; }
    public void setAdType(String adType) { this.adType = adType; }
    public String getAdId() { return adId; }
    public void setAdId(String adId) { this.adId = adId; }
    public long getEventTime() { return eventTime; }
    public void setEventTime(long eventTime) { this.eventTime = eventTime; }
    public long getEcpm() { return ecpm; }
    public void setEcpm(long ecpm) { this.ecpm = ecpm; }
    public String getNetworkId() { return networkId; }
    public void setNetworkId(String networkId) { this.networkId = networkId; }
    public String getNetworkName() { return networkName; }
    public void setNetworkName(String networkName) { this.networkName = networkName; }
    public String getSdkVersion() { return sdkVersion; }
    public void setSdkVersion(String sdkVersion) { this.sdkVersion = sdkVersion; }
    public String getPlacementId() { return placementId; }
    public void setPlacementId(String placementId) { this.placementId = placementId; }
    public String getRequestId() { return requestId; }
    public void setRequestId(String requestId) { this.requestId = requestId; }
}
